/*
 * Shows one grammar course as a pager of lesson cards and opens the lesson the user picks. Loading
 * takes two network steps. loadData checks connectivity, then loadUserLessonPosition fetches the
 * user's current lesson number. loadLessonList then fetches the lessons and, after a short delay,
 * passes them with that number to populateCardPages, which fills or refreshes the adapter and
 * scrolls to the matching card. mErrorLayout shows the loading, error or empty state throughout
 * and retries when tapped. Opening a lesson goes from checkLessonAndOpen to openLessonByCategory,
 * which hands video lessons to openVideoPlayer.
 */
package com.garvafen.app.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.CardItem;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.bean.GrammarTreasureLessonBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.kmodule.GrammerChivoxActivity;
import com.garvafen.app.view.kmodule.GrammerPlayerAvtivity;
import com.garvafen.app.adapter.GrammarTreasureLessonPagerAdapter;
import com.garvafen.app.newstudy.adapter.CardPageChangeListener;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/blxk/found/grammar_lesson")
public class GrammarTreasureLessonActivity extends BaseAppCompatActivity implements View.OnClickListener {

	@Bind(R.id.viewPager)
	public ViewPager mViewPager;

	@Bind(R.id.toolbar_left_img)
	ImageView toolbarLeftImg;
	@Bind(R.id.toolbar_title_tv)
	TextView toolbarTitleTv;
	@Bind(R.id.toolbar_right_img)
	ImageView toolbarRightImg;
	@Bind(R.id.toolbar_right_tv)
	TextView toolbarRightTv;

	@Bind(R.id.error_layout)
	EmptyLayout mErrorLayout;

	/**
	 * Each successful lesson-list response replaces this list in full, and it becomes null if
	 * parsing returns null.
	 */
	private List<GrammarTreasureLessonBean> lessonList = new ArrayList<>();
	private String url;
	/**
	 * onPause sets this so that onResume reloads only when the user comes back to the screen, not
	 * on the first resume after onCreate.
	 */
	private boolean paused = false;
	private String title;
	/**
	 * Read from the course_id extra, and 0 when that extra is absent; it is sent as a string in
	 * each course request.
	 */
	private int courseId;
	/**
	 * Created by the first populateCardPages call and kept for later reloads, which overwrite its
	 * items in place.
	 */
	private GrammarTreasureLessonPagerAdapter cardAdapter;
	private CardPageChangeListener cardPagerController;

	/**
	 * Set in onCreate and cleared in onDestroy while it still holds this screen, so an older
	 * screen's destroy leaves a newer one's. The lesson-opening methods use it as the Context
	 * for their intents, so they only work while this activity is alive.
	 */
	public static GrammarTreasureLessonActivity instance;

