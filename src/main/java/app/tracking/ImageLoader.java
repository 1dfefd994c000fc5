/*
 * Static helpers that start Glide requests for an ImageView, each choosing a mix of placeholder,
 * error image, target size, thumbnail pass, disk caching and a rounding or circle transform. Every
 * method builds one request and ends it with into, so loading happens asynchronously and nothing
 * is returned. loadStyled picks among fixed transform presets by an integer type, and
 * loadRoundedWithRadius offers one preset with a caller-given radius. loadBase64Image uses
 * isBase64Image to detect data URLs and decodes them to bytes before loading, and loadImage simply
 * delegates to loadCached.
 */
package app.tracking;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.belsaren.commonlib.R;

/**
 *
 * glide 图片加载工具
 */

public class ImageLoader {

    /**
     * 加载支持缩放并调整大小的图
     * @param context       上下文
     * @param url           图片路径
     * @param errorImg      错误显示图
     * @param placeImg      占位图片
     * @param imageView     imageView
     * @param sizeMultiplier 图片缩放倍数
     * @param resizeWidth   调整宽度
     * @param resizeHeight  调整高度
     */
    public static void loadThumbnail(Context context, String url, int errorImg, int placeImg, ImageView imageView, float sizeMultiplier, int resizeWidth, int resizeHeight) {
        // thumbnail first shows a copy decoded at sizeMultiplier of the target size, for example
        // 0.1 for a tenth, until the full image is ready. override fixes the full image at
        // resizeWidth by resizeHeight pixels instead of the view's size.
        Glide.with(context).load(url)
                .placeholder(placeImg)
                .error(errorImg)
                .override(resizeWidth, resizeHeight)
                .thumbnail(sizeMultiplier)
                .into(imageView);
    }

    /**
     * 加载支持缩放图
     * @param context       上下文
     * @param url           图片路径
     * @param errorImg      错误显示图
     * @param placeImg      占位图片
     * @param imageView     imageView
     * @param sizeMultiplier 图片缩放倍数
     */
    public static void loadThumbnail(Context context, String url, int errorImg, int placeImg, ImageView imageView, float sizeMultiplier) {
        // Same as the overload above, but sized to the view rather than to fixed dimensions.
        Glide.with(context).load(url)
                .placeholder(placeImg)
                .error(errorImg)
                .thumbnail(sizeMultiplier)
                .into(imageView);
    }

