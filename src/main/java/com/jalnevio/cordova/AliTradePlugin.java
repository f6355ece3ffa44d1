/*
 * Connects Cordova JavaScript calls to the Baichuan trade SDK, so a web app can open item, shop,
 * cart, add-to-cart, order-list or URL pages. initialize reads taoke and channel settings from the
 * Cordova preferences. execute starts the SDK through initService, builds a page for the action
 * and hands it to AlibcTrade.show. The listener from callback answers JavaScript when the SDK
 * reports the outcome. The sdk_inited flag and the preference fields are shared between execute
 * and the asynchronous init listener, which applies the stored taoke and channel values once the
 * SDK reports success.
 */
package com.jalnevio.cordova;

import android.content.Context;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.model.TradeResult;
import com.alibaba.baichuan.android.trade.page.AlibcAddCartPage;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.android.trade.page.AlibcShopPage;

import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AliTradePlugin extends CordovaPlugin {

  public Context context;

  /**
   * Set only by the asynchronous init success listener, so each call made before that listener
   * runs starts another asyncInit.
   */
  private boolean sdk_inited = false;
  private String pid = "";
  private String unionId = "";
  private String subPid = "";
  private String channel_type = "";
  private String channel_id = "";

  @Override
  public void initialize(CordovaInterface cordova, CordovaWebView webView) {
    super.initialize(cordova, webView);
    context = this.cordova.getActivity().getApplicationContext();

    // Empty-string defaults mean not configured: onSuccess skips taoke when both pid and unionId
    // are empty, and skips the channel when channel_id is empty.
    pid = this.preferences.getString("taoke_pid", "");
    unionId = this.preferences.getString("taoke_union_id", "");
    subPid = this.preferences.getString("taoke_sub_pid", "");
    channel_type = this.preferences.getString("channel_type", "");
    channel_id = this.preferences.getString("channel_id", "");
  }

  /**
   * Listener passed to AlibcTrade.show. Outcomes are logged to stderr and answered to JavaScript
   * through cbc.
   */
  public AlibcTradeCallback callback(final CallbackContext cbc) {
    return new AlibcTradeCallback() {

      @Override
      public void onTradeSuccess(TradeResult tradeResult) {
        System.err.println("alitrade: onTradeSuccess");
        cbc.success();
      }
      @Override
      public void onFailure(int code, String msg) {
        System.err.println("alitrade: onFailure");
        // Only the SDK message reaches JavaScript; the numeric code is dropped.
        cbc.error(msg);
      }
    };
  }

  @Override
  public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {

    JSONObject params;
    AlibcShowParams showParams;
    boolean async = false;
    AlibcBasePage page;

    try {

      // Get args
      params = args.getJSONObject(0);

      // init applies the taoke values from JavaScript at once, before asyncInit has necessarily
      // finished. If the SDK later succeeds and the preference pid or unionId is non-empty,
      // onSuccess calls setTaoke again with the preference values, replacing these.
      if (action.equals("init")) {
        System.err.println("alitrade: init");
        initService();
        setTaoke(params.getString("pid"), params.getString("unionId"), params.getString("subPid"));
        System.err.println("alitrade: init");
        callbackContext.success();
        return true;
      }

      // init SDK
      initService();
      // page_type selects H5 or native page
      if (params.getString("page_type").equals("h5") ) 
        showParams = new AlibcShowParams(OpenType.H5, false);
      else
        showParams = new AlibcShowParams(OpenType.Native, false);

      if (action.equals("item")) {
        String id = params.getString("id");
        System.err.println("alitrade: item->" + id);
        page = new AlibcDetailPage(id);
      }
      else if (action.equals("shop")) {
        String id = params.getString("id");
        System.err.println("alitrade: shop->" + id);
        page = new AlibcShopPage(id);
      }
      else if (action.equals("cart") ) {
        System.err.println("alitrade: cart->");
        page = new AlibcMyCartsPage();
      }
      else if (action.equals("addToCart")) {
        String id = params.getString("id");
        System.err.println("alitrade: addToCart->" + id);
        page = new AlibcAddCartPage(id);
      }
      else if (action.equals("orders")) {
        int status = params.getInt("status");
        boolean all = params.getBoolean("all");
        System.err.println("alitrade: orders->" + all);
        page = new AlibcMyOrdersPage(status, all);
      }
      else if (action.equals("url")) {
        String url = params.getString("url");
        System.err.println("alitrade: url->" + url);
        page = new AlibcPage(url);
      }
      else {
        // An unknown action sends an error and also returns false to Cordova.
        System.err.println("alitrade: Invalid->");
        callbackContext.error("Invalid Action");
        return false;
      }

      Map<String, String> exParams = new HashMap<String, String>();
      // Returning true leaves callbackContext open until onTradeSuccess or onFailure answers it.
      AlibcTrade.show(cordova.getActivity(), page, showParams,
             null, exParams, callback(callbackContext));
      async = true;

    } catch (Exception e) {
        System.err.println("Exception: " + e.getMessage());
        callbackContext.error(e.getMessage());
        async = false;
    }

    return async;
  }

  private void initService() {

    if (!sdk_inited) {

      AlibcTradeSDK.asyncInit(context, new AlibcTradeInitCallback() {

          @Override
          public void onSuccess() {

            sdk_inited = true;

            if (!pid.equals("") || !unionId.equals("")) {
              System.err.println("alitrade: setTaoke->" + pid + " " + unionId + " " + subPid);
              setTaoke(pid, unionId, subPid);
            }
            if (!channel_id.equals("")) {
              System.err.println("alitrade: setChannel->");
              setChannel(channel_type, channel_id);
            }

            System.err.println("alitrade: initService success");
          }

          @Override
          public void onFailure(int code, String msg) {
              System.err.println("alitrade: initService failed->" + msg);
          }
      });

    }
  }

  private void delService() {
  }

  /**
   * Static, so every instance of the plugin shares the most recently set taoke parameters.
   */
  private static AlibcTaokeParams taokeParams = null;
  private void setTaoke(String pid, String unionId, String subPid) {
    taokeParams = new AlibcTaokeParams(pid, unionId, subPid);
    AlibcTradeSDK.setTaokeParams(taokeParams);
  }

  private void setChannel(String channel_type, String channel_id) {
    AlibcTradeSDK.setChannel(channel_type, channel_id);
  }

}
