/*
 * Adapts the Sigmob WindAd reward video SDK to the mediation BaseRewardAd contract. The
 * constructor initialises the SDK, builds one load request for the position ID and attaches a
 * listener that turns each SDK callback into an ADEvent code for the stored ADListener. loadAD
 * starts the SDK load, and showAD posts the SDK show call to the UI thread. The load-success
 * callback uses mListener without a null check, so setAdListener must be called before loadAD.
 */
package com.qq.e.union.adapter.sigmob.reward;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ads.util.ThreadUtils;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.mediation.interfaces.BaseRewardAd;
import com.qq.e.union.adapter.sigmob.util.SMSDKInitUtil;
import com.qq.e.union.adapter.util.ContextUtils;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

class SMRewardVideoAdAdapter extends BaseRewardAd {
  private static final String TAG = "letendoSDK___,AdAdapter,SMRewardVideoAdAdapter";

  private boolean mIsShowLandscape;
  /**
   * Seconds since the epoch, set only when a preload succeeds; it stays 0 before that, so
   * getExpireTimestamp then returns 1800.
   */
  private long mExpireTime;
  /**
   * Milliseconds passed to postDelayed, so the load-timeout flag flips 10 seconds after a load
   * request.
   */
  private static final int LOAD_COST_TIME = 10 * 1000;
  private boolean mIsLoadOvertime;

  private ADListener mListener;

  private WeakReference<Activity> mActivityReference;
  private WindRewardVideoAd mRewardVideoAD;
  private String mPosId;
  private String mKey;
  /**
   * Set as soon as a show is posted, before the SDK has actually started playback.
   */
  private boolean mIsShown;

  public SMRewardVideoAdAdapter(
          Context context, String appId, String posId, String key) {
    super(context, appId, posId, key);
    Log.i(TAG, "SMRewardVideoAdAdapter");

    mPosId = posId;
    mKey = key;

    // SDK initialisation runs before the WindRewardVideoAd is created below.
    SMSDKInitUtil.init(context, appId, key);

    WindRewardVideoAdListener windRewardVideoAdListener = new WindRewardVideoAdListener() {
      @Override
      public void onRewardAdLoadSuccess(String placementId) {
        Log.i(TAG, "onRewardAdLoadSuccess");
        mListener.onADEvent(
                new ADEvent(201));
      }

      @Override
      public void onRewardAdPreLoadSuccess(String placementId) {
        Log.i(TAG, "onADLoad");
        // Example: a preload finishing at 1,000 s stores 19,000, and getExpireTimestamp adds 1800
        // more to give 20,800.
        mExpireTime = System.currentTimeMillis() / 1000 + 18000L;
        mListener.onADEvent(
                new ADEvent(100));
      }

      @Override
      public void onRewardAdPreLoadFail(String placementId) {
        Log.e(TAG, "onError:" + placementId);
      }

      @Override
      public void onRewardAdPlayStart(String placementId) {
        // Play start forwards two events, always in this order: 103, then 102.
        if (mListener != null) {
          mListener.onADEvent(
                  new ADEvent(103));
          mListener.onADEvent(
                  new ADEvent(102));
        }

      }

      @Override
      public void onRewardAdPlayEnd(String placementId) {
        if (mListener != null) {
          mListener.onADEvent(
                  new ADEvent(206));
        }
      }

      @Override
      public void onRewardAdClicked(String placementId) {
        if (mListener != null) {
          mListener.onADEvent(new ADEvent(105));
        }
      }

      @Override
      public void onRewardAdClosed(String placementId) {
        if (mListener != null) {
          mListener.onADEvent(new ADEvent(106));
        }
      }

      @Override
      public void onRewardAdRewarded(WindRewardInfo windRewardInfo, String placementId) {
        if (mListener != null) {
          // The reward event carries an empty string payload, and the WindRewardInfo is not passed
          // on.
          mListener.onADEvent(new ADEvent(104, ""));
        }
      }

      @Override
      public void onRewardAdLoadError(WindAdError windAdError, String placementId) {
        // Load errors map to 5004 and play errors to 5003, each passed along with the SDK's own
        // code and message.
        onAdError(5004, windAdError.getErrorCode(), windAdError.getMessage());
      }

      @Override
      public void onRewardAdPlayError(WindAdError windAdError, String placementId) {
        onAdError(5003, windAdError.getErrorCode(), windAdError.getMessage());
      }
    };

    // The request is bound to mPosId once, so every loadAD call reloads the same placement.
    WindRewardAdRequest windRewardAdRequest = new WindRewardAdRequest(mPosId, "userid", null);

    // 创建激励视频广告
    mRewardVideoAD = new WindRewardVideoAd(windRewardAdRequest);
    mRewardVideoAD.setWindRewardVideoAdListener(windRewardVideoAdListener);

    // The weak reference means the adapter does not keep the Activity from being garbage
    // collected.
    mActivityReference = new WeakReference<>(ContextUtils.getActivity(context));
  }

