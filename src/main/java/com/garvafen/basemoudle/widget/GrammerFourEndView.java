/*
 * Shows four image slots from an inflated data-binding layout, each displaying either a shared
 * "right" icon or its own numbered icon. setShow fills the first answerNumber slots with the right
 * icon and the rest with their numbered icons. applyResults sets each slot on its own from a JSON
 * object keyed "1" to "4", then enlarges the slot named by the question count. Every constructor
 * inflates the binding, so the binding field is set before either method can be called.
 */
package com.garvafen.basemoudle.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

import com.garvafen.basemoudle.utils.LogUtils;
import com.example.basemoudle.R;
import com.example.basemoudle.binding.FourEndViewBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class GrammerFourEndView extends FrameLayout {
    private FourEndViewBinding binding;
    public GrammerFourEndView(@NonNull Context context) {
        super(context);
        inflateBinding(context);
    }
    public void inflateBinding(Context context) {
        // The inflated layout is added as a child of this view, and the binding gives access to
        // its four image views.
        binding = (FourEndViewBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.grammer_four_end_view, GrammerFourEndView.this, true);
    }

    /**
     * With answerNumber 3, slots one to three show the right icon and slot four shows its numbered
     * icon. Values outside 1 to 4 change nothing. Slot one's numbered icon never appears here
     * because every handled value covers that slot.
     */
    public void setShow(int answerNumber){
        if(answerNumber==1){
            binding.oneShowView.setImageResource(R.drawable.grammer_four_right_icon);
            binding.twoShowView.setImageResource(R.drawable.grammer_four_two_icon);
            binding.threeShowView.setImageResource(R.drawable.grammer_four_three_icon);
            binding.fourShowView.setImageResource(R.drawable.grammer_four_four_icon);
        }else if(answerNumber==2){
            binding.oneShowView.setImageResource(R.drawable.grammer_four_right_icon);
            binding.twoShowView.setImageResource(R.drawable.grammer_four_right_icon);
            binding.threeShowView.setImageResource(R.drawable.grammer_four_three_icon);
            binding.fourShowView.setImageResource(R.drawable.grammer_four_four_icon);
        }else if(answerNumber==3){
            binding.oneShowView.setImageResource(R.drawable.grammer_four_right_icon);
            binding.twoShowView.setImageResource(R.drawable.grammer_four_right_icon);
            binding.threeShowView.setImageResource(R.drawable.grammer_four_right_icon);
            binding.fourShowView.setImageResource(R.drawable.grammer_four_four_icon);
        }else if(answerNumber==4){
            binding.oneShowView.setImageResource(R.drawable.grammer_four_right_icon);
            binding.twoShowView.setImageResource(R.drawable.grammer_four_right_icon);
            binding.threeShowView.setImageResource(R.drawable.grammer_four_right_icon);
            binding.fourShowView.setImageResource(R.drawable.grammer_four_right_icon);
        }
    }

    public void applyResults(JSONObject results,int totleQuestionNumber){
        LogUtils.log("testcategroy",totleQuestionNumber+"__"+results.toString());
        // All four values are read before any image changes. A missing or non-numeric key
        // therefore throws JSONException at a read, leaves every slot as it was, and is only
        // printed.
        try {
            int oneNumber = results.getInt("1");
            int twoNumber = results.getInt("2");
            int threeNumber = results.getInt("3");
            int fourNumber = results.getInt("4");
                // A value of exactly 1 selects the right icon; any other number, such as 0 or 2,
                // shows the slot's numbered icon.
                if(oneNumber==1){
                    binding.oneShowView.setImageResource(R.drawable.grammer_four_right_icon);
                }else {
                    binding.oneShowView.setImageResource(R.drawable.grammer_four_one_icon);
                }

            if(twoNumber==1){
                binding.twoShowView.setImageResource(R.drawable.grammer_four_right_icon);
            }else{
                binding.twoShowView.setImageResource(R.drawable.grammer_four_two_icon);
            }

            if(threeNumber==1){
                binding.threeShowView.setImageResource(R.drawable.grammer_four_right_icon);
            }else {
                binding.threeShowView.setImageResource(R.drawable.grammer_four_three_icon);
            }

            if(fourNumber==1){
                binding.fourShowView.setImageResource(R.drawable.grammer_four_right_icon);
            }else {
                binding.fourShowView.setImageResource(R.drawable.grammer_four_four_icon);
            }
            // Enlarges only the slot at the question count; a count outside 1 to 4 enlarges none,
            // and nothing here shrinks a slot enlarged by an earlier call.
            if(totleQuestionNumber ==1){
                binding.oneShowView.setLayoutParams(expandLayoutParams(binding.oneShowView));
            }else if(totleQuestionNumber ==2){
                binding.twoShowView.setLayoutParams(expandLayoutParams(binding.twoShowView));
            }else if(totleQuestionNumber ==3){
                binding.threeShowView.setLayoutParams(expandLayoutParams(binding.threeShowView));
            }else if(totleQuestionNumber ==4){
                binding.fourShowView.setLayoutParams(expandLayoutParams(binding.fourShowView));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public GrammerFourEndView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateBinding(context);
    }

    public GrammerFourEndView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GrammerFourEndView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateBinding(context);
    }


    /**
     * The new size is the view's current drawn size plus NetworkUtils.dpToPx(5) in each direction,
     * so a second call grows it again. Before the first layout, getWidth and getHeight are 0 and
     * the result is that increment alone. The params are applied here and also returned to the
     * caller.
     */
    private ViewGroup.LayoutParams expandLayoutParams(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = view.getWidth() + NetworkUtils.dpToPx(getContext(), 5);
        layoutParams.height = view.getHeight() + NetworkUtils.dpToPx(getContext(), 5);
        view.setLayoutParams(layoutParams);
        return layoutParams;
    }


}
