/*
 * Static wrappers over Glide that load an image from a string into an ImageView, differing in
 * placeholder and error drawables, disk caching, target size, thumbnail and corner transformation.
 * Base64 data URIs are recognised by isBase64DataUri and decoded to bytes before loading.
 * loadCached, loadCroppedTransform and loadWithTransform bind the request to the application
 * context, so it follows the application's lifecycle rather than the caller's activity; the other
 * loaders use the context they are given.
 */
package com.garvafen.app.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.garvafen.app.R;
import com.garvafen.app.homework.transform.ContextTransformation;
import com.garvafen.app.transform.RoundedCornerTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageLoader{

    public static void loadSimple(Context context, String url, int errorResId, int placeholderResId, ImageView imageView)
    {
        // DiskCacheStrategy.ALL keeps both the downloaded source and the transformed result on
        // disk.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void loadBase64Image(Context context, String image, int placeholderResId, ImageView imageView)
    {
        byte[] imageBytes = null;
        // Only a recognised data URI is decoded; any other string, including null, leaves
        // imageBytes null.
        if (isBase64DataUri(image)) {
            // The prefix check guarantees a comma, so index 1 exists; it holds the text between
            // the first and second comma, which is the whole payload for a well-formed URI.
            image = image.split(",")[1];
            imageBytes = Base64.decode(image, Base64.DEFAULT);
        }

        Glide.with(context)
                .load(imageBytes != null ? imageBytes : image)
                .asBitmap()
                .placeholder(placeholderResId)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .dontAnimate()
                .into(imageView);
    }

    public static void loadResized(Context context, String url, int errorResId, int placeholderResId, ImageView imageView,int maxWidth,int maxHeight)
    {
        Glide.with(context)
                .load(url)
                .override(maxWidth,maxHeight)
                .placeholder(placeholderResId)
                .error(errorResId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void loadThumbnail(Context context, String url, int errorResId, int placeholderResId, ImageView imageView, float sizeMultiplier,int maxWidth,int maxHeight)
    {
        Glide.with(context)
                .load(url)
                .placeholder(placeholderResId)
                .error(errorResId)
                .override(maxWidth, maxHeight)
                .thumbnail(sizeMultiplier)
                .into(imageView);
    }

    public static void loadCached(Context context, String url, int errorResId, int placeholderResId, ImageView imageView)
    {
        Glide.with(context.getApplicationContext())
                .load(url)
                .placeholder(placeholderResId)
                .error(errorResId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void loadCroppedTransform(Context context, String url, int errorResId, int placeholderResId, ImageView imageView, int radiusType, int roundingRadius)
    {
        // A null context, or any radiusType other than 0, starts no request and leaves the
        // ImageView as it was, without a placeholder.
        if(context != null){

            if(radiusType == 0){
                Glide.with(context.getApplicationContext())
                        .load(url)
                        .placeholder(placeholderResId)
                        .error(errorResId)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new RoundedCornerTransformation(context, 6, context.getResources().getColor(R.color.color_00000000), roundingRadius))
                        .dontAnimate()
                        .into(imageView);
            }
        }
    }

    public static void loadWithTransform(Context context, String url, int errorResId, int placeholderResId, ImageView imageView, int radiusType)
    {
        // Each branch differs only in its transformation; a radiusType outside 0 to 5 or a null
        // context starts no request.
        if(context != null){

          if(radiusType == 0){
                Glide.with(context.getApplicationContext())
                        .load(url)
                        .placeholder(placeholderResId)
                        .error(errorResId)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new ContextTransformation(context))
                        .into(imageView);
            }else if(1 == radiusType){
                Glide.with(context.getApplicationContext())
                        .load(url)
                        .placeholder(placeholderResId)
                        .error(errorResId)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new RoundedCornerTransformation(context,10))
                        .into(imageView);
            }else if(2 == radiusType){
                Glide.with(context.getApplicationContext())
                        .load(url)
                        .placeholder(placeholderResId)
                        .error(errorResId)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new RoundedCornerTransformation(context,2,0.1f,context.getResources().getColor(R.color.app_main_color)))
                        .into(imageView);
            }else if(3 == radiusType){
                // Types 3 and 5 also call dontAnimate, so the image replaces the placeholder
                // without Glide's default cross-fade.
                Glide.with(context.getApplicationContext())
                        .load(url)
                        .placeholder(placeholderResId)
                        .error(errorResId)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new RoundedCornerTransformation(context,6,0.1f,context.getResources().getColor(R.color.color_fed500)))
                        .dontAnimate()
                        .into(imageView);
            }else if(4 == radiusType){
                Glide.with(context.getApplicationContext())
                        .load(url)
                        .placeholder(placeholderResId)
                        .error(errorResId)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new RoundedCornerTransformation(context,4,0.1f,context.getResources().getColor(R.color.color_fff9d7)))
                        .into(imageView);
            }else if(5 == radiusType){
                Glide.with(context.getApplicationContext())
                        .load(url)
                        .placeholder(placeholderResId)
                        .error(errorResId)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new RoundedCornerTransformation(context,6,0.1f,context.getResources().getColor(R.color.color_00000000)))
                        .dontAnimate()
                        .into(imageView);
            }

        }
    }

    /**
     * Matches only these six prefixes, case-sensitively, each ending in ";base64," so the comma
     * that loadBase64Image splits on is always present; null or empty input returns false.
     */
    public static boolean isBase64DataUri(String uri)
    {
        return !TextUtils.isEmpty(uri) &&
                (uri.startsWith("data:image/png;base64,") ||
                        uri.startsWith("data:image/*;base64,") ||
                        uri.startsWith("data:image/jpg;base64,") ||
                        uri.startsWith("data:image/jpeg;base64,") ||
                        uri.startsWith("data:image/gif;base64,") ||
                        uri.startsWith("data:image/webp;base64,"));
    }


}
