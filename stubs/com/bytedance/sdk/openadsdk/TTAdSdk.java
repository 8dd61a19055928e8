// Stand-in for the ad SDK, which no registry here serves: only what the project calls. A load
// delivers one ad at once, or fails while the device has no connected network; showing plays it
// through at once.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdSdk AD_MANAGER = new TTAdSdk();

    public static TTAdSdk getAdManager() {
        return AD_MANAGER;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
