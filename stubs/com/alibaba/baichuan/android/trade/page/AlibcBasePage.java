// Stand-in of the Baichuan trade SDK.
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {
  public String url;

  protected AlibcBasePage(String url) {
    this.url = url;
  }
}
