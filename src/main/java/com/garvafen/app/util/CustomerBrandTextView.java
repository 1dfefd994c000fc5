/*
 * TextView whose typeface is replaced by the shared TypefaceManager font while
 * AppContext.firstRunFlag is set; otherwise typeface requests pass through unchanged.
 */
package com.garvafen.app.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garvafen.app.application.AppContext;
import com.garvafen.basemoudle.utils.TypefaceManager;

public class CustomerBrandTextView extends TextView
{
	public CustomerBrandTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public CustomerBrandTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomerBrandTextView(Context context) {
		super(context);
	}

	@Override
	public void setTypeface(Typeface tf) {
		// The flag is read on each call, so only typefaces set while it is true use the shared
		// font.
		if(AppContext.firstRunFlag) {
			super.setTypeface(TypefaceManager.getInstance(getContext()).mTypeface);
		} else	{
			super.setTypeface(tf);
		}
	}
}
