/*
 * Header view for dialogs: each constructor inflates view_dialog_header into this frame and keeps
 * references to the title, subtitle, divider and button container. The title gets the shared
 * typeface in bold and the subtitle the shared typeface. Callers fill the public fields directly
 * and add buttons through addButton.
 */
package com.garvafen.basemoudle.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvafen.basemoudle.utils.TypefaceManager;
import com.example.basemoudle.R;

public class DialogTitleView extends FrameLayout {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    public LinearLayout titleLayout;
    public TextView titleTv;
    public TextView subtitleTv;
    public LinearLayout buttonWell;
    public View titleDivider;




    public DialogTitleView(Context context) {
        super(context);
        initView();
    }

    private void initView() {

        // The layout is attached to this view, so the lookups below search inside it.
        inflate(getContext(), R.layout.view_dialog_header, this);

        titleLayout = (LinearLayout) findViewById(R.id.dialog_title_layout);
        titleTv = (TextView) findViewById(R.id.title_tv);
        subtitleTv = (TextView) findViewById(R.id.subtitle_tv);
        buttonWell = (LinearLayout) findViewById(R.id.button_well);
        titleDivider = findViewById(R.id.title_divder);
        TypefaceManager.getInstance(getContext()).applyTypeface(titleTv);
        TypefaceManager.getInstance(getContext()).applyBold(titleTv);
        TypefaceManager.getInstance(getContext()).applyTypeface(subtitleTv);

    }

    public DialogTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DialogTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Buttons are appended to buttonWell in call order, each getting its listener before it is
     * added.
     */
    public void addButton(View button, final OnClickListener listener) {
        button.setOnClickListener(listener);
        buttonWell.addView(button);
    }

}
