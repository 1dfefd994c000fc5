// Stand-in for Qiniu PLDroid Player's com.pili.pldroid.player.IMediaController (vendor SDK not served):
// the controller contract implemented by com.garvafen.app.player.view.MediaController, with the player
// control it drives. Only the members that class implements and calls.
package com.pili.pldroid.player;

import android.view.View;

public interface IMediaController {
    void setMediaPlayer(MediaPlayerControl player);

    void show();

    void show(int timeout);

    void hide();

    boolean isShowing();

    void setAnchorView(View view);

    interface MediaPlayerControl {
        void start();

        void pause();

        long getDuration();

        long getCurrentPosition();

        void seekTo(long pos);

        boolean isPlaying();

        int getBufferPercentage();

        boolean canPause();
    }
}
