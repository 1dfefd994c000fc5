/*
 * Lets the user build an invitation poster: pick a template, add a photo from the camera or album,
 * place it, then render, upload and register the result. The intent supplies a QR code URL and a
 * serialized template list. initData draws the QR code and the first template, and tapping a
 * template redraws the card through showTemplet. Photos come back through onActivityResult, which
 * records picturePath and tempFile and runs processPicture on a LoadPictureTask before the UI
 * thread shows the image. The create button runs captureView, requestQiniuToken, uploadToQiniu and
 * postInvite in that order, each step starting the next from its callback, and success ends the
 * activity with result 1001.
 */
package com.garvafen.app.view.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.bean.InviteCourtesyBean;
import com.garvafen.app.bean.Result;
import com.garvafen.app.dialog.PublishSelectDialog;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.ImageCompressUtil;
import com.garvafen.app.util.ImageUtils;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.util.QrCodeUtils;
import com.garvafen.app.util.VideoUploadHelper;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.adapter.BaseRecyclerAdapter;
import com.garvafen.app.adapter.BaseViewHolder;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.ImageTouchListener;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.basemoudle.widget.TipTextView;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.umeng.socialize.UMShareAPI;
import com.zhihu.matisse.internal.entity.Item;

import app.permission.PermissionManager;
import app.ui.decor.SpaceItemDecoration;
import app.tracking.FileUtils2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * 邀请有礼海报制作页面
 */
public class SettingNewInviteActivity extends BaseAppCompatActivity implements View.OnClickListener {


    /**
     * Holds this activity for callbacks and serves as the Glide and error-handling context. It is
     * set in onCreate, so it is null before that.
     */
    public SettingNewInviteActivity selfActivity;
    /**
     * Output URI handed to the camera by openCamera.
     */
    private Uri origUri;
    /**
     * Output URI built by getUploadTempFile for the crop step.
     */
    private Uri uploadUri;
    /**
     * Path of the photo in use. The camera, album, picker and crop paths set it, and
     * processPicture may replace it with a rotated or re-saved copy. An empty value blocks poster
     * creation in onClick.
     */
    private String picturePath;
    /**
     * Templates shown in the strip, in adapter order. The list stays empty if the bundle list
     * cannot be deserialized.
     */
    private List<InviteCourtesyBean> templets = new ArrayList<>();
    /**
     * Local file of the rendered poster from captureView, read by uploadToQiniu.
     */
    private String posterPath;//海报图片地址
    /**
     * Drawn once in initData and set on qrcodeImg every time a template is shown.
     */
    public Bitmap qrcodeBitmap;
    private String qrcodeUrl = "";
    private TempletAdapter templetAdapter;
    /**
     * File for picturePath. processPicture refuses to run unless this file exists.
     */
    private  File tempFile;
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
    @Bind(R.id.select_create_layout)
    RelativeLayout selectCreateLayout;
    @Bind(R.id.templet_recyclerview)
    RecyclerView templetRecyclerview;
    @Bind(R.id.again_btn_tv)
    TextView againBtnTv;
    @Bind(R.id.creat_btn_tv)
    TextView creatBtnTv;
    @Bind(R.id.tv_tips)
    TipTextView tvTips;
    @Bind(R.id.invite_show_img)
    ImageView inviteShowImg;
    @Bind(R.id.qrcode_img)
    ImageView qrcodeImg;
    @Bind(R.id.invite_layout)
    FrameLayout inviteLayout;
    @Bind(R.id.cardview_layout)
    RelativeLayout cardviewLayout;
    @Bind(R.id.message_content_layout)
    RelativeLayout messageContentLayout;
    @Bind(R.id.des_one_tv)
    TextView desOneTv;
    @Bind(R.id.des_two_tv)
    TextView desTwoTv;
    @Bind(R.id.des_three_tv)
    TextView desThreeTv;
    @Bind(R.id.des_four_tv)
    TextView desFourTv;
    @Bind(R.id.custom_img)
    ImageView customImg;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;


