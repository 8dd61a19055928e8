/*
 * Requests a full-screen video ad through TTAdSdk whenever showAd is called and displays it right
 * away, with its own log tags. init chooses vertical or horizontal from AppUrlConfig.VERTICAL and
 * builds the loader on AppActivity.activity. showAd needs init to have run first, since loadAd
 * uses that loader. loadAd resets mTTFullScreenVideoAd, starts the load, and whichever delivering
 * callback fires first keeps the ad and calls showAdVideo, which sets a listener that only logs
 * and then shows the ad.
 */
package org.cocos2dx.javascript.ad;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppUrlConfig;
import org.cocos2dx.javascript.util.FMLog;

public class AppInterstitialAd {
    TTAdNative adNativeLoader;
    /**
     * Null until a callback of the current request hands over an ad; the callbacks test it to
     * decide which one gets to show.
     */
    TTFullScreenVideoAd mTTFullScreenVideoAd=null;
    private int orientation = TTAdConstant.VERTICAL;

    public void init(){
        if(AppUrlConfig.VERTICAL){
            orientation = TTAdConstant.VERTICAL;
        }else{
            orientation = TTAdConstant.HORIZONTAL;
        }
        adNativeLoader = TTAdSdk.getAdManager().createAdNative(AppActivity.activity);
    }
    public void showAd(){
        FMLog.log("加载插全屏1 广告");
        loadAd();
    }

    /**
     * Setting the interaction listener first ensures show and close of this display are logged;
     * the other events do nothing.
     */
    private void showAdVideo(TTFullScreenVideoAd ad){
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                FMLog.log("插全屏1 广告加载成功，显示");
            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onAdClose() {
                FMLog.log("插全屏1 广告加载成功，关闭");
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onSkippedVideo() {

            }
        });
        ad.showFullScreenVideoAd(AppActivity.activity);
    }

    private void loadAd(){
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("103037848")
                .setOrientation(orientation)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        // Reset so the callbacks of this new request see null and can show their ad.
        mTTFullScreenVideoAd = null;
        adNativeLoader.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                FMLog.error("加载插全屏1 广告失败 code:" + code +",msg:"+message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // Two callbacks may deliver the same request's ad; only the one that finds the
                // field still null shows it, so the ad is displayed at most once per request.
                if(mTTFullScreenVideoAd == null){
                    mTTFullScreenVideoAd = ttFullScreenVideoAd;
                    FMLog.error("加载插全屏1 onFullScreenVideoAdLoad");
                    showAdVideo(ttFullScreenVideoAd);
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                if(mTTFullScreenVideoAd == null){
                    mTTFullScreenVideoAd = ttFullScreenVideoAd;
                    FMLog.error("加载插全屏1 onFullScreenVideoCached");
                    showAdVideo(ttFullScreenVideoAd);
                }
            }

            @Override
            public void onFullScreenVideoCached() {

            }
        });
    }
}
