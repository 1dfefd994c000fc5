/*
 * Fills the ten view fields of a BLHomeworkCorrectView.Item1VH from a view tree and clears them
 * again. bind looks up each id with findRequiredView and casts the found view to the field's
 * declared type. unbind sets every one of those fields back to null. Item1VH's constructor calls
 * ButterKnife.bind, which reaches this binder.
 */
package com.garvafen.app.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.garvafen.app.R;

public class BLHomeworkCorrectView$Item1VH$$ViewBinder<T extends BLHomeworkCorrectView.Item1VH> implements ButterKnife.ViewBinder<T> {
  /**
   * Ids are resolved in the order the fields are declared in Item1VH. The description string
   * passed with each id names the field, so ButterKnife can report which field is missing if a
   * required id is absent. castView converts the found View to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_publish_homework_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_publish_homework_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.rcv_assign_homework_pic_video, "field 'rcvPicVideo'");
    target.rcvPicVideo = finder.castView(view, R.id.rcv_assign_homework_pic_video, "field 'rcvPicVideo'");
    view = finder.findRequiredView(source, R.id.rcv_assign_homework_audio, "field 'rcvAudio'");
    target.rcvAudio = finder.castView(view, R.id.rcv_assign_homework_audio, "field 'rcvAudio'");
    view = finder.findRequiredView(source, R.id.iv_homework_pic, "field 'viewPic'");
    target.viewPic = finder.castView(view, R.id.iv_homework_pic, "field 'viewPic'");
    view = finder.findRequiredView(source, R.id.iv_homework_video, "field 'viewVideo'");
    target.viewVideo = finder.castView(view, R.id.iv_homework_video, "field 'viewVideo'");
    view = finder.findRequiredView(source, R.id.iv_homework_voice, "field 'viewAudio'");
    target.viewAudio = finder.castView(view, R.id.iv_homework_voice, "field 'viewAudio'");
    // viewBottom and viewBottomEt are declared as plain View, so the found view is assigned
    // without castView.
    view = finder.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.viewBottom = view;
    view = finder.findRequiredView(source, R.id.clt_select, "field 'cltSelect'");
    target.cltSelect = finder.castView(view, R.id.clt_select, "field 'cltSelect'");
    view = finder.findRequiredView(source, R.id.tv_my_answer, "field 'tvMyAnswer'");
    target.tvMyAnswer = finder.castView(view, R.id.tv_my_answer, "field 'tvMyAnswer'");
    view = finder.findRequiredView(source, R.id.view_bottom_et, "field 'viewBottomEt'");
    target.viewBottomEt = view;
  }

  /**
   * Nulls each field bound above, so the holder no longer keeps references to the row's views.
   */
  @Override public void unbind(T target) {
    target.etContent = null;
    target.rcvPicVideo = null;
    target.rcvAudio = null;
    target.viewPic = null;
    target.viewVideo = null;
    target.viewAudio = null;
    target.viewBottom = null;
    target.cltSelect = null;
    target.tvMyAnswer = null;
    target.viewBottomEt = null;
  }
}
