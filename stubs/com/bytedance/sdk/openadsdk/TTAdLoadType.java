// Stand-in for the ad SDK, which no registry here serves: only what the project calls. A load
// delivers one ad at once, or fails while the device has no connected network; showing plays it
// through at once.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
