// Stand-in for the ad SDK, which no registry here serves: only what the project calls. A load
// delivers one ad at once, or fails while the device has no connected network; showing plays it
// through at once.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Loads ads for the context it was made for. Each load calls onError, or the listener's AdLoad
 * and then its Cached with the same ad, as the SDK sends both.
 */
public class TTAdNative {
    private static final int ERROR_NETWORK = -2;
    private static final String ERROR_NETWORK_MESSAGE = "network is not connected";

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    private boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        if (!isConnected()) {
            listener.onError(ERROR_NETWORK, ERROR_NETWORK_MESSAGE);
            return;
        }
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        listener.onFullScreenVideoAdLoad(ad);
        listener.onFullScreenVideoCached(ad);
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        if (!isConnected()) {
            listener.onError(ERROR_NETWORK, ERROR_NETWORK_MESSAGE);
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd();
        listener.onRewardVideoAdLoad(ad);
        listener.onRewardVideoCached(ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }
}
