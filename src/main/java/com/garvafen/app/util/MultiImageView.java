/*
 * Lays out a list of image or video URLs either as one large preview or as a grid of square cells,
 * loading each through Glide. setImages stores the list, derives cell sizes from the static
 * MAX_WIDTH and rebuilds the children. Until MAX_WIDTH is known, buildLayout adds only a
 * placeholder, and onMeasure calls setImages again once the first nonzero width arrives. Four
 * images use two columns, any other count of two or more uses three, and a single image inflates a
 * corner layout with a count badge. A click on any image reaches the OnImageClickListener with
 * that image's list position.
 */
package com.garvafen.app.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.homework.utils.DensityUtils;
import com.garvafen.app.homework.widgets.ColorFilterImageView;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class MultiImageView extends LinearLayout {

    /**
     * Static, so the first width measured by any instance is shared by all of them; once nonzero,
     * onMeasure never updates it.
     */
    public static int MAX_WIDTH = 0;
    // 照片的Url列表
    private List<String> imagesList;
    private boolean isVideo = false;
    /**
     * Cleared on each rebuild that has images; it gets one entry per grid cell, or this view
     * itself in the single-image case.
     */
    public List<View> itemViews = new ArrayList<View>();

    // 每张图片的尺寸<此为正方形,宽和高相等
    public int imageSize = 0;

    // 单张图片的最大高度
    public int pxMoreWandH = 0;
    // 图片间的间隙
    public int pxMargin = DensityUtils.dp2px(getContext(), 4f);

    // 长度 2--> 2*2  四宫格 ； 长度 3-->3*3 九宫格
    private int columns = 3;

    // 照片的点击回调接口
    private OnImageClickListener onImageClickListener;

    private int photoCount;

    private LinearLayout.LayoutParams wrapLinearParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private LinearLayout.LayoutParams imageViewParams2 = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


    private LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    public MultiImageView(Context context) {
        super(context);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs only while no width has been recorded; the rebuild passes false so photoCount keeps
        // the value from the caller's last setImages.
        if (MAX_WIDTH == 0) {
            int width = resolveSize(widthMeasureSpec);
            if (width > 0) {
                MAX_WIDTH = width;
                if (imagesList != null && imagesList.size() > 0) {
                    setImages(imagesList, false);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Returns a nonzero width only for EXACTLY specs: AT_MOST gives Math.min(0, size), which is 0,
     * and UNSPECIFIED leaves 0, so in those cases the view keeps waiting for a later measure pass.
     */
    private int resolveSize(int widthMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int w = 0;
        switch (mode) {
            case MeasureSpec.EXACTLY:
                w = size;
                break;
            case MeasureSpec.AT_MOST:
                w = Math.min(w, size);
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
        }
        return w;
    }

    public void setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    /**
     * 显示九宫格图片的逻辑
     */

    private void buildLayout() {
        this.setOrientation(LinearLayout.VERTICAL);

        // Removing all children first keeps repeated setImages calls from stacking old rows under
        // new ones.
        this.removeAllViews();
        if (MAX_WIDTH == 0) {
            //宽度未测量出来前先占位
            addView(new View(getContext()));
        } else if (imagesList != null && imagesList.size() != 0) {
            itemViews.clear();

            if (imagesList.size() == 1) {
                //只有一张图片时单独显示
                createSingleImage(0, false);
            } else {
                //多张图片显示为宫格
                //4张特殊处理（宽度为 1/2 只占两列）
                int size = imagesList.size();
                if (size == 4) {
                    columns = 2;
                } else {
                    columns = 3;
                }

                // Ceiling division, for example 5 images in 3 columns gives 1 + 1 = 2 rows, and 4
                // images in 2 columns gives 2 rows.
                int rows = size / columns + (size % columns > 0 ? 1 : 0);

                for (int row = 0; row < rows; row++) {
                    LinearLayout rowLayout = new LinearLayout(getContext());
                    rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                    rowLayout.setLayoutParams(rowParams);

                    if (row != 0) {
                        rowLayout.setPadding(0, pxMargin, 0, 0);
                    }

                    // Full rows get columns cells and the last row gets the remainder, for example
                    // 5 images in 3 columns gives 3 then 2, while 6 gives 3 and 3 because the
                    // remainder is 0.
                    int columnSize = columns;

                    if (size % columns != 0) {
                        columnSize = size % columns; //最后一行
                    }
                    if (row != rows - 1) {
                        columnSize = columns; //不是最后一行
                    }

                    addView(rowLayout);

                    for (int column = 0; column < columnSize; column++) {
                        // Row-major index, for example row 1, column 1 with 3 columns gives
                        // position 4.
                        int position = column + row * columns; //图片在列表中的位置
                        rowLayout.addView(createImageCell(position, true));
                    }
                }
            }
        }
    }

    /**
     * Must run after imageSize changes, because the grid cells share these param objects; params2
     * adds a left gap for cells that are not in the first column.
     */
    private void updateLayoutParams() {
        wrapLinearParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        imageViewParams = new LinearLayout.LayoutParams(imageSize, imageSize);

        imageViewParams2 = new LinearLayout.LayoutParams(imageSize, imageSize);
        imageViewParams2.setMargins(pxMargin, 0, 0, 0);

        rowParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);

    }


    /**
     * 创建一个单元格(九宫格模式)
     *
     * @param position 图片在列表中的位置
     */
    private View createImageCell(int position, boolean isMultiImage) {

        RelativeLayout imageCellView = new RelativeLayout(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Cells outside the first column get a left margin and cells below the first row get a top
        // margin, for example position 4 with 3 columns (4%3=1, 4/3=1) gets both; these add to the
        // row padding and the left margin in imageViewParams2.
        if (position % columns != 0) {
            if (position / columns != 0) {
                lp.setMargins(pxMargin, pxMargin, 0, 0);
            } else {
                lp.setMargins(pxMargin, 0, 0, 0);
            }
        } else {
            if (position / columns != 0) {
                lp.setMargins(0, pxMargin, 0, 0);
            } else {
                lp.setMargins(0, 0, 0, 0);
            }
        }

        imageCellView.setLayoutParams(lp);

        String url = imagesList.get(position);

        ImageView iv = new ColorFilterImageView(getContext());

        if (isMultiImage) {
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP); //使填充满bounds

            if (position % columns == 0) {
                iv.setLayoutParams(imageViewParams);
            } else {
                iv.setLayoutParams(imageViewParams2);
            }
        } else {
            iv.setAdjustViewBounds(true);
            iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE); //使摆放到中心
            iv.setMaxHeight(pxMoreWandH);
            iv.setLayoutParams(wrapLinearParams);
        }

        // The view id comes from the URL hash, so duplicate URLs in the list give duplicate ids.
        iv.setId(url.hashCode());

        iv.setOnClickListener(new ImageClickListener(position));
        String loadUrl = url;

        // Drops the whole query string when it already holds a thumbnail directive, for example
        // "a.jpg?imageMogr2/thumbnail/200x" becomes "a.jpg", so appending a new one below does not
        // give two query strings.
        if (!isVideo && loadUrl.contains("?") && loadUrl.contains("imageMogr2/thumbnail/")) {
            int queryPostion = loadUrl.indexOf("?");
            if (queryPostion > -1) {
                loadUrl = loadUrl.substring(0, queryPostion);
            }
        }

        // The grid path is reached only with two or more images, so here the 200x thumbnail is
        // always appended; video URLs are loaded unchanged.
        if (!isVideo) {
            if (imagesList.size() == 1) {
                loadUrl = loadUrl + "?imageMogr2/thumbnail/400x";
            } else {
                loadUrl = loadUrl + "?imageMogr2/thumbnail/200x";
            }
        }

        // Glide first shows a 10% size preview and caches both the source and the resized result
        // on disk.
        Glide.with(getContext())
                .load(loadUrl)
                .thumbnail(0.1f)
                .placeholder(R.drawable.pic_seat_square_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
        imageCellView.addView(iv);
        // Videos get a 34dp play icon centered over the thumbnail inside the RelativeLayout cell.
        if (isVideo) {
            ImageView videoTip = new ImageView(getContext());
            int videoStartSize = StringUtils2.dp2px(getContext(), 34f);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(videoStartSize, videoStartSize);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            videoTip.setLayoutParams(layoutParams);
            videoTip.setVisibility(VISIBLE);
            videoTip.setImageResource(R.drawable.video_play_pressed);
            imageCellView.addView(videoTip);
        }

        itemViews.add(imageCellView);

        return imageCellView;
    }

    /**
     * 只有一张图片时的显示
     */
    private void createSingleImage(int position, boolean isMultiImage) {
        // Inflating with this as the root attaches the layout's views to this view and returns
        // this itself, and the height is then fixed at 160dp.
        View singleImageView = LinearLayout.inflate(getContext(), R.layout.homework_layout_photo_corner, this);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                StringUtils2.dp2px(getContext(), 160f)));
        // Found by searching this view's own tree, so it depends on the inflated layout defining
        // photo_img, iv_video_play and photo_num.
        ColorFilterImageView iv = (ColorFilterImageView) findViewById(R.id.photo_img);

        ImageView videoTip = (ImageView) findViewById(R.id.iv_video_play);
        TextView photoNum = (TextView) findViewById(R.id.photo_num);
        String url = imagesList.get(position);

        // buildLayout always passes false, so the image gets the wrap-content params.
        if (isMultiImage) {
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP); //使填充满bounds

            if (position % columns == 0) {
                iv.setLayoutParams(imageViewParams);
            } else {
                iv.setLayoutParams(imageViewParams2);
            }
        } else {
            iv.setLayoutParams(wrapLinearParams);
        }


        if (isVideo) {
            videoTip.setVisibility(VISIBLE);
        } else {
            videoTip.setVisibility(GONE);
        }


        iv.setId(url.hashCode());

        iv.setOnClickListener(new ImageClickListener(position));

        String loadUrl = url;

        if (!isVideo && loadUrl.contains("?") && loadUrl.contains("imageMogr2/thumbnail/")) {
            int queryPostion = loadUrl.indexOf("?");
            if (queryPostion > -1) {
                loadUrl = loadUrl.substring(0, queryPostion);
            }
        }

        if (!isVideo) {
            if (imagesList.size() == 1) {
                loadUrl = loadUrl + "?imageMogr2/thumbnail/400x";
            } else {
                loadUrl = loadUrl + "?imageMogr2/thumbnail/200x";
            }
        }

        final String finalLoadUrl = loadUrl;
        Glide.with(getContext())
                .load(finalLoadUrl)
                .thumbnail(0.1f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.homework_seat_icon)
                .error(R.drawable.homework_seat_icon)
                .into(iv);

        // photoCount can differ from imagesList.size(), so a one-image preview can show a larger
        // total, for example 3 shown as "3张".
        if (photoCount > 1) {
            photoNum.setVisibility(VISIBLE);
            photoNum.setText(photoCount + "张");
        } else {
            photoNum.setVisibility(GONE);
        }
        itemViews.add(singleImageView);
    }


    /**
     * 照片点击回调接口
     */
    public interface OnImageClickListener {

        void onItemClick(View view, int position);
    }


    public void setOnItemClickListener(OnImageClickListener listener) {
        this.onImageClickListener = listener;
    }

    /**
     * 封装了图片点击事件
     */
    private class ImageClickListener implements View.OnClickListener {

        /**
         * Fixed when the view is built, so the reported position matches the list given to the
         * last setImages.
         */
        private int position;

        public ImageClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (onImageClickListener != null) {
                onImageClickListener.onItemClick(v, position);
            }
        }
    }


    /**
     * 显示图片
     */
    public void setImages(List<String> imagesList, boolean chagePhotoNum) throws IllegalArgumentException {
        // A null list throws; an empty list is accepted and leaves the layout with no children
        // once a width is known.
        if (imagesList == null) {
            throw new
                    IllegalArgumentException("imageList is null...");
        }

        if (chagePhotoNum) {
            photoCount = imagesList.size();

        }

        LogUtils.log("phontNum", " == " + photoCount);

        this.imagesList = imagesList;
        LogUtils.log("imagesList.size()", " == " + imagesList.size());
        LogUtils.log("MAX_WIDTH", " == " + MAX_WIDTH);

        if (MAX_WIDTH > 0) {
            // Cell side is based on three cells and five gaps, for example width 1080 with a 12px
            // margin gives (1080 - 60) / 3 = 340; the four-image grid uses the same size. The
            // single-image max height is two thirds of the width, for example 720.
            imageSize = (MAX_WIDTH - pxMargin * 5) / 3;


            pxMoreWandH = (MAX_WIDTH * 2) / 3;
            updateLayoutParams();

        }
        buildLayout();
    }


}
