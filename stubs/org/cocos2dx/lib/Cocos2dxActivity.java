// Stand-in for the cocos2d-x engine's activity: the engine is not served here. A plain Activity
// with no GL view and so no GL thread; runOnGLThread runs its task on the UI thread.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