    /**
     * 显示模板
     */
    private void showTemplet(int clickPostion){
        // An out-of-range index leaves the card unchanged; with an empty list, that means every
        // index.
        if(templets!=null&&clickPostion<templets.size()){

            InviteCourtesyBean templet = templets.get(clickPostion);
            // The template's path decides whether the user's photo layer is shown. It is filled
            // from picturePath when a template is tapped.
            String type = templet.getPath();//本地用户自定义图片路径
            String wordDes1 = templet.getWordDes1();
            String wordDes2 = templet.getWordDes2();
            String wordDes3 = templet.getWordDes3();
            String wordDes4 = templet.getWordDes4();
            String showPath = templet.getUrl();
            if(StringUtils2.isEmpty(type)){
                customImg.setVisibility(View.GONE);
            }else{
                //本地用户自定义图片
                customImg.setVisibility(View.VISIBLE);

                // The photo is decoded on the calling thread. A new ImageTouchListener on a
                // MATRIX-scaled view lets the user drag and zoom it inside the card.
                final  Bitmap cusBitmapTemp= ImageUtils.loadBitmap(type);
                customImg.setImageBitmap(cusBitmapTemp);
                customImg.setScaleType(ImageView.ScaleType.MATRIX);
                customImg.setOnTouchListener(new ImageTouchListener(customImg));
            }
            // Each description is parsed as HTML, so templates can carry markup in their text.
            desOneTv.setText(Html.fromHtml(wordDes1));
            desTwoTv.setText(Html.fromHtml(wordDes2));
            desThreeTv.setText(Html.fromHtml(wordDes3));
            desFourTv.setText(Html.fromHtml(wordDes4));
            if(StringUtils2.isEmpty(showPath)){
                inviteShowImg.setVisibility(View.GONE);
            }else{
                inviteShowImg.setVisibility(View.VISIBLE);
                // Remote artwork loads through Glide at original size into a SimpleTarget; the
                // seat icon shows until the bitmap arrives, and stays if loading fails. Any other
                // value is read as a local file path.
                if(showPath.startsWith("http")){
                    inviteShowImg.setImageResource(R.drawable.homework_seat_icon);
                    Glide.with(selfActivity).load(showPath).asBitmap()
                            .placeholder(
                                    R.drawable.homework_seat_icon)
                            .error(
                                    R.drawable.homework_seat_icon)
                            .into(
                                    new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                        @Override
                                        public void onResourceReady(Bitmap bitmap,
                                                                    GlideAnimation<? super Bitmap> glideAnimation) {
                                            inviteShowImg.setImageBitmap(bitmap);
                                        }
                                    });
                }else{
                    Bitmap bmpshow=ImageUtils.loadBitmap(showPath);
                    inviteShowImg.setImageBitmap(bmpshow);
                }

            }

            // Reuses the bitmap made in initData, so the code is not generated again for each
            // template.
            if(qrcodeBitmap!=null){
                qrcodeImg.setImageBitmap(qrcodeBitmap);
            }

            //平板边距更大
            int int_blank=StringUtils2.dp2px(AppContext.getInstance(),NetworkUtils.isTablet() ? 81f : 48f);
            // The card spans the screen width less the margin on both sides. Example: a 1080 px
            // screen at density 3 gives a phone margin of 48 dp = 144 px, so width = 1080 − 288 =
            // 792 px. cHeight is then 792 × 804 / 600 = 1061 px after integer division.
            int width=CommonBaseApplication.realScreenWidth-int_blank*2;
            LogUtils.log("width1"," ========== "+width);
            //海报宽高比 600:804
            int cHeight=width*804/600;
            // The params are changed in place. The casts rely on inviteLayout sitting inside a
            // RelativeLayout and on the other two views sitting inside FrameLayouts.
            RelativeLayout.LayoutParams paramsLine = (RelativeLayout.LayoutParams) inviteLayout.getLayoutParams();
            paramsLine.width=width;
            paramsLine.height=cHeight;

            // The card and its text layer get the same height, so the overlaid text lines up with
            // the artwork that captureView later renders.
            FrameLayout.LayoutParams params4 = (FrameLayout.LayoutParams) cardviewLayout.getLayoutParams();
            params4.height=cHeight;
            LogUtils.log("cheight"," ========== "+cHeight);
            FrameLayout.LayoutParams params3 = (FrameLayout.LayoutParams) messageContentLayout.getLayoutParams();
            params3.height=cHeight;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * 设置海报的接口
     */
    private void postInvite(final String qiniuPoste) {
        // Registers the uploaded key with the server, passing "1" as the first argument. On error
        // it shows the failure toast and closes the wait dialog that requestQiniuToken opened.
        ServerApi.plusPicture(this, "1",qiniuPoste, new ResponseCallback2() {
            @Override
            public void onError(Call request, final Exception exception) {
                LogUtils.log("海报设置失败onError=========",exception.getMessage());
                CommonBaseApplication.showToast("抱歉，海报设置失败，请检查网络后重新设置！");
                hideWaitDialog();
            }

            @Override
            public void onResponse(final String result) {
                LogUtils.log("海报设置response====",result);
                // The dialog is closed before parsing, so it goes away on every outcome.
                hideWaitDialog();
                try {
                    CodeMessageBean codeMessageBean = JsonParser.parseResultCode(result);
                    // Code 0 means success. Any other code is first offered to
                    // ServerApi.handleErrorCode, and a toast is shown only when that returns false
                    // or no code was parsed.
                    if (codeMessageBean != null && codeMessageBean.getCode() == 0) {//请求成功
                        CommonBaseApplication.showToast("海报设置成功");
                        JSONObject jobj = new JSONObject(result);
                        // This checks for the text "data" anywhere in the JSON, not only as a key.
                        if(jobj.toString().contains("data")) {
                            String data = jobj.optString("data");
                            LogUtils.log("海报设置成功 -- ", "海报设置成功 = " + data);
                            Intent intent = new Intent();
                            // The server's data string goes back to the caller under an empty
                            // extra key, with result code 1001.
                            intent.putExtra("", data);
                            setResult(1001, intent);

                            // After finishing, photoCropDir is cleared, which removes the camera
                            // and crop files written there.
                            finish();
                            FileUtils2.deleteFiles(AppContext.getInstance().photoCropDir);
                        }


                    } else if (codeMessageBean == null || !(ServerApi.handleErrorCode(selfActivity, codeMessageBean.getCode(), codeMessageBean.getMessage(), result))) {
                        LogUtils.log("海报设置失败 -- ", codeMessageBean.getMessage());
                        CommonBaseApplication.showToast("抱歉，海报设置失败，请检查网络后重新设置！");
                    }
                } catch (Exception e) {
                    LogUtils.log("海报设置失败 -- ", "" + e.getMessage());
                    CommonBaseApplication.showToast("抱歉，海报设置失败，请检查网络后重新设置！");
                }
            }
        });
    }


    /**
     * 生成上传的路径
     */
    private Uri getUploadTempFile(Uri uri) {
        // Builds the crop output file. Returns null with a toast when external storage is not
        // mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File tempDir = new File(AppContext.getInstance().photoCropDir);//可以写入图片的地方
            //判断这个文件夹路径是否存在
            if (!tempDir.exists()) {
                //不存在的话创建一个
                tempDir.mkdirs();
            }
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
            String timeS = df.format(new Date());

            //支持的格式
            String imagePath=ImageUtils.getPathFromUri(uri);
            // Falls back to the context-aware path lookup when the plain one returns nothing, and
            // uses "jpg" when no extension is found. Example: a source named a.png gives a file
            // named by the yyyyMMddHHmmss timestamp plus ".png" in photoCropDir.
            if(StringUtils2.isEmpty(imagePath)){
                imagePath=ImageUtils.getPathFromUri(this, uri);
            }
            String extension = FileUtils2.getFileExtension(imagePath);
            if(StringUtils2.isEmpty(extension)){
                extension="jpg";
            }
            String nextFile=timeS+"."+extension;
            // Also points picturePath and tempFile at the new file, so the crop result handled in
            // onActivityResult case 0 is the one processed.
            picturePath= AppContext.getInstance().photoCropDir + nextFile;//输出+原文件名称
            tempFile = new File(picturePath);
            // From Android 7.0 a file URI cannot be handed to another app, so a FileProvider
            // content URI under the package name plus ".fileProvider" is used instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //7.0 以上
                uploadUri = FileProvider.getUriForFile(this,
                        this.getApplicationContext().getPackageName() +
                                ".fileProvider", tempFile);
            } else {
                uploadUri = Uri.fromFile(tempFile);
            }
            return uploadUri;
        } else {
            CommonBaseApplication.showToast("无法保存上传的海报，请检查SD卡是否挂载");
            return null;
        }
    }

    private  void setCustomFonts(){

        // Applies the shared typeface to the toolbar, both buttons, the tips bar and the four
        // description texts. It runs in onCreate, before the delayed initView.
        TextView[] arrayView = { toolbarTitleTv,toolbarRightTv, againBtnTv,creatBtnTv,tvTips,desOneTv,desTwoTv,desThreeTv,desFourTv };
        for (int i = 0; i < arrayView.length; ++i){
            TypefaceManager.getInstance(this).applyTypeface(arrayView[i]);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {

        // The caller must pass a bundle under "inviteBundle" holding "qrcodeUrl" and the
        // serialized template list "listSTempletStr".
        Bundle inviteBundle = getIntent().getBundleExtra("inviteBundle");
        qrcodeUrl =   inviteBundle.getString("qrcodeUrl");
        String listSTempletStr = inviteBundle.getString("listSTempletStr");
        // If deserialization throws, templets keeps its previous value, so on first load the strip
        // and card stay empty.
        try {
            templets = StringUtils2.deserializeList(listSTempletStr);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // The QR code is a 160 dp square, encoded as UTF-8 with error-correction level "H", black
        // on white.
        int aimWidth=StringUtils2.dp2px(AppContext.getInstance(),160f);
        qrcodeBitmap=QrCodeUtils.createQrCode(qrcodeUrl, aimWidth,  aimWidth, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);


        // The strip must exist before showTemplet(0), so that the first template is both
        // highlighted and drawn.
        initTempletList();

        showTemplet(0);
    }

    private void initView() {
        // Called from onCreate after a 300 ms delay.
        toolbarLeftImg.setOnClickListener(this);
        againBtnTv.setOnClickListener(this);
        creatBtnTv.setOnClickListener(this);
        tvTips.setTitleHeight(StringUtils2.dp2px(AppContext.getInstance(),50f));
        // A loading layer covers the page for 500 ms, then hides and the tips bar animates in.
        // initData runs at once, underneath that layer.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        toolbarTitleTv.setText("制作海报");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                tvTips.showWithAnimation();

            }
        },500);

       initData();

    }

    /**
     * 显示照片弹框
     */
    private void showPhotoDialog() {
        // One dialog offers both photo sources. The album branch and the camera branch each check
        // their own permissions before acting.
        PublishSelectDialog chooseDialog = new PublishSelectDialog(this);
        chooseDialog.show();
        chooseDialog.setListener(new PublishSelectDialog.OnPhotoSourceListener() {
            @Override
            public void onAlbumClick() {
                // Without storage permission, the album choice shows a rationale dialog whose OK
                // button requests the permission, then returns. The user has to tap again after
                // granting.
                if (selfActivity != null && !selfActivity.isFinishing()
                        && !PermissionManager.getInstance(SettingNewInviteActivity.this).checkPermissions(PermissionManager.storagePermissions)) {
                    requestSettingPermissions("需要授权存储空间权限，以正常使用在拓展任务、班级动态、邀请有礼、设置头像等功能中的图片查看和选择能力。",R.string.ok_text, (dialog, which) -> {
                        PermissionManager.getInstance(SettingNewInviteActivity.this).requestSpecific(PermissionManager.storagePermissions);
                        dialog.dismiss();
                    },null,null);
                    return;
                }
                // Resets the photo layer's scale type before a new picture is picked.
                customImg.setScaleType(ImageView.ScaleType.FIT_CENTER);

                openSysAlbum();
            }

            @Override
            public void onCameraClick() {
                // The camera choice requests camera and storage permissions directly, with no
                // rationale, and likewise returns without opening the camera.
                if (selfActivity != null && !selfActivity.isFinishing()
                        && !PermissionManager.getInstance(SettingNewInviteActivity.this).checkPermissions(PermissionManager.cameraStoragePermissions)) {
                    PermissionManager.getInstance(SettingNewInviteActivity.this).requestSpecific(PermissionManager.cameraStoragePermissions);
                    return;
                }
                openSysCamera();

            }



        });
    }

    private void initTempletList() {
        // The first call builds a horizontal strip with 6 dp item spacing, 83 dp tall on phones
        // and 120 dp on tablets. Later calls only move the highlight back to the first item.
        if (templetAdapter == null) {
            templetAdapter = new TempletAdapter(this);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            templetRecyclerview.setLayoutManager(mLayoutManager);
            NetworkUtils.isTablet();
            int  f_bg_wight=StringUtils2.dp2px(BaseApplication.getInstance2(),6f);
            templetRecyclerview.addItemDecoration(new SpaceItemDecoration(f_bg_wight,0));
            templetRecyclerview.setAdapter(templetAdapter);
            int wight=StringUtils2.dp2px(BaseApplication.getInstance2(),83f);
            if(NetworkUtils.isTablet()){//平板
                wight=StringUtils2.dp2px(BaseApplication.getInstance2(),120f);
            }
            templetRecyclerview.getLayoutParams().height=wight;
            // A tap highlights the item, marks the template as custom (type 1) with the current
            // picturePath, and redraws the card, so the user's photo carries over to whichever
            // template is chosen.
            templetAdapter.setOnRecyclerViewItemClickListener((view, clickPostion) -> {
                if(templets!=null&&templets.size()>0) {
                    if (clickPostion < templets.size()) {
                        templetAdapter.setSelectedIndex(clickPostion);
                        templetAdapter.notifyDataSetChanged();
                        InviteCourtesyBean inviteCourtesyBean=templets.get(clickPostion);
                        inviteCourtesyBean.setType(1);//海报自定义
                        inviteCourtesyBean.setPath(picturePath);
                        showTemplet(clickPostion);
                    }
                }
            });
            // Tap positions are used directly as indexes into templets, so the adapter data and
            // the list must stay in the same order.
            templetAdapter.setData(templets);
        } else {
            if (templets != null && templets.size() > 0) {
                templetAdapter.setSelectedIndex(0);
                templetAdapter.notifyDataSetChanged();

            }
        }

    }

    /**
     * 然后启动Activity开启相册
     */
    private void openAlbum() {
        // Before KitKat a GET_CONTENT chooser is used; otherwise ACTION_PICK on external images.
        // Both return through onActivityResult with request code 2.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT){
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), 2);

        }else{
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            //在onActivityResult()调用此方法实现从相册获取图片
            startActivityForResult(intent, 2);
        }
    }

    /**
     * 打开相机拍照
     */
    private void openCamera() {
        File outputFile = null;//创建图片的文件名称
        String indexStr="";
        // indexStr stays empty when external storage is not mounted, and the method then stops
        // with a message.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //如果sd卡可用，保存到sd卡上
            File tempDir = new File(AppContext.getInstance().photoCropDir);//可以写入图片的地方
            //判断这个文件夹路径是否存在
            if (!tempDir.exists()) {
                //不存在的话创建一个
                tempDir.mkdirs();
            }
            indexStr=AppContext.getInstance().photoCropDir;

        }

        if(StringUtils2.isEmpty(indexStr)){
            CommonBaseApplication.showMessage("无法保存照片，请检查SD卡是否挂载");
            return;
        }



        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        String timeS = df.format(new Date());
        // The file is named by the current time to the second plus ".jpg", so two shots taken
        // within one second share a name.
        outputFile = new File(indexStr, timeS + ".jpg");
        picturePath = outputFile.toString();//得到本地的文件地址
        LogUtils.log("拍照路径000000 out.toString()"," ========================= "+outputFile.toString());
        // Same FileProvider rule as in getUploadTempFile.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0 以上
            origUri = FileProvider.getUriForFile(this,
                    this.getApplicationContext().getPackageName() +
                            ".fileProvider", outputFile);
        } else {
            origUri = Uri.fromFile(outputFile);
        }
        LogUtils.log("拍照路径000000 origUri.toString()"," ========================= "+origUri.toString());
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        // 加入uri,需要读写权限
        getImageByCamera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        getImageByCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, origUri);

        // Request code 1 is handled in onActivityResult.
        startActivityForResult(getImageByCamera, 1);
    }

    /** Tells the user, on the UI thread, that the picked picture can't be read. */
    private void showPictureMissing() {
        // Posts to the UI thread because processPicture calls this from the LoadPictureTask worker
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommonBaseApplication.showToast("当前图片不存在，请重新选择！");
                hideWaitDialog();
            }
        });
    }

    /**
     * Runs off the UI thread and needs a non-empty picturePath with an existing tempFile. It
     * rotates the image by its EXIF degree if any, test-decodes it, re-saves files of 1 MB or
     * more, and finally shows the result on the UI thread.
     */
    private void processPicture() {
        String thumbnailPath = "";
        if(StringUtils2.isEmpty(picturePath)||tempFile==null||!tempFile.exists()){
            showPictureMissing();
            return ;
        }

        // A positive rotation writes a rotated copy into tempDir. picturePath moves to that copy
        // only when a path comes back.
        int degree = ImageCompressUtil.readPictureDegree(picturePath);
        if (degree > 0) {
            thumbnailPath = ImageCompressUtil.rotateImage(selfActivity, degree, picturePath, AppContext.getInstance().tempDir);
        }
        if (!StringUtils2.isEmpty(thumbnailPath)) {
            picturePath = thumbnailPath;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // On KitKat and older, the decode uses half width and height, RGB_565 and purgeable input
        // to save memory. Newer versions pass null options.
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.KITKAT){
            options.inSampleSize = 2; //宽高设为原来的二分之一
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;// 同时设置才会有效
            options.inInputShareable = true;// 当系统内存不够时候图片自动被回收
        }else{
            options = null;
        }
        // This decode only confirms the file is a readable image; after the null check, the bitmap
        // is only used for a logged width.
        Bitmap bm = ImageUtils.decodeFile(picturePath,options);
        if(bm==null){
            showPictureMissing();
            return ;
        }

        int width= bm.getWidth();
        bm.getHeight();
        LogUtils.log("width"," ========================= "+width);
        try {
            // 获取指定文件大小
            long bmSize= FileUtils2.getFileSize(picturePath);
            LogUtils.log("bmSize"," ========================= "+bmSize/1024);
            //大于等于1M时重新保存
            if(bmSize/1024>=1024){
                Bitmap protraitBitmap=ImageUtils.loadBitmap(picturePath);

                String cropImagePath = AppContext.getInstance().tempDir;
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
                String extension = FileUtils2.getFileExtension(picturePath);
                if(StringUtils2.isEmpty(extension)){
                    extension="jpg";
                }
                String nextFile=df.format(new Date())+"11"+"."+extension;
                picturePath=cropImagePath + nextFile;
                ImageUtils.saveBitmap(protraitBitmap,picturePath);
                LogUtils.log("protraitPath22222"," ========================= "+picturePath);

            }

        }  catch (Exception e) {
            e.printStackTrace();
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Once a photo is loaded, the pick button's label changes and the create controls
                // appear.
                againBtnTv.setText("重新上传");
                selectCreateLayout.setVisibility(View.VISIBLE);


                if(!StringUtils2.isEmpty(picturePath)) {
                    customImg.setVisibility(View.VISIBLE);
                    final Bitmap cusBitmap=ImageUtils.loadBitmap(picturePath);
                    customImg.setImageBitmap(cusBitmap);

                    // A fresh identity matrix discards any drag or zoom left from the previous
                    // photo before the new touch listener takes over.
                    customImg.setImageMatrix(new Matrix());
                    customImg.setScaleType(ImageView.ScaleType.MATRIX);


                    customImg.setOnTouchListener(new ImageTouchListener(customImg));

                }else{
                    customImg.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Returns the toolbar title text as the page name.
     */
    @Override
    @NotNull
    public String getTitleName() {
//        直接取title 相关信息
        return toolbarTitleTv.getText().toString();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is first passed to the share SDK.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; cancelled or failed results are ignored.
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                // Camera result: the path comes from the "takePicPath" extra, not from origUri.
                case 1:
                    //调用照相机
                     picturePath = data.getStringExtra("takePicPath");
                    LogUtils.log("拍照路径 protraitPath"," ========================= "+picturePath);
                     if(!StringUtils2.isEmpty(picturePath)) {
                         tempFile = new File(picturePath);
                     }
                     _isVisible=true;
                    showWaitDialog("加载中...");
                    new LoadPictureTask().execute();

                    break;
                case 2:
                    //调用相册
                        Uri uri= getAlbumUri(data);
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                          //按返回列的下标取值
                        if (cursor != null) {
                            cursor.moveToFirst();
                            picturePath = cursor.getString(cursor.getColumnIndex(proj[0]));
                            cursor.close();//避免内存泄露
                            LogUtils.log("相册路径 protraitPath"," ========================= "+picturePath);
                            if(!StringUtils2.isEmpty(picturePath)) {
                                tempFile = new File(picturePath);
                            }
                            _isVisible=true;
                            showWaitDialog("加载中...");
                            new LoadPictureTask().execute();
                        }else{
                            CommonBaseApplication.showToast("当前图片不存在，请重新选择！");
                        }
                    break;
                // Crop result: picturePath and tempFile already point at the crop output chosen in
                // getUploadTempFile.
                case 0:
                    //裁剪 的结果
                    _isVisible=true;
                    showWaitDialog("加载中...");
                    new LoadPictureTask().execute();

                    break;
                // Picker result: only the first selected item is used, with its content URI
                // resolved to a file path.
                case 1020://图片选择结果
                    List<Item> items = data.getParcelableArrayListExtra("extra_result_selection_item");
                    if (items != null){
                        _isVisible=true;
                        showWaitDialog("加载中...");
                        if (items.size() > 0) {
                            Item item=items.get(0);
                            picturePath = com.zhihu.matisse.internal.utils.PathUtils.getPath(BaseApplication.getInstance2(), item.getContentUri());
                            if (!StringUtils2.isEmpty(picturePath)) {
                                tempFile = new File(picturePath);
                            }
                            new LoadPictureTask().execute();
                        }
                    }else{
                        CommonBaseApplication.showToast("当前图片不存在，请重新选择！");
                    }

                    break;
                default:
                    break;
            }

        }

    }
    /**
     * A file URI for an image is swapped for the matching MediaStore content URI by looking up its
     * _ID from the path. Any other URI, or a path with no match, is returned unchanged.
     */
    public Uri getAlbumUri(Intent data) {
        Uri uri = data.getData();
        LogUtils.log("相册路径 uri", " ========================= " + uri.toString());
        String strType = data.getType();//image/*
        // scheme为file时，转换为content类型的uri
        if (uri.getScheme().equals("file") && (strType == null || strType.contains("image/"))) {
            String path = uri.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA) //这里的data等于“_data”
                        .append("=")
                        .append("?")
                        .append(")");

                  /*
                  * 参数1: Images.Media.EXTERNAL_CONTENT_URI 为根URI, 即: content://media/external/images/media
                  * 参数2: new String[]{ImageColumns._ID} 查询的列, 这里是_id列
                  * 参数3: buff.toString() 条件
                  * 参数4: selectionArgs 条件中?的取值
                  * 参数5: null 排序(此处没有)
                  */
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns._ID},
                        buff.toString(), new String[]{path}, null);

                // When several rows match, the loop keeps the last _ID; 0 means no row matched.
                // Example: an _ID of 42 yields EXTERNAL_CONTENT_URI followed by "/42".
                int index = 0;
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID); //_id
                    index = cur.getInt(index); //_id
                }
                cur.close();
                if (index != 0) {
                    //这个uri的格式是:content://media/external/images/media/图片编号
                    Uri u = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + index);
                    if (u != null) {
                        uri = u;
                    }
                }
            }
        }
        return  uri;

    }

    /**
     * Runs processPicture in the background, then calls hideWaitDialog from the same worker
     * thread.
     */
    class LoadPictureTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] objects) {
            processPicture();
            hideWaitDialog();
            return null;
        }
    }

    /**
     * Draws each template thumbnail and shows the frame overlay only on the selected position.
     * selectedIndex starts at 0, so the first item is highlighted by default.
     */
    public class TempletAdapter extends BaseRecyclerAdapter<InviteCourtesyBean> {

        private Activity activity;
        private  int selectedIndex;

        public TempletAdapter(Activity activity) {
            super(activity, R.layout.list_templet_item);
            this.activity = activity;
        }

        @Override
        protected void convert(BaseViewHolder holder, int position, InviteCourtesyBean content) {
            if(selectedIndex==position) {
                holder.setVisible(R.id.frame_view, true);
            }else{
                holder.setVisible(R.id.frame_view, false);
            }
            ImageView itemImg= (ImageView) holder.findView(R.id.item_imv);


            // Thumbnails are cached on disk in all forms, with the background icon as both
            // placeholder and error image.
            Glide.with(activity).load(content.getUrl()).asBitmap()
                    .error(R.drawable.class_bg_icon).placeholder(R.drawable.class_bg_icon).diskCacheStrategy(DiskCacheStrategy
                    .ALL).into(itemImg);
        }

        /**
         * The caller must call notifyDataSetChanged afterwards for the highlight to move.
         */
        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }

    }

    @Override
    public void onClick(View v) {

        // Repeated taps on the same view within ClickUtils' interval are dropped.
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }

        switch (v.getId()) {
            case R.id.toolbar_left_img://返回
                // Hides a visible tips bar before finishing.
                if(tvTips.getVisibility()==View.VISIBLE){
                    tvTips.hideDelayed();
                }
                finish();

                break;
            case R.id.again_btn_tv:
                showPhotoDialog();
                // Each button also records an event through ServerApi.saveUploadTokens, passing
                // its own label.
                ServerApi.saveUploadTokens("0","0","选择图片");
                break;
            case R.id.creat_btn_tv:
                // Creation needs a picture. The card is captured to a file, and the token request
                // that starts the upload chain runs only if that file exists.
                if(!StringUtils2.isEmpty(picturePath)){
                    posterPath = captureView(cardviewLayout);
                    if(!StringUtils2.isEmpty(posterPath)){
                        requestQiniuToken();

                    }else{
                        CommonBaseApplication.showToast("抱歉，海报设置失败！");
                    }
                }else{
                    CommonBaseApplication.showToast("请选择照片！");
                }
                ServerApi.saveUploadTokens("0","0","生成海报");
                break;

        }
    }
    /**
     * Renders the view's drawing cache to a JPEG in tempDir, named by the current time in
     * milliseconds. Returns that path, or an empty string if no file was written.
     */
    public  String captureView(View targetView) {

        String indexStr=AppContext.getInstance().tempDir;
        Bitmap bitmap = null;
        String longPic_Str_Bg=System.currentTimeMillis()+".jpg";
        if (targetView != null) {
            targetView.setDrawingCacheEnabled(true);
            targetView.buildDrawingCache();
            // The cache bitmap is copied before the cache is disabled, because disabling it
            // releases the cached bitmap.
            bitmap = Bitmap.createBitmap(targetView.getDrawingCache());

            targetView.setDrawingCacheEnabled(false);

            try {
                int bitmap_width = bitmap.getWidth();
                int bitmap_height = bitmap.getHeight();
                int bitmap_width_new=600;
                if(bitmap_width != bitmap_width_new) {
                    //屏幕等比缩放到宽600
                    int new_imageHeight = (bitmap_width_new * bitmap_height / bitmap_width) + 1;
                    Bitmap bitmapS=   ImageUtils.scaleBitmap(bitmap,bitmap_width_new,new_imageHeight);
                    if(bitmapS!=null){
                        bitmap=bitmapS;
                    }
                }
                ImageUtils.saveBitmap(bitmap, indexStr, longPic_Str_Bg);
            } catch (IOException e) {
                e.printStackTrace();
            }

            targetView.destroyDrawingCache();
        }
        String longPic_Str=indexStr+longPic_Str_Bg;
        if(FileUtils2.fileExists(longPic_Str)){
            longPic_Str=indexStr+longPic_Str_Bg;
        }else{
            longPic_Str="";
        }
        return longPic_Str;
    }

    private Bitmap decodeUri(Uri selectedImage) {
        // Returns null when the URI cannot be opened, and also when the stream does not decode as
        // an image.
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream
                    (selectedImage));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 裁剪图片
     */
    private void startCrop(Uri uri) {
        // Sends the image to the system crop action, writing to the file from getUploadTempFile
        // with 600:650 aspect extras. The result returns as request code 0.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUploadTempFile(uri));
        intent.putExtra("crop", "false");
        intent.putExtra("aspectX", 600);
        intent.putExtra("aspectY", 650);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, 0);
    }

    /**
     * 7牛token
     */
    public void requestQiniuToken() {

        // Checks connectivity first, then fetches an upload token. The wait dialog stays open
        // through the upload and is closed by whichever later step ends the chain.
        if (!NetworkUtils.isNetworkAvailable()) {
            CommonBaseApplication.showToast("网络异常，请检查网络后重试！");
            return;
        }
        _isVisible=true;
        showWaitDialog("正在上传海报...");
        ServerApi.prefetchUserUptoken(this, new ResponseCallback2() {

            @Override
            public void onError(Call request, Exception exception) {
                LogUtils.log("7牛token获取失败onError=========", exception.getMessage());
                CommonBaseApplication.showToast("抱歉，海报设置失败，请检查网络后重新设置！");
                hideWaitDialog();
            }

            @Override
            public void onResponse(final String result) {
                LogUtils.log("7牛token response====", result);
                Gson gson = new Gson();
                try {
                    Result codeMessageBean = gson.fromJson(result, Result.class);
                    if (codeMessageBean != null && codeMessageBean.getCode() == 0) {
                        LogUtils.log("7牛token获取成功 -- ","7牛token获取成功");
                        JSONObject jobj = new JSONObject(result);
                        // getJSONObject throws when "data" is missing, which lands in the catch
                        // block. An empty object fails early with the same toast.
                        JSONObject objData=jobj.getJSONObject("data");
                        if(objData==null||objData.toString().equals("{}")){
                            hideWaitDialog();
                            CommonBaseApplication.showToast("抱歉，海报设置失败，请检查网络后重新设置！");
                            return;
                        }

                        String upToken = objData.optString("upToken");
                        LogUtils.log("upQiNiuToken"," ==== "+upToken);
                        uploadToQiniu(upToken);

                    }  else if (codeMessageBean == null || !(ServerApi.handleErrorCode(selfActivity, codeMessageBean.getCode(), codeMessageBean.getMessage(), result))) {
                        LogUtils.log("7牛token获取失败 -- ", codeMessageBean.getMessage());
                        hideWaitDialog();
                        CommonBaseApplication.showToast("抱歉，海报设置失败，请检查网络后重新设置！");
                    }
                } catch (Exception e) {
                    hideWaitDialog();
                    LogUtils.log("7牛token获取失败 -- ", "" + e.getMessage());
                    LogUtils.log("JsonSyntaxException====", e.getMessage());
                    CommonBaseApplication.showToast("抱歉，头海报设置失败，请检查网络后重新设置！");
                }
            }
        });
    }

    public void uploadToQiniu(String upToken) {

        // Here posterPath comes from captureView, whose non-empty results end in ".jpg".
        String filePath = posterPath;

        LogUtils.log("filePath"," ---- "+filePath);
        filePath = filePath.replace("file://", "");

        LogUtils.log("filePath00"," ---- "+filePath);
        //从扩展名前一位字符开始截取
        String ext = filePath.substring(filePath.lastIndexOf(".") - 1);
        long current = System.currentTimeMillis();
        String y = StringUtils2.formatDate(current, "yyyy");
        // The object key is "upload/invite/", the year, "/", the MMdd month and day, "/", then the
        // millisecond time, a random long and the slice above.
        String nextFile = "upload/invite/" + y + "/";
        String m = StringUtils2.formatDate(current, "MMdd");
        nextFile += m + "/";
        nextFile += "" + current + new Random().nextLong() + ext;//拼接路径

        VideoUploadHelper.getInstance();
        UploadManager uploadManager = VideoUploadHelper.getUploadManager();
        uploadManager.put(filePath, nextFile, upToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置.
                        LogUtils.log("海报上传成功", key + ",\r\n " + info + ",\r\n " + res);

                        // Only a successful upload continues to postInvite, which receives the
                        // stored key and closes the wait dialog.
                        if (info.isOK()) {
                            LogUtils.log("qiniuFilePathKey", " %%%%%%%%%% " + key);
                            postInvite(key);



                        } else {
                            CommonBaseApplication.showToast("抱歉，海报设置失败，请检查网络后重新设置！");
                            hideWaitDialog();
                        }
                    }
                }, new UploadOptions(
                        VideoUploadHelper.buildUploadParams("", "", null),
                        null, true,
                        // key上传内容的文件名，percent上传进度，0.0-1.0之间
                        new UpProgressHandler() {
                            // Progress is only logged, and the cancellation signal always answers
                            // false, so this upload cannot be cancelled from here.
                            @Override
                            public void progress(String key, double percent) {
                                LogUtils.log("percent", "================" + percent);
                            }
                        }, new UpCancellationSignal() {
                    @Override
                    public boolean isCancelled() {
                        LogUtils.log("isCancelled", "================isCancelled");
                        return false;
                    }
                }));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the page tracking that onCreate started under the same toolbar title, then cancels
        // HTTP requests tagged with this activity.
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
        OkHttpManager.getInstance().cancelByTag(selfActivity);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key hides the tips bar, finishes the activity and consumes the event.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if(tvTips.getVisibility()==View.VISIBLE){
                    tvTips.hideDelayed();
                }
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * onResume是无论activity是打开还是挂起都执行的
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * onPause是无论activity是消亡还是挂起都执行的
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_invite);
        StatusBarUtils.with(this)
                .statusBarColor(getResources().getColor(R.color.white))
                .init();
        // Views must be bound before anything below touches them, and selfActivity must be set
        // before callbacks use it.
        ButterKnife.bind(this);
        selfActivity = this;
        mMaxPicNum20=1;
        toolbarTitleTv.setText("制作海报");
        // initView, and with it initData, runs 300 ms later. The error layout is then registered
        // as a lifecycle observer.
        new Handler().postDelayed(() -> {
            initView();
            getLifecycle().addObserver(mErrorLayout);
        },300);


        setCustomFonts();

        StatusBarUtils.setStatusBarMode(SettingNewInviteActivity.this,true,-0x333334,true);
        // Starts page tracking under the title set above; onPageEnd in onDestroy closes it.
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());


    }




}
