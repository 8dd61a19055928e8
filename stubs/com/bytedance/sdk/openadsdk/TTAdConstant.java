// Stand-in for the ad SDK, which no registry here serves: only what the project calls. A load
// delivers one ad at once, or fails while the device has no connected network; showing plays it
// through at once.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;
}
