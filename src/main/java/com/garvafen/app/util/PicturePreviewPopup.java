/*
 * Shows a full-screen preview of one image URL with pinch zoom, plus share and download buttons.
 * One shared instance keeps the current activity and window. showPreview() tags all four buttons
 * with the same {anchor, url} array, so onClick can read the URL from whichever button was tapped.
 * Tapping the image or the area around it fades the background out, then dismisses the window
 * after 500ms through the shared Handler. A centered progress bar stays visible until Glide
 * reports success or failure.
 */
package com.garvafen.app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.bean.BLShareContentBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.github.chrisbanes.photoview.OnViewTapListener;

import app.tracking.ImageSaver;
import app.tracking.ShareDialogManager;

import java.io.File;
import java.lang.reflect.Field;

/**
 * Description: 图片预览弹窗，支持分享和下载图片
 */
public class PicturePreviewPopup implements View.OnClickListener{
	private PopupWindow popupWindow;
	private static PicturePreviewPopup instance;
	private Activity activity;
	
	/**
	 * Created on the thread that first builds the instance and uses that thread's looper; it
	 * schedules the delayed dismissals.
	 */
	Handler handler = new Handler();
	
	/**
	 * One downloader is created in the constructor and reused for every download.
	 */
	private ImageSaver downloader;
	

	private PicturePreviewPopup() {
		downloader = new ImageSaver();
	}

	/**
	 * Returns the single lazily created instance.
	 */
	public static PicturePreviewPopup getInstance() {
		if(instance == null) {
			if(instance == null) {
				instance = new PicturePreviewPopup();
			}
		}
		return instance;
	}

