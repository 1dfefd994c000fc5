/*
 * A Matisse picker filter that rejects images below a minimum width or height, or above a maximum
 * byte size. filter first checks that the item is an image type it constrains. It then reads only
 * the image dimensions from the content URI and finally compares the item's byte size. The first
 * failing check returns a message to show; an image that passes returns null.
 */
package com.garvafen.app.filter;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

/**
 * 图片尺寸过滤：最小宽、最小高（px）与最大文件大小（字节），交给 Matisse 的 addFilter。
 * 只过滤图片（视频不受影响）：过窄、过矮或过大的图片不被选中，并提示原因。
 */
public class ImageSizeFilter extends Filter {

    private final int mMinWidth;
    private final int mMinHeight;
    private final int mMaxSize;

    public ImageSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        // Only image MIME types are checked; other items pass through needFiltering untouched.
        return MimeType.ofImage();
    }

    /**
     * 只解码图片边界读出宽高，再看文件大小；不合要求时返回提示，合格时返回 null。
     */
    @Override
    public IncapableCause filter(Context context, Item item) {
        if (!needFiltering(context, item)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating pixel memory.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(item.uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            // 读不出宽高时只看文件大小
        }
        // When decoding fails, outWidth is not positive, so the dimension check is skipped and
        // only the byte limit applies.
        if (options.outWidth > 0 && (options.outWidth < mMinWidth || options.outHeight < mMinHeight)) {
            return new IncapableCause("图片太小，宽高不能小于" + mMinWidth + "×" + mMinHeight + "像素");
        }
        if (item.size > mMaxSize) {
            // Shown in whole megabytes by integer division: a 5,242,880-byte limit reads as 5M.
            return new IncapableCause("图片太大，不能超过" + mMaxSize / (1024 * 1024) + "M");
        }
        return null;
    }
}
