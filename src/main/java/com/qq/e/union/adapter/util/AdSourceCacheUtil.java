/*
 * Keeps loaded ads per position ID in insertion-ordered maps, each entry stamped with an expiry
 * time in seconds. get drops an expired entry first, then removes and returns the cached ad, so
 * each cached ad is handed out at most once. addPadding keeps an ad pending with a lifetime of
 * 1800 seconds; onShow drops the shown position ID from the pending ads and copies the rest into
 * the cache, onError drops a position ID from both maps, and splitQuery is a standalone parser
 * for query strings.
 */
package com.qq.e.union.adapter.util;

import android.util.Log;

import com.qq.e.mediation.interfaces.IBaseAd;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdSourceCacheUtil {
  private static final String TAG = "letendoSDK___,AdAdapter,AdSourceCacheUtil";

  class AdInfor {
    IBaseAd mAd;
    String mPosId;
    long mExpireTime;

    public AdInfor(IBaseAd ad, String posId, long expireTime) {
      mAd = ad;
      mPosId = posId;
      mExpireTime = expireTime;
    }
  }

  /**
   * Holds one entry per posId; a second put for the same posId replaces the first.
   */
  private Map<String, AdInfor> cachedAdSoures = new LinkedHashMap<String, AdInfor>();
  private Map<String, AdInfor> paddingAdSoures = new LinkedHashMap<String, AdInfor>();

  public IBaseAd get(String posId) {
    // Checking expiry first keeps a stale ad from being returned.
    checkExpire(posId);

    if (cachedAdSoures.containsKey(posId)) {
      AdInfor infor = cachedAdSoures.get(posId);
      if (infor != null) {
        // Removing the entry makes get one-shot: a second call for the same posId returns null
        // until the ad is added again.
        cachedAdSoures.remove(posId);
      }

      Log.i(TAG, "get,mAd,posID=" + posId);

      return infor.mAd;
    }

    Log.i(TAG, "get,null,posID=" + posId);

    return null;
  }

  public void addPadding(IBaseAd ad, String posId, long loadAdReq) {
    long nowTime = System.currentTimeMillis() / 1000;
    Log.i(TAG, "addPadding,posID=" + posId);

    // Example: at now = 1,000 s the entry expires at 2,800.
    AdInfor infor = new AdInfor(ad, posId, (nowTime + 1800L));
    paddingAdSoures.put(posId, infor);
  }

  public boolean isPadding(String posId) {
    boolean value = paddingAdSoures.containsKey(posId);
    Log.i(TAG, "isPadding,posID=" + posId + ",isPadding=" + value);
    return value;
  }

  public void onShow(String posId) {
    Log.i(TAG, "onShow,posID=" + posId);
    // Removes this posId from the padding map, then copies every remaining padding entry into the
    // cached map, overwriting entries that have the same key.
    paddingAdSoures.remove(posId);
    cachedAdSoures.putAll(paddingAdSoures);
  }

  public void onError(String posId) {
    Log.i(TAG, "onError,posID=" + posId);
    paddingAdSoures.remove(posId);
    cachedAdSoures.remove(posId);
  }

  private void checkExpire() {
    long nowTime = System.currentTimeMillis() / 1000;

    List<String> posIdList = new ArrayList<String>();
    // Keys are collected first and removed afterwards, because removing from the map while
    // iterating its entrySet would throw ConcurrentModificationException.
    for (Map.Entry<String, AdInfor> entry : cachedAdSoures.entrySet()) {
      if (entry.getValue().mExpireTime <= nowTime) {
        posIdList.add(entry.getKey());
      }
    }

    for (int i = 0; i < posIdList.size(); i++) {
      cachedAdSoures.remove(posIdList.get(i));
    }
  }

  private void checkExpire(String posId) {
    if (cachedAdSoures.containsKey(posId)) {
      long nowTime = System.currentTimeMillis() / 1000;
      AdInfor infor = cachedAdSoures.get(posId);
      // The <= test means an entry whose expiry equals the current second already counts as
      // expired.
      if (infor != null && infor.mExpireTime <= nowTime) {
        cachedAdSoures.remove(posId);
      }
    }
  }

  /**
   * Example: "a=1&b&c=x=y" gives {a=1, c=x=y}; "b" has no '=' and is skipped, and the value keeps
   * everything after the first '='. Duplicate keys keep the last value, and nothing is
   * URL-decoded.
   */
  public static Map<String, String> splitQuery(String query) {
    Map<String, String> queryPairs = new LinkedHashMap<>();
    String[] pairs = query.split("&");
    for (String pair : pairs) {
      final int idx = pair.indexOf("=");

      if (idx >= 0) {
        final String key = pair.substring(0, idx);
        final String value = pair.substring(idx + 1);
        queryPairs.put(key, value);
      }
    }

    return queryPairs;
  }
}
