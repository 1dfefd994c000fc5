/*
 * Draws a mask and centred text over the normal image, choosing one state in this order: upload
 * failed, custom tip, progress under 100, otherwise nothing extra. The setters only store state
 * and call postInvalidate, so they can be called from a non-UI thread.
 */
package com.garvafen.basemoudle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 上传中的图片：未完成的部分（从上往下 100-progress）盖一层半透明遮罩，中间显示进度或提示文字。
 * setUploadFail(true) 时整张盖上遮罩并显示"上传失败"；setCustomUploadTip(true) 时整张盖上遮罩并显示 setProgressTip 的文字。
 */
public class ProcessImageView extends AppCompatImageView {

    private static final String FAIL_TIP = "上传失败";

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int progress = 100;
    private boolean uploadFail;
    private boolean customUploadTip;
    private String progressTip;

    public ProcessImageView(Context context) {
        super(context);
        init();
    }

    public ProcessImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProcessImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        maskPaint.setColor(0x99000000);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 12sp is converted with scaledDensity, so the text follows the user's font scale.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** 0-100；100 表示完成，不再显示遮罩 */
    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    public void setUploadFail(boolean uploadFail) {
        this.uploadFail = uploadFail;
        if (uploadFail) {
            // Failing clears the custom-tip flag, so turning failure off later falls back to
            // progress display rather than the tip.
            customUploadTip = false;
        }
        postInvalidate();
    }

    public boolean getUploadFail() {
        return uploadFail;
    }

    public void setCustomUploadTip(boolean customUploadTip) {
        this.customUploadTip = customUploadTip;
        postInvalidate();
    }

    public void setProgressTip(String progressTip) {
        this.progressTip = progressTip;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        String text;
        if (uploadFail) {
            canvas.drawRect(0, 0, w, h, maskPaint);
            text = FAIL_TIP;
        } else if (customUploadTip) {
            canvas.drawRect(0, 0, w, h, maskPaint);
            text = progressTip;
        } else if (progress < 100) {
            // Negative progress is treated as 0, giving a full mask.
            int p = Math.max(0, progress);
            // The mask covers the top for the unfinished fraction; with a height of 200 and
            // progress 30, it covers 0 to 140.
            canvas.drawRect(0, 0, w, h * (100 - p) / 100f, maskPaint);
            // A progressTip, when set, replaces the percentage even in progress mode.
            text = progressTip != null ? progressTip : p + "%";
        } else {
            return;
        }
        if (text != null) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // drawText takes a baseline, so subtracting half of ascent plus descent centres the
            // glyphs on h/2.
            canvas.drawText(text, w / 2f, h / 2f - (fm.ascent + fm.descent) / 2f, textPaint);
        }
    }
}
