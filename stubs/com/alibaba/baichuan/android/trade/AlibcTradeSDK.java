// Stand-in of the Baichuan trade SDK: starts it and keeps the taoke params and channel for later pages.
package com.alibaba.baichuan.android.trade;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;

public class AlibcTradeSDK {
  static AlibcTaokeParams taokeParams;
  static String channelType;
  static String channelId;

  public static void asyncInit(Context context, AlibcTradeInitCallback callback) {
    new Handler(Looper.getMainLooper()).post(callback::onSuccess);
  }

  public static void setTaokeParams(AlibcTaokeParams params) {
    taokeParams = params;
  }

  public static void setChannel(String type, String id) {
    channelType = type;
    channelId = id;
  }
}
