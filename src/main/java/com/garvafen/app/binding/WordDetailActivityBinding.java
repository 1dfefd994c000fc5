/*
 * Holds typed references to eleven child views of activity_word_detail, whose root is a
 * DrawerLayout. inflate builds the tree from that layout and passes the root to bind. bind
 * resolves the children one by one by id and stops at the first absent view with a
 * NullPointerException that names it. If all are found, it builds the holder, and getRoot returns
 * that DrawerLayout root.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;

public final class WordDetailActivityBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final DrawerLayout rootView;
    /**
     * Found by R.id.Play, reported as "Play" when absent.
     */
    @androidx.annotation.NonNull
    public final Button play;
    /**
     * EmptyLayout from the common library, found by R.id.error_layout.
     */
    @androidx.annotation.NonNull
    public final EmptyLayout errorLayout;
    /**
     * Typed as RelativeLayout, found under R.id.framelayout.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout frameLayout;
    @androidx.annotation.NonNull
    public final Button lastBtn;
    @androidx.annotation.NonNull
    public final Button nextBtn;
    /**
     * An ImageView found by R.id.readWord_tv. A view of another class under that id would throw
     * ClassCastException at assignment.
     */
    @androidx.annotation.NonNull
    public final ImageView readWordImg;
    @androidx.annotation.NonNull
    public final RelativeLayout rLayout;
    @androidx.annotation.NonNull
    public final ViewPager viewPager;
    @androidx.annotation.NonNull
    public final ImageView wordBackImg;
    @androidx.annotation.NonNull
    public final TextView wordTitle;
    /**
     * Found by R.id.world_rlayout; this is the last view bind checks.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout worldLayout;

    private WordDetailActivityBinding(@androidx.annotation.NonNull DrawerLayout rootView,
                                      @androidx.annotation.NonNull Button play, @androidx.annotation.NonNull EmptyLayout errorLayout,
                                      @androidx.annotation.NonNull RelativeLayout frameLayout, @androidx.annotation.NonNull Button lastBtn,
                                      @androidx.annotation.NonNull Button nextBtn, @androidx.annotation.NonNull ImageView readWordImg,
                                      @androidx.annotation.NonNull RelativeLayout rLayout, @androidx.annotation.NonNull ViewPager viewPager,
                                      @androidx.annotation.NonNull ImageView wordBackImg, @androidx.annotation.NonNull TextView wordTitle,
                                      @androidx.annotation.NonNull RelativeLayout worldLayout) {
        this.rootView = rootView;
        this.play = play;
        this.errorLayout = errorLayout;
        this.frameLayout = frameLayout;
        this.lastBtn = lastBtn;
        this.nextBtn = nextBtn;
        this.readWordImg = readWordImg;
        this.rLayout = rLayout;
        this.viewPager = viewPager;
        this.wordBackImg = wordBackImg;
        this.wordTitle = wordTitle;
        this.worldLayout = worldLayout;
    }

    @androidx.annotation.NonNull
    public static WordDetailActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root's layout params come only from the XML.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static WordDetailActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so a given parent only supplies layout params. Attaching is
        // done by addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_word_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public DrawerLayout getRoot() {
        // Returns the DrawerLayout the holder was built from, not a fresh lookup.
        return rootView;
    }

    @androidx.annotation.NonNull
    public static WordDetailActivityBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        String missingId;
        // Each lookup sets missingId first, so a break leaves the name of the failed view and
        // jumps past the return to the throw.
        missingId: {
            // id mirrors the current lookup, but only missingId reaches the error message.
            id = R.id.Play;
            missingId = "Play";
            Button play = rootView.findViewById(id);
            if (play == null) {
                break missingId;
            }

            id = R.id.error_layout;
            missingId = "errorLayout";
            EmptyLayout errorLayout = rootView.findViewById(id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.framelayout;
            missingId = "framelayout";
            RelativeLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.last_btn;
            missingId = "lastBtn";
            Button lastBtn = rootView.findViewById(id);
            if (lastBtn == null) {
                break missingId;
            }

            id = R.id.next_btn;
            missingId = "nextBtn";
            Button nextBtn = rootView.findViewById(id);
            if (nextBtn == null) {
                break missingId;
            }

            id = R.id.readWord_tv;
            missingId = "readWordTv";
            ImageView readWordImg = rootView.findViewById(id);
            if (readWordImg == null) {
                break missingId;
            }

            id = R.id.rlayout;
            missingId = "rlayout";
            RelativeLayout rLayout = rootView.findViewById(id);
            if (rLayout == null) {
                break missingId;
            }

            // Example: if the tree has every view up to rlayout but no viewpager, the break here
            // gives "Missing required view with ID: viewpager". word_back_img, word_title and
            // world_rlayout are then never looked up.
            id = R.id.viewpager;
            missingId = "viewpager";
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.word_back_img;
            missingId = "wordBackImg";
            ImageView wordBackImg = rootView.findViewById(id);
            if (wordBackImg == null) {
                break missingId;
            }

            id = R.id.word_title;
            missingId = "wordTitle";
            TextView wordTitle = rootView.findViewById(id);
            if (wordTitle == null) {
                break missingId;
            }

            id = R.id.world_rlayout;
            missingId = "worldRlayout";
            RelativeLayout worldLayout = rootView.findViewById(id);
            if (worldLayout == null) {
                break missingId;
            }

            // The root must itself be a DrawerLayout, or the cast throws ClassCastException.
            return new WordDetailActivityBinding((DrawerLayout) rootView, play, errorLayout,
                    frameLayout, lastBtn, nextBtn, readWordImg, rLayout, viewPager, wordBackImg,
                    wordTitle, worldLayout);
        }
        // Reached only by a break; no holder exists when this throws.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
