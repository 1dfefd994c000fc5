/*
 * Fills the view fields of a discussion row holder from its inflated layout and clears them again.
 * bind looks up each required id under the source view and casts it to the field's type. unbind
 * nulls the same ten fields so the holder stops referencing the views.
 */
package com.garvafen.app.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.garvafen.app.R;

public class BLHomeworkDiscussView$Item1VH$$ViewBinder<T extends BLHomeworkDiscussView.Item1VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_stu_homework_name, "field 'tvTeacherName'");
    target.tvTeacherName = finder.castView(view, R.id.tv_stu_homework_name, "field 'tvTeacherName'");
    view = finder.findRequiredView(source, R.id.tv_stu_homework_score, "field 'tvStuHomeworkScore'");
    target.tvStuHomeworkScore = finder.castView(view, R.id.tv_stu_homework_score, "field 'tvStuHomeworkScore'");
    view = finder.findRequiredView(source, R.id.iv_stu_homework_excellent, "field 'ivStuHomeworkExcellect'");
    target.ivStuHomeworkExcellect = finder.castView(view, R.id.iv_stu_homework_excellent, "field 'ivStuHomeworkExcellect'");
    view = finder.findRequiredView(source, R.id.tv_stu_homework_time, "field 'tvHomeworkTime'");
    target.tvHomeworkTime = finder.castView(view, R.id.tv_stu_homework_time, "field 'tvHomeworkTime'");
    view = finder.findRequiredView(source, R.id.et_assignment_details_content, "field 'etDetailsContent'");
    target.etDetailsContent = finder.castView(view, R.id.et_assignment_details_content, "field 'etDetailsContent'");
    // viewTopEt and viewBottom are plain View fields, so they are assigned without a cast.
    view = finder.findRequiredView(source, R.id.view_top_et, "field 'viewTopEt'");
    target.viewTopEt = view;
    view = finder.findRequiredView(source, R.id.rcv_pic_video, "field 'rcvPicVideo'");
    target.rcvPicVideo = finder.castView(view, R.id.rcv_pic_video, "field 'rcvPicVideo'");
    view = finder.findRequiredView(source, R.id.rcv_audio, "field 'rcvAudio'");
    target.rcvAudio = finder.castView(view, R.id.rcv_audio, "field 'rcvAudio'");
    view = finder.findRequiredView(source, R.id.clt_stu_homework_discuss, "field 'cltDiscuss'");
    target.cltDiscuss = finder.castView(view, R.id.clt_stu_homework_discuss, "field 'cltDiscuss'");
    view = finder.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.viewBottom = view;
  }

  /**
   * Must cover exactly the fields that bind sets, so a field added there needs a matching null
   * here.
   */
  @Override
  public void unbind(T target) {
    target.tvTeacherName = null;
    target.tvStuHomeworkScore = null;
    target.ivStuHomeworkExcellect = null;
    target.tvHomeworkTime = null;
    target.etDetailsContent = null;
    target.viewTopEt = null;
    target.rcvPicVideo = null;
    target.rcvAudio = null;
    target.cltDiscuss = null;
    target.viewBottom = null;
  }
}
