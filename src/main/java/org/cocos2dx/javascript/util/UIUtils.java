package org.cocos2dx.javascript.util;

import android.content.Context;

public class UIUtils {
    /**
     * dp to pixels at the display's density, rounded.
     */
    public static int dip2px(Context context, float dpValue) {
        return Math.round(dpValue * context.getResources().getDisplayMetrics().density);
    }
}
