// Stand-in of the Baichuan trade SDK.
package com.alibaba.baichuan.android.trade.page;

public class AlibcPage extends AlibcBasePage {
  public AlibcPage(String url) {
    super(url);
  }
}
