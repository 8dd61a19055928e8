/*
 * Robolectric tests of the game screen's ad bridge. Each test builds AppActivity fully, which
 * creates and initialises the three ads, then calls the static show methods that the script would
 * call. Results are read from the log. evalString logs each script under the bridge's class name,
 * so the reward video's calls to listener_Video show up there. The full-screen and interstitial
 * ads write only FMLog lines.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.cocos2dx.javascript.util.FMLog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private AppActivity activity;

    @Before
    public void startGame() {
        // setup() runs onCreate, so every test starts with AppActivity.activity and the static ads
        // set afresh.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** The scripts the game was given, in order. */
    private static List<String> scripts() {
        return messages("Cocos2dxJavascriptJavaBridge");
    }

    private static List<String> messages(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network, TTAdNative's isConnected is false, so every later load calls
        // onError with code -2.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    @Test
    public void gameScreenSetsItselfForTheAds() {
        assertSame(activity, AppActivity.activity);
    }

    @Test
    public void rewardedVideoTellsTheGameRewardThenCloseOncePerRequest() {
        AppActivity.showRewardVideo();
        AppActivity.showRewardVideo();
        // The expected strings follow listener_Video's format: JSONObject.quote wraps each
        // argument in double quotes.
        String reward = "listener_Video(\"reward\",\"\")";
        String close = "listener_Video(\"close\",\"\")";
        // Two requests must give two reward-then-close pairs, in call order.
        assertEquals(List.of(reward, close, reward, close), scripts());
    }

    @Test
    public void rewardedVideoFailingToLoadTellsTheGameTheMessage() {
        goOffline();
        AppActivity.showRewardVideo();
        assertEquals(List.of("listener_Video(\"loadFail\",\"network is not connected\")"), scripts());
    }

    @Test
    public void fullScreenAndInterstitialAdsShowAndCloseOncePerRequest() {
        AppActivity.showFullVideo();
        AppActivity.showFullVideo();
        AppActivity.showInterstitialAd();
        // These two ads report only through FMLog, so the test counts their show and close lines
        // and asserts that no script reached the bridge.
        List<String> logs = messages(FMLog.TAG);
        assertEquals(2, logs.stream().filter("插全屏 广告加载成功，显示"::equals).count());
        assertEquals(2, logs.stream().filter("插全屏 广告加载成功，关闭"::equals).count());
        assertEquals(1, logs.stream().filter("插全屏1 广告加载成功，显示"::equals).count());
        assertEquals(1, logs.stream().filter("插全屏1 广告加载成功，关闭"::equals).count());
        assertEquals(List.of(), scripts());
    }

    @Test
    public void fullScreenAndInterstitialAdsLogAFailedLoad() {
        goOffline();
        AppActivity.showFullVideo();
        AppActivity.showInterstitialAd();
        List<String> logs = messages(FMLog.TAG);
        // Each ad logs its load attempt, then the failure with code -2 and its message, in call
        // order.
        assertEquals(List.of("加载插全屏 广告", "加载插全屏 广告失败 code:-2,msg:network is not connected",
                "加载插全屏1 广告", "加载插全屏1 广告失败 code:-2,msg:network is not connected"), logs);
    }
}
