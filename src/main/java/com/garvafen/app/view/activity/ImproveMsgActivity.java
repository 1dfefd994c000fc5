/*
 * Runs the profile screen from load to save. initView fills the fields from the logged-in user and
 * the cached area list, then wires click and touch handlers. The date picker, the city dialog, the
 * presenter's gender step and the avatar sources (camera, gallery, crop) each write a value into a
 * field and update hasChanges. If there is no new portrait path, saving goes straight to
 * presenter.submit with an empty avatar key. Otherwise it goes through saveAndUpload,
 * fetchUploadToken and uploadToQiniu, which submit with the uploaded storage key. close then
 * broadcasts the refresh action and leaves through goBackAfterSave.
 */
package com.garvafen.app.view.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.adapter.listener.ActionCallback;
import com.garvafen.app.base.mvp.contract.EditContract;
import com.garvafen.app.pay.presenter.ReportPresenter;
import com.garvafen.app.bean.CityBean;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.bean.Result;
import com.garvafen.app.dialog.BottomPopDialog;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.ImageCompressUtil;
import com.garvafen.app.util.ImageUtils;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.util.VideoUploadHelper;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.view.blfragment.BLMeFragment;
import com.garvafen.app.widget.SelectCityDialog;
import com.garvafen.basemoudle.bean.ListBean;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.User;
import com.garvafen.commonlib.widget.CommonDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PathUtils;

import app.tracking.DialogUtils;
import app.tracking.FileUtils2;
import app.tracking.ImageLoader;
import app.permission.PermissionManager;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Profile editing screen for the logged-in user: avatar, name, gender, birthday and address.
 * hasChanges drives both the grey or dark color of the save button and whether leaving asks for
 * confirmation; each field's picker sets it when its value differs from the stored user, and a
 * value equal to the stored one clears it only while no change has been recorded yet, so a
 * change made in another field is kept.
 */
public class ImproveMsgActivity extends BaseAppCompatActivity implements View.OnClickListener, View.OnTouchListener, EditContract.View2, ActionCallback {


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
    @Bind(R.id.children_photo_tv)
    TextView childrenPhotoTv;
    @Bind(R.id.name_edit)
    EditText nameEdit;
    @Bind(R.id.children_gender_tv)
    TextView childrenGenderTv;
    @Bind(R.id.gender_edit)
    EditText genderEdit;
    @Bind(R.id.age_edit)
    EditText birthdayEdit;
    @Bind(R.id.address_edit)
    EditText addressEdit;
    @Bind(R.id.toolbar_left_tv)
    TextView toolbarLeftTv;
    @Bind(R.id.children_name_tv)
    TextView childrenVameTv;
    @Bind(R.id.children_address_tv)
    TextView addressTv;
    @Bind(R.id.children_age_tv)
    TextView ageTv;
    @Bind(R.id.photo_rlayout)
    RelativeLayout photoRlayout;
    @Bind(R.id.photo_imv)
    ImageView photoImv;
    @Bind(R.id.name_layout)
    RelativeLayout nameLayout;
    @Bind(R.id.school_constant_tv)
    TextView schoolConstantTv;
    @Bind(R.id.school_content_tv)
    TextView schoolContentTv;
    @Bind(R.id.class_constant_tv)
    TextView classConstantTv;
    @Bind(R.id.class_content_tv)
    TextView classContentTv;

    /**
     * Set by openCamera to the URI handed to the camera as its output, and also stored as JSON in
     * preferences; onActivityResult only logs it.
     */
    private Uri origUri;//原图保存路径
    /**
     * Built by getUploadTempFile from portraitPath and passed to the crop activity as its output.
     */
    private Uri cropUri;//裁剪后的图片路径
    /**
     * File behind portraitPath; saveAndUpload checks that it exists before uploading, so it has to
     * be reassigned whenever portraitPath changes.
     */
    private File portraitFile; //修改头像文件

    /**
     * Decoded at 100 by 100 in saveAndUpload; a null result there stops the upload before the
     * token request.
     */
    private Bitmap thumbnail;//预览图像
    /**
     * Width and height in pixels requested from the crop activity.
     */
    private static final int AVATAR_SIZE = 350;//头像裁剪尺寸

    /**
     * Created on first use by showAvatarPicker and reused afterwards; item taps come back through
     * onAction.
     */
    private BottomPopDialog bottomPopDialog;

    /**
     * Attached in onCreate and detached in onDestroy; it receives the final submit with the avatar
     * key and the four form fields.
     */
    private ReportPresenter presenter = new ReportPresenter();

    /**
     * Local path of the new avatar. openCamera and getUploadTempFile set it before the camera or
     * crop activity has run, and the save button takes the upload route whenever it is non-empty.
     */
    private String portraitPath;//头像的本地路径
    /**
     * openCamera uses this as both the preferences file name and the key inside it.
     */
    private String originCacheKey = "CACHE_KEY_ORIGIN";
    private String portraitCacheKey = "CACHE_KEY_PORTRAIT";