	/**
	 * Reads the launch extras before the first load, because the requests that loadData starts
	 * send courseId; the views must already be bound, as onCreate does just before this call.
	 */
	private void initView() {
		AudioPlayerManager.releaseAll();
		title = getIntent().getStringExtra("title");
		url = getIntent().getStringExtra("url");
		courseId = getIntent().getIntExtra("course_id", 0);
		toolbarRightImg.setVisibility(View.GONE);
		toolbarLeftImg.setOnClickListener(this);
		toolbarRightTv.setVisibility(View.VISIBLE);
		toolbarRightTv.setText("课程介绍");
		toolbarRightTv.setOnClickListener(this);

		toolbarTitleTv.setText(title);

		// Tapping the error or empty state shows loading and reruns the whole two-step load.
		mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
				loadData(true);
			}
		});

		loadData(true);
	}

	private void setCustomFonts() {
		final TextView[] arrayOfTextView = new TextView[]{this.toolbarTitleTv,this.toolbarRightTv};
		final int arrSize = arrayOfTextView.length;
		for(int i = 0; i < arrSize; i++) {
			TypefaceManager.getInstance(GrammarTreasureLessonActivity.this).applyTypeface(arrayOfTextView[i]);
		}
	}
	/**
	 * Second load step, sent under the tag 课节列表 so that onDestroy can cancel it. lessonPositon
	 * comes from loadUserLessonPosition and is only passed on to populateCardPages, which treats
	 * it as 1-based.
	 */
	public void loadLessonList(final int lessonPositon){
		ServerApi.grammarLessonLists("" + courseId, "课节列表",
				new ResponseCallback2() {
					@Override
					public void onError(Call httpCall, Exception e) {
						// Returns early once the views are unbound, because this response can
						// arrive after the screen has gone.
						if(mErrorLayout == null) return;
						LogUtils.debug("语法宝典课节列表 onError ========= ", e.getMessage());
						mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
					}

					@Override
					public void onResponse(String response) {
						if(mErrorLayout == null) return;
						LogUtils.debug("语法宝典课节列表 response ========= ", response);
						try{
							CodeMessageBean bean = JsonParser.parseResultCode(response);
							if(bean != null){
								// Code 0 means success. Any other code goes to
								// ServerApi.handleErrorCode, and the error state is shown only if
								// that call returns false.
								if(bean.getCode() == 0){

									lessonList = JsonParser.parseGrammarTreasureLessons(response);
									if(lessonList != null){
										if(lessonList.size() > 0){
											// The pages are built half a second later on the main
											// looper, and mViewPager is checked again because the
											// screen may have been torn down in the meantime.
											new Handler(getMainLooper()).postDelayed(new Runnable() {
												@Override
												public void run() {
													if(mViewPager == null) return;
													populateCardPages(lessonList ,lessonPositon);
													try{
														if(mErrorLayout != null){
															mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
														}
													}catch(NullPointerException exception){}
												}
											}, 500);
										}else if(lessonList.size() == 0){
											mErrorLayout.setErrorType(EmptyLayout.NODATA);
										}

									}else{
										mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
									}

								}else{
									boolean hasTokenExpired = ServerApi.handleErrorCode(GrammarTreasureLessonActivity.this,
											bean.getCode(), bean.getMessage(), response);
									if(!hasTokenExpired){
										mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
									}

								}
							}else{
								mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
							}
						}catch(JsonSyntaxException exception){
							exception.printStackTrace();
							mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
						}
					}
				});
	}

	/**
	 * Returns the toolbar title, which initView set from the title extra.
	 */
	@Override
	@NotNull
	public String getTitleName() {
		return toolbarTitleTv.getText().toString();
	}

	@Override
	public void onClick(View v) {
		// Taps repeated too quickly on the same view id are dropped, so the intro page can't be
		// opened twice.
		if(ClickUtils.isFastDoubleClick(v.getId())){
			return;
		}
		switch (v.getId()) {
			case R.id.toolbar_left_img:
				finish();
				break;
			case R.id.toolbar_right_tv:
				Intent intent = new Intent();
				intent.setClass(GrammarTreasureLessonActivity.this, WebViewActivity.class);
				intent.putExtra("course_id", courseId);
				intent.putExtra("title", "课程介绍");
				intent.putExtra("isAutoTitle", false);
				// The course intro page gets the launch url after StringUtils2.buildUrl, with
				// &showButton=0 appended.
				intent.putExtra("url", StringUtils2.buildUrl(url) + "&showButton=0");
				intent.putExtra("isLessonDetail", true);
				startActivity(intent);
				ServerApi.saveUploadTokens("0","0", "课程介绍");
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters here. The views are bound before initView uses them and before
		// mErrorLayout is added as a lifecycle observer. The page-start event reads the title that
		// initView has just set.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gt_lesson);
		StatusBarUtils.with(this).setStatusBarColor(getResources().getColor(R.color.white)).apply();
		ButterKnife.bind(this);
		instance = this;
		initView();
		getLifecycle().addObserver(mErrorLayout);
		setCustomFonts();
		StatusBarUtils.setStatusBarStyle(this, true, Color.LTGRAY, true);
		AppNavigator.getInstance().onPageStart(GrammarTreasureLessonActivity.this, toolbarTitleTv.getText().toString());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(instance == this){
			instance = null;
		}
		// Cancels a pending lesson-list request by the same tag that loadLessonList gave it.
		OkHttpManager.getInstance().cancelByTag("课节列表");
		AppNavigator.getInstance().onPageEnd(GrammarTreasureLessonActivity.this, toolbarTitleTv.getText().toString());
	}

	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// For example, after leaving for a lesson and coming back, loading shows at once, and 500
		// ms later both the position and the lesson list are fetched again without forcing the
		// loading state a second time.
		if(paused){
			mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
			new Handler(this.getMainLooper()).postDelayed(new Runnable() {
				@Override
				public void run() {
					loadData(false);
				}
			}, 500);
		}
		paused = false;
	}


	/**
	 * 获取用户当前课程的定位数据
	 */
	public void loadUserLessonPosition(){
		// First load step. The response's data object holds the current lesson number under
		// lesson, and optInt gives 0 when that key is missing. A missing data object or any parse
		// exception shows the error state.
		ServerApi.grammarLessonPosition(""+courseId, "关卡试题列表",
				new ResponseCallback2() {
					@Override
					public void onError(Call httpCall, Exception e) {
						if(mErrorLayout == null) return;
						LogUtils.debug("获取用户学习课节定位数据 onError == ", e.toString() + "_");
						mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
					}

					@Override
					public void onResponse(String response) {
						if(mErrorLayout == null) return;
						LogUtils.debug("获取用户学习课节定位数据 response == ", response + "_");
						try{
							JSONObject object1 = new JSONObject(response);
							final JSONObject object = object1.optJSONObject("data");
							if(object != null){
								final int lessonPositon = object.optInt("lesson");
								LogUtils.debug("lessonPositon", " ========= " + lessonPositon);
								// The lesson list is requested only after the position is known,
								// so populateCardPages always receives it.
								loadLessonList(lessonPositon);
							}else{
								mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
							}

						}catch(Exception exception){
							mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
						}
					}
				});
	}


	public void checkLessonAndOpen(int lessonCount,final CardItem cardItem, final int courseId, final int lessonId, final int category){
		// Opens the lesson only when the grammarAgain reply has code 0. A nonzero code, malformed
		// JSON or a network error leaves the screen as it is and shows no message.
		ServerApi.grammarAgain(""+courseId, ""+lessonId, "" + category, "", new ResponseCallback2(){
			@Override
			public void onResponse(String response) {
				try{
					JSONObject object = new JSONObject(response);
					int code = object.optInt("code");
					if(code == 0){
						openLessonByCategory(lessonCount,cardItem,courseId,lessonId,category);
					}
				}catch(JSONException exception){
					exception.printStackTrace();
				}
			}

			@Override
			public void onError(Call httpCall, Exception e) {

			}
		});
	}

	/**
	 * 根据类别打开课节对应的页面
	 */
	public void openLessonByCategory(int lessonCount,final CardItem cardItem, final int courseId, final int lessonId, final int category){
		// Categories 1 and 3 open the same content screen with the lesson's video ids and number.
		// Category 2 plays the video through openVideoPlayer, and 4 opens GrammerChivoxActivity
		// with the course and lesson ids. Any other category opens nothing, and only category 2
		// uses lessonCount.
		Intent intent = new Intent();
		if(category == 1){
			Intent intent1 = new Intent();
			intent1.putExtra("video_course_lesson_id", cardItem.getLessonBean().getVideo_lesson_id()+"");
			intent1.putExtra("courseId", cardItem.getLessonBean().getVideo_course_id()+"");
			intent1.putExtra("totalLessonNum", cardItem.getLessonBean().getLesson_num()+"");
			// The title is built from the lesson number, so a lesson_num of 5 gives Lesson 5.
			intent1.putExtra("title", "Lesson " + cardItem.getLessonBean().getLesson_num());
			intent1.putExtra("categroy", category);
			intent1.setClass(GrammarTreasureLessonActivity.instance, GrammarTreasureContentActivity.class);
			startActivity(intent1);
		}else if(category == 2){
			//此为视频播放
			openVideoPlayer(lessonCount,cardItem,category);
		}else if(category == 3){
			Intent intent1 = new Intent();
			intent1.putExtra("video_course_lesson_id", cardItem.getLessonBean().getVideo_lesson_id()+"");
			intent1.putExtra("courseId", cardItem.getLessonBean().getVideo_course_id()+"");
			intent1.putExtra("totalLessonNum", cardItem.getLessonBean().getLesson_num()+"");
			intent1.putExtra("title", "Lesson " + cardItem.getLessonBean().getLesson_num());
			intent1.putExtra("categroy", category);
			intent1.setClass(GrammarTreasureLessonActivity.instance, GrammarTreasureContentActivity.class);
			startActivity(intent1);
		}else if(category == 4){
			intent.setClass(instance, GrammerChivoxActivity.class);
			intent.putExtra("courseid",courseId);
			intent.putExtra("lessonid",lessonId);
			intent.putExtra("lessonNum", cardItem.getLessonBean().getLesson_num());
			startActivity(intent);
		}
	}


	private void populateCardPages(List<GrammarTreasureLessonBean> lessonList2, final int lessonPositon){
		// The first call builds the adapter with one CardItem per lesson, in order. It attaches
		// the adapter with the page-change listener as transformer and keeps three pages off
		// screen. Later calls overwrite the items by index and refresh.
		if(cardAdapter == null){
			cardAdapter = new GrammarTreasureLessonPagerAdapter(GrammarTreasureLessonActivity.this);
			if(lessonList2 != null){
				for(int i = 0; i < lessonList2.size(); i++){
					cardAdapter.addItem(new CardItem(lessonList2.get(i)));
				}

				cardPagerController = new CardPageChangeListener(mViewPager, cardAdapter);
				cardPagerController.setExpanded(true);
				mViewPager.setAdapter(cardAdapter);
				mViewPager.setPageTransformer(false, cardPagerController);
				mViewPager.setOffscreenPageLimit(3);
			}

		}else{
			if(lessonList2 != null){
				for(int i = 0; i < lessonList2.size(); i++){
					cardAdapter.setItem(i, new CardItem(lessonList2.get(i)));
				}
				cardAdapter.notifyDataSetChanged();
				LogUtils.debug("setCardPageData", " ************ setCardPageData");
			}

		}

		// The 30 ms delay lets the pager take the new pages before it scrolls. A 1-based position
		// becomes a page index: lesson 3 shows page 2, and 0 or below shows the first page.
		new Handler(this.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				LogUtils.debug("lessonPositon", " ********************** " + lessonPositon);
				mViewPager.setCurrentItem(lessonPositon > 0 ? lessonPositon - 1 : 0, true);

			}
		}, 30);
	}

	/**
	 * 加载课节数据
	 */
	private void loadData(Boolean isShowDialog) {

		// isShowDialog is false for the reload from onResume, which has already shown the loading
		// state.
		if(isShowDialog){
			mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
		}

		boolean isNetOk = NetworkUtils.isNetworkAvailable();
		// With no network the request is skipped and the error state is shown; tapping that state
		// retries later.
		if(isNetOk){
			loadUserLessonPosition();
		}else
			mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
	}

	/**
	 * 打开视频播放器
	 */
	public void openVideoPlayer(final int lessonCount,final CardItem item, final int category){
		_isVisible = true;
		showWaitDialog("加载中，请稍后...");
		// Fetches the lesson's question list with category 2 behind a wait dialog, which both
		// callbacks hide.
		ServerApi.grammarQuestionLists(""+item.getLessonBean().getVideo_lesson_id(), "2", "关卡试题列表",
				new ResponseCallback2() {
			@Override
			public void onError(Call httpCall, Exception e) {
				LogUtils.debug("获取视频学习的数据 onError == ", e.toString() + "_");
				hideWaitDialog();
				CommonBaseApplication.showShortBottomToast("加载失败，请重试！");
			}

			@Override
			public void onResponse(String response) {
				LogUtils.debug("获取视频学习的数据 response == ", response + "_");
				hideWaitDialog();

				try{

					// The player gets this screen's courseId, not the lesson's video course id.
					int videoCourseId = courseId;
					int videoCourseLessonId = item.getLessonBean().getVideo_lesson_id();
					String videoUrl = null;
					String questionId = null;
					JSONObject jsonObject = new JSONObject(response);
					JSONArray jsonArray = jsonObject.optJSONArray("data");
					// Only the first question is read: its question_stem is used as the video URL
					// and its question_id as the question id.
					if(jsonArray != null && jsonArray.length() > 0){
						JSONObject object = jsonArray.optJSONObject(0);
						if(object != null){
							videoUrl = object.optString("question_stem");
							questionId = object.optString("question_id");
						}
					}

					LogUtils.debug("videoCourseId", " ========= " + videoCourseId);
					LogUtils.debug("videoCourseLessonId", " ========= " + videoCourseLessonId);
					LogUtils.debug("videoUrl", " ========= " + videoUrl);
					LogUtils.debug("questionId", " ========= " + questionId);

					// An empty or missing URL opens nothing and shows no message, while a parse
					// exception shows the retry toast.
					if(!StringUtils2.isEmpty(videoUrl)){
						Intent intent = new Intent();
						intent.setClass(instance, GrammerPlayerAvtivity.class);
						intent.putExtra("courseid", videoCourseId);
						intent.putExtra("lessonid", videoCourseLessonId);
						intent.putExtra("videourl", videoUrl);
						intent.putExtra("totalLessonNum", lessonCount);
						intent.putExtra("lessonNum", item.getLessonBean().getLesson_num());
						intent.putExtra("categroy", category);
						intent.putExtra("questionid", questionId);
						startActivity(intent);
					}


				}catch(Exception exception){
					CommonBaseApplication.showShortBottomToast("加载失败，请重试！");
				}



			}
		});
	}

}
