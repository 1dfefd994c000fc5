/*
 * Shows a full-screen popup for one medal, offering two WeChat shares and a download of a
 * server-generated share image. show() stores the activity, anchor and medal data, asks the server
 * for the image URL, previews it and wires the buttons to onClick. A share runs share2, then a
 * thread-pool task that posts message 0 to handler, then loadShareImage. That method adds the
 * user's share key to the URL, loads the bitmap with Glide and passes it to a ShareAction that
 * reports to shareListener. A successful share sends two statistics calls, and reportShare applies
 * any gold reward and the refreshed user. One shared instance holds all this state, and each
 * show() call overwrites it.
 */
package com.garvafen.app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.task2.TaskQueue;
import com.garvafen.app.view.base.WaitDialogHelper;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.User;
import com.garvafen.commonlib.widget.CommonDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.ybq.android.spinkit.SpinKitView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import app.permission.PermissionManager;
import lib.core.base.util.ThreadPool;
import app.config.popup.GoldRewardPopup;
import app.tracking.DialogUtils;
import app.tracking.ImageLoader;
import app.tracking.ImageSaver;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MedalSharePopup extends WaitDialogHelper implements View.OnClickListener{
	private static MedalSharePopup instance;
	private int medalId;
	private String medalTitle;
	private String shareTitle;
	private String imageUrl;
	private UMImage shareImage;
	private SHARE_MEDIA shareMedia;
	private PopupWindow popupWindow;
	private ImageView photoBgImv;
	private ImageView wechatShareImv;
	private ImageView friendShareImv;
	private ImageView downloadImv;
	private ImageSaver imageDownloader;
	public Map<View, int[]> viewTagMap = new HashMap<>();
	private Activity activity2;
	private View anchorView;

	@Override
	public void onClick(View v) {
		// Each action case below does nothing while imageUrl is empty, that is, before the
		// medalShareImage reply in show() has supplied a URL.
		switch (v.getId()){
			case R.id.check_phone_rl://关闭弹窗
				popupWindow.dismiss();
				break;
			case R.id.medal_share_wechat_imv://分享微信
				if (!StringUtils2.isEmpty(imageUrl)) {
					share2(SHARE_MEDIA.WEIXIN);
					ServerApi.saveUploadTokens("80","1","分享到微信("+shareTitle+")");
				}
				break;
			case R.id.medal_share_friend_imv://分享朋友圈
				if (!StringUtils2.isEmpty(imageUrl)) {
					share2(SHARE_MEDIA.WEIXIN_CIRCLE);
					ServerApi.saveUploadTokens("80","2","分享到朋友圈("+shareTitle+")");
				}
				break;
			case R.id.medal_download_imv://下载图片
				if (!StringUtils2.isEmpty(imageUrl)) {
					ServerApi.saveUploadTokens("80","3","下载("+shareTitle+")");
					try{
						LogUtils.logWithTag("下载图片"," ================= 0000000000000");
						// The permission check only runs for a live activity; if activity2 is null
						// or finishing, downloadImage is called without it.
						if (activity2 != null && !activity2.isFinishing()) {
							if (!PermissionManager.getInstance(activity2).checkPermissions(PermissionManager.storagePermissions)) {
								LogUtils.logWithTag("下载图片"," ================= 111111111111");
								// This path closes the popup and returns without calling
								// downloadImage, so after permission is granted the user has to
								// open the popup and tap download again.
								popupWindow.dismiss();
								showPermissionDialog("需要授权存储空间权限，以正常使用在拓展任务、班级动态、设置头像、邀请有礼等功能中的图片查看、生成和选择能力。",
										R.string.ok_text, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										PermissionManager.getInstance(activity2).requestWithCode(PermissionManager.storagePermissions, 6);
										dialog.dismiss();
									}
								}, null, null);
								return;
							}
						}
						downloadImage();
					}catch (Exception e){
						e.printStackTrace();
					}
				}
				break;
		}
	}

	/**
	 * Sends the share statistic and applies the reply: a positive "add_exp"/"add_gold" reward in
	 * data.game opens the gold reward popup at anchorView, and data.user replaces the stored login
	 * user.
	 */
	private void reportShare(String sourceId) {
		ServerApi.shareStatistics("115", sourceId,activity2, new ResponseCallback2() {
			@Override
			public void onError(Call httpCall, Exception e) {
				LogUtils.logWithTag("statisticsshare_error",e.toString());
			}

			@Override
			public void onResponse(String result) {
				LogUtils.logWithTag("statisticsshare", result);
				try {
					JSONObject jsonObject = new JSONObject(result);
					if (jsonObject.has("data")) {
						JSONObject dataJson = jsonObject.getJSONObject("data");
						JSONObject gameJson = dataJson.optJSONObject("game");
						JSONObject userJson = dataJson.optJSONObject("user");

						if (gameJson != null){
							// optInt defaults to 0, so a reply without "add_gold" shows no reward
							// popup.
							int addExp = gameJson.optInt("add_exp",0);
							int addGold = gameJson.optInt("add_gold",0);
							String notice = gameJson.optString("notice","");
							if(addGold>0){
								GoldRewardPopup.getInstance().showGoldReward(false,activity2,anchorView, "完成分享",addGold,notice,addExp);
							}
						}
						if (userJson != null) {
							User user = JsonParser.parseUser(userJson.toString());
							user.setGetTokenTime(System.currentTimeMillis() + "");  //记录token获取成功的时间
							String game_level = user.getGame_level();
							String game_level1 = AppContext.getInstance().getLoginUser().getGame_level();
							// A missing or non-numeric level counts as 0. For example, a returned
							// "5" against a stored "4" sets game_level_up; a stored non-numeric
							// level against any positive returned level also sets it.
							int  user_level2 = 0;
							int  user_level3 = 0;
							if(!StringUtils2.isEmpty(game_level)){
								if(StringUtils2.isNumeric(game_level)){
									user_level2 = Integer.parseInt(game_level);
								}
							}
							if(!StringUtils2.isEmpty(game_level1)){
								if(StringUtils2.isNumeric(game_level1)){
									user_level3 = Integer.parseInt(game_level1);
								}
							}
							if(user_level2>user_level3){
								AppContext.getInstance().setProperty("game_level_up","1");
							}
							// The user is saved only after the comparison, because the comparison
							// reads the old level from the login user still stored.
							AppContext.getInstance().saveUser(user);
						}
					}
				} catch (JSONException e) {
					Log.e("解析金币数", "解析分享获得的金币数时返回的json失败", e);
				}
			}
		});
	}

	//分享图片后的回调的方法
	private UMShareListener shareListener = new UMShareListener() {
		@Override
		public void onStart(SHARE_MEDIA share_media) {
			// The wait dialog shown by share2 is hidden 2 seconds after the share starts, whatever
			// the outcome.
			final Handler handler = new Handler(Looper.getMainLooper());
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					MedalSharePopup.this.hideWaitDialog();
				}
			}, 2000);

		}

		@Override
		public void onResult(SHARE_MEDIA platform) {
			LogUtils.debug("onResult");
			CommonBaseApplication.showShortBottomToast("分享成功");
			//将分享相关数据存储到服务端
			String share_status= "分享成功_微信";
			// s stays null for any platform other than the two WeChat ones, and share_status then
			// keeps its WeChat label.
			String s = null;
			if (platform == SHARE_MEDIA.WEIXIN) {
				s= "1";
				share_status = "分享成功_微信";
			} else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
				s= "2";
				share_status = "分享成功_朋友圈";
			}
			ServerApi.saveUploadTokens("0", "0",share_status+ "("+shareTitle+")");
			ServerApi.medalShareStatistics(String.valueOf(medalId),s, new ResponseCallback2() {
				@Override
				public void onResponse(String result) {
					LogUtils.debug("medal_share"+result);
				}
				@Override
				public void onError(Call httpCall, Exception e) {
				}
			});
			// Besides the medal-specific statistic, a successful share also goes through
			// reportShare, which can grant a reward.
			reportShare(String.valueOf(medalId));
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			LogUtils.debug("onError");
			CommonBaseApplication.showShortBottomToast("分享失败");
			String share_status = "分享失败_微信";
			if (platform == SHARE_MEDIA.WEIXIN) {
				share_status = "分享失败_微信";
			} else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
				share_status = "分享失败_朋友圈";
			}
			ServerApi.saveUploadTokens("0", "0",share_status+ "("+shareTitle+")");
		}
		@Override
		public void onCancel(SHARE_MEDIA platform) {
			LogUtils.debug("onCancel");
			CommonBaseApplication.showShortBottomToast("分享取消了");
			String share_status= "分享取消_微信";
			if (platform == SHARE_MEDIA.WEIXIN) {
				share_status = "分享取消_微信";
			}else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
				share_status = "分享取消_朋友圈";
			}
			ServerApi.saveUploadTokens("0", "0",share_status+ "("+shareTitle+")");
		}
	};

	/**
	 * Lazily creates the single instance that every caller shares.
	 */
	public static MedalSharePopup getInstance(){
		if (instance==null){
			synchronized (MedalSharePopup.class){
				if(instance==null)
				instance = new MedalSharePopup();
			}
		}
		return instance;
	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that creates the instance, so
	 * loadShareImage runs on that thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 0:
					loadShareImage();
					break;
			}
		}
	};

	private void loadShareImage(){
		// The keyed URL is written back into imageUrl, so later downloads use it too; the
		// "app_share_key=" check keeps repeated shares from adding the key twice.
		imageUrl = appendShareKey(imageUrl);
		Glide.with(activity2)
				.load(imageUrl)
				.asBitmap()
				.into(new SimpleTarget<Bitmap>() {
					@Override
					public void onLoadFailed(Exception e, Drawable errorDrawable) {
						super.onLoadFailed(e, errorDrawable);
						MedalSharePopup.this.hideWaitDialog();
					}

					@Override
					public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
						// The share image and its thumbnail come from the same bitmap, both
						// encoded as PNG.
						shareImage = new UMImage(activity2, resource);
						UMImage thumb = new UMImage(activity2, resource);
						thumb.compressFormat = Bitmap.CompressFormat.PNG;
						shareImage.setThumb(thumb);
						shareImage.compressStyle = UMImage.CompressStyle.SCALE;
						shareImage.compressFormat = Bitmap.CompressFormat.PNG;

						new ShareAction(activity2).setPlatform(shareMedia).withText("分享图片").withMedia(shareImage).setCallback(shareListener).share();
					}
				});
	}

	/**
	 * 下载功能
	 */
	public void downloadImage(){
		// The file gets a millisecond timestamp name in the public DCIM folder; nothing happens if
		// show() has not yet created imageDownloader.
		if (!StringUtils2.isEmpty(imageUrl)) {
			try {
				String dir = Environment.getExternalStoragePublicDirectory(
						Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator;
				String fileName = dir + "img"
						+ System.currentTimeMillis() + ".png";
				LogUtils.logWithTag("下载图片的路径"," *************** "+fileName);
				if (imageDownloader != null) {
					imageDownloader.startDownload(imageUrl, fileName,activity2);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Records the target platform for loadShareImage and shows the wait dialog; an empty imageUrl
	 * ends the call before either.
	 */
	private void share2(SHARE_MEDIA share_media){
		if (StringUtils2.isEmpty(imageUrl)) {
			return;
		}
		shareMedia = share_media;

		isShowing = true;
		showWaitDialog("请稍后...");
		// The background task only posts message 0; the Glide load itself starts in
		// handler.handleMessage.
		ThreadPool.executor.execute(new Runnable() {
			@Override
			public void run() {
				Message msg = handler.obtainMessage();
				msg.what = 0;
				handler.sendMessage(msg);
			}
		});
	}

	/**
	 * Adds the login user's share key to http(s) URLs that lack one. A URL ending "a.png" gets
	 * "?app_share_key=K", one ending "?" gets "app_share_key=K", and one already holding a query
	 * gets "&app_share_key=K". When no user is logged in, the key is empty. Other URLs come back
	 * unchanged.
	 */
	private String appendShareKey(String url) {
		String shareKey = "";
		if (url.startsWith("http") && !url.contains("app_share_key=")) {
			if (AppContext.getInstance().isLogin()) {
				shareKey = AppContext.getInstance().getLoginUser().getAppShareKey();
			}

			if (!url.contains("?")) {
				url = url + "?" + "app_share_key=" + shareKey;
			}else {
				if (url.endsWith("?")) {
					url = url + "app_share_key=" + shareKey;
				} else {
					url = url + "&" + "app_share_key=" + shareKey;
				}
			}
		}
		return url;
	}

	@SuppressLint({"SetTextI18n", "ResourceType"})
	public void show(Activity activity, View view, String title, String shareTitle,  int medalId, boolean isClearTask) {
		activity2 = activity;
		anchorView = view;
		setActivity(activity);
		this.medalId = medalId;
		this.medalTitle = title;
		this.shareTitle = shareTitle;
		imageDownloader = new ImageSaver();
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View contentView = inflater.inflate(R.layout.medal_share_popwindow_layout, null);
		RelativeLayout check_phone_rl = contentView.findViewById(R.id.check_phone_rl);
		check_phone_rl.setOnClickListener(this);
		final SpinKitView  spin_kit = (SpinKitView )contentView.findViewById(R.id.spin_kit);
		spin_kit.setVisibility(View.VISIBLE);
		photoBgImv = contentView.findViewById(R.id.photo_bg_imv);
		wechatShareImv = contentView.findViewById(R.id.medal_share_wechat_imv);
		friendShareImv = contentView.findViewById(R.id.medal_share_friend_imv);
		downloadImv = contentView.findViewById(R.id.medal_download_imv);
		ImageUtils.setImage(activity2, wechatShareImv, R.drawable.medal_share_wechat_icon);
		// Each button is registered in viewTagMap with a null value, and the map is emptied on
		// dismiss.
		this.viewTagMap.put(wechatShareImv, null);
		wechatShareImv.setOnClickListener(this);
		ImageUtils.setImage(activity2, friendShareImv, R.drawable.medal_share_friend_icon);
		this.viewTagMap.put(friendShareImv, null);
		friendShareImv.setOnClickListener(this);
		ImageUtils.setImage(activity2, downloadImv, R.drawable.medal_share_download_icon);
		this.viewTagMap.put(downloadImv, null);
		downloadImv.setOnClickListener(this);
		// The reply arrives after the popup is already showing. The spinner is hidden on error, on
		// success and after a JSON parse failure.
		ServerApi.medalShareImage(activity2,"" + medalId, new ResponseCallback2() {
			@Override
			public void onError(Call httpCall, Exception e) {
				spin_kit.setVisibility(View.GONE);
			}

			@Override
			public void onResponse(String content) {
				LogUtils.debug("medal_share_response==="+content);
				try {
					JSONObject obj = new JSONObject(content);
					int code = obj.optInt("code");
					String errmsg = obj.optString("message");
					JSONObject data = obj.optJSONObject("data");
					// The URL is read before code is checked. A reply with no "data" object leaves
					// it null.
					imageUrl = data != null ? data.optString("url") : null;
					// optString yields "" when "url" is absent, which passes this check; the click
					// handlers still treat that empty URL as missing.
					if (code == 0 && imageUrl!=null) {
						ImageLoader.loadDrawableTarget(activity2,imageUrl,0,0,photoBgImv);
					} else {
						CommonBaseApplication.showShortBottomToast(errmsg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				spin_kit.setVisibility(View.GONE);
			}
		});

		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setFocusable(true);
		// Dims the screen behind the popup with black at alpha 0xb0 (about 69% opaque). A
		// background drawable is also set.
		final ColorDrawable cd = new ColorDrawable(0xb0000000);
		popupWindow.setBackgroundDrawable(cd);
		popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				if (isClearTask){
					TaskQueue.getInstance().finishTask();
				}
				viewTagMap.clear();
			}
		});
	}
	/**
	 * Builds a permission dialog that the back key, outside touches and cancel cannot close, so
	 * only its buttons dismiss it; any failure while building it is only logged.
	 */
	protected void showPermissionDialog(String message, int positiveResId,
										DialogInterface.OnClickListener positiveListener, String negativeString,
										DialogInterface.OnClickListener negativeListener) {
		try{
			CommonDialog.widthMode = 1;
			CommonDialog dialog = DialogUtils.createCommonDialog(activity2);
			dialog.setTitle("权限申请");
			dialog.setBoldText(false);
			dialog.setMessageColor("#808080");
			dialog.setHtmlMessage(message);
			dialog.setHeaderVisibility(View.GONE);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setBackKeyEnabled(false);
			dialog.setPositiveButton(positiveResId, positiveListener);
			dialog.setNegativeButton(negativeString, negativeListener);
			dialog.show();
		}catch (Exception e){
			e.printStackTrace();
			LogUtils.logWithTag("下载图片"," ================= 2222222222222 "+e.toString());
		}
	}
}
