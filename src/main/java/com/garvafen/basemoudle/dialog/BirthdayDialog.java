/*
 * Shows a three-wheel year/month/day picker and passes the chosen values, as strings, to a
 * BirthdaySelectListener when confirm is tapped. A caller may call setSelectedDate before the
 * first show to preset the wheels; otherwise onCreate falls back to setToToday. In onCreate the
 * order yearIndex, populateMonths, monthIndex, populateDays matters: yearIndex sets maxMonth, and
 * monthIndex, through computeMaxDay, sets maxDay, which sizes the day list. Changing the year
 * rebuilds the month wheel at its first item, and changing the month rebuilds the day wheel at day
 * 1, all through these shared fields.
 */
package com.garvafen.basemoudle.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvafen.basemoudle.widget.CustomBirthdayWheelView;
import com.garvafen.basemoudle.widget.WheelChangeListener;
import com.garvafen.basemoudle.widget.WheelScrollListener;
import com.garvafen.basemoudle.widget.WheelView;
import com.example.basemoudle.R;

import java.util.ArrayList;
import java.util.Calendar;

import lib.wheel.widget.adapters.BaseWheelTextAdapter;

/**
 * Year/month/day picker. The year wheel covers the 19 years before the current one and the
 * current year itself.
 */
public class BirthdayDialog extends Dialog implements View.OnClickListener {
	private CustomBirthdayWheelView yearWheel;
	private CustomBirthdayWheelView monthWheel;
	private CustomBirthdayWheelView dayWheel;
	private BirthdayWheelAdapter yearAdapter;
	private BirthdayWheelAdapter monthAdapter;
	private BirthdayWheelAdapter dayAdapter;
	private TextView confirmTextView;
	private TextView cancelTextView;
	private View pickerContainer;
	private View pickerContent;
	private Context context;
	private ArrayList<String> years = new ArrayList();
	private ArrayList<String> months = new ArrayList();
	private ArrayList<String> days = new ArrayList();
	/**
	 * Set by yearIndex and setSelectedDate: 12 for any year other than the current one, and the
	 * current month number for the current year.
	 */
	private int maxMonth;
	/**
	 * Number of days in the chosen month. computeMaxDay sets it, and populateDays uses it to size
	 * the days list.
	 */
	private int maxDay;
	/**
	 * Strings handed to the listener. They are updated by the year, month and day change callbacks
	 * and by setSelectedDate and setToToday.
	 */
	private String selectedYear;
	private String selectedMonth;
	private String selectedDay;
	private TextView oneTabName;
	private TextView twoTabName;
	private TextView threeTabName;
	/**
	 * Year whose months and days are being shown, not necessarily the calendar year. monthIndex
	 * passes it to computeMaxDay for the leap-year test.
	 */
	private int currentYear;
	/**
	 * 1-based month and day, used only to place the wheels in onCreate.
	 */
	private int month;
	private int day;
	private BirthdaySelectListener selectListener;
	private int selectedTextSize;
	private int normalTextSize;
	/**
	 * Set by setSelectedDate. If it is still false when onCreate runs, setToToday supplies the
	 * defaults.
	 */
	private boolean initialized;

