/*
 * Builds one bitmap per picture-book page by decoding up to two image files from the book
 * directory and joining them side by side. getPage decodes on first use and caches the result in
 * bitmaps at the page's index. setData must run first: it sizes bitmaps to the page list and fills
 * each slot with defaultBitmap, which getPage reads as "not decoded yet". A cached page that was
 * recycled elsewhere is decoded again on its next getPage.
 */
package com.garvafen.app.picturebook.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.garvafen.app.bean.PictureBookBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 绘本阅读页的页面来源：每页是左右两张图（PictureBookBean.getImages() 的前两张，文件在绘本目录下）
 * 拼成的一张跨页图。图片按需解码并缓存在 bitmaps 里（下标即页码），页面销毁时由阅读页回收。
 * 图片缺失时用 defaultBitmap（白底）。
 */
public class PageAdapter {

    /** 已解码的页面，下标即页码，未解码的位置为 defaultBitmap（阅读页关闭时逐个回收，不能有 null） */
    public List<Bitmap> bitmaps = new ArrayList<>();
    /** 最近一次取出的页面 */
    public Bitmap cachedBitmap;
    /** 图片缺失时显示的空白页 */
    public Bitmap defaultBitmap;

    private final Activity activity;
    private final String bookPath;
    private List<PictureBookBean> pages = new ArrayList<>();

    public PageAdapter(Activity activity, String bookPath) {
        this.activity = activity;
        // A null path is stored as an empty string, so the field itself is never null.
        this.bookPath = bookPath == null ? "" : bookPath;
        // The tiny white bitmap works as the blank page and, by identity, as the marker for an
        // undecoded slot.
        defaultBitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.RGB_565);
        defaultBitmap.eraseColor(Color.WHITE);
    }

    public void setData(List<PictureBookBean> pages) {
        this.pages = pages == null ? new ArrayList<PictureBookBean>() : pages;
        // A fresh list replaces the old one; bitmaps cached for the previous data are dropped here
        // but not recycled.
        bitmaps = new ArrayList<>();
        for (int i = 0; i < this.pages.size(); i++) {
            bitmaps.add(defaultBitmap);
        }
    }

    public int getCount() {
        return pages.size();
    }

    /**
     * 第 index 页的跨页图（越界或图片缺失时为 defaultBitmap）。
     */
    public Bitmap getPage(int index) {
        // Out-of-range indexes return the blank page without touching the cache.
        if (index < 0 || index >= pages.size()) {
            return defaultBitmap;
        }
        Bitmap page = bitmaps.get(index);
        // Identity with defaultBitmap marks an undecoded slot, so a page whose decode failed keeps
        // the marker and is tried again on every call.
        if (page == defaultBitmap || page.isRecycled()) {
            page = buildPage(pages.get(index));
            bitmaps.set(index, page == null ? defaultBitmap : page);
        }
        cachedBitmap = page;
        return page == null ? defaultBitmap : page;
    }

    private Bitmap buildPage(PictureBookBean bean) {
        // Only the first two names are used; any further images of a page are not drawn.
        List<String> images = bean == null ? null : bean.getImages();
        if (images == null || images.isEmpty()) {
            return null;
        }
        Bitmap left = decode(images.get(0));
        Bitmap right = images.size() > 1 ? decode(images.get(1)) : null;
        if (left == null && right == null) {
            return null;
        }
        // With a single decodable image, that image is the page, at its decoded size and not
        // joined.
        if (right == null) {
            return left;
        }
        if (left == null) {
            return right;
        }
        // Both halves are scaled to the taller height with aspect kept, e.g. left 600x800 and
        // right 400x400 give height 800, widths 600 and 800, spread 1400x800.
        int height = Math.max(left.getHeight(), right.getHeight());
        int leftWidth = left.getWidth() * height / left.getHeight();
        int rightWidth = right.getWidth() * height / right.getHeight();
        Bitmap spread = Bitmap.createBitmap(leftWidth + rightWidth, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(spread);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(left, null, new Rect(0, 0, leftWidth, height), null);
        canvas.drawBitmap(right, null, new Rect(leftWidth, 0, leftWidth + rightWidth, height), null);
        // The sources are recycled once drawn; only the joined bitmap stays in memory.
        left.recycle();
        right.recycle();
        return spread;
    }

    private Bitmap decode(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        File file = new File(bookPath, name);
        if (!file.exists()) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        // 屏幕以外的分辨率没有意义，按屏幕宽度的一半抽样（每张图占半个屏幕）
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
        int target = Math.max(1, activity.getResources().getDisplayMetrics().widthPixels / 2);
        int sample = 1;
        // Halves the sample until another halving would fall below half the screen width, e.g.
        // target 540 and a 2400 px image: 1200 and 600 pass, 300 does not, so sample 4 decodes 600
        // px wide.
        while (opts.outWidth / (sample * 2) >= target) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        // Returns null when the file cannot be decoded, which buildPage treats like a missing
        // image.
        return BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
    }
}
