/*
 * Shows a bottom dialog with three linked wheels for year, month and day. When the confirm button
 * is tapped it reports the choice to an OnDateSelectedListener as suffixed strings such as
 * "2011年", "1月" and "1日". onCreate inflates the layout, lets initDefaultDate settle the start date
 * through setDate, runs initWheels to fill the lists, build one WheelTextAdapter per wheel and
 * wire the listeners, and only then styles the confirm button. The fields maxMonth and maxDay are
 * shared state: setDate and yearIndexOf set maxMonth, setDate and monthIndexOf set maxDay through
 * updateDaysInMonth, and fillDays reads maxDay. Changing the year rebuilds the month wheel, and
 * changing the month rebuilds the day wheel, each time starting over at the first entry.
 */
package com.garvafen.basemoudle.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import lib.wheel.widget.adapters.BaseWheelTextAdapter;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.CustomBirthdayWheelView;
import com.garvafen.basemoudle.widget.WheelChangeListener;
import com.garvafen.basemoudle.widget.WheelScrollListener;
import com.garvafen.basemoudle.widget.WheelView;
import com.example.basemoudle.R;

import java.util.ArrayList;
import java.util.Calendar;

public class BirthdayPickerDialog extends Dialog implements View.OnClickListener{

    /**
     * Display strings carry a unit suffix (年, 月 or 日), and the change listeners strip the last
     * character to get the number back.
     */
    private ArrayList<String> years = new ArrayList<String>();
    private ArrayList<String> months = new ArrayList<String>();
    private ArrayList<String> days = new ArrayList<String>();

    private CustomBirthdayWheelView yearWheel;
    private CustomBirthdayWheelView monthWheel;
    private CustomBirthdayWheelView dayWheel;
    private TextView confirmButton;

    private WheelTextAdapter yearAdapter;
    private WheelTextAdapter monthAdapter;
    private WheelTextAdapter dayAdapter;

    /**
     * Current selection as shown text, suffix included; these exact strings go to the listener on
     * confirm.
     */
    private String selectedYear;
    private String selectedMonth;
    private String selectedDay;

    /**
     * Numeric start date for the wheels; the year-change listener also writes the picked year back
     * into year.
     */
    private int year;
    private int month;
    private int day;

    /**
     * maxMonth is the current month when year is the current year and 12 otherwise; maxDay is the
     * day count of month as computed by updateDaysInMonth.
     */
    private int maxMonth;
    private int maxDay;

    /**
     * Sizes for the item matching the selection and for the rest, passed to each adapter and
     * applied by setTextviewSize; TextView.setTextSize reads them as sp.
     */
    private int textSizeSelected = 20;
    private int textSizeNormal = 17;

    /**
     * Set to true by setDate; initWheels calls resetToToday only while it is false.
     */
    private boolean hasExplicitDate;
    private Context context;
    private OnDateSelectedListener listener;

