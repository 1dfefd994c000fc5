/*
 * Grid adapter for the reply-homework image picker. It works on the data of
 * ReplayImageHomeWorkActivity: paths, bitmaps, imageCount, uploadManager and removeImage. Each
 * cell shows one of four things: a local bitmap whose upload the activity's manager tracks or
 * starts, a remote image loaded from its URL, a placeholder, or the trailing add-picture cell.
 * Tapping a filled cell opens a full-screen Diooto preview of every non-empty path, using the
 * collected cell views as transition sources. Tapping the add cell opens the Matisse picker, or
 * asks for permissions first. activity.paths must have an entry for every adapter position,
 * because convert reads paths.get(position).
 */
package com.garvafen.app.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garvafen.app.R;
import com.garvafen.app.bean.BLUploadPicVideoBean;
import com.garvafen.app.filter.ImageSizeFilter;
import com.garvafen.app.view.activity.ReplayImageHomeWorkActivity;
import com.garvafen.basemoudle.utils.ClickThrottle;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.ProcessImageView;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import app.tracking.DialogUtils;
import app.tracking.ImageSaver;
import app.permission.PermissionManager;

import java.util.ArrayList;
import java.util.List;

import net.moyokoo.diooto.ImageActivity;
import net.moyokoo.diooto.Diooto;
import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.config.ImageMessageModel;

/**
 * 回复作业图片列表适配器
 */
public class HomeWorkImageAdapter2 extends BaseRecyclerAdapter<BLUploadPicVideoBean> {

    /**
     * Its public fields are read directly during binding and in click handlers, so those fields
     * must be set before the grid binds.
     */
    private ReplayImageHomeWorkActivity activity;
    /**
     * Used only to divide the screen width when computing itemSize.
     */
    private int columnCount = 4;
    public int itemSize;
    /**
     * Decoded once in the constructor and reused for every placeholder cell instead of being
     * decoded on each bind.
     */
    private final Bitmap placeholderBitmap;
    private final Bitmap addPicBitmap;
    /**
     * Image views of cells with a non-empty path, in bind order. The list is cleared whenever
     * position 0 binds, so a pass from the top rebuilds it without duplicates. It is handed to
     * Diooto as the views to animate from.
     */
    private List<View> itemViews = new ArrayList<>();
    /**
     * Handed to the long-press save dialog inside the preview.
     */
    private ImageSaver saveHelper;

