/*
 * Starts the Sigmob WindAd SDK with the app ID and key once per process; later calls are ignored.
 */
package com.qq.e.union.adapter.sigmob.util;

import android.content.Context;
import android.util.Log;

import com.sigmob.windad.WindAdSdk;

public class SMSDKInitUtil {
  private static final String TAG = "letendoSDK___,AdAdapter,SMSDKInitUtil";

  private static boolean sInited;

  public static synchronized void init(Context context, String appId, String key) {
    if (sInited) {
      return;
    }
    Log.i(TAG, "init,appId=" + appId);
    WindAdSdk.start(context.getApplicationContext(), appId, key);
    sInited = true;
  }
}