    /**
     * Starts at January 1 of the current year. Unless setDate was called first, onCreate replaces
     * these values with January 1, 2011 through setDate.
     */
    public BirthdayPickerDialog(Context context) {
        super(context, R.style.backbroundTransparentDialog);
        this.context= context;
        this.year = currentYear();
        this.month=1;
        this.day=1;
        this.hasExplicitDate = false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The date goes out with its suffixes, and the dialog closes whether or not a listener is
        // set.
        if (id == R.id.birthday_ok_tv) {
            if (listener != null) {
                listener.onDateSelected(selectedYear, selectedMonth, selectedDay);
            }
        }
        dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_birthday_select_layout);
        // initDefaultDate ends in initWheels, which assigns confirmButton, so applyFont must run
        // after it or it would get a null view.
        initDefaultDate();
        applyFont();

    }

    /**
     * Builds the wheels in the order year, month, day because each index lookup sets the limit the
     * next list needs: yearIndexOf sets maxMonth, and monthIndexOf sets maxDay before
     * fillDays(maxDay).
     */
    private void initWheels() {
        confirmButton = (TextView) findViewById(R.id.birthday_ok_tv);
        yearWheel = (CustomBirthdayWheelView) findViewById(R.id.wv_birth_year);
        monthWheel = (CustomBirthdayWheelView) findViewById(R.id.wv_birth_month);
        dayWheel = (CustomBirthdayWheelView) findViewById(R.id.wv_birth_day);
        confirmButton.setOnClickListener(this);
        // When reached from initDefaultDate this flag is already true, since setDate has run by
        // then.
        if (!hasExplicitDate) {
            resetToToday();
        }
        // Gives twenty entries, from the current year minus 19 up to the current year.
        fillYears();
        yearAdapter = new WheelTextAdapter(context,years,yearIndexOf(year),textSizeSelected,textSizeNormal);
        yearWheel.setVisibleItems(5);

        yearWheel.setViewAdapter(yearAdapter);
        yearWheel.setCurrentItem(yearIndexOf(year));
        fillMonths(maxMonth);
        monthAdapter = new WheelTextAdapter(context,months,monthIndexOf(month),textSizeSelected,textSizeNormal);
        monthWheel.setVisibleItems(5);
        monthWheel.setViewAdapter(monthAdapter);
        monthWheel.setCurrentItem(monthIndexOf(month));
        fillDays(maxDay);
        dayAdapter = new WheelTextAdapter(context,days,day-1,textSizeSelected,textSizeNormal);
        dayWheel.setVisibleItems(5);
        dayWheel.setViewAdapter(dayAdapter);
        // Days are listed from 1, so day d sits at index d - 1; day must lie between 1 and maxDay
        // for this index to exist.
        dayWheel.setCurrentItem(day - 1);

        yearWheel.addChangingListener(new WheelChangeListener() {
            @Override
            public void onChanged(CustomBirthdayWheelView wheel, int oldValue, int newValue) {
                String currentText = (String) yearAdapter.getItemText(wheel.getCurrentItem());
                selectedYear = currentText;
                setTextviewSize(currentText, yearAdapter);
                // Removes the 年 suffix, so "2011年" gives 2011.
                year = Integer.parseInt(selectedYear.substring(0, selectedYear.length() - 1));
                // The return value is dropped; the call is made only to recompute maxMonth for the
                // newly picked year.
                yearIndexOf(year);
                fillMonths(maxMonth);
                // A new adapter is built because months was just refilled, and the month wheel
                // goes back to 1月.
                monthAdapter = new WheelTextAdapter(context,months,0,textSizeSelected,textSizeNormal);
                monthWheel.setVisibleItems(5);
                monthWheel.setViewAdapter(monthAdapter);
                monthWheel.setCurrentItem(0);
            }

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

            }
        });
        yearWheel.addScrollingListener(new WheelScrollListener() {
            @Override
            public void onScrollingStarted(CustomBirthdayWheelView wheel) {
                // Re-highlights the current item as soon as a drag begins, before any change
                // event.
                String currentText = (String) yearAdapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, yearAdapter);
            }

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(CustomBirthdayWheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {

            }
        });
        monthWheel.addChangingListener((new WheelChangeListener() {
            @Override
            public void onChanged(CustomBirthdayWheelView wheel, int oldValue, int newValue) {
                String currentText = (String) monthAdapter.getItemText(wheel.getCurrentItem());
                selectedMonth = currentText;
                setTextviewSize(currentText, monthAdapter);
                // The returned index is dropped; the call recomputes maxDay for this month in
                // year, for example 2月 in a year divisible by 4 but not by 100 gives 29.
                monthIndexOf(Integer.parseInt(selectedMonth.substring(0,selectedMonth.length() - 1)));
                fillDays(maxDay);
                // Rebuilds the day wheel with the new day count and puts it back on 1日.
                dayAdapter = new WheelTextAdapter(context,days,0,textSizeSelected,textSizeNormal);
                dayWheel.setVisibleItems(5);
                dayWheel.setViewAdapter(dayAdapter);
                dayWheel.setCurrentItem(0);
            }

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

            }
        }));
        monthWheel.addScrollingListener(new WheelScrollListener() {
            @Override
            public void onScrollingStarted(CustomBirthdayWheelView wheel) {
                String currentText=(String)monthAdapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, monthAdapter);
            }

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(CustomBirthdayWheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {

            }
        });
        dayWheel.addChangingListener(new WheelChangeListener() {
            @Override
            public void onChanged(CustomBirthdayWheelView wheel, int oldValue, int newValue) {
                // A day change only moves the highlight and updates selectedDay; no other wheel
                // depends on the day.
                String currentText = (String) dayAdapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, dayAdapter);
                selectedDay = currentText;
            }

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

            }
        });
        dayWheel.addScrollingListener(new WheelScrollListener() {
            @Override
            public void onScrollingStarted(CustomBirthdayWheelView wheel) {
                String currentText = (String) dayAdapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, dayAdapter);
            }

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(CustomBirthdayWheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {

            }
        });

    }

    private void initDefaultDate() {
        if (!hasExplicitDate) {
            selectedYear = "2006年";
            selectedMonth = "1月";
            selectedDay = "1日";
            // setDate rewrites all three selected strings and sets hasExplicitDate, so initWheels
            // keeps this date and does not call resetToToday.
            setDate(2011, 1, 1);
        }
        initWheels();
    }

    private void applyFont() {
        TypefaceManager.getInstance(context).applyTypeface(confirmButton);
    }

    /**
     * setDate fixes today's year, maxMonth, maxDay and selected strings, then month and day are
     * set back to 1 while the selected strings keep today's values.
     */
    public void resetToToday() {
        setDate(currentYear(), currentMonth(), currentDay());
        day = 1;
        month = 1;
    }


    public void fillYears() {
        // currentYear() is read again on each pass; for a current year Y the loop adds Y-19年
        // through Y年.
        for (int year = currentYear() - 19; year <= currentYear(); year++) {
            years.add(year + "年");
        }
    }

    public int currentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Clears and refills months with twelve entries, 1月 through 12月.
     */
    public void fillMonths(int month) {
        months.clear();
        for (int i = 1; i <= 12; i++) {
            months.add(i + "月");
        }
    }

    /**
     * Clears and refills days with 1日 up to maxDay日; a value of 0 or less leaves the list empty.
     */
    public void fillDays(int maxDay) {
        days.clear();
        for (int i = 1; i <= maxDay; i++) {
            days.add(i + "日");
        }
    }

    /**
     * Sets maxDay for year and the given month, then returns value - 1 when value is below
     * maxMonth and maxMonth - 1 otherwise. With maxMonth 12, month 5 gives 4 and month 12 gives
     * 11; with maxMonth 3, month 5 gives 2.
     */
    public int monthIndexOf(int value) {
        updateDaysInMonth(year, value);
        int index = 0;
        for (int i = 1; i < maxMonth; i++) {
            if (value == i)
                return index;
            else
                index++;
        }
        return index;
    }

    /**
     * Sets maxMonth and returns the year's position in the twenty-year list. For a current year Y,
     * Y-19 gives 0 and Y-1 gives 18, while Y itself or any year outside the range gives 19.
     */
    public int yearIndexOf(int value) {
        if (value != currentYear())
           maxMonth = 12;
        else
            maxMonth = currentMonth();

        int index=0;
        for (int i = currentYear() - 19; i < currentYear(); i++) {
            if (i == value) {
                return index;
            }else {
                index++;
            }
        }
        return index;
    }

    public int currentMonth() {
        // Calendar months are zero-based, so 1 is added to get 1 to 12.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public int currentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Updates the numbers, the suffixed strings and the flag together, then recomputes maxMonth
     * and maxDay. Nothing rebuilds the wheels afterwards, so it only shapes the wheels when it
     * runs before onCreate.
     */
    public void setDate(int year,int month,int day){
        selectedYear =year+"年";
        selectedMonth =month+"月";
        selectedDay = day+"日";
        hasExplicitDate =true;
        this.year= year;
        this.month=month;
        this.day=day;
        if(year ==currentYear()){
            maxMonth = currentMonth();
        }else{
            maxMonth = 12;
        }
        updateDaysInMonth(year,month);
    }

    /**
     * Stores in maxDay 31 or 30 by month, or for February 29 when year is divisible by 4 and not
     * by 100 and 28 otherwise. For example, (2012, 2) gives 29 and (2011, 2) gives 28; a month
     * outside 1 to 12 leaves maxDay as it was.
     */
    public void updateDaysInMonth(int year,int month){
        boolean isLeapYear;
        if(year%4==0 && year %100 != 0)
            isLeapYear =true;
        else
            isLeapYear =false;
        for(int i = 1 ; i<=12;i++){
            switch(month){
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    maxDay =31;
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    maxDay =30;
                    break;
                case 2:
                    if(isLeapYear){
                        maxDay=29;
                    }else{
                        maxDay =28;
                    }
            }
        }
    }
    /**
     * Goes over the item views the adapter has created and gives the one whose text equals curItem
     * the larger size, while every view gets the same color.
     */
    public void setTextviewSize(String curItem,WheelTextAdapter adapter){
        ArrayList<View> arrayList = adapter.getItemViews();
        int size = arrayList.size();
        for(int i=0 ;i<size;i++){
            TextView textview = (TextView) arrayList.get(i);
            if (curItem.equals(textview.getText().toString())) {
                textview.setTextSize(textSizeSelected);
                textview.setTextColor(context.getResources().getColor(R.color.main_black));
            }else{
                textview.setTextSize(textSizeNormal);
                textview.setTextColor(context.getResources().getColor(R.color.main_black));
            }
        }
    }

    /**
     * Wheel adapter over a list of display strings, each shown in an item_birthday_wheel_layout
     * row through its tempValue view. It keeps the list it was given, which is why the dialog
     * refills that list before building a new adapter.
     */
    public class WheelTextAdapter extends BaseWheelTextAdapter {
        ArrayList<String> items;

        protected WheelTextAdapter(Context context,ArrayList<String> items,int currentIndex ,int currentTextsize, int textsize) {
            super(context,R.layout.item_birthday_wheel_layout,0,currentIndex,currentTextsize,textsize);
            this.items =items;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItemView(int index ,View cnvertView , ViewGroup parent){
            return super.getItemView(index,cnvertView,parent);
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return items.get(index) + "";
        }
    }

    public void setListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(String year, String month, String day);

    }
}
