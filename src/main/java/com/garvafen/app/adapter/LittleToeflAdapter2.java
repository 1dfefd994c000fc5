/*
 * Binds course cards for a RecyclerView, one LittleTOEFLBean list entry per row, sizing each
 * card's background image from the screen width and loading it with Glide. setPositionInfo tells
 * the adapter where its section sits among sibling sections, which drives the top margins and
 * bottom filler views. Loaded bitmaps pass through the shared thread pool to imageHandler, which
 * scales them to the current itemWidth and itemHeight before display. A tap on a card or its
 * button opens one of three activities, depending on status and course type, and then reports the
 * course through ServerApi.
 */
package com.garvafen.app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.LittleTOEFLBean;
import com.garvafen.app.util.ImageUtils;
import com.garvafen.app.view.activity.GameCanvasActivity;
import com.garvafen.app.view.activity.GrammarTreasureLessonActivity;
import com.garvafen.app.view.activity.WebViewActivity;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.basemoudle.widget.OvalImageView;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import lib.core.base.util.ThreadPool;

import java.util.ArrayList;
import java.util.List;

public class LittleToeflAdapter2 extends BaseRecyclerAdapter<LittleTOEFLBean.DataBean.ListBean> implements View.OnClickListener {

	private Activity activity;
	private String label = "-";
	/**
	 * Section index and section count set by setPositionInfo; this is separate from the row
	 * position passed to convert.
	 */
	private int position;
	private int count;
	private int maxWidth;
	private int itemWidth;
	private int itemHeight;

	public LittleToeflAdapter2(Activity activity, String label) {
		super(activity, R.layout.list_toefl_item);
		this.activity = activity;
		this.label = label;
		// Sizes are derived from CommonBaseApplication.realScreenWidth minus 19.4dp of margin on each
		// side; for a 1080 value at 3x density the margin is 58*2=116, so maxWidth is 964.
		int margin2 = StringUtils2.dpToPx(activity, 19.4f) * 2;
		maxWidth = CommonBaseApplication.realScreenWidth - margin2;
		// The initial card width is 75.4% of the screen width; for example, 1080 gives 814 and
		// itemHeight 252*814/690 = 297.
		itemWidth = (int) (CommonBaseApplication.realScreenWidth * 0.754);
		itemHeight = 252 * itemWidth / 690;
	}

	@Override
	public void onClick(View v) {
		int vId = v.getId();
		if (vId == R.id.button_tv || vId == R.id.content_layout) {
			Intent intent = new Intent();
			LittleTOEFLBean.DataBean.ListBean data = (LittleTOEFLBean.DataBean.ListBean) v.getTag();
			LogUtils.info("jumpoutcourseid", "" +data.getVideo_course_id());
			if (data != null) {
				// A non-zero status opens a native screen, GameCanvasActivity for course type 2
				// and GrammarTreasureLessonActivity otherwise; status 0 opens the course URL in
				// WebViewActivity with showButton=0 appended.
				if (data.getStatus() != 0) {
					if(data.getCourse_type()==2){
						Intent intent1 = new Intent(activity,GameCanvasActivity.class);
						intent1.putExtra("video_course_id",data.getVideo_course_id());
						activity.startActivity(intent1);
					}else {
						intent.setClass(activity, GrammarTreasureLessonActivity.class);
						intent.putExtra("title", data.getCourse_name());
						intent.putExtra("url", data.getUrl());
						intent.putExtra("course_id", data.getVideo_course_id());
						activity.startActivity(intent);
					}
				} else {

					intent.setClass(activity, WebViewActivity.class);
					intent.putExtra("title", data.getCourse_name());
					intent.putExtra("isAutoTitle", false);
					String realUrl = StringUtils2.formatUrl(data.getUrl()) + "&showButton=0";
					intent.putExtra("url", realUrl);
					intent.putExtra("isLessonDetail", false);
					intent.putExtra("course_id", data.getVideo_course_id());
					activity.startActivity(intent);
				}
				// Runs for every tapped course, whichever screen opened, with the label and course
				// name combined, for example "-(name)" when the label was left at its default.
				ServerApi.saveUploadTokens("99", data.getVideo_course_id() + "", label + "(" + data.getCourse_name() + ")");
			}
		}
	}

	public void setPositionInfo(int position, int count) {
		this.position = position;
		this.count = count;
	}