    /**
     * 加载调整大小图
     *
     * @param context       上下文
     * @param url           图片路径
     * @param errorImg      错误显示图
     * @param placeImg      占位图片
     * @param imageView     imageView
     * @param resizeWidth   调整宽度
     * @param resizeHeight  调整高度
     */
    public static void loadResized(Context context, String url, int errorImg, int placeImg, ImageView imageView,int resizeWidth, int resizeHeight) {
        // Caches both the source data and the resized result on disk, so a later load of the same
        // URL and size can skip the network.
        Glide.with(context).load(url)
                //overrride(width,height)                 调整大小
                .override(resizeWidth,resizeHeight)
                .placeholder(placeImg)
                .error(errorImg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 加载驱动图片
     *
     * @param context       上下文
     * @param url           图片路径
     * @param errorImg      错误显示图
     * @param placeImg      占位图片
     * @param imageView     imageView
     */
    public static void loadDrawableTarget(Context context, String url, int errorImg, int placeImg, ImageView imageView) {
        //GlideDrawable:来处理GIF图和普通的图片
        final ImageView view = imageView;
        // The application context keeps the request from being tied to the calling screen's
        // lifecycle. Delivering to a SimpleTarget instead of the view means each load state is
        // applied by hand below.
        Glide.with(context.getApplicationContext())
                .load(url)
                .placeholder(placeImg)
                .error(errorImg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        // Set manually because a SimpleTarget never touches the view itself.
                        view.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        view.setImageDrawable(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        view.setImageDrawable(resource);
                        // GlideDrawable is animatable; start is what makes a GIF play.
                        resource.start();
                    }
                });
    }
    /**
     * 加载缓存图片
     *
     * @param context       上下文
     * @param url           图片路径
     * @param errorImg      错误显示图
     * @param placeImg      占位图片
     * @param imageView     imageView
     */
    public static void loadCached(Context context, String url, int errorImg, int placeImg, ImageView imageView) {
        // errorImg and placeImg are accepted but never applied, so nothing shows while loading or
        // on failure.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//包含非转化与转换后的全部缓存
                .into(imageView);
    }

    /**
     * 圆角显示
     * @param context   上下文
     * @param url       图片路径
     * @param type      0 圆形, 1~6 不同样式的圆角, 7 圆形且不调整尺寸
     */
    public static void loadStyled(Context context,
                                  String url,
                                  int errorImg,
                                  int placeImg,
                                  ImageView imageView,
                                  int type) {
        // A null context, or a type outside 0 to 7, starts no request and leaves the view
        // unchanged. Every branch uses the application context and caches all variants on disk.
        if (context != null) {
            if (type == 0) {//圆形
                // Types 0 and 7 both apply CircleTransform; type 7 also keeps the source size.
                Glide.with(context.getApplicationContext())
                        .load(url)
                        .placeholder(placeImg)
                        .error(errorImg)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)//包含非转化与转换后的全部缓存
                        .transform(new CircleTransform(context))
                        .into(imageView);
            } else if (1 == type) {//圆角
                // Type 1 passes only the fixed 10 to RoundedTransform. Types 2 to 6 pass a float,
                // a color resource and a flag, and type 6 adds a fifth argument.
                Glide.with(context.getApplicationContext())
                        .load(url)
                        .placeholder(placeImg)
                        .error(errorImg)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)//包含非转化与转换后的全部缓存
                        .transform(new RoundedTransform(context, 10))
                        .into(imageView);
            } else if (2 == type) {//圆角2
                Glide.with(context.getApplicationContext())
                        .load(url)
                        .placeholder(placeImg)
                        .error(errorImg)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)//包含非转化与转换后的全部缓存
                        .transform(new RoundedTransform(context, 2.0F, context.getResources().getColor(R.color.app_main_color), false))
                        .into(imageView);
            } else if (3 == type) {//圆角3
                // Types 3, 5 and 6 also call dontAnimate, so the result replaces the placeholder
                // without a transition animation.
                Glide.with(context.getApplicationContext())
                        .load(url)
                        .placeholder(placeImg)
                        .error(errorImg)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)//包含非转化与转换后的全部缓存
                        .transform(new RoundedTransform(context, 6.0F, context.getResources().getColor(R.color.color_fed500), true))
                        .dontAnimate()
                        .into(imageView);
            } else if (4 == type) {//圆角4
                Glide.with(context.getApplicationContext())
                        .load(url)
                        .placeholder(placeImg)
                        .error(errorImg)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)//包含非转化与转换后的全部缓存
                        .transform(new RoundedTransform(context, 4.0F, context.getResources().getColor(R.color.color_fff9d7), false))
                        .into(imageView);
            } else if (5 == type) {//圆角5 带透明背景
                // Types 5 and 6 both use the transparent color resource with the flag set; type 6
                // differs only by the extra 8.0F argument.
                Glide.with(context.getApplicationContext())
                        .load(url)
                        .placeholder(placeImg)
                        .error(errorImg)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)//包含非转化与转换后的全部缓存
                        .transform(new RoundedTransform(context, 6.0F, context.getResources().getColor(R.color.color_00000000), true))
                        .dontAnimate()
                        .into(imageView);
            } else if (6 == type) {//圆角6 带透明背景
                Glide.with(context.getApplicationContext())
                        .load(url)
                        .placeholder(placeImg)
                        .error(errorImg)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)//包含非转化与转换后的全部缓存
                        .transform(new RoundedTransform(context, 6.0F
                                , context.getResources().getColor(R.color.color_00000000)
                                , true
                                , 8.0F))
                        .dontAnimate()
                        .into(imageView);
            } else if (7 == type) {//圆形，不调整尺寸

                // Integer.MIN_VALUE in both dimensions is the value Glide treats as original size,
                // so the image is decoded at its source dimensions rather than the view's.
                Glide.with(context.getApplicationContext())
                        .load(url)
                        .placeholder(placeImg)
                        .error(errorImg)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)//包含非转化与转换后的全部缓存
                        .transform(new CircleTransform(context))
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)// dont resize
                        .into(imageView);
            }
        }
    }

    /***
     * 圆角显示图片
     * @param context   上下文
     * @param url       图片路径
     * @param type      仅为 0 时加载
     * @param radius    自定义半径
     */
    public static void loadRoundedWithRadius(Context context,
                                             String url,
                                             int errorImg,
                                             int placeImg,
                                             ImageView imageView,
                                             int type,
                                             int radius){
        // Does nothing unless context is non-null and type is 0. The request matches loadStyled
        // type 6, except that radius replaces the fixed 8.0F.
        if(context!=null&&type==0){
            //自定义半径
            Glide.with(context.getApplicationContext())
                    .load(url)
                    .placeholder(placeImg)
                    .error(errorImg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//包含非转化与转换后的全部缓存
                    .transform(new RoundedTransform(context
                            ,6.0F
                            , context.getResources().getColor(R.color.color_00000000)
                            , true
                            , radius))
                    .dontAnimate()
                    .into(imageView);
        }
    }

    /**
     * Url是否是Base64图片格式
     */
    public static boolean isBase64Image(String url){
        // Null or empty input gives false. Only the png, jpg and wildcard prefixes match, so
        // "data:image/jpeg;base64," gives false and loadBase64Image then loads the string as a
        // plain URL.
        if(!TextUtils.isEmpty(url)){
            if(url.startsWith("data:image/png;base64,")||url.startsWith("data:image/*;base64,")||url.startsWith("data:image/jpg;base64,")){
                return true;
            }
        }
        return false;
    }

    /**
     * 加载Base64图片
     * @param context
     * @param url
     * @param placeImg
     * @param imageView
     */
    public static void loadBase64Image(Context context, String url, int placeImg, ImageView imageView) {
        String baseUrl = url;
        byte[] bytes = null;
        if(isBase64Image(url)){
            // Base64 text contains no comma, so index 1 holds the whole payload after the prefix.
            // Base64.decode throws IllegalArgumentException on malformed text, and that reaches
            // the caller.
            String[] infos = url.split(",");
            baseUrl=infos[1];
            bytes = Base64.decode(baseUrl, Base64.DEFAULT);
        }
        // Decoded bytes are loaded when a data URL was found; otherwise the original string goes
        // to Glide unchanged. asBitmap decodes a static bitmap, so an animated source shows a
        // single frame.
        BitmapRequestBuilder<?, Bitmap> request = Glide.with(context).load(bytes!=null?bytes:baseUrl).asBitmap();
        request.placeholder(placeImg);//load another resource as a placeholder until this load completes successfully, fails, or is cleared.
        request.diskCacheStrategy(DiskCacheStrategy.RESULT);// cache the decoded/transformed image data only(much smaller thang ALL)
        request.dontAnimate();// prevents any animations
        request.into (imageView);
    }

    public static void loadImage(Context context, String url, int errorImg, int placeImg, ImageView imageView) {
        // errorImg and placeImg are passed through, but loadCached never applies them.
        loadCached(context, url, errorImg, placeImg, imageView);
    }
}