	/**
	 * False until the first showPreview() call creates a window.
	 */
	public boolean isShowing() {
		return popupWindow != null ? popupWindow.isShowing() : false;
	}
	/**
	 * 对其他点击事件响应
	 */
	@Override
	public void onClick(View v) {
		// Rapid repeated taps on the same view id are ignored before any share or download starts.
		if (ClickUtils.isFastClick(v.getId())) {
			return;
		}
		int viewId = v.getId();
		switch (viewId) {
			case R.id.pic_share_img:
			case R.id.pic_share_tv: //分享图片
				// Element 0 is the anchor view and element 1 is the image URL, as set in
				// showPreview.
				Object[] picShareTag = (Object[]) v.getTag();
				View anchor = (View) picShareTag[0];
				String pictureUrl = (String) picShareTag[1];

				// The image URL serves as both the share link and the share icon, with an empty
				// title and a fixed content text.
				BLShareContentBean shareBean = new BLShareContentBean();
				shareBean.setAddGold(false);
				shareBean.setShareTitle("");
				shareBean.setShareContent("分享图片");
				shareBean.setShareContentUrl(pictureUrl);
				shareBean.setShareIconUrl(pictureUrl);
				shareBean.setShareType(2);
				ShareDialogManager.getInstance().showShareDialog(this.activity, shareBean, null);
				break;
				case R.id.pic_download_img:
				case R.id.pic_download_tv :
					try {
						Object[] picDownloadTag = (Object[]) v.getTag();
						String downUrl = (String) picDownloadTag[1];// 图片URL
						// The file goes into the public DCIM directory, named "img" plus the
						// current time in milliseconds with a .jpg extension, so each download
						// gets a new name.
						String sdPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator;
						String imgName = "img" + System.currentTimeMillis() + ".jpg";
						String imgPath = sdPath + imgName;
						if (downloader != null) {
							downloader.startDownload(downUrl, imgPath, this.activity);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
		}
	}


	/**
	 * On API 21 and above, this sets PopupWindow's private mLayoutInScreen field by reflection. If
	 * the field is missing or not accessible, the stack trace is printed and the window keeps its
	 * default.
	 */
	private void setLayoutInScreen(PopupWindow popupWindow, boolean layoutInScreen) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Field field_mLayoutInScreen;
			try {
				field_mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
				field_mLayoutInScreen.setAccessible(layoutInScreen);
				field_mLayoutInScreen.set(popupWindow, layoutInScreen);
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * description: 弹出图片预览
	 * @param activity
	 * @param anchor
	 */
	public void showPreview(final Activity activity, View anchor, String imageUrl) {
		this.activity = activity;
		View view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.preview_pic_popwindow_layout, null);
		//分享图片
		ImageView shareImg = (ImageView) view.findViewById(R.id.pic_share_img);
		TextView shareTv = (TextView) view.findViewById(R.id.pic_share_tv);
		//下载图片
		ImageView downloadImg = (ImageView) view.findViewById(R.id.pic_download_img);
		TextView downloadTv = (TextView) view.findViewById(R.id.pic_download_tv);

		// One array is shared by all four buttons, so share and download read the same URL.
		Object[] picShareTag = new Object[]{anchor, imageUrl};
		shareImg.setTag(picShareTag);
		shareTv.setTag(picShareTag);
		downloadImg.setTag(picShareTag);
		downloadTv.setTag(picShareTag);
		//分享图片点击事件
		shareImg.setOnClickListener(this);
		shareTv.setOnClickListener(this);
		//下载图片点击事件
		downloadImg.setOnClickListener(this);
		downloadTv.setOnClickListener(this);

		final RelativeLayout bgView = view.findViewById(R.id.bg_view);
		final FrameLayout frameLayout=view.findViewById(R.id.framelayout);
		final PhotoView imageView = view.findViewById(R.id.image);

		final PhotoViewAttacher mAttacher = new PhotoViewAttacher(imageView);
		// A tap on the image fades the background out and dismisses after 500ms, matching the
		// animation. The isShowing check means a second tap or an earlier dismissal does not
		// dismiss twice.
		mAttacher.setOnViewTapListener((OnViewTapListener) (view1, x, y) -> {
			LogUtils.debug("onClick", " =============== 单点图片");
			//单点图片取消图片显示
			bgView.startAnimation(AnimationUtils.loadAnimation(BaseApplication.getInstance2(), R.anim.publish_fade_out));
			handler.postDelayed(() -> {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }, 500);
		});

		// A tap outside the photo's drawn area behaves the same as a tap on the image.
		mAttacher.setOnOutsidePhotoTapListener((OnOutsidePhotoTapListener) outsideView -> {
			LogUtils.debug("onClick", " =============== 单点图片外面部分");
			//单点图片外面部分取消图片显示
			bgView.startAnimation(AnimationUtils.loadAnimation(BaseApplication.getInstance2(), R.anim.publish_fade_out));
			handler.postDelayed(() -> {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }, 500);
		});

		// Created in code and centered in the frame layout over the image; the Glide listener
		// below hides it.
		final ProgressBar progressBar = new ProgressBar(activity);
		FrameLayout.LayoutParams lp=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.gravity=Gravity.CENTER;
		progressBar.setLayoutParams(lp);
		frameLayout.addView(progressBar);

		//设置字体
		TextView[] tvs = new TextView[]{shareTv,downloadTv};
		for (TextView tv : tvs) {
			TypefaceManager.getInstance(activity).applyTypeface(tv);
		}
		int color = Color.parseColor("#b0000000");
		bgView.setBackgroundColor(color);

		popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // Applied before showAtLocation so the flag is set when the window is laid out.
        setLayoutInScreen(popupWindow, true);
		// Focusable, so the preview window takes input focus while shown.
		popupWindow.setFocusable(true);

		// The fade-in starts on the background just before the window appears.
		bgView.startAnimation(AnimationUtils.loadAnimation(BaseApplication.getInstance2(), R.anim.publish_fade_in));
		popupWindow.showAtLocation(anchor,  Gravity.CENTER, 0, 0);

		// The dismiss listener does nothing, so no state is cleared when the preview closes.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {

			}
		});

        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Loaded at original size and fitted to the view with a cross-fade.
        Glide.with(activity)
                .load(imageUrl)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .fitCenter()
                .crossFade()
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
						// Returning false from both callbacks lets Glide still apply the error or
						// loaded drawable to the view; only the progress bar is hidden here.
						if (progressBar!=null)progressBar.setVisibility(View.GONE);
						return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
						if (progressBar!=null)progressBar.setVisibility(View.GONE);
						return false;
                    }
                })
                .into(imageView);
	}

	/**
	 * Loads a URL into a PhotoView with disk caching, a 10% thumbnail and a placeholder. It shows
	 * the progress bar when loading starts and hides it on success or failure.
	 */
	private void loadImage(Activity activity, final PhotoView mPhotoView ,String url, final ProgressBar progressBar) {
		Glide.with(activity).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).thumbnail(0.1f).placeholder(R.drawable.pic_seat_icon).error(R.drawable.pic_seat_icon).into(new GlideDrawableImageViewTarget(mPhotoView) {
			@Override
			public void onLoadFailed(Exception e, Drawable errorDrawable) {
				super.onLoadFailed(e, errorDrawable);
				if (progressBar!=null)progressBar.setVisibility(View.GONE);
			}

			@Override
			public void onLoadStarted(Drawable placeholder) {
				super.onLoadStarted(placeholder);
				if (progressBar!=null)progressBar.setVisibility(View.VISIBLE);
			}

			@Override
			public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> anim) {
				super.onResourceReady(drawable, anim);
				if (progressBar!=null)progressBar.setVisibility(View.GONE);
			}
		});

		// The click listener has an empty body, so taps on the view trigger no action.
		mPhotoView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}

}
