/*
 * Week header control. setWeekArray loads seven day names from resources, finds the entry that
 * matches the given time's weekday and computes MM-dd dates for the whole week relative to it. It
 * then calls buildTable, which adds a row of eight equal columns (an empty leading cell plus seven
 * name-over-date cells) followed by a thin divider line. Nothing is built by the constructors, so
 * the control stays empty until setWeekArray is called.
 */
package com.garvafen.basemoudle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.example.basemoudle.R;

import java.text.SimpleDateFormat;

/**
 * 显示一周的日历控件
 */
public class WeekTableView extends LinearLayout {
    private static final int ROW_HEIGHT_DP = 52;
    private static final int LINE_HEIGHT = 2;
    /**
     * Both arrays start with seven null entries. buildTable reads index i-1 for i from 1 to 7, so
     * each array must hold at least seven entries by then.
     */
    private String [] weekNames = new String[7];
    private String [] dateLabels = new String[7];
    public static final int DAY_COUNT = 7;
    /**
     * 一周的行布局
     * */
    private LinearLayout weekRow;

    public WeekTableView(Context context) {
        super(context);
    }

    public WeekTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void buildTable(){
        int screenWidth = getViewWidth();//获取屏幕宽度
        weekRow=new LinearLayout(getContext());
        weekRow.setOrientation(LinearLayout.HORIZONTAL);//设置LinearLayout为Horizontal类型
        weekRow.setPadding(5, 0, 0, 0);
        // Eight passes: i = 0 is the spacer cell, and i = 1..7 map to array indexes 0..6.
        for(int i=0;i<=7;i++){
            switch (i) {
                case 0:{
                    //增加一个空布局
                    TextView textView = new TextView(getContext());
                    textView.setHeight(dpToPx(ROW_HEIGHT_DP));

                    // Every column is one eighth of the display width using integer division, e.g.
                    // a 1080 px display gives 135 px per column.
                    textView.setWidth(screenWidth/8);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextSize(14);
                    weekRow.addView(textView);

                    break;
                }
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:{

                    LinearLayout verticalLayout = new LinearLayout(getContext());
                    verticalLayout.setLayoutParams(new ViewGroup.LayoutParams(screenWidth/8, dpToPx(ROW_HEIGHT_DP)));
                    verticalLayout.setOrientation(LinearLayout.VERTICAL);

                    // The inner layout is centred so the name and date sit together in the middle
                    // of the fixed-height column.
                    LinearLayout verticalLayout2 = new LinearLayout(getContext());
                    verticalLayout2.setLayoutParams(new ViewGroup.LayoutParams(screenWidth/8, dpToPx(ROW_HEIGHT_DP)));
                    verticalLayout2.setGravity(Gravity.CENTER);
                    verticalLayout2.setOrientation(LinearLayout.VERTICAL);

                    TextView weekTitle = new TextView(getContext());
                    TypefaceManager.getInstance(getContext()).applyTypeface(weekTitle);
                    weekTitle.setTextColor(getResources().getColor(R.color.text_color));
                    weekTitle.setWidth(screenWidth/8);
                    weekTitle.setGravity(Gravity.CENTER);
                    weekTitle.setTextSize(15);

                    weekTitle.setText(weekNames[i-1]);

                    TextView weekDate = new TextView(getContext());
                    weekDate.setTextColor(Color.parseColor("#8a8a8a"));
                    weekDate.setWidth(screenWidth/8);
                    weekDate.setGravity(Gravity.CENTER);
                    weekDate.setTextSize(12);
                    weekDate.setText(dateLabels[i-1]);


                    verticalLayout2.addView(weekTitle);
                    verticalLayout2.addView(weekDate);
                    verticalLayout.addView(verticalLayout2);
                    weekRow.addView(verticalLayout);
                    break;
                }
            }

        }

        // The row is added before the divider, so the line follows the day cells in this layout's
        // child order.
        addView(weekRow);
        addView(getWeekTransverseLine());
    }

    private int getViewWidth(){
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Returns the whole display width in pixels, independent of the size this view is actually
        // given.
        return display.getWidth();
    }

    private View getWeekTransverseLine() {
        TextView Rect = new TextView(getContext());
        Rect.setBackgroundColor(getResources().getColor(R.color.view_line));
        Rect.setHeight(LINE_HEIGHT);
        Rect.setWidth(-1);
        return Rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public int dpToPx(float dps) {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 52 dp at density 3.0
        // gives (int)156.5 = 156.
        return (int) (dps*getContext().getResources().getDisplayMetrics().density+ 0.5f);
    }

    public void setWeekArray(long todayTime) {
        weekNames = getResources().getStringArray(R.array.weekname_arrays);
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        String weekName = StringUtils2.getWeekName(todayTime);
        int weekNameInt = 0;
        // The loop keeps the last matching index. If no name matches, weekNameInt stays 0 and the
        // given day is placed in the first column.
        for(int i=0;i<weekNames.length;i++){
            if(weekName.equals(weekNames[i])){
                weekNameInt = i;
            }
        }

        for(int i =0;i<weekNames.length;i++){
            // Each column is offset by whole days from the given time, e.g. with the match at
            // index 3 column 0 shows three days earlier. The largest offset, 6 × 86,400,000 ms,
            // still fits in an int.
            dateLabels[i] = sdf.format(todayTime + ((i - weekNameInt) * 24 * 3600 * 1000));
        }

        // The table is built only after both arrays are filled, because buildTable reads the names
        // and date labels directly.
        buildTable();

        invalidate();
    }
}
