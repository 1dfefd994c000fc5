/*
 * Stops the shared GSY video player and asks the floating music popup to close by broadcast.
 */
package com.belsaren.businessmvvm.utils

import android.app.Activity
import android.content.Intent
import com.shuyu.gsyvideoplayer.GSYVideoManager

class ClosePlayer {
    companion object {
        /**
         * 关闭播放器
         */
        fun close(activity: Activity) {

            // Does nothing unless a player exists; a playing or paused player is released.
            if (GSYVideoManager.instance().mediaPlayer != null) {
                if (GSYVideoManager.instance().listener() != null) {
                    // The listener gets its completion callback before the player is released.
                    GSYVideoManager.instance().listener().onCompletion()
                }
                GSYVideoManager.instance().releaseMediaPlayer()
                //最后关闭浮窗
                val intent = Intent("GARVAFEN_CLOSE_MUSIC_POP")
                intent.putExtra("flag", 0)
                // Only sent after a player existed and was released, so the popup is not told to
                // close otherwise.
                activity.sendBroadcast(intent)

            }
        }

    }
}
