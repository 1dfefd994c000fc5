/*
 * View-binding holder for activity_homework_layout whose root is a DrawerLayout, keeping final
 * references to a text label, an EmptyLayout, an image, an XRecyclerView, a RelativeLayout, a
 * title bar and two divider views. inflate builds the view tree and passes it to bind. bind looks
 * up each view by id in a fixed order and either builds the holder or throws on the first id it
 * cannot find. The private constructor only stores what bind found, so bind is the only way to get
 * an instance.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class HomeworkBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Kept private and exposed through getRoot so callers receive the root typed as DrawerLayout.
     */
    @androidx.annotation.NonNull
    private final DrawerLayout root;

    @androidx.annotation.NonNull
    public final TextView assignmentHomeworkTv;

    @androidx.annotation.NonNull
    public final EmptyLayout errorLayout;

    @androidx.annotation.NonNull
    public final ImageView oneTouchTopImg;

    @androidx.annotation.NonNull
    public final XRecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final RelativeLayout rLayout;

    @androidx.annotation.NonNull
    public final LinearLayout titleBarLayout;

    @androidx.annotation.NonNull
    public final View topDivideView;

    /**
     * Filled from the view with id top_divide_view0, not from an id matching this field's name.
     */
    @androidx.annotation.NonNull
    public final View topDivideViewSecond;

    private HomeworkBinding(@androidx.annotation.NonNull DrawerLayout rootView, @androidx.annotation.NonNull TextView assignmentHomeworkTv,
                            @androidx.annotation.NonNull EmptyLayout errorLayout, @androidx.annotation.NonNull ImageView oneTouchTopImg,
                            @androidx.annotation.NonNull XRecyclerView recyclerView, @androidx.annotation.NonNull RelativeLayout rLayout,
                            @androidx.annotation.NonNull LinearLayout titleBarLayout, @androidx.annotation.NonNull View topDivideView,
                            @androidx.annotation.NonNull View topDivideViewSecond) {
        this.root = rootView;
        this.assignmentHomeworkTv = assignmentHomeworkTv;
        this.errorLayout = errorLayout;
        this.oneTouchTopImg = oneTouchTopImg;
        this.recyclerView = recyclerView;
        this.rLayout = rLayout;
        this.titleBarLayout = titleBarLayout;
        this.topDivideView = topDivideView;
        this.topDivideViewSecond = topDivideViewSecond;
    }

    @Override
    @androidx.annotation.NonNull
    public DrawerLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static HomeworkBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes no parent, so the returned root is attached nowhere and gets no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static HomeworkBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // The parent is passed with attach false so LayoutInflater can build layout parameters
        // from it, and the view is added separately below; with attachToParent true, a null parent
        // fails with NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_homework_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static HomeworkBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the id currently being searched, and missingId records the field name of the
        // first lookup that returned null; missingId is read only after a break leaves the labeled
        // block.
        int id;
        String missingId;
        missingId:
        {
            id = R.id.assignment_homework_tv;
            // findViewById searches rootView and its descendants; a view of a different class
            // under this id fails the cast with ClassCastException instead of being reported as
            // missing.
            TextView assignmentHomeworkTv = (TextView)rootView.findViewById(id);
            if (assignmentHomeworkTv == null) {
                missingId = "assignmentHomeworkTv";
                break missingId;
            }

            id = R.id.error_layout;
            EmptyLayout errorLayout = (EmptyLayout)rootView.findViewById(id);
            if (errorLayout == null) {
                missingId = "errorLayout";
                break missingId;
            }

            id = R.id.one_touch_top_img;
            ImageView oneTouchTopImg = (ImageView)rootView.findViewById(id);
            if (oneTouchTopImg == null) {
                missingId = "oneTouchTopImg";
                break missingId;
            }

            // The id is recyclerview, and both the local and missingId use that spelling, while
            // the stored field is recyclerView.
            id = R.id.recyclerview;
            XRecyclerView recyclerview = (XRecyclerView)rootView.findViewById(id);
            if (recyclerview == null) {
                missingId = "recyclerview";
                break missingId;
            }

            id = R.id.rlayout;
            RelativeLayout rlayout = (RelativeLayout)rootView.findViewById(id);
            if (rlayout == null) {
                missingId = "rlayout";
                break missingId;
            }

            id = R.id.title_bar_layout;
            LinearLayout titleBarLayout = (LinearLayout)rootView.findViewById(id);
            if (titleBarLayout == null) {
                missingId = "titleBarLayout";
                break missingId;
            }

            id = R.id.top_divide_view;
            View topDivideView = (View)rootView.findViewById(id);
            if (topDivideView == null) {
                missingId = "topDivideView";
                break missingId;
            }

            id = R.id.top_divide_view0;
            View topDivideView0 = (View)rootView.findViewById(id);
            if (topDivideView0 == null) {
                missingId = "topDivideView0";
                break missingId;
            }

            // Reached only when all eight lookups succeed; the cast also requires rootView itself
            // to be a DrawerLayout.
            return new HomeworkBinding((DrawerLayout) rootView, assignmentHomeworkTv, errorLayout,
                    oneTouchTopImg, recyclerview, rlayout, titleBarLayout, topDivideView,
                    topDivideView0);
        }
        // Reached only through a break, so missingId is always assigned here; for example, a
        // layout lacking R.id.rlayout stops at the fifth check and throws a message ending in
        // rlayout, and the later ids are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
