// Stand-in of the Baichuan trade SDK: opens a trade page in a browser (H5) or the Taobao app (Native).
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.*;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;

import java.util.Map;

public class AlibcTrade {
  public static void show(Activity activity, AlibcBasePage page, AlibcShowParams showParams,
      AlibcTaokeParams taokeParams, Map<String, String> exParams, AlibcTradeCallback callback) {
    AlibcTaokeParams taoke = taokeParams != null ? taokeParams : AlibcTradeSDK.taokeParams;
    Uri.Builder uri = Uri.parse(page.url).buildUpon();
    if (taoke != null) {
      uri.appendQueryParameter("pid", taoke.pid).appendQueryParameter("unionId", taoke.unionId)
          .appendQueryParameter("subPid", taoke.subPid);
    }
    if (AlibcTradeSDK.channelId != null) {
      uri.appendQueryParameter("channelType", AlibcTradeSDK.channelType)
          .appendQueryParameter("channelId", AlibcTradeSDK.channelId);
    }
    Intent intent = new Intent(Intent.ACTION_VIEW, uri.build());
    if (showParams.openType == OpenType.Native) {
      intent.setPackage("com.taobao.taobao");
    }
    try {
      activity.startActivity(intent);
      callback.onTradeSuccess(new TradeResult());
    } catch (ActivityNotFoundException e) {
      callback.onFailure(-1, e.getMessage());
    }
  }
}
