/*
 * Draws a month as a Sunday-first grid of 42 day cells (six rows of seven), with a week header,
 * leading days from the previous month and trailing days from the next. Selecting dates works by
 * tapping. onMeasure fixes the size, onLayout builds the Surface paints and cell metrics from it,
 * and each onDraw recomputes the date array, curStartIndex, curEndIndex and the shown date range
 * before painting. It then paints the header, marker dots for the days listed in resultRTrue and
 * resultRFalse, the circle for today, the day numbers, and finally the highlight for the selected
 * range. A tap resolves to downDate, updates the selection and reports it through
 * OnItemClickListener; clickLeftMonth and clickRightMonth page the grid by month. Nearly every
 * method reuses the single calendar field as scratch space, so each one sets its time before
 * reading it.
 */
package com.garvafen.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.garvafen.app.application.AppContext;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;

import java.util.Calendar;
import java.util.Date;

/**
 * 日历控件
 */
public class LessonCalendarView extends View implements View.OnTouchListener {

    /**
     * Receives every completed selection; it is invoked without a null check, so it must be set
     * before the first tap.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Holds the paints and pixel metrics; its paints stay null until onLayout calls surface.init()
     * with a changed size.
     */
    private Surface surface;

    /**
     * 起始日期
     */
    private Date showFirstDate;
    /**
     * 结束日期
     */
    private Date showLastDate;

    /**
     * 被按下的日期
     */
    public Date downDate;

    /**
     * 已经被选择的起始日期
     */
    public Date selectedStartDate;
    /**
     * 已经被选择的结束日期
     */
    public Date selectedEndDate;

    /**
     * 当前的日期
     */
    public Date curDate;
    /**
     * 今天
     */
    private Date today;

    /**
     * 月周date应该从当前月的第一天开始，因为可能是上个月的后几天 用于记录当前日历显示的第一个日期格子是几号
     */
    private int[] date = new int[42];// 数组保存了当前的日历信息
    /**
     * Grid index of day 1 of the shown month, from 1 to 7, because a month starting on Sunday puts
     * a whole previous-month row first.
     */
    private int curStartIndex; // 月 的第一天

    /**
     * Exclusive end: the index of the first next-month cell, equal to curStartIndex plus the month
     * length.
     */
    private int curEndIndex; // 月 的最后一天

    /**
     * Scratch calendar shared by drawing, searching and touch handling.
     */
    private Calendar calendar;// 日历

    private Paint mCirclePaint;
    /**
     * 是否是选择了两个日期
     */
    private boolean completed = false;

    /**
     * 是否可以选择多个日期 默认是只选择一个日期的
     */
    private boolean isSelectMore = false;

    /**
     * Log tag used by the layout, measure and draw logging.
     */
    private static final String TAG = "anCalendar";

    /**
     * 被点击下的坐标
     */
    private float downX, downY;

    /**
     * 是否正确，true 正确 false 失败
     */
    public String[] resultRTrue;
    /**
     * Day-of-month strings for gray marker dots; entries that are empty or non-numeric are skipped
     * when drawing.
     */
    public String[] resultRFalse;


    /**
     * Zero-based grid index of the last tap, computed as row * 7 + column.
     */
    private int downIndex;// 被按下的日期索引


    /**
     * Called with the selection's start and end and the tapped date; in single mode all three are
     * the same date.
     */
    public interface OnItemClickListener {
        void OnItemClick(Date clickStartDate, Date clickEndDate, Date downDate);
    }

    public LessonCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LessonCalendarView(Context context) {
        super(context);
        init();
    }

    /**
     * Starts today, curDate and both selection ends on the same instant, so the first draw
     * highlights and circles today. The view registers itself as its own touch listener.
     */
    private void init() {
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Style.FILL);
        mCirclePaint.setColor(Color.parseColor("#f17b26"));

        today = new Date();
        selectedStartDate = selectedEndDate = curDate = today;
        calendar = Calendar.getInstance();
        calendar.setTime(curDate);
        surface = new Surface();

        // Surface.init reads density to derive borderWidth.
        surface.density = getResources().getDisplayMetrics().density;

        this.setBackgroundColor(surface.bgColor);

        this.setOnTouchListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's specs are ignored: the view always takes the full display width and a
        // height of 280dp.
        Log.d("==============","=========onMeasure666");

        DisplayMetrics  dm =   getResources().getDisplayMetrics();
        surface.width=dm.widthPixels;
        surface.height=dip2px(getContext(),280);

