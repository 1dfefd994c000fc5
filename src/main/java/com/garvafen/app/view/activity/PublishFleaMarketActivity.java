/*
 * A screen for creating or editing a flea-market listing with a title, description, location, sale
 * price, original price and up to nine photos. In new mode, photos come back from a picker in
 * onActivityResult. compressSelectedImages rotates, scales and thumbnails them on a worker thread
 * into the parallel lists bitmapBeans and picPaths, and a main-thread Handler then refreshes the
 * grid. In edit mode, loadFleaDetail fetches the listing and fillFleaData fills the fields,
 * placeholder thumbnails and finished upload entries. It then starts downloads whose results
 * onStatusChanged swaps into the grid. A publish tap passes the agreement, double-tap, network and
 * upload checks in onClick, then submitPublish validates the fields and sendPublishRequest sends
 * them. uploader.uploadFiles is the shared state whose Qiniu paths become the comma-separated
 * images string.
 */
package com.garvafen.app.view.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.bean.FleaMarketBitmapBean;
import com.garvafen.app.bean.UploadQiNiuFileBean;
import com.garvafen.app.callback.StatusCallback;
import com.garvafen.app.download.FileDownloader;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.adapter.PublishImageAdapter;
import com.garvafen.app.upload.QiniuUploader;
import com.garvafen.app.util.ImageCompressUtil;
import com.garvafen.app.util.ImageUtils;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.weeklycomment.selectphoto.Bimp;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.CommonDialog;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhihu.matisse.internal.entity.Item;

import lib.core.base.util.ThreadPool;
import app.tracking.DialogUtils;
import app.tracking.FileUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * As OnClickListener it handles the taps on the agreement, checkbox, publish, cancel and location
 * views. As StatusCallback it receives the edit-mode download results.
 */
public class PublishFleaMarketActivity extends BaseAppCompatActivity implements View.OnClickListener , StatusCallback {

