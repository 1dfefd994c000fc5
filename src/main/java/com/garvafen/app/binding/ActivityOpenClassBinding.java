/*
 * Holds typed references to the views of the activity_open_class layout, whose root is a
 * DrawerLayout. inflate builds the view tree without attaching it, adds it to the parent itself
 * when asked, and hands the root to bind. bind looks up eleven child views by id in a fixed order.
 * It either constructs the binding with all of them or throws, naming the first one it could not
 * find. Every field is final, so callers read the public view fields directly once bind has
 * returned.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityOpenClassBinding implements ViewBinding {
    /**
     * The inflated layout root, kept private and exposed through getRoot so that the ViewBinding
     * contract returns it typed as a DrawerLayout.
     */
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final ImageView classItemLevelImg;

    @NonNull
    public final RelativeLayout classLevelLayout;

    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final LinearLayout grammarBottomLayout;

    @NonNull
    public final TextView grammarButtonTv;

    @NonNull
    public final TextView grammarPriceTv;

    @NonNull
    public final TextView myclassLevelTv;

    /**
     * Found under R.id.recyclerview, and its error label in bind is "recyclerview". Search
     * missing-view messages by that label, not by this field name.
     */
    @NonNull
    public final XRecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rLayout;

    @NonNull
    public final LinearLayout titleBarLayout;

    @NonNull
    public final View titleDivideLine;

    /**
     * Private, so every instance comes from bind, which has already checked each argument for null
     * before calling here.
     */
    private ActivityOpenClassBinding(@NonNull DrawerLayout rootView, @NonNull ImageView classItemLevelImg,
            @NonNull RelativeLayout classLevelLayout, @NonNull EmptyLayout errorLayout,
            @NonNull LinearLayout grammarBottomLayout, @NonNull TextView grammarButtonTv,
            @NonNull TextView grammarPriceTv, @NonNull TextView myclassLevelTv,
            @NonNull XRecyclerView recyclerView, @NonNull RelativeLayout rLayout,
            @NonNull LinearLayout titleBarLayout, @NonNull View titleDivideLine) {
        this.rootView = rootView;
        this.classItemLevelImg = classItemLevelImg;
        this.classLevelLayout = classLevelLayout;
        this.errorLayout = errorLayout;
        this.grammarBottomLayout = grammarBottomLayout;
        this.grammarButtonTv = grammarButtonTv;
        this.grammarPriceTv = grammarPriceTv;
        this.myclassLevelTv = myclassLevelTv;
        this.recyclerView = recyclerView;
        this.rLayout = rLayout;
        this.titleBarLayout = titleBarLayout;
        this.titleDivideLine = titleDivideLine;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOpenClassBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the returned root gets no layout params from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpenClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout root itself
        // rather than the parent. A supplied parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_open_class, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first records its label in missingId and then breaks out of the labelled block
     * on null. As a result, the throw after the block reports only the first missing view. For
     * example, if class_item_level_img is found but class_level_layout is not, the message ends
     * with classLevelLayout and no later lookup runs.
     */
    @NonNull
    public static ActivityOpenClassBinding bind(@NonNull View rootView) {
        // Name of the first required view that could not be found
        String missingId;
        missingView: {
            missingId = "classItemLevelImg";
            ImageView classItemLevelImg = rootView.findViewById(R.id.class_item_level_img);
            if (classItemLevelImg == null) {
                break missingView;
            }

            missingId = "classLevelLayout";
            RelativeLayout classLevelLayout = rootView.findViewById(R.id.class_level_layout);
            if (classLevelLayout == null) {
                break missingView;
            }

            missingId = "errorLayout";
            EmptyLayout errorLayout = rootView.findViewById(R.id.error_layout);
            if (errorLayout == null) {
                break missingView;
            }

            missingId = "grammarBottomLayout";
            LinearLayout grammarBottomLayout = rootView.findViewById(R.id.grammar_bottom_layout);
            if (grammarBottomLayout == null) {
                break missingView;
            }

            missingId = "grammarButtonTv";
            TextView grammarButtonTv = rootView.findViewById(R.id.grammar_button_tv);
            if (grammarButtonTv == null) {
                break missingView;
            }

            missingId = "grammarPriceTv";
            TextView grammarPriceTv = rootView.findViewById(R.id.grammar_price_tv);
            if (grammarPriceTv == null) {
                break missingView;
            }

            missingId = "myclassLevelTv";
            TextView myclassLevelTv = rootView.findViewById(R.id.myclass_level_tv);
            if (myclassLevelTv == null) {
                break missingView;
            }

            missingId = "recyclerview";
            XRecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);
            if (recyclerView == null) {
                break missingView;
            }

            missingId = "rlayout";
            RelativeLayout rLayout = rootView.findViewById(R.id.rlayout);
            if (rLayout == null) {
                break missingView;
            }

            missingId = "titleBarLayout";
            LinearLayout titleBarLayout = rootView.findViewById(R.id.title_bar_layout);
            if (titleBarLayout == null) {
                break missingView;
            }

            missingId = "titleDivideLine";
            View titleDivideLine = rootView.findViewById(R.id.title_divide_line);
            if (titleDivideLine == null) {
                break missingView;
            }

            // Reached only when all eleven lookups succeed. The cast requires the layout root to
            // be a DrawerLayout; any other root type throws a ClassCastException instead of the
            // missing-view error.
            return new ActivityOpenClassBinding((DrawerLayout) rootView, classItemLevelImg,
                    classLevelLayout, errorLayout, grammarBottomLayout, grammarButtonTv,
                    grammarPriceTv, myclassLevelTv, recyclerView, rLayout, titleBarLayout,
                    titleDivideLine);
        }
        // Only reachable through a break, so missingId holds the label set just before the lookup
        // that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
