/*
 * Starts the app's main activity under Robolectric and calls the AliTrade Cordova plugin through
 * its execute method, as the JavaScript bridge would. Each call captures the plugin's result with
 * a CallbackContext override. It then idles the main looper so posted work finishes, and reduces
 * the result to "OK" or "ERROR message". The tests then check the view intent that was started:
 * its URL, its query parameters and whether it names a package.
 */
package com.jalnevio.pack;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.jalnevio.cordova.AliTradePlugin;

import org.apache.cordova.*;
import org.json.JSONArray;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * JUnit builds a new test instance for each test method, so every test gets its own activity and
   * web view.
   */
  MainActivity activity = Robolectric.setupActivity(MainActivity.class);
  /**
   * appView is read by reflection because the test has no other way to reach that field.
   */
  CordovaWebView appView = ReflectionHelpers.getField(activity, "appView");
  PluginResult result;
  boolean valid;

  // Calls the plugin as the bridge does; answers what JavaScript gets.
  String call(String action, String params) throws Exception {
    // Cleared first so that a result left by an earlier call can never satisfy this one.
    result = null;
    // The params are wrapped into a one-element array, e.g. "{page_type:'h5'}" becomes
    // "[{page_type:'h5'}]"; org.json accepts the single quotes and unquoted keys.
    valid = appView.getPluginManager().getPlugin("AliTrade").execute(action, new JSONArray("[" + params + "]"),
        new CallbackContext("1", appView) {
          public void sendPluginResult(PluginResult r) { result = r; }
        });
    // Runs tasks posted to the main looper, so a result sent from a posted task is in place before
    // it is read.
    shadowOf(Looper.getMainLooper()).idle();
    // getStatus returns an int, so it is compared with the ordinal of OK.
    return result.getStatus() == PluginResult.Status.OK.ordinal() ? "OK" : "ERROR " + result.getStrMessage();
  }

  Intent opened() {
    // Removes the intent from Robolectric's queue and returns it, or null if nothing was started.
    return shadowOf(activity).getNextStartedActivity();
  }

  @Test
  public void startLoadsStartPageAndRegistersPlugin() {
    assertEquals("https://localhost/index.html", shadowOf((WebView) appView.getView()).getLastLoadedUrl());
    assertTrue(appView.getPluginManager().getPlugin("AliTrade") instanceof AliTradePlugin);
  }

  @Test
  public void initSetsTaokeParamsOfLaterPages() throws Exception {
    assertEquals("OK", call("init", "{pid:'p1',unionId:'u1',subPid:'s1'}"));
    call("cart", "{page_type:'h5'}");
    assertTrue(opened().getDataString().contains("?pid=p1&unionId=u1&subPid=s1"));
  }

  @Test
  public void pageActionsOpenTheirPages() throws Exception {
    // The cases come in triples of action, extra params and expected URL part, e.g. "item",
    // ",id:'42'" sends {page_type:'h5',id:'42'} and expects "item.htm?id=42".
    String[] cases = {"item", ",id:'42'", "item.htm?id=42", "shop", ",id:'7'", "shop_id=7", "cart", "", "cart.html",
        "addToCart", ",id:'42'", "add.html?itemId=42", "orders", ",status:1,all:true", "status=1&all=true",
        "url", ",url:'https://a.b/c'", "https://a.b/c"};
    for (int i = 0; i < cases.length; i += 3) {
      assertEquals("OK", call(cases[i], "{page_type:'h5'" + cases[i + 1] + "}"));
      assertTrue(valid);
      Intent intent = opened();
      assertTrue(intent.getDataString(), intent.getDataString().contains(cases[i + 2]));
      assertNull(intent.getPackage());
    }
    call("item", "{id:'42',page_type:'native'}");
    assertEquals("com.taobao.taobao", opened().getPackage());
  }

  @Test
  public void badCallsAndFailedTradesAnswerErrors() throws Exception {
    assertEquals("ERROR Invalid Action", call("nope", "{page_type:'h5'}"));
    assertEquals("ERROR No value for page_type", call("item", "{id:'42'}"));
    // From here on, startActivity throws when no activity resolves the intent, and the exception
    // message is expected to be the intent's action.
    shadowOf(activity.getApplication()).checkActivities(true);
    assertEquals("ERROR " + Intent.ACTION_VIEW, call("item", "{id:'42',page_type:'native'}"));
  }

  @Test
  public void configPreferencesApplyOnceSdkInitSucceeds() throws Exception {
    appView.getPreferences().set("taoke_pid", "cfg");
    appView.getPreferences().set("channel_id", "ch");
    call("cart", "{page_type:'h5'}");
    // The first page is discarded, so only the second is checked, whether or not the first carries
    // the config values.
    opened();
    call("cart", "{page_type:'h5'}");
    String url = opened().getDataString();
    assertTrue(url, url.contains("pid=cfg&") && url.contains("channelId=ch"));
  }
}
