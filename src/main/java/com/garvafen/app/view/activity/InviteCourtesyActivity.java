/*
 * Runs the invite-friends poster screen and its make, share and delete flows. loadInviteData
 * fetches the QR, rule and image data, builds a QR bitmap carrying a fresh random_str, and
 * switchMode(0) passes bannerList to setupViewPager, where page 0 is the cover page. On the cover
 * page the button opens SettingNewInviteActivity, whose 1001 result reloads onto page 1; on later
 * pages generatePoster renders the page and sharePoster reports shares with the same random_str. A
 * picked picture goes through processChosenPicture, and creat_btn_tv runs fetchUploadToken,
 * uploadPoster and submitPoster in that order. currentIndex, pageMode and refreshType carry state
 * between these paths.
 */
package com.garvafen.app.view.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.bean.InviteCourtesyBean;
import com.garvafen.app.bean.Result;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.ImageUtils;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.util.QrCodeUtils;
import com.garvafen.app.util.VideoUploadHelper;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.adapter.BaseRecyclerAdapter;
import com.garvafen.app.adapter.BaseViewHolder;
import com.garvafen.app.adapter.InviteCardPagerAdapter;
import com.garvafen.app.adapter.listener.ActionCallback;
import com.garvafen.app.newstudy.adapter.CardPageChangeListener;
import com.garvafen.basemoudle.dialog.BottomSelectDialog;
import com.garvafen.basemoudle.interfacer.ResultCallback;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.RandomUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.BLShareContentBean;
import com.garvafen.commonlib.widget.CommonDialog;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

import app.tracking.DialogUtils;
import app.tracking.FileUtils2;
import app.tracking.ShareDialogManager;
import app.permission.PermissionManager;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 邀请有礼
 */