	/**
	 * Confirm reports the selection and then closes the dialog. The cancel button and the outer
	 * container close it without reporting.
	 */
	public void onClick(View view) {
		if(view == this.confirmTextView) {
			if(this.selectListener != null) {
				this.selectListener.onSelected(this.selectedYear, this.selectedMonth, this.selectedDay);
			}
		} else if(view == this.pickerContent) {
			// taps inside the picker keep the dialog open
			return;
		}

		this.dismiss();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.setting_birthday_wheel_layout);
		this.yearWheel = (CustomBirthdayWheelView)this.findViewById(R.id.wv_birth_year);
		this.monthWheel = (CustomBirthdayWheelView)this.findViewById(R.id.wv_birth_month);
		this.dayWheel = (CustomBirthdayWheelView)this.findViewById(R.id.wv_birth_day);
		this.pickerContainer = this.findViewById(R.id.ly_myinfo_changebirth);
		this.pickerContent = this.findViewById(R.id.ly_myinfo_changebirth_child);
		this.confirmTextView = (TextView)this.findViewById(R.id.btn_myinfo_sure);
		this.cancelTextView = (TextView)this.findViewById(R.id.btn_myinfo_cancel);
		this.oneTabName = (TextView)this.findViewById(R.id.one_tab_name);
		this.twoTabName = (TextView)this.findViewById(R.id.two_tab_name);
		this.threeTabName = (TextView)this.findViewById(R.id.three_tab_name);
		this.oneTabName.setText("年");
		this.twoTabName.setText("月");
		this.threeTabName.setText("日");
		// The container and its child both route to onClick, so a tap outside the picker closes
		// the dialog while a tap inside it is ignored.
		this.pickerContainer.setOnClickListener(this);
		this.pickerContent.setOnClickListener(this);
		this.confirmTextView.setOnClickListener(this);
		this.cancelTextView.setOnClickListener(this);
		// Defaults to this year with month and day 1, unless setSelectedDate ran before the first
		// show.
		if(!this.initialized) {
			this.setToToday();
		}

