/*
 * Shows the result screen after a picture-book dubbing session, reports the session to the server,
 * and offers share, replay and redo actions. onCreate inflates the layout, binds the views, opens
 * a Realm and runs initView. initView copies the "picbookBundle" extra into fields, loads the
 * cover, lights one to three stars from avgScore and, when online, calls submitStudyReport. That
 * method posts each stored local record for this material, deleting it on success, and then
 * requests a share link that is kept in shareUrl. onClick later reads these fields to build the
 * share content or the extras for the replay and redo screens.
 */
package com.garvafen.app.newstudy;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.PicBookMateralListBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.transform.RoundedCornerTransformation;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.SoundPlayer;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.BLShareContentBean;
import com.garvafen.commonlib.bean.NewStudyPerformRealm;
import com.garvafen.commonlib.widget.CommonDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.umeng.socialize.UMShareAPI;

import app.config.SizeConfig;
import app.tracking.DialogUtils;
import app.tracking.RealmManager;
import app.tracking.ShareDialogManager;

import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is also the click listener for the four views registered in initView, and onClick
 * dispatches on the view id.
 */
public class NewReadPicBookFinishActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.picfinish_share_rl)
    RelativeLayout shareLayout;
    @Bind(R.id.picfinish_share_tv)
    TextView shareBtn;
    @Bind(R.id.rerecording_btn_rl)
    RelativeLayout rerecordingLayut;
    @Bind(R.id.rerecording_btn_tv)
    TextView rerecordingBtn;
    @Bind(R.id.bottom_tv)
    TextView bottomTv;
    @Bind(R.id.picture_book_play_img)
    ImageView playImg;
    @Bind(R.id.star1_tv)
    ImageView startOne;
    @Bind(R.id.star2_tv)
    ImageView startTwo;
    @Bind(R.id.star3_tv)
    ImageView startThree;
    @Bind(R.id.shine_bg_img)
    ImageView shineBgImg;
    @Bind(R.id.title_flame_img)
    ImageView flameImg;
    @Bind(R.id.imv_photo)
    ImageView imageView;
    @Bind(R.id.pic_name_tv)
    TextView picNameTv;
    @Bind(R.id.framelayout)
    FrameLayout framelayout;

    /**
     * Opened in onCreate before initView, because submitStudyReport queries and deletes local
     * records through it.
     */
    private Realm realm;

    /**
     * Self reference used as the Context for the sound player, the share-link request and the redo
     * Intent. It is cleared in onDestroy.
     */
    private NewReadPicBookFinishActivity currentActivity;
    /**
     * Stays null until the finishStudyDubbing response supplies share_url. The share click refuses
     * to proceed while it is empty, and the replay extras pass it on as it is.
     */
    private String shareUrl;

    private String classId;
    private int materialId;
    private int materialType;
    private int groupId;
    private String picbookImage;
    private int avgScore;
    /**
     * Set only in initView, to 1, 2 or 3, and sent to finishStudyDubbing together with avgScore.
     */
    private int starCount;
    private String materialName;
    private Bundle picbookBundle;
    private int pictureBookIndex;

    private String pictureBookPath;

    public List<PicBookMateralListBean.DataBean.ListBean> pictureBookList = new ArrayList<>();
    public Map<View, int[]> viewPositions = new HashMap<>();

    /**
     * Falls back to -1 when the extra is absent, and is only forwarded to the replay screen.
     */
    private int isAllowDubbing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_pic_book_finish_layout);
        StatusBarUtils.with(this).init();
        // Binding needs the layout set just above, and initView and setCustomFonts both use the
        // bound fields.
        ButterKnife.bind(this);
        // These two are set before initView because its sound playback and report submission use
        // them.
        currentActivity = this;
        realm = Realm.getDefaultInstance();
        initView();
        StatusBarUtils.setStatusBarColor(this, true, Color.LTGRAY, true);

        // initView has just set the title to materialName, so the page is tracked under the book
        // name. onDestroy ends tracking with the same text.
        String screenName = toolbarTitleTv.getText().toString();
        AppNavigator.getInstance().onPageStart(this, screenName);

        setCustomFonts();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
        currentActivity = null;
    }

    @NotNull
    @Override
    public String getTitleName() {
        // Returns the material name that initView set, which is the same name used for page
        // tracking.
        return toolbarTitleTv.getText().toString();
    }

    private void initView() {
        framelayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        // The caller must supply this bundle: getBundleExtra returns null when the extra is
        // missing, and the next line then throws. Missing int keys fall back to 0, except
        // pictureBookIndex and is_allow_dubbing, which fall back to -1.
        picbookBundle = getIntent().getBundleExtra("picbookBundle");
        classId = picbookBundle.getString("classId");
        materialId = picbookBundle.getInt("material_id", 0);
        materialType = picbookBundle.getInt("material_type", 0);
        picbookImage = picbookBundle.getString("picbook_image");
        groupId = picbookBundle.getInt("group_id", 0);
        avgScore = picbookBundle.getInt("avg_score", 0);
        materialName = picbookBundle.getString("material_name");
        isAllowDubbing = picbookBundle.getInt("is_allow_dubbing", -1);

        toolbarTitleTv.setText(materialName);
        picNameTv.setText(materialName);
        pictureBookIndex = picbookBundle.getInt("pictureBookIndex", -1);
        pictureBookPath = picbookBundle.getString("pictureBookPath");
        // Unchecked cast. The list is only stored here and forwarded unchanged to the replay and
        // redo screens.
        pictureBookList = (List<PicBookMateralListBean.DataBean.ListBean>) picbookBundle.getSerializable("pictureBookList");

        // The cover is decoded at these dimension sizes, center-cropped, then given corners of
        // radius 8.5 and a transparent border. The same icon shows while loading and on failure,
        // and Glide disk-caches both the source and the result.
        int imgW = (int) getResources().getDimension(R.dimen.picfinish_img_width);
        int imgH = (int) getResources().getDimension(R.dimen.picfinish_img_height);
        Glide.with(this).load(picbookBundle.getString("picbook_image")).asBitmap().override(imgW,imgH)
                .error(R.drawable.homework_seat_icon)
                .placeholder(R.drawable.homework_seat_icon)
                .transform(new CenterCrop(BaseApplication.appContext), new RoundedCornerTransformation(BaseApplication.appContext, (float) 8.5, 0, Color.parseColor("#00000000")))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);

        LogUtils.log("test_materialName", "__" + materialName);
        // The completion sound plays as soon as the screen is set up, before any server response.
        SoundPlayer.getInstance().playAsset(currentActivity, "bl_audio_completion.mp3");
        shareLayout.setOnClickListener(this);
        rerecordingLayut.setOnClickListener(this);
        playImg.setOnClickListener(this);
        toolbarLeftImg.setOnClickListener(this);


        // 根据平均分决定点亮几颗星
        if (avgScore <= SizeConfig.getInstance().altSizeStep3) {
            // Both tests are inclusive. A score equal to altSizeStep3 still gets one star, a score
            // equal to altSizeStep4 gets two, and only scores above altSizeStep4 get three.
            starCount = 1;
            startOne.setImageResource(R.drawable.picbook_shine_get_star_icon);
            startTwo.setImageResource(R.drawable.picbook_shine_lose_star_icon);
            startThree.setImageResource(R.drawable.picbook_shine_lose_star_icon);
        } else if (avgScore <= SizeConfig.getInstance().altSizeStep4) {
            starCount = 2;
            startOne.setImageResource(R.drawable.picbook_shine_get_star_icon);
            startTwo.setImageResource(R.drawable.picbook_shine_get_star_icon);
            startThree.setImageResource(R.drawable.picbook_shine_lose_star_icon);
        } else {
            starCount = 3;
            startOne.setImageResource(R.drawable.picbook_shine_get_star_icon);
            startTwo.setImageResource(R.drawable.picbook_shine_get_star_icon);
            startThree.setImageResource(R.drawable.picbook_shine_get_star_icon);
        }
        // Runs last, after starCount is set, because submitStudyReport sends starCount to the
        // server.
        submitReportIfOnline();
    }

    private void submitStudyReport() {
        try {
            // Local records are filtered by the logged-in student's id here and by materialId in
            // the loop, so records for other books stay stored. A NoSuchFieldException from the
            // query is caught below, and the share-link request still runs.
            io.realm.RealmResults<NewStudyPerformRealm> allReports = (io.realm.RealmResults<NewStudyPerformRealm>) RealmManager.with(realm).findAllEqualTo(NewStudyPerformRealm.class, "studentId", AppContext.getInstance().getLoginUser().getStudent_id());
            for (final NewStudyPerformRealm realmObj : allReports) {
                if (realmObj.getNew_material_id() == materialId) {
                    final long startTime = realmObj.getStart_time();
                    // Each record reports its own saved start time, with the current time as the
                    // end. All ids and times are sent as strings; for example, materialId 12
                    // becomes "12".
                    long endTime = System.currentTimeMillis();
                    final String statisticsId = realmObj.getMaterial_statistics_id();
                    ServerApi.reportStudyPerformance(classId, materialId + "", startTime + "", endTime + "", groupId + "", statisticsId, new ResponseCallback2() {
                        @Override
                        public void onError(Call call, Exception e) {
                            LogUtils.log("test_pic_new_study_report", "new report error" + e.toString());
                        }

                        @Override
                        public void onResponse(final String response) {
                            LogUtils.log("test_new_study_report", statisticsId + "___" + classId + "__" + materialId + "___" + groupId + response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // Only a response with code 0 deletes the record. Errors, other
                                // codes and unparseable bodies leave it in Realm, so a later
                                // result screen for the same material posts it again.
                                if (jsonObject.optInt("code") == 0) {
                                    // 上报成功后删除本地记录
                                    RealmManager.with(realm).deleteObject(realmObj);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        // This request does not wait for the reports above. It runs once per call, even when no
        // local record matched.
        ServerApi.finishStudyDubbing(currentActivity, groupId + "", avgScore + "", starCount + "", new ResponseCallback2() {

            @Override
            public void onError(Call call, Exception e) {
                LogUtils.log("test_share_url", e.toString());
            }

            @Override
            public void onResponse(String response) {
                try {
                    // If the response has no data object, optJSONObject returns null and the next
                    // line throws. The catch then leaves shareUrl unchanged.
                    JSONObject jsonObject = new JSONObject(response).optJSONObject("data");
                    shareUrl = jsonObject.optString("share_url");
                    LogUtils.log("test_share_url", response + "__" + shareUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void showRerecordDialog() {
        // This static width mode is set before the dialog is created so that it applies to this
        // dialog.
        CommonDialog.widthMode = 0;
        final CommonDialog rerecordingDialog = DialogUtils.createCommonDialog(this);
        rerecordingDialog.setCanceledOnTouchOutside(true);
        rerecordingDialog.setMessage("选择再次配音,配音进度将重新计算。确定再次配音吗?");
        rerecordingDialog.setPositiveButton(R.string.ok_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The result screen is finished before the recording screen starts, so going back
                // from that screen does not return here.
                finish();
                Intent intent = new Intent(currentActivity, NewPictureBooksTapeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("index", 0);
                bundle.putString("classId", classId);
                bundle.putInt("material_id", materialId);
                bundle.putInt("material_type", materialType);
                bundle.putString("picbook_image", picbookImage);
                bundle.putString("material_name", materialName);
                bundle.putString("pictureBookPath", pictureBookPath);
                bundle.putInt("pictureBookIndex", pictureBookIndex);
                bundle.putSerializable("pictureBookList", (Serializable) pictureBookList);
                // Passes on the bundle this screen received, so the recording screen sees the same
                // keys its original caller sent.
                intent.putExtra("picbookBundle", picbookBundle);
                startActivity(intent);
            }
        });
        // With a null listener, Cancel only closes the dialog.
        rerecordingDialog.setNegativeButton(R.string.cancel_text, null);
        rerecordingDialog.show();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void submitReportIfOnline() {
        // When offline, neither the reports nor the share link are requested. shareUrl then stays
        // null, and the share button only shows a toast.
        if (NetworkUtils.isNetworkConnected()) {
            submitStudyReport();
        } else {
            CommonBaseApplication.showToast("请检查网络");
        }
    }

    private void setCustomFonts() {
        // The array holds exactly the five text views that get the custom typeface.
        TextView[] textViews = new TextView[5];
        textViews[0] = toolbarTitleTv;
        textViews[1] = bottomTv;
        textViews[2] = rerecordingBtn;
        textViews[3] = shareBtn;
        textViews[4] = picNameTv;
        for (TextView textView : textViews) {
            TypefaceManager.getInstance(this).applyTypeface(textView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share library receives the results of the screens started from the
        // share dialog.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_img:
                this.finish();
                break;
            case R.id.picfinish_share_rl:
                // Stops the share when the link has not arrived yet or was never requested, for
                // example after an offline start.
                if (StringUtils2.isEmpty(shareUrl)) {
                    CommonBaseApplication.showToast("链接不存在");
                    return;
                }
                BLShareContentBean mBlShareContentBean = new BLShareContentBean();
                mBlShareContentBean.setShareTargetType(103);
                mBlShareContentBean.setMaterialType(materialType);
                mBlShareContentBean.setMaterialId(materialId);
                mBlShareContentBean.setAddGold(true);

                mBlShareContentBean.setShareTitle("我家宝贝在晨星课堂APP完成了新的绘本配音，快来pick一下！");
                mBlShareContentBean.setShareContent("下载晨星外语APP，玩转绘本配音！");
                mBlShareContentBean.setShareContentUrl(shareUrl);
                mBlShareContentBean.setShareIconUrl(picbookImage);
                mBlShareContentBean.setShareType(1);
                ShareDialogManager.getInstance().showShareDialog(this, mBlShareContentBean, null);
                // Logs the action with a label ending in materialId and materialName; for example,
                // id 12 and name Cat give "(12-Cat)". The redo and play branches log the same way
                // with their own text.
                ServerApi.saveUploadTokens("0", "0", "分享我的作品(" + materialId + "-" + materialName + ")");
                break;
            case R.id.rerecording_btn_rl:
                // This only shows the dialog, so the log call below runs whether or not the user
                // confirms.
                showRerecordDialog();
                ServerApi.saveUploadTokens("0", "0", "再来一次(" + materialId + "-" + materialName + ")");
                break;

            case R.id.picture_book_play_img:
                // Builds a fresh bundle instead of reusing picbookBundle. It forwards the book
                // fields and adds the playback flag, the current shareUrl (null if the link has
                // not arrived) and isAllowDubbing.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("pictureBookTitle", materialName);
                bundle.putString("pictureBookPath", pictureBookPath);
                bundle.putString("classId", classId);
                bundle.putInt("material_id", materialId);
                bundle.putInt("material_type", materialType);
                bundle.putString("picbook_image", picbookImage);
                bundle.putBoolean("isPlayDubbing", true);
                bundle.putInt("pictureBookIndex", pictureBookIndex);
                bundle.putSerializable("pictureBookList", (Serializable) pictureBookList);

                bundle.putBoolean("isPlayDubbing", true);
                bundle.putString("share_url", shareUrl);
                bundle.putInt("is_allow_dubbing", isAllowDubbing);
                intent.putExtra("picbookBundle", bundle);
                intent.setClass(this, NewBookPreview1Activity.class);
                startActivity(intent);
                ServerApi.saveUploadTokens("0", "0", "播放录音按钮(" + materialId + "-" + materialName + ")");
                break;

        }
    }


}
