/*
 * Shows the signed-in student's profile page: name, level, school, a version label and the avatar,
 * plus rows opening downloads, favourites, feedback, password reset, account switching and three
 * server-supplied web pages. The layout is inflated once into rootView; initView fills it from the
 * login user and starts loadPersonPagers, whose list onClick reads later. Tapping the avatar
 * starts a chain through onActivityResult: camera (request 1) or gallery (request 2) feeds a
 * square crop (request 0). Then onCropResult checks the file, requestAvatarUpload fetches a token,
 * uploadAvatarFile uploads to cloud storage and requestByUrl records the new key. Fields carry
 * state between these steps.
 */
package com.garvafen.app.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ApiClient;
import com.garvafen.app.api.ApiConfig;
import com.garvafen.app.api.StringHttpResponseHandler;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.PersonPagerBean;
import com.garvafen.app.bean.Result;
import com.garvafen.app.bean.UserGetAvatorQiNiuTokenBean;
import com.garvafen.app.dialog.PublishSelectDialog;
import com.garvafen.app.dialog.ConfirmDialog;
import app.tracking.DialogFactory;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.app.manager.GroupActionUtils;
import com.garvafen.app.util.ImageUtils;
import com.garvafen.app.tools.GsonUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.FileUtils2;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.app.util.VideoUploadHelper;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.app.util.ImageLoader;
import com.garvafen.app.view.activity.FeedBackActivity;
import com.garvafen.app.view.activity.ResetPassWordActivity;
import com.garvafen.app.view.activity.ShowMaterialListActivity;
import com.garvafen.app.view.activity.WebViewActivity;
import com.garvafen.app.view.base.BaseFragment;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Registers itself as the click listener of the avatar and of each tappable row, so the single
 * onClick below dispatches on view id.
 */
