/*
 * Shows a swipeable full-screen gallery of image URLs taken from the launching intent, with a row
 * of dots marking the current page. Each page loads its URL with Glide into a zoomable PhotoView;
 * a long press offers saving the image, and a tap either finishes the activity or toggles a
 * sliding title bar. A background runnable counts half-second ticks and posts to a main-thread
 * handler, which hides that bar after about six seconds; both sides share the visibility flag and
 * tick counter. For a logged-in user a collect button adds or removes the material on the server
 * and broadcasts the old and new collect ids. On destroy the activity can report how long the
 * material was viewed.
 */
package com.garvafen.app.weeklycomment.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.Result;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.dialog.BottomSelectDialog;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.umeng.socialize.UMShareAPI;

import app.tracking.FileUtils2;
import app.tracking.ImageSaver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class ImagePagerActivity extends BaseAppCompatActivity {

	/**
	 * Extra keys that startImagePagerActivity writes and getIntentData reads back; the two must
	 * stay in step.
	 */
	public static final String INTENT_IMGURLS = "imgurls";
	public static final String INTENT_POSITION = "position";
	public static final String INTENT_IMAGESIZE = "imagesize";

	private LinearLayout guideGroup;  
	private Activity instance;
	private boolean isRunning = true;
	private List<View> guideViewList = new ArrayList<View>();
	private ArrayList<String> imgUrls;
	private int startPos;
	/**
	 * Null when the launcher passed no size; the adapter and the tap handlers use that null to
	 * pick between toggling the title bar and finishing.
	 */
	public ImageSize imageSize;
	private ImageView backImg;
	private TextView titleTv;
	private ImageView collectionImg;
	private int collection = -1; // 大于0表示已收藏（收藏id），0表示未收藏
	/**
	 * oldCollectId keeps the launch-time collect value for every broadcast, while newCollectId
	 * holds -1 until an add or cancel succeeds and then the resulting id.
	 */
	private int oldCollectId = -1;
	private int newCollectId = -1;
	private boolean mButtonsVisible;
	private int menuHideCounter;
	@Bind(R.id.toolbar_right_img)
	ImageView toolbarRightImg;
	private long startTime = 0;
	private int material_id;
	private int material_type;
	/**
	 * Set when the launch collect value is -100; only then does onDestroy send the viewing-time
	 * report.
	 */
	private boolean isNewStudy = false;
	private boolean isShowCollect;
	private int getTime = 0;

	@Bind(R.id.toolbar_left_img)
	ImageView toolbarLeftImg;
	@Bind(R.id.toolbar_title_tv)
	TextView toolbarTitleTv;

	@Bind(R.id.toolbar_right_tv)
	TextView toolbarRightTv;

	@Bind(R.id.toolbar_refresh_img)
	ImageView toolbarRefreshImg;
	@Bind(R.id.switcher_title)
	ViewAnimator switcherTitle;
	@Bind(R.id.title_bar_layout)
	LinearLayout titleBarLayout;

	/**
	 * Performs the image download started by savePhotoToLocal.
	 */
	ImageSaver downLoadUpdateFile = new ImageSaver();
	
	/**
	 * Built during field setup on the main thread, so its messages run there and hideButtons can
	 * touch views safely.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// 1 is the only code switcherThread sends, meaning the title bar has stayed visible
			// long enough.
			if (msg.what == 1) {
				hideButtons();
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_imagepager);
		StatusBarUtils.with(this).setColor(getResources().getColor(R.color.white)).init();
		StatusBarUtils.applyStatusBar(this,true ,0xffcccccc,true);
		ButterKnife.bind(this);
		instance = this;
		getIntentData();
		// -1 when absent; -100 marks a new-study view, 0 means not collected, and a positive value
		// is the server collect id used for cancelling.
		collection = getIntent().getIntExtra("collection", -1);
		material_id = getIntent().getIntExtra("id", -1);
		material_type = getIntent().getIntExtra("type", -1);
		if (collection == -100) {
			isNewStudy = true;
		} else {
			isNewStudy = false;
		}
		// Captured once so every later broadcast reports the launch value as the old id.
		oldCollectId = collection;
		newCollectId = -1;

		titleTv = (TextView) findViewById(R.id.image_title_tv);
		setCustomFonts();
		isShowCollect = getIntent().getBooleanExtra("isshowcollect", false);
		startTime = System.currentTimeMillis();
		backImg = (ImageView) findViewById(R.id.left_back);
		collectionImg = (ImageView) findViewById(R.id.collection_img);
		RelativeLayout titileBarLayout = (RelativeLayout) findViewById(R.id.titile_bar_layout);
		// Hides the button for logged-out users; nothing below makes it visible again.
		if (!AppContext.getInstance().isLoggedIn()) {
			collectionImg.setVisibility(View.GONE);
		}
        collectionImg.setImageResource(collection > 0 ? R.drawable.audio_collect: R.drawable.audio_uncollect);
		// A negative value such as -1 or -100 skips the click listener, so the button then shows
		// the uncollected image but does nothing.
		if (collection >= 0) {
			if (isShowCollect) {
				collectionImg.setImageResource((collection > 0 ? R.drawable.audio_collect: R.drawable.audio_uncollect));

				collectionImg.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Checks the network first, so offline taps only show a toast and never
						// reach the server.
						if(!NetworkUtils.isNetworkAvailable()){
							CommonBaseApplication.showShortBottomToast("网络异常，请检查网络！");
							return;
						}
						// The id and type are read again from the intent with a default of 0,
						// unlike the -1 default used for material_id and material_type.
						if (collection <= 0) {
							addCollection(getIntent().getIntExtra("id", 0),getIntent().getIntExtra("type", 0));
						} else if (collection > 0) {
							cancelCollection();

						}
					}
				});
			} else {
				collectionImg.setVisibility(View.GONE);
			}

		}
		// Starts hidden, matching mButtonsVisible's initial false, so the first tap runs
		// showButtons.
		switcherTitle.setVisibility(View.INVISIBLE);

		// Sent at creation with newCollectId still -1, so receivers see the starting state, and
		// again at each collect change.
		sendCollectState();
		
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		guideGroup = (LinearLayout) findViewById(R.id.guideGroup);
		LogUtils.log("titlebar",String.valueOf(getIntent().getIntExtra("id", -1)) + String.valueOf((getIntent().getIntExtra("type", -1))));
		// An empty or missing title removes the whole title row instead of showing a blank one.
		if (!StringUtils2.isEmpty(getIntent().getStringExtra("title"))) {
			titleTv.setText(getIntent().getStringExtra("title"));
		} else {
			titileBarLayout.setVisibility(View.GONE);
		}
		backImg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// The adapter must get its URLs and size before setAdapter, because the pager asks for
		// pages as soon as it is attached.
		ImageAdapter adapter = new ImageAdapter(this);
		adapter.setDatas(imgUrls);
		adapter.setImageSize(imageSize);
		pager.setAdapter(adapter);
		pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int index) {

				// 视点点设置，主要为了多张图的浏览
				for (int i = 0; i < guideViewList.size(); i++) {
					guideViewList.get(i).setSelected(i == index);
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// startPos also selects the matching dot below; a position past the list end leaves no dot
		// selected.
		pager.setCurrentItem(startPos);
		addGuideView(guideGroup, startPos, imgUrls);
		
		AppNavigator.getInstance().register(this, null);
		// Runs until onDestroy sets isRunning to false, auto-hiding the title bar.
		new Thread(new switcherThread()).start();
	}

	/**
	 * Sends type and id as strings; on success the returned data.id becomes the collection and is
	 * broadcast, and on any failure the button keeps its state.
	 */
	private void addCollection(int id, int type) {
		ServerApi.addCollection("" + type, "" + id, this, new ResponseCallback2() {

			@Override
			public void onError(Call call, Exception e) {
				CommonBaseApplication.showShortBottomToast("收藏失败！");
				LogUtils.log("response1====", e.getMessage());
			}

			@Override
			public void onResponse(String response) {
				LogUtils.log("收藏成功response2====", response);
				Result result = null;
				Gson gson = new Gson();
				try {
					// A server code of 0 means success; any other code, or a body Gson cannot
					// parse, counts as failure.
					result = gson.fromJson(response, Result.class);
					if (result != null && result.getCode() == 0) {
						CommonBaseApplication.showCenterToastAlt("收藏成功！");
						try {
							JSONObject json = new JSONObject(response);
							// The "data" field is read as a string and parsed again, and optInt
							// gives 0 when it has no "id".
							JSONObject tempJson = new JSONObject(json.optString("data"));
							collection = tempJson.optInt("id");
							newCollectId = collection;
							sendCollectState();
							collectionImg.setImageResource(R.drawable.audio_collect);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					} else {
						if(result != null){
							// When handleErrorCode reports it handled the code, the method returns
							// without the generic failure toast.
							if(ServerApi.handleErrorCode(ImagePagerActivity.this,result.getCode(),result.getMessage(),response)){
								return;
							}
						}
						CommonBaseApplication.showShortBottomToast("收藏失败！");
					}
				} catch (JsonSyntaxException e) {
					LogUtils.log("JsonSyntaxException====", e.getMessage());
					CommonBaseApplication.showShortBottomToast("收藏失败！");
				}
			}
		});

	}

	/**
	 * Receivers listening for this action get the launch collect id, the current one and the
	 * material id (0 if the intent had none).
	 */
	private void sendCollectState() {
		Intent intent = new Intent();
		intent.putExtra("oldCollectId", oldCollectId);
		intent.putExtra("newCollectId", newCollectId);
		intent.putExtra("materialId", getIntent().getIntExtra("id", 0));
		intent.setAction("GARVAFEN_SHOU_CANG_STATE");
		sendBroadcast(intent);
	}

	/**
	 * Deletes by the current collect id; on success collection and newCollectId become 0, so the
	 * next tap goes to addCollection.
	 */
	private void cancelCollection() {
		ServerApi.deleteCollection("" + collection, this, new ResponseCallback2() {

			@Override
			public void onError(Call call, Exception e) {
				CommonBaseApplication.showShortBottomToast("取消收藏失败！");
				LogUtils.log("response1====", e.getMessage());
			}

			@Override
			public void onResponse(String response) {
				LogUtils.log("取消收藏成功response====", response);
				Result result = null;
				Gson gson = new Gson();
				try {
					result = gson.fromJson(response, Result.class);
					if (result != null && result.getCode() == 0) {
						CommonBaseApplication.showCenterToastAlt("取消收藏成功！");
						collectionImg.setImageResource(R.drawable.uncollcet_yellow);
						collection = 0;
						newCollectId = collection;
						sendCollectState();
					} else {
						if(result != null) {
							if(ServerApi.handleErrorCode(ImagePagerActivity.this,result.getCode(),result.getMessage(),response)){
								return;
							}
							CommonBaseApplication.showShortBottomToast("取消收藏失败！\r\n"+result.getMessage());
						}else
							CommonBaseApplication.showShortBottomToast("取消收藏失败！");
					}
				} catch (JsonSyntaxException e) {
					LogUtils.log("JsonSyntaxException====", e.getMessage());
					CommonBaseApplication.showShortBottomToast("取消收藏失败！");
				}
			}
		});

	}
	
	
	/**
	 * count is the index of the dot to select; a null or empty list adds no dots. Each dot uses
	 * the guide dimensions and a 10-pixel left margin, and the views are kept in guideViewList for
	 * onPageSelected.
	 */
	private void addGuideView(LinearLayout grop, int count, ArrayList<String> listImages) {
		if (null == listImages || listImages.size() <= 0) {
			return;
		}
		guideViewList.clear();
		for (int i = 0; i < listImages.size(); i++) {

			View view = new View(this);
			view.setBackgroundResource(R.drawable.selector_guide_bg);
			view.setSelected(i == count);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) getResources()
					.getDimensionPixelSize(R.dimen.gudieview_width), (int) getResources()
					.getDimensionPixelSize(R.dimen.gudieview_heigh));
			layoutParams.setMargins(10, 0, 0, 0);
			grop.addView(view, layoutParams);
			guideViewList.add(view);
		}
	}
	
	/**
	 * 学习内容接口上报
	 */
	private void getNewStudyInfo(){

		// Sends the type, id, start time and current time in milliseconds as strings; both
		// callbacks only log.
		ServerApi.reportStudyPerformance("" + material_type,"" + material_id , "" + startTime, "" + System.currentTimeMillis(),"","", new ResponseCallback2() {

			@Override
			public void onError(Call call, Exception exception) {
					LogUtils.log("test_pdf_new_study_error", exception.toString());
			}
			@Override
			public void onResponse(String response) {
				LogUtils.log("test_pdf_new_study", response);
	        }
		});

	}

	/**
	 * The URL list may be null if the extra is missing; setDatas and addGuideView both treat null
	 * as no images.
	 */
	private void getIntentData() {
		startPos = getIntent().getIntExtra(INTENT_POSITION, 0);
		imgUrls = getIntent().getStringArrayListExtra(INTENT_IMGURLS);
		imageSize = (ImageSize) getIntent().getSerializableExtra(INTENT_IMAGESIZE);
	}

	/**
	 * Serializable so it can travel as an intent extra and come back through getSerializableExtra
	 * with its width and height in pixels.
	 */
	public static class ImageSize implements Serializable{

		public ImageSize(int width, int height) {
			this.width = width;
			this.height = height;
		}

		private int width;
		private int height;
		public int getHeight() {
			return height;
		}
		public int getWidth() {
			return width;
		}
		public void setHeight(int height) {
			this.height = height;
		}
		public void setWidth(int width) {
			this.width = width;
		}

	}

	/**
	 * Builds one FrameLayout page per URL and removes it on destroy; the page view itself is the
	 * key object the pager tracks.
	 */
	private class ImageAdapter extends PagerAdapter {

		private LayoutInflater inflater;
		private List<String> datas = new ArrayList<String>();
		private Context context;
		private ImageSize imageSize;
		/**
		 * Reassigned on each page that has a size, so it refers only to the most recently built
		 * page's view.
		 */
		private ImageView smallImageView = null;

		public ImageAdapter(Context cox) {
			this.context = cox;
			inflater = LayoutInflater.from(cox);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			// With setDatas refusing null this list is never null in practice; the check keeps the
			// count at 0 anyway.
			return datas == null ? 0 : datas.size();
		}

		@Override
		public Object instantiateItem(ViewGroup view, int position) {

			// The item layout's root must be a FrameLayout, since the casts below add the small
			// view and spinner to it.
			View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);

			if (imageLayout != null) {
				PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.image);

				
				//  小图片
				if (imageSize != null) {
					// Sized to the passed width and height, centered and center-cropped inside the
					// page.
					smallImageView =  new ImageView(context);
					android.widget.FrameLayout.LayoutParams smallLayoutParams = new android.widget.FrameLayout.LayoutParams(imageSize.getWidth(), imageSize.getHeight());
					smallLayoutParams.gravity = Gravity.CENTER;
					smallImageView.setLayoutParams(smallLayoutParams);
					smallImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
					((FrameLayout)imageLayout).addView(smallImageView);
				}
				final ProgressBar loading = new ProgressBar(context);
				android.widget.FrameLayout.LayoutParams loadingParams = new android.widget.FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
				loadingParams.gravity = Gravity.CENTER;
				loading.setLayoutParams(loadingParams);
				((FrameLayout)imageLayout).addView(loading);

				// Final so the long-press handler saves this page's URL, not whichever page is
				// showing later.
				final String imageViewUrl = datas.get(position);
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				// Loads at the image's original size, fitted to the view, and both listener
				// callbacks only hide the spinner.
				Glide.with(context).load(imageViewUrl).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).fitCenter().crossFade().listener(new RequestListener<String, GlideDrawable>() {
					@Override
					public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
						if (loading != null) {
							loading.setVisibility(View.GONE);
						}
						// Returning false lets Glide carry on with its normal error and success
						// handling of the target.
						return false;
					}

					@Override
					public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
						if (loading != null) {
							loading.setVisibility(View.GONE);
						}
						return false;
					}
				}).into(imageView);


				imageView.setOnLongClickListener(new View.OnLongClickListener() {
					
					@Override
					public boolean onLongClick(View v) {
						// Option 2 dismisses the dialog and option 3 saves this page's URL; option
						// 1 and any other index do nothing.
						final BottomSelectDialog mDialog = new BottomSelectDialog(instance);
						mDialog.show();
						mDialog.setDeleteText("保存图片");
						//设置监听器
						mDialog.setOnOptionClickListener(new BottomSelectDialog.OnOptionClickListener() {
							@Override
							public void onClick(int buttonIndex) {
								switch (buttonIndex) {
									case 1:
										break;
									case 2:
										mDialog.dismiss();
										break;
									case 3:
										savePhotoToLocal(imageViewUrl);
										break;
								}
							}
						});
						return false;
					}
				});
				imageView.setOnPhotoTapListener( new OnPhotoTapListener() {
					@Override
					public void onPhotoTap( ImageView imageView, float x, float y ) {
						LogUtils.log( "onClick", " =============== 单点图片" );

						// With a thumbnail size, taps toggle the title bar; without one, a tap
						// closes the viewer.
						if (imageSize != null) {
							// 有缩略图时切换标题栏显示，否则退出
							if (mButtonsVisible) {
								hideButtons();
							} else
								showButtons();
						} else {
							finish();
						}
					}
				} );
				imageView.setOnOutsidePhotoTapListener( new OnOutsidePhotoTapListener() {
					@Override
					public void onOutsidePhotoTap( ImageView imageView ) {
						LogUtils.log( "onClick", " =============== 单点图片外面部分" );

						if (imageSize != null) {
							// 有缩略图时切换标题栏显示，否则退出
							if (mButtonsVisible) {
								hideButtons();
							} else {
								showButtons();
							}
						} else {
							finish();
						}
					}
				} );
				// Inserted at index 0 of the pager, and the same view is returned as the page key.
				view.addView(imageLayout, 0);
			}

			return imageLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Matches by equality because instantiateItem returns the page view itself as the key.
			return view.equals(object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// Returning null means the pager keeps no adapter state across recreation.
			return null;
		}
		
		/**
		 * Ignores null so the empty default list stays in place and getCount returns 0.
		 */
		public void setDatas(List<String> datas) {
			if (datas != null) {
				this.datas = datas;
			}
		}

		public void setImageSize(ImageSize imageSize) {
			this.imageSize = imageSize;
		}

	}
	
	
	
	/**
	 * The file name from the URL is appended to the app's DCIM path; an empty URL only shows a
	 * toast, and any exception while starting the download shows a retry toast instead of
	 * crashing.
	 */
	private void savePhotoToLocal(String url) {
		try {
			if(!StringUtils2.isEmpty( url )) {
				String saveFileName = AppContext.getInstance().dcimPath + FileUtils2.getFileName(url);
				downLoadUpdateFile.startDownload(url, saveFileName,instance);
			}else{
				CommonBaseApplication.showShortBottomToast("要保存的视频不存在！");
			}
		} catch (Exception e) {
			CommonBaseApplication.showShortBottomToast("保存失败，请稍后重试!");
			e.printStackTrace();
		}

	}
	
	
	
	
	
	
	/**
	 * Resets the idle counter and slides the bar down from one bar-height above over 200 ms; it
	 * becomes visible when the animation starts.
	 */
	private void showButtons() {
		if (!mButtonsVisible) {
			menuHideCounter = 0;
			mButtonsVisible = true;

			Animation anim = new TranslateAnimation(0, 0, -switcherTitle.getHeight(), 0);
			anim.setDuration(200);
			anim.setAnimationListener(new Animation.AnimationListener() {
				public void onAnimationStart(Animation animation) {
					switcherTitle.setVisibility(View.VISIBLE);
				}

				public void onAnimationRepeat(Animation animation) {
				}

				public void onAnimationEnd(Animation animation) {
				}
			});

			switcherTitle.startAnimation(anim);

		}
		
	}
	
	/**
	 * Slides the bar up by its own height over 200 ms and makes it invisible only when the
	 * animation ends; when the bar is already hidden, repeated messages from switcherThread do
	 * nothing.
	 */
	private void hideButtons() {
		if (mButtonsVisible) {
			menuHideCounter = 0;
			mButtonsVisible = false;

			Animation anim = new TranslateAnimation(0, 0, 0, -switcherTitle.getHeight());
			anim.setDuration(200);
			anim.setAnimationListener(new Animation.AnimationListener() {
				public void onAnimationStart(Animation animation) {
				}

				public void onAnimationRepeat(Animation animation) {
				}

				public void onAnimationEnd(Animation animation) {
					switcherTitle.setVisibility(View.INVISIBLE);
				}
			});

			switcherTitle.startAnimation(anim);
		}
	}
	
	
	/**
	 * Shares isRunning, mButtonsVisible and menuHideCounter with the activity. It touches no views
	 * and only posts to mHandler.
	 */
	class switcherThread implements Runnable {

		public switcherThread() {  
            super();  
        }  
        @Override  
        public void run() { 
        	try {
	            // Each tick is 500 ms, so a counter reset to 0 by showButtons reaches 12 after
	            // about 12 × 500 = 6000 ms. Until hideButtons resets it, a message is posted on
	            // every tick.
	            while (isRunning) {
					Thread.sleep(500);
	            	if(mButtonsVisible){
	            		menuHideCounter++;
	            		if (menuHideCounter >= 12) {
	            			Message msg = new Message();  
			                msg.what = 1;  
			                mHandler.sendMessage(msg);
	            		}
	            	}
	            }   
        	} catch (InterruptedException e) {
				e.printStackTrace();
			}catch (Exception e) {
				e.printStackTrace();
			}
        }   
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Any exception thrown while dispatching a touch is printed and the event reported as
		// unhandled, so the activity keeps running.
		try {
			return super.dispatchTouchEvent(event);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	@NotNull
	public String getTitleName() {
		// The fixed prefix plus the shown title; titleTv must already be set, which onCreate does.
		return "照片预览"+titleTv.getText().toString();
	}

	@Override
	protected void onDestroy() {
		LogUtils.log("test_img_new_study_error","112334");
		// The report spans from startTime in onCreate to now, in milliseconds.
		if (isNewStudy){
			ServerApi.reportStudyPerformance("" + material_type,"" + material_id , "" + startTime, "" + System.currentTimeMillis(),"","", new ResponseCallback2() {

				@Override
				public void onError(Call call, Exception exception) {
					LogUtils.log("test_img_new_study_error", exception.toString());
				}
				@Override
				public void onResponse(String response) {
					LogUtils.log("test_img_new_study", material_id +"__"+ material_type +"___"+ response);
				}
			});
		}


		AppNavigator.getInstance().unregister(this, null);

		guideViewList.clear();
		// Stops switcherThread's loop after at most one more 500 ms sleep.
		isRunning = false;
		// Passes the activity as the tag, matching the this passed to the collect calls, so
		// requests still running are cancelled.
		OkHttpManager.getInstance().cancelByTag(instance);
		super.onDestroy();
	}

	
	/**
	 * imgUrls must be non-null because it is copied into a new ArrayList for the extra. The
	 * collect value follows the rules on the collection field, for example -100 for a new-study
	 * view.
	 */
	public static void startImagePagerActivity(Context context, List<String> imgUrls, int position, ImageSize imageSize,String title,int id,int type,int collection,Boolean isShowCollect) {
		Intent intent = new Intent(context, ImagePagerActivity.class);
		intent.putStringArrayListExtra(INTENT_IMGURLS,new ArrayList<String>(imgUrls));
		intent.putExtra(INTENT_POSITION, position);
		intent.putExtra(INTENT_IMAGESIZE, imageSize);
		intent.putExtra("title", title);
		intent.putExtra("id", id);
		intent.putExtra("type", type);
		intent.putExtra("collection",collection);
		intent.putExtra("isshowcollect",isShowCollect);
		context.startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards every result to UMShareAPI after the default handling.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}


	@Override
	public void onResume() {
		super.onResume();
	}

	private void setCustomFonts() {
		// Held in an array so more text views can get the custom typeface by adding them here.
		TextView[] textViews = {titleTv};
		for (int i = 0; i < textViews.length; i++) {
			TypefaceManager.getInstance(this).applyTypeface(textViews[i]);
		}
	}
}
