// Stand-in of the Baichuan trade SDK.
package com.alibaba.baichuan.android.trade.page;

public class AlibcShopPage extends AlibcBasePage {
  public AlibcShopPage(String shopId) {
    super("https://shop.m.taobao.com/shop/shop_index.htm?shop_id=" + shopId);
  }
}
