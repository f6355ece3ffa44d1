// Stand-in of the Baichuan trade SDK.
package com.alibaba.baichuan.android.trade.model;

public class TradeResult {
}
