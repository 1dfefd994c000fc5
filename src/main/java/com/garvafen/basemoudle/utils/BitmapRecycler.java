/*
 * Frees bitmap memory by calling recycle() on bitmaps held in a cache map or shown by views. The
 * view helpers detach a bitmap from its view before recycling it, so the view does not draw a
 * recycled bitmap. recycleViews routes each registered view by type to the list, group, image-view
 * or background helper, then requests a garbage collection.
 */
package com.garvafen.basemoudle.utils;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class BitmapRecycler {
    /**
     * Does nothing until the map holds more than max entries. It then removes and recycles entries
     * in the map's iteration order, oldest first for an insertion-ordered LinkedHashMap, until min
     * remain. Example: max 20, min 10 and 21 entries removes 11 and leaves 10.
     */
    public static void trimBitmapCache(LinkedHashMap<String, Bitmap> checkHashMap, int max, int min) {
        if (checkHashMap.values().size() > max) {
            synchronized (checkHashMap) {
                Iterator<String> iterator = checkHashMap.keySet().iterator();
                while (iterator.hasNext() && checkHashMap.keySet().size() > min) {
                    Bitmap bitmap = checkHashMap.get(iterator.next());
                    if (null != bitmap && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // the key set is being walked.
                    iterator.remove();
                }
            }
            System.gc();

        }
    }

    /**
     * Only BitmapDrawable backgrounds are handled; setBackground needs API 16, hence the TargetApi
     * mark.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void recycleViewBackground(View view){
        if (view == null) {
            return;
        }

        Drawable drawable = view.getBackground();
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable btd = (BitmapDrawable)drawable;
            Bitmap bt = btd.getBitmap();
            if (null != bt && !bt.isRecycled()) {
                // Cleared before recycle so the view never draws the recycled bitmap.
                view.setBackground(null);
                bt.recycle();
                LogUtils.log("recycleView","have recycled View Bitmap");
            }
        }
    }

    /**
     * Synchronized on the map so it is not changed while being iterated. A null key returns at
     * once, leaving the later views and the gc request undone.
     */
    public static void recycleViews(Map<View, int[]> viewToIds) {

        synchronized (viewToIds) {
            //需要同步处理
            for (View v : viewToIds.keySet()) {
                if (v == null) return;
                int[] imageViewIds = viewToIds.get(v);

                // AbsListView is tested before the general ViewGroup branch because it is itself a
                // ViewGroup.
                if (v instanceof AbsListView) {
                    // listview 或者 gridview
                    AbsListView g = (AbsListView) v;
                    recycleListViewChildren(g,imageViewIds);
                } else if (v instanceof ImageView) {
                    // imageview
                    recycleImageView(v);
                }else if(v instanceof ViewGroup){
                    // These three plain layouts lose only their background bitmap and their
                    // children are left alone; other groups are searched for the given ids.
                    if (v instanceof RelativeLayout || v instanceof LinearLayout || v instanceof FrameLayout){
                        recycleViewBackground(v);
                    }else{
                        //其他group 判断子view
                        ViewGroup g = (ViewGroup)v;
                        recycleGroupChildren(g,imageViewIds);
                    }
                }
            }
        }
        System.gc();
    }

    public static void recycleListViewChildren(AbsListView v,int[] imageViewIds) {

        // The ids are looked up in the item views currently shown on screen, which are the list's
        // children.
        recycleGroupChildren(v, imageViewIds);
    }

    /**
     * Walks only direct children. A child group is searched with findViewById for each id, which
     * finds the first match in that child's subtree, and a direct ImageView child is recycled
     * itself.
     */
    public static void recycleGroupChildren(ViewGroup v, int[] imageViewIds){
        if (null == v) return;

        synchronized (v) {
            int childCount = v.getChildCount();
            for (int j = 0; j < childCount; j++) {
                View child = v.getChildAt(j);
                if (child instanceof ViewGroup) {
                    for (int id:imageViewIds
                         ) {
                        recycleImageView(child.findViewById(id));
                    }
                } else if (child instanceof ImageView) {
                    if (child instanceof ImageView) {
                        recycleImageView((ImageView) child);
                    }
                }
            }
        }
    }

    /**
     * Accepts any View, including a null findViewById result, and acts only on an ImageView
     * showing a BitmapDrawable.
     */
    public static void recycleImageView(View v) {
        if (v == null) return;
        if (v instanceof ImageView) {
            ImageView iv = (ImageView) v;
            Drawable imageDrawable = iv
                    .getDrawable();
            if (imageDrawable instanceof BitmapDrawable) {
                BitmapDrawable bd = (BitmapDrawable)imageDrawable;
                Bitmap bt = bd.getBitmap();
                if (null != bt && !bt.isRecycled()) {
                    // The image is cleared before recycle so the view no longer refers to the
                    // bitmap.
                    iv.setImageBitmap(null);
                    bt.recycle();

                    LogUtils.log("recycleImageView","have recycled ImageView Bitmap");
                }
            }
        }

    }

    /**
     * Recycles the bitmaps of the list's row views: each row's background and, for image rows,
     * the image.
     */
    public static void recycleRecyclerView(ViewGroup v) {
        if (null == v) return;
        int childCount = v.getChildCount();
        for (int j = 0; j < childCount; j++) {
            View child = v.getChildAt(j);
            recycleViewBackground(child);
            recycleImageView(child);
        }
    }

    /**
     * Skips null and already recycled bitmaps, so calling it twice on the same bitmap does nothing
     * the second time.
     */
    public static void recycleBitmap(Bitmap oldBitmap){
        if ((oldBitmap!=null)&&!oldBitmap.isRecycled()) {
            oldBitmap.recycle();
            LogUtils.log("recycleBitmap","have recycled Bitmap");
        }
    }

}