public class InviteCourtesyActivity extends BaseAppCompatActivity implements View.OnClickListener, ActionCallback {
    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.toolbar_refresh_img)
    ImageView toolbarRefreshImg;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.rule_tv)
    TextView ruleTv;
    @Bind(R.id.button_tv)
    TextView buttonTv;
    @Bind(R.id.explain_des_tv)
    TextView explainDesTv;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    /**
     * Set to this activity in onCreate. It serves as the adapter context, the handleErrorCode
     * context, the cancelByTag tag in onDestroy and the runOnUiThread target in sharePoster; being
     * static, it holds whichever instance was created last.
     */
    public static InviteCourtesyActivity activeInstance;
    /**
     * Index of the selected pager page, written by PageChangeListener.onPageSelected and by
     * setupViewPager. Index 0 is the cover page: the button reads 制作封面 there and 立即邀请 elsewhere,
     * and generatePoster renders the page at this index.
     */
    public int currentIndex = 0;
    /**
     * Pages shown in mode 0, parsed from background_picture. An empty list after a successful load
     * shows the no-data state, and removeItemByUrl deletes from this list in place.
     */
    private List<InviteCourtesyBean> bannerList = new ArrayList<>();
    /**
     * Templates from the templet array. When the list is non-empty its first entry fills
     * displayList's slot and switchMode(1) sends the whole list as JSON to the editor; when it is
     * empty the editor is blocked with a toast.
     */
    private List<InviteCourtesyBean> templetList = new ArrayList<>();
    /**
     * Holds a single entry in slot 0: the first template, or else the first banner. switchMode(0)
     * clears its path, and processChosenPicture reuses the same object as the single page for a
     * picked picture, so both need the slot filled first.
     */
    private List<InviteCourtesyBean> displayList = new ArrayList<>();
    /**
     * Rebuilt as a 160dp square after each load and after each resume that follows a pause; every
     * rebuild also replaces randomStr.
     */
    public Bitmap qrCodeBitmap;
    public String logoUrl = "";
    /**
     * QR base URL exactly as the server sent it. buildQrCodeUrl appends the random parameter to
     * it, while switchMode(1) passes it to the editor unchanged.
     */
    private String qrCodeUrl = "";
    private String sharePictureUrl = "";
    private String ruleUrl = "";
    /**
     * Passed to InviteCardPagerAdapter. In mode 0 setupViewPager attaches PageChangeListener, and
     * the back key and toolbar arrow return modes 1 and 2 to 0 before they ever finish the screen.
     */
    private int pageMode = 0;
    /**
     * setupViewPager reads this value once and then resets it to 0.
     */
    private int refreshType = 0; // 1: 重新加载后定位到第二页，2: 删除后保持当前页
    // ViewPager 的页面视图
    private List<View> pageViews = null;
    /**
     * Replaced on every setupViewPager call. generatePoster, creat_btn_tv and onResume read it or
     * the layouts it renders.
     */
    private InviteCardPagerAdapter pagerAdapter;
    private TempletAdapter templetAdapter;
    private Uri uploadUri;
    /**
     * tempFile and picturePath name the picture that processChosenPicture will use.
     * getUploadTempFile sets both for a crop, and onActivityResult sets them for album, camera and
     * multi-select results.
     */
    private File tempFile;
    private String picturePath;
    private Uri cameraUri;
    /**
     * Rendered card file from creat_btn_tv, read by uploadPoster once the upload token has
     * arrived.
     */
    private String posterPath;
    /**
     * Shared by all instances; runs the 100 ms wait that PageChangeListener uses to detect the end
     * of a swipe.
     */
    private static ExecutorService threadPool = Executors.newCachedThreadPool();
    /**
     * True while the pager is dragging or settling. The delayed task skips the page animation if a
     * new scroll started within its 100 ms wait.
     */
    private boolean isSliding;
    /**
     * Lets onResume skip the QR rebuild on the first resume after onCreate, when loadInviteData
     * builds the QR code instead.
     */
    private boolean isPaused = false;
    /**
     * Directory that savePicture writes downloaded posters into; downloadPoster then shares
     * imageCacheDir + fileName.
     */
    private final String imageCacheDir = AppContext.getInstance().cacheDir; // 海报图片保存目录
    /**
     * Random string most recently put into the QR URL. sharePoster sends it with the share report,
     * so a rebuild in onResume changes the value that later shares carry.
     */
    private String randomStr;

    /**
     * 此路径需要写入和读取的权限
     */
    private Uri getUploadTempFile(Uri stringUri) {
        // Builds the crop output location under photoCropDir and records it in picturePath,
        // tempFile and uploadUri, which case 0 of onActivityResult later reads. Returns null with
        // a toast when external storage is not mounted. The name is a 14-digit second timestamp
        // plus the source's extension, falling back to jpg: a source ending in .png gives
        // <timestamp>.png, and one without an extension gives <timestamp>.jpg.
        String storageState = Environment.getExternalStorageState();
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            File savedir = new File(AppContext.getInstance().photoCropDir);
            if (!savedir.exists()) {
                savedir.mkdirs();
            }
        } else {
            CommonBaseApplication.showToast("无法保存上传的海报，请检查SD卡是否挂载");
            return null;
        }
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());

        // Resolves the source path with getRealPath first and falls back to getPathFromUri when
        // that yields an empty string; only the extension of the result is used.
        String originalFilepath = ImageUtils.getRealPath(stringUri);
        if (StringUtils2.isEmpty(originalFilepath)) {
            originalFilepath = ImageUtils.getPathFromUri(this, stringUri);
        }
        String fileExt = FileUtils2.getFileExtension(originalFilepath);
        if (StringUtils2.isEmpty(fileExt)) {
            fileExt = "jpg";
        }
        String cropImageFileName = timeStamp + "." + fileExt;
        picturePath = AppContext.getInstance().photoCropDir + cropImageFileName;
        tempFile = new File(picturePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
            // The authority is the package name plus .fileProvider, which must match the provider
            // the app declares; otherwise getUriForFile fails.
            uploadUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileProvider", tempFile);
        } else {
            uploadUri = Uri.fromFile(tempFile);
        }
        return uploadUri;
    }

    /**
     * 加载有礼数据
     */
    private void loadInviteData() {
        // Offline shows the network-error state without sending a request; tapping that layout
        // retries through the listener set in initView.
        if (!NetworkUtils.isNetworkAvailable()) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        // The callbacks leave mErrorLayout in one of three states: NETWORK_ERROR on a transport
        // failure, a bad body or a missing section; NODATA on an empty banner list; hidden
        // otherwise.
        ServerApi.invitation("1", this, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception error) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                LogUtils.d("onError", " ========= " + error.getMessage());
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("邀请有礼活动图片信息 response", " ========= " + response);
                try {
                    CodeMessageBean codeMessageBean = JsonParser.parseResultCode(response);
                    if (codeMessageBean != null) {
                        if (codeMessageBean.getCode() == 0) {
                            // The layout is hidden first, and the missing-section branches below
                            // may set the error state again.
                            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                            //解析json
                            JSONObject jsonObject = new JSONObject(response);
                            JSONObject dataObject = jsonObject.optJSONObject("data");
                            if (dataObject != null) {
                                // optString returns an empty string for missing keys, so these URL
                                // fields are never null after this.
                                logoUrl = dataObject.optString("logo");
                                qrCodeUrl = dataObject.optString("qrcode");
                                sharePictureUrl = dataObject.optString("share_picture_url");
                                ruleUrl = dataObject.optString("rule_url");
                                LogUtils.d("邀请有礼二维码地址 qrcodeUrl", " ========= " + qrCodeUrl);
                                // When background_picture is absent bannerList keeps its previous
                                // contents, so the checks below still run against the last loaded
                                // list.
                                JSONObject backgroundObject = dataObject.optJSONObject("background_picture");
                                if (backgroundObject != null) {
                                    bannerList = JsonParser.parseInviteCourtesy(backgroundObject);
                                    JSONArray templetObject = dataObject.optJSONArray("templet");
                                    templetList = JsonParser.parseInviteCourtesyArray(templetObject, "templet");
                                } else {
                                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                    LogUtils.d("邀请有礼活动图片信息 NETWORK_ERROR", " ========= " + 3333333);
                                }
                            } else {
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                LogUtils.d("邀请有礼活动图片信息 NETWORK_ERROR", " ========= " + 4444444);
                            }
                            if (StringUtils2.isEmpty(ruleUrl)) {
                                ruleTv.setVisibility(View.GONE);
                            }

                            // On reloads slot 0 of displayList is replaced rather than added,
                            // which keeps the list at one entry; a template wins over the first
                            // banner when both exist.
                            if (bannerList != null) {
                                if (bannerList.size() > 0) {
                                    if (templetList != null && templetList.size() > 0) {
                                        if (displayList.size() > 0) {
                                            displayList.set(0, templetList.get(0));
                                        } else {
                                            displayList.add(templetList.get(0));
                                        }
                                    } else {
                                        if (displayList.size() > 0) {
                                            displayList.set(0, bannerList.get(0));
                                        } else {
                                            displayList.add(bannerList.get(0));
                                        }
                                    }
                                    // Every load generates a new random_str, so each reload
                                    // produces a different QR image. The bitmap is a 160dp square
                                    // with error-correction level H, drawn black on white.
                                    String qrcodeUrl = buildQrCodeUrl();
                                    int fengm_width = StringUtils2.dp2px(AppContext.getInstance(), 160.0F);
                                    qrCodeBitmap = QrCodeUtils.createQrCode(qrcodeUrl, fengm_width, fengm_width, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
                                    // Returns to mode 0 and rebuilds the pager from bannerList,
                                    // which also applies any pending refreshType.
                                    pageMode = 0;
                                    switchMode(pageMode);
                                } else {
                                    mErrorLayout.setErrorType(EmptyLayout.NODATA);
                                }
                            } else {
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                LogUtils.d("邀请有礼活动图片信息 NETWORK_ERROR", " ========= " + 666666);
                            }
                        } else {
                            // handleErrorCode returns true when it dealt with the code itself; in
                            // that case the error layout is hidden instead of shown.
                            if (!ServerApi.handleErrorCode(activeInstance, codeMessageBean.getCode(), codeMessageBean.getMessage(), response)) {
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                LogUtils.d("邀请有礼活动图片信息 NETWORK_ERROR", " ========= " + 77777);
                            } else {
                                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                            }
                        }
                    } else {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        LogUtils.d("邀请有礼活动图片信息 NETWORK_ERROR", " ========= " + 8888888);
                    }
                } catch (Exception e) {
                    // Any exception in parsing or view updates ends in the network-error state.
                    e.printStackTrace();
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    LogUtils.d("邀请有礼活动图片信息 NETWORK_ERROR", " ========= " + 99999999);
                }
            }
        });
    }

    /**
     * Appends a fresh 32-character random_str to qrCodeUrl and stores it in randomStr. A base
     * without '?' first gets ?seatParam=1 so that the random parameter follows a query: base
     * becomes base?seatParam=1&random_str=R, while base?a=b becomes base?a=b&random_str=R.
     */
    private String buildQrCodeUrl() {
        randomStr = RandomUtils.randomString(32);
        String randomParam = "&random_str=" + randomStr;
        String realQrCodeUrl = "";
        if (qrCodeUrl.contains("?")) {
            realQrCodeUrl = qrCodeUrl + randomParam;
        } else {
            realQrCodeUrl = qrCodeUrl + "?seatParam=1" + randomParam;
        }
        return realQrCodeUrl;
    }

    /**
     * Applies the shared typeface to the toolbar title, the toolbar right text, the rule link, the
     * main button and the explanation text; onCreate calls it once, after binding.
     */
    private void setCustomFonts() {
        TextView[] customTvArr = new TextView[]{toolbarTitleTv, toolbarRightTv, ruleTv, buttonTv, explainDesTv};
        for (int i = 0; i < customTvArr.length; i++) {
            TypefaceManager.getInstance(this).applyTypeface(customTvArr[i]);
        }
    }

    /**
     * Renders the pager layout at currentIndex to an image file and passes it to sharePoster
     * together with the page's banner type. It is called from the button on a non-cover page and
     * after the storage permission is granted for request code 5. The wait dialog opens before
     * rendering; sharePoster closes it on success, and this method closes it on failure.
     */
    private void generatePoster() {
        // The banner type is read before the layout bounds check, so currentIndex must also be a
        // valid index into bannerList.
        int type = bannerList.get(currentIndex).getType();
        _isVisible = true;
        showWaitDialog("加载中，请稍后...");
        if (currentIndex < pagerAdapter.inviteLayouts.size()) {
            //将布局转换为bitmap，保存到编辑文件夹中
            String saveFilePath = pagerAdapter.saveViewAsImage(pagerAdapter.inviteLayouts.get(currentIndex));
            if (!StringUtils2.isEmpty(saveFilePath)) {
                sharePoster(saveFilePath, type);
            } else {
                hideWaitDialog();
                CommonBaseApplication.showToast("海报生成失败，请稍后再试！");
            }
        } else {
            // An index beyond the rendered layouts only closes the dialog and shows no toast.
            hideWaitDialog();
        }
    }

    /**
     * Sets up the click listeners, sizes the pager and starts the first load; onCreate runs it 300
     * ms after the layout is set.
     */
    private void initView() {
        toolbarLeftImg.setOnClickListener(this);
        ruleTv.setOnClickListener(this);
        buttonTv.setOnClickListener(this);
        // 获取当前窗口宽度
        RelativeLayout.LayoutParams contentLayoutParam = (RelativeLayout.LayoutParams) mViewPager.getLayoutParams();
        // The pager keeps the full screen width, and its height follows a 600:804 ratio of that
        // width minus two 40dp margins (two 106dp margins on tablets). Example at 1080px and 3x
        // density: 1080 - 240 = 840, and 840 * 804 / 600 = 1125 after integer division.
        int width = StringUtils2.dp2px(AppContext.getInstance(), 40.0F) * 2;
        int winWidth = CommonBaseApplication.screenWidth;
        if (NetworkUtils.isTablet()) {
            width = StringUtils2.dp2px(AppContext.getInstance(), 106.0F) * 2;
            winWidth = CommonBaseApplication.screenWidth;
        }
        LogUtils.d("contentLayoutParam.width", " ========== " + winWidth);
        int newWidth = winWidth - width;
        int newHeight = newWidth * 804 / 600;
        LogUtils.d("newHeight", " ========== " + newHeight);
        contentLayoutParam.width = winWidth;
        contentLayoutParam.height = newHeight;
        // Tapping the error layout shows the loading state and retries the whole load.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                loadInviteData();
            }
        });
        loadInviteData();
    }

    /**
     * 调用系统相机或者相册
     */
    private void showPhotoPickerDialog() {
        // Shows the bottom choice dialog in mode 1: choice 0 opens the camera and choice 1 the
        // album. Each choice checks its permissions first; when they are missing it requests them
        // and returns, so the user must choose again after granting. The camera path requests
        // directly, while the album path first shows an explanation dialog whose OK button makes
        // the request.
        BottomSelectDialog.setMode(1);
        BottomSelectDialog bottomAlbumDialog = new BottomSelectDialog(this);
        bottomAlbumDialog.show();
        bottomAlbumDialog.setOnOptionClickListener(new BottomSelectDialog.OnOptionClickListener() {
            @Override
            public void onClick(int mode) {
                //调用系统相机
                if (mode == 0) {
                    // The permission check is skipped while the activity is finishing, and in that
                    // case the camera opens without it.
                    if (InviteCourtesyActivity.this != null && !InviteCourtesyActivity.this.isFinishing()) {
                        if (!PermissionManager.getInstance(InviteCourtesyActivity.this).checkPermissions(PermissionManager.cameraStoragePermissions)) {
                            PermissionManager.getInstance(InviteCourtesyActivity.this).requestSpecific(PermissionManager.cameraStoragePermissions);

                            return;
                        }
                    }
                    InviteCourtesyActivity.this.openSysCamera();
                }
                //调用系统相册
                else if (mode == 1) {
                    if (InviteCourtesyActivity.this != null && !InviteCourtesyActivity.this.isFinishing()) {
                        if (!PermissionManager.getInstance(InviteCourtesyActivity.this).checkPermissions(PermissionManager.storagePermissions)) {
                            requestSettingPermissions("需要授权存储空间权限，以正常使用在拓展任务、班级动态、设置头像、邀请有礼等功能中的图片查看和选择能力。", R.string.ok_text, (dialog, which) -> {
                                PermissionManager.getInstance(InviteCourtesyActivity.this).requestSpecific(PermissionManager.storagePermissions);
                                dialog.dismiss();
                            }, null, null);
                            return;
                        }
                    }
                    InviteCourtesyActivity.this.openSysAlbum();
                }
            }
        });
    }

    /**
     * 打开系统相册
     * 通过Intent打开系统图库
     */
    private void openSysAlbum2() {
        Intent selectIntent = null;
        // KITKAT is Android 4.4 (API 19). Both branches use request code 2, which onActivityResult
        // reads as an album result.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            selectIntent = new Intent();
            selectIntent.setAction(Intent.ACTION_GET_CONTENT);
            selectIntent.setType("image/*");
            startActivityForResult(Intent.createChooser(selectIntent, "选择图片"), 2);
        } else {
            // ACTION_PICK on the external images collection returns a content URI, which case 2 of
            // onActivityResult turns into a file path.
            selectIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            selectIntent.setType("image/*");
            startActivityForResult(Intent.createChooser(selectIntent, "选择图片"), 2);
        }
    }

    /**
     * 调用系统相机拍照，照片存放到内存卡的临时图片目录
     */
    private void openSysCamera2() {
        //    设定拍照后的存放路径
        String tempPicFileDirPath = "";
        // Targets a timestamped .jpg under photoCropDir and passes its URI as EXTRA_OUTPUT under
        // request code 1; cameraUri keeps that URI. Case 1 of onActivityResult reads the path from
        // the result's takePicPath extra rather than from cameraUri. When storage is not mounted
        // the directory path stays empty and the method only shows a long toast.
        String storageState = Environment.getExternalStorageState();
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            tempPicFileDirPath = AppContext.getInstance().photoCropDir;
            File savedir = new File(tempPicFileDirPath);
            if (!savedir.exists()) {
                savedir.mkdirs();
            }
        }
        if (!StringUtils2.isEmpty(tempPicFileDirPath)) {
            String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            String cropImageFileName = timeStamp + ".jpg";
            File out = new File(tempPicFileDirPath, cropImageFileName);
            LogUtils.d("拍照路径 out.toString()", " ========================= " + out.toString());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cameraUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileProvider", out);
            } else {
                cameraUri = Uri.fromFile(out);
            }
            LogUtils.d("拍照路径 origUri.toString()", " ========================= " + cameraUri.toString());
            //我们声明一个Intent,用于调用系统相机
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            //拍照结果输出到该Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            startActivityForResult(intent, 1);
        } else {
            CommonBaseApplication.showToastLong("无法保存照片，请检查SD卡是否挂载");
        }
    }

    /**
     * 处理挑选的图片
     */
    private void processChosenPicture() {
        // Turns picturePath into a one-page pager. It needs a non-empty picturePath whose tempFile
        // exists; otherwise it toasts and closes the wait dialog. Files of 1024 KB or more are
        // compressed into cacheDir under a new timestamp name ending in 11, and picturePath moves
        // to that copy. For example, 1,572,864 bytes is 1536 KB and gets compressed, while a 900
        // KB file does not.
        if (!StringUtils2.isEmpty(picturePath) && tempFile != null && tempFile.exists()) {
            BitmapFactory.Options op = new BitmapFactory.Options();
            // On API 19 and below the picture is decoded at half size in RGB_565, two bytes per
            // pixel. Newer versions pass null options and decode at full size.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                op.inSampleSize = 2;
                op.inPreferredConfig = Bitmap.Config.RGB_565;// 表示16位位图连接存储,一个像素占2byte.
                op.inPurgeable = true;//当存储Pixel的内存空间在系统内存不足时可以被回收
                op.inInputShareable = true; //设置这个选项可以使系统能够共享一个指向数据源的引用，或是拷贝它的一份deep copy
            } else {
                op = null;
            }
            Bitmap bitmap = ImageUtils.decodeFile(picturePath, op);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            LogUtils.d("width", " ========================= " + width);
            try {
                long bmSize = FileUtils2.getFileSize(picturePath);
                LogUtils.d("bmSize", " ========================= " + bmSize / 1024);
                if (bmSize / 1024 >= 1024) {
                    // 大于1M时压缩后另存
                    Bitmap bitmap1 = ImageUtils.compressFile(picturePath);
                    String filePath = AppContext.getInstance().cacheDir;
                    String fileExt = FileUtils2.getFileExtension(picturePath);
                    if (StringUtils2.isEmpty(fileExt)) {
                        fileExt = "jpg";
                    }
                    String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "11";
                    picturePath = filePath + timeStamp + "." + fileExt;
                    ImageUtils.saveBitmap(bitmap1, picturePath);
                    LogUtils.d("protraitPath22222", " ========================= " + picturePath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The new single page reuses displayList's slot-0 object, now typed 1 and holding the
            // local path, and the main button stays hidden while that page is shown.
            List<InviteCourtesyBean> newDisplayList = new ArrayList<>();
            InviteCourtesyBean localBean = displayList.get(0);
            localBean.setType(1);
            localBean.setPath(picturePath);
            newDisplayList.add(localBean);
            setupViewPager(newDisplayList);
            buttonTv.setVisibility(View.GONE);
        } else {
            CommonBaseApplication.showToast("当前图片不存在，请重新选择！");
            hideWaitDialog();
        }
    }

    /**
     * Returns the toolbar title text, which onCreate sets to 邀请好友 before page tracking starts.
     */
    @Override
    @NotNull
    public String getTitleName() {
        return toolbarTitleTv.getText().toString();
    }

    /**
     * Request codes: 1001 editor, 2 album, 1 camera, 0 crop, 1020 multi-select picker. Every
     * picture path ends in processChosenPicture.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI first; the share library needs this to finish
        // its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // The editor reports completion with result code 1001, not RESULT_OK (-1), so this check
        // must come before the RESULT_OK filter below.
        if (resultCode == 1001 && requestCode == 1001) {
            reloadAfterEdit(null);
            return;
        }
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            //系统相册返回,通过getData()获取调用结果
            case 2:
                Uri pickPhotoUri = data.getData();
                // The MediaStore DATA path of the picked picture, or "" where the provider has none.
                String imagePath = ImageUtils.getAbsoluteImagePath(this, pickPhotoUri);
                // A null path becomes empty, which leaves tempFile as it was and makes
                // processChosenPicture show its not-found toast.
                picturePath = imagePath == null ? "" : imagePath;
                LogUtils.d("相册路径 protraitPath", " ========================= " + picturePath);
                if (!StringUtils2.isEmpty(picturePath)) {
                    tempFile = new File(picturePath);
                }
                processChosenPicture();
                break;
            //拍照返回
            case 1:
                picturePath = data.getStringExtra("takePicPath");
                LogUtils.d("拍照路径 protraitPath", " ========================= " + picturePath);
                if (!StringUtils2.isEmpty(picturePath)) {
                    tempFile = new File(picturePath);
                }
                processChosenPicture();
                break;
            //裁剪返回
            case 0:
                // The crop result carries no path; processChosenPicture uses the picturePath and
                // tempFile that getUploadTempFile set when cropImage started.
                processChosenPicture();
                break;
            case 1020:
                // Each selected item is resolved to a file path and processed in turn. Since every
                // call rebuilds the pager, the last item is the one left on screen.
                List<Item> selectedItems = data.getParcelableArrayListExtra("extra_result_selection_item");
                if (selectedItems != null) {
                    for (int i = 0; i < selectedItems.size(); i++) {
                        Item item = selectedItems.get(i);
                        picturePath = com.zhihu.matisse.internal.utils.PathUtils.getPath(BaseApplication.getInstance2(), item.getContentUri());
                        if (!StringUtils2.isEmpty(picturePath)) {
                            tempFile = new File(picturePath);
                        }
                        processChosenPicture();
                    }
                } else {
                    LogUtils.e("selectedItems ======= " + selectedItems);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Repeated taps on the same view within ClickUtils' interval are dropped.
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbar_left_img:
                // Modes 1 and 2 step back to the poster list; mode 0 closes the screen.
                if (pageMode == 1 || pageMode == 2) {
                    pageMode = 0;
                    this.switchMode(pageMode);
                } else {
                    finish();
                }
                break;
            case R.id.rule_tv:
                // Without a rule URL the tap does nothing. Otherwise it opens the rules page with
                // a fixed title and automatic titling off, then reports the tap through
                // saveUploadTokens with the label 邀请规则.
                if (StringUtils2.isEmpty(ruleUrl)) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(this, WebViewActivity.class);
                intent.putExtra("title", "邀请规则");
                intent.putExtra("isAutoTitle", false);
                intent.putExtra("url", ruleUrl);
                startActivity(intent);
                ServerApi.saveUploadTokens("0", "0", "邀请规则");
                break;
            case R.id.button_tv:
                LogUtils.d("onClick currentIndex", " ========== " + currentIndex);
                // On the cover page (index 0) the button opens the template editor. On any other
                // page it checks network, login and storage permission, in that order, before
                // calling generatePoster.
                if (pageMode == 0) {
                    if (currentIndex == 0) {
                        switchMode(1);
                        ServerApi.saveUploadTokens("0", "0", "制作封面");
                    } else {
                        if (bannerList != null && currentIndex < bannerList.size()) {
                            try {
                                if (!NetworkUtils.isNetworkAvailable()) {
                                    CommonBaseApplication.showToast("网络异常，请检查网络后重试！");
                                    return;
                                }
                                if (!AppContext.getInstance().isLoggedIn()) {
                                    Intent loginIntent = new Intent();
                                    loginIntent.setClass(this, LoginActivity.class);
                                    startActivity(loginIntent);
                                    return;
                                }
                                if (!isFinishing()) {
                                    if (!PermissionManager.getInstance(this).checkPermissions(PermissionManager.storagePermissions)) {
                                        // Request code 5 ties this request to
                                        // onRequestPermissionsResult, which calls generatePoster
                                        // once the permission is granted.
                                        requestSettingPermissions("需要授权存储空间权限，以正常使用在拓展任务、班级动态、设置头像、邀请有礼等功能中的图片查看、生成和选择能力。", R.string.ok_text, (dialog, which) -> {
                                            PermissionManager.getInstance(this).requestWithCode(PermissionManager.storagePermissions, 5);
                                            dialog.dismiss();
                                        }, null, null);
                                        return;
                                    }
                                }
                                generatePoster();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else if (pageMode == 1) {
                    // In mode 1 the same button opens the photo picker instead.
                    showPhotoPickerDialog();
                }
                break;
            case R.id.again_btn_tv:
                showPhotoPickerDialog();
                break;
            case R.id.creat_btn_tv:
                // Renders the adapter's card layout to a file first; only a non-empty path starts
                // the token, upload and submit chain.
                if (pagerAdapter != null) {
                    //将布局转换为bitmap，保存到编辑文件夹中
                    posterPath = pagerAdapter.saveViewAsImage(pagerAdapter.cardLayout);
                    if (!StringUtils2.isEmpty(posterPath)) {
                        fetchUploadToken();
                    } else {
                        CommonBaseApplication.showToast("抱歉，海报设置失败！");
                    }
                } else {
                    CommonBaseApplication.showToast("抱歉，海报设置失败！");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_courtesy);
        StatusBarUtils.with(this)
                .statusBarColor(getResources().getColor(R.color.white))
                .init();
        ButterKnife.bind(this);
        activeInstance = this;
        mMaxPicNum20 = 1;
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        toolbarTitleTv.setText("邀请好友");
        //延迟处理
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        }, 300);
        setCustomFonts();
        getLifecycle().addObserver(mErrorLayout);
        StatusBarUtils.setStatusBar(this, true, 0xFFCCCCCC, true);
        // 上报消息
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());
    }

    @Override
    protected void onDestroy() {
        // Ends the page tracking that onCreate started with the same title, then cancels the HTTP
        // calls tagged with activeInstance.
        super.onDestroy();
        // 上报消息
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
        OkHttpManager.getInstance().cancelByTag(activeInstance);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {// 返回键：非海报页时先回到海报页
        // Returns true for the back key in every mode, so the default back handling never runs for
        // it; all other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (pageMode == 1 || pageMode == 2) {
                pageMode = 0;
                this.switchMode(pageMode);
                return true;
            } else {
                finish();
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the pause so that the next onResume regenerates the QR code.
        isPaused = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        LogUtils.d("requestCode", " ================ " + requestCode);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled permission request can deliver empty arrays, so those results are ignored.
        if (permissions != null && permissions.length > 0 && grantResults != null && grantResults.length > 0 && !StringUtils2.isEmpty(permissions[0])) {
            switch (requestCode) {
                // Only request code 5, from the poster button, is handled. A denial offers to open
                // the app settings, and a grant resumes generatePoster.
                case 5:
                    boolean denied2 = isDenied(grantResults);
                    LogUtils.d("isDenied", " ================ " + denied2);
                    if (denied2) {
                        String tip = "在设置-应用-示例学堂-权限中开启存储空间权限，以正常使用在拓展任务、班级动态、设置头像等功能中的图片查看、生成和选择能力。";
                        requestSettingPermissions(tip, R.string.setting_text, (dialog, which) -> {
                            openSetting();
                            dialog.dismiss();
                        }, getResources().getString(R.string.cancel_text), (dialog, which) -> {
                            dialog.dismiss();
                        });
                    } else {
                        generatePoster();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a pause the QR code gets a new random_str and the adapter is told to redraw.
        // Before any pager exists there is nothing to refresh.
        if (isPaused) {
            if (pagerAdapter != null) {
                String qrcodeUrl = buildQrCodeUrl();
                int fengm_width = StringUtils2.dp2px(AppContext.getInstance(), 160.0F);
                qrCodeBitmap = QrCodeUtils.createQrCode(qrcodeUrl, fengm_width, fengm_width, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
                pagerAdapter.notifyDataSetChanged();
            }
        }
        isPaused = false;
    }

    /**
     * First step of the upload chain. It fetches an upload token and, on code 0 with a non-empty
     * data object, passes its upToken to uploadPoster. The wait dialog opened here stays up
     * through uploadPoster and is closed by submitPoster or by a failure branch.
     */
    public void fetchUploadToken() {
        if (!NetworkUtils.isNetworkAvailable()) {
            CommonBaseApplication.showToast("网络异常，请检查网络后重试！");
            return;
        }
        _isVisible = true;
        showWaitDialog("正在上传海报...");
        ServerApi.prefetchUserUptoken(this, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception error) {
                LogUtils.d("7牛token获取失败onError=========", error.getMessage());
                CommonBaseApplication.showToast("抱歉，海报设置失败，请检查网络后重新设置！");
                hideWaitDialog();
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("7牛token response====", "received");
                JSONObject data = null;
                Gson gson = new Gson();
                try {
                    Result result = gson.fromJson(response, Result.class);
                    //若请求返回0，则访问成功，否则失败
                    if (result != null && result.getCode() == 0) {
                        LogUtils.d("7牛token获取成功 -- ", "7牛token获取成功");
                        JSONObject jsonObject = new JSONObject(response);
                        // getJSONObject throws when data is missing, which leads to the catch
                        // below and its failure toast.
                        data = jsonObject.getJSONObject("data");
                        if (data != null && !data.toString().equals("{}")) {
                            String upToken = data.optString("upToken");
                            // Only a masked *** is logged, never the token itself.
                            LogUtils.d("upQiNiuToken", " ==== " + (StringUtils2.isEmpty(upToken) ? "" : "***"));
                            uploadPoster(upToken);
                        } else {
                            hideWaitDialog();
                            CommonBaseApplication.showToast("抱歉，海报设置失败，请检查网络后重新设置！");
                        }
                    } else {
                        // When handleErrorCode reports the code as handled, this callback shows
                        // nothing further itself.
                        if (result == null || !ServerApi.handleErrorCode(activeInstance, result.getCode(), result.getMessage(), response)) {
                            LogUtils.d("7牛token获取失败 -- ", result.getMessage());
                            hideWaitDialog();
                            CommonBaseApplication.showToast("抱歉，海报设置失败，请检查网络后重新设置！");
                        }
                    }
                } catch (Exception e) {
                    hideWaitDialog();
                    LogUtils.d("7牛token获取失败 -- ", "" + e.getMessage());
                    LogUtils.d("JsonSyntaxException====", e.getMessage());
                    CommonBaseApplication.showToast("抱歉，头海报设置失败，请检查网络后重新设置！");
                }
            }
        });
    }

    /**
     * Applies a page mode without storing it; callers set pageMode themselves. Case 0 needs
     * displayList to hold slot 0, which loadInviteData fills beforehand.
     */
    private void switchMode(int newPageMode) {
        switch (newPageMode) {
            case 0:
                buttonTv.setVisibility(View.VISIBLE);
                ruleTv.setVisibility(View.VISIBLE);
                explainDesTv.setVisibility(View.VISIBLE);
                buttonTv.setText("制作封面");
                picturePath = "";
                // When there are no templates, slot 0 is the same object as bannerList's first
                // entry, so resetting it here also resets that banner's type and path.
                InviteCourtesyBean localBean = displayList.get(0);
                localBean.setType(1);
                localBean.setPath(picturePath);
                setupViewPager(bannerList);
                break;
            case 1:
                // Opens the template editor with this activity's own extras plus the templates as
                // JSON and the raw qrCodeUrl, under request code 1001, which onActivityResult
                // turns into a reload.
                Intent pickIntent = new Intent(this, SettingNewInviteActivity.class);
                Bundle pickBundle = this.getIntent().getExtras();
                if (pickBundle == null) {
                    pickBundle = new Bundle();
                }
                try {
                    if (templetList != null && templetList.size() != 0) {
                        pickBundle.putString("listSTempletStr", StringUtils2.toJson(templetList));
                        pickBundle.putString("qrcodeUrl", qrCodeUrl);
                        pickIntent.putExtra("inviteBundle", pickBundle);
                        startActivityForResult(pickIntent, 1001);
                    } else {
                        CommonBaseApplication.showToast("抱歉，模板数据为空！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Shows the loading state and reloads with refreshType 1, so the rebuilt pager opens on page
     * 1.
     */
    private void reloadAfterEdit(String url) {
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        refreshType = 1;
        loadInviteData();
    }

    /**
     * Removes every banner whose URL equals url and rebuilds the pager with refreshType 2, which
     * keeps the current page when it still exists. Example: on index 3 of four pages, deleting
     * that page leaves three; 3 is not below 3, so currentIndex falls back to 0.
     */
    private void removeItemByUrl(String url) {
        Iterator<InviteCourtesyBean> iterator = bannerList.iterator();
        while (iterator.hasNext()) {
            InviteCourtesyBean temp = iterator.next();
            if (temp.getUrl().equals(url)) {
                iterator.remove();//安全地删除集合中的数据
                LogUtils.d("======", "已经移除");
            }
        }
        refreshType = 2;
        setupViewPager(bannerList);
    }

    /**
     * Handles adapter events, where params[0] is a position. Position 0 in mode 0 opens the
     * editor; position -1 with an InviteCourtesyBean in params[1] asks to delete that poster;
     * other values are ignored.
     */
    @Override
    public void onAction(Object... params) {
        if (params != null && params.length > 0) {
            if (params[0] instanceof Integer) {
                Integer positon = (Integer) params[0];
                LogUtils.d("onAdapterClick positon", " ========== " + positon);
                if (pageMode == 0 && positon == 0) {
                    this.switchMode(1);
                } else {
                    if (positon == -1 && params.length > 1) { //删除
                        final InviteCourtesyBean bean = (InviteCourtesyBean) params[1];
                        confirmDeletePoster(bean);
                    }
                }
            }
        }
    }

    /**
     * Last step of the upload chain: registers the uploaded key with the server. On code 0 it
     * toasts, reloads onto page 1 when the response text mentions data, and deletes photoCropDir
     * along with the camera and crop files stored there.
     */
    private void submitPoster(String posterUrl) {
        ServerApi.plusPicture(this, "1", posterUrl, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception error) {
                LogUtils.d("海报设置失败onError=========", error.getMessage());
                CommonBaseApplication.showToast("抱歉，海报设置失败，请检查网络后重新设置！");
                hideWaitDialog();
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("海报设置response====", response);
                // The wait dialog from fetchUploadToken is closed here whatever the outcome.
                hideWaitDialog();
                try {
                    CodeMessageBean codeMessageBean = JsonParser.parseResultCode(response);
                    //若请求返回0，则访问成功，否则失败
                    if (codeMessageBean != null && codeMessageBean.getCode() == 0) {
                        LogUtils.d("海报设置成功 -- ", "海报设置成功");
                        CommonBaseApplication.showToast("海报设置成功");
                        //解析json
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.toString().contains("data")) {
                            String data = jsonObject.optString("data");
                            reloadAfterEdit(data);
                        }
                        FileUtils2.deleteDirectoryRecursive(AppContext.getInstance().photoCropDir);
                    } else {
                        if (codeMessageBean == null || !ServerApi.handleErrorCode(activeInstance, codeMessageBean.getCode(), codeMessageBean.getMessage(), response)) {
                            LogUtils.d("海报设置失败 -- ", codeMessageBean.getMessage());
                            CommonBaseApplication.showToast("抱歉，海报设置失败，请检查网络后重新设置！");
                        }
                    }
                } catch (Exception e) {
                    LogUtils.d("海报设置失败 -- ", "" + e.getMessage());
                    CommonBaseApplication.showToast("抱歉，海报设置失败，请检查网络后重新设置！");
                }
            }
        });
    }

    /**
     * Rebuilds the pager for list: one inflated item view per entry, a new InviteCardPagerAdapter
     * in the current pageMode with this activity as its action listener, and the card transformer.
     * After setAdapter it applies refreshType once, resets it to 0, and sets the button text from
     * currentIndex.
     */
    private void setupViewPager(List<InviteCourtesyBean> list) {
        //获取布局转换器，用于把XML布局转换成View对象
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        pageViews = new ArrayList<>();
        // An empty list inflates one view without keeping it, so pageViews stays empty and the
        // handler's animation guard skips it.
        if (list.size() == 0) {
            layoutInflater.inflate(R.layout.invite_courtesy_item, null);
        } else {
            for (int i = 0; i < list.size(); i++) {
                //遍历所有界面，创建View对象，同时加入到保存所有View的数组中
                pageViews.add(layoutInflater.inflate(R.layout.invite_courtesy_item, null));
            }
        }
        //实例化适配器对象，并把保存所有View的pageViews传递进去
        pagerAdapter = new InviteCardPagerAdapter(activeInstance, pageViews, list, pageMode);
        pagerAdapter.setListener(this);
        CardPageChangeListener transformer = new CardPageChangeListener(mViewPager, pagerAdapter);
        transformer.setExpanded(false);
        mViewPager.setPageTransformer(false, transformer);
        // Keeps up to three pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(3);
        //监听容器
        if (pageMode == 0) {
            mViewPager.setOnPageChangeListener(new PageChangeListener());
        } else {
            mViewPager.setOnPageChangeListener(null);
        }
        mViewPager.setAdapter(pagerAdapter);
        // refreshType 1 always jumps to page 1; refreshType 2 keeps the old index only while it
        // fits the new list.
        if (refreshType == 1) {
            mViewPager.setCurrentItem(1);
            currentIndex = 1;
        } else if (refreshType == 2 && currentIndex < list.size()) {
            mViewPager.setCurrentItem(currentIndex);
        } else if (refreshType == 2) {
            currentIndex = 0;
        }
        refreshType = 0;
        if (currentIndex == 0) {
            buttonTv.setText("制作封面");
        } else {
            buttonTv.setText("立即邀请");
        }
    }

    /**
     * Asks the server to remove the poster at fileUrl. On code 0 it removes the poster from
     * bannerList locally instead of reloading; other codes go to handleErrorCode, and the server's
     * message is toasted when that does not handle them.
     */
    private void deletePoster(final String fileUrl) {
        if (!NetworkUtils.isNetworkAvailable()) {
            CommonBaseApplication.showToast("网络异常，请检查网络后重试！");
            return;
        }
        _isVisible = true;
        showWaitDialog("删除中，请稍后...");
        ServerApi.reducePicture(this, "1", fileUrl, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception error) {
                LogUtils.d("海报设置失败onError=========", error.getMessage());
                CommonBaseApplication.showToast("抱歉，海报删除失败，请检查网络后重新设置！");
                hideWaitDialog();
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("海报删除response====", response);
                hideWaitDialog();
                try {
                    CodeMessageBean codeMessageBean = JsonParser.parseResultCode(response);
                    if (codeMessageBean != null) {
                        LogUtils.d("海报删除成功 -- ", "海报删除成功");
                        if (codeMessageBean.getCode() == 0) {
                            CommonBaseApplication.showToast("海报删除成功");
                            removeItemByUrl(fileUrl);
                        } else {
                            if (!ServerApi.handleErrorCode(activeInstance, codeMessageBean.getCode(), codeMessageBean.getMessage(), response)) {
                                CommonBaseApplication.showToast(codeMessageBean.getMessage());
                            }
                        }
                    } else {
                        CommonBaseApplication.showToast("抱歉，海报删除失败，请检查网络后重新删除！");
                    }
                } catch (Exception e) {
                    LogUtils.d("海报删除失败 -- ", "" + e.getMessage());
                    CommonBaseApplication.showToast("抱歉，海报删除失败，请检查网络后重新设置！");
                }
            }
        });
    }

    /**
     * Sets the static CommonDialog.widthMode before creating the dialog. Cancel just closes it;
     * confirm closes it and deletes by the bean's URL.
     */
    private void confirmDeletePoster(InviteCourtesyBean bean) {
        CommonDialog.widthMode = 0;
        CommonDialog commonDialog = DialogUtils.createCommonDialog(this);
        commonDialog.setMessagePadding(StringUtils2.dp2px(this, 5.0F), StringUtils2.dp2px(this, 5.0F));
        commonDialog.setHtmlMessage("您确定要删除此海报？");
        commonDialog.setCanceledOnTouchOutside(true);
        commonDialog.setNegativeButton("取消", null);
        commonDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deletePoster(bean.getUrl());
            }
        });
        commonDialog.show();
    }

    /**
     * Downloads startUrl as image bytes through Glide with the application context, saves them
     * under imageCacheDir and shares the saved path. An empty name becomes <current millis>.png.
     * Load or save failures close the wait dialog and show a toast.
     */
    private void downloadPoster(String startUrl, String localFileName, int type) {
        if (StringUtils2.isEmpty(localFileName)) {
            localFileName = System.currentTimeMillis() + ".png";
        }
        final String fileName = localFileName;
        LogUtils.d("邀请有礼图片下载地址", " ===================== " + startUrl);
        Glide.with(BaseApplication.getInstance2())
                .load(startUrl)
                .asBitmap()
                .toBytes()
                .into(new SimpleTarget<byte[]>() {
                    @Override
                    public void onResourceReady(byte[] resource, GlideAnimation<? super byte[]> glideAnimation) {
                        try {
                            savePicture(fileName, resource);
                            hideWaitDialog();
                            sharePoster(imageCacheDir + fileName, type);
                        } catch (Exception e) {
                            e.printStackTrace();
                            hideWaitDialog();
                            CommonBaseApplication.showToast("海报生成失败，请稍后再试！");
                            LogUtils.d("邀请有礼海报下载地址", " ===================== " + "下载失败");
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        hideWaitDialog();
                        CommonBaseApplication.showToast("海报生成失败，请稍后再试！");
                        LogUtils.d("邀请有礼海报下载地址1111111", " ===================== " + "下载失败");
                    }
                });
    }

    /**
     * Opens the share dialog for the local image at fileName through activeInstance.runOnUiThread.
     * The image path serves as both content URL and icon, with an empty title and text.
     */
    private void sharePoster(String fileName, int type) {
        activeInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String shareContent = "";
                StringUtils2.isEmpty(shareContent);
                BLShareContentBean shareBean = new BLShareContentBean();
                shareBean.setShareTargetType(102);
                shareBean.setAddGold(true);
                shareBean.setShareTitle(shareContent);
                shareBean.setShareContent(shareContent);
                shareBean.setShareContentUrl(fileName);
                shareBean.setShareIconUrl(fileName);
                shareBean.setShareType(2);
                ShareDialogManager.getInstance().showShareDialog(InviteCourtesyActivity.this, shareBean, new ResultCallback() {
                    @Override
                    public void OnBackResult(Object data1, Object data2) {
                        // A share result of 0 with a media value triggers the share report.
                        // WEIXIN_CIRCLE is sent as 2 and any other media as 1, together with
                        // randomStr from the current QR code; the report's response is only
                        // logged.
                        if (data1 != null) {
                            if (!StringUtils2.isEmpty(String.valueOf(data1)) || !StringUtils2.isEmpty(String.valueOf(data2))) {
                                if ((int) data1 == 0) {
                                    LogUtils.d("邀请有礼分享成功", " ======== ");
                                    if (activeInstance != null && data2 != null) {
                                        SHARE_MEDIA share_media = (SHARE_MEDIA) data2;
                                        if (share_media == null) {
                                            return;
                                        }
                                        String shareType = "1";
                                        if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                            shareType = "2";
                                        } else if (share_media == SHARE_MEDIA.WEIXIN) {
                                            shareType = "1";
                                        }
                                        ServerApi.shareActivity("1", randomStr, shareType, activeInstance, new ResponseCallback2() {
                                            @Override
                                            public void onError(Call call, Exception error) {
                                            }

                                            @Override
                                            public void onResponse(String response) {
                                                LogUtils.d("邀请有礼分享统计成功", " ======== " + response);
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void OnBackResult(boolean isSuccess, String title, String picPath) {

                    }
                });
                // Reported right after showShareDialog returns, whatever the share result: type 0
                // sends 2 and any other type sends 3.
                ServerApi.saveUploadTokens("27", type == 0 ? "2" : "3", "立即邀请");
                hideWaitDialog();
            }
        });
    }

    /**
     * store pic to disk
     */
    public void savePicture(String fileName, byte[] b) {
        // Writes b to imageCacheDir/fileName, creating the directory if absent, but only while
        // external storage is mounted; otherwise it shows a short toast. IOExceptions are printed
        // and not rethrown, and the stream is closed in finally even when the write fails.
        FileOutputStream fos = null;
        //判断当前系统是否挂载了SD卡
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                File dir = new File(imageCacheDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(imageCacheDir + "/" + fileName);
                fos = new FileOutputStream(file);
                fos.write(b);
                LogUtils.d("图片已保存到", " ====== " + imageCacheDir);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        } else {
            Toast.makeText(BaseApplication.getInstance2(), "请检查SD卡是否可用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 上传头海报
     *
     * @param uploadTokens 七牛上传凭证
     */
    public void uploadPoster(String uploadTokens) {
        // Second step of the upload chain. It uploads posterPath through the shared Qiniu upload
        // manager with the given token, under the key upload/invite/<yyyy>/<MMdd>/<millis><random
        // long> followed by the file name's tail from just before its last dot. A successful
        // upload passes the key to submitPoster; a failed one closes the dialog and shows a toast.
        String filePath = posterPath;
        LogUtils.d("filePath", " ---- " + filePath);
        filePath = filePath.replace("file://", "");
        LogUtils.d("filePath00", " ---- " + filePath);
        String extName = filePath.substring(filePath.lastIndexOf(".") - 1);
        long timeStamp = System.currentTimeMillis();
        String yearStr = StringUtils2.formatTime(timeStamp, "yyyy");
        String monthStr = StringUtils2.formatTime(timeStamp, "MMdd");
        String qiniuFilePathKey = "upload/invite/" + yearStr + "/" + monthStr + "/" + timeStamp + new Random().nextLong() + extName;
        VideoUploadHelper.getInstance();
        VideoUploadHelper.getUploadManager().put(filePath, qiniuFilePathKey, uploadTokens, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                LogUtils.d("海报上传成功", key + ",\r\n " + info + ",\r\n " + response);
                if (info.isOK()) {
                    LogUtils.d("qiniuFilePathKey", " %%%%%%%%%% " + key);
                    submitPoster(key);
                } else {
                    CommonBaseApplication.showToast("抱歉，海报设置失败，请检查网络后重新设置！");
                    hideWaitDialog();
                }
            }
        }, new UploadOptions(VideoUploadHelper.buildUploadParams("", "", null), null, true, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                LogUtils.d("percent", "================" + percent);
            }
        }, new UpCancellationSignal() {
            // The cancellation signal always answers false, so the upload runs until it completes
            // or fails; progress is only logged.
            @Override
            public boolean isCancelled() {
                LogUtils.d("isCancelled", "================" + "isCancelled");
                return false;
            }
        }));
    }

    /**
     * 调用系统裁剪图片
     *
     * @param uri 待裁剪图片
     */
    private void cropImage(Uri uri) {
        //  裁剪开启系统裁剪
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Starts the system crop action at a 600:650 aspect ratio, writing a JPEG to the location
        // getUploadTempFile prepares instead of returning a bitmap. Request code 0 routes the
        // result to processChosenPicture with that location.
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("output", getUploadTempFile(uri));
        intent.putExtra("crop", "false");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 600);
        intent.putExtra("aspectY", 650);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        // 设置为false，不返回bitmap
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, 0);
    }

    /**
     * Pulses the view: X and Y scale together through 1.0, 1.1, 1.2, 1.1 and back to 1.0 over 1200
     * ms.
     */
    private void playScaleAnimation(ImageView view) {
        //创建两个缩放动画
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.1f, 1.2f, 1.1f, 1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.1f, 1.2f, 1.1f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1200);
        //同时播放2个动画
        animatorSet.playTogether(animatorX, animatorY);
        //播放动画
        animatorSet.start();
    }

    /**
     * 根据Uri获取Bitmap
     */
    private Bitmap decodeUri(Uri uri) {
        // Returns null when the content resolver cannot open the URI.
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Tracks the selected page. Once scrolling stops it waits 100 ms on threadPool, and if no new
     * scroll started meanwhile it sends message 0 to handler, which animates the current page and
     * updates the button text.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            LogUtils.d("isSlideing", " === " + isSliding + " arg0 = " + position);
            currentIndex = position;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            LogUtils.d("arg0", " === " + state);
            if (state != ViewPager.SCROLL_STATE_IDLE) {
                isSliding = true;
            } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                isSliding = false;
            }
            // The background thread only sleeps and sends a message; all view work happens in
            // handler on the main thread.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                threadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(100);
                            if (!isSliding) {
                                Message msg = handler.obtainMessage();
                                msg.what = 0;
                                handler.sendMessage(msg);
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /**
     * Binds template thumbnails. Each row loads the item URL through Glide with a placeholder, an
     * error image and full disk caching, and shows frame_view only on selectedIndex, which starts
     * at 0.
     */
    public class TempletAdapter extends BaseRecyclerAdapter<InviteCourtesyBean> {
        private Activity activity;
        private int selectedIndex;

        public TempletAdapter(Activity activity) {
            super(activity, R.layout.list_templet_item);
            this.activity = activity;
        }

        @Override
        protected void convert(BaseViewHolder helper, int position, InviteCourtesyBean item) {
            if (selectedIndex == position) {
                helper.setVisible(R.id.frame_view, true);
            } else {
                helper.setVisible(R.id.frame_view, false);
            }
            ImageView photoImg = (ImageView) helper.findView(R.id.item_imv);
            Glide.with(activity).load(item.getUrl()).asBitmap()
                    //加载错误图
                    .error(R.drawable.class_bg_icon)
                    //占位图
                    .placeholder(R.drawable.class_bg_icon)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(photoImg);
        }

        /**
         * Only stores the index; rows show the new frame the next time the adapter binds them.
         */
        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }
    }

    /**
     * Runs on the main looper, since the field is created along with the activity. For message 0
     * it animates photo_img on the current page view and sets the button text, after checking that
     * pageViews covers currentIndex and that bannerList is non-empty.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (pageViews != null && pageViews.size() > 0 && currentIndex < pageViews.size()) {
                    if (bannerList != null && bannerList.size() > 0) {
                        View view = pageViews.get(currentIndex);
                        ImageView photoImg = (ImageView) view.findViewById(R.id.photo_img);
                        playScaleAnimation(photoImg);
                        LogUtils.d("currentIndex", " ========== " + currentIndex);
                        if (currentIndex == 0) {
                            buttonTv.setText("制作封面");
                        } else {
                            buttonTv.setText("立即邀请");
                        }
                    }
                }
            }
            super.handleMessage(msg);
        }
    };
}
