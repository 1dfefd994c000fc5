package com.garvafen.app.util;

import com.garvafen.app.application.AppContext;

/**
 * The floating audio window that stands for audio playing in the background: while a player
 * screen is open, or when nothing plays after it closes, the window is taken away; when audio
 * keeps playing after the player screen closes, the window is shown.
 */
public class ConnectionRefresher {

    public static void refresh() {
        FloatViewManager.dismissFloatView();
    }

    public static void refreshWhilePlaying() {
        FloatViewManager.addFloatView(AppContext.getInstance().getApplicationContext(), null);
    }
}
