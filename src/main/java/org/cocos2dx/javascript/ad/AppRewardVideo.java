/*
 * Loads a rewarded video through TTAdSdk, shows it as soon as it arrives, and reports the outcome
 * to the game through AppActivity.listener_Video as the events "loadFail", "close" and "reward".
 * init chooses orientation from AppUrlConfig.VERTICAL and creates the loader, and must precede
 * showAd since loadAd uses that loader. loadAd clears mTTRewardVideoAd and requests the ad with a
 * mediation slot carrying one extra object. The first load or cached callback stores the ad and
 * calls showVideoAd, which attaches the interaction listener and then shows it. No ad is kept
 * between calls; each showAd makes a fresh request.
 */
package org.cocos2dx.javascript.ad;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppUrlConfig;
import org.cocos2dx.javascript.util.FMLog;

public class AppRewardVideo {
    TTAdNative adNativeLoader;
    private int orientation = TTAdConstant.VERTICAL;

    /**
     * Ad of the current request; showVideoAd reads it, so a load callback must set it before that
     * call.
     */
    TTRewardVideoAd mTTRewardVideoAd;

    public void init(){
        if(AppUrlConfig.VERTICAL){
            orientation = TTAdConstant.VERTICAL;
        }else{
            orientation = TTAdConstant.HORIZONTAL;
        }
        adNativeLoader = TTAdSdk.getAdManager().createAdNative(AppActivity.activity);
    }


    public void showAd(){
        loadAd();
    }

    private void loadAd(){
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("103038142")
                .setAdLoadType(TTAdLoadType.LOAD)
                .setOrientation(orientation)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("pangle", "pangleRewardCustomData")
                        .build())
                .build();
        // Cleared before loading so the callbacks of this request start from null and one of them
        // can show the ad.
        mTTRewardVideoAd = null;
        adNativeLoader.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                FMLog.error("激励视频 加载失败,code:"+code+",msg:"+message);
                // The SDK message is forwarded as the second argument so the game can see why
                // loading failed; the other events send an empty string.
                AppActivity.listener_Video("loadFail",message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Whichever of the two delivering callbacks fires first shows the ad; the other
                // finds the field set and does nothing.
                if(mTTRewardVideoAd == null){
                    mTTRewardVideoAd = ad;
                    showVideoAd();
                }

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                if(mTTRewardVideoAd == null){
                    mTTRewardVideoAd = ad;
                    showVideoAd();
                }
            }

            @Override
            public void onRewardVideoCached() {

            }
        });
    }

    private void showVideoAd(){
        // The listener is attached before showRewardVideoAd so the close and reward events of this
        // display reach it.
        mTTRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {
                FMLog.log("激励视频 展示");
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdClose() {
                FMLog.log("激励视频 关闭");
                // Sent on every close, rewarded or not, so the game learns the ad is gone even
                // when no "reward" event came.
                AppActivity.listener_Video("close","");
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,int code,String msg) {

            }

            @Override
            public void onSkippedVideo() {

            }
            // The game is told of a reward only here, and only when the SDK has validated it.
            // onRewardVerify leaves it alone.
            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                if (!isRewardValid) {
                    return;
                }
                FMLog.log("激励视频 发放奖励");
                AppActivity.listener_Video("reward","");
            }
        });
        mTTRewardVideoAd.showRewardVideoAd(AppActivity.activity);
    }
}