    /**
     * Set only by fillFleaData from the loaded listing. submitPublish reads the views instead, so
     * user edits win over these values.
     */
    private String title, description, location, originalPrice, discountPrice;
    /**
     * bitmapBeans and picPaths are parallel: index i in both describes the same grid slot. While
     * there are fewer than nine slots, the last one is the add slot, with a null bitmap and an
     * empty path. Every add or remove in this class changes both lists together.
     */
    public List<FleaMarketBitmapBean> bitmapBeans = new ArrayList<>();
    public List<String> picPaths = new ArrayList<>();
    /**
     * Cleared in handler case 0, onPause and onDestroy.
     */
    private boolean publishing = false;
    private FileDownloader downloader;
    /**
     * Guards against double publishing. onClick sets it, and each validation failure in
     * submitPublish and each network outcome in sendPublishRequest clears it so the button works
     * again.
     */
    private boolean submitting = false;
    /**
     * Starts true, so the agreement counts as accepted until the checkbox view is tapped.
     */
    private boolean agreed = true;
    /**
     * Self-reference set in onCreate and cleared at the end of onDestroy. The callbacks and
     * dialogs use it as the context.
     */
    private PublishFleaMarketActivity activity;
    public final int maxPicNum = 9;
    public final String uploadDir = "upload/FleaMarket";
    /**
     * Replaced as a whole by each picker result in onActivityResult. compressSelectedImages only
     * reads it.
     */
    public List<Item> selectedItems = new ArrayList<>();
    protected PublishImageAdapter adapter;
    /**
     * Its uploadFiles list holds one entry per real image. submitPublish joins their Qiniu paths,
     * and onStatusChanged replaces entries by slot index.
     */
    public QiniuUploader uploader;
    /**
     * Counts real images: incremented when a thumbnail is added, decremented in removePic, reset
     * in onDestroy, and copied to mSelectedPicNums in onRequestPermissionsResult.
     */
    public int picCount;
    /**
     * Counts every download callback in edit mode, successful or not, so the grid is refreshed
     * once all expected downloads have reported.
     */
    private int loadedCount;
    public boolean isEditMode;
    private String fleaId;
    @Bind(R.id.toolbar_left_tv)
    TextView toolbarLeftTv;
    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.publish_flea_title)
    EditText publishFleaTitle;
    @Bind(R.id.publish_flea_content)
    EditText publishFleaContent;
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @Bind(R.id.location_tv)
    TextView locationTv;
    @Bind(R.id.sale_constant_tv)
    TextView saleConstantTv;
    @Bind(R.id.sale_tv)
    EditText saleTv;
    @Bind(R.id.original_constant_tv)
    TextView originalConstantTv;
    @Bind(R.id.original_tv)
    EditText originalTv;
    @Bind(R.id.publish_tv)
    TextView publishTv;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @Bind(R.id.isread_tv)
    TextView isreadTv;
    @Bind(R.id.agreement_tv)
    TextView agreementTv;
    //images 首项去掉 _images 首项后剩下的部分
    public String extraImageUrls;

    /**
     * The Handler is built during activity construction on the main thread, so it runs on the main
     * looper. This lets compressSelectedImages, which runs on a worker after a picker result, post
     * its UI work here. The codes are: 0 ends a compression batch, 2 and 3 show wait dialogs, and
     * 4 reports a duplicate image.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Re-adds the add slot that compressSelectedImages stripped. With no
                    // selection, this is also how the first add slot appears: empty lists gain one
                    // placeholder and reach size 1.
                    if (bitmapBeans.size() < 9) {
                        FleaMarketBitmapBean fleaMarketBitmapBean = new FleaMarketBitmapBean();
                        fleaMarketBitmapBean.setBitmap(null);
                        bitmapBeans.add(fleaMarketBitmapBean);
                        picPaths.add("");
                    }
                    adapter.setData(bitmapBeans);
                    hideWaitDialog();
                    publishing = false;
                    break;
                case 2:
                    showWaitDialog("新动态发布中...");
                    break;
                case 3:
                    // _isVisible is set before showWaitDialog, the same order sendPublishRequest
                    // uses.
                    _isVisible = true;
                    showWaitDialog("请稍后...");
                    break;
                case 4:
                    CommonBaseApplication.showToast("图片不能重复哦~");
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private boolean paused;

    /**
     * Called from onCreate after ButterKnife.bind, because every view field is used here.
     */
    private void initView() {
        agreementTv.setOnClickListener(this);
        isreadTv.setOnClickListener(this);
        uploader = new QiniuUploader();
        loadedCount = 0;
        // The "isEditFlea" extra picks the mode, and in edit mode the "fleaId" extra names the
        // listing to load.
        isEditMode = getIntent().getBooleanExtra("isEditFlea", false);
        publishTv.setOnClickListener(this);
        toolbarLeftTv.setVisibility(View.VISIBLE);
        toolbarRightTv.setVisibility(View.GONE);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarTitleTv.setVisibility(View.VISIBLE);
        toolbarLeftImg.setVisibility(View.GONE);
        if (isEditMode) {
            fleaId = getIntent().getStringExtra("fleaId");
            toolbarTitleTv.setText("编辑宝贝");
            // The downloader exists only in edit mode, where fillFleaData uses it, and reports
            // back to onStatusChanged.
            downloader = new FileDownloader();
            downloader.setListener(this);
        } else {
            toolbarTitleTv.setText("添加宝贝");
        }
        toolbarLeftTv.setText("取消");
        toolbarLeftTv.setTextColor(Color.parseColor("#333333"));
        toolbarLeftTv.setOnClickListener(this);
        // The location text starts as AppContext's userToken when that is not empty. Otherwise it
        // stays empty until the user picks a location.
        if (!StringUtils2.isEmpty(AppContext.getInstance().userToken)) {
            locationTv.setText(AppContext.getInstance().userToken);
        }
        adapter = new PublishImageAdapter(this);
        // A four-column grid with pull-to-refresh and load-more disabled, because the slot list is
        // fixed and local.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setAdapter(adapter);
        locationTv.setVisibility(View.VISIBLE);
        locationTv.setOnClickListener(this);
        // Resets the static Bimp state so nothing from an earlier screen carries into this one.
        Bimp.max = 0;
        Bimp.drr.clear();
        // Edit mode shows the loading layout until the detail response arrives. New mode runs
        // compressSelectedImages with an empty selection, which only posts message 0 and so
        // creates the first add slot.
        if (isEditMode) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            loadFleaDetail(fleaId);
        } else {
            compressSelectedImages();
        }
    }

    /**
     * 加载已发布宝贝的信息
     */
    private void loadFleaDetail(String fleaId) {
        // A code of 0 fills the form and hides the overlay. Any other code or a transport error
        // shows the network-error layout, unless handleErrorCode reports that it handled the code,
        // in which case the loading state is left as it is.
        ServerApi.fleaMarketInfo(this, fleaId, new ResponseCallback2() {

            @Override
            public void onError(Call call, Exception e) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }

            @Override
            public void onResponse(String response) {
                LogUtils.logWithTag("获取已发布宝贝信息返回数据", " 22222222222 " + response);
                CodeMessageBean rsb = JsonParser.parseResultCode(response);
                if (rsb != null && rsb.getCode() == 0) {
                    fillFleaData(response);
                    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                } else {
                    // When handleErrorCode returns true, this returns without touching
                    // mErrorLayout.
                    if (rsb != null && ServerApi.handleErrorCode(activity, rsb.getCode(), rsb.getMessage(), response)) {
                        return;
                    } else if (rsb != null && !StringUtils2.isEmpty(rsb.getMessage())) {
                        CommonBaseApplication.showToast(rsb.getMessage());
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    } else {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                }
            }
        });
    }

    /**
     * 发布提交
     */
    private void submitPublish() {
        // The local names differ from the fields: original holds the sale-price field (saleTv) and
        // discount holds the original-price field (originalTv).
        String title = publishFleaTitle.getText().toString();
        String description = publishFleaContent.getText().toString();
        String original = saleTv.getText().toString();
        String discount = originalTv.getText().toString();
        String location = locationTv.getText().toString();
        String images = "";
        // Joins the Qiniu paths of non-null upload entries with commas, for example "a" and "b"
        // give "a,b". In edit mode these include the server paths that fillFleaData registered as
        // already uploaded.
        List<UploadQiNiuFileBean> uploadFiles = uploader.uploadFiles;
        if (uploadFiles != null && uploadFiles.size() > 0) {
            for (int i = 0; i < uploader.uploadFiles.size(); i++) {
                UploadQiNiuFileBean upload = uploader.uploadFiles.get(i);
                if (upload != null) {
                    if (StringUtils2.isEmpty(images)) {
                        images = upload.getQiniuPath();
                    } else {
                        images = images + "," + upload.getQiniuPath();
                    }
                }
            }
        }
        // The checks run in a fixed order (title, description, images, location, sale price,
        // original price, upload state), and only the first failure is shown. Each failure clears
        // submitting before returning.
        if (StringUtils2.isEmpty(title)) {
            CommonBaseApplication.showToast("请输入宝贝的名称！");
            submitting = false;
            return;
        }
        if (StringUtils2.isEmpty(description)) {
            CommonBaseApplication.showToast("请描述一下你的宝贝！");
            submitting = false;
            return;
        }
        if (StringUtils2.isEmpty(images)) {
            CommonBaseApplication.showToast("请至少上传一张宝贝的图片！");
            submitting = false;
            return;
        }
        if (StringUtils2.isEmpty(location)) {
            CommonBaseApplication.showToast("请选择您当前的位置！");
            submitting = false;
            return;
        }
        if (StringUtils2.isEmpty(original)) {
            CommonBaseApplication.showToast("请填写一下宝贝的售价！");
            submitting = false;
            return;
        }
        if (StringUtils2.isEmpty(discount)) {
            CommonBaseApplication.showToast("请填写一下宝贝的原价！");
            submitting = false;
            return;
        }
        // This repeats the upload check from onClick, but only when uploadFiles is not empty.
        if (uploader.uploadFiles.size() > 0 && !uploader.isAllUploaded()) {
            CommonBaseApplication.showToast("图片上传中，请稍等...");
            submitting = false;
            return;
        }
        // Both price fields must hold whole numbers for Integer.parseInt. For example, a sale
        // price of 80 against an original of 100 passes, 100 against 100 passes, and 120 against
        // 100 is rejected.
        int originalPrice = Integer.parseInt(discount);
        int discountPrice = Integer.parseInt(original);
        if (discountPrice > originalPrice) {
            CommonBaseApplication.showToast("售价不得大于原价");
            submitting = false;
            return;
        }
        // The last two arguments are the original-price field's text followed by the sale-price
        // field's text, and they reach sendPublishRequest as discountPrice and originalPrice.
        sendPublishRequest(title, description, images, location, discount, original);
    }

    /**
     * 压缩图片
     */
    private void compressSelectedImages() {
        // Runs on a ThreadPool worker after a picker result and on the main thread from initView.
        // UI work reaches the screen only through handler messages.
        for (int photoPos = 0; photoPos < selectedItems.size(); photoPos++) {
            try {
                Item item = selectedItems.get(photoPos);
                // Resolves the picker's content URI to a file path before any file handling.
                String filePath = com.zhihu.matisse.internal.utils.PathUtils.getPath(BaseApplication.getInstance2(), item.getContentUri());
                int degree = ImageCompressUtil.getRotateDegree(filePath);
                String compressFilePath = "";
                // An image with a positive rotation degree is rewritten upright into tempDir. With
                // degree 0 or an empty result, the original path is kept.
                if (degree > 0) {
                    compressFilePath = ImageCompressUtil.rotateImage(activity, degree, filePath, AppContext.getInstance().tempDir);
                }
                if (!StringUtils2.isEmpty(compressFilePath)) {
                    filePath = compressFilePath;
                }
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // On KitKat and earlier, decoding uses half size and RGB_565 to save memory. On
                // later versions null options give a full default decode.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    opts.inSampleSize = 2; //值越大，图片的质量越小
                    opts.inPreferredConfig = Bitmap.Config.RGB_565;
                    opts.inPurgeable = true;
                    opts.inInputShareable = true;
                } else {
                    opts = null;
                }
                // A failed decode returns null, so getWidth throws. The catch below then skips
                // only this item.
                Bitmap bitmap = ImageUtils.decodeFile(filePath, opts);
                int originWidth = bitmap.getWidth();
                int originHeight = bitmap.getHeight();
                //如果图片过大，压缩一下
                int maxWidth = 1080;
                String savedPath;
                // Scales proportionally to a width of 1080. For example, 4000x3000 becomes 1080 by
                // 3000*1080/4000 = 810, and the scaled copy is saved into tempDir under the same
                // file name.
                if (originWidth > maxWidth) {
                    originHeight = originHeight * maxWidth / originWidth;
                    originWidth = maxWidth;
                    Bitmap tempBmp = ImageUtils.scaleBitmap(bitmap, originWidth, originHeight);
                    if (tempBmp != null) {
                        bitmap = tempBmp;
                    }
                    String tempPicFile = AppContext.getInstance().tempDir;
                    //保存小图片
                    ImageUtils.saveBitmap(bitmap, tempPicFile, FileUtils2.getFileName(filePath));
                    savedPath = tempPicFile + FileUtils2.getFileName(filePath);
                } else {
                    savedPath = filePath;
                }
                //原图路径含应用目录名时，另存一份到相册目录并通知媒体库扫描
                if (filePath.contains("GarvaFenYouXue")) {
                    String dcimpath = AppContext.getInstance().dcimPath;
                    String blxkimage = dcimpath + "BLXKImage" + File.separator;
                    //保存小图片
                    ImageUtils.saveBitmap(bitmap, blxkimage, FileUtils2.getFileName(savedPath));
                    savedPath = blxkimage + FileUtils2.getFileName(savedPath);
                    Uri handledFile = Uri.fromFile(new File(savedPath));
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, handledFile);
                    sendBroadcast(intent);
                }
                // The thumbnail is 320 wide and keeps the aspect ratio, so 1080x810 gives 320 by
                // 810*320/1080 = 240.
                Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bitmap, 320,
                        originHeight * 320 / originWidth);
                if (thumbnail != null) {
                    // Strips a trailing add slot first so real images stay ahead of it. Handler
                    // case 0 adds it back once the whole batch is done.
                    if (bitmapBeans.size() > 0 && bitmapBeans.size() <= 9) {
                        if (bitmapBeans.get(bitmapBeans.size() - 1).getBitmap() == null) {
                            bitmapBeans.remove(bitmapBeans.size() - 1);
                            picPaths.remove(picPaths.size() - 1);
                        }
                    }
                    // At most nine slots. A path already known to uploader is not added twice;
                    // instead message 4 shows the duplicate toast on the main thread.
                    if (bitmapBeans.size() < 9) {
                        if (!uploader.containsFile(savedPath)) {
                            picCount++;
                            FleaMarketBitmapBean bitmapBean = new FleaMarketBitmapBean();
                            bitmapBean.setBitmap(thumbnail);
                            bitmapBeans.add(bitmapBean);
                            picPaths.add(savedPath);
                        } else {
                            Message message = new Message();
                            message.what = 4;
                            handler.sendMessage(message);
                        }
                    }
                } else {
                    // When no thumbnail was made, the add slot is still stripped, and case 0
                    // restores it.
                    if (bitmapBeans.size() > 0 && bitmapBeans.size() <= 9) {
                        if (bitmapBeans.get(bitmapBeans.size() - 1).getBitmap() == null) {
                            bitmapBeans.remove(bitmapBeans.size() - 1);
                            picPaths.remove(picPaths.size() - 1);
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Sent after every batch, even an empty one, so the add slot, the adapter refresh and the
        // dialog dismissal always happen.
        Message message = new Message();
        message.what = 0;
        handler.sendMessage(message);
    }

    /**
     * 自定义TextView字体样式
     */
    private void setCustomFonts() {
        TextView[] textViews = {agreementTv, isreadTv, toolbarTitleTv, toolbarLeftTv, toolbarRightTv,
                locationTv, saleConstantTv, originalConstantTv, publishTv};
        for (int i = 0; i < textViews.length; i++) {
            TypefaceManager.getInstance(this).applyTypeface(textViews[i]);
        }
        EditText[] editTexts = {saleTv, originalTv, publishFleaTitle, publishFleaContent};
        for (int i = 0; i < editTexts.length; i++) {
            TypefaceManager.getInstance(this).applyTypeface(editTexts[i]);
        }
    }

    /**
     * 删除照片
     */
    public void removePic(int index) {
        String picName = picPaths.get(index);
        //假如文件正在上传，则取消
        uploader.cancelUpload(picName);
        //删除项
        uploader.removeFile(picName);
        bitmapBeans.remove(index);
        picPaths.remove(index);
        picCount--;
        //把添加按钮补回去
        if (bitmapBeans.size() > 0 && bitmapBeans.size() < 9) {
            if (bitmapBeans.get(bitmapBeans.size() - 1).getBitmap() != null) {
                FleaMarketBitmapBean bitmapBean = new FleaMarketBitmapBean();
                bitmapBean.setBitmap(null);
                bitmapBeans.add(bitmapBean);
                picPaths.add("");
            }
        }
        adapter.setData(bitmapBeans);
    }

    @NotNull
    @Override
    public String getTitleName() {
        // The toolbar title, "编辑宝贝" or "添加宝贝" depending on the mode set in initView. onCreate and
        // onDestroy use the same text as the page name.
        return toolbarTitleTv.getText().toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the location picker started from onClick. Its result arrives under the
        // extra key "loction" and replaces the location only when it is not empty.
        if (requestCode == 1 && resultCode == 1) {//自定义地址区域
            if (data != null) {
                String loction = data.getStringExtra("loction");
                if (!StringUtils2.isEmpty(loction)) {
                    locationTv.setText(loction);
                }
            }
        } else if (requestCode == 1020 && resultCode == RESULT_OK) {
            //照片选择处理
            List<Item> selected = data.getParcelableArrayListExtra("extra_result_selection_item");
            if (selected != null) {
                selectedItems = selected;
                // Message 3 shows the wait dialog right away. Compression starts 200 ms later on a
                // ThreadPool worker, and handler case 0 hides the dialog when the batch ends.
                Message message = new Message();
                message.what = 3;
                handler.sendMessage(message);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ThreadPool.executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                compressSelectedImages();
                            }
                        });
                    }
                }, 200);
            } else {
                LogUtils.log("selectedItems ======= " + selected);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agreement_tv:
                // Loads the agreement URL lazily from AppContext. If it is still missing or empty,
                // the app config is requested again and the user is asked to retry instead of
                // opening a blank page.
                if (AppContext.getInstance().h5UrlData == null) {
                    AppContext.getInstance().h5UrlData = AppContext.getInstance().getH5UrlData();
                    if (AppContext.getInstance().h5UrlData == null) {
                        CommonBaseApplication.showToast("请求失败，请重试");
                        ServerApi.loadAppConfig(activity);
                        return;
                    }
                }
                if (StringUtils2.isEmpty(AppContext.getInstance().h5UrlData.getFlea_agreement())) {
                    CommonBaseApplication.showToast("请求失败，请重试");
                    ServerApi.loadAppConfig(activity);
                    return;
                }
                String flea_agreement = AppContext.getInstance().h5UrlData.getFlea_agreement();
                Intent intent = new Intent();
                intent.setClass(this, WebViewVideoActivity.class);
                intent.putExtra("url", flea_agreement);
                startActivity(intent);
                ServerApi.saveUploadTokens("0", "0", "优品Mall发布协议");
                break;
            case R.id.isread_tv:
                // Toggles agreed and swaps the left icon. setBounds is required because
                // setCompoundDrawables draws with the drawable's own bounds.
                if (agreed) {
                    agreed = false;
                    Drawable drawable = getResources().getDrawable(R.drawable.un_agree_icon);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    isreadTv.setCompoundDrawables(drawable, null, null, null);
                } else {
                    agreed = true;
                    Drawable drawable = getResources().getDrawable(R.drawable.is_agree_icon);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    isreadTv.setCompoundDrawables(drawable, null, null, null);
                }
                break;
            case R.id.publish_tv://确定发布
                ServerApi.saveUploadTokens("0", "0", "确认发布");
                // Order of gates: agreement first, then the submitting guard, then network, then
                // upload completion. Every exit after submitting is set clears it, except the call
                // into submitPublish, which clears it itself.
                if (!agreed) {
                    CommonBaseApplication.showToast("请阅读并勾选“优品Mall发布协议”");
                    return;
                }
                if (!submitting) {
                    submitting = true;
                    if (NetworkUtils.isNetworkConnected()) {
                        if (uploader != null && !uploader.isAllUploaded()) {
                            submitting = false;
                            CommonBaseApplication.showToast("图片上传中，请稍等...");
                            break;
                        }
                        submitPublish();
                    } else {
                        submitting = false;
                        CommonBaseApplication.showToast("网络异常，请检查您的网络！");
                    }
                }
                break;
            case R.id.toolbar_left_tv://取消
                // An empty form with at most one slot (only the add slot, or nothing at all)
                // closes at once. Anything else asks for confirmation through ExitConfirmListener.
                if (StringUtils2.isEmpty(publishFleaTitle.getText().toString()) && StringUtils2.isEmpty(publishFleaContent.getText().toString())
                        && StringUtils2.isEmpty(saleTv.getText().toString()) && StringUtils2.isEmpty(originalTv.getText().toString()) &&
                        bitmapBeans.size() <= 1) {
                    finish();
                } else {
                    CommonDialog.widthMode = 0;
                    final CommonDialog dialog = DialogUtils.createCommonDialog(PublishFleaMarketActivity.this);
                    if (isEditMode) {
                        dialog.setHtmlMessage("确定要取消此次编辑吗?");
                    } else {
                        dialog.setHtmlMessage("确定要取消此次发布吗?");
                    }
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setNegativeButton("取消", null);
                    dialog.setPositiveButton("确定", new ExitConfirmListener());
                    dialog.show();
                }
                ServerApi.saveUploadTokens("0", "0", "取消");
                break;
            case R.id.location_tv://选取位置
                // Request code 1 pairs with the location branch of onActivityResult, and the
                // current text is passed along as "currentLocation".
                Intent intent1 = new Intent();
                intent1.setClass(activity, ProvinceListActivity.class);
                intent1.putExtra("currentLocation", locationTv.getText().toString());
                startActivityForResult(intent1, 1);
                ServerApi.saveUploadTokens("0", "0", "选取位置");
                break;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Order matters: the layout must be set before ButterKnife.bind, bind before initView uses
        // the views, and mErrorLayout becomes a lifecycle observer only after it is bound.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_flea_layout);
        StatusBarUtils.with(this).statusBarColor(getResources().getColor(R.color.white)).init();
        activity = this;
        // Sets the inherited mMaxPicNum20 to nine, the same cap the slot logic uses.
        mMaxPicNum20 = 9;
        ButterKnife.bind(this);
        initView();
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        StatusBarUtils.setStatusBar(this, true, Color.LTGRAY, true);
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The page end uses the same toolbar title as the page start recorded in onCreate.
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
        if (WebViewActivity.instance != null && WebViewActivity.instance.mWebView != null) {
            WebViewActivity.instance.mWebView.reload();
        }
        publishing = false;
        // Cancels pending requests tagged with this activity before activity is nulled at the end.
        OkHttpManager.getInstance().cancelByTag(activity);
        // Recycles every thumbnail and then clears both lists. Slot bitmaps are never reused after
        // this.
        for (int i = 0; i < bitmapBeans.size(); i++) {
            Bitmap bitmap = bitmapBeans.get(i).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        if (picPaths != null) {
            picPaths.clear();
        }
        if (bitmapBeans != null) {
            bitmapBeans.clear();
        }
        bitmapBeans = new ArrayList<>();
        if (selectedItems != null) {
            selectedItems.clear();
        }
        picCount = 0;
        // uploader is reset and then nulled, so nothing may use uploader after onDestroy.
        uploader.reset();
        uploader = null;
        System.gc();
        activity = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the cancel button for the first back press, and returns true so the key event is
        // consumed whether the screen closes or the dialog shows.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (StringUtils2.isEmpty(publishFleaTitle.getText().toString()) && StringUtils2.isEmpty(publishFleaContent.getText().toString())
                    && StringUtils2.isEmpty(saleTv.getText().toString()) && StringUtils2.isEmpty(originalTv.getText().toString()) &&
                    bitmapBeans.size() <= 1) {
                finish();
                return true;
            }
            CommonDialog.widthMode = 0;
            final CommonDialog dialog = DialogUtils.createCommonDialog(PublishFleaMarketActivity.this);
            if (isEditMode) {
                dialog.setHtmlMessage("确定要取消此次编辑吗?");
            } else {
                dialog.setHtmlMessage("确定要取消此次发布吗?");
            }
            dialog.setCanceledOnTouchOutside(true);
            dialog.setNegativeButton("取消", null);
            dialog.setPositiveButton("确定", new ExitConfirmListener());
            dialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        publishing = false;
        paused = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Copies the current image count into the inherited mSelectedPicNums ahead of the super
        // call.
        mSelectedPicNums = picCount;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    /**
     * 确认取消编辑或发布时关闭对话框并退出页面.
     */
    class ExitConfirmListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            finish();
        }
    }

    /**
     * 发布
     */
    private void sendPublishRequest(String title, String content, String images,
                                    String location, String discountPrice, String originalPrice) {
        // _isVisible is set before showing the dialog, as in handler case 3.
        _isVisible = true;
        showWaitDialog(getString(R.string.publish_loading_msg));
        // discountPrice carries the original-price field's text and originalPrice the sale-price
        // field's text, exactly as submitPublish passes them. The edit flag and fleaId go along
        // with them.
        ServerApi.saveFleaMarket(this, isEditMode, fleaId, title, content, images, location, discountPrice, originalPrice,
                new ResponseCallback2() {

                    @Override
                    public void onError(Call call, Exception e) {
                        CommonBaseApplication.showToast("宝贝发布失败，请稍后重试！");
                        submitting = false;
                        hideWaitDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.logWithTag("跳蚤市场发布返回数据", " ======= " + response);
                        CodeMessageBean rsb = JsonParser.parseResultCode(response);
                        // On success, the temporary image directory is deleted, any open
                        // WebViewActivity page scrolls to the top, and the screen closes.
                        if (rsb != null && rsb.getCode() == 0) {
                            CommonBaseApplication.showToast("宝贝发布成功！");
                            FileUtils2.deletePath(AppContext.getInstance().tempDir);
                            submitting = false;
                            if (WebViewActivity.instance != null && WebViewActivity.instance.mWebView != null) {
                                WebViewActivity.instance.mWebView.scrollTo(0, 0);
                            }
                            finish();
                        } else {
                            // When handleErrorCode handles the code, no toast is shown. Otherwise
                            // the server message or a generic failure toast is shown.
                            if (rsb != null && ServerApi.handleErrorCode(activity, rsb.getCode(), rsb.getMessage(), response)) {
                                submitting = false;
                            } else if (rsb != null && !StringUtils2.isEmpty(rsb.getMessage())) {
                                CommonBaseApplication.showToast(rsb.getMessage());
                            } else {
                                CommonBaseApplication.showToast("宝贝发布失败，请稍后重试！");
                            }
                        }
                        // Every response path ends by hiding the dialog and clearing submitting,
                        // so publishing can be retried.
                        hideWaitDialog();
                        submitting = false;
                    }
                });
    }

    /**
     * Download callback in edit mode. It finds the slot whose local path name occurs in localUrl,
     * swaps the placeholder thumbnail for the real one, and marks the upload entry done (state 2)
     * with the same path, so it is not uploaded again. A failed download is only counted and keeps
     * its placeholder.
     */
    @Override
    public void onStatusChanged(boolean success, String localUrl, int job, int index) {
        // Counted before matching, so failed downloads also move the completion threshold forward.
        loadedCount++;
        for (int i = 0; i < picPaths.size(); i++) {
            String localPath = picPaths.get(i);
            // A slot matches when its path's file name occurs in localUrl. The add slot's empty
            // path is skipped.
            if (success && !StringUtils2.isEmpty(localPath) && localUrl.contains(FileUtils2.getFileName(localPath))) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    opts.inSampleSize = 2; //值越大，图片的质量越小
                    opts.inPreferredConfig = Bitmap.Config.RGB_565;
                    opts.inPurgeable = true;
                    opts.inInputShareable = true;
                } else {
                    opts = null;
                }
                // Decodes the downloaded local file with the same memory options
                // compressSelectedImages uses.
                Bitmap bitmap = ImageUtils.decodeFile(localUrl, opts);
                int originWidth = bitmap.getWidth();
                int originHeight = bitmap.getHeight();
                Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bitmap, 320,
                        originHeight * 320 / originWidth);
                if (thumbnail != null) {
                    FleaMarketBitmapBean bitmapBean = new FleaMarketBitmapBean();
                    bitmapBean.setBitmap(thumbnail);
                    bitmapBeans.set(i, bitmapBean);
                    UploadQiNiuFileBean file = new UploadQiNiuFileBean();
                    file.setFilePath(picPaths.get(i));
                    file.setQiniuPath(picPaths.get(i));
                    file.setUploadState(2);
                    // Index i in uploadFiles matches index i in picPaths because fillFleaData
                    // added both in the same order. The add slot is last and has no upload entry,
                    // so it never matches.
                    uploader.uploadFiles.set(i, file);
                }
            }
        }
        // Refreshes once every real image has reported. For example, three images give four slots
        // including the add slot, and the refresh happens on the third callback. Nine images give
        // nine slots with no add slot, and the refresh waits for the ninth. Callbacks beyond the
        // threshold refresh again.
        if (picPaths.size() > 0) {
            if (picPaths.size() < 9) {
                if (loadedCount >= picPaths.size() - 1) {
                    adapter.setData(bitmapBeans);
                    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
            } else {
                if (StringUtils2.isEmpty(picPaths.get(picPaths.size() - 1))) {
                    if (loadedCount >= picPaths.size() - 1) {
                        adapter.setData(bitmapBeans);
                        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    }
                } else {
                    if (loadedCount >= picPaths.size()) {
                        adapter.setData(bitmapBeans);
                        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    }
                }
            }
        }
    }

    @Override
    public void onStatusDetail(boolean success, String localPath, int job, int index, Object loc) {

    }

    @Override
    public void inProgress(int visibility) {
    }

    /**
     * 将网络数据填充图片列表
     */
    private void fillFleaData(String data) {
        // Fills the form and slot lists from the detail response. A missing "data" key, a missing
        // array or a parse failure shows the network-error layout.
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has("data")) {
                JSONObject json = jsonObject.getJSONObject("data");
                if (json != null) {
                    title = json.optString("title");
                    description = json.optString("description");
                    location = json.optString("location");
                    originalPrice = json.optString("original_price");
                    discountPrice = json.optString("discount_price");
                    publishFleaTitle.setText(title);
                    publishFleaContent.setText(description);
                    locationTv.setText(location);
                    // The sale-price view gets discount_price and the original-price view gets
                    // original_price.
                    saleTv.setText(discountPrice);
                    originalTv.setText(originalPrice);
                    JSONArray jsonArray = json.getJSONArray("_images");
                    String firstFilename = "";
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String jo = jsonArray.getString(i);
                        if (i == 0) {
                            firstFilename = jo;
                        }
                        picPaths.add(jo);
                        // Each existing image first gets a placeholder thumbnail made from
                        // pic_seat_square_icon. onStatusChanged replaces it once its download
                        // arrives.
                        Bitmap bitmap = ImageUtils.decodeResource(this, R.drawable.pic_seat_square_icon);
                        int originWidth = bitmap.getWidth();
                        int originHeight = bitmap.getHeight();
                        Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bitmap, 320,
                                originHeight * 320 / originWidth);
                        if (thumbnail != null) {
                            FleaMarketBitmapBean bitmapBean = new FleaMarketBitmapBean();
                            bitmapBean.setBitmap(thumbnail);
                            bitmapBeans.add(bitmapBean);
                            picCount++;
                        }
                        // Registered as already uploaded (state 2) with the server path as its
                        // Qiniu path, so submitPublish includes it without uploading it again.
                        UploadQiNiuFileBean bean = new UploadQiNiuFileBean();
                        bean.setFilePath(picPaths.get(i));
                        bean.setQiniuPath(picPaths.get(i));
                        bean.setUploadState(2);
                        uploader.uploadFiles.add(bean);
                    }
                    // The add slot is appended only for one to eight images. Zero images leave no
                    // slot here, and nine images fill the grid.
                    if (jsonArray.length() > 0 && jsonArray.length() < 9) {
                        //把添加按钮补回去
                        picPaths.add("");
                        FleaMarketBitmapBean bitmapBean = new FleaMarketBitmapBean();
                        bitmapBean.setBitmap(null);
                        bitmapBeans.add(bitmapBean);
                    }
                    adapter.setData(bitmapBeans);
                    // Each entry of the "images" array is downloaded into tempDir, and the results
                    // come back through onStatusChanged.
                    jsonArray = json.getJSONArray("images");
                    String lastFilename = "";
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String jo = jsonArray.getString(i);
                        if (i == 0) {
                            lastFilename = jo;
                        }
                        downloader.downloadFile(jo, AppContext.getInstance().tempDir);
                    }
                    // For example, if the first "images" entry is "p/q.jpg" and the first
                    // "_images" entry is "q.jpg", the result is "p/".
                    extraImageUrls = lastFilename.replace(firstFilename, "");
                } else {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            } else {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }
}
