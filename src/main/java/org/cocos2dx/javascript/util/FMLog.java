package org.cocos2dx.javascript.util;

import android.util.Log;

/**
 * The game's log, under one tag: log at debug level, error at error level.
 */
public class FMLog {
    public static final String TAG = "FMLog";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
