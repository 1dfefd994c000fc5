/*
 * Renders the options of a choice question and handles the single answer a user may give. An
 * accepted tap records the selection, plays a correct or error sound, locks further answers and
 * rebinds every row. bindView then reads answerCount, selectedIndex and answerState to mark the
 * chosen row green with a pulse or red with a shake, and to dim the other rows. When the sound
 * finishes, control passes to the ToefSubjectWindow popup through bottomVideoLogic, with 3 for a
 * right answer and 0 for a wrong one.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.ToefChooseItemBean;
import com.garvafen.app.binding.ToefChooseItemLayoutBinding;
import com.garvafen.app.binding.ToefSubjectWindowLayoutBinding;
import com.garvafen.app.callback.ClickListener;
import com.garvafen.app.widget.ToefSubjectWindow;
import com.garvafen.basemoudle.interfacer.AnimationEndListener;
import com.garvafen.basemoudle.utils.AnimationHelper;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.SoundPlayer;
import com.garvafen.basemoudle.widget.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 托福选择题选项
 */
public class ToefChooseAdapter2 extends BaseBindingAdapter<ToefChooseItemLayoutBinding, ToefChooseItemBean>{
    /**
     * Number of accepted taps; any value above 0 switches bindView into showing the result.
     */
    int answerCount=0;

    public  int selectedIndex =-1;//选中的item

    /**
     * Set after the first accepted tap, so once it is set no further tap is accepted.
     */
    boolean answerLocked = false;
    private int answerState = 1;//回答状态：1 没有回答，2 已回答，3 答错动画结束
    private ToefSubjectWindowLayoutBinding itemBinder;
    private final List<ConstraintLayout> layoutList = new ArrayList<>();
    public ToefChooseAdapter2(Context context) {
        super(context,R.layout.toef_choose_item_layout);

    }

    @Override
    public void bindView(final BaseBindingAdapter<ToefChooseItemLayoutBinding, ToefChooseItemBean>.BindingViewHolder holder, final int position) {
        // Every bind starts from the unanswered look: right icon hidden, grey text and 12dp side
        // margins, before any result styling is applied.
        holder.binding.imageRight.setVisibility(View.GONE);

        holder.binding.setItem(getDataList().get(position));
        holder.binding.textLabel.setTextColor(Color.parseColor("#333333"));
        holder.binding.textLabel.setText(getDataList().get(position).itemContent);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)holder.binding.textLabel.getLayoutParams();
        layoutParams.setMargins(NetworkUtils.dpToPx(context,12f),0,NetworkUtils.dpToPx(context,12f),0);
        holder.binding.textLabel.setLayoutParams(layoutParams);
        ConstraintLayout constraintLayout = holder.binding.containerLayout;

        if (answerCount > 0) {
            // Only the selected row gets a result icon. A right answer shows the correct icon and
            // green text, pulses imageLeft from 1.0 to 1.15 over 450 ms before hiding it, and
            // scales the whole row to 1.2.
            if (selectedIndex == position) {
                if (getDataList().get(position).isRight) {
                    holder.binding.imageRight.setVisibility(View.VISIBLE);
                    holder.binding.textLabel.setTextColor(Color.parseColor("#6BC00D"));
                    holder.binding.imageRight.setImageResource(R.drawable.toef_choose_correct);

                    holder.binding.imageLeft.setVisibility(View.VISIBLE);
                    AnimationHelper.getInstance().startScaleAlpha(holder.binding.imageLeft,false,false,1.0f,1.15f,true,false,450L, new AnimationEndListener() {
                        @Override
                        public void onAnimationEnd() {
                            holder.binding.imageLeft.setVisibility(View.GONE);

                        }
                    });

                    AnimationHelper.getInstance().startScaleAlpha(constraintLayout,false,true,1.0f,1.20f,false,false,450L,null);

                } else {
                    // A wrong answer shows the error icon and red text. The shake plays only while
                    // answerState is 2, and its end moves answerState to 3, so a later rebind does
                    // not shake again.
                    holder.binding.imageRight.setVisibility(View.VISIBLE);
                    holder.binding.textLabel.setTextColor(Color.parseColor("#FF7372"));
                    holder.binding.imageRight.setImageResource(R.drawable.toef_choose_error);
                    if(answerState==2) {
                        AnimationHelper.getInstance().startShake((Activity) context, constraintLayout, new AnimationEndListener() {
                            @Override
                            public void onAnimationEnd() {
                                LogUtils.log("testsimple","222");
                                answerState = 3;
                            }
                        });
                    }

                }
                holder.binding.textLabel.setTextColor(Color.parseColor("#333333"));

            }
            LogUtils.log("testalp",selectedIndex+"234__"+answerState);
            // While answerState is 2, every other row is dimmed to 0.55 alpha; after the
            // wrong-answer shake sets state 3, rebinds restore full opacity.
            if(selectedIndex!=position && answerState==2){
                holder.binding.containerLayout.setAlpha(0.55f);
            }else {
                holder.binding.containerLayout.setAlpha(1f);
            }

        } else {
            holder.binding.imageRight.setVisibility(View.GONE);
            holder.binding.textLabel.setTextColor(Color.parseColor("#333333"));
        }

