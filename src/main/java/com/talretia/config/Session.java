/*
 * Static facade that forwards play-screen creation, reset and game-panel lookup to the
 * DefaultSession stored in defaultSession, so callers need no session reference of their own.
 */
package com.talretia.config;

import com.talretia.microgen.ui.ScreenPanel;
import com.talretia.platformer.DefaultPlayScreen;

public class Session {
    public static String textContent = "";
    /**
     * Must be assigned before any forwarding method is called, because each one dereferences it
     * and throws NullPointerException while it is null.
     */
    public static DefaultSession defaultSession;

    public static DefaultSession getGameSession() {
        return defaultSession;
    }

    public static DefaultPlayScreen getPlayScreen() {
        return defaultSession.getPlayScreen();
    }

    public static DefaultPlayScreen getPlayScreen(String folder, String gameFile) {
        return defaultSession.getPlayScreen(folder, gameFile);
    }

    public static void reset() {
        defaultSession.reset();
    }

    public static ScreenPanel getGame() {
        return defaultSession.getGame();
    }
}
