/*
 * Checks AdSourceCacheUtil's pending-entry rules per position ID and its query-string splitting.
 */
package com.qq.e.union.adapter.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.qq.e.mediation.interfaces.IBaseAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdSourceCacheUtilTest {
  private final AdSourceCacheUtil cache = new AdSourceCacheUtil();
  /**
   * IBaseAd has no methods, so an empty anonymous class gives a distinct instance for assertSame.
   */
  private final IBaseAd ad = new IBaseAd() {
  };

  @Test
  public void getHandsOutACachedAdOnce() {
    cache.addPadding(ad, "pos", 0);
    assertTrue(cache.isPadding("pos"));
    assertNull(cache.get("pos"));

    // onShow for a different position ID lets get return the pending ad once; a second get returns
    // null.
    cache.onShow("shown");
    assertSame(ad, cache.get("pos"));
    assertNull(cache.get("pos"));
  }

  @Test
  public void onErrorDropsTheEntry() {
    cache.addPadding(ad, "pos", 0);
    cache.onError("pos");
    cache.onShow("shown");

    assertFalse(cache.isPadding("pos"));
    assertNull(cache.get("pos"));
  }

  @Test
  public void splitQuerySkipsPairsWithoutEquals() {
    Map<String, String> expected = new LinkedHashMap<>();
    expected.put("a", "1");
    expected.put("c", "x=y");

    // The pair b has no '=' and is dropped, while c keeps everything after its first '='; map
    // equality ignores the expected map's order.
    assertEquals(expected, AdSourceCacheUtil.splitQuery("a=1&b&c=x=y"));
  }
}
