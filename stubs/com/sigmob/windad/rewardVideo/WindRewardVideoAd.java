/*
 * Stand-in for the reward-video SDK's WindRewardVideoAd (not the real SDK): no network and no
 * player. loadAd succeeds once the SDK is started and the placement ID is not empty; show plays a
 * loaded ad through to its close, and each loaded ad plays once.
 */
package com.sigmob.windad.rewardVideo;

import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdSdk;

import java.util.HashMap;

public class WindRewardVideoAd {
  public static final int ERROR_NOT_STARTED = 600100;
  public static final int ERROR_PLACEMENT_EMPTY = 600101;
  public static final int ERROR_NOT_READY = 600102;

  private final WindRewardAdRequest request;
  private WindRewardVideoAdListener listener;
  private boolean loaded;

  public WindRewardVideoAd(WindRewardAdRequest request) {
    this.request = request;
  }

  public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    String placementId = request.getPlacementId();
    if (!WindAdSdk.isStarted()) {
      listener.onRewardAdLoadError(new WindAdError(ERROR_NOT_STARTED, "sdk not started"), placementId);
    } else if (TextUtils.isEmpty(placementId)) {
      listener.onRewardAdLoadError(new WindAdError(ERROR_PLACEMENT_EMPTY, "placement id is empty"), placementId);
    } else {
      loaded = true;
      listener.onRewardAdPreLoadSuccess(placementId);
      listener.onRewardAdLoadSuccess(placementId);
    }
  }

  public void show(HashMap<String, String> options) {
    String placementId = request.getPlacementId();
    if (!loaded) {
      listener.onRewardAdPlayError(new WindAdError(ERROR_NOT_READY, "ad not ready"), placementId);
      return;
    }
    loaded = false;
    listener.onRewardAdPlayStart(placementId);
    listener.onRewardAdRewarded(new WindRewardInfo(), placementId);
    listener.onRewardAdPlayEnd(placementId);
    listener.onRewardAdClosed(placementId);
  }
}
