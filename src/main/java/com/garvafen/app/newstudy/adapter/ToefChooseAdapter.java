/*
 * Shows the options of a TOEF choice question and grades a tap in place. A tap plays a correct or
 * error sound and locks the list. When that sound ends, the ToefSubjectPopup voice is played, and
 * its completion is handled by SoundCompletionListener. That listener unlocks the list, resets the
 * selection and may close the popup. answerCount, selectedPosition, answerState and answerLocked
 * are shared with the listener through package access. bindView reads them to choose the icon,
 * color, animation and dimming for every row.
 */
package com.garvafen.app.newstudy.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.ToefChooseItemBean;
import com.garvafen.app.binding.ToefChooseItemLayoutBinding;
import com.garvafen.app.binding.ToefSubjectWindowLayoutBinding;
import com.garvafen.app.callback.ClickListener;
import com.garvafen.app.newstudy.ToefSubjectPopup;
import com.garvafen.app.adapter.BaseBindingAdapter;
import com.garvafen.basemoudle.interfacer.AnimationEndListener;
import com.garvafen.basemoudle.utils.AnimationHelper;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.SoundPlayer;
import com.garvafen.basemoudle.widget.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class ToefChooseAdapter extends BaseBindingAdapter<ToefChooseItemLayoutBinding, ToefChooseItemBean> {
    private final List<ConstraintLayout> itemLayouts = new ArrayList<>();
    private ToefSubjectWindowLayoutBinding headerBinding;
    /**
     * Attempts made for this question; taps stop counting once it reaches 2, and
     * SoundCompletionListener closes the popup at 2.
     */
    int answerCount = 0;
    /**
     * Index of the option just answered, or -1 when none; SoundCompletionListener resets it to -1.
     */
    public int selectedPosition = -1;
    private int answerState = 1;  // 1 not answered, 2 answered, 3 wrong-answer shake finished
    /**
     * True from a tap until the feedback chain completes; it blocks further taps in between.
     */
    boolean answerLocked = false;

    public ToefChooseAdapter(Context context) {
        super(context, R.layout.toef_choose_item_layout);

    }


    @Override
    public void bindView(final BaseBindingAdapter<ToefChooseItemLayoutBinding, ToefChooseItemBean>.BindingViewHolder holder, final int position) {
        // Defaults are restored first because row views are recycled.
        holder.binding.imageRight.setVisibility(View.GONE);
        holder.binding.setItem(getDataList().get(position));
        holder.binding.textLabel.setTextColor(Color.parseColor("#333333"));
        holder.binding.textLabel.setText(getDataList().get(position).itemContent);

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) holder.binding.textLabel.getLayoutParams();
        lp.setMargins(NetworkUtils.dp2px(context, 12), 0, NetworkUtils.dp2px(context, 12), 0);
        holder.binding.textLabel.setLayoutParams(lp);

        final ConstraintLayout containerLayout = holder.binding.containerLayout;
        // Until the first answer, every row shows the plain unanswered look.
        if (answerCount > 0) {
            if (selectedPosition == position) {
                if (getDataList().get(position).isRight) {
                    holder.binding.imageRight.setVisibility(View.VISIBLE);
                    holder.binding.textLabel.setTextColor(Color.parseColor("#6BC00D"));
                    holder.binding.imageRight.setImageResource(R.drawable.toef_choose_correct);
                    holder.binding.imageLeft.setVisibility(View.VISIBLE);
                    AnimationHelper.getInstance().startScaleAlpha(holder.binding.imageLeft, false, false, 1.0f, 1.15f, true, false, 450L, new AnimationEndListener() {
                        @Override
                        public void onAnimationEnd() {
                            holder.binding.imageLeft.setVisibility(View.GONE);
                        }
                    });
                    AnimationHelper.getInstance().startScaleAlpha(containerLayout, false, true, 1.0f, 1.2f, false, false, 450L, null);

                } else {
                    holder.binding.imageRight.setVisibility(View.VISIBLE);
                    holder.binding.textLabel.setTextColor(Color.parseColor("#FF7372"));
                    holder.binding.imageRight.setImageResource(R.drawable.toef_choose_error);
                    // Shakes only while the state is 2; the end callback moves it to 3, so later
                    // rebinds do not shake again.
                    if (answerState == 2) {
                        AnimationHelper.getInstance().startShake((Activity) context, containerLayout, new AnimationEndListener() {
                            @Override
                            public void onAnimationEnd() {
                                LogUtils.debug("testsimple", "222");
                                answerState = 3;
                            }
                        });
                    }
                }
                holder.binding.textLabel.setTextColor(Color.parseColor("#333333"));
            }
            LogUtils.debug("testalp", selectedPosition + "234__" + answerState);
            // While an answer is shown, the other options are dimmed to 55% opacity.
            if (selectedPosition != position && answerState == 2) {
                holder.binding.containerLayout.setAlpha(0.55f);
            } else {
                holder.binding.containerLayout.setAlpha(1.0f);
            }

        } else {
            holder.binding.imageRight.setVisibility(View.GONE);
            holder.binding.textLabel.setTextColor(Color.parseColor("#333333"));
        }
        holder.binding.setHandler(new ClickListener<ToefChooseItemBean>() {
            @Override
            public void onClick(final ToefChooseItemBean data) {
                // Runs on every tap, including taps that the guard below then ignores.
                ServerApi.saveUploadTokens("0", "0", data.getItemContent());
                // Ignores a tap on the option already chosen, after two attempts, or while
                // feedback is still playing.
                if (selectedPosition == position || answerCount >= 2 || answerLocked) {
                    return;
                }
                answerCount += 1;
                int code = 0;
                selectedPosition = position;
                getDataList().get(position).setRight(data.isRight);
                if (ToefSubjectPopup.getInstance().popupWindow != null) {
                    ToefSubjectPopup.getInstance().subjectBinding.topLayout.setClickable(false);
                }
                if (data.isRight) {
                    SoundPlayer.getInstance().play((Activity) context, "correct.mp3");
                    code = 3;
                    holder.binding.imageRight.setImageResource(R.drawable.toef_choose_correct);
                    answerState = 2;
                } else {
                    SoundPlayer.getInstance().play((Activity) context, "error.mp3");
                    LogUtils.debug("testsimple", "111");
                    answerState = 2;
                    holder.binding.imageRight.setImageResource(R.drawable.toef_choose_error);
                    // After a wrong pick, the correct options are refreshed so they rebind.
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i).isRight) {
                            notifyItemChanged(i);
                        }
                    }
                }
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) holder.binding.textLabel.getLayoutParams();
                lp.setMargins(NetworkUtils.dp2px(context, 19), 0, NetworkUtils.dp2px(context, 21), 0);
                holder.binding.textLabel.setLayoutParams(lp);
                // The lock is set before the sound listener is attached and stays until
                // SoundCompletionListener clears it.
                answerLocked = true;
                final int finalCode = code;
                // Chains the feedback: when the correct or error sound ends, the popup voice plays
                // with code 3 for right and 0 for wrong, and its completion runs
                // SoundCompletionListener.
                SoundPlayer.getInstance().setCompletionListener(player -> {
                    if (ToefSubjectPopup.getInstance().popupWindow != null) {
                        ToefSubjectPopup.getInstance().playVoice(finalCode, new SoundCompletionListener(ToefChooseAdapter.this, data), "");
                    }
                });

                // Rebinds every row so the selected, dimmed and shaking states follow the new
                // counters.
                notifyDataSetChanged();
            }
        });
    }


}
