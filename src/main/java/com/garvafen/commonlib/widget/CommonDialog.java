/*
 * A dialog whose views are all inflated and looked up once, in initViews, from the constructors,
 * so every setter works before show() and onCreate only sizes the window. The list, custom-view
 * and message builders each end in addToContainer, which replaces the one child of
 * contentContainer. showContent and showTwoButtons instead hide that container and show other
 * views. The button setters wire click handlers and keep the two divider views in step with which
 * buttons are visible. Style fields such as centerText, boldText, messageColor, showErrorIcon and
 * the pending text size must be set before a message is built, because only the message builders
 * read them. The static widthMode is shared by every instance.
 */
package com.garvafen.commonlib.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garvafen.basemoudle.dialog.DialogTitleView;
import com.garvafen.basemoudle.dialog.ChoiceListAdapter;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TextLayoutUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.callback.ResultListener;
import com.belsaren.commonlib.R;

public class CommonDialog extends Dialog {

    /**
     * Inflated with no parent and handed to the superclass as the whole window content; the list
     * builders also take their context from it.
     */
    protected View rootView;

    /**
     * Text view used only by showContent, setContent and the content* setters; messages from
     * setRichMessage go into a separate TextView inside contentContainer.
     */
    protected TextView contentTextView;

    protected ImageView iconImage;

    protected ImageView closeButton;

    protected TextView negativeButton;

    protected TextView positiveButton;

    /**
     * Shown only by setSinglePositiveButton; the text size and colour setters update it together
     * with the other two buttons.
     */
    private TextView positiveOnlyButton;

    public DialogInterface.OnClickListener clickListener;

    protected DialogTitleView titleView;

    protected FrameLayout contentContainer;

    /**
     * Filled by showTwoButtons from the first two strings it is given.
     */
    protected Button itemOneButton;
    protected Button itemTwoButton;

    protected RelativeLayout contentContainerLayout;
    /**
     * Read only by setRichMessage, where true wins over leftAligned, so left alignment takes
     * effect only after setCenterText(false).
     */
    protected boolean centerText = true;

    protected boolean leftAligned = false;

    private boolean boldText = true;

    /**
     * Colour string parsed by Color.parseColor in setRichMessage; empty means the fixed #333333,
     * and a string parseColor cannot read makes it throw IllegalArgumentException.
     */
    private String messageColor = "";

    /**
     * Last message TextView built by setRichMessage; it stays null until then, and
     * setMessageTextSize does nothing while it is null.
     */
    private TextView messageView;

    // The size setMessageTextSize asks for, read once by the setRichMessage that builds the message
    // again; 0 keeps the default size.
    private int messageTextUnit;
    private float messageTextSize;

    /**
     * On a phone-sized screen onCreate matches only MODE_NARROW and MODE_WIDE, so MODE_FULL leaves
     * the window at the theme's width.
     */
    public static final int MODE_NARROW=0;
    public static final int MODE_WIDE=1;
    public static final int MODE_FULL=2;
    /**
     * Static, so one value covers all dialogs; it defaults to 0 (MODE_NARROW) and is read in
     * onCreate and setRichMessage, so set it before showing and before setting a message.
     */
    public static int widthMode;
    /**
     * 弹窗中的错误图标
     */
    protected boolean showErrorIcon;

    /**
     * Affects only contentTextView, the showContent text, not a message built by setRichMessage.
     */
    public void setMessageGravity(int gravity){
        contentTextView.setGravity(gravity);
    }

    public void setIconResource(int id){
        iconImage.setImageResource(id);
    }

    /**
     * Resolves the string and then goes through setHtmlMessage(String), so the container's current
     * content is replaced.
     */
    public void setHtmlMessage(int resId) {
        setHtmlMessage(getContext().getResources().getString(resId));
    }

    public void setNegativeButtonBackgroundResource(int resId) {
        if (negativeButton != null) {
            negativeButton.setBackgroundResource(resId);
        }
    }

    public void setPositiveButtonBackgroundResource(int resId) {
        if (positiveButton != null) {
            positiveButton.setBackgroundResource(resId);
        }
    }

    /**
     * Resolves the resource and shows it under the title; an empty string hides the subtitle.
     */
    public void setSubtitle(int resId) {
        setSubtitle((CharSequence) getContext().getResources().getString(resId));
    }

    private Context context;