        int mWidth = MeasureSpec.makeMeasureSpec(surface.width, MeasureSpec.EXACTLY);
        int mHeight = MeasureSpec.makeMeasureSpec(surface.height, MeasureSpec.EXACTLY);
        setMeasuredDimension(mWidth, mHeight);
        // With EXACTLY specs, View.onMeasure records these same sizes as the measured dimensions.
        super.onMeasure(mWidth,mHeight);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Log.d("==============","=========onLayout666");
        Log.d(TAG, "[onLayout] changed:" + (changed ? "new size" : "not change") + " left:"
                + left + " top:" + top + " right:" + right + " bottom:" + bottom);

        // Metrics depend on surface.width and surface.height from onMeasure, so they are rebuilt
        // only when the layout size changes.
        if (changed) {
            surface.init();
        }

        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Log.d("==============","=========onDraw666");

        Log.d(TAG, "onDraw");

        // Index 0 sends drawCellBg to the first column and row, which places the white strip
        // behind the week header.
        drawCellBg(canvas, 0, surface.weekBgColor);// 周 背景

        // 画周
        float weekTop = surface.monthHeight;
        float weekBottom = surface.weekHeight;

        // Each label is centered in its column, with the baseline three quarters of the way down
        // the header band; monthHeight is 0, so the band starts at the top.
        float weekTextY = weekTop + weekBottom * 3 / 4;

        for (int i = 0; i < surface.weekText.length; i++) {

            float x = i * surface.cellWidth
                    + (surface.cellWidth - surface.weekPaint.measureText(surface.weekText[i])) / 2;
            //周
            canvas.drawText(surface.weekText[i], x, weekTextY, surface.weekPaint);
        }

        // Must run before the today circle and the text loop, because it refills date and sets
        // curStartIndex and curEndIndex, which they read.
        calculateDate(canvas);//日历中的日期

        calendar.setTime(curDate);
        // Year and zero-based month joined into one key; equal keys mean the shown month contains
        // today. The calendar is left on today so the next line reads today's day number.
        String curDateStr = (calendar.get(Calendar.YEAR) + "")
                + (calendar.get(Calendar.MONTH) + "");// 当前
        calendar.setTime(today);
        String todayStr = (calendar.get(Calendar.YEAR) + "")
                + (calendar.get(Calendar.MONTH) + "");// 当天的时期
        int datenumber=-1;
        if (curDateStr.equals(todayStr)) {// 表示为同一个月
            int todayNumber = calendar.get(Calendar.DAY_OF_MONTH);
            // Maps today's day number to its cell: day 1 sits at curStartIndex, so the 10th with
            // curStartIndex 3 lands at index 12.
            datenumber=(curStartIndex + todayNumber - 1);
            drawCelldefaultCircle(canvas, datenumber,todayNumber, surface.celldefaultCircleColor);
        }

