package com.ads.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {

  /**
   * Runs the runnable on the main (UI) thread by posting it to the main Looper.
   */
  public static void runOnUIThreadByThreadPool(Runnable runnable) {
    new Handler(Looper.getMainLooper()).post(runnable);
  }
}
