package com.garvafen.app.filter;

import com.zhihu.matisse.filter.Filter;

/**
 * 图片尺寸过滤：最小宽、最小高（px）与最大文件大小（字节），交给 Matisse 的 addFilter。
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
}