		// populateYears appends without clearing, so it relies on onCreate running once per
		// dialog.
		this.populateYears();
		// yearIndex must run before populateMonths because it sets maxMonth. For a year outside
		// the range it returns 20, one past the last item.
		this.yearAdapter = new BirthdayWheelAdapter(this.context, this.years, this.yearIndex(this.currentYear), this.selectedTextSize, this.normalTextSize);
		this.yearWheel.setVisibleItems(5);
		this.yearWheel.setViewAdapter(this.yearAdapter);
		// Example: in year Y with currentYear Y-1, yearIndex returns 18 and sets maxMonth to 12.
		this.yearWheel.setCurrentItem(this.yearIndex(this.currentYear));
		this.populateMonths(this.maxMonth);
		// monthIndex also calls computeMaxDay(currentYear, month), so maxDay is ready for
		// populateDays below. Month 3 gives position 2.
		this.monthAdapter = new BirthdayWheelAdapter(this.context, this.months, this.monthIndex(this.month), this.selectedTextSize, this.normalTextSize);
		this.monthWheel.setVisibleItems(5);
		this.monthWheel.setViewAdapter(this.monthAdapter);
		this.monthWheel.setCurrentItem(this.monthIndex(this.month));
		this.populateDays(this.maxDay);
		// day - 1 converts the 1-based day into a 0-based wheel position, so day 1 sits at item 0.
		this.dayAdapter = new BirthdayWheelAdapter(this.context, this.days, this.day - 1, this.selectedTextSize, this.normalTextSize);
		this.dayWheel.setVisibleItems(5);
		this.dayWheel.setViewAdapter(this.dayAdapter);
		this.dayWheel.setCurrentItem(this.day - 1);
		this.yearWheel.addChangingListener(new WheelChangeListener() {
			// A year change parses the item text back into an int and reruns yearIndex for the
			// maxMonth it sets. It then rebuilds months, replaces the month adapter, and resets
			// the month wheel to item 0.
			public void onChanged(CustomBirthdayWheelView wheel, int oldValue, int newValue) {
				String year = (String)BirthdayDialog.this.yearAdapter.getItemText(wheel.getCurrentItem());
				BirthdayDialog.this.selectedYear = year;
				BirthdayDialog.this.updateItemStyles(year, BirthdayDialog.this.yearAdapter);
				BirthdayDialog.this.currentYear = Integer.parseInt(year);
				BirthdayDialog.this.yearIndex(BirthdayDialog.this.currentYear);
				BirthdayDialog.this.populateMonths(BirthdayDialog.this.maxMonth);
				// A new adapter replaces the old one, so monthAdapter must be reassigned before
				// the month callbacks read item text from it.
				BirthdayDialog.this.monthAdapter = BirthdayDialog.this.new BirthdayWheelAdapter(BirthdayDialog.this.context, BirthdayDialog.this.months, 0, BirthdayDialog.this.selectedTextSize, BirthdayDialog.this.normalTextSize);
				BirthdayDialog.this.monthWheel.setVisibleItems(5);
				BirthdayDialog.this.monthWheel.setViewAdapter(BirthdayDialog.this.monthAdapter);
				BirthdayDialog.this.monthWheel.setCurrentItem(0);
			}

			public void onChanged(WheelView wheel, int oldValue, int newValue) {
			}
		});
		this.yearWheel.addScrollingListener(new WheelScrollListener() {
			public void onScrollingFinished(CustomBirthdayWheelView wheel) {
				String year = (String)BirthdayDialog.this.yearAdapter.getItemText(wheel.getCurrentItem());
				BirthdayDialog.this.updateItemStyles(year, BirthdayDialog.this.yearAdapter);
			}

			public void onScrollingFinished(WheelView wheel) {
			}

			public void onScrollingStarted(CustomBirthdayWheelView wheel) {
			}

			public void onScrollingStarted(WheelView wheel) {
			}
		});
		this.monthWheel.addChangingListener(new WheelChangeListener() {
			// A month change works out maxDay for currentYear and this month, rebuilds days, and
			// resets the day wheel to day 1. Example: month 2 in a year divisible by 400 gives 29
			// days; in a year divisible by 100 but not by 400 it gives 28.
			public void onChanged(CustomBirthdayWheelView wheel, int oldValue, int newValue) {
				String monthText = (String)BirthdayDialog.this.monthAdapter.getItemText(wheel.getCurrentItem());
				BirthdayDialog.this.selectedMonth = monthText;
				BirthdayDialog.this.updateItemStyles(monthText, BirthdayDialog.this.monthAdapter);
				BirthdayDialog.this.monthIndex(Integer.parseInt(monthText));
				BirthdayDialog.this.populateDays(BirthdayDialog.this.maxDay);
				BirthdayDialog.this.dayAdapter = BirthdayDialog.this.new BirthdayWheelAdapter(BirthdayDialog.this.context, BirthdayDialog.this.days, 0, BirthdayDialog.this.selectedTextSize, BirthdayDialog.this.normalTextSize);
				BirthdayDialog.this.dayWheel.setVisibleItems(5);
				BirthdayDialog.this.dayWheel.setViewAdapter(BirthdayDialog.this.dayAdapter);
				BirthdayDialog.this.dayWheel.setCurrentItem(0);
			}

			public void onChanged(WheelView wheel, int oldValue, int newValue) {
			}
		});
		this.monthWheel.addScrollingListener(new WheelScrollListener() {
			public void onScrollingFinished(CustomBirthdayWheelView wheel) {
				String monthText = (String)BirthdayDialog.this.monthAdapter.getItemText(wheel.getCurrentItem());
				BirthdayDialog.this.updateItemStyles(monthText, BirthdayDialog.this.monthAdapter);
			}

			public void onScrollingFinished(WheelView wheel) {
			}

			public void onScrollingStarted(CustomBirthdayWheelView wheel) {
			}

			public void onScrollingStarted(WheelView wheel) {
			}
		});
		this.dayWheel.addChangingListener(new WheelChangeListener() {
			// A day change only restyles the rows and stores the day; the other wheels are not
			// affected.
			public void onChanged(CustomBirthdayWheelView wheel, int oldValue, int newValue) {
				String dayText = (String)BirthdayDialog.this.dayAdapter.getItemText(wheel.getCurrentItem());
				BirthdayDialog.this.updateItemStyles(dayText, BirthdayDialog.this.dayAdapter);
				BirthdayDialog.this.selectedDay = dayText;
			}

			public void onChanged(WheelView wheel, int oldValue, int newValue) {
			}
		});
		this.dayWheel.addScrollingListener(new WheelScrollListener() {
			public void onScrollingFinished(CustomBirthdayWheelView wheel) {
				String dayText = (String)BirthdayDialog.this.dayAdapter.getItemText(wheel.getCurrentItem());
				BirthdayDialog.this.updateItemStyles(dayText, BirthdayDialog.this.dayAdapter);
			}

			public void onScrollingFinished(WheelView wheel) {
			}

			public void onScrollingStarted(CustomBirthdayWheelView wheel) {
			}

			public void onScrollingStarted(WheelView wheel) {
			}
		});
	}

	/**
	 * The chosen date becomes today, but month and day are then set to 1, so the wheels open on
	 * the first month and first day, and selectedMonth and selectedDay follow them.
	 */
	public void setToToday() {
		// setSelectedDate runs first, so initialized, currentYear and maxMonth come from today.
		// Only month, day and their strings are then reset to 1.
		this.setSelectedDate(this.getCurrentYear(), this.getCurrentMonth(), this.getCurrentDay());
		this.day = 1;
		this.month = 1;
		this.selectedDay = this.day + "";
		this.selectedMonth = this.month + "";
	}

	public void populateYears() {
		int firstYear = this.getCurrentYear() - 19;

		// The end bound is inclusive. In a year Y the list holds Y-19 through Y, which is 20
		// entries.
		for(int year = firstYear; year <= this.getCurrentYear(); ++year) {
			// Appends to years without clearing the list first.
			this.years.add(year + "");
		}

	}

	/**
	 * Calendar field 5 is DAY_OF_MONTH, read from a new Calendar in the default time zone on each
	 * call.
	 */
	public int getCurrentDay() {
		Calendar calendar = Calendar.getInstance();
		return calendar.get(5);
	}

	public int getCurrentYear() {
		Calendar calendar = Calendar.getInstance();
		// Calendar field 1 is YEAR.
		return calendar.get(1);
	}

	/**
	 * Clears and refills months with the strings 1 through 12. The list object is kept, so any
	 * adapter holding it sees the new contents.
	 */
	public void populateMonths(int monthCount) {
		this.months.clear();

		for(int monthValue = 1; monthValue <= 12; ++monthValue) {
			String monthText = monthValue + "";
			this.months.add(monthText);
		}

	}

	/**
	 * Clears and refills days with the strings 1 through dayCount. A dayCount of 0 or less leaves
	 * the list empty.
	 */
	public void populateDays(int dayCount) {
		this.days.clear();

		for(int dayValue = 1; dayValue <= dayCount; ++dayValue) {
			String dayText = dayValue + "";
			this.days.add(dayText);
		}

	}

	/**
	 * Recomputes maxDay for currentYear and monthValue, then counts candidates below maxMonth.
	 * Below maxMonth it returns monthValue - 1; otherwise it returns maxMonth - 1. Example:
	 * maxMonth 12 and month 12 give 11; maxMonth 5 and month 7 give 4.
	 */
	public int monthIndex(int monthValue) {
		this.computeMaxDay(this.currentYear, monthValue);
		int index = 0;

		for(int candidate = 1; candidate < this.maxMonth; ++candidate) {
			if(monthValue == candidate) {
				return index;
			}

			++index;
		}

		return index;
	}

	/**
	 * Sets maxMonth as a side effect, then returns the year's offset from the current year minus
	 * 19. Example: the current year gives 19.
	 */
	public int yearIndex(int year) {
		if(year != this.getCurrentYear()) {
			this.maxMonth = 12;
		} else {
			this.maxMonth = this.getCurrentMonth();
		}

		int index = 0;
		int firstYear = this.getCurrentYear() - 19;

		for(int candidate = firstYear; candidate <= this.getCurrentYear(); ++candidate) {
			if(candidate == year) {
				return index;
			}

			++index;
		}

		return index;
	}

	public int getCurrentMonth() {
		Calendar calendar = Calendar.getInstance();
		// Calendar.MONTH is 0-based, so 1 is added: January gives 1.
		return calendar.get(2) + 1;
	}

	public BirthdayDialog(Context context) {
		// Opens on the current year with month and day 1. Sizes 20 and 18 apply to the selected
		// row and to the other rows.
		super(context, R.style.ShareDialog);
		this.currentYear = this.getCurrentYear();
		this.month = 1;
		this.day = 1;
		this.selectedTextSize = 20;
		this.normalTextSize = 18;
		this.initialized = false;
		this.context = context;
	}

	public void setSelectListener(BirthdaySelectListener listener) {
		this.selectListener = listener;
	}

	/**
	 * Matches each item view's text to selectedText. The match gets selectedTextSize in
	 * main_title_color, and the rest get normalTextSize in main_black.
	 */
	public void updateItemStyles(String selectedText, BirthdayWheelAdapter wheelAdapter) {
		ArrayList itemViews = wheelAdapter.getItemViews();
		int count = itemViews.size();

		for(int index = 0; index < count; ++index) {
			TextView itemView = (TextView)itemViews.get(index);
			if(selectedText.equals(itemView.getText().toString())) {
				itemView.setTextSize((float)this.selectedTextSize);
				itemView.setTextColor(this.context.getResources().getColor(R.color.main_title_color));
			} else {
				itemView.setTextSize((float)this.normalTextSize);
				itemView.setTextColor(this.context.getResources().getColor(R.color.main_black));
			}
		}

	}

	/**
	 * Presets the wheels, with monthValue and dayValue 1-based. It must be called before the first
	 * show, because onCreate reads these fields once. It sets maxMonth and maxDay the same way
	 * yearIndex and monthIndex do.
	 */
	public void setSelectedDate(int year, int monthValue, int dayValue) {
		this.selectedYear = year + "";
		this.selectedMonth = monthValue + "";
		this.selectedDay = dayValue + "";
		this.initialized = true;
		this.currentYear = year;
		this.month = monthValue;
		this.day = dayValue;
		if(year == this.getCurrentYear()) {
			this.maxMonth = this.getCurrentMonth();
		} else {
			this.maxMonth = 12;
		}

		this.computeMaxDay(year, monthValue);
	}

	/**
	 * Sets maxDay from monthValue. The leap test is: divisible by 4 but not by 100, or divisible
	 * by 400. February gets 29 or 28. A month outside 1 to 12 leaves maxDay unchanged.
	 */
	public void computeMaxDay(int year, int monthValue) {
		boolean leapYear = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;

		for(int pass = 1; pass <= 12; ++pass) {
			switch(monthValue) {
				case 1:
				case 3:
				case 5:
				case 7:
				case 8:
				case 10:
				case 12:
					this.maxDay = 31;
					break;
				case 2:
					if(leapYear) {
						this.maxDay = 29;
					} else {
						this.maxDay = 28;
					}
					break;
				case 4:
				case 6:
				case 9:
				case 11:
					this.maxDay = 30;
			}
		}

	}

	public interface BirthdaySelectListener {
		/**
		 * Year, month and day arrive as decimal strings without leading zeros, for example "5"
		 * rather than "05".
		 */
		void onSelected(String year, String month, String day);
	}

	/**
	 * Keeps the list object it is given and renders each entry into the tempValue view of
	 * item_birthday_wheel_layout.
	 */
	private class BirthdayWheelAdapter extends BaseWheelTextAdapter {
		ArrayList<String> items;

		protected BirthdayWheelAdapter(Context context, ArrayList<String> items, int currentItem, int selectedTextSize, int normalTextSize) {
			super(context, R.layout.item_birthday_wheel_layout, 0, currentItem, selectedTextSize, normalTextSize);
			this.items = items;
			this.setItemTextResource(R.id.tempValue);
		}

		public View getItem(int index, View convertView, ViewGroup parent) {
			return super.getItem(index, convertView, parent);
		}

		public int getItemsCount() {
			return this.items.size();
		}

		/**
		 * Returns the entry as text. The change callbacks parse year and month back with
		 * Integer.parseInt, so those entries must be plain integers.
		 */
		protected CharSequence getItemText(int index) {
			String item = this.items.get(index);
			return "" + item;
		}
	}
}
