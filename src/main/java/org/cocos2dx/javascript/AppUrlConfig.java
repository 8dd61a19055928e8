package org.cocos2dx.javascript;

/**
 * The game's settings. VERTICAL sets the orientation that the ads ask for: the game is portrait.
 */
public class AppUrlConfig {
    public static final boolean VERTICAL = true;
}
