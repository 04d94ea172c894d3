/*
 * Stand-in for the mediation SDK's BaseRewardAd (not the real SDK): the contract a reward video
 * adapter fills; the mediation SDK creates an adapter through this constructor's signature.
 */
package com.qq.e.mediation.interfaces;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.adevent.ADListener;

import java.util.Map;

public abstract class BaseRewardAd implements IBaseAd {

  public BaseRewardAd(Context context, String appId, String posId, String key) {
  }

  public abstract void setAdListener(ADListener listener);

  public abstract void loadAD();

  public abstract void showAD();

  public abstract void showAD(Activity activity);

  public abstract long getExpireTimestamp();

  public abstract boolean isValid();

  public abstract boolean hasShown();

  public abstract int getECPM();

  public abstract String getECPMLevel();

  public abstract String getReqId();

  public abstract Map<String, Object> getExtraInfo();

  public abstract void sendLossNotification(int lossPrice, int reason, String mainAdnId);

  public abstract void sendWinNotification(int winPrice);

  public abstract void setServerSideVerificationOptions(ServerSideVerificationOptions options);

  public abstract void setBidECPM(int bidECPM);

  public abstract void setVolumeOn(boolean volumeOn);

  public abstract int getVideoDuration();
}
