package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.javascript.ad.AppFullVideo;
import org.cocos2dx.javascript.ad.AppInterstitialAd;
import org.cocos2dx.javascript.ad.AppRewardVideo;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

/**
 * The game's screen. The game's script calls the public static methods below through the
 * engine's reflection bridge, and hears of the ads through listener_Video.
 */
public class AppActivity extends Cocos2dxActivity {

    public static AppActivity activity;

    private static AppRewardVideo rewardVideo;
    private static AppFullVideo fullVideo;
    private static AppInterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ads read this in init, so it is set first.
        activity = this;
        rewardVideo = new AppRewardVideo();
        rewardVideo.init();
        fullVideo = new AppFullVideo();
        fullVideo.init();
        interstitialAd = new AppInterstitialAd();
        interstitialAd.init();
    }

    public static void showRewardVideo() {
        activity.runOnUiThread(() -> rewardVideo.showAd());
    }

    public static void showFullVideo() {
        activity.runOnUiThread(() -> fullVideo.showAd());
    }

    public static void showInterstitialAd() {
        activity.runOnUiThread(() -> interstitialAd.showAd());
    }

    /**
     * Calls the script's function listener_Video(type, msg) on the GL thread.
     */
    public static void listener_Video(String type, String msg) {
        String script = "listener_Video(" + JSONObject.quote(type) + "," + JSONObject.quote(msg) + ")";
        activity.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(script));
    }
}
