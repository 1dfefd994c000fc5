/*
 * Binds the question holder's views. bind looks up each view id in source and assigns it to the
 * matching field of the holder, and unbind clears those fields again. Item1VH's constructor
 * triggers the binding through ButterKnife.bind.
 */
package com.garvafen.app.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.garvafen.app.R;

/**
 * The generic bound lets this one binder serve Item1VH or any subclass of it.
 */
public class BLHomeworkQuestionView$Item1VH$$ViewBinder<T extends BLHomeworkQuestionView.Item1VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description if the id is absent from the
    // inflated layout. castView then converts the view to the field's declared type, such as a
    // text view or a RecyclerView.
    target.tvDetailsTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_assignment_details_title, "field 'tvDetailsTitle'"), R.id.tv_assignment_details_title, "field 'tvDetailsTitle'");
    target.tvDetailsPublishTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_assignment_details_publish_time, "field 'tvDetailsPublishTime'"), R.id.tv_assignment_details_publish_time, "field 'tvDetailsPublishTime'");
    target.tvDetailsEndTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_assignment_details_end_time, "field 'tvDetailsEndTime'"), R.id.tv_assignment_details_end_time, "field 'tvDetailsEndTime'");
    target.etDetailsContent = finder.castView((View) finder.findRequiredView(source, R.id.et_assignment_details_content, "field 'etDetailsContent'"), R.id.et_assignment_details_content, "field 'etDetailsContent'");
    target.rcvPicVideo = finder.castView((View) finder.findRequiredView(source, R.id.rcv_pic_video, "field 'rcvPicVideo'"), R.id.rcv_pic_video, "field 'rcvPicVideo'");
    target.rcvAudio = finder.castView((View) finder.findRequiredView(source, R.id.rcv_audio, "field 'rcvAudio'"), R.id.rcv_audio, "field 'rcvAudio'");
    target.cltClose = finder.castView((View) finder.findRequiredView(source, R.id.clt_assignment_details_close, "field 'cltClose'"), R.id.clt_assignment_details_close, "field 'cltClose'");
    target.tvDetailsClose = finder.castView((View) finder.findRequiredView(source, R.id.tv_assignment_details_close, "field 'tvDetailsClose'"), R.id.tv_assignment_details_close, "field 'tvDetailsClose'");
    target.ivDetails = finder.castView((View) finder.findRequiredView(source, R.id.iv_assignment_details, "field 'ivDetails'"), R.id.iv_assignment_details, "field 'ivDetails'");
    // viewTop and viewBottom are declared as plain View, so they need no castView step.
    target.viewTop = (View) finder.findRequiredView(source, R.id.view_top_et, "field 'viewTop'");
    target.viewBottom = (View) finder.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.tvShowUnamendTips = finder.castView((View) finder.findRequiredView(source, R.id.tv_show_unamend_tips, "field 'tvShowUnamendTips'"), R.id.tv_show_unamend_tips, "field 'tvShowUnamendTips'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each field lets the holder drop its references to the inflated views once unbound.
    target.tvDetailsTitle = null;
    target.tvDetailsPublishTime = null;
    target.tvDetailsEndTime = null;
    target.etDetailsContent = null;
    target.rcvPicVideo = null;
    target.rcvAudio = null;
    target.cltClose = null;
    target.tvDetailsClose = null;
    target.ivDetails = null;
    target.viewTop = null;
    target.viewBottom = null;
    target.tvShowUnamendTips = null;
  }
}
