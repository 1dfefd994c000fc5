/*
 * Lays out a list of text labels in wrapping rows, draws them, reports taps on a label and
 * measures the total height. onDraw, selectAtPoint and measureContent each repeat the same walk
 * over textData. Each label is placed at the running x. The walk then either moves right by the
 * label's width plus horSpacing or starts a new row, depending on whether the next label would
 * still fit. The label at selectPosition is sized with selectTextSize and the rest with
 * normalTextSize. Any change to the walk must be made in all three methods so drawing, hit testing
 * and height stay in step.
 */
package com.garvafen.commonlib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garvafen.basemoudle.interfacer.PageSelectable;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.BLUnRuleTextBean;
import com.belsaren.commonlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 不规则的网格见tv
 * **/
public class BLCustomUnRuleGridTextView extends View {
    /**
     * Holds the list passed to setTextData by reference. Each label's text comes from getName().
     */
    private List<BLUnRuleTextBean> textData = new ArrayList<>(); // 数据

    private int normalColor; // 正常色

    private int selectColor; // 选中色

    private int normalTextSize; // 正常字号

    private int selectTextSize; // 选中字号


    private int horSpacing; // 水平间距

    private int tbPadding; // 上下间距

    private int marginLR; // 左右边距

    private Paint paint;

    private int contentHeight; // 内容的高度

    /**
     * The width used for wrapping. It is taken from the screen width at construction, not from
     * this view's measured size.
     */
    private int viewWidth;

    private int touchState = -1; //-1:初始状态 0:按下状态 1:松开状态


    private PageSelectable listener;

    private float downX;

    /**
     * Starts at 0, so the first label is drawn selected until another is chosen.
     */
    private int selectPosition;


    public BLCustomUnRuleGridTextView(Context context) {
        this(context, null);
    }

    public BLCustomUnRuleGridTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BLCustomUnRuleGridTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.UmRuleTextView);
        normalColor = array.getColor(R.styleable.UmRuleTextView_unRuleTextNormalColor, Color.parseColor("#666666"));
        selectColor = array.getColor(R.styleable.UmRuleTextView_unRuleTextSelectColor, Color.parseColor("#333333"));
        normalTextSize = array.getDimensionPixelSize(R.styleable.UmRuleTextView_unRuleNormalTextSize, NetworkUtils.dp2px(context, 14.0F));
        selectTextSize = array.getDimensionPixelSize(R.styleable.UmRuleTextView_unRuleSelectTextSize, NetworkUtils.dp2px(context, 14.0F));
        horSpacing = array.getDimensionPixelSize(R.styleable.UmRuleTextView_unRuleHorSpacing, NetworkUtils.dp2px(context, 10.0F));
        tbPadding = array.getDimensionPixelSize(R.styleable.UmRuleTextView_unRuleTBPadding, NetworkUtils.dp2px(context, 5.0F));
        marginLR = array.getDimensionPixelSize(R.styleable.UmRuleTextView_unRuleMarginLR, NetworkUtils.dp2px(context, 15.0F));
        array.recycle();

        //排版可用的宽度
        viewWidth = CommonBaseApplication.realScreenWidth;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);

        //允许执行onDraw
        setWillNotDraw(false);
    }

    public void setListener(PageSelectable listener) {
        this.listener = listener;
    }

    /**
     * Recomputes the height from the current data and selection, so it can be read before the view
     * has been measured.
     */
    public int getViewHeight() {
        this.measureContent();

        return contentHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(normalColor);

        // Text is drawn with this fresh paint, centred horizontally, with its size and colour
        // switched for each label.
        Paint paint2= new Paint();

        paint2.setAntiAlias(true);
        paint2.setTextAlign(Paint.Align.CENTER);

        int tempHeight = 0;
        int tempWidth = 0;

        for (int position = 0; position < textData.size(); ++position) {
            BLUnRuleTextBean bean = textData.get(position);
            int fontWidth = (int) StringUtils2.getTextWidth(bean.getName(), (float) this.normalTextSize);
            int fontHeight = (int) StringUtils2.getTextHeight((float) this.normalTextSize);
            RectF rectF;
            if (selectPosition == position) {
                paint2.setTextSize(selectTextSize);
                paint2 .setColor(selectColor);
                fontWidth = (int) StringUtils2.getTextWidth(bean.getName(), (float) this.selectTextSize);
                fontHeight = (int) StringUtils2.getTextHeight((float) this.selectTextSize);
                // Each label's box is its text width by its text height plus tbPadding, anchored
                // at the running position. Labels start at x = 0, and marginLR only narrows the
                // wrapping width.
                rectF = new RectF((float) tempWidth, (float) tempHeight, tempWidth + (float) fontWidth, tempHeight + (float) fontHeight + (float) tbPadding);
            } else {
                paint2.setTextSize(normalTextSize);
                paint2.setColor(normalColor);
                fontWidth = (int) StringUtils2.getTextWidth(bean.getName(), (float) this.normalTextSize);
                fontHeight = (int) StringUtils2.getTextHeight((float) this.normalTextSize);
                rectF = new RectF((float) tempWidth, (float) tempHeight, tempWidth + (float) fontWidth, tempHeight + (float) fontHeight + (float) tbPadding);
            }

            float baseX = rectF.centerX();
            Paint.FontMetricsInt fontMetrics = paint2.getFontMetricsInt();
            // This baseline centres the font's top-to-bottom extent in the box. For a box from 0
            // to 50 with font top -40 and bottom 10, baseY = (50 + 0 - 10 + 40) / 2 = 40, which
            // puts the glyph extent at 0 to 50.
            float baseY = (rectF.bottom + rectF.top - (float) fontMetrics.bottom - (float) fontMetrics.top) / 2.0F;
            canvas.drawText(bean.getName(), baseX, baseY, paint2);
            int nextFontWidth = 0;
            // Looks ahead to the next label's width, using the selected size if that label is
            // selected. After the last label this stays 0.
            if (position + 1 < textData.size()) {
                BLUnRuleTextBean nextbean = textData.get(position + 1);
                if (this.selectPosition == position + 1) {
                    nextFontWidth = (int) StringUtils2.getTextWidth(nextbean.getName(), (float) this.selectTextSize);
                } else {
                    nextFontWidth = (int) StringUtils2.getTextWidth(nextbean.getName(), (float) this.normalTextSize);
                }
            }

            /**
             * 1. tempWidth + fontWidth + horSpacing + nextFontWidth   = 某行的宽度
             *
             */
            if (tempWidth + fontWidth + this.horSpacing + nextFontWidth <= this.viewWidth - this.marginLR * 2) {
                // Moves right while the current and next labels still fit. Otherwise the next
                // label starts a new row, lowered by the current label's height plus tbPadding.
                // For example, with viewWidth 1080 and marginLR 45 the limit is 990. Then x 800,
                // width 100, spacing 30 and next width 90 total 1020, so the next label goes to x
                // = 0 on a new row.
                tempWidth += fontWidth + this.horSpacing;
            } else {
                tempHeight += fontHeight + this.tbPadding;
                tempWidth = 0;
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height must be ready before the AT_MOST branches below use it.
        this.measureContent();
        //1.计算内容宽高
        int contentWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        //2.获取模式，宽高
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);


            //4.处理wrap_content
        if (widthSpecMode == MeasureSpec.AT_MOST && heightSpecMode == MeasureSpec.AT_MOST) {
            // For wrap_content, the width is the offered size minus horizontal padding, and the
            // height is the content height, which leaves padding out. When neither dimension is
            // AT_MOST, the size set by super.onMeasure stands.
            setMeasuredDimension(contentWidth, contentHeight);
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(contentWidth, heightSpecSize);
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSpecSize, contentHeight);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float eventX = event.getX();


        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchState = 0;
                downX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                touchState = 1;
                // A tap is an up event within 10 px horizontally of its down event; vertical
                // movement is not checked. Every event is consumed, because true is returned.
                if (Math.abs(event.getX() - downX) <= 10) {
                    //没有x轴的位移 说明是点击事件
                    selectAtPoint(event.getX(), event.getY());
                }
                downX = 0;
                break;
        }
        return true;
    }

    /**
     * Hit-tests by repeating the layout walk of onDraw. The first label whose box contains the
     * point becomes selected, is redrawn and is passed with its index to the listener, and the
     * search stops there. A point outside every box changes nothing.
     */
    private void selectAtPoint(float x, float y) {
        int tempHeight = 0;
        int tempWidth = 0;

        for (int position = 0; position < textData.size(); ++position) {
            BLUnRuleTextBean bean = textData.get(position);
            int fontWidth = (int) StringUtils2.getTextWidth(bean.getName(), (float) this.normalTextSize);
            int fontHeight;
            if (selectPosition == position) {
                fontWidth = (int) StringUtils2.getTextWidth(bean.getName(), (float) this.selectTextSize);
                fontHeight = (int) StringUtils2.getTextHeight((float) this.selectTextSize);
            } else {
                fontWidth = (int) StringUtils2.getTextWidth(bean.getName(), (float) this.normalTextSize);
                fontHeight = (int) StringUtils2.getTextHeight((float) this.normalTextSize);
            }
            if (x >= tempWidth && x <= tempWidth + fontWidth
                    && y >= tempHeight && y <= (tempHeight + fontHeight + tbPadding)) {
                selectPosition = position;
                invalidate();
                if (listener != null) {
                    listener.dispatch(position, bean);
                }
                return;
            }
            int nextFontWidth = 0;
            if (position + 1 < textData.size()) {
                BLUnRuleTextBean nextQuestionBean = textData.get(position + 1);
                if (selectPosition == position + 1) {
                    nextFontWidth = (int) StringUtils2.getTextWidth(nextQuestionBean.getName(), (float) this.selectTextSize);
                } else {
                    nextFontWidth = (int) StringUtils2.getTextWidth(nextQuestionBean.getName(), (float) this.normalTextSize);
                }
            }
            if (tempWidth + fontWidth + this.horSpacing + nextFontWidth <= viewWidth - marginLR * 2) {
                tempWidth += fontWidth + this.horSpacing;
            } else {

                tempWidth = 0;
                tempHeight += fontHeight + this.tbPadding;

            }
        }
    }

    /**
     * postInvalidate queues a redraw and may be called off the UI thread. The value is not
     * range-checked, so an index outside the list leaves every label unselected.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        this.postInvalidate();
    }

    /**
     * 计算高度
     */
    private void measureContent() {
        int tempHeight = 0;
        int tempWidth = 0;
        int fontHeight = 0;
        int fontWidth = 0;
        for (int position = 0; position < textData.size(); ++position) {
            BLUnRuleTextBean bean = textData.get(position);
            fontWidth = (int) StringUtils2.getTextWidth(bean.getName(), (float) this.normalTextSize);

            if (selectPosition == position) {
                fontWidth = (int) StringUtils2.getTextWidth(bean.getName(), (float) this.selectTextSize);
                fontHeight = (int) StringUtils2.getTextHeight((float) this.selectTextSize);
            } else {
                fontWidth = (int) StringUtils2.getTextWidth(bean.getName(), (float) this.normalTextSize);
                fontHeight = (int) StringUtils2.getTextHeight((float) this.normalTextSize);
            }

            int nextFontWidth = 0;
            if (position + 1 < textData.size()) {
                BLUnRuleTextBean nexBean = textData.get(position + 1);
                if (selectPosition == position + 1) {
                    nextFontWidth = (int) StringUtils2.getTextWidth(nexBean.getName(), (float) this.selectTextSize);
                } else {
                    nextFontWidth = (int) StringUtils2.getTextWidth(nexBean.getName(), (float) this.normalTextSize);
                }
            }
            if (tempWidth + fontWidth + this.horSpacing + nextFontWidth <= viewWidth - marginLR * 2) {
                tempWidth += fontWidth + this.horSpacing;
            } else {
                // A wrap after the last label adds no row, because nothing follows it.
                if (position < textData.size() - 1) {
                    tempHeight += fontHeight + this.tbPadding;
                }

                tempWidth = 0;
            }
        }
        // Closes the final row with the last label's height plus tbPadding. For example, three
        // labels on one row with height 40 and tbPadding 10 give 50. An empty list leaves
        // fontHeight at 0, giving a height of just tbPadding.
        tempHeight += fontHeight + this.tbPadding;
        this.contentHeight = tempHeight;
    }


    /**
     * Replaces the list and asks for both a redraw and a new measure, because the height depends
     * on the labels.
     */
    public void setTextData(List<BLUnRuleTextBean> textData) {
        this.textData = textData;
        postInvalidate();
        requestLayout();
    }
}
