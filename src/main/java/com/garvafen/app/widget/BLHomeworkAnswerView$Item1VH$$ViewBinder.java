/*
 * Attaches an answer-row holder to its layout. bind looks up each of the eight views by id in
 * source and stores it in the matching holder field. unbind sets those same fields back to null,
 * so the holder stops referencing the views.
 */
package com.garvafen.app.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.garvafen.app.R;

public class BLHomeworkAnswerView$Item1VH$$ViewBinder<T extends BLHomeworkAnswerView.Item1VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup goes through findRequiredView, so bind fails with the quoted field name if the
    // layout lacks the id. castView then checks the view against the field's declared type.
    target.etContent = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_publish_homework_content, "field 'etContent'"), R.id.et_publish_homework_content, "field 'etContent'");
    target.rcvPicVideo = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rcv_assign_homework_pic_video, "field 'rcvPicVideo'"), R.id.rcv_assign_homework_pic_video, "field 'rcvPicVideo'");
    target.rcvAudio = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rcv_assign_homework_audio, "field 'rcvAudio'"), R.id.rcv_assign_homework_audio, "field 'rcvAudio'");
    // The two divider fields are plain View, so they need no cast step.
    target.viewBottom = (View) finder.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.viewBottomEt = (View) finder.findRequiredView(source, R.id.view_bottom_et, "field 'viewBottomEt'");
    target.cltSelect = (ConstraintLayout) finder.castView(finder.findRequiredView(source, R.id.clt_select, "field 'cltSelect'"), R.id.clt_select, "field 'cltSelect'");
    target.tvShowTime = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_show_time, "field 'tvShowTime'"), R.id.tv_show_time, "field 'tvShowTime'");
    target.tvMyAnswer = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_my_answer, "field 'tvMyAnswer'"), R.id.tv_my_answer, "field 'tvMyAnswer'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind sets, one for one; a field added to bind needs a matching line
    // here.
    target.etContent = null;
    target.rcvPicVideo = null;
    target.rcvAudio = null;
    target.viewBottom = null;
    target.viewBottomEt = null;
    target.cltSelect = null;
    target.tvShowTime = null;
    target.tvMyAnswer = null;
  }
}