    public HomeWorkImageAdapter2(ReplayImageHomeWorkActivity activity, XRecyclerView gridView) {
        super(activity, R.layout.publish_homework_gridview_item);

        this.activity = activity;

        saveHelper = new ImageSaver();

        placeholderBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.pic_seat_square_icon);
        addPicBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.add_pic_icon);

        // Cell edge in pixels: realScreenWidth split into 4 columns minus 8dp spacing, e.g. 1080 / 4
        // - 24 = 246 at 3x density.
        itemSize = CommonBaseApplication.realScreenWidth / this.columnCount - StringUtils2.dip2px(activity, 8f);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, BLUploadPicVideoBean homeWorkBitmapBean) {

        // A null bitmap means the cell is backed by a URL, is a placeholder, or is the add cell. A
        // non-null bitmap means a local image that goes through uploadManager.
        final Bitmap bitmap = homeWorkBitmapBean.getBitmap();

        final ProcessImageView imageView = (ProcessImageView) holder.findView(R.id.photo_img);
        final String path = activity.paths.get(position);

        if (bitmap == null) {
            // Cells without a local bitmap have no upload, so their progress is set straight to
            // 100.
            imageView.setProgress(100);

            // The delete button appears when the item has a URL or is not the last position.
            // Example: with three items where the last has no URL, positions 0 and 1 get delete,
            // and position 2 becomes the add cell with the add icon.
            if (!StringUtils2.isEmpty(homeWorkBitmapBean.getUrl()) || position != mData.size() - 1) {
                holder.setVisible(R.id.delete_img, true);
                if (!StringUtils2.isEmpty(homeWorkBitmapBean.getUrl())) {
                    String url = homeWorkBitmapBean.getUrl();

                    // Remote images load as itemSize squares with a 0.1f corner value, and the
                    // seat icon serves as both placeholder and error image.
                    holder.loadRoundImageRadius(R.id.photo_img, url, R.drawable.pic_seat_square_icon, R.drawable.pic_seat_square_icon, 0.1f, itemSize, itemSize);
                } else {
                    setSquareBitmap(imageView, placeholderBitmap, itemSize);
                }
            } else {
                holder.setVisible(R.id.delete_img, false);
                setSquareBitmap(imageView, addPicBitmap, itemSize);
            }
        } else {
            holder.setVisible(R.id.delete_img, true);

            // The image view is bound to its path first so uploadManager can push progress into
            // it.
            activity.uploadManager.bindImageView(path, imageView);

            // A path the manager already knows keeps its upload unless its state is 3, which
            // starts the upload again. An unknown path starts a new upload under
            // "Upload/Homework/Record".
            if (activity.uploadManager.containsFile(path)) {
                int state = activity.uploadManager.getUploadStateByPath(path);
                if (state != 3) {
                    imageView.setProgress(100);
                } else {
                    activity.uploadManager.startUploadFile(activity, path, imageView, "Upload/Homework/Record");
                }
            } else {
                activity.uploadManager.startUploadFile(activity, path, imageView, "Upload/Homework/Record");
            }

            setSquareBitmap(imageView, bitmap, itemSize);
        }

        // 只有添加的图才有
        if (!StringUtils2.isEmpty(path)) {
            // Binding position 0 starts a new collection pass so views from an earlier pass are
            // dropped.
            if (position == 0) {
                itemViews.clear();
            }
            itemViews.add(imageView);
        }

        // The delete tap removes the item at the position captured when the cell was bound.
        holder.setOnClickListener2(R.id.delete_img, v -> {
            if (bitmap != null) {
                activity.removeImage(position);
            } else {
                activity.removeImage(position);
            }
        });

        imageView.setOnClickListener(v->{

            // ClickThrottle gates every tap on the image, so rapid repeats are ignored.
            if (ClickThrottle.isClickAllowed()) {

                if (bitmap != null) {
                    // Tapping a failed upload rebinds every cell, which runs the upload-state
                    // checks in convert again.
                    if (imageView.getUploadFail()) {
                        notifyDataSetChanged();
                    } else {
                        // Empty paths are skipped, so preview indexes count only non-empty paths.
                        // For example, paths ["a", "", "b"] give models "a" at 0 and "b" at 1.
                        List<String> pathList = new ArrayList<>();
                        for (int i = 0; i < activity.paths.size(); i++) {
                            String path21 = activity.paths.get(i);
                            if (!StringUtils2.isEmpty(path21)) {
                                pathList.add(path21);
                            }
                        }
                        if (pathList.size() > 0) {
                            List<ImageMessageModel> imageMessageModels = new ArrayList<>();
                            for (int i = 0; i < pathList.size(); i++) {
                                ImageMessageModel imageMessageModel = new ImageMessageModel();
                                imageMessageModel.setUrl(pathList.get(i));
                                imageMessageModel.setIndex(i);
                                imageMessageModels.add(imageMessageModel);
                            }
                            LogUtils.debug("imageMessageModels.size() ------------------- " + imageMessageModels.size());

                            // itemViews is copied into an array because Diooto.views takes an
                            // array.
                            View[] itemViewList = null;
                            if (itemViews != null) {
                                int size1 = itemViews.size();
                                itemViewList = new View[size1];
                                for (int i = 0; i < size1; i++) {
                                    itemViewList[i] = itemViews.get(i);
                                }
                            }

                            // The preview starts at the tapped cell's adapter position, with the
                            // indicator visible, in big-image preview mode.
                            Diooto diootoBuilder = new Diooto(activity)
                                    .indicatorVisibility(View.VISIBLE)
                                    .images(imageMessageModels)
                                    .type(DiootoConfig.BIG_IMAGE)
                                    .previewMode(true)
                                    .position(position, 0)
                                    //传入控件集合
                                    .views(itemViewList)
                                    //加载view监听
                                    .loadPhotoBeforeShowBigImage((Diooto.OnLoadPhotoListener) (sketchView, position1, urlPath) -> {
                                        // Each preview page shows its URL. A long press opens the
                                        // save dialog hosted by the preview activity's current
                                        // instance, using saveHelper, and returns false so the
                                        // press is not consumed.
                                        LogUtils.debug("loadView position 00 ------------------- " + position1);
                                        //加载图片
                                        sketchView.displayImage(urlPath);
                                        sketchView.setOnLongClickListener(new View.OnLongClickListener() {
                                            @Override
                                            public boolean onLongClick(View v) {
                                                DialogUtils.saveImageWithPermission(
                                                        ImageActivity.activityRef.get(),
                                                        urlPath,
                                                        saveHelper
                                                );

                                                return false;
                                            }
                                        });
                                    });

                            diootoBuilder.start();
                        }
                    }

                } else {

                    // Cells without a bitmap react only when the activity holds at least one
                    // image. A visible delete button marks a filled cell to preview, and a hidden
                    // one marks the add cell.
                    List<BLUploadPicVideoBean> bitmaps = activity.bitmaps;
                    if (bitmaps != null && bitmaps.size() > 0) {
                        if (holder.findView(R.id.delete_img).getVisibility() == View.VISIBLE) {
                            List<String> pathList = new ArrayList<>();
                            for (int i = 0; i < activity.paths.size(); i++) {
                                String path22 = activity.paths.get(i);
                                if (!StringUtils2.isEmpty(path22)) {
                                    pathList.add(path22);
                                }
                            }
                            if (pathList.size() > 0) {
                                List<ImageMessageModel> imageMessageModels = new ArrayList<>();
                                for (int i = 0; i < pathList.size(); i++) {
                                    ImageMessageModel imageMessageModel = new ImageMessageModel();
                                    imageMessageModel.setUrl(pathList.get(i));
                                    imageMessageModel.setIndex(i);
                                    imageMessageModels.add(imageMessageModel);
                                }
                                View[] itemViewList = null;
                                if (itemViews != null) {
                                    int size1 = itemViews.size();
                                    itemViewList = new View[size1];
                                    for (int i = 0; i < size1; i++) {
                                        itemViewList[i] = itemViews.get(i);
                                    }
                                }
                                // Same preview flow as for bitmap cells, started from a URL or
                                // placeholder cell.
                                LogUtils.debug("position ------------------- " + position);
                                Diooto diootoBuilder = new Diooto(activity)
                                        .indicatorVisibility(View.VISIBLE)
                                        .images(imageMessageModels)
                                        .type(DiootoConfig.BIG_IMAGE)
                                        .previewMode(true)
                                        .position(position, 0)
                                        //传入控件集合
                                        .views(itemViewList)
                                        //加载view监听
                                        .loadPhotoBeforeShowBigImage((Diooto.OnLoadPhotoListener) (sketchView, position1, urlPath) -> {
                                            LogUtils.debug("loadView position 00 ------------------- " + position1);
                                            //加载图片
                                            sketchView.displayImage(urlPath);
                                            sketchView.setOnLongClickListener(new View.OnLongClickListener() {
                                                @Override
                                                public boolean onLongClick(View v) {
                                                    DialogUtils.saveImageWithPermission(
                                                            ImageActivity.activityRef.get(),
                                                            urlPath,
                                                            saveHelper
                                                    );
                                                    return false;
                                                }
                                            });
                                        });

                                diootoBuilder.start();
                            }
                        } else {
                            // When the camera, audio and storage permissions are missing, the tap
                            // only requests them, and the picker is not opened on this tap.
                            if (PermissionManager.getInstance(activity).checkPermissions(PermissionManager.cameraAudioStoragePermissions)) {
                                // Configures Matisse for images only, with camera capture through
                                // the package's ".fileProvider" authority into "temp", up to 9
                                // selections counting activity.imageCount as already chosen. The
                                // picked result is delivered to the activity with request code
                                // 1020.
                                Matisse.from(activity)
                                        .choose(MimeType.ofImage())
                                        .countable(true)
                                        .capture(true)
                                        .captureStrategy(new CaptureStrategy(true,
                                                mContext.getApplicationContext().getPackageName() + ".fileProvider", "temp"))
                                        .showSingleMediaType(false)
                                        .maxSelectable(9)
                                        .addFilter(new ImageSizeFilter(320, 320, 5242880))
                                        .spanCount(4)
                                        .restrictOrientation(1)
                                        .thumbnailScale(0.85f)
                                        .originalEnable(true)
                                        .maxOriginalSize(10)
                                        .autoHideToolbarOnSingleTap(true)
                                        .theme(R.style.Matisse_Zhihu)
                                        .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                                        .alreadySelectedCount(activity.imageCount)//确认当前可选的图片数目
                                        .forResult(1020);
                            } else {
                                PermissionManager.getInstance(activity).requestSpecific(PermissionManager.cameraAudioStoragePermissions);
                            }
                        }

                    }
                }

            }
        });
    }

    /**
     * Forces the image view to a size-by-size square by editing its current layout params in
     * place, so the view must already have layout params. setLayoutParams is called again so the
     * new size takes effect before the bitmap is set.
     */
    public static void setSquareBitmap(ImageView imageView, Bitmap bitmap, int size) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        imageView.setLayoutParams(layoutParams);
        imageView.setImageBitmap(bitmap);
    }
}
