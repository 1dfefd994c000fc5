/*
 * Holds direct references to the views of the activity_new_invite layout so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which end in bind, or pass an already inflated root straight to bind. bind looks up
 * each required view by ID in a fixed order. It calls the private constructor only when every view
 * is found, so an instance never holds a null field. The DrawerLayout root is kept private and
 * handed out through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.TipTextView;
import com.garvafen.commonlib.widget.EmptyLayout;

/**
 * Every field is final and set once, and the constructor is private, so bind is the only place
 * instances are created.
 */
public final class ActivityNewInviteBinding implements ViewBinding {
    /**
     * The layout's root, which bind casts to DrawerLayout; it is private and reached only through
     * getRoot.
     */
    @NonNull
    private final DrawerLayout rootLayout;
    @NonNull
    public final TextView againBtnTv;
    @NonNull
    public final RelativeLayout cardviewLayout;
    @NonNull
    public final TextView creatBtnTv;
    @NonNull
    public final ImageView customImg;
    @NonNull
    public final TextView desFourTv;
    @NonNull
    public final TextView desOneTv;
    @NonNull
    public final TextView desThreeTv;
    @NonNull
    public final TextView desTwoTv;
    /**
     * bind casts the view under error_layout to EmptyLayout, so a view of any other class with
     * that ID fails with ClassCastException instead of the missing-view message.
     */
    @NonNull
    public final EmptyLayout errorLayout;
    @NonNull
    public final FrameLayout inviteLayout;
    @NonNull
    public final ImageView inviteShowImg;
    @NonNull
    public final RelativeLayout messageContentLayout;
    @NonNull
    public final ImageView qrcodeImg;
    @NonNull
    public final RelativeLayout rlayout;
    @NonNull
    public final RelativeLayout selectCreateLayout;
    @NonNull
    public final RecyclerView templetRecyclerview;
    @NonNull
    public final LinearLayout titleBarLayout;
    /**
     * Looked up under the ID tv_tips, whose name does not match this field's name; a failure is
     * reported as tvTips.
     */
    @NonNull
    public final TipTextView tipsTv;

    /**
     * Only stores the references and does no null checks of its own; it relies on bind having
     * checked each argument first.
     */
    private ActivityNewInviteBinding(@NonNull DrawerLayout rootLayout, @NonNull TextView againBtnTv,
                                     @NonNull RelativeLayout cardviewLayout, @NonNull TextView creatBtnTv,
                                     @NonNull ImageView customImg, @NonNull TextView desFourTv,
                                     @NonNull TextView desOneTv, @NonNull TextView desThreeTv,
                                     @NonNull TextView desTwoTv, @NonNull EmptyLayout errorLayout,
                                     @NonNull FrameLayout inviteLayout, @NonNull ImageView inviteShowImg,
                                     @NonNull RelativeLayout messageContentLayout, @NonNull ImageView qrcodeImg,
                                     @NonNull RelativeLayout rlayout, @NonNull RelativeLayout selectCreateLayout,
                                     @NonNull RecyclerView templetRecyclerview, @NonNull LinearLayout titleBarLayout,
                                     @NonNull TipTextView tipsTv) {
        this.rootLayout = rootLayout;
        this.againBtnTv = againBtnTv;
        this.cardviewLayout = cardviewLayout;
        this.creatBtnTv = creatBtnTv;
        this.customImg = customImg;
        this.desFourTv = desFourTv;
        this.desOneTv = desOneTv;
        this.desThreeTv = desThreeTv;
        this.desTwoTv = desTwoTv;
        this.errorLayout = errorLayout;
        this.inviteLayout = inviteLayout;
        this.inviteShowImg = inviteShowImg;
        this.messageContentLayout = messageContentLayout;
        this.qrcodeImg = qrcodeImg;
        this.rlayout = rlayout;
        this.selectCreateLayout = selectCreateLayout;
        this.templetRecyclerview = templetRecyclerview;
        this.titleBarLayout = titleBarLayout;
        this.tipsTv = tipsTv;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * parent and the caller is left to place it.
     */
    @NonNull
    public static ActivityNewInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityNewInviteBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build the root's layout
        // parameters from parent. It still returns the inflated root rather than parent, which is
        // what bind needs to search and cast.
        View root = inflater.inflate(R.layout.activity_new_invite, parent, false);
        // Attaching happens here, after inflation; a null parent with attachToParent true throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Returns the covariant DrawerLayout type, so callers can use drawer methods without casting.
     */
    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootLayout;
    }

