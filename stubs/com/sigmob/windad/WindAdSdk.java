/*
 * Stand-in for the reward-video SDK's start-up (not the real SDK): records that the SDK was
 * started with an app ID and key; ads load only after that.
 */
package com.sigmob.windad;

import android.content.Context;

public class WindAdSdk {
  private static boolean sStarted;

  public static void start(Context context, String appId, String appKey) {
    sStarted = true;
  }

  public static boolean isStarted() {
    return sStarted;
  }
}
