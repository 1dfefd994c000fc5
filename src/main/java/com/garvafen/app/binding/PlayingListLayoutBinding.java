/*
 * Wraps the playing_list_layout view tree with typed references to its item layout, name text and
 * image. The inflate overloads build the tree, then bind finds each child by ID in a fixed order
 * and constructs the binding only if none is missing. The fields are final, so a binding stays
 * tied to the tree it was made from.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class PlayingListLayoutBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    /**
     * - 条目布局
     */
    @androidx.annotation.NonNull
    public final RelativeLayout itemLayout;

    /**
     * - 名字
     */
    @androidx.annotation.NonNull
    public final TextView playingListNametv;

    /**
     * - 显示图片
     */
    @androidx.annotation.NonNull
    public final ImageView showImg;

    private PlayingListLayoutBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull RelativeLayout itemLayout,
            @androidx.annotation.NonNull TextView playingListNametv,
            @androidx.annotation.NonNull ImageView showImg) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.playingListNametv = playingListNametv;
        this.showImg = showImg;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PlayingListLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root is left detached for the caller to
        // place.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PlayingListLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater and attaches by hand below, so the returned root is
        // the layout's own root view either way.
        View root = inflater.inflate(R.layout.playing_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PlayingListLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
        // Holds the name of the view being looked up; reported if it is missing.
        String missingId;
        // Breaking out of this labelled block skips the constructor, so control reaches the throw
        // only when a lookup returned null.
        missingId: {
            missingId = "itemLayout";
            RelativeLayout itemLayout = rootView.findViewById(R.id.item_layout);
            if (itemLayout == null) {
                break missingId;
            }

            missingId = "playingListNametv";
            TextView playingListNametv = rootView.findViewById(R.id.playing_list_nametv);
            if (playingListNametv == null) {
                break missingId;
            }

            missingId = "showImg";
            ImageView showImg = rootView.findViewById(R.id.show_img);
            if (showImg == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout makes this cast throw ClassCastException, even
            // after all children were found.
            return new PlayingListLayoutBinding((RelativeLayout) rootView, itemLayout,
                    playingListNametv, showImg);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