    /**
     * Built once by initBirthdayPicker, with the birthday already in birthdayEdit as its start
     * date, and shown from onTouch.
     */
    private TimePickerView timePicker;//出生日期控件
    /**
     * Gates the save button, because onClick ignores save while this is false; confirmExit asks
     * for confirmation only while it is true.
     */
    private boolean hasChanges = false;//记录数据有无更改
    private boolean canFinishDirectly = false;//是否可直接关闭页面

    /**
     * Set in onCreate and cleared in onDestroy; passed as the context to image loads, dialogs,
     * permission checks and server calls, and as the request cancel tag.
     */
    public ImproveMsgActivity self;//当前window弹出窗所用的宿主activity变量
    /**
     * Filled from the cached serialized list in initView or by loadCityList, and handed to each
     * SelectCityDialog, so it stays empty until one of them succeeds.
     */
    private List<CityBean> cityList = new ArrayList<>();//地区列表数据
    /**
     * From the LBK intent extra; when it is non-empty, goBackAfterSave reopens the web view at
     * indexUrl.
     */
    private String lbk;
    private String indexUrl;//首页地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_improve_msg);
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.white)).init();
        // Must come after setContentView so the binder finds the views, and before initView, which
        // reads the bound fields.
        ButterKnife.bind(this);
        presenter.attach(this, this);
        // self has to be set before initView, because the avatar load there passes it as the
        // context.
        self = this;
        mMaxPicNum20 = 1;
        initView();
        setCustomFonts();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("GARVAFEN_CLASS_ASSIGNMENT_REFRESH");
        // The permission argument limits delivery to senders holding that permission; close()
        // sends this same action after a save, and onDestroy unregisters the receiver.
        registerReceiver(avatarReceiver, intentFilter, "com.garvafen.receiver.receivebroadcast", null);

        StatusBarUtils.setStatusBar(this, true, Color.LTGRAY, true);
        // The page is tracked under the title that initView has just set, and onDestroy ends it
        // under the same text.
        AppNavigator.getInstance().trackPageStart(this, toolbarTitleTv.getText().toString());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().trackPageEnd(this, toolbarTitleTv.getText().toString());
        unregisterReceiver(avatarReceiver);
        //取消请求
        OkHttpManager.getInstance().cancelByTag(self);
        self = null;
        presenter.detach();
    }

    /**
     * 返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key; confirmExit itself finishes at once when nothing has changed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回键做的事
            if (canFinishDirectly)
                finish();
            else
                confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed result leaves every field as it was.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Request codes: 0 comes back from cropImage, 1 from the camera, 2 from openGallery, and
        // 1020 from the picker whose results carry Item objects.
        switch (requestCode) {
            case 0:
                //以下为裁剪下来的照片结果处理
                toolbarRightTv.setTextColor(Color.parseColor("#333333"));
                hasChanges = true;
                LogUtils.d("裁切后11111 protraitPath", " ========================= " + portraitPath);
                ImageLoader.loadStyled(self, portraitPath, 0, 0, photoImv, 0);
                break;
            case 1://拍照
                //直接获取裁剪后文件地址
                portraitPath = data.getStringExtra("takePicPath");
                toolbarRightTv.setTextColor(Color.parseColor("#333333"));
                hasChanges = true;
                portraitFile = new File(portraitPath);
                LogUtils.d("裁切后11111 protraitPath", " ========================= " + portraitPath);
                ImageLoader.loadStyled(self, portraitPath, 0, 0, photoImv, 0);
                LogUtils.d("拍照路径11111 protraitPath", " ========================= " + portraitPath);
                LogUtils.d("拍照路径11111 origUri", " ========================= " + origUri);
                break;
            case 1020://从图片库选择
                ArrayList<Item> selectedItems = data.getParcelableArrayListExtra("extra_result_selection_item");
                if (selectedItems != null && selectedItems.size() > 0) {
                    Item item = selectedItems.get(0);

                    // Only the first selected item is used; its content URI is resolved to a file
                    // path for cropPortrait.
                    String finalPath = PathUtils.getPath(BaseApplication.getInstance2(), item.getContentUri());
                    cropPortrait(finalPath);
                } else {
                    LogUtils.e("selectedItems ======= " + null);
                }
                break;
            case 2:
                // The picked image URI goes to the system crop activity, whose result comes back
                // as request code 0.
                Uri orgUri = data.getData();
                cropImage(orgUri);
                break;
            default:
                break;
        }

    }

    /**
     * 显示个人信息
     */
    private void initView() {

        // isRegister chooses between the back arrow and a skip label; skip saves nothing and
        // leaves through goBackAfterSave.
        Boolean isRegister = getIntent().getBooleanExtra("isRegister", false);

        LogUtils.d("gettestaa", isRegister + "____");
        lbk = getIntent().getStringExtra("LBK");
        indexUrl = getIntent().getStringExtra("index_url");
        if (!isRegister) {//true代表是从注册界面进来的
            toolbarLeftImg.setOnClickListener(this);
            toolbarLeftImg.setVisibility(View.VISIBLE);
            toolbarLeftTv.setVisibility(View.GONE);
            toolbarTitleTv.setText("个人信息");
        } else {
            toolbarLeftImg.setVisibility(View.GONE);
            toolbarLeftTv.setVisibility(View.VISIBLE);
            toolbarLeftTv.setOnClickListener(this);
            toolbarLeftTv.setText("跳过");
            toolbarTitleTv.setText("完善信息");
        }
        toolbarRightTv.setOnClickListener(this);
        toolbarRightTv.setVisibility(View.VISIBLE);
        toolbarRightTv.setTextColor(Color.parseColor("#c1c1c1"));
        toolbarRightTv.setText("保存");

        // A cached serialized list avoids the network; if deserializing fails, the list stays
        // empty and no fetch is made.
        String citylist = this.getCachedCityList();
        if (!StringUtils2.isEmpty(citylist)) {
            try {
                this.cityList = StringUtils2.deserializeList(citylist);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            loadCityList();
        }
        final User user = AppContext.getInstance().getLoginUser();

        if (!StringUtils2.isEmpty(user.getAvatar())) {
            ImageLoader.loadStyled(self, user.getAvatar(), R.drawable.bl_round_corner_square, R.drawable.bl_round_corner_square, photoImv, 0);
        } else {
            photoImv.setImageResource(R.drawable.bl_round_corner_square);
        }


        // The text is set before the TextWatcher below is added, so loading the stored name does
        // not mark the form as changed.
        nameEdit.setText(user.getUpdate_student_name());
        // When the name may not be edited, the field takes no input or focus, and taps on it or
        // its row go to onClick, which shows the contact dialog.
        if (user.isUpdateName()) {//是否已经设置过名字
            nameEdit.setEnabled(true);
            Editable etext = nameEdit.getText();
            if (etext instanceof Spannable) {
                Selection.setSelection(etext, etext.length());
            }
        } else {
            nameEdit.setInputType(InputType.TYPE_NULL);
            nameEdit.setFocusable(false);
            nameEdit.setCursorVisible(false);
            nameEdit.setOnClickListener(this);
            nameLayout.setOnClickListener(this);
        }

        if (!StringUtils2.isEmpty(user.getSchool())) {
            schoolContentTv.setText(user.getSchool());
        } else {
            schoolContentTv.setText("无");
        }

        if (!StringUtils2.isEmpty(user.getLevel())) {
            classContentTv.setText(user.getLevel());
        } else {
            classContentTv.setText("无");
        }


        // A stored address of "0" is shown as empty, the same as a missing one.
        String address = "";
        if (!StringUtils2.isEmpty(user.getAddress()) && !user.getAddress().equals("0"))
            address = user.getAddress();
        addressEdit.setText(address);

        birthdayEdit.setText(user.getBirthday());

        String gnder = user.getSex();

        // Codes other than "1" and "2" leave the gender field empty.
        if (!StringUtils2.isEmpty(gnder)) {
            if (gnder.equals("1")) {
                genderEdit.setText("男");
            } else if (gnder.equals("2")) {
                genderEdit.setText("女");
            }
        }
        // These four views act on ACTION_UP in onTouch instead of through normal editing.
        birthdayEdit.setOnTouchListener(this);
        addressEdit.setOnTouchListener(this);
        photoRlayout.setOnTouchListener(this);
        genderEdit.setOnTouchListener(this);
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing the stored name back restores the grey save text only while no other
                // change has been recorded; any other text sets hasChanges.
                if (!hasChanges && editable.toString().equals(user.getStudent_name())) {
                    toolbarRightTv.setTextColor(Color.parseColor("#c1c1c1"));
                    hasChanges = false;
                } else {
                    toolbarRightTv.setTextColor(Color.parseColor("#333333"));
                    hasChanges = true;
                }
            }
        });

        // Called last because it reads the birthday text set above to choose the picker's start
        // date.
        initBirthdayPicker();
    }

    //修改用户名弹框
    private void onSwitchAccountDialog() {
        // widthMode is static on CommonDialog, so it is set again before each dialog built here
        // and in confirmExit.
        CommonDialog.widthMode = 0;
        CommonDialog dialog = DialogUtils.createCommonDialog(this);
        dialog.setHtmlMessage("请联系中教老师修改姓名");
        dialog.setTitle(null);
        dialog.setHeaderVisibility(View.GONE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setSinglePositiveButton(R.string.ok_text, (dialog1, which) ->
                dialog1.dismiss());
        dialog.show();
    }

    private void goBackAfterSave() {

        // Records the last refresh time as 70,000 ms before now rather than now.
        CommonBaseApplication.getInstance().setLastRefreshTime(System.currentTimeMillis() - 70000L);
        // Only when an LBK extra arrived and a WebViewActivity instance is alive is that page
        // finished and a fresh one opened at indexUrl; in every case this screen then finishes.
        if (!StringUtils2.isEmpty(lbk)) {
            Activity aty = WebViewActivity.instance;
            if (aty != null) {
                aty.finish();
                Intent web = new Intent(self, WebViewActivity.class);
                web.putExtra("url", indexUrl);
                startActivity(web);
            }
        }
        finish();

    }

    private void loadCityList() {

        // On code 0 the response replaces cityList, and the serialized list is cached only when it
        // is non-empty.
        ServerApi.indexArea(this, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                CommonBaseApplication.showToast("数据获取失败，请稍后重试！");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("获取省市区列表返回数据", " ======= " + response);
                CodeMessageBean codeMessageBean = JsonParser.parseResultCode(response);
                if (codeMessageBean != null && codeMessageBean.getCode() == 0) {
                    cityList = JsonParser.parseCities(response);
                    try {
                        if (cityList != null && cityList.size() > 0) {
                            String citylist = StringUtils2.serializeList(cityList);
                            saveCityList(citylist);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // A null parse result, or an error code that the shared handler does not take,
                    // shows the generic failure toast.
                    if (codeMessageBean == null || !ServerApi.handleErrorCode(self, codeMessageBean.getCode(), codeMessageBean.getMessage(), response)) {
                        CommonBaseApplication.showToast("数据获取失败，请稍后重试！");
                    }
                }
            }
        });
    }

    /**
     * 设置字体
     */
    private void setCustomFonts() {

        // These labels get only the base typeface; the bold calls below cover the value fields,
        // including genderEdit, which is not in the edit-field array.
        TextView[] tvArray = new TextView[]{this.childrenVameTv, ageTv, addressTv, toolbarTitleTv,
                childrenPhotoTv, childrenGenderTv, schoolConstantTv, schoolContentTv, classConstantTv, classContentTv};

        for (TextView tv : tvArray) {
            TypefaceManager.getInstance(this).applyTypeface(tv);
        }

        EditText[] etArray = new EditText[]{nameEdit, birthdayEdit, addressEdit};

        for (EditText edt : etArray) {
            TypefaceManager.getInstance(this).applyTypeface(edt);
        }
        TypefaceManager.getInstance(this).applyBold(nameEdit);
        TypefaceManager.getInstance(this).applyBold(genderEdit);
        TypefaceManager.getInstance(this).applyBold(birthdayEdit);
        TypefaceManager.getInstance(this).applyBold(addressEdit);
        TypefaceManager.getInstance(this).applyBold(schoolContentTv);
        TypefaceManager.getInstance(this).applyBold(classContentTv);
    }

    /**
     * 出生日期选择器
     */
    private void initBirthdayPicker() {
        Calendar nowDate = Calendar.getInstance();
        Calendar minDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January; this is the picker's lower bound,
        // and today is its upper bound.
        minDate.set(2000, 0, 1);
        //年月日,
        int year, month, day;
        // Defaults for an empty or unparsable birthday; month is zero-based, like Calendar.
        year = 2019;
        month = 0;
        day = 1;
        // The text is read as yyyy-MM-dd by character position. For example, "2015-08-20" gives
        // year 2015, month 8 turned into 7 for Calendar, and day 20. A year below 2000 falls back
        // to 2019, and a month of 0 stays January.
        String bday = birthdayEdit.getText().toString();
        if (!StringUtils2.isEmpty(bday)) {
            // A four-character "2015" is not longer than 4, so it is not parsed and the defaults
            // stay.
            if (bday.length() > 4) {
                String yearStr = bday.substring(0, 4);
                if (StringUtils2.isNumeric(yearStr))
                    year = Integer.parseInt(yearStr);
                if (year < 2000) year = 2019;
            }

            if (bday.length() > 7) {
                String monthStr = bday.substring(5, 7);
                if (StringUtils2.isNumeric(monthStr))
                    month = Integer.parseInt(monthStr);
                if (month < 0 || month > 12) month = 0;
                if (month > 0) month = month - 1;
            }

            // A string of 8 or 9 characters sets the year and month but keeps day 1.
            if (bday.length() >= 10) {
                String dayStr = bday.substring(8, 10);
                if (StringUtils2.isNumeric(dayStr))
                    day = Integer.parseInt(dayStr);
                if (day <= 0 || day > 31) day = 1;
            }
        }
        selectedDate.set(year, month, day);
        timePicker = new TimePickerBuilder(this, (date, v) -> {
            // The date is formatted with the same pattern as the stored birthday, so picking the
            // saved date counts as unchanged (unless another field has changed already).
            if (!hasChanges && formatDate(date).equals(AppContext.getInstance().getLoginUser().getBirthday())) {
                toolbarRightTv.setTextColor(Color.parseColor("#c1c1c1"));
                hasChanges = false;
            } else {
                toolbarRightTv.setTextColor(Color.parseColor("#333333"));
                hasChanges = true;
            }
            // The field always receives the picked date, whether or not it counts as a change.
            birthdayEdit.setText(formatDate(date));
        }).setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setDate(selectedDate)
                .setRangDate(minDate, nowDate)
                .setLabel("年", "月", "日", "时", "分", "秒").build();
    }

    /**
     * 退出确认
     */
    private void confirmExit() {
        // Without changes it finishes at once, with no dialog.
        if (hasChanges) {
            /** 退出确认 */
            CommonDialog.widthMode = 0;
            CommonDialog dialog = DialogUtils.createCommonDialog(this);
            dialog.setHtmlMessage("信息尚未保存，确定返回吗？");
            dialog.setTitle(null);
            dialog.setHeaderVisibility(View.GONE);
            dialog.setCanceledOnTouchOutside(true);
            // The positive button carries the cancel label and only closes the dialog; the
            // negative one, labelled ok, discards the edits.
            dialog.setPositiveButton(R.string.cancel_text, (dialog1, which) -> dialog1.dismiss()
            );
            dialog.setNegativeButton(R.string.ok_text, (dialog12, which) -> {
                //取消地区
                AppContext.getInstance().putString("selectCity1", "");
                AppContext.getInstance().putInt("selectCityPosition1", -1);
                AppContext.getInstance().putString("selectCity2", "");
                AppContext.getInstance().putInt("selectCityPosition2", -1);
                AppContext.getInstance().putString("selectCity3", "");
                AppContext.getInstance().putInt("selectCityPosition3", -1);
                finish();
                dialog12.dismiss();
            });
            dialog.show();
        } else {
            finish();
        }
    }

    /**
     * 显示图片选择项
     */
    private void showAvatarPicker() {
        if (bottomPopDialog == null) {
            bottomPopDialog = new BottomPopDialog(ImproveMsgActivity.this);
            bottomPopDialog.setOnItemSelectedListener(this);
        }

        // Ids 0, 1 and 2 are the values onAction switches on, so the order of this array decides
        // which action each label starts.
        List<ListBean> avList = new ArrayList<>();
        String[] accountArray = {"拍照", "从相册选择", "从星果币商城选择"};
        for (int i = 0; i < accountArray.length; i++) {
            ListBean listBean = new ListBean();
            listBean.setId(i);
            listBean.setName(accountArray[i]);
            avList.add(listBean);
        }

        if (bottomPopDialog != null) {
            bottomPopDialog.setItems(0, avList);
            bottomPopDialog.setCancelTextColor(Color.parseColor("#00A5FF"));
        }
        bottomPopDialog.show();
    }

    /**
     * 从相册中选择
     */
    private void openGallery() {
        Intent intent;
        // Both branches start request code 2, which onActivityResult handles by cropping the
        // picked URI; only the intent differs by API level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), 2);
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), 2);
        }
    }

    /**
     * 打开系统相机
     */
    private void openCamera() {
        String dir;
        // dir stays empty when storage is not mounted, which ends the method with a toast before
        // any intent starts.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dir = AppContext.getInstance().photoCropDir;
            File savedir = new File(dir);
            if (!savedir.exists()) {
                savedir.mkdirs();
            }
        } else
            dir = "";

        if (StringUtils2.isEmpty(dir)) {
            CommonBaseApplication.showLongToast("无法保存照片，请检查SD卡是否挂载");
            return;
        }
        // The timestamp has second resolution, so two shots in the same second get the same file
        // name.
        String cropFileName = "blyx_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
        File out = new File(dir, cropFileName);

        // portraitPath is set here, before the camera returns.
        portraitPath = out.toString();
        LogUtils.d("拍照路径11111 out.toString()", " ========================= " + out.toString());
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileProvider", out);
        } else {
            uri = Uri.fromFile(out);
        }
        if (uri != null) {
            origUri = uri;//保存路径
            getSharedPreferences(originCacheKey, MODE_PRIVATE).
                    edit().putString(originCacheKey, new Gson().toJson(origUri)).commit();
            LogUtils.d("拍照路径11111 origUri.toString()", " ========================= " + origUri.toString());
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, 1);

    }

    /**
     * 保存及上传头像
     */
    private void saveAndUpload() {
        // Needs both a path and an existing file; the 100 by 100 thumbnail decode then serves as a
        // check that the file is a readable image before the token request starts.
        if (!StringUtils2.isEmpty(portraitPath) && portraitFile != null && portraitFile.exists()) {
            thumbnail = ImageUtils.loadThumbnail(portraitPath, 100, 100);

            if (thumbnail != null && portraitFile != null) {
                pendingFile = portraitFile;
                fetchUploadToken();
            }

        } else {
            CommonBaseApplication.showToast("");
            hideWaitDialog();
        }
    }

    File pendingFile = null;


    @Override
    public void onFailure(int connectionType) {
        // A failure reported through this callback only removes the wait dialog.
        hideWaitDialog();
    }

    /**
     * Second step of the avatar save: it asks the server for an upload token and hands it to
     * uploadToQiniu. Every failure branch here hides the wait dialog, except the one taken by the
     * shared error handler.
     */
    public void fetchUploadToken() {
        ServerApi.prefetchUserUptoken(self, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("7牛token获取失败onError=========", e.getMessage());
                CommonBaseApplication.showToast("抱歉，头像设置失败，请检查网络后重新设置！");
                hideWaitDialog();
            }

            @Override
            public void onResponse(String response) {


                LogUtils.d("7牛token response====", response);

                Gson gson = new Gson();

                try {

                    Result result = gson.fromJson(response, Result.class);

                    if (result != null && result.getCode() == 0) {
                        LogUtils.d("7牛token获取成功 -- ", "7牛token获取成功");

                        String finalResponse = response;
                        // getJSONObject throws when "data" is missing or is not an object, and
                        // that lands in the catch below.
                        JSONObject json = new JSONObject(finalResponse).getJSONObject("data");
                        if (json != null && !json.toString().equals("{}")) {
                            String upQiNiuToken = json.optString("upToken");

                            LogUtils.d("upQiNiuToken", " ==== " + upQiNiuToken);

                            uploadToQiniu(upQiNiuToken);
                        } else {
                            hideWaitDialog();
                            CommonBaseApplication.showToast("抱歉，头像设置失败，请检查网络后重新设置！");
                        }

                    } else if (result != null && ServerApi.handleErrorCode(self, result.getCode(), result.getMessage(), response)) {
                        LogUtils.d("testresult", "3333");
                    } else {
                        LogUtils.d("7牛token获取失败 -- ", result.getMessage());
                        hideWaitDialog();
                    }

                } catch (Exception ex) {
                    hideWaitDialog();
                    LogUtils.d("7牛token获取失败 -- ", "" + ex.getMessage());
                    LogUtils.d("JsonSyntaxException====", ex.getMessage());
                }

            }
        });
    }


    /**
     * Final upload step: it sends the file at portraitPath under a new key and, once the storage
     * service reports success, submits the form with that key as the avatar value.
     */
    public void uploadToQiniu(String token) {
        String filePath;
        filePath = portraitPath;
        LogUtils.d("filePath", " ---- " + filePath);

        filePath = filePath.replace("file://", "");
        LogUtils.d("filePath00", " ---- " + filePath);
        // Starts one character before the last dot, so "a/blyx_1.jpg" gives "1.jpg". A path with
        // no dot gives "".
        String prefix = filePath.lastIndexOf(".") > 0 ? filePath.substring(filePath.lastIndexOf(".") - 1) : "";
        long timeLong = System.currentTimeMillis();
        String year = StringUtils2.formatTime(timeLong, "yyyy");
        String month = StringUtils2.formatTime(timeLong, "MMdd");
        UploadManager upManager = VideoUploadHelper.getInstance().getUploadManager();
        // The key is upload/avatar/<yyyy>/<MMdd>/ followed by the millisecond time, a random long
        // (which may carry a minus sign) and the suffix from above, so two uploads in the same
        // millisecond still get different keys.
        final String key = "upload/avatar/" + year + "/" + month + "/" + timeLong + new Random().nextLong() + prefix;

        upManager.put(
                filePath,
                key,
                token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        LogUtils.d("头像上传成功", key + ",\r\n "
                                + info + ",\r\n " + response);
                        // On failure only the wait dialog is hidden; the form is not submitted.
                        if (info.isOK()) {
                            LogUtils.d("qiniuFilePathKey", " %%%%%%%%%% " + key);
                            presenter.submit(key, nameEdit, genderEdit, addressEdit, birthdayEdit);
                        } else {
                            hideWaitDialog();
                        }
                    }
                },
                new UploadOptions(VideoUploadHelper.buildUploadParams("", "", null), null, true,
                        new UpProgressHandler() {
                            @Override
                            public void progress(String key, double percent) {
                                LogUtils.d("percent", "================" + percent);
                            }
                        }, new UpCancellationSignal() {
                    @Override
                    public boolean isCancelled() {
                        return false;
                    }
                }));
    }

    /**
     * Reloads the avatar from the stored login user when the refresh action arrives, which is the
     * same action close() sends.
     */
    private final BroadcastReceiver avatarReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("GARVAFEN_CLASS_ASSIGNMENT_REFRESH")) {
                User user = AppContext.getInstance().getLoginUser();

                if (!StringUtils2.isEmpty(user.getAvatar())) {
                    ImageLoader.loadStyled(self, user.getAvatar(), R.drawable.bl_round_corner_square, R.drawable.bl_round_corner_square, photoImv, 0);
                } else {
                    photoImv.setImageResource(R.drawable.bl_round_corner_square);
                }
            }
        }
    };

    public String getCachedCityList() {
        // Returns "" when nothing is cached, which makes initView call loadCityList.
        return AppContext.getInstance().getPreferences().getString("citylist", "");
    }

    public void saveCityList(String strCityList) {
        AppContext.getInstance().putString("citylist", strCityList);
    }

    //切片获取图片
    private void cropImage(Uri uri) {

        // Depends on an installed activity that handles this action; the result comes back as
        // request code 0.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("output", getUploadTempFile(uri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例，这里设置的是近似正方形
        intent.putExtra("aspectX", 9998);
        intent.putExtra("aspectY", 9999);

        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", AVATAR_SIZE);
        intent.putExtra("outputY", AVATAR_SIZE);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded",true);

        startActivityForResult(intent, 0);

    }


    /**
     * The parameter shadows the field of the same name. The field is assigned only at the end, so
     * an exception anywhere leaves the current avatar path and hasChanges untouched.
     */
    private void cropPortrait(String portraitPath) {

        try {
            // A positive degree from getDegree produces a compressed copy in tempDir; if that
            // copy's path is empty, the original path is kept.
            int degree = ImageCompressUtil.getDegree(portraitPath);
            String compressedPortraitPath = "";
            if (degree > 0)
                compressedPortraitPath = ImageCompressUtil.compressImage(this, degree, portraitPath, AppContext.getInstance().tempDir);
            if (!StringUtils2.isEmpty(compressedPortraitPath)) {
                portraitPath = compressedPortraitPath;
            }

            BitmapFactory.Options op = new BitmapFactory.Options();
            // Up to KitKat the image is decoded at half its width and height in RGB_565; later
            // versions pass null options.
            if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
                op.inSampleSize = 2;        // 图片宽高都为原来的二分之一，即图片为原来的四分之一
                op.inPreferredConfig = Bitmap.Config.RGB_565;// 默认的是Bitmap.Config.ARGB_8888,
                op.inPurgeable = true;
                op.inInputShareable = true;
            } else
                op = null;
            Bitmap myBitmap = ImageUtils.decodeBitmap(portraitPath, op);
            int w = myBitmap.getWidth(); // 得到图片的宽，高
            int h = myBitmap.getHeight();
            String outFilePath;
            // An image wider than 1080 pixels is scaled to width 1080 with the height rounded
            // down. For example, 4032 by 3024 becomes 1080 by 810, saved under the same file name
            // in tempDir.
            if (w > 1080) {
                int newHeight = (h * 1080) / w;

                Bitmap sBitmap = ImageUtils.scaleBitmap(myBitmap, 1080, newHeight);
                if (sBitmap != null)
                    myBitmap = sBitmap;
                String tempDir = AppContext.getInstance().tempDir;
                ImageUtils.saveBitmap(myBitmap, tempDir, FileUtils2.getFileName(portraitPath));
                outFilePath = tempDir + FileUtils2.getFileName(portraitPath);
            } else
                outFilePath = portraitPath;

            // For paths containing "GarvaFenYouXue" a copy is saved to the DCIM BLXKImage folder and
            // the media scanner is told about it, so it appears in the gallery.
            if (!StringUtils2.isEmpty(portraitPath) && portraitPath.contains("GarvaFenYouXue")) {
                String bLXKImgDir = AppContext.getInstance().dcimPath + "BLXKImage" + File.separator;
                ImageUtils.saveBitmap(myBitmap, bLXKImgDir, FileUtils2.getFileName(outFilePath));
                outFilePath = bLXKImgDir + FileUtils2.getFileName(outFilePath);
                Uri uri = Uri.fromFile(new File(outFilePath));
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        uri));
            }
            this.portraitPath = outFilePath;
            portraitFile = new File(this.portraitPath);

            toolbarRightTv.setTextColor(Color.parseColor("#333333"));
            hasChanges = true;

            LogUtils.d("裁切后11111 protraitPath", " ========================= " + this.portraitPath);
            ImageLoader.loadStyled(self, this.portraitPath, 0, 0, photoImv, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    @NotNull
    public String getTitleName() {
        return toolbarTitleTv.getText().toString();
    }

    @Override
    public void close() {
        sendBroadcast(new Intent("GARVAFEN_CLASS_ASSIGNMENT_REFRESH"));
        if (BLMeFragment.instance != null) BLMeFragment.instance.getTabTitle();
        goBackAfterSave();
    }

    /**
     * 输出剪切的头像地址
     */
    private Uri getUploadTempFile(Uri uri) {
        String storageState = Environment.getExternalStorageState();
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            File savedir = new File(AppContext.getInstance().photoCropDir);
            if (!savedir.exists()) {
                savedir.mkdirs();
            }

            LogUtils.d("拍照路径11111 rui.toString()", " ========================= " + uri.toString());
            String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date());
            // The extension comes from the source file's path, trying a second resolver when the
            // first gives nothing. For example, "photo.png" gives blyx_crop_<timestamp>.png, and a
            // path with no extension falls back to jpg.
            String extFilename = ImageUtils.getAbsolutePath(uri);
            if (StringUtils2.isEmpty(extFilename)) extFilename = ImageUtils.getAbsoluteImagePath(self, uri);
            extFilename = FileUtils2.getFileExtension(extFilename);
            String fileName = "blyx_crop_" + timeStamp + "." + (StringUtils2.isEmpty(extFilename) ? "jpg" : extFilename);

            portraitPath = AppContext.getInstance().photoCropDir + fileName;
            LogUtils.d("裁剪头像的绝对路径11111 protraitPath", " ========================= " + portraitPath);

            portraitFile = new File(portraitPath);
            // The returned URI is the crop output, so the crop writes straight into the file that
            // portraitFile names.
            cropUri = Uri.fromFile(portraitFile);
        } else {
            CommonBaseApplication.showToast("无法保存上传的头像，请检查SD卡是否挂载");
            return null;
        }
        return cropUri;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_img://返回按钮
                if (canFinishDirectly)
                    finish();
                else
                    confirmExit();
                break;

            // Name taps reach this case only when initView made the field read-only; isUpdateName
            // is read again from the current login user.
            case R.id.name_edit:
            case R.id.name_layout:
                if (AppContext.getInstance().getLoginUser().isUpdateName()) {
                    nameEdit.setCursorVisible(true);
                    nameEdit.requestFocus();
                } else {
                    onSwitchAccountDialog();
                }
                ServerApi.saveUploadTokens("0", "0", "宝宝姓名");
                break;

            case R.id.toolbar_left_tv://跳过
                goBackAfterSave();
                break;
            case R.id.toolbar_right_tv://保存
                // Save does nothing until a change has been recorded, and an empty name stops it
                // with a toast.
                if (hasChanges) {
                    if (StringUtils2.isEmpty(nameEdit.getText().toString())) {
                        CommonBaseApplication.showToast("请输入宝宝姓名");
                    } else {
                        _isVisible = true;
                        showWaitDialog("保存中...");
                        // Without a new portrait path, the form is submitted directly with an
                        // empty avatar key; otherwise the upload chain submits it after storage
                        // succeeds.
                        if (StringUtils2.isEmpty(portraitPath)) {
                            presenter.submit("", nameEdit, genderEdit, addressEdit, birthdayEdit);
                        } else {
                            saveAndUpload();
                            ServerApi.saveUploadTokens("63", "2", "头像替换");
                        }
                    }
                    ServerApi.saveUploadTokens("0", "0", "保存");
                }

                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns true for down and move events, and false for ACTION_UP after the action below
        // has run, so the touched view still gets the up event.
        boolean isHandle = true;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            isHandle = false;
            switch (v.getId()) {

                case R.id.photo_rlayout://头像
                    showAvatarPicker();
                    ServerApi.saveUploadTokens("63", "1", "头像点击");
                    break;

                case R.id.age_edit://选择年龄
                    NetworkUtils.hideSoftKeyboard(ImproveMsgActivity.this);
                    // Moving focus to the name row keeps the edit fields from holding focus or the
                    // keyboard while the picker is open.
                    nameLayout.setFocusable(true);
                    nameLayout.setFocusableInTouchMode(true);
                    nameLayout.requestFocus();
                    timePicker.show();
                    ServerApi.saveUploadTokens("0", "0", "宝宝生日");
                    break;

                case R.id.address_edit://选择地区
                    // A new dialog is built on each tap with the current cityList; its callback
                    // applies the same hasChanges rule as the other pickers before writing the
                    // address.
                    SelectCityDialog myDialog = new SelectCityDialog(self, cityList);
                    myDialog.setDateListener(new SelectCityDialog.OnCompleteListener() {
                        @Override
                        public void onClick(String address) {
                            if (!hasChanges && address.equals(AppContext.getInstance().getLoginUser().getAddress())) {
                                toolbarRightTv.setTextColor(Color.parseColor("#c1c1c1"));
                                hasChanges = false;
                            } else {
                                toolbarRightTv.setTextColor(Color.parseColor("#333333"));
                                hasChanges = true;
                            }
                            addressEdit.setText(address);
                        }
                    });
                    myDialog.show();
                    ServerApi.saveUploadTokens("0", "0", "所在地区");
                    break;

                case R.id.gender_edit://宝宝性别
                    NetworkUtils.hideSoftKeyboard(ImproveMsgActivity.this);
                    nameLayout.setFocusable(true);
                    nameLayout.setFocusableInTouchMode(true);
                    nameLayout.requestFocus();
                    // The gender choice is passed to the presenter; this method does not write
                    // genderEdit itself.
                    presenter.onSaved();
                    ServerApi.saveUploadTokens("0", "0", "宝宝性别");
                    break;

            }
        }
        return isHandle;
    }

    /**
     * 格式化选择的时间
     */
    private String formatDate(Date date) {
        // Uses the same yyyy-MM-dd layout that initBirthdayPicker reads by position, so a picked
        // date round-trips: a Date for 20 August 2015 gives "2015-08-20".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void showMessage(String meg) {
        // Writes the text into genderEdit with the same hasChanges rule as the other pickers, and
        // does nothing while genderEdit is null.
        if (genderEdit != null) {
            if (!hasChanges && meg.equals(AppContext.getInstance().getLoginUser().getAge())) {
                toolbarRightTv.setTextColor(Color.parseColor("#c1c1c1"));
                hasChanges = false;
            } else {
                toolbarRightTv.setTextColor(Color.parseColor("#333333"));
                hasChanges = true;
            }
            genderEdit.setText(meg);
        }
    }

    @Override
    public void onFinish() {
        //取消地区
        AppContext.getInstance().putString("selectCity1", "");
        AppContext.getInstance().putInt("selectCityPosition1", -1);
        AppContext.getInstance().putString("selectCity2", "");
        AppContext.getInstance().putInt("selectCityPosition2", -1);
        AppContext.getInstance().putString("selectCity3", "");
        AppContext.getInstance().putInt("selectCityPosition3", -1);
    }

    @Override
    public void onAction(Object... args) {
        // Only ListBean arguments are handled; their ids are the ones assigned in
        // showAvatarPicker.
        if (args != null && args.length > 0 && args[0] instanceof ListBean) {
            ListBean listBean = (ListBean) args[0];
            // A fast repeated tap on the same id is dropped before any action starts.
            if (com.garvafen.basemoudle.utils.ClickUtils.isFastClick(listBean.getId())) return;

            if (listBean.getId() == 0) {
                // Without camera and storage permission this tap only requests them, and the
                // camera does not open.
                if (PermissionManager.getInstance(self).checkPermissions(PermissionManager.cameraStoragePermissions)) {
                    openSysCamera();
                } else {
                    PermissionManager.getInstance(self).requestSpecific(PermissionManager.cameraStoragePermissions);
                }
            } else if (listBean.getId() == 1) {

                openSysAlbum();
            } else if (listBean.getId() == 2) {

                // Id 2 navigates to the head shop route instead of picking a local image.
                ARouter.getInstance().build("/blxk/head_shop").navigation(this);
            }
        }
    }

}
