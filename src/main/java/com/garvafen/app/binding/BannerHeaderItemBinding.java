/*
 * Collects typed references to the views of the banner_header_item layout, so callers can reach
 * each one through a field instead of repeated lookups. Instances come only from bind. The two
 * inflate overloads call bind after inflating the layout, and a caller can also run it on a view
 * tree that already holds the layout. bind looks up the views by resource ID in field order, stops
 * at the first one it cannot find and throws with that field's name; otherwise it passes every
 * result to the private constructor. As a result every public field of a returned binding is
 * non-null, and getRoot returns the outer LinearLayout that bind was given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.app.util.BannerGallery;
import com.garvafen.basemoudle.widget.BannerScrollPoints;

/**
 * Narrows ViewBinding's getRoot to LinearLayout, so callers can use LinearLayout methods on the
 * root without a cast.
 */
public final class BannerHeaderItemBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; it is the same view object bind received, only
     * cast.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each field's declared type has to match the class of the view in the layout. bind assigns
     * findViewById's result to a variable of this type, so a mismatch shows up there as a
     * ClassCastException rather than as a missing view.
     */
    @NonNull
    public final BannerGallery adGallery;

    @NonNull
    public final BannerScrollPoints advScrollPoints;

    @NonNull
    public final ImageView bannerErrorIcon;

    /**
     * Typed as plain View, as are bottomView1, bottomView2 and myStudySeatview, so any widget
     * class can stand at that ID without breaking the binding, but callers only get the View API
     * without a cast.
     */
    @NonNull
    public final View bannerFrameView;

    @NonNull
    public final RelativeLayout bannerLayout;

    @NonNull
    public final View bottomView1;

    @NonNull
    public final View bottomView2;

    /**
     * The binding only finds this RecyclerView and goodclassRv; it sets no adapter or layout
     * manager on either, so the caller has to supply both.
     */
    @NonNull
    public final RecyclerView cloundRv;

    @NonNull
    public final TextView cloundTitleTv;

    @NonNull
    public final ImageView errorIcon;

    @NonNull
    public final FrameLayout frameGalleryLayout;

    @NonNull
    public final ImageView freeRegisterImg;

    @NonNull
    public final RelativeLayout freeRegisterLayout;

    @NonNull
    public final RelativeLayout gcViewpagerProgressLayout;

    @NonNull
    public final ImageView goldImg;

    @NonNull
    public final RelativeLayout goldLayout;

    @NonNull
    public final TextView goldeNumTv;

    @NonNull
    public final ImageView goodclassErrorIcon;

    @NonNull
    public final LinearLayout goodclassLayout;

    @NonNull
    public final RecyclerView goodclassRv;

    @NonNull
    public final TextView goodclassTitleTv;

    @NonNull
    public final TextView locationTv;

    @NonNull
    public final View myStudySeatview;

    @NonNull
    public final TextView myStudyTv;

    @NonNull
    public final TextView pointsPagerTv;

    @NonNull
    public final ImageView searchImv;

    @NonNull
    public final TextView temperatureTv;

    @NonNull
    public final TextView unloginTv;

    @NonNull
    public final ImageView userHeadImg;

    @NonNull
    public final TextView userNameTv;

    @NonNull
    public final RelativeLayout viewpagerProgressLayout;

    @NonNull
    public final TextView visitorCallphone;

    @NonNull
    public final TextView visitorListen;

    @NonNull
    public final TextView visitorLogin;

    @NonNull
    public final RelativeLayout visitorStudyLayout;

    @NonNull
    public final RelativeLayout weatherLayout;

    @NonNull
    public final TextView wheaterMsgTv;

    /**
     * Private, so a binding is only created by bind after every argument has passed its null
     * check; the constructor just stores them. The arguments in bind's final call must follow this
     * parameter order exactly, because many neighbouring parameters share a type (runs of TextView
     * and RelativeLayout) or are plain View, and a swapped pair would still compile.
     */
    private BannerHeaderItemBinding(@NonNull LinearLayout rootView,
            @NonNull BannerGallery adGallery, @NonNull BannerScrollPoints advScrollPoints,
            @NonNull ImageView bannerErrorIcon, @NonNull View bannerFrameView,
            @NonNull RelativeLayout bannerLayout, @NonNull View bottomView1,
            @NonNull View bottomView2, @NonNull RecyclerView cloundRv,
            @NonNull TextView cloundTitleTv, @NonNull ImageView errorIcon,
            @NonNull FrameLayout frameGalleryLayout, @NonNull ImageView freeRegisterImg,
            @NonNull RelativeLayout freeRegisterLayout,
            @NonNull RelativeLayout gcViewpagerProgressLayout, @NonNull ImageView goldImg,
            @NonNull RelativeLayout goldLayout, @NonNull TextView goldeNumTv,
            @NonNull ImageView goodclassErrorIcon, @NonNull LinearLayout goodclassLayout,
            @NonNull RecyclerView goodclassRv, @NonNull TextView goodclassTitleTv,
            @NonNull TextView locationTv, @NonNull View myStudySeatview,
            @NonNull TextView myStudyTv, @NonNull TextView pointsPagerTv,
            @NonNull ImageView searchImv, @NonNull TextView temperatureTv,
            @NonNull TextView unloginTv, @NonNull ImageView userHeadImg,
            @NonNull TextView userNameTv, @NonNull RelativeLayout viewpagerProgressLayout,
            @NonNull TextView visitorCallphone, @NonNull TextView visitorListen,
            @NonNull TextView visitorLogin, @NonNull RelativeLayout visitorStudyLayout,
            @NonNull RelativeLayout weatherLayout, @NonNull TextView wheaterMsgTv) {
        this.rootView = rootView;
        this.adGallery = adGallery;
        this.advScrollPoints = advScrollPoints;
        this.bannerErrorIcon = bannerErrorIcon;
        this.bannerFrameView = bannerFrameView;
        this.bannerLayout = bannerLayout;
        this.bottomView1 = bottomView1;
        this.bottomView2 = bottomView2;
        this.cloundRv = cloundRv;
        this.cloundTitleTv = cloundTitleTv;
        this.errorIcon = errorIcon;
        this.frameGalleryLayout = frameGalleryLayout;
        this.freeRegisterImg = freeRegisterImg;
        this.freeRegisterLayout = freeRegisterLayout;
        this.gcViewpagerProgressLayout = gcViewpagerProgressLayout;
        this.goldImg = goldImg;
        this.goldLayout = goldLayout;
        this.goldeNumTv = goldeNumTv;
        this.goodclassErrorIcon = goodclassErrorIcon;
        this.goodclassLayout = goodclassLayout;
        this.goodclassRv = goodclassRv;
        this.goodclassTitleTv = goodclassTitleTv;
        this.locationTv = locationTv;
        this.myStudySeatview = myStudySeatview;
        this.myStudyTv = myStudyTv;
        this.pointsPagerTv = pointsPagerTv;
        this.searchImv = searchImv;
        this.temperatureTv = temperatureTv;
        this.unloginTv = unloginTv;
        this.userHeadImg = userHeadImg;
        this.userNameTv = userNameTv;
        this.viewpagerProgressLayout = viewpagerProgressLayout;
        this.visitorCallphone = visitorCallphone;
        this.visitorListen = visitorListen;
        this.visitorLogin = visitorLogin;
        this.visitorStudyLayout = visitorStudyLayout;
        this.weatherLayout = weatherLayout;
        this.wheaterMsgTv = wheaterMsgTv;
    }

    /**
     * Returns the view bind received, not the parent passed to inflate, even when attachToParent
     * is true.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent the inflater has nothing to build
     * layout parameters from, so the root's own layout_ attributes are not applied, and the caller
     * must add the returned root to a container itself.
     */
    @NonNull
    public static BannerHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed to the inflater as false. The parent still lets the
        // inflater build the root's layout parameters, and with attach false the call returns the
        // inflated root instead of parent, which is the view bind expects.
        View root = inflater.inflate(R.layout.banner_header_item, parent, false);
        // Attaching is done here by hand instead; a true attachToParent needs a non-null parent,
        // because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing view still throws with the root already
        // added to parent.
        return bind(root);
    }

    /**
     * Works on any view holding this layout, for example one inflated elsewhere. findViewById
     * searches rootView and all its descendants, and if an ID occurs more than once it returns
     * whichever match it reaches first.
     */
    @NonNull
    public static BannerHeaderItemBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing.
        String missingId;
        // The labeled block lets each failed check jump straight to the throw with break; the
        // success path returns from inside the block, so the throw below is reached only through a
        // break.
        missingView: {
            // missingId is updated before every lookup, so at any break it already names the view
            // just found absent.
            missingId = "adGallery";
            BannerGallery adGallery = rootView.findViewById(R.id.ad_gallery);
            if (adGallery == null) {
                break missingView;
            }

            // The message uses the field name, not the resource ID: if adv_scrollPoints is absent,
            // the exception reads Missing required view with ID: advScrollPoints.
            missingId = "advScrollPoints";
            BannerScrollPoints advScrollPoints = rootView.findViewById(R.id.adv_scrollPoints);
            if (advScrollPoints == null) {
                break missingView;
            }

            missingId = "bannerErrorIcon";
            // findViewById also finds views whose visibility is GONE or INVISIBLE, so hidden views
            // still satisfy these checks; only views absent from the tree lead to the throw.
            ImageView bannerErrorIcon = rootView.findViewById(R.id.banner_error_icon);
            if (bannerErrorIcon == null) {
                break missingView;
            }

            missingId = "bannerFrameView";
            View bannerFrameView = rootView.findViewById(R.id.banner_frame_view);
            if (bannerFrameView == null) {
                break missingView;
            }

            // Lookups run in field order and stop at the first failure, so if bannerLayout and
            // weatherLayout were both absent only bannerLayout would be reported.
            missingId = "bannerLayout";
            RelativeLayout bannerLayout = rootView.findViewById(R.id.banner_layout);
            if (bannerLayout == null) {
                break missingView;
            }

            missingId = "bottomView1";
            View bottomView1 = rootView.findViewById(R.id.bottom_view1);
            if (bottomView1 == null) {
                break missingView;
            }

            missingId = "bottomView2";
            View bottomView2 = rootView.findViewById(R.id.bottom_view2);
            if (bottomView2 == null) {
                break missingView;
            }

            missingId = "cloundRv";
            RecyclerView cloundRv = rootView.findViewById(R.id.clound_rv);
            if (cloundRv == null) {
                break missingView;
            }

            missingId = "cloundTitleTv";
            TextView cloundTitleTv = rootView.findViewById(R.id.clound_title_tv);
            if (cloundTitleTv == null) {
                break missingView;
            }

            missingId = "errorIcon";
            ImageView errorIcon = rootView.findViewById(R.id.error_icon);
            if (errorIcon == null) {
                break missingView;
            }

            missingId = "frameGalleryLayout";
            FrameLayout frameGalleryLayout = rootView.findViewById(R.id.frame_gallery_layout);
            if (frameGalleryLayout == null) {
                break missingView;
            }

            missingId = "freeRegisterImg";
            ImageView freeRegisterImg = rootView.findViewById(R.id.free_register_img);
            if (freeRegisterImg == null) {
                break missingView;
            }

            missingId = "freeRegisterLayout";
            RelativeLayout freeRegisterLayout = rootView.findViewById(R.id.free_register_layout);
            if (freeRegisterLayout == null) {
                break missingView;
            }

            missingId = "gcViewpagerProgressLayout";
            RelativeLayout gcViewpagerProgressLayout = rootView.findViewById(R.id.gc_viewpager_progress_layout);
            if (gcViewpagerProgressLayout == null) {
                break missingView;
            }

            missingId = "goldImg";
            ImageView goldImg = rootView.findViewById(R.id.gold_img);
            if (goldImg == null) {
                break missingView;
            }

            missingId = "goldLayout";
            RelativeLayout goldLayout = rootView.findViewById(R.id.gold_layout);
            if (goldLayout == null) {
                break missingView;
            }

            missingId = "goldeNumTv";
            TextView goldeNumTv = rootView.findViewById(R.id.golde_num_tv);
            if (goldeNumTv == null) {
                break missingView;
            }

            missingId = "goodclassErrorIcon";
            ImageView goodclassErrorIcon = rootView.findViewById(R.id.goodclass_error_icon);
            if (goodclassErrorIcon == null) {
                break missingView;
            }

            missingId = "goodclassLayout";
            LinearLayout goodclassLayout = rootView.findViewById(R.id.goodclass_layout);
            if (goodclassLayout == null) {
                break missingView;
            }

            missingId = "goodclassRv";
            RecyclerView goodclassRv = rootView.findViewById(R.id.goodclass_rv);
            if (goodclassRv == null) {
                break missingView;
            }

            missingId = "goodclassTitleTv";
            TextView goodclassTitleTv = rootView.findViewById(R.id.goodclass_title_tv);
            if (goodclassTitleTv == null) {
                break missingView;
            }

            missingId = "locationTv";
            TextView locationTv = rootView.findViewById(R.id.location_tv);
            if (locationTv == null) {
                break missingView;
            }

            missingId = "myStudySeatview";
            View myStudySeatview = rootView.findViewById(R.id.my_study_seatview);
            if (myStudySeatview == null) {
                break missingView;
            }

            missingId = "myStudyTv";
            TextView myStudyTv = rootView.findViewById(R.id.my_study_tv);
            if (myStudyTv == null) {
                break missingView;
            }

            missingId = "pointsPagerTv";
            TextView pointsPagerTv = rootView.findViewById(R.id.points_pager_tv);
            if (pointsPagerTv == null) {
                break missingView;
            }

            missingId = "searchImv";
            ImageView searchImv = rootView.findViewById(R.id.search_imv);
            if (searchImv == null) {
                break missingView;
            }

            missingId = "temperatureTv";
            TextView temperatureTv = rootView.findViewById(R.id.temperature_tv);
            if (temperatureTv == null) {
                break missingView;
            }

            missingId = "unloginTv";
            TextView unloginTv = rootView.findViewById(R.id.unlogin_tv);
            if (unloginTv == null) {
                break missingView;
            }

            missingId = "userHeadImg";
            ImageView userHeadImg = rootView.findViewById(R.id.user_head_img);
            if (userHeadImg == null) {
                break missingView;
            }

            missingId = "userNameTv";
            TextView userNameTv = rootView.findViewById(R.id.user_name_tv);
            if (userNameTv == null) {
                break missingView;
            }

            missingId = "viewpagerProgressLayout";
            RelativeLayout viewpagerProgressLayout = rootView.findViewById(R.id.viewpager_progress_layout);
            if (viewpagerProgressLayout == null) {
                break missingView;
            }

            missingId = "visitorCallphone";
            TextView visitorCallphone = rootView.findViewById(R.id.visitor_callphone);
            if (visitorCallphone == null) {
                break missingView;
            }

            missingId = "visitorListen";
            TextView visitorListen = rootView.findViewById(R.id.visitor_listen);
            if (visitorListen == null) {
                break missingView;
            }

            missingId = "visitorLogin";
            TextView visitorLogin = rootView.findViewById(R.id.visitor_login);
            if (visitorLogin == null) {
                break missingView;
            }

            missingId = "visitorStudyLayout";
            RelativeLayout visitorStudyLayout = rootView.findViewById(R.id.visitor_study_layout);
            if (visitorStudyLayout == null) {
                break missingView;
            }

            missingId = "weatherLayout";
            RelativeLayout weatherLayout = rootView.findViewById(R.id.weather_layout);
            if (weatherLayout == null) {
                break missingView;
            }

            missingId = "wheaterMsgTv";
            TextView wheaterMsgTv = rootView.findViewById(R.id.wheater_msg_tv);
            if (wheaterMsgTv == null) {
                break missingView;
            }

            // Reached only when every lookup succeeded. The cast to LinearLayout comes last, so a
            // root of another type that still contains every ID fails here with ClassCastException
            // instead of the missing-view message.
            return new BannerHeaderItemBinding((LinearLayout) rootView, adGallery, advScrollPoints,
                    bannerErrorIcon, bannerFrameView, bannerLayout, bottomView1, bottomView2,
                    cloundRv, cloundTitleTv, errorIcon, frameGalleryLayout, freeRegisterImg,
                    freeRegisterLayout, gcViewpagerProgressLayout, goldImg, goldLayout, goldeNumTv,
                    goodclassErrorIcon, goodclassLayout, goodclassRv, goodclassTitleTv,
                    locationTv, myStudySeatview, myStudyTv, pointsPagerTv, searchImv,
                    temperatureTv, unloginTv, userHeadImg, userNameTv, viewpagerProgressLayout,
                    visitorCallphone, visitorListen, visitorLogin, visitorStudyLayout,
                    weatherLayout, wheaterMsgTv);
        }
        // The NullPointerException carries the name of the first view not found; missingId is
        // assigned before each break, so concat always gets a non-null argument.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
