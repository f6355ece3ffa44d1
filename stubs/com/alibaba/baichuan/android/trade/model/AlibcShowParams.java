// Stand-in of the Baichuan trade SDK.
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {
  public OpenType openType;

  public AlibcShowParams(OpenType openType, boolean closeOnBack) {
    this.openType = openType;
  }
}
