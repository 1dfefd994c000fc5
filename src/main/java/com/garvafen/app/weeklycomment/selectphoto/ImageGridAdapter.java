/*
 * Backs ImageGridActivity's grid: it draws one tile per ImageItem, loads thumbnails through
 * BitmapCache, and turns taps into picks, camera launches or crop requests by calling back into
 * the activity. Picked paths are kept in map in tap order and counted in selectTotal. Each change
 * is reported through TextCallback so the activity can update its complete button. The limit check
 * adds Bimp.drr.size() to selectTotal and compares the sum with the activity's totalLimitCount,
 * posting message 0 on the activity's handler when a new pick would exceed it.
 */
package com.garvafen.app.weeklycomment.selectphoto;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.basemoudle.utils.TypefaceManager;

import app.permission.PermissionManager;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

    final String TAG = ImageGridAdapter.class.getSimpleName();

    ImageGridActivity act;
    List<ImageItem> dataList;
    /**
     * Paths picked in this adapter, in tap order. The activity copies them into Bimp.drr on
     * completion and clears the list on back.
     */
    ArrayList<String> map = new ArrayList<String>();
    private TextCallback textcallback = null;
    public BitmapCache cache;
    private Handler mHandler;
    /**
     * Number of items ticked through this adapter; setAdapterData resets it.
     */
    private int selectTotal = 0;

    /**
     * A bitmap is applied only when params[0] matches the view's current tag, which getView sets
     * to the item's imagePath. This keeps a recycled view that now shows another item from
     * receiving the old image.
     */
    BitmapCache.ImageCallback callback = new BitmapCache.ImageCallback() {

        @Override
        public void imageLoad(ImageView imageView, Bitmap bitmap, Object... params) {
            if (imageView != null && bitmap != null) {
                String url = (String) params[0];
                if (url != null && url.equals((String) imageView.getTag())) {
                    imageView.setImageBitmap(bitmap);
                } else {
                    Log.e(TAG, "callback, bmp not match");
                }
            } else {
                Log.e(TAG, "callback, bmp null");
            }
        }
    };

    public interface TextCallback {
        void onListen(int count);
    }

    /**
     * Keeps the activity's list itself, not a copy, and owns a new BitmapCache that the activity
     * clears in onDestroy.
     */
    public ImageGridAdapter(ImageGridActivity act, List<ImageItem> list, Handler mHandler) {
        this.act = act;
        dataList = list;
        map.clear();
        cache = new BitmapCache();
        this.mHandler = mHandler;
    }


    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Swaps in a new list and forgets the counted picks; isSelected flags on the items are left as
     * they are.
     */
    public void setAdapterData(List<ImageItem> adapterData) {
        dataList = adapterData;
        selectTotal = 0;
        map.clear();
        notifyDataSetChanged();
    }

    /**
     * Stored as the tile view's tag, so recycled views reuse their looked-up children.
     */
    class Holder {
        private ImageView iv;
        private ImageView selected;
        private TextView text;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(act, R.layout.item_photo_grid, null);
            holder.iv = convertView.findViewById(R.id.image);
            holder.selected = convertView.findViewById(R.id.isselected);
            holder.text = convertView.findViewById(R.id.item_image_grid_text);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final ImageItem item = dataList.get(position);
        // The camera icon is drawn only when the activity shows the camera; otherwise the item
        // goes through the thumbnail path.
        if (act.isShowCamera && item.imageId.equals("-100")) {
            holder.iv.setTag(item.imagePath);
            holder.selected.setVisibility(View.GONE);
            holder.text.setVisibility(View.GONE);
            holder.iv.setImageResource(R.drawable.selected_camera_icon);
        } else {
            cache.displayBmp(holder.iv, item.thumbnailPath, item.imagePath, callback);
            // In crop mode a tap opens the crop, so the selection marks are hidden.
            if (act.isCropPhoto) { // 剪裁时隐藏【选中】标识
                holder.iv.setTag(item.imagePath);
                holder.selected.setVisibility(View.GONE);
                holder.text.setVisibility(View.GONE);
            } else {
                holder.selected.setVisibility(View.VISIBLE);
                holder.text.setVisibility(View.VISIBLE);
                holder.iv.setTag(item.imagePath);
                if (item.isSelected) {
                    holder.selected.setImageResource(R.drawable.select_hook_icon);
                    holder.text.setBackgroundResource(R.drawable.bgd_relatly_line);
                } else {
                    holder.selected.setImageResource(R.drawable.unselect_hook_icon);
                    holder.text.setBackgroundColor(0x00000000);
                }
            }
        }

        holder.iv.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Handles the camera tile, or any tile in crop mode. A -100 item opens the camera
                // when camera and storage permissions are held and otherwise requests them; a real
                // image is passed to selectCropPhoto.
                if ((act.isShowCamera && item.imageId.equals("-100")) || act.isCropPhoto) {
                    if (item.imageId.equals("-100")) {
                        if (PermissionManager.getInstance(act).checkPermissions(PermissionManager.cameraStoragePermissions)) {
                            act.photo();
                        } else {
                            PermissionManager.getInstance(act).requestSpecific(PermissionManager.cameraStoragePermissions);
                        }
                    } else {
                        String mPath = dataList.get(position).imagePath;
                        // 剪裁图片
                        act.selectCropPhoto(mPath);
                    }
                } else {
                    String path = dataList.get(position).imagePath;
                    // A toggle is allowed when there is no limit (-1) or when drr.size() plus
                    // selectTotal is below the limit. For example, with limit 8, an empty drr and
                    // 7 ticked, a tap passes (7 < 8) and brings the total to 8.
                    if (act.totalLimitCount == -1
                            || (act.totalLimitCount > -1 && (Bimp.drr.size() + selectTotal) < act.totalLimitCount)) {
                        item.isSelected = !item.isSelected;
                        if (item.isSelected) {
                            holder.selected.setImageResource(R.drawable.select_hook_icon);
                            holder.text.setBackgroundResource(R.drawable.bgd_relatly_line);
                            selectTotal++;
                            if (textcallback != null) {
                                textcallback.onListen(selectTotal);
                            }
                            map.add(path);
                        } else if (!item.isSelected) {
                            holder.selected.setImageResource(R.drawable.unselect_hook_icon);
                            holder.text.setBackgroundColor(0x00000000);
                            holder.text.setBackgroundResource(R.drawable.bgd_transparent_line);
                            selectTotal--;
                            if (textcallback != null) {
                                textcallback.onListen(selectTotal);
                            }
                            map.remove(path);
                        }
                    } else {
                        // At the limit, tapping a ticked item still unticks it (8 ticked of 8
                        // drops to 7). Tapping an unticked item posts message 0 so the activity
                        // shows the limit toast.
                        if (act.totalLimitCount > -1 && (Bimp.drr.size() + selectTotal) >= act.totalLimitCount) {
                            if (item.isSelected) {
                                item.isSelected = !item.isSelected;
                                holder.selected.setImageResource(R.drawable.unselect_hook_icon);
                                holder.text.setBackgroundColor(0x00000000);
                                holder.text.setBackgroundResource(R.drawable.bgd_transparent_line);
                                selectTotal--;
                                if (textcallback != null) {
                                    textcallback.onListen(selectTotal);
                                }
                                map.remove(path);
                            } else {
                                Message message = Message.obtain(mHandler, 0);
                                message.sendToTarget();
                            }
                        }
                    }
                }
            }
        });
        // The typeface is applied on every bind, covering both new and recycled views.
        TypefaceManager.getInstance(act).applyTypeface(holder.text);
        return convertView;
    }

    /**
     * Set by the activity in initView; while it is null, count changes are not reported.
     */
    public void setTextCallback(TextCallback listener) {
        textcallback = listener;
    }
}
