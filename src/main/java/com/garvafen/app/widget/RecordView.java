/*
 * Builds a record button from an inflated layout whose four child views are resized from XML
 * attributes. Callers then switch between two states. In recording, startRecord shows the hole
 * image and the countdown, starts the countdown with the stored listener and animates the hole
 * image, and stopRecord hides and resets them. In loading, startChivoxing and stopChivoxing show
 * and hide a rotating image apart from recording. isRecording reads the hole image's visibility,
 * so only the record methods change its answer.
 */
package com.garvafen.app.widget;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.garvafen.app.R;
import com.garvafen.app.binding.RecordBtnViewBinding;
import com.garvafen.app.util.CountDownView;
import com.garvafen.basemoudle.utils.AnimationHelper;
import com.garvafen.basemoudle.widget.NetworkUtils;

public class RecordView extends RelativeLayout {

    /**
     * Holds whichever child's params initSize edited last.
     */
    RelativeLayout.LayoutParams params;
    private CountDownView.CountDownListener listener;
    private AnimatorSet chivoxingAni;
    private final RecordBtnViewBinding binding;

    /**
     * 镂空框
     */
    private int holeSize;
    /**
     * 加载框
     */
    private int loadingSize;
    /**
     * 录音图片
     */
    private int recordSize;
    /**
     * 倒计时View
     */
    private int countDownViewSize;

    /**
     * Each size is a plain integer in dp that defaults to 0 when the attribute is absent. Turning
     * clipping off lets children draw outside this view's bounds.
     */
    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RecordView);
        holeSize = ta.getInt(1, 0);
        loadingSize = ta.getInt(2, 0);
        recordSize = ta.getInt(2, 0);
        countDownViewSize = ta.getInt(0, 0);

        // Inflation attaches the layout to this view, and it must come before initSize because
        // that method reads the bound children.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.record_btn_view, this, true);
        initSize();
    }

    private void initSize() {
        ImageView holeView = binding.imageA;
        ImageView recordView = binding.imageC;
        ImageView loadingView = binding.imageB;
        CountDownView countDownView = binding.countDown;

        // A size of 0 means no attribute was set, so the layout's own size is kept. Otherwise the
        // dp value is converted to pixels and used for both width and height, which makes the
        // child square.
        if (holeSize != 0) {
            params = (LayoutParams) holeView.getLayoutParams();
            params.width = NetworkUtils.dp2px(getContext(), holeSize);
            params.height = NetworkUtils.dp2px(getContext(), holeSize);
            holeView.setLayoutParams(params);
        }

        if (loadingSize != 0) {
            params = (LayoutParams) loadingView.getLayoutParams();
            params.width = NetworkUtils.dp2px(getContext(), loadingSize);
            params.height = NetworkUtils.dp2px(getContext(), loadingSize);
            loadingView.setLayoutParams(params);
        }

        if (recordSize != 0) {
            params = (LayoutParams) recordView.getLayoutParams();
            params.width = NetworkUtils.dp2px(getContext(), recordSize);
            params.height = NetworkUtils.dp2px(getContext(), recordSize);
            recordView.setLayoutParams(params);
        }

        if (countDownViewSize != 0) {
            params = (LayoutParams) countDownView.getLayoutParams();
            params.width = NetworkUtils.dp2px(getContext(), countDownViewSize);
            params.height = NetworkUtils.dp2px(getContext(), countDownViewSize);
            countDownView.setLayoutParams(params);
        }
    }

    /**
     * startRecord makes the hole image visible and stopRecord sets it to GONE. So this returns
     * false before the first startRecord, after any stopRecord, and when the binding or the image
     * is null.
     */
    public boolean isRecording() {
        if (binding != null) {
            ImageView holeImage = binding.imageA;
            if (holeImage != null) {
                return holeImage.getVisibility() == View.VISIBLE;
            }
        }
        return false;
    }

    /**
     * The countdown gets the listener only inside startRecord, so the listener must be set before
     * that call to apply to that run.
     */
    public void setCountDownListener(CountDownView.CountDownListener countDownListener) {
        this.listener = countDownListener;
    }

    public void setRecordImageDrawable(Drawable drawable) {
        binding.imageC.setImageDrawable(drawable);
    }

    public void startChivoxing() {
        // The returned animator is kept so that stopChivoxing can end it.
        chivoxingAni = AnimationHelper.getInstance().startRotateAnimator(binding.imageB);
        binding.imageB.setVisibility(View.VISIBLE);
    }

    /**
     * space becomes the countdown time. When needChange is true, the record icon switches to the
     * pause drawable, and stopRecord with needChange puts the normal icon back.
     */
    public void startRecord(int space, boolean needChange) {
        binding.countDown.setVisibility(View.VISIBLE);
        binding.imageA.setVisibility(View.VISIBLE);
        binding.countDown.setPlusOrMinus(true);
        binding.countDown.setCountdownTime(space);
        binding.countDown.setAddCountDownListener(listener);
        binding.countDown.start();
        AnimationHelper.getInstance().startScaleAlpha(binding.imageA, true, true, 1.0f, 1.3f, false, false, 1500L, null);
        if (needChange)
            binding.imageC.setImageResource(R.drawable.pause_icpn);
    }

    public void stopChivoxing() {
        // The null check lets this run before any startChivoxing call.
        if (chivoxingAni != null) {
            chivoxingAni.end();
        }
        binding.imageB.setVisibility(View.GONE);
    }

    public void stopRecord(boolean needChange) {
        binding.imageA.setVisibility(View.GONE);
        binding.countDown.setVisibility(View.GONE);
        // The countdown is reset as well as hidden, and the next startRecord sets its time again.
        binding.countDown.reset();
        if (needChange)
            binding.imageC.setImageResource(R.drawable.ico_record_tape_nor);
    }
}
