// Stand-in of the Baichuan trade SDK.
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyOrdersPage extends AlibcBasePage {
  public AlibcMyOrdersPage(int status, boolean allOrders) {
    super("https://h5.m.taobao.com/mlapp/olist.html?status=" + status + "&all=" + allOrders);
  }
}
