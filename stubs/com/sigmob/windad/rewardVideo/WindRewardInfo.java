/*
 * Stand-in for the reward-video SDK's WindRewardInfo (not the real SDK): the reward of a played ad.
 */
package com.sigmob.windad.rewardVideo;

public class WindRewardInfo {
}