public class MyFragment extends BaseFragment implements
        View.OnClickListener {
    /**
     * Static reference set to the fragment whose view was inflated most recently; nothing in this
     * class clears it, so it stays set after that fragment is destroyed.
     */
    public static MyFragment instance;

    protected static final String TAG = MyFragment.class.getSimpleName();
    /**
     * Cached root view: onCreateView inflates, binds and initialises only while this is null, so a
     * fragment shown again after onDestroyView reuses the same widgets and their state.
     */
    private View rootView;

    /**
     * These fields are package-private so the binder class in this package can assign them;
     * ButterKnife.bind in onCreateView fills them before initView reads them.
     */
    @Bind(R.id.imv_photo)
    ImageView imvPhoto;
    @Bind(R.id.username_tv)
    TextView usernameTv;
    @Bind(R.id.level_tv)
    TextView levelTv;
    @Bind(R.id.shcool_address_tv)
    TextView shcoolAddressTv;
    @Bind(R.id.rlayout_my)
    RelativeLayout rlayoutMy;
    @Bind(R.id.level_selftest_tv)
    TextView levelSelftestTv;
    @Bind(R.id.level_selftest_rlayout)
    RelativeLayout levelSelftestRlayout;
    @Bind(R.id.evaluation_report_tv)
    TextView evaluationReportTv;
    @Bind(R.id.evaluation_report_rlayout)
    RelativeLayout evaluationReportRlayout;
    @Bind(R.id.acty_tv)
    TextView actyTv;
    @Bind(R.id.acty_rlayout)
    RelativeLayout actyRlayout;
    @Bind(R.id.my_teacher_tv)
    TextView myTeacherTv;
    @Bind(R.id.my_teacher_rlayout)
    RelativeLayout myTeacherRlayout;
    @Bind(R.id.phone_tv)
    TextView phoneTv;
    @Bind(R.id.pointcity_layout)
    RelativeLayout myPCityRelayout;
    @Bind(R.id.assistance_relayout)
    RelativeLayout myAssistanceRelayout;
    @Bind(R.id.aboutus_relayout)
    RelativeLayout myAboutUsRelayout;
    @Bind(R.id.phone_number_tv)
    TextView phoneNumberTv;
    @Bind(R.id.phone_number_rlayout)
    RelativeLayout phoneNumberRlayout;
    @Bind(R.id.setting_tv)
    TextView settingTv;
    @Bind(R.id.my_setting_rlayout)
    RelativeLayout mySettingRlayout;
    @Bind(R.id.aboutus_tv)
    TextView aboutusTv;
    @Bind(R.id.assistance_tv)
    TextView assistanceTv;
    @Bind(R.id.pointcity_tv)
    TextView pointcityTv;
    @Bind(R.id.rlayout)
    RelativeLayout dragFrameLayout;

    /**
     * Default avatar icon; initView replaces it according to sex, and both the first avatar load
     * and the reload after an upload pass it along.
     */
    private int defaultAvatarRes = com.garvafen.app.R.drawable.s_boy_head_icon;
    /**
     * Link records from the server; empty until loadPersonPagers succeeds, then replaced as a
     * whole. onClick reads only element 0.
     */
    List<PersonPagerBean.DataBean> personPagerList = new ArrayList<PersonPagerBean.DataBean>();
    private String[] colors = {"#ffa200", "#5b99ee", "#f26d5f", "#35b77f"};

    /**
     * Width and height in pixels requested from the crop activity, with a 1:1 aspect, so the
     * result is 350 by 350.
     */
    private static final int AVATAR_SIZE = 350;//头像大小

    @Override
    protected int getLayoutId() {
        return com.garvafen.app.R.layout.fragment_me;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflation passes attachToRoot false because the host attaches the returned view itself;
        // this whole block runs once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            // Binding must come before initView and applyFonts, because both dereference the bound
            // fields.
            ButterKnife.bind(this, rootView);
            instance = this;
            initView(rootView);
            applyFonts();
        }

        // 缓存的rootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binds again on every call, including calls that reuse the cached view, so the fields
        // always refer to rootView's children.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Applies the shared typeface from TypefaceManager to each profile and row label in turn.
     */
    private void applyFonts() {
        TextView tvs[] = {usernameTv, usernameTv, levelTv, shcoolAddressTv, evaluationReportTv, actyTv, myTeacherTv, phoneTv, settingTv, phoneNumberTv,
                aboutusTv, assistanceTv, pointcityTv};

        for (int i = 0; i < tvs.length; i++) {
            TypefaceManager.getInstance(getActivity()).setTypeface(tvs[i]);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        usernameTv.setText(AppContext.getInstance().getLoginUser().getStudent_name());
        // The label's prefix depends on which host ApiConfig.baseUrl starts with: the first host
        // gives "v", the second "test", and anything else "local". For example, version name 2.1
        // on the second host reads "test2.1".
        if (ApiConfig.baseUrl.startsWith("https://api.learnapp.example")) {
            phoneNumberTv.setText("v" + NetworkUtils.getVersionName());
        } else if (ApiConfig.baseUrl.startsWith("https://apitest.learnapp.example")) {
            phoneNumberTv.setText("test" + NetworkUtils.getVersionName());
        } else {
            phoneNumberTv.setText("local" + NetworkUtils.getVersionName());
        }

        imvPhoto.setOnClickListener(this);
        // Name, level and school are shown as labelled lines built from the login user.
        usernameTv.setText("名称: "+AppContext.getInstance().getLoginUser().getStudent_name());
        levelTv.setText("级别: "+AppContext.getInstance().getLoginUser().getLevel());
        shcoolAddressTv.setText("校区: " + AppContext.getInstance().getLoginUser().getSchool());
        levelSelftestRlayout.setOnClickListener(this);
        evaluationReportRlayout.setOnClickListener(this);
        actyRlayout.setOnClickListener(this);
        myTeacherRlayout.setOnClickListener(this);
        mySettingRlayout.setOnClickListener(this);
        myPCityRelayout.setOnClickListener(this);
        myAssistanceRelayout.setOnClickListener(this);
        myAboutUsRelayout.setOnClickListener(this);
        // Only the sex value "2" selects the girl icon; every other value selects the boy icon.
        if(AppContext.getInstance().getLoginUser().getSex().equals("2")){
            defaultAvatarRes = com.garvafen.app.R.drawable.s_girl_head_icon;
        }
        else{
            defaultAvatarRes = com.garvafen.app.R.drawable.s_boy_head_icon;
        }
        // An empty avatar link shows the default icon directly; otherwise the link is loaded
        // through ImageLoader with the default icon passed along.
        if (!StringUtils2.isEmpty(AppContext.getInstance().getLoginUser().getAvatar())) {
            ImageLoader.loadWithTransform(getActivity(), AppContext.getInstance().getLoginUser().getAvatar(), 0, defaultAvatarRes, imvPhoto, 0);
        } else {
            imvPhoto.setImageResource(defaultAvatarRes);
        }
        // The link request runs asynchronously, so row taps that arrive before it succeeds find
        // personPagerList empty.
        loadPersonPagers();
    }

    /**
     * True only for a single ASCII letter a-z or A-Z, checked by matching its one-character string
     * against a regex.
     */
    private boolean isAsciiLetter(char c) {
        String temp = "";
        temp = String.valueOf(c);
        if (temp.matches("[a-zA-Z]"))
            return true;
        else
            return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Each tap builds one Intent and fills it according to the tapped view's id.
     */
    @Override
    public void onClick(View v) {
        Intent intent=new Intent();
        switch (v.getId()) {
            case com.garvafen.app.R.id.imv_photo:
                showAvatarPickDialog();
                break;
            // Opens ShowMaterialListActivity as the download list; the extra keys title, method,
            // isDownlaod and isShowCollect must match, spelling included, the keys that activity
            // reads.
            case com.garvafen.app.R.id.level_selftest_rlayout:
                //跳转到我的下载列表页
                intent.setClass(getActivity(), ShowMaterialListActivity.class);
                intent.putExtra("title","我的下载");
                intent.putExtra("method", "download");
                intent.putExtra("isDownlaod", true);
                intent.putExtra("isShowCollect", false);
                startActivity(intent);
                break;
            // Same target activity as the download case, but with method user_getCollection,
            // isCollect true and the favourites title.
            case com.garvafen.app.R.id.evaluation_report_rlayout:
                intent = new Intent();
                intent.putExtra("method", "user_getCollection");
                intent.putExtra("isCollect", true);
                intent.putExtra("title", "我的收藏");
                intent.setClass(getActivity(), ShowMaterialListActivity.class);
                startActivity(intent);
                break;
            case com.garvafen.app.R.id.acty_rlayout:
                intent.setClass(getActivity(), FeedBackActivity.class);
                startActivity(intent);
                break;
            // The my_teacher row opens ResetPassWordActivity; the acty row above opens
            // FeedBackActivity.
            case com.garvafen.app.R.id.my_teacher_rlayout:
                intent.setClass(getActivity(), ResetPassWordActivity.class);
                startActivity(intent);
                break;
            // The setting row opens no screen; it asks for confirmation before switching account.
            case com.garvafen.app.R.id.my_setting_rlayout:
                showSwitchAccountDialog();
                break;
            case com.garvafen.app.R.id.pointcity_layout:
                // Web links are built only once the list has arrived. The server link, after
                // appendSeatParam, gets "&token=" plus the access token and "&version=2.2.0", so
                // "L?a=1" becomes "L?a=1&token=T&version=2.2.0". With an empty list, no url extra
                // is put and WebViewActivity starts without one.
                if(personPagerList.size()>0){
                    String cityUrl= AppNavigator.getInstance().appendSeatParam(personPagerList.get(0).getShop());
                    intent.putExtra("url",cityUrl+"&token="+ AppContext.getInstance().getLoginUser().getAccesstoken()+"&version=2.2.0");
                    // The logged text leaves out the token.
                    LogUtils.debug("city",personPagerList.get(0).getShop()+"&version=2.2.0");
                }
                intent.setClass(getActivity(), WebViewActivity.class);
                intent.putExtra("title","积分商城");
                startActivity(intent);
                break;
            case com.garvafen.app.R.id.assistance_relayout:
                // The help link is used as received, without appendSeatParam, unlike the shop and
                // about links.
                if(personPagerList.size()>0){
                    intent.putExtra("url",personPagerList.get(0).getHelp()+"&token="+ AppContext.getInstance().getLoginUser().getAccesstoken()+"&version=2.2.0");
                    LogUtils.debug("about URL"," ========== "+personPagerList.get(0).getHelp()+"&version=2.2.0");
                }
                intent.setClass(getActivity(), WebViewActivity.class);
                intent.putExtra("title","帮助");
                startActivity(intent);
                break;
            case com.garvafen.app.R.id.aboutus_relayout:
                if(personPagerList.size()>0){
                    String aboutUrl= AppNavigator.getInstance().appendSeatParam(personPagerList.get(0).getAbout());
                    intent.putExtra("url",aboutUrl+"&token="+ AppContext.getInstance().getLoginUser().getAccesstoken()+"&version=2.2.0");
                    LogUtils.debug("about URL"," ========== "+personPagerList.get(0).getAbout()+"&version=2.2.0");
                }
                intent.setClass(getActivity(), WebViewActivity.class);
                intent.putExtra("title","关于我们");
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * 显示用户身份切换
     */
    private void showSwitchAccountDialog() {
        // showType is a static field of ConfirmDialog, so whatever value it holds is shared by
        // every dialog; it is set to 0 here before this one is created.
        ConfirmDialog.showType = 0;
        ConfirmDialog dialog = DialogFactory.createConfirmDialog(getActivity());
        dialog.setMessage(com.garvafen.app.R.string.switch_account_text);
        dialog.setTitle("提醒");
        dialog.setIconVisibility(View.GONE);
        dialog.setMessageColor(getResources().getColor(com.garvafen.app.R.color.main_text_color));
        dialog.setCanceledOnTouchOutside(true);

        dialog.setPositiveButton(com.garvafen.app.R.string.ok_text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming hands the current activity to GroupActionUtils.switchAccount;
                // cancelling passes no listener.
                GroupActionUtils.getInstance().switchAccount(getActivity());

            }
        });
        dialog.setNegativeButton(com.garvafen.app.R.string.cancel_text, null);
        dialog.show();
    }

    /**
     * 显示头像选择对话框
     */
    private void showAvatarPickDialog() {
        PublishSelectDialog avatarDiloag = new PublishSelectDialog(getActivity());
        avatarDiloag.show();
        // Camera leads to request code 1 and album to request code 2, both handled in
        // onActivityResult.
        avatarDiloag.setListener(new PublishSelectDialog.OnPhotoSourceListener() {
            @Override
            public void onCameraClick() {
                openCamera();

            }

            @Override
            public void onAlbumClick() {
                pickImage();

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume: recolours the status bar against dragFrameLayout and records the
        // bl_me analytics event.
        NetworkUtils.setStatusBarColor(getActivity(), com.garvafen.app.R.color.fragment_me_head_color, dragFrameLayout);
        MobclickAgent.onEvent(getActivity(), "bl_me");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 获取个人页的链接数据
     */
    private void loadPersonPagers() {
        // On success the "data" array of the response replaces personPagerList; failures are
        // ignored, leaving the previous list, which starts empty.
        ApiClient.getPersonPager(new StringHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String data) {
                personPagerList = GsonUtils.parseList(data, "data", PersonPagerBean.DataBean.class);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String data, Throwable throwable) {
            }
        });
    }


    // 相机拍摄照片保存地址
    private Uri cameraUri;
    // 图片裁剪后保存地址
    private Uri cropUri;

    // 上传头像对象
    File avatarFile = null;
    private File photoFile;

    // 头像保存地址
    private static final String PORTRAIT_DIR = Environment
            .getExternalStorageDirectory().getAbsolutePath() + "/YHX/Portrait/";

    /**
     * 打开相机
     */
    final void openCamera() {
        // Photos go to AppContext's photoCropDir, created if absent; path stays empty unless
        // external storage is mounted, and an empty path ends the method with a message.
        String status = Environment.getExternalStorageState();
        String path = "";
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            path = AppContext.getInstance().photoCropDir;
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        if (StringUtils2.isEmpty(path)) {
            AppContext.showMessage("无法保存照片，请检查SD卡是否挂载");
            return;
        }
        java.text.SimpleDateFormat sf = new java.text.SimpleDateFormat("yyyyMMddHHmmss");
        Date curDate = new Date(System.currentTimeMillis());
        // The name is blyx_ plus a yyyyMMddHHmmss stamp and .jpg, giving blyx_<14 digits>.jpg.
        String fileName = "blyx_" + sf.format(curDate) + ".jpg";
        // The camera result carries no image link, so the target Uri is kept in cameraUri for
        // request code 1 in onActivityResult.
        cameraUri = Uri.fromFile(new File(path, fileName));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, 1);
    }

    /**
     * 选择图片裁剪
     */
    final void pickImage() {
        // Before KITKAT, a GET_CONTENT chooser is used; from KITKAT on, a PICK on the media store
        // images. Both return under request code 2 with the chosen image's Uri in the result's
        // data.
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion < Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"),
                    2);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"),
                    2);
        }
    }

    // 照片裁剪存储地址
    private String cropOutputPath;// 路径
    private File cropOutputFile;// 文件

    /**
     * 生成照片上传保存Uri
     *
     * @param uri
     * @return
     */
    private Uri createCropOutputUri(Uri uri) {
        // Returns null, after a toast, when external storage is not mounted. Otherwise it keeps
        // the source file's extension, or jpg when none is found, so a source ending in .png gives
        // blyx_crop_<stamp>.png. It also sets cropOutputPath, cropOutputFile and cropUri, which
        // onCropResult and uploadAvatarFile read later.
        Uri outputUri = null;
        String stateOfSDCard = android.os.Environment.getExternalStorageState();
        if (stateOfSDCard.equals(android.os.Environment.MEDIA_MOUNTED)) {
            File dir = new File(AppContext.getInstance().photoCropDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            SimpleDateFormat dateFm = new SimpleDateFormat("yyyyMMddHHmmss");
            String curDateTime = dateFm.format(new Date());
            String filePaths = ImageUtils.getPathFromUri(uri);
            String filename = "";
            // 从uri取不到路径时，再借助Context获取
            if (StringUtils2.isEmpty(filePaths)) {
                filePaths = ImageUtils.getAbsoluteImagePath(getActivity(), uri);
            }
            String extension = FileUtils2.getFileExtension(filePaths);
            filename = "blyx_crop_" + curDateTime + "."
                    + (StringUtils2.isEmpty(extension) ? "jpg" : extension);
            // photoCropDir is joined to the name with no separator, so it must end in one.
            cropOutputPath = AppContext.getInstance().photoCropDir + filename;
            cropOutputFile = new File(cropOutputPath);
            cropUri = Uri.fromFile(cropOutputFile);
            outputUri = cropUri;
        } else {
            AppContext.showToast("无法保存上传的头像，请检查SD卡是否挂载");
        }
        return outputUri;
    }

    /**
     * 拍照后裁剪
     *
     * @param uri 原图uri
     */
    private void startCrop(Uri uri) {
        // Uses the system crop action with the picked or shot image as input; the output goes to
        // the Uri from createCropOutputUri, and the result arrives as request code 0.
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(uri, "image/*");
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, createCropOutputUri(uri));
        cropIntent.putExtra("crop", "true");
        // 宽高比例
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("outputX", AVATAR_SIZE);
        cropIntent.putExtra("outputY", AVATAR_SIZE);

        cropIntent.putExtra("scale", true);
        cropIntent.putExtra("scaleUpIfNeeded", true);
        startActivityForResult(cropIntent, 0);
    }

    // 新头像
    private Bitmap avatarBitmap;
    // 已收到裁剪结果
    private boolean isCropped;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as a cancelled camera, pick or crop, are ignored,
        // leaving the chain stopped at that step.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    startCrop(cameraUri);
                    break;
                case 2:
                    // A gallery result carries the chosen image's Uri in data; the camera case
                    // uses the stored cameraUri instead.
                    startCrop(data.getData());
                    break;
                // Order of steps: wait dialog, then crop result, then upload. Every later path,
                // success or failure, calls hideWaitDialog.
                case 0:
                    isCropped = true;
                    showWaitDialog("正在上传头像...");
                    onCropResult();
                    break;

            }
        }

    }

    /**
     * 裁剪后将文件赋值给上传对象
     */
    private void onCropResult() {
        // Goes on only when cropOutputPath is set, the file exists and it decodes to a 100 by 100
        // thumbnail; otherwise it shows a toast and hides the wait dialog shown in
        // onActivityResult.
        String path = this.cropOutputPath;
        if (!StringUtils2.isEmpty(path) && cropOutputFile.exists()) {

            avatarBitmap = ImageUtils
                    .loadThumbnail(path, 100, 100);
            if (avatarBitmap != null) {
                // avatarFile is kept so requestByUrl can show the local file once the server
                // accepts the new avatar.
                avatarFile = cropOutputFile;
                requestAvatarUpload();
                return;
            }
        }
        AppContext.showToast("图像不存在，上传失败");
        hideWaitDialog();
    }


    /**
     * 获取上传头像的key和token
     */
    public void requestAvatarUpload() {

        // Asks the server for an upload token. The response body is parsed before the status code
        // is checked, and only code 200 goes on to uploadAvatarFile.
        ApiClient.getAvatarToken(new StringHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int code, Header[] headers, String response) {

                UserGetAvatorQiNiuTokenBean beanQ=GsonUtils.fromJson(response,UserGetAvatorQiNiuTokenBean.class);

                String filePath = "";
                switch (code) {
                    case 200:
                        uploadAvatarFile(beanQ.getToken());
                        break;
                    case 400:
                        AppContext.showToast("400:" + filePath);
                        break;
                    case 500:
                        AppContext.showToast("system error");
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable error) {

                hideWaitDialog();
                // On failure the dialog is hidden first; a response that needs a new login also
                // logs the user out to the login screen.
                if (Result.needReLogin(res)) {
                    AppContext.showToast(getString(com.garvafen.app.R.string.error_socket_timeout_exception));
                    AppContext.getInstance().logoutToLogin(getActivity(), null);
                    return;
                }
                AppContext.showToast(getString(com.garvafen.app.R.string.request_avatar_key_token_failure));
            }
        });
    }

    /**
     * 上传头像到七牛服务器
     *
     * @param qnToken 七牛token
     */
    public void uploadAvatarFile(final String qnToken) {
        // Builds the storage key as upload/avatar/<yyyy>/<MMdd>/ followed by the current
        // milliseconds, a random long and the tail of the file name, so keys made in the same
        // instant still differ.
        String filePath = this.cropOutputPath;
        LogUtils.debug("filePath", " ---- " + filePath);
        filePath = filePath.replace("file://", "");
        LogUtils.debug("filePath00", " ---- " + filePath);
        String filetype = filePath.substring(filePath.lastIndexOf(".") - 1);
        long mFileSize = System.currentTimeMillis();
        String datestr = StringUtils2.formatDate(mFileSize, "yyyy");
        String dateStr = StringUtils2.formatDate(mFileSize, "MMdd");
        String LONGSIP = mFileSize + "" + new Random().nextLong();
        final String qnKey = "upload/avatar/" + datestr + "/" + dateStr + "/" + LONGSIP + filetype;

        VideoUploadHelper.getUploadManager();
        // The options carry the parameters from buildUploadParams, log progress and use a cancel
        // signal that always reports false.
        UploadOptions opts = new UploadOptions(VideoUploadHelper.buildUploadParams("", "", null), null, true,
                new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        LogUtils.debug("progress", key + "  \\   " + percent);
                    }
                }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return false;
            }
        });

        VideoUploadHelper.getUploadManager().put(filePath, qnKey, qnToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(final String key, ResponseInfo rinfo,
                                         JSONObject response) {

                        // Success passes the storage key, not a full address, to requestByUrl;
                        // failure hides the wait dialog and asks the user to upload again.
                        if (rinfo.isOK()) {// 七牛回复信息成功
                            requestByUrl(key);
                            LogUtils.debug("上传头像返回码", rinfo.error + rinfo + "-" + rinfo.statusCode);
                        } else {// 七牛回复信息失败
                            // 请重新上传
                            hideWaitDialog();
                            AppContext.showToast("图片上传失败，请" + "重新上传");
                            if (rinfo.isCancelled()) {
                                AppContext.showToast("cancelled");
                            }
                            System.out.println("重新上传"
                                    + ",res:" + key);
                        }
                    }
                }, opts);
    }

    // 设置新头像
    public void requestByUrl(String url) {
        // Sends the new key to the server as the avatar. Both outcomes hide the wait dialog; on
        // success imvPhoto is reloaded from the local cropped file, so the uploaded copy is not
        // downloaded.
        ApiClient.updateAvatar(url, new StringHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String data) {
                hideWaitDialog();
                if (avatarBitmap != null && avatarFile != null) {
                    AppContext.showToast("获取图像");
                    ImageLoader.loadWithTransform(getActivity(), avatarFile.getAbsolutePath(),
                            0, defaultAvatarRes, imvPhoto, 0);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String data, Throwable error) {
                hideWaitDialog();
            }
        });
    }



}
