/*
 * The start: does the mediation SDK's part for one reward video ad. It creates the adapter by
 * class name, prints every event, loads, keeps the loaded ad pending in AdSourceCacheUtil, shows
 * it and tells the cache. Run it as the README says.
 */
package com.qq.e.union.adapter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.mediation.interfaces.BaseRewardAd;
import com.qq.e.union.adapter.util.AdSourceCacheUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RewardAdExample {
  static final String ADAPTER =
          "com.qq.e.union.adapter.sigmob.reward.SMRewardVideoAdAdapter";

  /** Creates the adapter as the mediation SDK does: by class name, through its constructor. */
  public static BaseRewardAd createAdapter(Activity activity, String posId) throws Exception {
    Constructor<?> constructor = Class.forName(ADAPTER).getConstructor(
            android.content.Context.class, String.class, String.class, String.class);
    constructor.setAccessible(true);
    return (BaseRewardAd) constructor.newInstance(activity, "example-app-id", posId, "example-key");
  }

  @Test
  public void run() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    String posId = "example-pos-id";
    BaseRewardAd ad = createAdapter(activity, posId);
    ad.setAdListener(new ADListener() {
      @Override
      public void onADEvent(ADEvent event) {
        System.out.println("event " + event.getType() + " " + Arrays.deepToString(event.getParams()));
      }
    });

    System.out.println("loadAD");
    ad.loadAD();
    AdSourceCacheUtil cache = new AdSourceCacheUtil();
    cache.addPadding(ad, posId, System.currentTimeMillis());

    System.out.println("isPadding " + cache.isPadding(posId));

    System.out.println("showAD, expires at " + ad.getExpireTimestamp());
    ad.showAD(activity);
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("hasShown " + ad.hasShown());
    cache.onShow(posId);
    System.out.println("isPadding " + cache.isPadding(posId));
  }
}
