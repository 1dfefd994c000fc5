// Stand-in for Qiniu PLDroid Player's com.pili.pldroid.player.widget.PLVideoTextureView (vendor SDK not served):
// the player surface of pld_player_layout. No member of it is called; with no player codec here it is a plain
// empty view.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PLVideoTextureView extends FrameLayout {
    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