        holder.binding.setHandler(
                new ClickListener<ToefChooseItemBean>() {
                    @Override
                    public void onClick(final ToefChooseItemBean bean) {
                        // Every tap, accepted or not, calls ServerApi.saveUploadTokens with the
                        // option text.
                        ServerApi.saveUploadTokens("0","0",bean.getItemContent());

                        // A tap counts only on a different row, with fewer than two accepted taps
                        // and no lock.
                        if (selectedIndex != position && answerCount<2 && !answerLocked) {
                            answerCount = answerCount + 1;
                            selectedIndex = position;
                            getDataList().get(position).setRight(bean.isRight);
                            // The popup's top layout stops taking clicks once an answer is chosen,
                            // if the popup window exists.
                            if (ToefSubjectWindow.getPopInstance().window != null) {
                                ToefSubjectWindow.getPopInstance().dataBinding.topLayout.setClickable(false);
                            }
                            int soundId;
                            if (bean.isRight) {
                                SoundPlayer.getInstance().playSound((Activity) context, "correct.mp3");
                                holder.binding.imageRight.setImageResource(R.drawable.toef_choose_correct);
                                soundId = 3;
                                answerState = 2;
                            } else {
                                SoundPlayer.getInstance().playSound((Activity) context, "error.mp3");
                                LogUtils.log("testsimple", "111");
                                answerState = 2;
                                holder.binding.imageRight.setImageResource(R.drawable.toef_choose_error);

                                // On a wrong answer, every row marked right is also queued for a
                                // rebind; the full notifyDataSetChanged below redraws all rows
                                // anyway.
                                for (int k = 0; k < dataList.size(); k++) {
                                    if (dataList.get(k).isRight) {
                                        notifyItemChanged(k);
                                    }
                                }

                                soundId = 0;
                            }

                            // Widens this row's text margins to 19dp and 21dp at once; the next
                            // bind of this row sets them back to 12dp.
                            ViewGroup.MarginLayoutParams layoutParams1 = (ConstraintLayout.LayoutParams)holder.binding.textLabel.getLayoutParams();
                            layoutParams1.setMargins(NetworkUtils.dpToPx(context,19f),0,NetworkUtils.dpToPx(context,21f),0);
                            holder.binding.textLabel.setLayoutParams(layoutParams1);

                            answerLocked = true;
                            // soundId is copied into an effectively final local so the completion
                            // lambda can read it.
                            int tempId = soundId;
                            // Once the sound finishes, and only if the popup still has a window,
                            // bottomVideoLogic receives 3 or 0 together with a
                            // ToefPlaybackListener for this option.
                            SoundPlayer.getInstance().setOnCompletionListener(mp -> {
                                if (ToefSubjectWindow.getPopInstance().window != null) {
                                    ToefSubjectWindow.getPopInstance().bottomVideoLogic(tempId,new ToefPlaybackListener(ToefChooseAdapter2.this,bean),"");
                                }
                            });

                            // Rebinds all rows so bindView applies the result styling now that
                            // answerCount is above 0.
                            notifyDataSetChanged();
                        }
                    }
                }
        );
    }
}
