/*
 * Shows a full-screen popup confirming a successful exchange, filled from a GarvafenCMListBean
 * with its cover image, exchange code, a fixed hint and the usage text. One shared instance is
 * kept, and each show() call replaces the stored activity and window. show() measures the usage
 * text to size the white content box, then positions the photo and scroll view from that height
 * and the screen height. The OK button dismisses the window and finishes the activity passed to
 * the latest show().
 */
package com.garvafen.app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.GarvafenCMListBean;
import com.garvafen.app.transform.RoundedCornerTransformation;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TextLayoutUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * Description: 兑换成功时展示的弹窗
 * 
 */
public class ExchangeSucceedPopup implements View.OnClickListener{
	/**
	 * Holds only the window built by the most recent show(); onClick dismisses this one.
	 */
	private PopupWindow popupWindow;
	/**
	 * The photo view is added with a null value each time show() runs, and the map is emptied when
	 * the window is dismissed.
	 */
	public Map<View, int[]> trackedViews = new HashMap<View, int[]>();
	private static ExchangeSucceedPopup instance;
	private Activity activity;

	/**
	 * Lazily creates the single instance, checking for null again inside the class lock so two
	 * threads cannot both construct it.
	 */
	public static ExchangeSucceedPopup getInstance() {
		if(instance == null) {
			synchronized(ExchangeSucceedPopup.class) {
				if(instance == null) {
					instance = new ExchangeSucceedPopup();
				}
			}
		}
		return instance;
	}
	
