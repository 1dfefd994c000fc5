/*
 * Shows image answer choices for one question and drives the answer flow. An accepted tap records
 * the pick, plays a correct or error sound, locks further picks and rebinds the list. The listener
 * set on SoundPlayer then starts the feedback video, in ToefSubjectWindow when mode is 1 and
 * otherwise in ToefSubjectPopup. When the video completes, the lock is released and the popup
 * closes after a correct answer or a second attempt. The pick is then cleared for rebinding.
 * bindView reads answerCount, selectedIndex and answerState to show the tick or cross, play the
 * badge or shake animation, and dim other items.
 */
package com.garvafen.app.adapter;

import app.player.CompletionListener;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.garvafen.app.R;
import com.garvafen.app.bean.ToefChooseItemBean;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.binding.ToefChooseImageItemBinding;
import com.garvafen.app.callback.ClickListener;
import com.garvafen.app.newstudy.ToefSubjectPopup;
import com.garvafen.app.widget.ToefSubjectWindow;
import com.garvafen.basemoudle.interfacer.AnimationEndListener;
import com.garvafen.basemoudle.utils.AnimationHelper;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.SoundPlayer;
import app.tracking.ImageLoader;

public class ToefChooseAdapter extends BaseBindingAdapter<ToefChooseImageItemBinding, ToefChooseItemBean> {

    /**
     * Accepted picks so far. Picks are accepted only while this is below 2, and nothing in this
     * class lowers it.
     */
    private int answerCount = 0;
    /**
     * Position of the current pick, or -1 for none. It goes back to -1 after the feedback video so
     * the next bind shows no marks.
     */
    public int selectedIndex = -1;
    /**
     * Every pick sets this to 2, and the shake's end sets 3; nothing in this class sets 1 again.
     */
    private  int answerState = 1; // 1 未作答，2 已作答，3 错误动画已结束
    /**
     * 1 routes feedback through ToefSubjectWindow; any other value routes it through
     * ToefSubjectPopup.
     */
    private int mode = 0;
    /**
     * True from an accepted pick until the feedback video completes; new picks are refused
     * meanwhile.
     */
    private boolean answerLocked = false;


    public ToefChooseAdapter(Context context, int mode) {
        super(context, R.layout.toef_choose_image_item_layout);
        this.mode = mode;
    }

