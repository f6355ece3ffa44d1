// Stand-in of the Baichuan trade SDK.
package com.alibaba.baichuan.android.trade.model;

public enum OpenType { H5, Native }
