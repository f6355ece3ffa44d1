// Stand-in of the Baichuan trade SDK.
package com.alibaba.baichuan.android.trade.model;

public class AlibcTaokeParams {
  public String pid;
  public String unionId;
  public String subPid;

  public AlibcTaokeParams(String pid, String unionId, String subPid) {
    this.pid = pid;
    this.unionId = unionId;
    this.subPid = subPid;
  }
}