    /**
     * Accepts a root inflated elsewhere, as long as it holds every required ID. Each findViewById
     * searches rootView and its descendants. The nested checks stop at the first null, record that
     * view's name and fall through to a single NullPointerException. Example: if both
     * cardview_layout and qrcode_img are absent, only again_btn_tv and cardview_layout are
     * searched, and the message ends in cardviewLayout.
     */
    @NonNull
    public static ActivityNewInviteBinding bind(@NonNull View rootView) {
        // The first required view that cannot be found is reported by name.
        TextView againBtnTv = (TextView) rootView.findViewById(R.id.again_btn_tv);
        // Assigned in exactly one failure branch; whenever the success return is skipped it has a
        // value, which lets the single throw at the end use it.
        String missingId;
        // Lookups run in alphabetical order of the resource ID names, from again_btn_tv to
        // tv_tips; this order decides which name is reported when several views are missing.
        if (againBtnTv != null) {
            // Each cast happens before the null test. A view of the wrong class under an ID
            // therefore fails with ClassCastException rather than the missing-view message.
            RelativeLayout cardviewLayout = (RelativeLayout) rootView.findViewById(R.id.cardview_layout);
            if (cardviewLayout != null) {
                TextView creatBtnTv = (TextView) rootView.findViewById(R.id.creat_btn_tv);
                if (creatBtnTv != null) {
                    ImageView customImg = (ImageView) rootView.findViewById(R.id.custom_img);
                    if (customImg != null) {
                        TextView desFourTv = (TextView) rootView.findViewById(R.id.des_four_tv);
                        if (desFourTv != null) {
                            TextView desOneTv = (TextView) rootView.findViewById(R.id.des_one_tv);
                            if (desOneTv != null) {
                                TextView desThreeTv = (TextView) rootView.findViewById(R.id.des_three_tv);
                                if (desThreeTv != null) {
                                    TextView desTwoTv = (TextView) rootView.findViewById(R.id.des_two_tv);
                                    if (desTwoTv != null) {
                                        EmptyLayout errorLayout = (EmptyLayout) rootView.findViewById(R.id.error_layout);
                                        if (errorLayout != null) {
                                            FrameLayout inviteLayout = (FrameLayout) rootView.findViewById(R.id.invite_layout);
                                            if (inviteLayout != null) {
                                                ImageView inviteShowImg = (ImageView) rootView.findViewById(R.id.invite_show_img);
                                                if (inviteShowImg != null) {
                                                    RelativeLayout messageContentLayout = (RelativeLayout) rootView.findViewById(R.id.message_content_layout);
                                                    if (messageContentLayout != null) {
                                                        ImageView qrcodeImg = (ImageView) rootView.findViewById(R.id.qrcode_img);
                                                        if (qrcodeImg != null) {
                                                            RelativeLayout rlayout = (RelativeLayout) rootView.findViewById(R.id.rlayout);
                                                            if (rlayout != null) {
                                                                RelativeLayout selectCreateLayout = (RelativeLayout) rootView.findViewById(R.id.select_create_layout);
                                                                if (selectCreateLayout != null) {
                                                                    RecyclerView templetRecyclerview = (RecyclerView) rootView.findViewById(R.id.templet_recyclerview);
                                                                    if (templetRecyclerview != null) {
                                                                        LinearLayout titleBarLayout = (LinearLayout) rootView.findViewById(R.id.title_bar_layout);
                                                                        if (titleBarLayout != null) {
                                                                            // A failure here is reported as tvTips, the
                                                                            // camel-case form of the ID, not as the field name
                                                                            // tipsTv, so search the layout for tv_tips.
                                                                            TipTextView tipsTv = (TipTextView) rootView.findViewById(R.id.tv_tips);
                                                                            if (tipsTv != null) {
                                                                                // The root is cast to DrawerLayout only after all
                                                                                // children are found, so a root of another class
                                                                                // passes every lookup and fails with
                                                                                // ClassCastException only at this point.
                                                                                return new ActivityNewInviteBinding((DrawerLayout) rootView,
                                                                                        againBtnTv, cardviewLayout, creatBtnTv,
                                                                                        customImg, desFourTv, desOneTv,
                                                                                        desThreeTv, desTwoTv, errorLayout,
                                                                                        inviteLayout, inviteShowImg, messageContentLayout,
                                                                                        qrcodeImg, rlayout, selectCreateLayout,
                                                                                        templetRecyclerview, titleBarLayout, tipsTv);
                                                                            }
                                                                            // Reached when every earlier view was found and only
                                                                            // tv_tips is absent; skipping the return above drops
                                                                            // control to the throw.
                                                                            missingId = "tvTips";
                                                                        } else {
                                                                            missingId = "titleBarLayout";
                                                                        }
                                                                    } else {
                                                                        missingId = "templetRecyclerview";
                                                                    }
                                                                } else {
                                                                    missingId = "selectCreateLayout";
                                                                }
                                                            } else {
                                                                missingId = "rlayout";
                                                            }
                                                        } else {
                                                            missingId = "qrcodeImg";
                                                        }
                                                    } else {
                                                        missingId = "messageContentLayout";
                                                    }
                                                } else {
                                                    missingId = "inviteShowImg";
                                                }
                                            } else {
                                                missingId = "inviteLayout";
                                            }
                                        } else {
                                            missingId = "errorLayout";
                                        }
                                    } else {
                                        missingId = "desTwoTv";
                                    }
                                } else {
                                    missingId = "desThreeTv";
                                }
                            } else {
                                missingId = "desOneTv";
                            }
                        } else {
                            missingId = "desFourTv";
                        }
                    } else {
                        missingId = "customImg";
                    }
                } else {
                    missingId = "creatBtnTv";
                }
            } else {
                missingId = "cardviewLayout";
            }
        } else {
            // The first lookup failed, so no later ID was searched.
            missingId = "againBtnTv";
        }
        // The reported text is the fixed prefix followed by the camel-case ID name chosen in the
        // failing branch; every branch assigns a literal, so concat never sees null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
