/*
 * Shows a grid of device photos and lets the user tick up to totalLimitCount of them or take a new
 * picture, then hands the chosen file paths to the next screen through the static list Bimp.drr.
 * onCreate sets up the toolbar, initData loads the buckets into dataList, and initView binds
 * dataList to an ImageGridAdapter. Picks collect in adapter.map until the complete button copies
 * them into Bimp.drr. Camera and crop requests share the path field: photo() or getUploadTempFile
 * sets it before starting the external activity, and onActivityResult reads it back. The next
 * screen is MainActivity or PublishFleaMarketActivity, chosen by the photoParent extra.
 */
package com.garvafen.app.weeklycomment.selectphoto;

import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.ImageUtils;
import com.garvafen.app.view.activity.PublishFleaMarketActivity;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.weeklycomment.activity.MainActivity;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.base.CommonBaseApplication;

import app.tracking.FileUtils2;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ImageGridActivity extends BaseAppCompatActivity implements View.OnClickListener {

    public static final String EXTRA_IMAGE_LIST = "imagelist";
    /**
     * Set in onCreate and cleared in onDestroy; getUploadTempFile and startActionCrop use it as
     * their Context, so they can only run while this activity is alive.
     */
    public static ImageGridActivity instance = null;
    AlbumHelper helper;
    GridView gridView;
    // 输出文件路径
    private String path = "";
    // 用于拍照，选择图片等功能的请求码
    private static final int TAKE_PICTURE = 0x100;//256
    /**
     * Copied from the photoParent extra. Only "publish_letter" and "publish_flea" lead to another
     * screen after a pick; any other value or null just finishes.
     */
    public String photoParent;
    /**
     * Holds the grid's items. On first load it becomes the image list of the merged all-photos
     * bucket. The adapter receives this same list object, so adding to it here changes what the
     * adapter shows.
     */
    public List<ImageItem> dataList;
    /**
     * Album buckets from AlbumHelper, with the merged bucket built by initData inserted at index
     * 0.
     */
    List<ImageBucket> dataFolderList;
    ImageGridAdapter adapter;// 自定义的适配器
    ImageView toolbarLeftImg;
    TextView toolbarTitleTv, selected_pic_path_tv;
    TextView toolbarRightTv;
    ImageView toolbarRightImg;
    /**
     * Mirrors the adapter's selectTotal through TextCallback; the complete button does nothing
     * while it is zero or less.
     */
    private int selectedCount = 0;
    // 相册支持的图片限制个数,-1表示无限制数量
    public int totalLimitCount = 0;
    // 是否需要单独裁剪图片
    public boolean isCropPhoto = false;
    // 相册中是否展示【拍照】，默认不展示
    public boolean isShowCamera = false;
    /**
     * Message 0 is posted by ImageGridAdapter when a new pick would pass the limit; it shows a
     * toast naming totalLimitCount, with a duration argument of 400.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    CommonBaseApplication.showToastWithDuration("您最多只能选择" + totalLimitCount + "张图片", 400);
                    break;
            }
        }
    };

    /**
     * Prepares the file a crop result is written to. If external storage is not mounted, it shows
     * an error toast and returns null. Otherwise it makes sure photoCropDir exists with a .nomedia
     * file so media scans skip it, and names the file blyx_crop_ plus a 14-digit yyyyMMddHHmmss
     * stamp and the source's extension (photo.jpg gives .jpg; no extension gives .png). It also
     * stores that output path in path, which onActivityResult later adds to Bimp.drr.
     */
    private Uri getUploadTempFile(Uri uri) {
        String storageState = Environment.getExternalStorageState();
        String savePath = AppContext.getInstance().photoCropDir;
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            File savedir = new File(savePath);
            if (!savedir.exists()) {
                savedir.mkdirs();
            }
        } else {
            CommonBaseApplication.showErrorToast("无法保存上传的头像，请检查SD卡是否挂载");
            return null;
        }

        //判断系统中是否有保存目录，如没有建立
        File imageFileDir = new File(savePath);
        if (!imageFileDir.exists()) {
            imageFileDir.mkdirs();
        }

        if (!(imageFileDir.exists() && imageFileDir.isDirectory())) {
            imageFileDir.mkdirs();
        }

        //添加.nomedia文件，阻止扫描
        try {
            File noMedia = new File(imageFileDir, ".nomedia");
            if (!noMedia.exists()) {
                noMedia.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String timestamp = timeStampFormat.format(new Date());
        String cropFileName = "blyx_crop_"  + timestamp;
        String file = ImageUtils.getPathFromUri(uri);
        // If the one-argument lookup yields an empty path, the lookup that takes the activity as
        // context is tried next.
        if (StringUtils2.isEmpty(file)){
            file = ImageUtils.getPathFromUri(ImageGridActivity.instance,uri);
        }
        String type = FileUtils2.getFileExtension(file);
        if(StringUtils2.isEmpty(type)){
            type = "png";
        }

        cropFileName = cropFileName + "." + type;

        // The directory and the name are joined with no separator, so photoCropDir has to end with
        // one for the file to land inside that directory.
        String mCurrentPath = savePath + cropFileName;
        File mCurrentFile = new File(mCurrentPath);

        Uri mUri;
        if (Build.VERSION.SDK_INT >= 24) {
            mUri = FileProvider.getUriForFile(this,getApplicationContext().getPackageName() + ".fileProvider", mCurrentFile);
        }else{
            mUri = Uri.fromFile(mCurrentFile);
        }

        // Overwrites the camera path, so after a crop it is the cropped file, not the source, that
        // onActivityResult adds.
        path = mCurrentPath;
        return mUri;
    }

    /**
     * Resets the shared selection (Bimp.drr, Bimp.max), then either rebinds the current dataList
     * or builds it from the album. On first creation dataList is still null, so the album branch
     * runs. The rebind branch, which uses adapter, is only reached later from onNewIntent or the
     * bucket-picker result, after initView has created the adapter.
     */
    private void initData(Intent intent) {
        Bimp.drr.clear();
        Bimp.max = 0;

        if (dataList != null && dataList.size() > 0) {
            selectedCount = 0;
            toolbarRightTv.setText(getResources().getString(R.string.complete_text));
            toolbarRightTv.setTextColor(Color.parseColor("#000000"));
            // The label text comes from the incoming intent's bucketName; the list itself is
            // whatever dataList already holds.
            String bucketName = intent.getStringExtra("bucketName");
            selected_pic_path_tv.setText(bucketName);
            // 拍照功能
            if (dataList.size() == 0) {
                ImageItem takePhoto = new ImageItem();
                takePhoto.imageId = "-100";
                takePhoto.imagePath = "-100";
                takePhoto.thumbnailPath = "-100";
                takePhoto.isSelected = false;
                dataList.add(takePhoto);
            }
            adapter.setAdapterData(dataList);
        } else {

            helper = AlbumHelper.getHelper();
            helper.init(getApplicationContext());

            dataFolderList = helper.getImagesBucketList(true);

            if (dataFolderList != null) {
                // Builds a synthetic first bucket that merges the images of every bucket into one
                // list.
                ImageBucket header = new ImageBucket();
                header.imageList = new ArrayList<ImageItem>();
                for (int i = 0; i < dataFolderList.size(); i++) {
                    List<ImageItem> imageLists = dataFolderList.get(i).imageList;
                    int bucketImageSize = imageLists.size();
                    // With the camera shown, the first bucket loops one extra time. For 3 images,
                    // j runs 0..3: j=0 adds the -100 placeholder, and j=1..3 read source indexes
                    // 0..2.
                    if (isShowCamera && i == 0) {
                        bucketImageSize += 1;
                    }
                    for (int j = 0; j < bucketImageSize; j++) {
                        ImageItem imageItem = new ImageItem();
                        if (isShowCamera && i == 0 && j == 0) {
                            imageItem.imageId = "-100";
                            imageItem.imagePath = "-100";
                            imageItem.thumbnailPath = "-100";
                            imageItem.isSelected = false;
                            header.imageList.add(imageItem);
                            continue;
                        }
                        // Incremented before the existence check, so count also includes images
                        // whose file is missing and is left out of imageList.
                        header.count++;
                        // 展示【拍照】时第一个位置被占用，源列表下标需减一
                        int index = isShowCamera && i == 0 ? j - 1 : j;
                        imageItem.imageId = imageLists.get(index).imageId;
                        imageItem.imagePath = imageLists.get(index).imagePath;
                        imageItem.thumbnailPath = imageLists.get(index).thumbnailPath;
                        imageItem.isSelected = imageLists.get(index).isSelected;
                        // Only items whose file still exists on disk reach the merged list.
                        File tempFile = new File(imageItem.imagePath);
                        if (tempFile.exists()) {
                            header.imageList.add(imageItem);
                        } else {
                            LogUtils.log("文件夹不存在", " 文件夹不存在 ");
                        }
                    }
                }
                header.bucketName = "所有图片";
                // Index 0 puts the merged bucket ahead of the real ones, and dataList now points
                // at its list.
                dataFolderList.add(0, header);
                dataList = dataFolderList.get(0).imageList;
                selected_pic_path_tv.setText(dataFolderList.get(0).bucketName);
            }
        }
    }

    /**
     * Must run before initData, which writes to toolbarRightTv.
     */
    private void initTitle() {
        toolbarLeftImg = findViewById(R.id.toolbar_left_img);
        toolbarTitleTv = findViewById(R.id.toolbar_title_tv);
        toolbarRightTv = findViewById(R.id.toolbar_right_tv);
        toolbarRightImg = findViewById(R.id.toolbar_right_img);

        toolbarLeftImg.setVisibility(View.VISIBLE);
        toolbarRightTv.setVisibility(View.VISIBLE);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarTitleTv.setVisibility(View.VISIBLE);
        toolbarLeftImg.setOnClickListener(this);
        toolbarRightTv.setOnClickListener(this);

        toolbarTitleTv.setText("相册");
        toolbarRightTv.setText(getResources().getString(R.string.complete_text));
        toolbarRightTv.setTextColor(Color.parseColor("#000000"));
    }

    /**
     * 返回上一个界面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back discards the pending picks in both Bimp.drr and the adapter's map before finishing,
        // so nothing ticked here is handed on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Bimp.drr.clear();
            adapter.map.clear();
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void initView() {
        gridView = findViewById(R.id.gridview);
        // A transparent selector removes the default touch highlight on tiles.
        gridView.setSelector(new ColorDrawable(0));
        // An empty list still gets the -100 camera placeholder, so the grid shows at least one
        // tile.
        if (dataList.size() == 0) {
            ImageItem takePhoto = new ImageItem();
            takePhoto.imageId = "-100";
            takePhoto.imagePath = "-100";
            takePhoto.thumbnailPath = "-100";
            takePhoto.isSelected = false;
            dataList.add(takePhoto);
        }
        // mHandler is passed in so the adapter can post the limit toast.
        adapter = new ImageGridAdapter(ImageGridActivity.this, dataList, mHandler);
        gridView.setAdapter(adapter);
        adapter.setTextCallback(new ImageGridAdapter.TextCallback() {
            @Override
            public void onListen(int count) {
                selectedCount = count;
                // For example, 3 picks with a limit of 8 show the complete label followed by
                // (3/8); with no picks the plain label is restored.
                if (count > 0) {
                    toolbarRightTv.setText(getResources().getString(R.string.complete_text) + "(" + count + "/" + totalLimitCount + ")");
                    toolbarRightTv.setTextColor(Color.parseColor("#000000"));
                } else {
                    toolbarRightTv.setText(getResources().getString(R.string.complete_text));
                    toolbarRightTv.setTextColor(Color.parseColor("#000000"));
                }
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }

    /**
     * Applies the shared typeface to the title, the bucket label and the complete button.
     */
    private void setCustomFonts() {
        TextView[] customFontTvs = new TextView[]{toolbarTitleTv, selected_pic_path_tv, toolbarRightTv};
        for (int i = 0; i < customFontTvs.length; i++) {
            TypefaceManager.getInstance(this).applyTypeface(customFontTvs[i]);
        }
    }

    /**
     * The order matters. The extras are read first because initData and the adapter consult
     * isShowCamera, isCropPhoto and totalLimitCount. initTitle and the label lookup come before
     * initData, which sets their text. initView follows initData because it needs dataList.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_grid);
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.white)).apply();
        instance = this;
        // Arms the one-time navigation done by the complete button.
        Bimp.act_bool = true;
        photoParent = getIntent().getStringExtra("photoParent");
        // Defaults to 8 when the caller gives no limit; -1 means no limit.
        totalLimitCount = getIntent().getIntExtra("totalLimitCount", 8);
        isCropPhoto = getIntent().getBooleanExtra("isCropPhoto", false);
        isShowCamera = getIntent().getBooleanExtra("isShowCamera", false);
        initTitle();

        selected_pic_path_tv = findViewById(R.id.selected_pic_path_tv);
        toolbarLeftImg = findViewById(R.id.toolbar_left_img);
        toolbarLeftImg.setOnClickListener(this);
        selected_pic_path_tv.setOnClickListener(this);
        initData(getIntent());
        initView();
        setCustomFonts();
        StatusBarUtils.setStatusBar(this, true, Color.LTGRAY, true);
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads with the new intent's bucketName; this call does not replace dataList.
        initData(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
        instance = null;
        // Frees the thumbnails held by the adapter's BitmapCache.
        adapter.cache.imageCache.clear();
        helper.clearAlbumHelper();
        helper = null;
        System.gc();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            // Same as the back key: drops all picks and closes.
            case R.id.toolbar_left_img:
                Bimp.drr.clear();
                adapter.map.clear();
                finish();
                break;

            case R.id.selected_pic_path_tv:
                Intent intent = new Intent(this, SelectPhotoActivity.class);
                // Opens the bucket picker; its answer comes back to onActivityResult with result
                // code 0x3F3.
                startActivityForResult(intent, 0x3F3);//1019
                break;

            case R.id.toolbar_right_tv:
                if (selectedCount <= 0) {
                    return;
                }
                ArrayList<String> list = new ArrayList<>();
                ArrayList<String> map = adapter.map;
                // Copies picks in tap order into Bimp.drr, capped at totalLimitCount. For example,
                // with 6 paths already in drr, a limit of 8 and 3 picks, only the first 2 are
                // copied. A limit of -1 copies all of them.
                for (int i = 0; i < map.size(); i++) {
                    LogUtils.log("list.get(i) 11 ", " ======123===== " + map.get(i));
                    if (totalLimitCount != -1) {
                        if (Bimp.drr.size() < totalLimitCount) {
                            Bimp.drr.add(map.get(i));
                        }
                    } else {
                        Bimp.drr.add(map.get(i));
                    }
                }
                // act_bool stays true from onCreate until the first completed pick, so this button
                // starts the follow-up screen at most once per creation of the activity.
                if (Bimp.act_bool) {
                    Intent returnWeeklyIntent = new Intent();
                    if (photoParent != null) {
                        if (photoParent.equals("publish_letter")) {
                            returnWeeklyIntent.setClass(ImageGridActivity.this, MainActivity.class);
                            startActivity(returnWeeklyIntent);
                        } else if (photoParent.equals("publish_flea")) {
                            returnWeeklyIntent.setClass(ImageGridActivity.this, PublishFleaMarketActivity.class);
                            startActivity(returnWeeklyIntent);
                        }
                    }
                    Bimp.act_bool = false;
                }
                // Finishes even when photoParent matches neither value.
                finish();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 2 is handled; if its first permission was granted, the camera opens.
        switch (requestCode) {
            case 2: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    photo();
                }
                return;
            }
        }
    }

    /**
     * Clears the shared selection and launches the camera, which writes to a new file under
     * FileUtils.SDPATH named with the current millisecond time plus .png. The file path is kept in
     * path for onActivityResult. With isCropPhoto the request code is 1, so the photo goes on to
     * cropping; otherwise it is TAKE_PICTURE (256) and the photo is used as taken.
     */
    public void photo() {
        Bimp.drr.clear();
        Bimp.max = 0;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        StringBuffer buffer = new StringBuffer().append(FileUtils.SDPATH);

        String savePath = FileUtils.SDPATH;

        File imageFileDir = new File(savePath);
        //判断系统中是否有保存目录，如没有建立
        if (!(imageFileDir.exists() && imageFileDir.isDirectory())) {
            imageFileDir.mkdirs();
        }

        //添加.nomedia文件，阻止扫描
        try {
            File noMedia = new File(imageFileDir, ".nomedia");
            if (!noMedia.exists()) {
                noMedia.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        File pictureFileDir = new File(buffer.toString());

        if (!pictureFileDir.exists()) {
            pictureFileDir.mkdirs();
        }
        File file = new File(pictureFileDir, String.valueOf(System.currentTimeMillis()) + ".png");
        path = file.getPath();
        Uri imageUri = null;
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(this,getApplicationContext().getPackageName() + ".fileProvider", file);
        }else{
            imageUri = Uri.fromFile(file);
        }
        // With EXTRA_OUTPUT the camera writes the full image to this URI instead of returning a
        // thumbnail in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        if (isCropPhoto) {
            startActivityForResult(intent, 1);
        } else {
            startActivityForResult(intent, TAKE_PICTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.log("requestCode", " ############# " + requestCode);
        LogUtils.log("resultCode", " ############# " + resultCode);
        // Checked before RESULT_OK because the bucket picker answers with result code 0x3F3 rather
        // than RESULT_OK; a null data intent is ignored.
        if (requestCode == 0x3F3 && resultCode == 0x3F3) {
            if (data == null) {
                return;
            }
            initData(data);
        } else if (resultCode != RESULT_OK) {
            // 未成功返回时不做处理
        } else if (requestCode == 1) { // 裁剪
            startActionCrop(path);
        } else if (requestCode == TAKE_PICTURE) { // 拍照
            Bimp.drr.add(path);
            Intent intentUser = new Intent();
            if (photoParent != null) {
                if (photoParent.equals("publish_letter")) {
                    intentUser.setClass(ImageGridActivity.this, MainActivity.class);
                    startActivity(intentUser);
                } else if (photoParent.equals("publish_flea")) {
                    intentUser.setClass(ImageGridActivity.this, PublishFleaMarketActivity.class);
                    startActivity(intentUser);
                }
            }
            finish();
        } else if (requestCode == 0) {
            Bimp.drr.add(path);
            Intent intent = new Intent();
            if (photoParent != null) {
                if (photoParent.equals("publish_letter")) {
                    intent.setClass(ImageGridActivity.this, MainActivity.class);
                    startActivity(intent);
                } else if (photoParent.equals("publish_flea")) {
                    intent.setClass(ImageGridActivity.this, PublishFleaMarketActivity.class);
                    startActivity(intent);
                }
            }
            finish();
        }
    }

    /**
     * Called by the adapter for a tile tapped in crop mode. It clears the shared selection and
     * records the tapped file as the crop source, but starts cropping only when isCropPhoto is
     * set.
     */
    public void selectCropPhoto(String path) {
        Bimp.drr.clear();
        Bimp.max = 0;
        File imageFileDir = new File(path);
        this.path = imageFileDir.getPath();
        // 剪裁
        if (isCropPhoto) {
            startActionCrop(this.path);
        }
    }

    /**
     * Sends the image to the system crop action with a 24:13 frame and an 800 by 430 output. The
     * result is written to the file from getUploadTempFile and returns with request code 0.
     */
    private void startActionCrop(String crop_path) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri uri = null;
        Uri mUri = null;
        File path = new File(crop_path);
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(instance,getApplicationContext().getPackageName() + ".fileProvider", path);
        }else{
            uri = Uri.fromFile(path);
        }
        intent.setDataAndType(uri, "image/*");
        // Null when storage is not mounted; the output extra is then null and the ClipData step is
        // skipped.
        mUri = getUploadTempFile(uri);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        if (Build.VERSION.SDK_INT >= 24) {
            // On API 24+ the crop app needs read access to the source and write access to the
            // output. Placing the output URI in ClipData lets these grant flags cover it too.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            if (mUri != null) {
                intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, mUri));
            }
        }
        intent.putExtra("crop", "true");// crop=true有这句才能叫出裁剪页面.
        intent.putExtra("aspectX", 24);// 这两项为裁剪框的比例.
        intent.putExtra("aspectY", 13);
        intent.putExtra("outputX", 800);//图片输出大小
        intent.putExtra("outputY", 430);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        startActivityForResult(intent, 0);
    }

    @Override
    @NotNull
    public String getTitleName() {
        // Returns the toolbar title set in initTitle.
        return toolbarTitleTv.getText().toString();
    }
}
