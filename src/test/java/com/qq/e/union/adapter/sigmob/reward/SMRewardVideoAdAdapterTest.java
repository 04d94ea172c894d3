package com.qq.e.union.adapter.sigmob.reward;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.mediation.interfaces.BaseRewardAd;
import com.qq.e.union.adapter.RewardAdExample;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SMRewardVideoAdAdapterTest {
  private Activity activity;
  /**
   * JUnit makes a fresh instance for each test, so this list starts empty every time.
   */
  private final List<ADEvent> events = new ArrayList<>();

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(Activity.class).setup().get();
  }

  private BaseRewardAd create(String posId) throws Exception {
    BaseRewardAd ad = RewardAdExample.createAdapter(activity, posId);
    // ADListener has one method, so this reference appends each event in the order it was sent.
    ad.setAdListener(events::add);
    return ad;
  }

  private int[] types() {
    int[] types = new int[events.size()];
    for (int i = 0; i < types.length; i++) {
      types[i] = events.get(i).getType();
    }
    return types;
  }

  /**
   * Passes only when exactly one event of type 107 was sent and its first param is an array
   * holding just the given code.
   */
  private void assertError(int mediationCode) {
    assertArrayEquals(new int[] {107}, types());
    assertArrayEquals(new Object[] {mediationCode}, (Object[]) events.get(0).getParams()[0]);
  }

  @Test
  public void loadSendsLoadedEventsAndSetsExpiry() throws Exception {
    BaseRewardAd ad = create("pos");
    long now = System.currentTimeMillis() / 1000;
    ad.loadAD();

    assertArrayEquals(new int[] {100, 201}, types());
    // Expected expiry in seconds is load time plus 18000 plus 1800, so 19800 ahead; the 2-second
    // slack covers the time between reading the clock and loading.
    assertTrue(Math.abs(ad.getExpireTimestamp() - (now + 18000L + 1800L)) <= 2);
  }

  @Test
  public void loadWithEmptyPosIdSendsLoadError() throws Exception {
    create("").loadAD();

    assertError(5004);
  }

  @Test
  public void showPlaysLoadedAdOnUiThread() throws Exception {
    BaseRewardAd ad = create("pos");
    ad.loadAD();
    // Clearing after load leaves only the show events to compare.
    events.clear();
    ad.showAD(activity);
    shadowOf(Looper.getMainLooper()).idle();

    assertArrayEquals(new int[] {103, 102, 104, 206, 106}, types());
    assertTrue(ad.hasShown());
  }

  @Test
  public void showBeforeLoadSendsPlayError() throws Exception {
    create("pos").showAD(activity);
    shadowOf(Looper.getMainLooper()).idle();

    assertError(5003);
  }
}