        // Cells from adjacent months use the gray borderColor, and today's cell uses
        // todayNumberColor. Single digits are padded, so 5 prints as "05".
        for (int i = 0; i < 42; i++) {
            // 月的每个日期
            int color = surface.textColor;
            if (isLastMonth(i)) {
                color = surface.borderColor;
            } else if (isNextMonth(i)) {
                color = surface.borderColor;
            }

            // 今天的日期
            if (datenumber != -1 && i == datenumber) {
               color  = surface.todayNumberColor;
            }
            if (date[i]<10) {
                drawCellText(canvas, i, "0"+date[i], color);// 月的每个日期

            }else {
                drawCellText(canvas, i, date[i]+"", color);// 月的每个日期

            }

        }
        // Painted last so the selection circles and white numbers cover the plain text drawn
        // above.
        drawDownOrSelectedBg(canvas);
        super.onDraw(canvas);

    }



    /**
     * 计算日历格子中的日期，并在有记录的日期下画小点
     * */
    private void calculateDate(Canvas canvas) {
        calendar.setTime(curDate);
        calendar.set(Calendar.DAY_OF_MONTH, 1); // 设置为这个月的第一天
        int dayInWeek = calendar.get(Calendar.DAY_OF_WEEK);// 这个月的第一天是星期几

        // Dots are placed before date is refilled, so the test of date[0] below sees the values
        // from the previous draw. For day d the index is d + dayInWeek - 2; a month starting on
        // Wednesday (dayInWeek 4) puts the 1st at index 3.
        if (resultRTrue!=null && resultRTrue.length>0){
            for (int i = 0; i < resultRTrue.length; i++) {
                if (!StringUtils2.isEmpty(resultRTrue[i])){
                    if (StringUtils2.isNumber(resultRTrue[i])){
                        Log.d("dayInWeek", "1==========" + calendar.get(Calendar.DAY_OF_MONTH));
                        Log.d("dayInWeek", "2==========" + dayInWeek);
                        // For a month starting on Sunday, the index gets an extra 7 to match the
                        // full leading row created below (the 1st lands at index 7).
                        if (dayInWeek==1 && date[0]!=1){
                            drawCelldePoint(canvas, (dayInWeek+7+Integer.parseInt(resultRTrue[i])-2), surface.celllitileSelectedColorTrue);
                        }else {
                            drawCelldePoint(canvas,(Integer.parseInt(resultRTrue[i])+dayInWeek-2),surface.celllitileSelectedColorTrue);
                        }
                    }
                }
            }
        }
        if (resultRFalse!=null && resultRFalse.length>0){
            for (int i = 0; i < resultRFalse.length; i++) {
                //灰色的
                if (!StringUtils2.isEmpty(resultRFalse[i])){
                    if (StringUtils2.isNumber(resultRFalse[i])){
                        if (dayInWeek==1 && date[0]!=1){
                            drawCelldePoint(canvas,(dayInWeek+7+Integer.parseInt(resultRFalse[i])-2),surface.celllitileSelectedColor);
                        }else {
                            drawCelldePoint(canvas, (Integer.parseInt(resultRFalse[i]) + dayInWeek - 2), surface.celllitileSelectedColor);
                        }
                    }
                }
            }
        }

        // Remaps Sunday (1) to 8 so there is at least one leading cell; curStartIndex then falls
        // in 1..7.
        if (dayInWeek == 1) {
            dayInWeek = 8;
        }

        curStartIndex = dayInWeek - 1;
        date[curStartIndex] = 1;
        if (curStartIndex > 0) {
            // Day 0 rolls the lenient calendar back to the last day of the previous month. The
            // loop then counts down from it; with 30 days and curStartIndex 3 it fills date[0..2]
            // with 28, 29, 30.
            calendar.set(Calendar.DAY_OF_MONTH, 0);
            int value = calendar.get(Calendar.DAY_OF_MONTH);
            for (int i = curStartIndex - 1; i >= 0; i--) {//记录了头部的日期，跟当前月有关
                date[i] = value;
                value = value - 1;
            }
            // Moves the calendar to the first previous-month day on screen, which becomes
            // showFirstDate.
            calendar.set(Calendar.DATE, date[0]); // 上一个月中显示的第一天
        }
        showFirstDate = calendar.getTime();

        calendar.setTime(curDate);// reset

        // 设置当前月
        calendar.add(Calendar.MONTH, 1);
        // Day 0 of the next month is the last day of curDate's month, so monthDay is the month's
        // length. This works even when adding a month clamps a day such as the 31st.
        calendar.set(Calendar.DATE, 0); // 把日期设置为当前月的最后一天
        int monthDay = calendar.get(Calendar.DAY_OF_MONTH); // 日期号
        // Starts at 1 because date[curStartIndex] already holds 1.
        for (int i = 1; i < monthDay; i++) {
            date[curStartIndex + i] = i + 1;
        }

        // At most 7 + 31 = 38, so at least four next-month cells always follow.
        curEndIndex = curStartIndex + monthDay;

        // 设置下个月

        for (int i = curStartIndex + monthDay; i < 42; i++) {
            date[i] = i - (curStartIndex + monthDay) + 1;
        }

        // The calendar now sits on the first day of the next month, and date[41] gives
        // showLastDate. A 30-day month starting on Wednesday has curEndIndex 33, date[33..41]
        // holding 1..9, and ends on the 9th.
        if (curEndIndex < 42) {
            calendar.add(Calendar.DATE, 1);// 加1天，就是后一月的第一天日期
        }
        calendar.set(Calendar.DATE, date[41]);
        showLastDate = calendar.getTime();

    }

    /**
     *
     * 返回当月的第一天在整个日历中的位置
     */
    public int firstDayofMonth() {
        // Uses the same Sunday remapping as calculateDate and overwrites curStartIndex as a side
        // effect.
        calendar.setTime(curDate);
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        int dayInWeek = calendar.get(Calendar.DAY_OF_WEEK);
        Log.d(TAG, "day in week:" + dayInWeek);
        if (dayInWeek == 1) {
            dayInWeek = 8;


        }

        curStartIndex = dayInWeek - 1;
        return curStartIndex; // i

    }

    /**
     * 绘制文字，  日历格子中的数字
     *
     * @param canvas
     * @param index
     * @param text
     * @param color
     */
    private void drawCellText(Canvas canvas, int index, String text, int color) {

        // Column and row are 1-based, hence the (x - 1) and (y - 1) terms below.
        int x = getXByIndex(index);
        int y = getYByIndex(index);

        surface.datePaint.setColor(color);

        // 当月份的
        float top = surface.monthHeight + surface.weekHeight;
        float bottom = (y - 1) * surface.cellHeight;
        float textY = top + bottom + surface.cellHeight * 3 / 4;
        float textX = (x - 1) * surface.cellWidth + (surface.cellWidth - surface.datePaint.measureText(text)) / 2;
        // Text starting with "1" gets a smaller nudge to the right (0.6dp against 1.5dp).
        if (text.startsWith("1")) {
            textX += StringUtils2.dip2px(this.getContext(), 0.6f);
        } else {
            textX += StringUtils2.dip2px(this.getContext(), 1.5f);
        }

        canvas.drawText(text, textX, textY, surface.datePaint);
    }


