// Stand-in of the Baichuan trade SDK.
package com.alibaba.baichuan.android.trade.page;

public class AlibcAddCartPage extends AlibcBasePage {
  public AlibcAddCartPage(String itemId) {
    super("https://h5.m.taobao.com/cart/add.html?itemId=" + itemId);
  }
}
