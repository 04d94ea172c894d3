/*
 * Stand-in for the reward-video SDK's WindRewardAdRequest (not the real SDK): the placement to load.
 */
package com.sigmob.windad.rewardVideo;

import java.util.Map;

public class WindRewardAdRequest {
  private final String placementId;

  public WindRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
    this.placementId = placementId;
  }

  public String getPlacementId() {
    return placementId;
  }
}
