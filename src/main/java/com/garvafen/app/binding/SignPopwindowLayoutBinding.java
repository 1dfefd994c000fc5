/*
 * Keeps references to every view of the sign_popwindow_layout layout, whose root is a
 * RelativeLayout. These include seven day labels, two content texts and a SpringProgressView. Both
 * inflate overloads end in bind. bind searches the root for twenty-one child IDs in a fixed order
 * and builds an instance only when all are present; otherwise it throws naming the first ID it
 * could not find. getRoot returns the stored root cast to RelativeLayout.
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
import com.garvafen.basemoudle.widget.SpringProgressView;

/**
 * Instances exist only through bind, since the constructor is private and each field is final and
 * set once.
 */
public final class SignPopwindowLayoutBinding implements ViewBinding {
    /**
     * The root view, cast to RelativeLayout by bind and exposed only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Looked up under the ID bg; a failure is reported as "bg", not as the field name bgImg.
     */
    @NonNull
    public final ImageView bgImg;
    /**
     * Looked up under the ID circleView, which is already camel case, so a failure reports exactly
     * that name. A view there that is not a SpringProgressView fails the cast with
     * ClassCastException.
     */
    @NonNull
    public final SpringProgressView circleView;
    @NonNull
    public final ImageView closeBtnImg;
    @NonNull
    public final TextView contentTv;
    @NonNull
    public final TextView contentTv2;
    @NonNull
    public final TextView count4Tv;
    /**
     * day1 through day7 are seven separate fields rather than an array, so code that walks the
     * days has to name each one in turn.
     */
    @NonNull
    public final TextView day1;
    @NonNull
    public final TextView day2;
    @NonNull
    public final TextView day3;
    @NonNull
    public final TextView day4;
    @NonNull
    public final TextView day5;
    @NonNull
    public final TextView day6;
    @NonNull
    public final TextView day7;
    @NonNull
    public final ImageView iconImv;
    @NonNull
    public final ImageView iconImv2;
    @NonNull
    public final RelativeLayout loadingRelativeLayout;
    @NonNull
    public final RelativeLayout rlayout1;
    @NonNull
    public final RelativeLayout rlayout2;
    @NonNull
    public final RelativeLayout rlayoutBg;
    @NonNull
    public final ImageView topContentImg;
    @NonNull
    public final TextView topContentTv;