//dp 转 px
public static int dip2px(Context context, float dpValue) {
    // Adding 0.5 before the int cast rounds to nearest; 13dp at density 3 gives 39.5, cast to 39.
    final float scale = context.getResources().getDisplayMetrics().density;
    return (int) (dpValue * scale + 0.5f);
}



    /**
     * 绘制被点击下的文字状态
     *
     * @param canvas
     * @param index
     * @param text
     * @param color
     */
    private void drawWhiteCellText(Canvas canvas, int index, String text, int color) {

        int x = getXByIndex(index);
        int y = getYByIndex(index);

        // The color argument only recolors datePaint; the text here is drawn with onClickPaint in
        // white.
        surface.datePaint.setColor(color);

        // 当月份的
        float top = surface.monthHeight + surface.weekHeight;
        float bottom = (y - 1) * surface.cellHeight;
        float textY = top + bottom + surface.cellHeight * 3 / 4;
        float textX = (x - 1) * surface.cellWidth + (surface.cellWidth - surface.datePaint.measureText(text)) / 2;
        float circleOffsetX=0;
        if (text.startsWith("1")) {
            circleOffsetX=StringUtils2.dip2px(this.getContext(),0.9f);
            textX += StringUtils2.dip2px(this.getContext(), 0.6f);
        } else {
            circleOffsetX=0;
            textX += StringUtils2.dip2px(this.getContext(), 1.5f);
        }

        float h=StringUtils2.dip2px(this.getContext(),3);
        // The 13dp disc is centered on the text's horizontal middle and sits half a font height
        // above the baseline, moved down 3dp. The text is drawn after it so it shows on top.
        canvas.drawCircle(circleOffsetX+textX + (surface.onClickPaint.measureText(text)/2),  h+  textY - StringUtils2.getFontHeight(surface.onClickPaint)/2, dip2px(this.getContext(), 13), surface.cellCirclePaint);
        //字
        canvas.drawText(text, textX, textY, surface.onClickPaint);
    }

    /**
     * 日历格子中 选择了日期的 效果
     *
     * @param canvas
     * @param index
     * @param color
     */
    private void drawCellCircle(Canvas canvas, int index, int color) {
        int x = getXByIndex(index);
        int y = getYByIndex(index);
        surface.cellBgPaint.setColor(color);

        // x * cellWidth - cellWidth / 2 is the column center; the border terms move it left and
        // down by small multiples of borderWidth.
        float left = x * surface.cellWidth + surface.borderWidth - surface.cellWidth / 2;
        left -= surface.borderWidth * 2;
        float top = surface.monthHeight + surface.weekHeight;
        top += y * surface.cellHeight + surface.borderWidth * 6 - surface.cellHeight / 2;


        //圆形
        canvas.drawCircle(left+5,top+2,  dip2px(this.getContext(), 12), surface.cellCirclePaint);
    }
    /**
     *
     * 今天日期的默认圆形背景
     * */
    private void drawCelldefaultCircle(Canvas canvas, int index,int  todayNumber, int color) {
        int x = getXByIndex(index);
        int y = getYByIndex(index);
        surface.cellBgPaint.setColor(color);

        LogUtils.debug("todayNumber"," == "+todayNumber);
        String text="";
        if (todayNumber<10){
            text = "0" + todayNumber;
        }else {
            text = "" + todayNumber;
        }

        // Uses the same geometry as drawWhiteCellText, so today's gray disc lines up with the
        // selection disc. No text is drawn; the padded number is built only for measuring width,
        // and onDraw paints the digits afterwards.
        float top = surface.monthHeight + surface.weekHeight;
        top += (y - 1) * surface.cellHeight;

        float textY = top + surface.cellHeight * 3 / 4;
        float textX = (x - 1) * surface.cellWidth + (surface.cellWidth - surface.datePaint.measureText(text)) / 2;
        float circleOffsetX=0;
        if (text.startsWith("1")) {
            circleOffsetX=StringUtils2.dip2px(this.getContext(),0.9f);
            textX += StringUtils2.dip2px(this.getContext(), 0.6f);
        } else {
            circleOffsetX=0;
            textX += StringUtils2.dip2px(this.getContext(), 1.5f);
        }

        float h=StringUtils2.dip2px(this.getContext(),3);
        canvas.drawCircle( circleOffsetX+textX + (surface.onClickPaint.measureText(text)/2), -StringUtils2.getFontHeight(surface.onClickPaint)/2+ h+ textY , dip2px(this.getContext(), 13), surface.celldefaultCirclePaint);
    }

    /**
     * 日历格子小点 选择了日期的 效果
     *
     * @param canvas
     * @param index
     * @param color
     */
    public void drawCelldePoint(Canvas canvas, int index, int color) {
        int x = getXByIndex(index);
        int y = getYByIndex(index);
        surface.celllitileCirclePaint.setColor(color);

        // Column center moved left by one borderWidth. y * cellHeight is the bottom edge of the
        // cell's row, so the 3dp dot is centered six border widths below that edge.
        float left = x * surface.cellWidth + surface.borderWidth - surface.cellWidth / 2;
        left -= surface.borderWidth * 2;
        float top = surface.monthHeight + surface.weekHeight;
        top += y * surface.cellHeight + surface.borderWidth * 6;

        //圆形  选择日期 底下的点
        canvas.drawCircle(left+3,top-1,  dip2px(this.getContext(), 3), surface.celllitileCirclePaint);
    }



    /**
     * 绘制背景
     *
     * @param canvas
     * @param index
     * @param color
     */
    private void drawCellBg(Canvas canvas, int index, int color) {
        int x = getXByIndex(index);
        int y = getYByIndex(index);
        surface.cellBgPaint.setColor(color);


        float left = ((x - 1) * surface.weekHeight) + surface.borderWidth;
        float top = surface.monthHeight + surface.weekHeight;
        top += (y - 1) * surface.cellHeight + surface.borderWidth;

        AppContext.getInstance();

        //在canvas中作画
          canvas.drawRect(x,y+10, x+AppContext.screenWidth,dip2px(this.getContext(),35), surface.cellBgPaint);

    }

    private void drawDownOrSelectedBg(Canvas canvas) {
        if (downDate != null) {
        }
        // If the selection lies wholly outside showFirstDate..showLastDate, nothing is
        // highlighted, for example after paging with setCalendarData.
        if (selectedEndDate.before(showFirstDate)
                || selectedStartDate.after(showLastDate)) {
            return;
        }
        // 找到数组中的位置

        int[] findIndexs = { -1, -1 };

        // 先往月前查找
        calendar.setTime(curDate);
        // Each slice of the grid is matched against its own month: leading cells against the
        // previous month, then the current month, then trailing cells against the next month. A
        // slice is searched only while the end has not been found.
        calendar.add(Calendar.MONTH, -1);
        findSelectedIndex(0, curStartIndex, calendar, findIndexs);

        // 往当前月里找
        if (findIndexs[1] == -1) {
            calendar.setTime(curDate);
            findSelectedIndex(curStartIndex, curEndIndex, calendar, findIndexs);
        }

        // 当前月未找到，就往后月找
        if (findIndexs[1] == -1) {
            calendar.setTime(curDate);
            calendar.add(Calendar.MONTH, 1);
            findSelectedIndex(curEndIndex, 42, calendar, findIndexs);
        }

        // An end that was never matched falls back to the grid edges (0 and 41), so a range is
        // clipped to the visible cells.
        if (findIndexs[0] == -1) {
            findIndexs[0] = 0;
        }
        if (findIndexs[1] == -1) {
            findIndexs[1] = 41;
        }

        // Every cell from start to end inclusive gets an orange disc with white text; with a
        // single selected date, only one cell is drawn.
        for (int i = findIndexs[0]; i <= findIndexs[1]; i++) {
            // 选择日期时的数字反白
            int color = surface.borderColor;
            if (date[i] < 10) {
                drawWhiteCellText(canvas, i, "0" + date[i], color);
            } else {
                drawWhiteCellText(canvas, i, "" + date[i], color);
            }
        }
    }

    /**
     * Equality is by exact millisecond value, so a selected date only matches if it carries the
     * same time of day as curDate. The search stops at the end date, so a start that appears later
     * in the slice is not recorded.
     */
    private void findSelectedIndex(int startIndex, int endIndex, Calendar calendar2, int[] findIndexs2) {

        for (int i = startIndex; i < endIndex; i++) {
            calendar2.set(Calendar.DAY_OF_MONTH, date[i]);
            Date dd = calendar2.getTime();
            if (dd.compareTo(selectedStartDate) == 0) {
                findIndexs2[0] = i;
            }
            if (dd.compareTo(selectedEndDate) == 0) {
                findIndexs2[1] = i;
                break;
            }
        }
    }

    public Date getSelectedStartDate() {
        return selectedStartDate;
    }

    public Date getSelectedEndDate() {
        return selectedEndDate;
    }

    private boolean isLastMonth(int index) {
        if (index < curStartIndex)
            return true;
        return false;
    }

    private boolean isNextMonth(int index) {
        if (index >= curEndIndex)
            return true;
        return false;
    }

    /**
     * 1-based column: index 9 gives column 3.
     */
    private int getXByIndex(int index) {
        return index % 7 + 1;
    }


    /**
     * 1-based row: index 9 gives row 2.
     */
    private int getYByIndex(int index) {
        return index / 7 + 1;
    }

    public String getYearAndmonth() {
        calendar.setTime(curDate);
        // Calendar months are zero-based, so 1 is added; the result is unpadded, such as "-3" for
        // March.
        int month = calendar.get(Calendar.MONTH) + 1;
        return (calendar.get(Calendar.YEAR) + "-" + month);
    }

    public String clickLeftMonth() {
        calendar.setTime(curDate);
        calendar.add(Calendar.MONTH, -1);
        // Adding a month clamps the day, so the 31st becomes the 30th when needed. The selection
        // is reset to that same date.
        curDate = calendar.getTime();
        selectedStartDate = selectedEndDate = curDate;
        invalidate();
        return getYearAndmonth();
    }

    // 点击右月
    public String clickRightMonth() {
        calendar.setTime(curDate);
        calendar.add(Calendar.MONTH, 1);
        curDate = calendar.getTime();
        selectedStartDate = selectedEndDate = curDate;
        invalidate();
        return getYearAndmonth();
    }

    public int getDaysOfTheMonth() {
        // Replaces the shared calendar with a fresh instance; other methods set its time before
        // use, so they are unaffected.
        calendar = Calendar.getInstance();
        calendar.setTime(curDate);
        return calendar.getActualMaximum(Calendar.DATE);
    }

    public void setCalendarData(Date date) {
        // Changes only the shown month; the selection stays as it was and may fall outside the new
        // grid.
        curDate = date;
        calendar.setTime(date);
        invalidate();
    }

    public void getCalendatData() {
        calendar.getTime();
    }

    public boolean isSelectMore() {
        return isSelectMore;
    }

    public void setSelectMore(boolean isSelectMore) {
        this.isSelectMore = isSelectMore;
    }

    /**
     * 通过给定的坐标 选择对应的日期
     *
     * @param x
     * @param y
     */
    private void setSelectedDateByCoor(float x, float y) {
        // Taps in the header band leave downDate unchanged. Below it, the column plus seven times
        // the row gives a zero-based index; a tap in the third column of the second row gives 2 +
        // 7 = 9.
        if (y > surface.monthHeight + surface.weekHeight) {
            // 点击到日期上了
            downIndex = (int) (Math.floor((x) / surface.cellWidth) + 1)
                    + (int) Math.floor((y - surface.monthHeight - surface.weekHeight)
                    / Float
                    .valueOf(surface.cellHeight) + 1 - 1) * 7 - 1;
            calendar.setTime(curDate);
            // Leading and trailing cells move the calendar to the neighboring month before the day
            // number is applied.
            if (isLastMonth(downIndex)) {// 上一个月
                calendar.add(Calendar.MONTH, -1);
            } else if (isNextMonth(downIndex)) {// 下一个月
                calendar.add(Calendar.MONTH, 1);
            }

            // For an index outside 0..41 the day is left as is, so downDate becomes curDate
            // shifted by whatever month was chosen above.
            if (downIndex >= 0 && downIndex < date.length) {

                calendar.set(Calendar.DAY_OF_MONTH, date[downIndex]);
            }
            downDate = calendar.getTime();
        }
        invalidate();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN: {
                // Only the press position is kept; ACTION_UP resolves the date from these
                // coordinates, not from where the finger lifts.
                downX = event.getX();
                downY = event.getY();
            }
            break;
            case MotionEvent.ACTION_MOVE: {

            }
            break;
            case MotionEvent.ACTION_UP: {
                // On the first tap the date at the press position is resolved into downDate; later
                // taps in the header band reuse the previous downDate.
                setSelectedDateByCoor(downX, downY);

                if (downDate != null) {
                    if (isSelectMore) {
                        // In range mode taps alternate. A first tap extends the current single
                        // date into a range, ordered so start precedes end, and notifies the
                        // listener. The next tap collapses back to a single date without
                        // notifying, ready for the following tap to extend again.
                        if (!completed) {

                            if (downDate.before(selectedStartDate)) {
                                selectedEndDate = selectedStartDate;
                                selectedStartDate = downDate;
                            } else {
                                selectedEndDate = downDate;
                            }

                            //返回的是时间
                            completed = true;
                            onItemClickListener.OnItemClick(selectedStartDate,
                                    selectedEndDate, downDate);
                        } else {
                            selectedStartDate = selectedEndDate = downDate;
                            completed = false;

                        }
                    } else {
                        //selectedStartDate  可直接选择的对象
                        selectedStartDate = selectedEndDate = downDate;
                        // Single mode also moves curDate, so tapping a leading or trailing cell
                        // pages the grid to that month.
                        curDate=selectedStartDate = selectedEndDate;
                        onItemClickListener.OnItemClick(selectedStartDate,
                                selectedEndDate, downDate);
                    }

                    invalidate();
                }
            }
            break;
            default:
                break;

        }
        // Returning true consumes the whole gesture, so ACTION_UP keeps arriving after
        // ACTION_DOWN.
        return true;
    }

    /**
     * Per-size drawing state, rebuilt by init() whenever the layout size changes.
     */
    private class Surface {
        public Paint monthPaint;// 年月的画笔
        public Paint datePaint; // 日历中 数字的画笔
        public Paint monthChangeBtnPaint;// 月份切换按钮的画笔
        public Paint weekPaint;// 周
        public Paint borderPaint;//周内的竖线
        public Paint cellBgPaint;//周 背景
        public int width;
        public int height;
        public float density;

        /**
         * monthHeight is kept for the layout arithmetic but is set to 0, so the week header starts
         * at the top.
         */
        public float monthHeight;
        public float weekHeight;
        public float cellHeight;
        public float cellWidth;
        //每天中间的圆形
        public Paint cellCirclePaint;// 格子背景图
        //每天底下的小圆点
        public Paint celllitileCirclePaint;
        //今天的默认 背景
        public Paint celldefaultCirclePaint;

        //点击字体
        public Paint onClickPaint;


        /**
         * Half a density-independent pixel, never less than 1px; it is used as an offset unit for
         * circles and dots.
         */
        public float borderWidth;

        public int bgColor = Color.parseColor("#ffffff");
        public int weekBgColor = Color.parseColor("#ffffff");//周颜色
        public int weekTextColor = Color.parseColor("#f17b26");//周字体
        private int textColor = Color.parseColor("#333333");
        //点击日期的字体颜色
        private int onClicktextColor = Color.parseColor("#ffffff");

        private int btnColor = Color.parseColor("#666666");
        private int borderColor = Color.parseColor("#e1e1e1");
        //今天
        public int todayNumberColor = Color.parseColor("#aeaeae");
        //按下时的 默认颜色
        public int cellDownColor = Color.parseColor("#CCFFFF");
        //颜色
        public int cellSelectedColor = Color.parseColor("#f17b26");//      选择日期的 颜色
        //小点的颜色  灰色
        public int celllitileSelectedColor = Color.parseColor("#d0d0d0");
        //小点的颜色   是否正确 true 正确
        public int celllitileSelectedColorTrue = Color.parseColor("#f17b26");

        //圆形背景
        public int cellCircleColor =Color.parseColor("#f17b26");
        //默认圆形背景

        public int celldefaultCircleColor =Color.parseColor("#f0f0f0");
        /**
         * Column 0 is Sunday, matching the Sunday remapping that places day 1 of a Sunday-start
         * month in the first column.
         */
        public String[] weekText = new String[]{"日", "一", "二", "三", "四", "五", "六" };

        public void init() {
            // For a 280dp view at density 3 (840px), eachBegHeight is 120 and weekHeight is 120 ×
            // 1.3 × 0.7 = 109.2. cellHeight is (840 - 109.2 - 30) / 6 = 116.8, leaving 30px unused
            // below the six rows.
            float eachBegHeight = height / 7.0f;


            //年月不需要了
            monthHeight =  0;
            weekHeight = (float) ((eachBegHeight + eachBegHeight * 0.3f) * 0.7);
            cellHeight = (height - monthHeight - weekHeight - 30) / 6;
            //每个格子的宽度
            cellWidth = width / 7.0f;

            borderPaint = new Paint();
            borderPaint.setTypeface(TypefaceManager.getInstance(getContext()).typeface);
            borderPaint.setColor(borderColor);
            borderPaint.setStyle(Style.STROKE);
            borderWidth = (float) (0.5 * density);
            borderWidth = borderWidth < 1 ? 1 : borderWidth;
            borderPaint.setStrokeWidth(borderWidth);

            monthPaint = new Paint();
            monthPaint.setTypeface(TypefaceManager.getInstance(getContext()).typeface);
            monthPaint.setColor(textColor);
            monthPaint.setAntiAlias(true);
            // Text sizes scale with the cells. With cellHeight 116.8, dates use about 49px and
            // tapped dates about 45.6px; the week labels use 0.45 of weekHeight.
            float mTextSize = cellHeight * 0.5f;
            Log.d(TAG, "text size:" + mTextSize);
            monthPaint.setTextSize(mTextSize);

            // week
            weekPaint = new Paint();
            weekPaint.setTypeface(TypefaceManager.getInstance(getContext()).typeface);
            weekPaint.setColor(weekTextColor);
            weekPaint.setAntiAlias(true);
            float wTextSize = weekHeight * 0.45f;
            weekPaint.setTextSize(wTextSize);

            // date
            datePaint = new Paint();
            datePaint.setTypeface(TypefaceManager.getInstance(getContext()).typeface);
            datePaint.setColor(textColor);
            datePaint.setAntiAlias(true);
            float dTextSize = cellHeight * 0.42f;
            datePaint.setTextSize(dTextSize);
            //设置日期点击的画笔
            onClickPaint = new Paint();
            onClickPaint.setTypeface(TypefaceManager.getInstance(getContext()).typeface);
            onClickPaint.setColor(onClicktextColor);
            onClickPaint.setAntiAlias(true);
            dTextSize = cellHeight * 0.39f;
            onClickPaint.setTextSize(dTextSize);

            //圆点背景画笔
            cellCirclePaint = new Paint();
            cellCirclePaint.setTypeface(TypefaceManager.getInstance(getContext()).typeface);
            cellCirclePaint.setColor(cellCircleColor);
            cellCirclePaint.setAntiAlias(true);
            //底下选择日期的 小点
            celllitileCirclePaint = new Paint();
            celllitileCirclePaint.setTypeface(TypefaceManager.getInstance(getContext()).typeface);
            celllitileCirclePaint.setColor(celllitileSelectedColor);
            celllitileCirclePaint.setAntiAlias(true);

            //今天的默认 背景
            celldefaultCirclePaint = new Paint();
            celldefaultCirclePaint.setTypeface(TypefaceManager.getInstance(getContext()).typeface);
            celldefaultCirclePaint.setColor(celldefaultCircleColor);
            celldefaultCirclePaint.setAntiAlias(true);
            // button
            monthChangeBtnPaint = new Paint();
            monthChangeBtnPaint.setTypeface(TypefaceManager.getInstance(getContext()).typeface);
            monthChangeBtnPaint.setAntiAlias(true);
            monthChangeBtnPaint.setStyle(Style.FILL_AND_STROKE);
            monthChangeBtnPaint.setColor(btnColor);

            // cell bg
            cellBgPaint = new Paint();
            cellBgPaint.setTypeface(TypefaceManager.getInstance(getContext()).typeface);
            cellBgPaint.setAntiAlias(true);
            cellBgPaint.setStyle(Style.FILL);
            // cellBgPaint is recolored on every draw call that uses it, so this initial color is
            // overwritten before use.
            cellBgPaint.setColor(cellSelectedColor);
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


}
