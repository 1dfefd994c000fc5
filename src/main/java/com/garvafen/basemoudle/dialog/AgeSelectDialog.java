/*
 * Shows a dialog with one wheel listing the two entries of genderOptions and passes the chosen
 * entry to an AgeSelectListener when OK is tapped. onCreate inflates the layout and runs initData,
 * which sets the selection to index 0 and then calls initViews to bind views, build the wheel list
 * and adapter, and register wheel listeners. super.show() runs onCreate on the first show, so the
 * views and handler exist before playEnterAnimation uses them. Wheel change callbacks keep
 * selectedGender and selectedIndex in step with the wheel. The buttons and the backdrop close the
 * dialog through dismissWithAnimation.
 */
package com.garvafen.basemoudle.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.CustomBirthdayWheelView;
import com.garvafen.basemoudle.widget.WheelChangeListener;
import com.garvafen.basemoudle.widget.WheelScrollListener;
import com.garvafen.basemoudle.widget.WheelView;
import com.example.basemoudle.R;

import java.util.ArrayList;

import lib.wheel.widget.adapters.BaseWheelTextAdapter;

public class AgeSelectDialog extends Dialog implements View.OnClickListener {
	private RelativeLayout backgroundLayout;
	private RelativeLayout contentLayout;
	private View statusBarPlace;
	private TextView okTextView;
	private TextView cancelTextView;
	private CustomBirthdayWheelView ageWheel;
	private AgeWheelAdapter adapter;
	private Handler handler;
	private Context context;
	private String selectedGender;
	private AgeSelectListener selectListener;
	/**
	 * Wheel item list. fillGenders appends to it without clearing it, and the adapter reads this
	 * same list object.
	 */
	private ArrayList<String> genders = new ArrayList();
	private String[] genderOptions = new String[]{"男", "女"};
	/**
	 * Position in genderOptions. Because toWheelIndex maps an in-range index to itself, it is also
	 * the wheel position. It is reported to the listener as a decimal string.
	 */
	private int selectedIndex = 0;
	/**
	 * Text sizes passed to the adapter and applied by updateItemStyles: 19 for the row matching
	 * the selection, 17 for the other rows.
	 */
	private int selectedTextSize = 19;
	private int normalTextSize = 17;
	/**
	 * Set by setSelectedGender. initData calls that before initViews, so the restoreSelection
	 * branch in initViews is skipped on that path.
	 */
	private boolean initialized = false;

	/**
	 * OK reports the selection and then closes the dialog. Cancel, and any other view routed here,
	 * only closes it. The second argument is looked up again from genderOptions and falls back to
	 * the first label when selectedIndex is out of range.
	 */
	public void onClick(View view) {
		if(view.getId() == R.id.ok_tv) {
			if(this.selectListener != null) {
				String gender = "男";
				if(this.genderOptions != null && this.selectedIndex < this.genderOptions.length) {
					gender = this.genderOptions[this.selectedIndex];
				}

				// Example: with the wheel on its second item, selectedIndex is 1, so the listener
				// receives the second label twice and the string "1".
				this.selectListener.onSelected(this.selectedGender, gender, this.selectedIndex + "");
			}
		}

		this.dismissWithAnimation();
	}