	/**
	 * 对其他点击事件响应
	 */
	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {
			// The OK button is the only id handled; any other click does nothing.
			case R.id.ok_btn:
				popupWindow.dismiss();
				if(activity!=null){
					activity.finish();
				}
				break;
		}
	}
	
	/**
	 * description: 弹出兑换成功弹窗
	 * @param activity
	 * @param garvafenCMListBean
	 * @param anchor
	 */
	@SuppressLint({ "SetTextI18n", "ResourceType" })
	public void show(final Activity activity, final GarvafenCMListBean garvafenCMListBean, View anchor) {
		// Stored so onClick can finish this activity after the window closes.
		this.activity = activity;
		View view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.shop_exchange_succeed_popwindow_layout, null);
		
		final RelativeLayout rlayoutBg = (RelativeLayout) view.findViewById(R.id.rlayout_bg);
		final ImageView rivPhoto = (ImageView) view.findViewById(R.id.photo_imv);
		final ScrollView vslView = (ScrollView) view.findViewById(R.id.scroll_view);
		final TextView tvExchangeCode = (TextView) view.findViewById(R.id.exchange_code_tv);
		TextView tvContent = (TextView) view.findViewById(R.id.content_tv);
		TextView tvProductDescTitle = (TextView) view.findViewById(R.id.product_description_title);
		TextView tvProductDesc = (TextView) view.findViewById(R.id.product_description);
		TextView tvOk = (TextView) view.findViewById(R.id.ok_btn);
		RelativeLayout contentLayout = (RelativeLayout) view.findViewById(R.id.content_layout);
		RelativeLayout photoLayout = (RelativeLayout) view.findViewById(R.id.photo_layout);
		//滑动布局相关参数
		RelativeLayout.LayoutParams vslViewParams = (RelativeLayout.LayoutParams) vslView.getLayoutParams();
		//背景白色布局相关参数
		RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
		//兑换码相关参数
		RelativeLayout.LayoutParams tvExchangeCodeParams = (RelativeLayout.LayoutParams) tvExchangeCode.getLayoutParams();
		//代金图片相关参数
		RelativeLayout.LayoutParams photoLayoutParams = (RelativeLayout.LayoutParams) photoLayout.getLayoutParams();
		
		//设置字体
		TextView[] tvs = new TextView[]{tvContent,tvExchangeCode,tvProductDesc,tvProductDescTitle,tvOk};
		for (TextView tv : tvs) {
			TypefaceManager.getInstance(this.activity).applyTypeface(tv);
		}
		//圆角效果
		GradientDrawable bgDrawable = (GradientDrawable) rlayoutBg.getBackground();
		// The background must be a GradientDrawable in the layout, or this cast fails; the radius
		// is 16dp converted to pixels.
		bgDrawable.setCornerRadius(StringUtils2.dip2px(this.activity, 16f));
		// The bitmap is center-cropped and then given rounded corners with a light grey edge. The
		// result is delivered at original size to a SimpleTarget that copies it into the photo
		// view once ready.
		Glide.with(BaseApplication.appContext).load(garvafenCMListBean.getCover_image()).asBitmap()
				.placeholder(R.drawable.bl_round_corner_square).error(R.drawable.bl_round_corner_square).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CenterCrop(BaseApplication.appContext), new RoundedCornerTransformation(BaseApplication.appContext,9,0.6f, Color.parseColor("#EEEEEE"))).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL) {
				@Override
				public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
					rivPhoto.setImageBitmap(resource);
				}
			});
		trackedViews.put(rivPhoto, null);
		//兑换码
		tvExchangeCode.setText(Html.fromHtml("<font color=\"#333333\">兑换码：</font><font color=\"#00A5FF\">"+garvafenCMListBean.getTake_code()+"</font>"));
		//提示内容...
		tvContent.setText("您可在示例商城页，“兑换记录”中查看物品状态 ");
		//描述内容...
		tvProductDesc.setText(garvafenCMListBean.getUse_explain().replaceAll("<br />",""));
		//设置点击事件
		tvOk.setOnClickListener(this);
		
		//测量文本行数值
		TextPaint textPaint = new TextPaint();
	    textPaint.setTextSize(tvProductDesc.getTextSize());
	    Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
	    // One text line's height in pixels, from the font's top to bottom metrics and rounded up.
	    int textHeight = (int) Math.ceil(fontMetrics.bottom - fontMetrics.top);
	    //获取其textViewWidth值
	    int margin = activity.getResources().getDimensionPixelSize(R.dimen.garvafen_cm_exchange_popwindows_margin_left_right);
		// The usable text width starts from CommonBaseApplication.realScreenWidth. It subtracts the
		// left and right margin dimension twice, 17dp on each side, and a further 30dp (60 - 30).
		int textViewWidth = CommonBaseApplication.realScreenWidth - margin * 2 - StringUtils2.dip2px(this.activity,17 * 2) - StringUtils2.dip2px(this.activity,60 - 30);
		// Width available to the description is the real screen width minus both margins and 64dp
		// of padding.
		int lineCount = TextLayoutUtils.getLineCount(tvProductDesc, textViewWidth);
		// At most three lines are reserved; longer text scrolls inside the scroll view.
		if(lineCount >= 3) {
			lineCount = 3;
		}
		LogUtils.debug("textHeight", " -------- " + textHeight);
		LogUtils.debug("textViewWidth", " -------- " + textViewWidth);
		LogUtils.debug("lineCount", " -------- " + lineCount);
		// Example at density 3 with textHeight 40px and 5 measured lines: clamped to 3, giving
		// 3*40 + 570 = 690px.
		contentLayoutParams.height = lineCount * textHeight + StringUtils2.dip2px(this.activity,190);
		// A right shift by one halves the photo height, so the scroll view starts 15dp above the
		// photo's midline.
		vslViewParams.topMargin = (photoLayoutParams.height >> 1) - StringUtils2.dip2px(this.activity,15);
		tvExchangeCodeParams.topMargin = StringUtils2.dip2px(this.activity,25);
		int partPhotoHeight = contentLayoutParams.height + StringUtils2.dip2px(this.activity,87);
		//间距 = (屏幕高度 - 内容总高度) / 2 - 图片高度 / 2 - 10dp
		photoLayoutParams.topMargin = ((CommonBaseApplication.realScreenHeight - partPhotoHeight) >> 1) - (photoLayoutParams.height >> 1) - StringUtils2.dip2px(this.activity, 10);
		popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// Not focusable, so the window does not take input focus, and outside touches are not
		// handled by it.
		popupWindow.setFocusable(false);
		popupWindow.setOutsideTouchable(false);       // 非PopupWindow区域不可触摸
		// Disabling clipping lets the full-screen window extend past the screen's normal bounds.
		popupWindow.setClippingEnabled(false);
		//设置弹窗动画效果
		popupWindow.setAnimationStyle(R.style.anim_popup_centerbar_style);
		//设置背景颜色为半透明黑色
		ColorDrawable backgroundDraw = new ColorDrawable(0xB0000000);
		popupWindow .setBackgroundDrawable(backgroundDraw);
		// Centered on the anchor's window with no offset; the translucent background covers the
		// whole screen.
		popupWindow.showAtLocation(anchor,  Gravity.CENTER, 0, 0);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Dropping the tracked photo view on dismiss keeps the map from holding views of a
				// closed popup.
				trackedViews.clear();
			}
		});
	}
}
