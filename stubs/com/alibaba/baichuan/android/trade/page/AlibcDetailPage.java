// Stand-in of the Baichuan trade SDK.
package com.alibaba.baichuan.android.trade.page;

public class AlibcDetailPage extends AlibcBasePage {
  public AlibcDetailPage(String itemId) {
    super("https://item.taobao.com/item.htm?id=" + itemId);
  }
}
