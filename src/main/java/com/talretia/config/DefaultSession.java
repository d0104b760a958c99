/*
 * Contract for a game session: builds play screens, resets session state and exposes the game
 * panel.
 */
package com.talretia.config;

import com.talretia.microgen.ui.ScreenPanel;
import com.talretia.platformer.DefaultPlayScreen;

public interface DefaultSession {
    DefaultPlayScreen getPlayScreen();

    DefaultPlayScreen getPlayScreen(String folder, String gameFile);

    void reset();

    ScreenPanel getGame();
}
