/*
 * Gives callers typed handles on the views of the course bar layout, so they can fill them without
 * looking each one up again. Either inflate overload builds the layout and passes its root to
 * bind. bind looks up twelve child views by id and stops at the first one it cannot find, throwing
 * a NullPointerException that names it. Only when all twelve are found does the private
 * constructor store them in final fields, along with the root cast to RelativeLayout. The view
 * returned by getRoot is the one the caller must place on screen.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

/**
 * Every field is final and set once, so a binding always points at the views of the single
 * inflated instance it was built from; each new row or screen needs its own binding.
 */
public final class AiCourseBarBinding implements ViewBinding {

    @NonNull
    public final View bottomView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final View coverImageFrame;

    @NonNull
    public final TextView courseTagOneTv;

    @NonNull
    public final TextView courseTagTwoTv;

    @NonNull
    public final ImageView ivFilletedCorner;

    @NonNull
    public final TextView levelTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView numTv;

    /**
     * Private and read through getRoot, which narrows the interface's View return type to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView saleTagOneTv;

    @NonNull
    public final View topView;

    /**
     * The parameter order is not the field order, and bind passes its arguments in exactly this
     * order; several parameters share a type, so swapping two of them in only one place would
     * still compile but bind the wrong views.
     */
    private AiCourseBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView coverImage, @NonNull TextView levelTv, @NonNull TextView nameTv, @NonNull TextView numTv, @NonNull View bottomView, @NonNull RelativeLayout contentLayout, @NonNull TextView courseTagOneTv, @NonNull TextView courseTagTwoTv, @NonNull View coverImageFrame, @NonNull ImageView ivFilletedCorner, @NonNull TextView saleTagOneTv, @NonNull View topView) {
        this.root = rootView;
        this.coverImage = coverImage;
        this.levelTv = levelTv;
        this.nameTv = nameTv;
        this.numTv = numTv;
        this.bottomView = bottomView;
        this.contentLayout = contentLayout;
        this.courseTagOneTv = courseTagOneTv;
        this.courseTagTwoTv = courseTagTwoTv;
        this.coverImageFrame = coverImageFrame;
        this.ivFilletedCorner = ivFilletedCorner;
        this.saleTagOneTv = saleTagOneTv;
        this.topView = topView;
    }

    /**
     * Inflates with no parent, so the root's own layout attributes have no container to apply to,
     * and the caller must attach the returned root itself.
     */
    @NonNull
    public static AiCourseBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiCourseBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always left false here because inflating with attach true returns the
        // parent rather than the new root, and bind needs the root.
        View root = inflater.inflate(R.layout.bl_item_ai_course_bar, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    /**
     * Works on any view already inflated from this layout, for example a recycled list row; the
     * root itself must be a RelativeLayout, or the cast in the constructor call throws
     * ClassCastException.
     */
    @NonNull
    public static AiCourseBarBinding bind(@NonNull View rootView) {
        int id = R.id.aicourse_cover_image;
        // Each cast throws ClassCastException if a view with this id exists but has a different
        // type; only a missing view takes the null branch.
        ImageView coverImage = (ImageView) rootView.findViewById(id);
        String missingId;
        // The lookups run in alphabetical order of the id names. If the cover image and level text
        // are found but the name text is not, control drops to the branch that sets missingId to
        // aicourseNameTv and skips every later lookup.
        if (coverImage != null) {
            int id2 = R.id.aicourse_level_tv;
            TextView levelTv = (TextView) rootView.findViewById(id2);
            if (levelTv != null) {
                int id3 = R.id.aicourse_name_tv;
                TextView nameTv = (TextView) rootView.findViewById(id3);
                if (nameTv != null) {
                    int id4 = R.id.aicourse_num_tv;
                    TextView numTv = (TextView) rootView.findViewById(id4);
                    if (numTv != null) {
                        int id5 = R.id.bottom_view;
                        View bottomView = rootView.findViewById(id5);
                        if (bottomView != null) {
                            int id6 = R.id.content_layout;
                            RelativeLayout contentLayout = (RelativeLayout) rootView.findViewById(id6);
                            if (contentLayout != null) {
                                int id7 = R.id.course_tag_one_tv;
                                TextView courseTagOneTv = (TextView) rootView.findViewById(id7);
                                if (courseTagOneTv != null) {
                                    int id8 = R.id.course_tag_two_tv;
                                    TextView courseTagTwoTv = (TextView) rootView.findViewById(id8);
                                    if (courseTagTwoTv != null) {
                                        int id9 = R.id.cover_image_frame;
                                        View coverImageFrame = rootView.findViewById(id9);
                                        if (coverImageFrame != null) {
                                            int id10 = R.id.iv_filleted_corner;
                                            ImageView ivFilletedCorner = (ImageView) rootView.findViewById(id10);
                                            if (ivFilletedCorner != null) {
                                                int id11 = R.id.sale_tag_one_tv;
                                                TextView saleTagOneTv = (TextView) rootView.findViewById(id11);
                                                if (saleTagOneTv != null) {
                                                    int id12 = R.id.top_view;
                                                    View topView = rootView.findViewById(id12);
                                                    if (topView != null) {
                                                        return new AiCourseBarBinding((RelativeLayout) rootView, coverImage, levelTv, nameTv, numTv, bottomView, contentLayout, courseTagOneTv, courseTagTwoTv, coverImageFrame, ivFilletedCorner, saleTagOneTv, topView);
                                                    }
                                                    missingId = "topView";
                                                } else {
                                                    missingId = "saleTagOneTv";
                                                }
                                            } else {
                                                missingId = "ivFilletedCorner";
                                            }
                                        } else {
                                            missingId = "coverImageFrame";
                                        }
                                    } else {
                                        missingId = "courseTagTwoTv";
                                    }
                                } else {
                                    missingId = "courseTagOneTv";
                                }
                            } else {
                                missingId = "contentLayout";
                            }
                        } else {
                            missingId = "bottomView";
                        }
                    } else {
                        missingId = "aicourseNumTv";
                    }
                } else {
                    missingId = "aicourseNameTv";
                }
            } else {
                missingId = "aicourseLevelTv";
            }
        } else {
            // Failure names follow the resource id, so the four views whose fields drop the
            // aicourse prefix report with it, for example aicourseNumTv for numTv.
            missingId = "aicourseCoverImage";
        }
        // Every failure path ends here; no partial binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