    /**
     * Fallback for every button and the close icon when the caller passes a null listener, so such
     * a button just closes the dialog; a non-null listener must dismiss on its own.
     */
    protected DialogInterface.OnClickListener defaultClickListener = new OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    /**
     * Read from the global_dialog_padding dimension before initViews runs; used as padding around
     * custom views and as side padding of message text, and taken off twice from the width used to
     * count message lines.
     */
    private final int horizontalPadding;

    public CommonDialog(Context context) {
        // The themed constructor already runs initViews with this context, so the two lines below
        // only repeat assignments it made.
        this(context, R.style.dialog_common);
        this.context = context;
        showErrorIcon = false;
    }

    /**
     * Runs from the constructors before any setter can run; requestWindowFeature must come before
     * content is set, which is why the feature request sits ahead of super.setContentView.
     */
    @SuppressLint("InflateParams")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@SuppressWarnings("deprecation")
    protected void initViews(Context context) {
        this.context = context;
        // Dialog's own back handling then cancels nothing, and onBackPressed closes the dialog by
        // dismiss() instead.
        setCancelable(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
            rootView = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
            titleView = (DialogTitleView) rootView.findViewById(R.id.dialog_header);
            contentContainer = (FrameLayout) rootView.findViewById(R.id.content_container);
            contentContainerLayout = (RelativeLayout) rootView.findViewById(R.id.content_container_layout);
            iconImage = (ImageView) rootView.findViewById(R.id.icon_img);
            closeButton = (ImageView) rootView.findViewById(R.id.close_btn);
            contentTextView = (TextView) rootView.findViewById(R.id.content_container_tv);
            // The typeface is applied to the fixed views here; message TextViews made later get it
            // applied in their own builders.
            TypefaceManager.getInstance(context).applyTypeface(contentTextView);
            buttonBarDivider = rootView.findViewById(R.id.button_bar_divider);
            buttonDivider = rootView.findViewById(R.id.button_divder);
            positiveButton = (TextView) rootView.findViewById(R.id.positive_bt);
            negativeButton = (TextView) rootView.findViewById(R.id.negative_bt);
            positiveOnlyButton = (TextView) rootView.findViewById(R.id.positive_only_button);
            itemOneButton = (Button) rootView.findViewById(R.id.item_one_btn);
            itemTwoButton = (Button) rootView.findViewById(R.id.item_two_btn);
            itemButtonDivider = rootView.findViewById(R.id.item_button_divder);
            TypefaceManager.getInstance(context).applyTypeface(positiveOnlyButton);
            TypefaceManager.getInstance(context).applyTypeface(positiveButton);
            TypefaceManager.getInstance(context).applyTypeface(negativeButton);
            TypefaceManager.getInstance(context).applyButtonTypeface(itemOneButton);
            TypefaceManager.getInstance(context).applyButtonTypeface(itemTwoButton);
            // Calls the superclass directly because this class's setContentView(View) ends in an
            // Error.
            super.setContentView(rootView);
    }

    /**
     * Shows the strings in a ChoiceListAdapter with its radio hidden and the given checked index,
     * with no dividers and zero container padding, replacing whatever content was there.
     */
    public void showListItems(CharSequence[] strings, int checked, OnItemClickListener listener) {

        ListView dialogListView = new ListView(rootView.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        dialogListView.setLayoutParams(params);
        ChoiceListAdapter adapter = new ChoiceListAdapter(strings, checked,0);
        adapter.setShowRadio(false);
        dialogListView.setDivider(null);
        dialogListView.setAdapter(adapter);
        dialogListView.setOnItemClickListener(listener);
        addToContainer(dialogListView, 0);
    }

    /**
     * 设置对话框中所有按钮所在行的分隔线
     */
    protected View buttonBarDivider;

    /**
     * 设置对话框中所按钮之间的分割线
     */
    protected View buttonDivider;

    protected View itemButtonDivider;

    /**
     * The superclass cancels only when the dialog is cancelable, which initViews turns off, so the
     * dismiss() call is what closes the dialog on back. It closes without calling an
     * OnCancelListener. A key listener that consumes back, as setBackKeyEnabled(false) does, keeps
     * this method from running.
     */
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        dismiss();
    }

    /**
     * Runs on the first show and fixes the window width. On a large screen it uses 360dp whenever
     * that is narrower than the screen, and widthMode is ignored. Otherwise it uses 270dp for
     * MODE_NARROW and 300dp for MODE_WIDE; for example, MODE_WIDE on a phone gives 300dp.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (NetworkUtils.isLargeScreen()) {
            int dialogWidth = (int) NetworkUtils.dpToPx(360F);
            if (dialogWidth < NetworkUtils.getScreenWidth()) {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.width = dialogWidth;
                getWindow().setAttributes(params);
            }
        } else {
            int dialogWidth= (int) NetworkUtils.dpToPx(270f);
            if(widthMode==MODE_NARROW){
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.width = dialogWidth;
                getWindow().setAttributes(params);
            }else if(widthMode==MODE_WIDE){
                dialogWidth= (int) NetworkUtils.dpToPx(300f);
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.width = dialogWidth;
                getWindow().setAttributes(params);
            }
        }


    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout resource id is ignored. The call only clears contentContainer and re-applies
        // horizontalPadding, as setCustomView does.
        contentContainer.removeAllViews();
        contentContainer.setPadding(horizontalPadding, horizontalPadding, horizontalPadding, horizontalPadding);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(this.getContext().getResources().getString(titleId));
    }

    /**
     * Read only by setRichMessage, and only when centerText is false.
     */
    public void setLeftAligned(boolean leftAligned) {
        this.leftAligned = leftAligned;
    }

    /**
     * Dialog holds one OnKeyListener, so this replaces any listener from setBackKeyListener; with
     * true it consumes nothing, which also lifts an earlier back block.
     */
    public void setBackKeyEnabled(final boolean enabled) {
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Returning true consumes both the down and up events of back, so onBackPressed
                // never runs and the dialog stays open.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && enabled == false) {
                    return true;
                }
                return false;
            }
        });
    }

    public void setBoldText(boolean boldText) {
        this.boldText = boldText;
    }

    @Override
    public void setContentView(View view) {
        // Always ends in the Error thrown by the two-argument overload; custom views go through
        // setCustomView.
        setContentView(null, null);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Null or empty hides the whole title view; setRichMessage then uses 21dp of top padding
        // instead of 17dp, so set the title before the message.
        if (title!=null&&title.length()>0) {
            titleView.titleTv.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    public void setMessageColor(String color){
        this.messageColor = color;
    }

    @Override
    public void setContentView(View view, LayoutParams params) {
        // Throws Error, not an Exception, so a catch (Exception) around the call does not stop it.
        throw new Error("Dialog: User setContent (View view) instead!");
    }

    private int extraTop;
    private int extraBottom;

    public CommonDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;

        // Must be read before initViews, because the builders that initViews makes possible all
        // use it.
        horizontalPadding = (int) getContext().getResources().getDimension(R.dimen.global_dialog_padding);
        showErrorIcon = false;
        initViews(context);
    }

    public void setPositiveButton(int textId, final DialogInterface.OnClickListener listener) {
        setPositiveButton(getContext().getString(textId), listener);
    }

	/**
	 * Empty text hides the button and the divider between buttons. With text, that divider appears
	 * only when the negative button is already visible; setNegativeButton does the same check, so
	 * either call order ends in the same state. The bar divider shows while either button is
	 * visible. The listener always gets which = 0.
	 */
	public void setPositiveButton(final String text,
	                              final DialogInterface.OnClickListener listener) {
		if (!TextUtils.isEmpty(text)) {
			positiveButton.setText(text);
			positiveButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onClick(CommonDialog.this, 0);
					} else {
						defaultClickListener.onClick(CommonDialog.this, 0);
					}
				}
			});
			positiveButton.setVisibility(View.VISIBLE);
			if (negativeButton.getVisibility() == View.VISIBLE) {
				buttonDivider.setVisibility(View.VISIBLE);
			}
		} else {
			positiveButton.setVisibility(View.GONE);
			buttonDivider.setVisibility(View.GONE);
		}
		if (positiveButton.getVisibility() == View.VISIBLE || negativeButton.getVisibility() == View.VISIBLE) {
			buttonBarDivider.setVisibility(View.VISIBLE);
		} else {
			buttonBarDivider.setVisibility(View.GONE);
		}
	}

    public void setCenterText(boolean centerText) {
        this.centerText = centerText;
    }

    /**
     * These values are read only by setRichMessageWithPadding, and both rich-message builders
     * reset them to 0, so they apply to the next message only.
     */
    public void setMessagePadding(int extraTop, int extraBottom) {
        this.extraTop = extraTop;
        this.extraBottom = extraBottom;
    }

    public void setMessageTextSize(float size) {
        // TypedValue.COMPLEX_UNIT_SP makes the size scaled pixels, for example 16 means 16sp.
        setMessageTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }



    /**
     * initViews later calls setCancelable(false), so the cancelable argument does not stay in
     * effect; the cancel listener stays registered.
     */
    protected CommonDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;

        horizontalPadding = (int) getContext().getResources().getDimension(R.dimen.global_dialog_padding);
        showErrorIcon = false;
        initViews(context);
    }

    /**
     * Rebuilds from the current text cast to Spanned; setRichMessage stored that text with
     * LinkMovementMethod, and that method keeps it spannable.
     */
    public void setMessageTextSize(int unit, float size) {
        if(messageView != null){
            // The container's height is worked out from the text size, so the message is built
            // again at the new size.
            messageTextUnit = unit;
            messageTextSize = size;
            setRichMessage((Spanned) messageView.getText());
        }
    }
    /**
     * TextView.setTextSize(float) takes scaled pixels, so the int is read as sp.
     */
    public void setButtonTextSize(int size) {
        negativeButton.setTextSize(size);
        positiveButton.setTextSize(size);
        positiveOnlyButton.setTextSize(size);
    }

    public void setSinglePositiveButton(int id,final DialogInterface.OnClickListener listener){
        setSinglePositiveButton(getContext().getString(id), listener);
    }
	/**
	 * Empty text leaves the button untouched. Otherwise its text colour is forced to main_color,
	 * replacing any colour from setButtonTextColors made before this call.
	 */
	public void setSinglePositiveButton(final String text,
	                                    final DialogInterface.OnClickListener listener) {
		if (!TextUtils.isEmpty(text)) {
			positiveOnlyButton.setText(text);
			positiveOnlyButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onClick(CommonDialog.this, 0);
					} else {
						defaultClickListener.onClick(CommonDialog.this, 0);
					}
				}
			});
			positiveOnlyButton.setVisibility(View.VISIBLE);
			positiveOnlyButton.setTextColor(context.getResources().getColor(R.color.main_color));
			buttonBarDivider.setVisibility(View.VISIBLE);
		}
	}
    /**
     * Switches from contentContainer to contentContainerLayout and hides the bar divider.
     * addToContainer never makes contentContainer visible again, so a message set later stays
     * hidden. An empty color keeps the text's current colour; any other value goes to
     * Color.parseColor, for example "#FF0000".
     */
    public void showContent(String content,boolean showIcon,boolean showClose,String color){
        contentContainer.setVisibility(View.GONE);
        buttonBarDivider.setVisibility(View.GONE);
        contentContainerLayout.setVisibility(View.VISIBLE);
        if(showIcon){
            iconImage.setVisibility(View.VISIBLE);
        }else {
            iconImage.setVisibility(View.GONE);
        }
        if(showClose){
            closeButton.setVisibility(View.VISIBLE);
        }else{
            closeButton.setVisibility(View.GONE);
        }
        contentTextView.setVisibility(View.VISIBLE);
        contentTextView.setText(content);
        if(!StringUtils2.isEmpty(color)){
            contentTextView.setTextColor(Color.parseColor(color));
        }
    }

    /**
     * Changes only the text; the button is not shown or wired here.
     */
    public void setSingleButtonText(String text){
        positiveOnlyButton.setText(text);
    }

    /**
     * A null listener makes the close icon simply dismiss the dialog; the listener gets which = 0.
     */
    public void setCloseListener(final DialogInterface.OnClickListener listener ){
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(CommonDialog.this, 0);
                } else {
                    defaultClickListener.onClick(CommonDialog.this, 0);
                }
            }
        });
    }

    public TextView getTitleTextView(){
        return this.titleView.titleTv;
    }

    /**
     * Pads the view by horizontalPadding on all four sides, where the list builders use 0.
     */
    public void setCustomView(View content) {
        addToContainer(content, horizontalPadding);
    }

    /**
     * Clears the old child first, so the container holds one view at a time. The new view is
     * centred, full width and as tall as its content. The container's visibility and any height
     * fixed earlier by setRichMessage stay as they were.
     */
    public void addToContainer(View content, int padding) {
        contentContainer.removeAllViews();
        contentContainer.setPadding(padding, padding, padding, padding);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        contentContainer.addView(content, lp);
    }

    /**
     * Reads strings[0] and strings[1], so fewer than two entries throws
     * ArrayIndexOutOfBoundsException. The content area and bar divider are hidden. The click
     * listeners are plain View listeners, so the dialog is not dismissed unless they do it.
     */
    public void showTwoButtons(CharSequence[] strings,int checked,final View.OnClickListener one,final View.OnClickListener two) {
        contentContainer.setVisibility(View.GONE);
        contentContainerLayout.setVisibility(View.GONE);
        buttonBarDivider.setVisibility(View.GONE);
        itemOneButton.setVisibility(View.VISIBLE);
        itemTwoButton.setVisibility(View.VISIBLE);
        itemButtonDivider.setVisibility(View.VISIBLE);
        itemOneButton.setGravity(Gravity.LEFT| Gravity.CENTER_VERTICAL);
        itemTwoButton.setGravity(Gravity.LEFT| Gravity.CENTER_VERTICAL);
        itemOneButton.setText(strings[0].toString());
        itemTwoButton.setText(strings[1].toString());
        itemOneButton.setOnClickListener(one);
        itemTwoButton.setOnClickListener(two);

    }

    /**
     * Uses the caller's adapter as given, with no dividers and zero padding, replacing the current
     * content.
     */
    public void showAdapterList(BaseAdapter adapter, OnItemClickListener listener){
        ListView dialogListView = new ListView(rootView.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        dialogListView.setLayoutParams(params);
        dialogListView.setDivider(null);//去掉底线
        dialogListView.setAdapter(adapter);
        dialogListView.setOnItemClickListener(listener);
        addToContainer(dialogListView, 0);
    }
    //具有勾选图标的
    public void showChoiceList(CharSequence[] strings, OnItemClickListener listener) {
        // Unlike showListItems, the adapter's radio display is left at its default and 0 is passed
        // for both int arguments.
        ListView dialogListView = new ListView(rootView.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        dialogListView.setLayoutParams(params);
        dialogListView.setAdapter(new ChoiceListAdapter(strings, 0,0));
        dialogListView.setDivider(null);
        dialogListView.setOnItemClickListener(listener);
        addToContainer(dialogListView, 0);
    }

    public void showChoiceListWithSelection(CharSequence[] items, int resSelected , OnItemClickListener listener) {

        ListView dialogListView = new ListView(rootView.getContext());
        // A zero cache colour hint makes it transparent, so the list does not draw a solid colour
        // behind its rows while scrolling.
        dialogListView.setCacheColorHint(0);
        dialogListView.setDivider(null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        dialogListView.setLayoutParams(params);
        dialogListView.setAdapter(new ChoiceListAdapter(items, resSelected));
        dialogListView.setOnItemClickListener(listener);
        addToContainer(dialogListView, 0);

    }

    /**
     * Each call builds a fresh ScrollView and TextView and swaps them into contentContainer. The
     * style fields are read at this moment. The container is then given a fixed height that fits
     * at most ten lines, so a longer message scrolls inside it.
     */
    public void setRichMessage(Spanned message) {
        ScrollView view = new ScrollView(getContext());
        view.setVerticalScrollBarEnabled(false);
        LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);

        // Kept in a field so setMessageTextSize can build the same text again at a new size.
        messageView = new TextView(getContext(), null, R.style.dialog_pinterest_text);
        messageView.setIncludeFontPadding(false);
        // The pending size is used once and then cleared, so a later setMessage goes back to the
        // style's size.
        if (messageTextSize > 0) {
            messageView.setTextSize(messageTextUnit, messageTextSize);
            messageTextSize = 0;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        messageView.setLayoutParams(params);

        // No title means a taller top gap, 21dp instead of 17dp, to keep the text off the dialog's
        // edge.
        int paddingTop = StringUtils2.dpToPx(getContext(), 17);
        int paddingBottom = StringUtils2.dpToPx(getContext(), 21);
        if (titleView.getVisibility() == View.GONE) {
            paddingTop = StringUtils2.dpToPx(getContext(), 21);
        }
        messageView.setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom);
        // If centerText and leftAligned are both false, the gravity from the style is kept.
        if (centerText) {
            messageView.setGravity(Gravity.CENTER);
        } else if (leftAligned) {
            messageView.setGravity(Gravity.LEFT);
        }
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setLineSpacing(0, 1.4f);
        messageView.setText(message);
        messageView.getPaint().setFakeBoldText(boldText);
        if(StringUtils2.isEmpty(messageColor)){
            messageView.setTextColor(Color.parseColor("#333333"));
        }else{
            messageView.setTextColor(Color.parseColor(messageColor));
        }

        TextPaint paint = new TextPaint();
        paint.setTextSize(messageView.getTextSize());
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Height of one line from the font's full top-to-bottom extent, rounded up; for example, a
        // span of 22.4px gives 23px.
        int mSingleLineHeight = (int) Math.ceil(fontMetrics.bottom - fontMetrics.top);

        int width = getWindow().getAttributes().width;
        // This follows the width chosen in onCreate; MODE_FULL on a phone stays at the 270dp start
        // value.
        int contentTVWidth = (int) NetworkUtils.dpToPx(270f);
        if (NetworkUtils.isLargeScreen()) {
            contentTVWidth = (int) NetworkUtils.dpToPx(360f);
        } else if(widthMode==MODE_NARROW){
            contentTVWidth = (int) NetworkUtils.dpToPx(270f);
        }else if(widthMode==MODE_WIDE){
            contentTVWidth = (int) NetworkUtils.dpToPx(300f);
        }

        // Text width is the dialog width less padding on both sides; for example, 270dp with a
        // padding of 20dp leaves 230dp for wrapping.
        int lineCount = TextLayoutUtils.getLineCount(messageView, contentTVWidth - horizontalPadding * 2);
        int maxLine = 10;
        // Lines are capped at ten; for example, 14 lines at 23px give 10 × 23 = 230px before the
        // padding is added.
        int maxHeight = (lineCount >= maxLine ? maxLine : lineCount)
                * mSingleLineHeight;
        // The cast needs contentContainer's parent in the layout to be a LinearLayout, otherwise
        // it throws ClassCastException.
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) contentContainer.getLayoutParams();
        // This height stays on the container after this call, so later content added with
        // addToContainer gets the same height.
        layoutParams2.height = maxHeight + paddingTop + paddingBottom - (int)NetworkUtils.dpToPx(5);

        if (showErrorIcon){
            Drawable drawable= context.getResources().getDrawable(R.drawable.fail_error_icon);
            //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            drawable.setBounds(0, 0,drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            messageView.setCompoundDrawables(drawable, null, null, null);
            messageView.setCompoundDrawablePadding(StringUtils2.dpToPx(context, 8));
        }

        TypefaceManager.getInstance(context).applyTypeface(messageView);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        // Adding with lp replaces the MATCH_PARENT params set earlier, so the text view wraps its
        // width and is centred horizontally.
        view.addView(messageView, lp);
        addToContainer(view, 0);
        // Extra padding applies to one message only, and here it is cleared even though this
        // builder does not read it.
        extraTop = 0;
        extraBottom = 0;
    }
    /**
     * Its TextView is local and not stored, so setMessageTextSize does not affect it, and no
     * height is worked out, so the container keeps any earlier one. Side padding is
     * horizontalPadding + padding and top is horizontalPadding + extraTop; for example, 20, 10 and
     * 5 give 30 on each side and 25 on top.
     */
    public void setRichMessageWithPadding(Spanned message, int gravity, int messageColor, int textSize, int padding) {
        ScrollView view = new ScrollView(getContext());
        LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);

        TextView messageView = new TextView(getContext(), null, R.style.dialog_pinterest_text);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        messageView.setLayoutParams(params);
        messageView.setPadding(horizontalPadding + padding, extraTop + horizontalPadding, padding + horizontalPadding, horizontalPadding + extraBottom);
        if (centerText) {
            messageView.setGravity(Gravity.CENTER);
        }
        // Replaces the centring just above, so the gravity argument always decides.
        messageView.setGravity(gravity);
        messageView.setLineSpacing(0, 1.1f);
        messageView.setText(message);
        // This is the colour int parameter, which hides the messageColor string field.
        messageView.setTextColor(messageColor);

        if (showErrorIcon){
            Drawable drawable= context.getResources().getDrawable(R.drawable.fail_error_icon);
            //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            drawable.setBounds(0, 0,drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            messageView.setCompoundDrawables(drawable, null, null, null);
            messageView.setCompoundDrawablePadding(StringUtils2.dpToPx(context, 8));
        }

        TypefaceManager.getInstance(context).applyTypeface(messageView);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp.gravity = gravity;
        // The int is taken as scaled pixels.
        messageView.setTextSize(textSize);
        view.addView(messageView, lp);
        addToContainer(view, 0);
        extraTop = 0;
        extraBottom = 0;
    }

    /**
     * Read only while a message is being built, so set it before the message.
     */
    public void setShowErrorIcon(boolean showErrorIcon) {
        this.showErrorIcon = showErrorIcon;
    }

    public void setHtmlMessage(String message) {
        // Markup becomes spans, and links are clickable through the LinkMovementMethod that
        // setRichMessage sets.
        Spanned spanned = Html.fromHtml(message);
        setRichMessage(spanned);
    }

    /**
     * 富文本
     */
    public void setHtmlMessageWithPadding(String message, int gravity, int messageColor, int textSize, int padding) {
        Spanned spanned = Html.fromHtml(message);
        setRichMessageWithPadding(spanned, gravity, messageColor, textSize, padding);
    }


    public void setNegativeButton(int textId, final DialogInterface.OnClickListener listener) {
        setNegativeButton(getContext().getString(textId), listener);
    }

    /**
     * 设置positive和negativeButton的textColor
     * @param negativeColor negative button color
     * @param positiveColor positive button color
     */
    public void setButtonTextColors(int negativeColor,int positiveColor){
        // The single button gets the positive colour too, but a later setSinglePositiveButton
        // overrides it with main_color.
        negativeButton.setTextColor(negativeColor);
        positiveButton.setTextColor(positiveColor);
        positiveOnlyButton.setTextColor(positiveColor);
    }

    public void setButtonTextColorStates(ColorStateList negativeStateList,ColorStateList positiveStateList){
        negativeButton.setTextColor(negativeStateList);
        positiveButton.setTextColor(positiveStateList);
        positiveOnlyButton.setTextColor(positiveStateList);
    }

    public void setPositiveBackgroundResource(int resId) {
        positiveButton.setBackgroundResource(resId);
    }

    /**
     * Replaces any listener from setBackKeyEnabled. With false, the key-down is consumed and the
     * dialog stays open. With true, the event is not consumed and normal back handling goes on
     * after the callback.
     */
    public void setBackKeyListener(final boolean enabled, final ResultListener listener) {
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The listener runs on the back key-down event, once per press. It must not be
                // null, or a back press throws.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!enabled) {
                        listener.onResult(false);
                        return true;
                    }
                     listener.onResult(true);
                }

                return false;
            }
        });
    }
    /**
     * Same rules as setPositiveButton. Empty text also gives positiveButton the
     * bl_bottom_corners_bg_12 background, and setting a negative button later does not put the
     * earlier background back.
     */
    public void setNegativeButton(final String text,
                                  final DialogInterface.OnClickListener listener) {
        if (!TextUtils.isEmpty(text)) {
            negativeButton.setText(text);
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(CommonDialog.this, 0);
                    } else {
                        defaultClickListener.onClick(CommonDialog.this, 0);
                    }
                }
            });
            negativeButton.setVisibility(View.VISIBLE);
            if (positiveButton.getVisibility() == View.VISIBLE)
                buttonDivider.setVisibility(View.VISIBLE);
        } else {
            negativeButton.setVisibility(View.GONE);
            buttonDivider.setVisibility(View.GONE);
            positiveButton.setBackground(context.getResources().getDrawable(R.drawable.bl_bottom_corners_bg_12));
        }

        if (positiveButton.getVisibility() == View.VISIBLE|| negativeButton.getVisibility() == View.VISIBLE) {
            buttonBarDivider.setVisibility(View.VISIBLE);
        } else
            buttonBarDivider.setVisibility(View.GONE);
    }

    public void setSubtitle(CharSequence subTitle) {
        // Null or empty hides only the subtitle text; the rest of the title view stays as it is.
        if (subTitle!=null&&subTitle.length()>0) {
            titleView.subtitleTv.setText(subTitle);
            titleView.subtitleTv.setVisibility(View.VISIBLE);
        } else {
            titleView.subtitleTv.setVisibility(View.GONE);
        }
    }

    public void setTitlePadding(int left, int top, int right, int bottom) {
        titleView.titleTv.setPadding(left, top, right, bottom);
    }
    public void setTitleBackgroundColor(int bgColor){
        titleView.titleLayout.setBackgroundColor(bgColor);
    }
    public void setTitleTextColor(int color){
        // Makes the title view visible even with no title text, which also makes setRichMessage
        // use the 17dp top gap.
        titleView.titleTv.setTextColor(color);
        titleView.setVisibility(View.VISIBLE);
    }
    public void setHeaderVisibility(int visibility){
        // Changes only the divider inside the title view, not the title itself.
        titleView.titleDivider.setVisibility(visibility);
    }

    /**
     * Like setTitleTextColor, this shows the title view as well.
     */
    public void setTitleTextSize(float size) {
        titleView.titleTv.setTextSize(size);
        titleView.setVisibility(View.VISIBLE);
    }

    public void setTitleTextSize(int unit, float size){
        titleView.titleTv.setTextSize(unit, size);
        titleView.setVisibility(View.VISIBLE);
    }

    // ------------------------------------------------------------ 调用方使用的其他写法

    /** 为 false 时按钮点击后由监听自己决定是否关闭（按钮本来就只回调监听），仅记录该设置 */
    private boolean autoDismiss = true;

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    /** 纯文本消息 */
    public void setMessage(String message) {
        // Null becomes empty text, and the plain string is wrapped as a SpannedString so it goes
        // through the same sizing as rich text.
        setRichMessage(new android.text.SpannedString(message == null ? "" : message));
    }

    public void setMessage(int resId) {
        setMessage(getContext().getString(resId));
    }

    public void setMessageRes(int resId) {
        setMessage(resId);
    }

    public void setMessageFromResource(int resId) {
        setMessage(resId);
    }

    /** 只显示正文文字（不显示图标和关闭按钮） */
    public void setContent(String content) {
        // Passes an empty colour, so the content text keeps its current colour.
        showContent(content, false, false, "");
    }

    public void setContentTextSize(int unit, float size) {
        contentTextView.setTextSize(unit, size);
    }

    public void setContentBold(boolean bold) {
        // Changing the paint alone does not redraw the view, hence the invalidate that follows.
        contentTextView.getPaint().setFakeBoldText(bold);
        contentTextView.invalidate();
    }

    public void setTitleBold(boolean bold) {
        titleView.titleTv.getPaint().setFakeBoldText(bold);
        titleView.titleTv.invalidate();
    }

    public void setTitleVisibility(int visibility) {
        titleView.setVisibility(visibility);
    }

    /** 标题下的分隔线 */
    public void setTitleLineVisible(boolean visible) {
        setHeaderVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setShowDivider(boolean show) {
        setTitleLineVisible(show);
    }

    public void setIconVisibility(int visibility) {
        iconImage.setVisibility(visibility);
    }

    public void setCloseVisibility(int visibility) {
        closeButton.setVisibility(visibility);
    }

    public void setCloseVisible(boolean visible) {
        setCloseVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Unlike setNegativeButton, this leaves the bar divider and the positive button's background
     * as they are.
     */
    public void setNegativeButtonVisibility(int visibility) {
        negativeButton.setVisibility(visibility);
        if (visibility != View.VISIBLE) {
            buttonDivider.setVisibility(View.GONE);
        }
    }

    /** 返回键是否关闭对话框 */
    public void setBackCancelable(boolean cancelable) {
        // Only blocks or allows the back key through a key listener; setCancelable is not changed.
        setBackKeyEnabled(cancelable);
    }

    /** 按返回键时回调 listener（enabled 为 true 时随后关闭对话框） */
    public void setCancelListener(boolean enabled, ResultListener listener) {
        // Goes to the back-key listener, not to Dialog's OnCancelListener.
        setBackKeyListener(enabled, listener);
    }

    public void setRightButton(String text, DialogInterface.OnClickListener listener) {
        // Right means the positive button here.
        setPositiveButton(text, listener);
    }

    public void setLeftButton(String text, DialogInterface.OnClickListener listener) {
        // Left means the negative button here.
        setNegativeButton(text, listener);
    }

    public void setSingleButton(String text, DialogInterface.OnClickListener listener) {
        setSinglePositiveButton(text, listener);
    }
}