  @Override
  public void setAdListener(ADListener listener) {
    mListener = listener;
  }

  @Override
  public void loadAD() {
    Log.i(TAG, "loadAD");
    requestRewardVideoAd();
  }

  @Override
  public void showAD() {
    Log.i(TAG, "showAD");

    // The SDK show runs on the UI thread, while mIsShown is set right away on the caller's thread.
    ThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
      @Override
      public void run() {
        if (mRewardVideoAD != null) {
          mRewardVideoAD.show(null);
        }
      }
    });

    mIsShown = true;
  }

  @Override
  public void showAD(Activity activity) {
    Log.i(TAG, "showAD");

    ThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
      @Override
      public void run() {
        if (mRewardVideoAD != null) {
          mRewardVideoAD.show(null);
        }
      }
    });

    mIsShown = true;
  }

  @Override
  public long getExpireTimestamp() {
    // Adds 1800 s to the preload-based time, so the total lifetime is 19,800 s after the preload
    // succeeds.
    return mExpireTime + 1800L;
  }

  @Override
  public boolean isValid() {
    return true;
  }

  @Override
  public boolean hasShown() {
    return mIsShown;
  }

  @Override
  public int getECPM() {
    return -1;
  }

  @Override
  public String getECPMLevel() {
    return null;
  }

  @Override
  public String getReqId() {
    return null;
  }

  @Override
  public Map<String, Object> getExtraInfo() {
    return new HashMap<String, Object>();
  }

  @Override
  public void sendLossNotification(int lossPrice, int reason, String mainAdnId) {
  }

  @Override
  public void sendWinNotification(int winPrice) {
  }

  @Override
  public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
  }

  @Override
  public void setBidECPM(int bidECPM) {
  }

  @Override
  public void setVolumeOn(boolean volumeOn) {
  }

  @Override
  public int getVideoDuration() {
    return 0;
  }

  /**
   * 请求激励视频广告
   * <p>
   * 关键逻辑：
   * 1. 调用广告sdk前判空，保持广告sdk调用的防御式编程
   */
  private void requestRewardVideoAd() {
    Log.i(TAG, "requestRewardVideoAd");

    // Guard keeps the SDK from being called when no ad object exists.
    if (mRewardVideoAD == null) {
      return;
    }

    mRewardVideoAD.loadAd();
    // The flag is set on the main looper after LOAD_COST_TIME, whether or not the load has
    // finished by then.
    new Handler(Looper.getMainLooper()).postDelayed(() -> {
      mIsLoadOvertime = true;
    }, LOAD_COST_TIME);
  }

  private boolean isLandscape() {
    // True only while the Activity is still reachable and its current configuration reports
    // landscape orientation.
    return mActivityReference.get() != null && mActivityReference.get().getResources() != null
            && mActivityReference.get().getResources().getConfiguration() != null
            && mActivityReference.get().getResources().getConfiguration().orientation
            == Configuration.ORIENTATION_LANDSCAPE;
  }



  private void onAdError(int mdtECode, Integer failCode, String msg) {
    Log.i(TAG, "onAdError errorCode=" + mdtECode + ",onlineErrorCode=" + failCode + ",errorMessage=" + msg);
    if (mListener != null) {
      // The mediation code is wrapped as the first element of an Object array, followed by the SDK
      // code and message.
      mListener.onADEvent(
              new ADEvent(107,
                      new Object[] {mdtECode}, failCode, msg));
    }
  }
}
