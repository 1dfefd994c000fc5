// Stand-in for Qiniu PLDroid Player's com.pili.pldroid.player.PLOnCompletionListener (vendor SDK not served):
// told when playback reaches the end.
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