    /**
     * Stores each reference as given; the arguments are not checked here, because bind already
     * rejected any null before calling.
     */
    private SignPopwindowLayoutBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView bgImg,
                                       @NonNull SpringProgressView circleView, @NonNull ImageView closeBtnImg,
                                       @NonNull TextView contentTv, @NonNull TextView contentTv2,
                                       @NonNull TextView count4Tv, @NonNull TextView day1,
                                       @NonNull TextView day2, @NonNull TextView day3,
                                       @NonNull TextView day4, @NonNull TextView day5,
                                       @NonNull TextView day6, @NonNull TextView day7,
                                       @NonNull ImageView iconImv, @NonNull ImageView iconImv2,
                                       @NonNull RelativeLayout loadingRelativeLayout, @NonNull RelativeLayout rlayout1,
                                       @NonNull RelativeLayout rlayout2, @NonNull RelativeLayout rlayoutBg,
                                       @NonNull ImageView topContentImg, @NonNull TextView topContentTv) {
        this.rootLayout = rootLayout;
        this.bgImg = bgImg;
        this.circleView = circleView;
        this.closeBtnImg = closeBtnImg;
        this.contentTv = contentTv;
        this.contentTv2 = contentTv2;
        this.count4Tv = count4Tv;
        this.day1 = day1;
        this.day2 = day2;
        this.day3 = day3;
        this.day4 = day4;
        this.day5 = day5;
        this.day6 = day6;
        this.day7 = day7;
        this.iconImv = iconImv;
        this.iconImv2 = iconImv2;
        this.loadingRelativeLayout = loadingRelativeLayout;
        this.rlayout1 = rlayout1;
        this.rlayout2 = rlayout2;
        this.rlayoutBg = rlayoutBg;
        this.topContentImg = topContentImg;
        this.topContentTv = topContentTv;
    }

    /**
     * Inflates detached and without a parent, so the root carries no parent-derived layout
     * parameters; placing it is left to the caller.
     */
    @NonNull
    public static SignPopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, since addView is then called on it.
     */
    @NonNull
    public static SignPopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so LayoutInflater returns the layout's own root, the
        // view bind must receive. parent is still passed so the root's layout parameters can be
        // generated from it.
        View root = inflater.inflate(R.layout.sign_popwindow_layout, parent, false);
        // The manual attach takes the place of inflating with attachToRoot true, which would
        // return parent instead of the layout root.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach; if a required view is missing, the exception is thrown with
        // the root already inside parent.
        return bind(root);
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Can bind a root inflated by other code, provided every required ID is present somewhere
     * under it. findViewById searches rootView and its descendants. The lookups nest so that each
     * one runs only after the previous view was found. Example: with day3 and rlayout1 both
     * absent, the search stops after day3, and the message ends in day3.
     */
    @NonNull
    public static SignPopwindowLayoutBinding bind(@NonNull View rootView) {
        // The first required view that cannot be found is reported by name.
        ImageView bgImg = (ImageView) rootView.findViewById(R.id.bg);
        // Receives exactly one name from whichever branch failed; the throw at the end reads it.
        String missingId;
        // IDs are checked in ASCII order of their names. content_tv comes before content_tv2, and
        // rlayout2 before rlayout_bg because '2' sorts before '_'; this order fixes which name a
        // failure reports.
        if (bgImg != null) {
            // Each cast is made before the null check, so a view of the wrong class under any of
            // these IDs ends in ClassCastException rather than the named missing-view error.
            SpringProgressView circleView = (SpringProgressView) rootView.findViewById(R.id.circleView);
            if (circleView != null) {
                ImageView closeBtnImg = (ImageView) rootView.findViewById(R.id.close_btn_img);
                if (closeBtnImg != null) {
                    TextView contentTv = (TextView) rootView.findViewById(R.id.content_tv);
                    if (contentTv != null) {
                        TextView contentTv2 = (TextView) rootView.findViewById(R.id.content_tv2);
                        if (contentTv2 != null) {
                            TextView count4Tv = (TextView) rootView.findViewById(R.id.count4_tv);
                            if (count4Tv != null) {
                                // The seven day labels are looked up one by one from day1 to day7;
                                // a gap at any one of them stops the search there.
                                TextView day1 = (TextView) rootView.findViewById(R.id.day1);
                                if (day1 != null) {
                                    TextView day2 = (TextView) rootView.findViewById(R.id.day2);
                                    if (day2 != null) {
                                        TextView day3 = (TextView) rootView.findViewById(R.id.day3);
                                        if (day3 != null) {
                                            TextView day4 = (TextView) rootView.findViewById(R.id.day4);
                                            if (day4 != null) {
                                                TextView day5 = (TextView) rootView.findViewById(R.id.day5);
                                                if (day5 != null) {
                                                    TextView day6 = (TextView) rootView.findViewById(R.id.day6);
                                                    if (day6 != null) {
                                                        TextView day7 = (TextView) rootView.findViewById(R.id.day7);
                                                        if (day7 != null) {
                                                            ImageView iconImv = (ImageView) rootView.findViewById(R.id.icon_imv);
                                                            if (iconImv != null) {
                                                                ImageView iconImv2 = (ImageView) rootView.findViewById(R.id.icon_imv2);
                                                                if (iconImv2 != null) {
                                                                    RelativeLayout loadingRelativeLayout = (RelativeLayout) rootView.findViewById(R.id.loading_relative_layout);
                                                                    if (loadingRelativeLayout != null) {
                                                                        RelativeLayout rlayout1 = (RelativeLayout) rootView.findViewById(R.id.rlayout1);
                                                                        if (rlayout1 != null) {
                                                                            RelativeLayout rlayout2 = (RelativeLayout) rootView.findViewById(R.id.rlayout2);
                                                                            if (rlayout2 != null) {
                                                                                // rlayout_bg is searched only after rlayout1 and
                                                                                // rlayout2 are both found.
                                                                                RelativeLayout rlayoutBg = (RelativeLayout) rootView.findViewById(R.id.rlayout_bg);
                                                                                if (rlayoutBg != null) {
                                                                                    ImageView topContentImg = (ImageView) rootView.findViewById(R.id.top_content_img);
                                                                                    if (topContentImg != null) {
                                                                                        TextView topContentTv = (TextView) rootView.findViewById(R.id.top_content_tv);
                                                                                        if (topContentTv != null) {
                                                                                            // The root is cast to RelativeLayout only here,
                                                                                            // after all twenty-one children are found. A root of
                                                                                            // another class is therefore searched fully before
                                                                                            // failing with ClassCastException.
                                                                                            return new SignPopwindowLayoutBinding((RelativeLayout) rootView,
                                                                                                    bgImg, circleView, closeBtnImg, contentTv,
                                                                                                    contentTv2, count4Tv, day1,
                                                                                                    day2, day3, day4,
                                                                                                    day5, day6, day7,
                                                                                                    iconImv, iconImv2, loadingRelativeLayout,
                                                                                                    rlayout1, rlayout2, rlayoutBg,
                                                                                                    topContentImg, topContentTv);
                                                                                        }
                                                                                        // Only top_content_tv was absent; skipping the
                                                                                        // success return sends control to the throw below.
                                                                                        missingId = "topContentTv";
                                                                                    } else {
                                                                                        missingId = "topContentImg";
                                                                                    }
                                                                                } else {
                                                                                    missingId = "rlayoutBg";
                                                                                }
                                                                            } else {
                                                                                missingId = "rlayout2";
                                                                            }
                                                                        } else {
                                                                            missingId = "rlayout1";
                                                                        }
                                                                    } else {
                                                                        missingId = "loadingRelativeLayout";
                                                                    }
                                                                } else {
                                                                    missingId = "iconImv2";
                                                                }
                                                            } else {
                                                                missingId = "iconImv";
                                                            }
                                                        } else {
                                                            missingId = "day7";
                                                        }
                                                    } else {
                                                        missingId = "day6";
                                                    }
                                                } else {
                                                    missingId = "day5";
                                                }
                                            } else {
                                                missingId = "day4";
                                            }
                                        } else {
                                            missingId = "day3";
                                        }
                                    } else {
                                        missingId = "day2";
                                    }
                                } else {
                                    missingId = "day1";
                                }
                            } else {
                                missingId = "count4Tv";
                            }
                        } else {
                            missingId = "contentTv2";
                        }
                    } else {
                        missingId = "contentTv";
                    }
                } else {
                    missingId = "closeBtnImg";
                }
            } else {
                missingId = "circleView";
            }
        } else {
            // The very first lookup failed, so none of the other IDs was searched.
            missingId = "bg";
        }
        // Reports a single view, the first missing one in lookup order, named by the camel-case
        // form of its ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
