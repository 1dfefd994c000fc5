package com.hyphenate.easeui.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class GlideImgManager {

    /**
     * 加载普通图片URI
     *
     * @param context
     * @param path
     * @param err_Id
     * @param def_res
     * @param img
     */
    public static void glideLoader(Context context, String path, int err_Id, int def_res, ImageView img) {
        // The placeholder shows while loading, and the error resource shows if the load fails.
        Glide.with(context).load(path).placeholder(def_res).error(err_Id).into(img);
    }

    /**
     * 加载普通图片URI
     * 圆角/圆形 type
     *
     * @param context
     * @param path
     * @param err_Id
     * @param def_res
     * @param img
     */
    public static void glideLoader(Context context, String path, int err_Id, int def_res, ImageView img, int type) {
        // Type 0 crops to a circle and type 1 rounds corners by 10 dp; any other type starts no
        // load, so the view keeps what it shows.
        if (0 == type) {
            Glide.with(context).load(path).placeholder(def_res).error(err_Id).transform(new BitmapTransformation[]{new GlideCircleTransform(context)}).into(img);
        } else if (1 == type) {
            Glide.with(context).load(path).placeholder(def_res).error(err_Id).transform(new BitmapTransformation[]{new GlideRoundTransform(context, 10)}).into(img);
        }
    }
}
