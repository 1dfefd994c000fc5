// Stand-in for GSYVideoPlayer's LockClickListener (com.shuyu.gsyvideoplayer, not served): the lock button
// of the player was tapped; lock is the new state.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
