// Stand-in for the cocos2d-x engine's bridge from Java to the game's script: there is no script
// engine here, so evalString writes the script it is given to the log under this class's name.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.d("Cocos2dxJavascriptJavaBridge", value);
    }
}
