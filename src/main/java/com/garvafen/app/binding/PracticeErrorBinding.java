/*
 * Gives typed access to the views of a practice-errors screen whose outermost view is a
 * DrawerLayout. It holds a class-name row, a lesson row, an XRecyclerView list and an EmptyLayout.
 * The inflate overloads build the layout and pass its root to bind. bind resolves twelve views by
 * id and throws a NullPointerException naming the first missing one. A complete set goes to the
 * private constructor, which stores the views in final fields, and getRoot hands back the drawer.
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

/**
 * All views are resolved once, when the binding is created, so later code reads fields instead of
 * searching the view tree again.
 */
public final class PracticeErrorBinding implements ViewBinding {

    /**
     * Read through getRoot, which returns it as a DrawerLayout rather than a plain View.
     */
    @NonNull
    private final DrawerLayout root;

    @NonNull
    public final ImageView classNameImg;

    @NonNull
    public final RelativeLayout classNameLayout;

    @NonNull
    public final TextView classNameTv;

    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final ImageView lessonImg;

    @NonNull
    public final RelativeLayout lessonLayout;

    @NonNull
    public final TextView lessonTv;

    @NonNull
    public final LinearLayout llayout;

    /**
     * Filled from the id recyclerview, so a missing list is reported under that name rather than
     * the field name.
     */
    @NonNull
    public final XRecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlayout;

    @NonNull
    public final LinearLayout titleBarLayout;

    /**
     * Filled from the id view0; the field name differs from the id, and failure messages use
     * view0.
     */
    @NonNull
    public final View placeholderView;

    /**
     * Parameter order matches the alphabetical-by-id order used in bind. Several parameters share
     * a type, such as the RelativeLayouts and LinearLayouts, so reordering them in only one place
     * would still compile but swap views.
     */
    private PracticeErrorBinding(@NonNull DrawerLayout rootView, @NonNull ImageView classNameImg, @NonNull RelativeLayout classNameLayout, @NonNull TextView classNameTv, @NonNull EmptyLayout errorLayout, @NonNull ImageView lessonImg, @NonNull RelativeLayout lessonLayout, @NonNull TextView lessonTv, @NonNull LinearLayout llayout, @NonNull XRecyclerView recyclerView, @NonNull RelativeLayout rlayout, @NonNull LinearLayout titleBarLayout, @NonNull View placeholderView) {
        this.root = rootView;
        this.classNameImg = classNameImg;
        this.classNameLayout = classNameLayout;
        this.classNameTv = classNameTv;
        this.errorLayout = errorLayout;
        this.lessonImg = lessonImg;
        this.lessonLayout = lessonLayout;
        this.lessonTv = lessonTv;
        this.llayout = llayout;
        this.recyclerView = recyclerView;
        this.rlayout = rlayout;
        this.titleBarLayout = titleBarLayout;
        this.placeholderView = placeholderView;
    }

    /**
     * Inflates without a parent, so the caller must attach the returned drawer itself, typically
     * as an activity's content view.
     */
    @NonNull
    public static PracticeErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PracticeErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false so that inflate returns the new root; attaching a view to its
        // parent is done separately just below.
        View root = inflater.inflate(R.layout.activity_practice_error, parent, false);
        // If attachToParent is true, parent must be non-null or addView throws.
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
     * Accepts an already inflated view. Its root must be a DrawerLayout, since the constructor
     * call casts it without checking.
     */
    @NonNull
    public static PracticeErrorBinding bind(@NonNull View rootView) {
        int id = R.id.class_name_img;
        // A view found under this id but of another type makes the cast throw ClassCastException
        // instead of reaching the missing-view branch.
        ImageView classNameImg = (ImageView) rootView.findViewById(id);
        String missingId;
        // Example: if the three class-name views and errorLayout are found but lesson_img is
        // absent, missingId becomes lessonImg and no later id is searched.
        if (classNameImg != null) {
            int id2 = R.id.class_name_layout;
            RelativeLayout classNameLayout = (RelativeLayout) rootView.findViewById(id2);
            if (classNameLayout != null) {
                int id3 = R.id.class_name_tv;
                TextView classNameTv = (TextView) rootView.findViewById(id3);
                if (classNameTv != null) {
                    int id4 = R.id.error_layout;
                    EmptyLayout errorLayout = (EmptyLayout) rootView.findViewById(id4);
                    if (errorLayout != null) {
                        int id5 = R.id.lesson_img;
                        ImageView lessonImg = (ImageView) rootView.findViewById(id5);
                        if (lessonImg != null) {
                            int id6 = R.id.lesson_layout;
                            RelativeLayout lessonLayout = (RelativeLayout) rootView.findViewById(id6);
                            if (lessonLayout != null) {
                                int id7 = R.id.lesson_tv;
                                TextView lessonTv = (TextView) rootView.findViewById(id7);
                                if (lessonTv != null) {
                                    int id8 = R.id.llayout;
                                    LinearLayout llayout = (LinearLayout) rootView.findViewById(id8);
                                    if (llayout != null) {
                                        int id9 = R.id.recyclerview;
                                        // This cast needs the view to be an XRecyclerView or a
                                        // subclass of it; a plain RecyclerView under this id would
                                        // throw ClassCastException.
                                        XRecyclerView recyclerView = (XRecyclerView) rootView.findViewById(id9);
                                        if (recyclerView != null) {
                                            int id10 = R.id.rlayout;
                                            RelativeLayout rlayout = (RelativeLayout) rootView.findViewById(id10);
                                            if (rlayout != null) {
                                                int id11 = R.id.title_bar_layout;
                                                LinearLayout titleBarLayout = (LinearLayout) rootView.findViewById(id11);
                                                if (titleBarLayout != null) {
                                                    int id12 = R.id.view0;
                                                    View placeholderView = rootView.findViewById(id12);
                                                    if (placeholderView != null) {
                                                        return new PracticeErrorBinding((DrawerLayout) rootView, classNameImg, classNameLayout, classNameTv, errorLayout, lessonImg, lessonLayout, lessonTv, llayout, recyclerView, rlayout, titleBarLayout, placeholderView);
                                                    }
                                                    missingId = "view0";
                                                } else {
                                                    missingId = "titleBarLayout";
                                                }
                                            } else {
                                                missingId = "rlayout";
                                            }
                                        } else {
                                            missingId = "recyclerview";
                                        }
                                    } else {
                                        missingId = "llayout";
                                    }
                                } else {
                                    missingId = "lessonTv";
                                }
                            } else {
                                missingId = "lessonLayout";
                            }
                        } else {
                            missingId = "lessonImg";
                        }
                    } else {
                        missingId = "errorLayout";
                    }
                } else {
                    missingId = "classNameTv";
                }
            } else {
                missingId = "classNameLayout";
            }
        } else {
            missingId = "classNameImg";
        }
        // Single exit for every failed lookup; nothing is bound when one view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
