/*
 * Binds the grade screen's eighteen views from the inflated layout into the activity's fields, and
 * clears them again. bind runs a find-then-cast pair for each view id. unbind nulls exactly the
 * same fields, so the two lists must stay in step whenever a view is added or removed.
 */
package com.garvafen.app.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.GradeBarView;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * The type parameter lets this binder serve GradeActivity or a subclass of it. The fields it
 * writes have package access, so this class has to stay in the activity's package.
 */
public class GradeActivity$$ViewBinder<T extends com.garvafen.app.view.activity.GradeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each id in source and assigns the result to the matching field. Every lookup is
   * required: if the inflated layout lacks one of these ids, ButterKnife throws an exception whose
   * message uses the quoted description. All of these ids must therefore exist in the layout the
   * activity inflates.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The reused local only carries each found view into the cast. castView infers its target type
    // from the field being assigned, a FrameLayout here.
    view = finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
    target.framelayout = finder.castView(view, R.id.framelayout, "field 'framelayout'");
    view = finder.findRequiredView(source, R.id.title_bg_img, "field 'titleBgImg'");
    target.titleBgImg = finder.castView(view, R.id.title_bg_img, "field 'titleBgImg'");
    view = finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    target.toolbarLeftImg = finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    target.toolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    view = finder.findRequiredView(source, R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'");
    target.toolbarRefreshImg = finder.castView(view, R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'");
    view = finder.findRequiredView(source, R.id.garvafen_mall_img, "field 'garvafenMallImg'");
    target.garvafenMallImg = finder.castView(view, R.id.garvafen_mall_img, "field 'garvafenMallImg'");
    view = finder.findRequiredView(source, R.id.my_heart_rlayout, "field 'myHeartRlayout'");
    target.myHeartRlayout = finder.castView(view, R.id.my_heart_rlayout, "field 'myHeartRlayout'");
    view = finder.findRequiredView(source, R.id.mypage_gradebar_rlayout, "field 'mypageGradebarRlayout'");
    target.mypageGradebarRlayout = finder.castView(view, R.id.mypage_gradebar_rlayout, "field 'mypageGradebarRlayout'");
    // The id and the field name differ here: mypage_gradebar fills gradebar. The description
    // quotes the field name so that an error points at the field, not the id.
    view = finder.findRequiredView(source, R.id.mypage_gradebar, "field 'gradebar'");
    target.gradebar = finder.castView(view, R.id.mypage_gradebar, "field 'gradebar'");
    view = finder.findRequiredView(source, R.id.my_gradelevel_tv, "field 'myGradelevelTv'");
    target.myGradelevelTv = finder.castView(view, R.id.my_gradelevel_tv, "field 'myGradelevelTv'");
    view = finder.findRequiredView(source, R.id.my_linearlayout, "field 'myLinearlayout'");
    target.myLinearlayout = finder.castView(view, R.id.my_linearlayout, "field 'myLinearlayout'");
    view = finder.findRequiredView(source, R.id.my_grade_title_tv, "field 'myGradeTitleTv'");
    target.myGradeTitleTv = finder.castView(view, R.id.my_grade_title_tv, "field 'myGradeTitleTv'");
    view = finder.findRequiredView(source, R.id.my_grade_exp_tv, "field 'myGradeExpTv'");
    target.myGradeExpTv = finder.castView(view, R.id.my_grade_exp_tv, "field 'myGradeExpTv'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
    // The same mismatch appears here: id recyclerview fills mRecyclerView, and error_layout below
    // fills mErrorLayout.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the activity holds no view references
   * once unbound. A field set in bind but left out here would keep its view referenced.
   */
  @Override
  public void unbind(T target) {
    target.framelayout = null;
    target.titleBgImg = null;
    target.toolbarLeftImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightImg = null;
    target.toolbarRightTv = null;
    target.toolbarRefreshImg = null;
    target.garvafenMallImg = null;
    target.myHeartRlayout = null;
    target.mypageGradebarRlayout = null;
    target.gradebar = null;
    target.myGradelevelTv = null;
    target.myLinearlayout = null;
    target.myGradeTitleTv = null;
    target.myGradeExpTv = null;
    target.contentTv = null;
    target.mRecyclerView = null;
    target.mErrorLayout = null;
  }
}