	@Override
	protected void convert(BaseViewHolder holder, int position, LittleTOEFLBean.DataBean.ListBean data) {

		// Only the first row shows the section label.
		if (position == 0) {
			holder.setVisible(R.id.toefl_tv, true);
			holder.setText(R.id.toefl_tv, label);
		} else {
			holder.setVisible(R.id.toefl_tv, false);
		}
		RelativeLayout titleLayout = (RelativeLayout) holder.findView(R.id.title_layout);
		RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
		// The first section gets a 20dp top margin and the others 29dp; the last section (position
		// at or past count-1) also shows the bottom filler and background views.
		if (this.position == 0) {
			titleLayoutParams.topMargin = StringUtils2.dpToPx(mContext, 20);
		} else {
			titleLayoutParams.topMargin = StringUtils2.dpToPx(mContext, 29);
		}

		if (this.position >= count-1) {
			holder.setVisible(R.id.bottom_seat_view, true);
			holder.setVisible(R.id.bottom_background_view, true);
		} else {
			holder.setVisible(R.id.bottom_seat_view, false);
			holder.setVisible(R.id.bottom_background_view, false);
		}
		holder.setVisible(R.id.bottom_divide_view, false);
		holder.setText(R.id.name_tv, data.getCourse_name());
		holder.setText(R.id.button_tv, data.getButton_text());
		holder.setTaggedClickListener(R.id.content_layout, data,this);
		holder.setTaggedClickListener(R.id.button_tv,data,this);
		// A single card takes the full maxWidth, and the field keeps that width for later binds
		// and for imageHandler's scaling.
		if (mData.size() == 1) {
			itemWidth = maxWidth;
		}
		// Height is recomputed from maxWidth on every bind; with maxWidth 964 it becomes
		// 252*964/690 = 352, whatever itemWidth is.
		itemHeight = 252 * maxWidth / 690;

		OvalImageView backgroundImg = (OvalImageView) holder.findView(R.id.background_img);
		backgroundImg.setRoundBorderRadius(StringUtils2.dpToPx(mContext, 13));
		backgroundImg.setCurrentCorners(3);

		RelativeLayout.LayoutParams backgroundImgLayoutParams = (RelativeLayout.LayoutParams) backgroundImg.getLayoutParams();
		backgroundImgLayoutParams.width = itemWidth;
		backgroundImgLayoutParams.height = itemHeight;

		backgroundImg.setLayoutParams(backgroundImgLayoutParams);
		final String imageUrl = data.getImage();
		// The URL tag lets imageHandler detect a recycled view that now shows another row.
		backgroundImg.setTag(imageUrl);
		Glide.with(activity).load(data.getImage()).asBitmap().placeholder(R.drawable.toef_item_holder)
				.error(R.drawable.toef_item_holder).into(new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
						// The worker only packs the view, bitmap and URL into a Message; the view
						// itself is touched later on imageHandler's thread.
						ThreadPool.executor.execute(new Runnable() {
							@Override
							public void run() {
								Bitmap bitmap = resource;
								List<Object> list = new ArrayList<Object>();
								list.add(backgroundImg);
								list.add(bitmap);
								list.add(imageUrl);
								Message msg = null;
								msg = Message.obtain();
								msg.arg1 = 0;
								msg.obj = list;
								imageHandler.sendMessage(msg);
							}
						});
					}
				});

		// With several cards each row is 85% of realScreenWidth wide, with a negative right margin so
		// neighbouring cards overlap, except the last, which gets a 5dp margin.
		if (mData.size() > 1) {
			RelativeLayout parentLayout = (RelativeLayout) holder.findView(R.id.parent_layout);
			RelativeLayout.LayoutParams parentLayoutParams = new RelativeLayout.LayoutParams(parentLayout.getLayoutParams());
			parentLayoutParams.width = (int) (CommonBaseApplication.realScreenWidth * 0.85);
			if (position == mData.size() - 1) {
				parentLayoutParams.setMargins(0, 0, NetworkUtils.dpToPx(mContext, 5), 0);
			} else {
				parentLayoutParams.setMargins(0, 0, NetworkUtils.dpToPx(mContext, -20), 0);
			}
			parentLayout.setLayoutParams(parentLayoutParams);
		}

	}

	@SuppressLint("HandlerLeak")
	private Handler imageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.arg1 == 0) {
				List<Object> list = (List<Object>) msg.obj;
				if (list != null && list.size() == 3) {
					OvalImageView backgroundimg = (OvalImageView) list.get(0);
					Bitmap bitmap = (Bitmap) list.get(1);
					// The bitmap is applied only if the view's tag still equals the URL it was
					// loaded for, so a late load cannot overwrite a row that has since been
					// rebound.
					if (backgroundimg != null && bitmap != null
							&& TextUtils.equals((String) list.get(2), (String) backgroundimg.getTag())) {
						bitmap = ImageUtils.scaleBitmap(bitmap, itemWidth, itemHeight);
						backgroundimg.setImageBitmap(bitmap);
					}
				}
			}

		}

	};

}