	/**
	 * initData must follow setContentView, because initViews looks up views in the inflated
	 * layout. applyFonts must follow initData, because it uses the text views that initViews
	 * finds.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FLAG_TRANSLUCENT_STATUS makes the dialog window draw under the status bar.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		this.setContentView(R.layout.dialog_bottom_age_select_layout);
		this.initData();
		this.applyFonts();
	}

	public void show() {
		super.show();
		this.playEnterAnimation();
	}

	private void initViews() {
		this.handler = new Handler();
		this.backgroundLayout = (RelativeLayout)this.findViewById(R.id.bg_layout);
		this.contentLayout = (RelativeLayout)this.findViewById(R.id.content_layout);
		this.statusBarPlace = this.findViewById(R.id.view_status_bar_place);
		this.okTextView = (TextView)this.findViewById(R.id.ok_tv);
		this.cancelTextView = (TextView)this.findViewById(R.id.cancel_tv);
		this.ageWheel = (CustomBirthdayWheelView)this.findViewById(R.id.wheelview_age);
		this.okTextView.setOnClickListener(this);
		this.cancelTextView.setOnClickListener(this);
		// Tapping the backdrop closes the dialog with the same animation as the buttons.
		this.backgroundLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				AgeSelectDialog.this.dismissWithAnimation();
			}
		});
		if(!this.initialized) {
			this.restoreSelection();
		}

		this.fillGenders();
		// The adapter keeps the genders list it is given, so its item count is that list's size.
		this.adapter = new AgeWheelAdapter(this.context, this.genders, this.toWheelIndex(this.selectedIndex), this.selectedTextSize, this.normalTextSize);
		// Five rows are visible at once. The current item is set after the adapter, so the index
		// refers to the adapter's items.
		this.ageWheel.setVisibleItems(5);
		this.ageWheel.setViewAdapter(this.adapter);
		this.ageWheel.setCurrentItem(this.toWheelIndex(this.selectedIndex));
		this.ageWheel.addChangingListener(new WheelChangeListener() {
			// Runs on each change of wheel position. It reads the label at the new current item
			// from the adapter, stores it and its position, and restyles the rows so only the
			// matching one is enlarged.
			public void onChanged(CustomBirthdayWheelView wheel, int oldValue, int newValue) {
				String gender = (String)AgeSelectDialog.this.adapter.getItemText(wheel.getCurrentItem());
				AgeSelectDialog.this.selectedGender = gender;
				AgeSelectDialog.this.updateItemStyles(gender, AgeSelectDialog.this.adapter);
				AgeSelectDialog.this.selectedIndex = wheel.getCurrentItem();
				AgeSelectDialog.this.toWheelIndex(AgeSelectDialog.this.selectedIndex);
			}

			public void onChanged(WheelView wheel, int oldValue, int newValue) {
			}
		});
		this.ageWheel.addScrollingListener(new WheelScrollListener() {
			// Restyles the rows again once a scroll settles. The stored selection is not changed
			// here.
			public void onScrollingFinished(CustomBirthdayWheelView wheel) {
				String gender = (String)AgeSelectDialog.this.adapter.getItemText(wheel.getCurrentItem());
				AgeSelectDialog.this.updateItemStyles(gender, AgeSelectDialog.this.adapter);
			}

			public void onScrollingFinished(WheelView wheel) {
			}

			public void onScrollingStarted(CustomBirthdayWheelView wheel) {
			}

			public void onScrollingStarted(WheelView wheel) {
			}
		});
	}

	private void initData() {
		this.selectedGender = "男";
		this.setSelectedGender(0);
		this.initViews();
	}

	private void playEnterAnimation() {
		// The backdrop and the status-bar placeholder start fading in together, before the content
		// slides up.
		this.backgroundLayout.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.publish_fade_in));
		this.statusBarPlace.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.publish_fade_in));
		// The content slides up 100 ms after the backdrop begins fading in. It must already be
		// hidden in the layout for the delayed setVisibility(View.VISIBLE) to matter.
		this.handler.postDelayed(new Runnable() {
			public void run() {
				AgeSelectDialog.this.contentLayout.setVisibility(View.VISIBLE);
				AgeSelectDialog.this.contentLayout.startAnimation(AnimationUtils.loadAnimation(AgeSelectDialog.this.context, R.anim.publish_push_bottom_in));
			}
		}, 100L);
	}

	/**
	 * Runs the entry in reverse. The content slides down first; after 200 ms the backdrop and
	 * placeholder fade out and the content is hidden; after 400 ms dismiss() runs. Both delays
	 * count from this call, so the fade gets 200 ms before the window goes away.
	 */
	private void dismissWithAnimation() {
		this.contentLayout.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.publish_push_bottom_out));
		this.handler.postDelayed(new Runnable() {
			public void run() {
				AgeSelectDialog.this.statusBarPlace.startAnimation(AnimationUtils.loadAnimation(AgeSelectDialog.this.context, R.anim.publish_fade_out));
				AgeSelectDialog.this.backgroundLayout.startAnimation(AnimationUtils.loadAnimation(AgeSelectDialog.this.context, R.anim.publish_fade_out));
				AgeSelectDialog.this.contentLayout.setVisibility(View.GONE);
			}
		}, 200L);
		this.handler.postDelayed(new Runnable() {
			public void run() {
				AgeSelectDialog.this.dismiss();
			}
		}, 400L);
	}

	private void applyFonts() {
		TypefaceManager.getInstance(this.context).applyTypeface(this.okTextView);
		TypefaceManager.getInstance(this.context).applyTypeface(this.cancelTextView);
	}

	/**
	 * Builds the wheel list from genderOptions. Index 0 gets the fixed first label, which equals
	 * genderOptions[0] as the array stands; every other index copies its entry.
	 */
	public void fillGenders() {
		for(int index = 0; index < this.genderOptions.length; ++index) {
			if(index == 0) {
				this.genders.add("男");
			} else {
				this.genders.add(this.genderOptions[index]);
			}
		}

	}

	public void restoreSelection() {
		this.setSelectedGender(this.selectedIndex);
	}

	/**
	 * Counts up to index in genderOptions. An in-range index maps to itself (1 gives 1). A
	 * negative or too-large index runs off the end and returns genderOptions.length, which is 2
	 * here.
	 */
	public int toWheelIndex(int index) {
		int wheelIndex = 0;
		int optionIndex = 0;

		while(true) {
			if(optionIndex >= this.genderOptions.length) {
				return wheelIndex;
			}

			if(optionIndex == index) {
				break;
			}

			++wheelIndex;
			++optionIndex;
		}

		return wheelIndex;
	}

	/**
	 * Stores index and the label at that index, or keeps the first label when index is not below
	 * genderOptions.length. A negative index passes the range check and throws
	 * ArrayIndexOutOfBoundsException at genderOptions[index].
	 */
	public void setSelectedGender(int index) {
		this.selectedGender = "男";
		if(this.genderOptions != null && index < this.genderOptions.length) {
			if(index == 0) {
				this.selectedGender = "男";
			} else {
				this.selectedGender = this.genderOptions[index];
			}
		}

		this.initialized = true;
		this.selectedIndex = index;
	}

	/**
	 * Compares each view from the adapter's getItemViews with selectedText. Matches get
	 * selectedTextSize and the others get normalTextSize, all in main_black. If two labels were
	 * equal, both would be enlarged.
	 */
	public void updateItemStyles(String selectedText, AgeWheelAdapter wheelAdapter) {
		ArrayList itemViews = wheelAdapter.getItemViews();
		int count = itemViews.size();

		for(int index = 0; index < count; ++index) {
			TextView itemView = (TextView)itemViews.get(index);
			if(selectedText.equals(itemView.getText().toString())) {
				itemView.setTextSize((float)this.selectedTextSize);
				itemView.setTextColor(this.context.getResources().getColor(R.color.main_black));
			} else {
				itemView.setTextSize((float)this.normalTextSize);
				itemView.setTextColor(this.context.getResources().getColor(R.color.main_black));
			}
		}

	}

	public void setSelectListener(AgeSelectListener listener) {
		this.selectListener = listener;
	}

	/**
	 * Takes effect only after onCreate has found the views. A call made before that is ignored and
	 * not remembered.
	 */
	public void setButtonTextColor(int color) {
		if(this.cancelTextView != null) {
			this.cancelTextView.setTextColor(color);
			this.okTextView.setTextColor(color);
		}

	}

	/**
	 * Uses the R.style.backbroundTransparentDialog theme. The context is kept for loading
	 * animations, colors and the typeface manager.
	 */
	public AgeSelectDialog(Context context) {
		super(context, R.style.backbroundTransparentDialog);
		this.context = context;
	}

	/**
	 * Receives the label read from the wheel, the label looked up in genderOptions, and
	 * selectedIndex as a string.
	 */
	public interface AgeSelectListener {
		void onSelected(String selectedGender, String gender, String index);
	}
	/**
	 * Wheel adapter over a string list. It inflates item_birthday_wheel_layout for each row and
	 * writes the item text into the row's tempValue view.
	 */
	public class AgeWheelAdapter extends BaseWheelTextAdapter {
		ArrayList<String> items;

		protected AgeWheelAdapter(Context context, ArrayList<String> items, int currentItem, int selectedTextSize, int normalTextSize) {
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
		 * Returns the list entry as text. An index outside the list throws
		 * IndexOutOfBoundsException.
		 */
		protected CharSequence getItemText(int index) {
			String item = this.items.get(index);
			return "" + item;
		}
	}
}
