/*
 * Shows videos in rows of three square cells, each with a frame from the video, its duration and a
 * date. A tap first rejects paths with spaces and durations over a limit. It then copies the
 * current activity's extras plus the item's data into an intent for ImportVideoActivity. When
 * ImportVideoSelectActivity.instance has parentFrom set to videoFile, that activity starts the
 * intent for a result. A single click listener per inflated row reads the item from the icon's
 * tag, which getView refreshes on every bind.
 */
package com.garvafen.app.videorecord.ui.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.model.ResourceItem;
import com.garvafen.app.videorecord.ui.activity.ImportVideoActivity;
import com.garvafen.app.videorecord.ui.activity.ImportVideoSelectActivity;
import com.garvafen.basemoudle.utils.DateUtil;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.utils.VideoThumbnailUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.yixia.camera.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ImportVideoAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<ImportVideoSelectActivity.VideoRow> groups;
	/**
	 * Limit in milliseconds, compared with each item's type field; 5 * 60 * 1000 = 300000 is five
	 * minutes.
	 */
	private int maxDurationMs = 5 * 60* 1000;
	
	private int itemSize;
	private static final int COLUMN_COUNT = 3;

	public ImportVideoAdapter(Context context, int itemSize, int maxSecond) {
		super();
		this.context = context;
		this.itemSize = itemSize;
		if(maxSecond == 0){
			this.maxDurationMs =  5 * 60* 1000;
		}else{
			// A nonzero argument is stored unchanged and then treated as milliseconds, like the
			// default.
			this.maxDurationMs =  maxSecond;
		}
		groups = new ArrayList<ImportVideoSelectActivity.VideoRow>();
	}

	public int getCount() {
		return groups.size();
	}

	public Object getItem(int i) {
		return groups.get(i);
	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(int position, View view, ViewGroup parent) {
		final ViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.list_item_import_video, null);
			holder = new ViewHolder(view);
			View.OnClickListener clickListener = new View.OnClickListener() {

				public void onClick(View v) {
					ResourceItem info = (ResourceItem) v.getTag();
					if (info != null) {
						if(!StringUtils.isEmpty(info.name) && !info.name.contains(" ")){
							//看视频中是否有空格
							if (info.type > maxDurationMs + 999) {
								// Limits under a minute are reported in seconds, others in whole
								// minutes by integer division, so 90000 ms shows as 1 minute.
								if((maxDurationMs/1000) < 60){
									CommonBaseApplication.showToast("不能选择超过"+maxDurationMs/1000 +"秒的视频哦~");
								}else{
									CommonBaseApplication.showToast("不能选择超过"+(maxDurationMs/1000)/60 +"分钟的视频哦~");
								}
								return;
							}
							// Requires the context to be an Activity; the extras it was started
							// with are carried on to the next screen.
							Bundle extras = ((Activity) context).getIntent().getExtras();
							if (extras == null) {
								extras = new Bundle();
							}
							extras.putString("source", info.name);
							if(StringUtils.isNotEmpty(info.name) && info.name.endsWith(".gif")){
								extras.putBoolean("gif", true); 
							}
							// The extra named size carries modifiedTime, whenlong carries type and
							// orientation carries index.
							extras.putLong("size", info.modifiedTime);
							extras.putLong("whenlong", info.type);
							extras.putInt("orientation", info.index);
							
							
							// Dereferenced on every accepted tap, so the static instance must be
							// set whenever this adapter can be clicked.
							String  str =ImportVideoSelectActivity.instance.parentFrom;
							if(str != null && !StringUtils.isEmpty(str)  && ImportVideoSelectActivity.instance.parentFrom.equals("videoFile")){
								Intent i = new Intent();
							    i.putExtra("parentFrom", "videoFile");
							    i.putExtras(extras);
							    i.setClass(ImportVideoSelectActivity.instance, ImportVideoActivity.class);
								// Launched from the select activity, so the result returns to it
								// under request code 1011.
								ImportVideoSelectActivity.instance.startActivityForResult(i, 1011);
							}else{
								
								Intent i = new Intent(context, ImportVideoActivity.class);
								 i.putExtras(extras);
								context.startActivity(i);
							}
							
						}else{
							CommonBaseApplication.showToast("您选择的视频的名称中含有空格，请修改名称后重新选择！");
						}
					}
				}
			};
			for (int i = 0; i < COLUMN_COUNT; i++) {//图标的点击事件
				ViewGroup.LayoutParams layout = holder.layouts[i].getLayoutParams();
				// Square cells of itemSize are set only at inflation; recycled views keep that
				// size.
				layout.height = layout.width = itemSize; //格子的高和宽
				// All three icons share one listener, which tells the cells apart through each
				// icon's tag.
				holder.icons[i].setOnClickListener(clickListener);
			}
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		ImportVideoSelectActivity.VideoRow container = (ImportVideoSelectActivity.VideoRow) getItem(position);
		List<ResourceItem> rows = container.videos;
		int length = rows.size();
		for (int i = 0; i < COLUMN_COUNT; i++) {
			ImageView icon = holder.icons[i];
			TextView size = holder.sizeViews[i];
			TextView whenlong = holder.durationViews[i];
			
			TypefaceManager.getInstance(context).applyTypeface(size);
			TypefaceManager.getInstance(context).applyTypeface(whenlong);
			RelativeLayout layout = holder.layouts[i];
			// Cells past the row's item count become INVISIBLE, keeping their space so columns
			// stay aligned; a row of two hides only the third cell.
			if (i < length) {
				layout.setVisibility(View.VISIBLE);
				ResourceItem info = rows.get(i);//获取第几行第几列的那个视频文件信息
				if (info.hidden) {//视频是否隐藏
					icon.setImageResource(R.drawable.import_image_default);
				} else {
					//获取该视频的图片
					Bitmap bmap = VideoThumbnailUtils.getVideoFrame(info.name);
					icon.setImageBitmap(bmap);
				}
				icon.setTag(info);
				// type holds milliseconds, so it is divided by 1000 before being formatted as a
				// duration.
				whenlong.setText(DateUtil.formatDuration(info.type/1000));//设置显示时长
				size.setText(DateUtil.formatDate(info.modifiedTime));
			} else {
				layout.setVisibility(View.INVISIBLE);
			}
		}
		return view;
	}

	public void setGroups(ArrayList<ImportVideoSelectActivity.VideoRow> groups) {
		this.groups = groups;
		notifyDataSetChanged();
	}

	public static class ViewHolder { //视图管理，用于重用时加快速度
		/**
		 * Sized 3 to match COLUMN_COUNT; index i holds the views of column i.
		 */
		public ImageView[] icons = new ImageView[3];
		public TextView[] sizeViews = new TextView[3];
		public TextView[] durationViews = new TextView[3];
		public RelativeLayout[] layouts = new RelativeLayout[3];

		public ViewHolder(View view) {
			icons[0] = (ImageView) view.findViewById(R.id.icon1);
			sizeViews[0] = (TextView) view.findViewById(R.id.size1);
			durationViews[0] = (TextView) view.findViewById(R.id.whenlong1);
			layouts[0] = (RelativeLayout) view.findViewById(R.id.layout1);

			icons[1] = (ImageView) view.findViewById(R.id.icon2);
			sizeViews[1] = (TextView) view.findViewById(R.id.size2);
			durationViews[1] = (TextView) view.findViewById(R.id.whenlong2);
			layouts[1] = (RelativeLayout) view.findViewById(R.id.layout2);

			icons[2] = (ImageView) view.findViewById(R.id.icon3);
			sizeViews[2] = (TextView) view.findViewById(R.id.size3);
			durationViews[2] = (TextView) view.findViewById(R.id.whenlong3);
			layouts[2] = (RelativeLayout) view.findViewById(R.id.layout3);
		}
	}
}