    @Override
    public void bindView(final BaseBindingAdapter<ToefChooseImageItemBinding, ToefChooseItemBean>.BindingViewHolder holder, final int position) {
        // The condition reduces to a non-null context that is not a finishing Activity, so nothing
        // is bound for a closing screen.
        if (context != null && (context == null || !(context instanceof Activity) || !((Activity) context).isFinishing())){
            holder.binding.checkIcon.setVisibility(View.GONE);
            holder.binding.divider.setVisibility(View.GONE);

            if (getDataList() != null && getDataList().size() > position)
                holder.binding.setItem(getDataList().get(position));
            LogUtils.d("testbindview", "imagurl"+dataList.get(position).itemContent);

            // itemContent is used as the image URL, with the same placeholder for loading and for
            // failure.
            ImageLoader.loadDrawableTarget(context,dataList.get(position).itemContent,R.drawable.toef_select_place_holder,R.drawable.toef_select_place_holder,
                    holder.binding.image);
            // Tick, cross and dimming appear only after at least one pick has been accepted.
            if (answerCount > 0 ) {

                if (selectedIndex == position ) {
                    holder.binding.checkIcon.setVisibility(View.VISIBLE);
                    if (getDataList() != null && getDataList().size() > position &&
                            getDataList().get(position).isRight) {
                        holder.binding.checkIcon.setImageResource(R.drawable.toef_choose_correct);
                        holder.binding.badge.setVisibility(View.VISIBLE);
                        // For a correct pick, the badge scales from 1.0 to 1.35 over 450 ms and
                        // hides when that ends, while the container scales to 1.2 over the same
                        // time.
                        AnimationHelper.getInstance().startScaleAlpha(holder.binding.badge, false, false, 1.0f, 1.35f, true, false, 450, new AnimationEndListener() {
                            @Override
                            public void onAnimationEnd() {
                                holder.binding.badge.setVisibility(View.GONE);
                            }
                        });
                        AnimationHelper.getInstance().startScaleAlpha(holder.binding.container, false, true, 1.0f, 1.2f, false, false, 450, null);
                    } else {
                        holder.binding.checkIcon.setImageResource(R.drawable.toef_choose_error);
                        // The shake runs only while answerState is 2. Its end sets 3, so later
                        // rebinds of the wrong item do not shake again.
                        if (answerState == 2) {
                            AnimationHelper.getInstance().startShake((Activity) context, holder.binding.container, new AnimationEndListener() {
                                @Override
                                public void onAnimationEnd() {
                                    answerState = 3;
                                }
                            });
                        }
                    }
                } else {
                    holder.binding.checkIcon.setVisibility(View.GONE);
                }
                // While the state is 2, every item but the pick is dimmed to half opacity. Once
                // the shake ends (state 3), all items return to full opacity.
                if (selectedIndex != position && answerState == 2) {
                    holder.binding.container.setAlpha(0.5f);
                } else {
                    holder.binding.container.setAlpha(1.0f);
                }

            } else {
                holder.binding.checkIcon.setVisibility(View.GONE);
            }
            holder.binding.setPresenter(new ClickListener<ToefChooseItemBean>() {
                @Override
                public void onClick(ToefChooseItemBean bean) {
                    // Every tap sends the item content through ServerApi, before checking whether
                    // the pick is accepted.
                    ServerApi.saveUploadTokens("0","0",bean.getItemContent());
                    // Tapping the already selected item does nothing.
                    if (selectedIndex != position) {
                        if (answerCount < 2 && !answerLocked) {
                            answerCount++;
                            selectedIndex = position;
                            int stateCode = 0;

                            if (getDataList() != null && getDataList().size() > position)
                                getDataList().get(position).setRight(bean.isRight);
                            // The popup's top layout is made unclickable during feedback and made
                            // clickable again in onCompletion.
                            if (mode == 1) {
                                if (ToefSubjectWindow.getPopInstance().window != null)
                                    ToefSubjectWindow.getPopInstance().dataBinding.topLayout.setClickable(false);
                            } else if (ToefSubjectPopup.getInstance().popupWindow != null)
                                ToefSubjectPopup.getInstance().subjectBinding.topLayout.setClickable(false);
                            if (bean.isRight) {

                                SoundPlayer.getInstance().playSound((Activity) context, "correct.mp3");
                                // stateCode is 3 for a correct pick and stays 0 for a wrong one.
                                // It is passed on to the popup's feedback call.
                                stateCode = 3;
                                answerState = 2;
                            } else {
                                SoundPlayer.getInstance().playSound((Activity) context, "error.mp3");
                                // For a wrong pick, every correct item is rebound as well.
                                for (int i = 0; i < dataList.size(); i++) {
                                    if (dataList.get(i).isRight) {
                                        notifyItemChanged(i);
                                    }
                                }
                                answerState = 2;
                            }
                            answerLocked = true;
                            // Copied into a local that the lambda below can capture.
                            int finalCode = stateCode;
                            LogUtils.d("teststartoef", stateCode + "");
                            SoundPlayer.getInstance().setListener(player -> {
                                    if (mode == 1) {
                                        if (ToefSubjectWindow.getPopInstance().window != null) {
                                            ToefSubjectWindow.getPopInstance().bottomVideoLogic(finalCode, new CompletionListener() {
                                                @Override
                                                public void onCompletion() {
                                                    // The lock is released before the null check, so
                                                    // picks reopen even if the window has already been
                                                    // dismissed.
                                                    answerLocked = false;
                                                    if (ToefSubjectWindow.getPopInstance().window != null) {
                                                        ToefSubjectWindow.getPopInstance().dataBinding.videoShowView.stopPlayBack();
                                                        ToefSubjectWindow.getPopInstance().dataBinding.videoShowView.getCoverView().setVisibility(View.VISIBLE);
                                                        ToefSubjectWindow.getPopInstance().dataBinding.topLayout.setClickable(true);
                                                        // Closes after a correct answer or the second
                                                        // attempt. A first wrong pick (answerCount 1) keeps
                                                        // the window open for one more try.
                                                        if (bean.isRight || answerCount >= 2) {
                                                            ToefSubjectWindow.getPopInstance().window.dismiss();
                                                        }
                                                        SoundPlayer.getInstance().setListener(null);
                                                        SoundPlayer.getInstance().stop();
                                                        // Clearing the pick and then rebinding removes the
                                                        // marks. The video view is hidden 500 ms later
                                                        // through a Handler on the current thread's Looper.
                                                        selectedIndex = -1;
                                                        notifyDataSetChanged();
                                                        new Handler()
                                                                .postDelayed(() -> ToefSubjectWindow.getPopInstance().dataBinding.videoShowView.setVisibility(View.GONE),500);
                                                    }
                                                }
                                            }, "");
                                        }
                                    } else {
                                        // Same sequence as above, through
                                        // ToefSubjectPopup.playVoice.
                                        if (ToefSubjectPopup.getInstance().popupWindow != null) {
                                            ToefSubjectPopup.getInstance().playVoice(finalCode, new CompletionListener() {
                                                @Override
                                                public void onCompletion() {
                                                    answerLocked = false;
                                                    if (ToefSubjectPopup.getInstance().popupWindow != null) {
                                                        ToefSubjectPopup.getInstance().subjectBinding.videoShowView.stopPlayBack();
                                                        ToefSubjectPopup.getInstance().subjectBinding.videoShowView.getCoverView().setVisibility(View.VISIBLE);
                                                        ToefSubjectPopup.getInstance().subjectBinding.topLayout.setClickable(true);
                                                        if (bean.isRight || answerCount >= 2) {
                                                            ToefSubjectPopup.getInstance().popupWindow.dismiss();
                                                        }
                                                        SoundPlayer.getInstance().setListener(null);
                                                        SoundPlayer.getInstance().stop();
                                                        selectedIndex = -1;
                                                        notifyDataSetChanged();
                                                        new Handler()
                                                                .postDelayed(() -> ToefSubjectPopup.getInstance().subjectBinding.videoShowView.setVisibility(View.GONE),500);
                                                    }
                                                }
                                            }, "");

                                        }
                                    }
                            });
                            // Rebinding at once shows the pick's tick or cross and the dimming of
                            // the other items.
                            notifyDataSetChanged();
                        }
                    }
                }
            });
        }

    }
}
