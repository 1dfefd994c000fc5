/*
 * Gives typed access to the views of a screen layout whose outermost view is a DrawerLayout. The
 * inflate overloads build the layout and hand its root to bind. bind looks up twelve descendants
 * by id and throws a NullPointerException naming the first one it cannot find. Only a complete set
 * reaches the private constructor, which stores the views in final fields. getRoot returns the
 * drawer so an activity can use it as its content view.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * bind casts the root to DrawerLayout without checking it, so this binding can only be built from
 * a view whose outermost element is a drawer.
 */
public final class HeadcmBinding implements ViewBinding {

    /**
     * Exposed only through getRoot, typed as DrawerLayout so callers can reach drawer methods
     * without casting.
     */
    @NonNull
    private final DrawerLayout root;

    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final ImageView goldImg;

    @NonNull
    public final TextView goldNumTv;

    @NonNull
    public final View headCicirRing;

    @NonNull
    public final RelativeLayout headGoldLayout;

    @NonNull
    public final ImageView headImg;

    @NonNull
    public final RelativeLayout headLayout;

    @NonNull
    public final ImageView headerBg;

    @NonNull
    public final FrameLayout idContent;

    @NonNull
    public final RelativeLayout rlayout;

    @NonNull
    public final LinearLayout titleBarLayout;

    @NonNull
    public final View titleDivideLine;

    /**
     * Arguments come in the same alphabetical-by-id order that bind looks them up in. The fields
     * are assigned only here, so the views a binding refers to never change for its lifetime.
     */
    private HeadcmBinding(@NonNull DrawerLayout rootView, @NonNull EmptyLayout errorLayout, @NonNull ImageView goldImg, @NonNull TextView goldNumTv, @NonNull View headCicirRing, @NonNull RelativeLayout headGoldLayout, @NonNull ImageView headImg, @NonNull RelativeLayout headLayout, @NonNull ImageView headerBg, @NonNull FrameLayout idContent, @NonNull RelativeLayout rlayout, @NonNull LinearLayout titleBarLayout, @NonNull View titleDivideLine) {
        this.root = rootView;
        this.errorLayout = errorLayout;
        this.goldImg = goldImg;
        this.goldNumTv = goldNumTv;
        this.headCicirRing = headCicirRing;
        this.headGoldLayout = headGoldLayout;
        this.headImg = headImg;
        this.headLayout = headLayout;
        this.headerBg = headerBg;
        this.idContent = idContent;
        this.rlayout = rlayout;
        this.titleBarLayout = titleBarLayout;
        this.titleDivideLine = titleDivideLine;
    }

    /**
     * Convenience form with no parent and no attach. The drawer's layout attributes are then
     * resolved without a container, and the caller is responsible for placing the root.
     */
    @NonNull
    public static HeadcmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeadcmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false is deliberate: with attach set to true, inflate returns the parent, and bind
        // would then search the wrong subtree.
        View root = inflater.inflate(R.layout.activity_headcm_layout, parent, false);
        // A true flag with a null parent fails here with a NullPointerException before any lookup
        // happens.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public DrawerLayout getRoot() {
        return this.root;
    }

    /**
     * findViewById searches the whole subtree, the root included, and returns the first match. If
     * two views share an id, the one found first is bound.
     */
    @NonNull
    public static HeadcmBinding bind(@NonNull View rootView) {
        int id = R.id.error_layout;
        // The cast fails with ClassCastException, rather than taking the missing-view branch, when
        // the id exists on a view of another type.
        EmptyLayout errorLayout = (EmptyLayout) rootView.findViewById(id);
        String missingId;
        // Traced example: if errorLayout, goldImg and goldNumTv resolve but head_cicir_ring is
        // absent, missingId becomes headCicirRing and the remaining eight lookups are skipped.
        if (errorLayout != null) {
            int id2 = R.id.gold_img;
            ImageView goldImg = (ImageView) rootView.findViewById(id2);
            if (goldImg != null) {
                int id3 = R.id.gold_num_tv;
                TextView goldNumTv = (TextView) rootView.findViewById(id3);
                if (goldNumTv != null) {
                    int id4 = R.id.head_cicir_ring;
                    View headCicirRing = rootView.findViewById(id4);
                    if (headCicirRing != null) {
                        int id5 = R.id.head_gold_layout;
                        RelativeLayout headGoldLayout = (RelativeLayout) rootView.findViewById(id5);
                        if (headGoldLayout != null) {
                            int id6 = R.id.head_img;
                            ImageView headImg = (ImageView) rootView.findViewById(id6);
                            if (headImg != null) {
                                int id7 = R.id.head_layout;
                                RelativeLayout headLayout = (RelativeLayout) rootView.findViewById(id7);
                                if (headLayout != null) {
                                    int id8 = R.id.header_bg;
                                    ImageView headerBg = (ImageView) rootView.findViewById(id8);
                                    if (headerBg != null) {
                                        int id9 = R.id.id_content;
                                        FrameLayout idContent = (FrameLayout) rootView.findViewById(id9);
                                        if (idContent != null) {
                                            int id10 = R.id.rlayout;
                                            RelativeLayout rlayout = (RelativeLayout) rootView.findViewById(id10);
                                            if (rlayout != null) {
                                                int id11 = R.id.title_bar_layout;
                                                LinearLayout titleBarLayout = (LinearLayout) rootView.findViewById(id11);
                                                if (titleBarLayout != null) {
                                                    int id12 = R.id.title_divide_line;
                                                    View titleDivideLine = rootView.findViewById(id12);
                                                    if (titleDivideLine != null) {
                                                        return new HeadcmBinding((DrawerLayout) rootView, errorLayout, goldImg, goldNumTv, headCicirRing, headGoldLayout, headImg, headLayout, headerBg, idContent, rlayout, titleBarLayout, titleDivideLine);
                                                    }
                                                    missingId = "titleDivideLine";
                                                } else {
                                                    missingId = "titleBarLayout";
                                                }
                                            } else {
                                                missingId = "rlayout";
                                            }
                                        } else {
                                            missingId = "idContent";
                                        }
                                    } else {
                                        missingId = "headerBg";
                                    }
                                } else {
                                    missingId = "headLayout";
                                }
                            } else {
                                missingId = "headImg";
                            }
                        } else {
                            missingId = "headGoldLayout";
                        }
                    } else {
                        missingId = "headCicirRing";
                    }
                } else {
                    missingId = "goldNumTv";
                }
            } else {
                missingId = "goldImg";
            }
        } else {
            missingId = "errorLayout";
        }
        // The thrown message always starts with the same prefix, followed by the single name
        // chosen above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
