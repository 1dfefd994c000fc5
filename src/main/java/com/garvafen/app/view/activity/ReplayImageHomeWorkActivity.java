/*
 * Lets the user write a text answer, attach up to nine picked images, and submit both to the
 * server. Picked images come back through onActivityResult and are decoded, rotated, downscaled
 * and thumbnailed. They are stored in the index-aligned lists bitmaps and paths; while fewer than
 * nine images are present, the last entry is an empty add slot. A send passes from onClick through
 * submitWithVisibility and prepareReply to postReply, which posts a JSON body built from the text
 * and the upload manager's file paths. The submitting flag blocks repeat sends until a send is
 * refused, cancelled or answered, and the handler hands the finished lists to the adapter.
 */
package com.garvafen.app.view.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.bean.BLUploadPicVideoBean;
import com.garvafen.app.bean.UploadQiNiuFileBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.filter.ImageSizeFilter;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.adapter.HomeWorkImageAdapter2;
import com.garvafen.app.upload.QiniuUploader;
import com.garvafen.app.util.ImageCompressUtil;
import com.garvafen.app.util.ImageUtils;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.weeklycomment.selectphoto.Bimp;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.base.callback.ResultListener;
import com.garvafen.commonlib.widget.CommonDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.Item;

import lib.core.base.util.ThreadPool;
import app.tracking.DialogUtils;
import app.tracking.FileUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图文拓展任务
 */
public class ReplayImageHomeWorkActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * These fields are filled by the view binder during ButterKnife.bind in onCreate, so initView
     * and setCustomFonts must run after that call.
     */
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
    /**
     * Holds the answer text. Its trimmed contents decide whether cancel or back asks for
     * confirmation, and whether a send with no images is allowed.
     */
    @Bind(R.id.introduce_content_tv)
    EditText introduceContentTv;
    @Bind(R.id.recyclerview_gridview)
    XRecyclerView mRecyclerViewGrideView;
    /**
     * 七牛上传manager
     */
    public QiniuUploader uploadManager;
    /**
     * Index supplied by the caller. It is sent back in the success broadcast only when isDoWork is
     * false.
     */
    private int position;
    /**
     * questionId and answerId go to submitWorkAnswer; answerId defaults to 0 when the intent lacks
     * it and is sent as a string.
     */
    private String questionId;
    private int answerId;
    /**
     * Decides whether sending first asks for visibility. It is also passed to the server call and
     * copied into the success broadcast.
     */
    private boolean isDoWork;
    /**
     * Self-reference set in onCreate and nulled last in onDestroy. It tags pending HTTP calls for
     * cancellation and is the context for image rotation and error-code handling.
     */
    public ReplayImageHomeWorkActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replay_image_layout);
        StatusBarUtils.with(this).statusBarColor(getResources().getColor(R.color.white)).init();
        activity = this;
        // Views must be bound before initView, which sets their text, visibility and listeners.
        ButterKnife.bind(this);
        initView();

        StatusBarUtils.setStatusBar(this, true, 0xffcccccc, true);
        // 初始化监控
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());
        // Runs after initView, so the fonts apply to views that already have their final text.
        setCustomFonts();
    }

    /**
     * 设置字体
     */
    private void setCustomFonts() {
        TypefaceManager.getInstance(this).applyFont(introduceContentTv);
        TextView[] views = new TextView[]{
                toolbarTitleTv
                , toolbarLeftTv
                , toolbarRightTv
        };
        for (TextView textView : views) {
            TypefaceManager.getInstance(this).applyFont(textView);
        }
    }

    @NotNull
    @Override
    public String getTitleName() {
        // Reads the title view's text, which initView sets to the task name even though it hides
        // that view.
        return toolbarTitleTv.getText().toString();
    }

    /**
     * Created in initView with the grid; setData gives it the bitmaps list after each load or
     * removal.
     */
    protected HomeWorkImageAdapter2 adapter;
    /**
     * Grid entries, index-aligned with paths, so every add or remove must change both lists. An
     * entry with a null bitmap at the end is the add slot, which is why a size of 1 means no real
     * image has been picked.
     */
    public List<BLUploadPicVideoBean> bitmaps = new ArrayList<>();
    /**
     * File path for each entry in bitmaps, or an empty string for the add slot. paths.get(0)
     * supplies the image size sent with the answer.
     */
    public List<String> paths = new ArrayList<>();
    /**
     * Keeps the compression loop in compressPickedImages running. It is cleared by the handler
     * when message 0 arrives and again in onDestroy.
     */
    private boolean replaying = false;

    /**
     * Guards the send button against repeat taps. It is set on tap, and it is cleared on each
     * refusal, on dialog cancel, and when the server call ends.
     */
    private boolean submitting = false;
    /**
     * Caps bitmaps.size(). The add slot is kept only while the list is below this cap, so nine
     * real images leave no slot.
     */
    public final int MAX_IMAGES = 9;                                               //拓展任务最多选择图片数量
    public final String UPLOAD_DIR = "Upload/Homework/Record";     //文件存储的文件夹
    /**
     * Number of images added by loadSelectedItems minus the number removed by removeImage. It is
     * passed to the picker as alreadySelectedCount.
     */
    public int imageCount;
    /**
     * The latest picker result. Each return replaces it completely, and loadSelectedItems walks
     * the whole list.
     */
    public List<Item> selectedItems = new ArrayList<>();

    private void initView() {
        // Created before any image is added, because the duplicate checks and removeImage depend
        // on it.
        uploadManager = new QiniuUploader();
        // Reads the caller's extras; a missing extra falls back to 0, null or false.
        position = getIntent().getIntExtra("position", 0);
        questionId = getIntent().getStringExtra("question_id");
        answerId = getIntent().getIntExtra("answer_id", 0);
        isDoWork = getIntent().getBooleanExtra("isDoWork", false);
        toolbarLeftTv.setVisibility(View.VISIBLE);
        toolbarRightTv.setVisibility(View.VISIBLE);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarTitleTv.setVisibility(View.GONE);
        toolbarLeftImg.setVisibility(View.GONE);
        toolbarTitleTv.setText("图文拓展任务");
        toolbarRightTv.setText("发送");
        toolbarRightTv.setTextColor(Color.parseColor("#333333"));
        toolbarRightTv.setOnClickListener(this);
        toolbarLeftTv.setText("取消");
        toolbarLeftTv.setTextColor(Color.parseColor("#333333"));
        toolbarLeftTv.setOnClickListener(this);
        adapter = new HomeWorkImageAdapter2(this, mRecyclerViewGrideView);
        // Four columns. Because this layout manager refuses vertical scrolling, nine entries fill
        // three rows without scrolling.
        GridLayoutManager manager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                //不让滑动
                return false;
            }
        };
        mRecyclerViewGrideView.setLayoutManager(manager);
        // Pull-to-refresh and load-more are turned off, so the grid only shows the adapter's data.
        mRecyclerViewGrideView.setPullRefreshEnabled(false);
        mRecyclerViewGrideView.setLoadingMoreEnabled(false);
        mRecyclerViewGrideView.setAdapter(adapter);
        // selectedItems is still empty here, so the loop is skipped. The completion message then
        // only appends the add slot, leaving an empty grid with one add cell.
        loadSelectedItems(true);
    }

    /**
     * Without isDoWork, the reply is sent directly with visibility still at its default of "1".
     * Otherwise a dialog asks first, and each button sets visibility before prepareReply, because
     * postReply reads that field.
     */
    public void submitWithVisibility(final String content) {
        // 可见性( 1:仅老师可见 0: 同学可见)
        if (!isDoWork) {
            prepareReply(content);
            return;
        }
        CommonDialog.widthMode = 0;
        final CommonDialog dialog = DialogUtils.createCommonDialog(this);
        dialog.setMessageRes(R.string.switch_secret_text);
        dialog.setTitle(null);
        // 8 is the value of View.GONE.
        dialog.setTitleVisibility(8);
        dialog.setButtonTextColorStates(getResources().getColorStateList(R.color.work_dialog_btn_txtcolor), getResources()
                .getColorStateList(R.color.work_dialog_btn_txtcolor));
        dialog.setCanceledOnTouchOutside(false);
        // A true result from cancelling the dialog clears submitting, so the send button works
        // again; nothing is sent.
        dialog.setCancelListener(true, new ResultListener() {
            @Override
            public void onResult(boolean result) {
                if (result) {
                    submitting = false;
                }
            }
        });
        // prepareReply runs before the dialog is dismissed, then the choice is logged through
        // saveUploadTokens.
        dialog.setPositiveButton("仅老师可见", (di, which) -> {
            visibility = "1";
            prepareReply(content);
            di.dismiss();

            ServerApi.saveUploadTokens("62", "3", "仅老师可见"
                    + (SchoolAssignmentActivity.currentInstance != null ? "(" + SchoolAssignmentActivity.currentInstance.statsTitle + ")" : ""));
        });
        dialog.setNegativeButton("同学可见", (di, which) -> {
            visibility = "0";
            prepareReply(content);
            di.dismiss();
            ServerApi.saveUploadTokens("62", "2", "仅老师可见"
                    + (SchoolAssignmentActivity.currentInstance != null ? "(" + SchoolAssignmentActivity.currentInstance.statsTitle + ")" : ""));
        });
        dialog.show();
    }

    /**
     * 准备发送数据，拼接已上传图片的最终路径
     */
    private void prepareReply(String content) {
        // open_type starts at 9 when there is text and 0 otherwise. It becomes 4 when at least one
        // real image exists and the upload manager holds files. Example: text plus two uploaded
        // images gives 4.
        int open_type = 0;
        boolean isText = false;
        JSONObject json = new JSONObject();
        if (!StringUtils2.isEmpty(content)) {
            //有文字
            open_type = 9;
            isText = true;
        } else {
            isText = false;
            open_type = 0;
        }

        // A size above 1 means at least one real image besides the add slot. With nine images
        // there is no slot, but the size is still above 1.
        if (bitmaps != null && bitmaps.size() > 1 && uploadManager != null
                && uploadManager.uploadFiles.size() > 0) {
            //有图片
            open_type = 4;
        }

        // Tracing the example with text and images: open_type is 4, not 9, but isText is true, so
        // the text-and-image branch logs. Images without text fall to the last branch.
        if (open_type == 9) {
            //纯文本
            ServerApi.saveUploadTokens("74", "1", "纯文字");
        } else if (isText) {
            //图文结合
            ServerApi.saveUploadTokens("74", "5", "图文结合");
        } else {
            //纯图片
            ServerApi.saveUploadTokens("74", "2", "纯图片");
        }
        String result = "";
        boolean isOk = true;
        try {
            json.put("open_type", open_type);
            json.put("text", content);
            String firstPath = "";
            if (paths != null && paths.size() > 0) {
                //保存第一张图片的地址
                firstPath = paths.get(0);
            }
            // The size of the first picked image is read by decoding it, and the bitmap is
            // recycled at once. When there is no image, paths.get(0) is the add slot's empty path,
            // so 400x400 is sent; 400x400 is also sent when decoding fails.
            int pWidth = 400, pHeight = 400;
            if (!StringUtils2.isEmpty(firstPath)) {
                Bitmap bitmap = ImageUtils.loadBitmap(firstPath);
                if (bitmap != null) {
                    pWidth = bitmap.getWidth();
                    pHeight = bitmap.getHeight();
                    bitmap.recycle();
                }
            }
            json.put("imageWidth", pWidth);
            json.put("imageHeight", pHeight);
            String url = "";
            // Joins the remote path of each upload entry whose state is 2 with commas; paths a, b
            // and c give "a,b,c". A null entry or an entry in any other state sets isOk to false.
            if (uploadManager.uploadFiles != null && uploadManager.uploadFiles.size() > 0) {
                for (int i = 0, len = uploadManager.uploadFiles.size(); i < len; i++) {
                    UploadQiNiuFileBean info = uploadManager.uploadFiles.get(i);
                    if (info != null && info
                            .getUploadState() == 2) {
                        JSONObject uj = new JSONObject();
                        uj.put("url", info.getQiniuPath());
                        //最终返回的格式都是字符串
                        if (i == 0) {
                            url = info.getQiniuPath();
                        } else {
                            url += "," + info.getQiniuPath();
                        }
                    } else {
                        isOk = false;
                    }
                }
            }
            // When no path was joined, content repeats the text, so a text-only answer carries the
            // text in both text and content.
            if (StringUtils2.isEmpty(url)) {
                json.put("content", content);
            } else {
                json.put("content", url);
            }
            result = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 需要上传文件
        if (bitmaps != null && bitmaps.size() > 1 && (!isOk || !uploadManager.isAllUploaded())) {
            // 照片没有全部上传完成
            CommonBaseApplication.showToast("有未上传完成的图片，请稍等...");
            // submitting is reset and the grid refreshed, so the user can tap send again once the
            // uploads finish.
            submitting = false;
            adapter.notifyDataSetChanged();
            return;
        } else {
            // 到这一步为止，图片url全部获取完毕，开始给返回结果赋值进行发送
            postReply(result);
        }
    }

    private void postReply(String json) {
        // _isVisible is set before showWaitDialog, in the same order the handler uses for message
        // 3.
        _isVisible = true;
        showWaitDialog("发送中，请稍后...");
        ServerApi.submitWorkAnswer(ReplayImageHomeWorkActivity.this, isDoWork, questionId, visibility, answerId + "", json, new ResponseCallback2() {

            @Override
            public void onError(Call call, Exception e) {
                LogUtils.debug("发送拓展任务评论 onError=========", e.getMessage());
                CommonBaseApplication.showToast("拓展任务发送失败，请稍后重试！");
                hideWaitDialog();
                submitting = false;
            }

            @Override
            public void onResponse(String response) {
                LogUtils.debug("发送拓展任务评论 response66====", response);
                CodeMessageBean bean = JsonParser.parseResultCode(response);
                if (bean != null) {
                    // Code 0 means success. A broadcast carrying the raw response, plus position
                    // only when isDoWork is false, is sent before the screen finishes.
                    if (bean.getCode() == 0) {
                        CommonBaseApplication.showToast("发送成功！");
                        Intent intent = new Intent("GARVAFEN_ADD_REPLAY_REFRESH");
                        if (isDoWork) {
                            intent.putExtra("isDoWork", true);
                        } else {
                            intent.putExtra("isDoWork", false);
                            intent.putExtra("position", position);
                        }
                        intent.putExtra("replay_data", response);
                        sendBroadcast(intent);
                        finish();
                        // finish only schedules destruction, so paths is cleared here; onDestroy
                        // clears it again.
                        if (paths != null) {
                            paths.clear();
                        }

                    } else if (bean != null && ServerApi.handleErrorCode(activity, bean.getCode(), bean.getMessage(), response)) {
                        hideWaitDialog();
                        submitting = false;
                    } else if (bean != null) {
                        CommonBaseApplication.showToast(bean.getMessage());
                    } else {
                        CommonBaseApplication.showToast("拓展任务发送失败，请稍后重试！");
                    }
                } else {
                    CommonBaseApplication.showToast("拓展任务发送失败，请稍后重试！");
                }
                // Runs after every branch of onResponse, including success, so the wait dialog is
                // hidden and submitting cleared in all of them.
                hideWaitDialog();
                submitting = false;
            }
        });
    }

    /**
     * 此处的返回结果是从图片选择中返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result code 20 start the compression loop over Bimp.drr. Request 1020, the
        // picker opened in onRequestPermissionsResult, loads the returned selection.
        if (requestCode == 20 && resultCode == 20) {
            // 选中图片后返回
            replaying = true;
            compressPickedImages(false);
        } else if (requestCode == 1020 && resultCode == RESULT_OK) {
            // 选中图片后返回
            List<Item> lists = data.getParcelableArrayListExtra("extra_result_selection_item");
            if (lists != null) {
                // Replaces the previous selection. loadSelectedItems walks the whole new list, and
                // any path the upload manager already holds is refused as a duplicate.
                selectedItems = lists;
                Message message1 = new Message();
                message1.what = 3;
                handler.sendMessage(message1);

                // Message 3 shows the wait dialog first. After 200 ms, decoding runs on
                // ThreadPool.EXECUTOR instead of the main thread.
                new Handler(Looper.getMainLooper()).postDelayed(() -> ThreadPool.EXECUTOR.execute(() -> loadSelectedItems(false)), 200);
            } else {
                LogUtils.info("selectedItems ======= " + lists);
            }
        }
    }

    /**
     * 对点击事件进行监听
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_tv:
                // Cancel finishes at once when the text is blank and bitmaps holds at most the add
                // slot. Otherwise it asks for confirmation before discarding the draft.
                String content = introduceContentTv != null ? introduceContentTv.getText()
                        .toString().trim() : "";
                if (StringUtils2.isEmpty(content) && bitmaps.size() <= 1) {
                    finish();
                } else {
                    //正在退出
                    CommonDialog.widthMode = 0;
                    CommonDialog dialog = DialogUtils.createCommonDialog(this);
                    dialog.setMessage("确定要取消此次编辑吗?");
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setNegativeButton("取消", null);
                    dialog.setPositiveButton("确定", new ExitConfirmListener());
                    dialog.show();
                }
                break;
            case R.id.toolbar_right_tv:
                // 发送信息
                if (!submitting) {
                    // Set before any check, so a second tap during validation or upload is
                    // ignored. Each early return below clears it again.
                    submitting = true;
                    if (NetworkUtils.isNetworkConnected()) {
                        String contentString = "";
                        if (introduceContentTv != null) {
                            contentString = introduceContentTv.getText().toString().trim();
                        }

                        if (StringUtils2.isEmpty(contentString)) {
                            // Blank text is allowed only when at least one real image exists,
                            // meaning more entries than the add slot.
                            if (bitmaps == null || bitmaps.size() <= 1) {
                                CommonBaseApplication.showToast("发送的作答内容不能为空哦~");
                                submitting = false;
                                return;
                            }
                        }

                        // Refuses to send while images are still uploading. prepareReply repeats a
                        // similar check on the state of each upload entry.
                        if (bitmaps != null && bitmaps.size() > 1 && uploadManager != null
                                && !uploadManager.isAllUploaded()) {
                            CommonBaseApplication.showToast("图片上传中，请稍等...");
                            submitting = false;
                            return;
                        }

                        // Text and images have passed the checks; submitWithVisibility now decides
                        // visibility and sends.
                        submitWithVisibility(contentString);
                    } else {
                        submitting = false;
                        CommonBaseApplication.showToast("网络异常，请检查您的网络后重试！");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
        replaying = false;
        // Cancels HTTP calls tagged with activity. This must run before activity is nulled at the
        // end of the method.
        OkHttpManager.getInstance().cancelByTag(activity);
        // Recycles each thumbnail before the lists are cleared; the add slot's null bitmap is
        // skipped.
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bitmap = bitmaps.get(i).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

        // selectedItems and imageCount are reset together, so a later picker would start from
        // zero.
        selectedItems.clear();
        imageCount = 0;
        if (paths != null) {
            paths.clear();
        }
        if (bitmaps != null) {
            bitmaps.clear();
        }
        bitmaps = new ArrayList<>();
        // Stops and releases the shared audio player, then drops its static instance.
        AudioPlayer.getInstance().stop();
        AudioPlayer.getInstance().release();
        AudioPlayer.instance = null;
        // The upload manager is reset while it is still referenced, then released.
        uploadManager.reset();
        uploadManager = null;
        System.gc();
        activity = null;
    }

    /**
     * Sent with every answer. It stays "1" unless the visibility dialog picks "0".
     */
    private String visibility = "1";

    /**
     * 确认退出编辑
     */
    class ExitConfirmListener implements DialogInterface.OnClickListener {

        /**
         * Dismisses the dialog before finishing, discarding the draft.
         */
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            finish();
        }
    }

    /**
     * 转发监听系统的back键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Applies the same rule as the cancel button. Only the first down event of a back press
        // reacts, so holding the key opens one dialog. Returning true stops the default back
        // handling from finishing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            String content = introduceContentTv != null ? introduceContentTv.getText().toString()
                    .trim() : "";
            if (StringUtils2.isEmpty(content) && bitmaps.size() <= 1) {
                finish();
            } else {
                CommonDialog.widthMode = 0;
                CommonDialog dialog = DialogUtils.createCommonDialog(this);
                dialog.setMessage("确定要取消此次编辑吗?");
                dialog.setCanceledOnTouchOutside(true);
                dialog.setNegativeButton("取消", null);
                dialog.setPositiveButton("确定", new ExitConfirmListener());
                dialog.show();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 相册访问权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // When request code 2 is granted, the picker opens for images only. It allows up to
            // nine selections and camera capture through the app's FileProvider authority, and
            // passes imageCount as already selected. Its result returns as request 1020.
            case 2: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Matisse.from(this).choose(MimeType.ofImage())
                            .countable(true)
                            .capture(true)
                            .captureStrategy(new CaptureStrategy(true, getApplicationContext().getPackageName() + ".fileProvider", "temp"))
                            .showSingleMediaType(false)
                            .maxSelectable(9)
                            .addFilter(new ImageSizeFilter(320, 320, 5 * 1024 * 1024))
                            .spanCount(4)
                            .restrictOrientation(1)
                            .thumbnailScale(0.85F)
                            .originalEnable(true)
                            .maxOriginalSize(10)
                            .autoHideToolbarOnSingleTap(true)
                            .theme(R.style.Matisse_Zhihu)
                            .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                            .alreadySelectedCount(imageCount)
                            .forResult(1020);
                }
                break;
            }
        }
    }

    /**
     * 压缩选取的图片
     */
    private void compressPickedImages(final boolean isAdd) {
        // Runs on a new thread while replaying is true. Bimp.max is the index of the next path in
        // Bimp.drr, and one path is handled per pass. When the index reaches the list size, the
        // thread posts message 0 with isAdd and leaves the loop.
        Thread thread = new Thread(() -> {
            while (replaying) {
                if (Bimp.max != Bimp.drr.size()) {
                    try {
                        // The wait dialog is shown only when the walk starts at index 0.
                        if (Bimp.max == 0) {
                            Message message1 = new Message();
                            message1.what = 3;
                            handler.sendMessage(message1);
                        }
                        String path = Bimp.drr.get(Bimp.max);
                        // A positive orientation degree produces a rotated copy in tempDir. An
                        // empty result keeps the original path.
                        int degree = ImageCompressUtil.readPictureDegree(path);
                        String cpath = "";
                        if (degree > 0) {
                            cpath = ImageCompressUtil
                                    .rotateImage(activity, degree, path, AppContext.getInstance()
                                            .tempDir);
                        }
                        if (!StringUtils2.isEmpty(cpath)) {
                            path = cpath;
                        }
                        BitmapFactory.Options opts = null;
                        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
                            // 下面这些只在4.4及以下系统中才需要
                            opts = new BitmapFactory.Options();
                            // 设置缩放比1/2
                            opts.inSampleSize = 2;
                            // 根据设置的颜色，inPreferredConfig也需要设置为RGB_565
                            opts.inPreferredConfig = Bitmap.Config.RGB_565;
                            // 设置来保存Bitmap的像素
                            opts.inPurgeable = true;
                            opts.inInputShareable = true;
                        }
                        Bitmap bapath = ImageUtils.decodeBitmap(path, opts);

                        int newW = bapath.getWidth();
                        int newH = bapath.getHeight();
                        String marktempfile = path;
                        // Images wider than 1080 px are scaled to that width, keeping the aspect
                        // ratio: 4000x3000 becomes 1080x810. The result is saved in tempDir under
                        // the source's file name.
                        if (newW > 1080) {
                            newH = newH * 1080 / newW;
                            newW = 1080;
                            Bitmap resizeBmp = ImageUtils
                                    .resizeBitmap(bapath, newW, newH);
                            if (resizeBmp != null) {
                                bapath = resizeBmp;
                            }

                            String tempfile = "";
                            String tempdir = AppContext.getInstance().tempDir;
                            String oldfile = FileUtils2.getFileName(path);
                            tempfile = tempdir + oldfile;
                            ImageUtils.saveBitmap(bapath, tempdir, oldfile);
                            marktempfile = tempfile;
                        }
                        // Paths containing "GarvaFenYouXue" are copied into the BLXKImage DCIM
                        // folder. A media-scan broadcast, which takes only file URIs, makes them
                        // appear in the gallery.
                        if (path.contains("GarvaFenYouXue")) {
                            String tempfile = "";
                            String tempdir = AppContext.getInstance().dcimPath + "BLXKImage"
                                    + File.separator;
                            String oldfile = FileUtils2.getFileName(marktempfile);
                            ImageUtils.saveBitmap(bapath, tempdir, oldfile);
                            tempfile = tempdir + oldfile;
                            marktempfile = tempfile;
                            Uri uri = Uri.fromFile(new File(tempfile));
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                        }
                        // The thumbnail is 320 px wide with matching height, so 1080x810 gives
                        // 320x240.
                        Bitmap thumb = ThumbnailUtils.extractThumbnail(bapath, 320, 320 * newH
                                / newW);
                        if (thumb != null) {
                            // Removes the trailing add slot from both lists, so the new image
                            // takes its place. Message 0 adds a slot back later if there is room.
                            if (bitmaps.size() > 0 && bitmaps.size() <= MAX_IMAGES
                                    && bitmaps.get(bitmaps.size() - 1)
                                    .getBitmap() == null) {
                                // 将最后一个空添加图片数据去掉
                                bitmaps.remove(bitmaps.size() - 1);
                                paths.remove(paths.size() - 1);
                            }
                            // At nine entries the image is dropped without notice. A path the
                            // upload manager already holds triggers message 4 instead.
                            if (bitmaps.size() < MAX_IMAGES) {
                                //正在上传中的文件列表,防止重复添加，重复上传
                                if (!uploadManager.containsFile(marktempfile)) {
                                    BLUploadPicVideoBean bean = new BLUploadPicVideoBean();
                                    bean.setBitmap(thumb);
                                    bitmaps.add(bean);
                                    paths.add(marktempfile);
                                } else {
                                    Message message = new Message();
                                    message.what = 4;
                                    handler.sendMessage(message);
                                }
                            }
                        } else {
                            // Without a thumbnail the add slot is still removed; message 0
                            // restores it.
                            if (bitmaps.size() > 0 && bitmaps.size() <= MAX_IMAGES
                                    && bitmaps.get(bitmaps.size() - 1)
                                    .getBitmap() == null) {
                                bitmaps.remove(bitmaps.size() - 1);
                                paths.remove(paths.size() - 1);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Advances after each image, so a failed image is skipped.
                    Bimp.max += 1;

                } else {
                    Message message1 = new Message();
                    message1.what = 0;
                    Bundle data = new Bundle();
                    data.putBoolean("isAdd", isAdd);
                    message1.setData(data);
                    handler.sendMessage(message1);
                    break;
                }

            }
        });
        thread.start();
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 0 ends a load. It appends the add slot if the list is below nine, hands
                // the list to the adapter, hides the wait dialog, stops the compression loop, and
                // rescans the DCIM subfolder.
                case 0:
                    // 末尾补一条空数据，用于添加图片
                    if (bitmaps.size() < MAX_IMAGES) {
                        BLUploadPicVideoBean bean = new BLUploadPicVideoBean();
                        bean.setBitmap(null);
                        bean.setUrl("");
                        bitmaps.add(bean);
                        paths.add("");
                    }
                    adapter.setData(bitmaps);
                    hideWaitDialog();
                    replaying = false;
                    ImageUtils.refreshGallery(BaseApplication.getAppContext(), AppContext.getInstance().dcimPath
                            + "BLXKImage"
                            + File.separator);
                    break;
                case 3:
                    // Message 3 sets _isVisible before showing the wait dialog, the same order
                    // postReply uses.
                    _isVisible = true;
                    showWaitDialog("请稍后...");
                    break;
                case 4:
                    // Message 4 reports a picked path that the upload manager already holds.
                    CommonBaseApplication.showToast("图片不能重复哦~");
                    break;
            }

            super.handleMessage(msg);
        }

    };

    /**
     * 加载从相册选取的图片
     *
     * @param isAdd 随完成消息一起传递的标记
     */
    private void loadSelectedItems(boolean isAdd) {
        // Decodes each selected item on the calling thread. Every list change from this method is
        // posted to the handler, so this method only touches bitmaps and paths on the main thread.
        for (int i = 0; i < selectedItems.size(); i++) {
            try {
                Item mediaItem = selectedItems.get(i);

                // Resolves the item's content URI to a file path. An exception on one item is
                // caught below, and only that item is skipped.
                String pathSouce = com.zhihu.matisse.internal.utils.PathUtils.getPath(BaseApplication.getAppContext(), mediaItem
                        .getContentUri());
                int degree = ImageCompressUtil.readPictureDegree(pathSouce);
                String cpath = "";
                if (degree > 0) {
                    cpath = ImageCompressUtil.rotateImage(activity, degree, pathSouce, AppContext
                            .getInstance().tempDir);
                }
                if (!StringUtils2.isEmpty(cpath)) {
                    pathSouce = cpath;
                }
                BitmapFactory.Options opts = null;
                if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
                    // 下面这些只在4.4及以下系统中才需要
                    opts = new BitmapFactory.Options();
                    // 设置缩放比1/2
                    opts.inSampleSize = 2;
                    // 根据设置的颜色，inPreferredConfig也需要设置为RGB_565
                    opts.inPreferredConfig = Bitmap.Config.RGB_565;
                    // 设置来保存Bitmap的像素
                    opts.inPurgeable = true;
                    opts.inInputShareable = true;
                }
                Bitmap bapath = ImageUtils.decodeBitmap(pathSouce, opts);

                int newW = bapath.getWidth();
                int newH = bapath.getHeight();
                String marktempfile = pathSouce;
                // The same 1080 px rule as compressPickedImages applies. The saved name gets a
                // random 0 to 99 prefix, so the same source can get a different temp name each
                // time.
                if (newW > 1080) {
                    newH = newH * 1080 / newW;
                    newW = 1080;
                    Bitmap resizeBmp = ImageUtils.resizeBitmap(bapath, newW, newH);
                    if (resizeBmp != null) {
                        bapath = resizeBmp;
                    }

                    String tempfile = "";
                    String tempdir = AppContext.getInstance().tempDir;
                    String newfile = new Random().nextInt(100) + FileUtils2.getFileName(pathSouce);
                    ImageUtils.saveBitmap(bapath, tempdir, newfile);
                    tempfile = tempdir + newfile;
                    marktempfile = tempfile;
                }
                // Paths containing the marker folder name are copied under a fresh random-prefixed
                // name to the DCIM subfolder and scanned, as in compressPickedImages.
                if (pathSouce.contains("GarvaFenYouXue")) {
                    String tempfile = "";
                    String tempdir = AppContext.getInstance().dcimPath + "BLXKImage"
                            + File.separator;
                    String newfile = new Random().nextInt(100) + FileUtils2.getFileName(marktempfile);
                    ImageUtils.saveBitmap(bapath, tempdir, newfile);
                    tempfile = tempdir + newfile;
                    marktempfile = tempfile;
                    Uri uri = Uri.fromFile(new File(tempfile));
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                }
                Bitmap thumb = ThumbnailUtils.extractThumbnail(bapath, 320, 320 * newH / newW);
                // Fixes the final path in a local so the posted lambda can capture it.
                final String addPath = marktempfile;
                handler.post(() -> {
                if (thumb != null) {
                    if (bitmaps.size() > 0 && bitmaps.size() <= MAX_IMAGES
                            && bitmaps.get(bitmaps.size() - 1).getBitmap() == null) {
                        // 将最后一个空添加图片数据去掉
                        bitmaps.remove(bitmaps.size() - 1);
                        paths.remove(paths.size() - 1);
                    }
                    if (bitmaps.size() < MAX_IMAGES) {
                        //正在上传中的文件列表,防止重复添加，重复上传
                        if (!uploadManager.containsFile(addPath)) {
                            // imageCount rises only for images added here, which keeps it in step
                            // with the count passed to the picker.
                            imageCount++;
                            BLUploadPicVideoBean bean = new BLUploadPicVideoBean();
                            bean.setBitmap(thumb);
                            bitmaps.add(bean);
                            paths.add(addPath);
                        } else {
                            Message message = new Message();
                            message.what = 4;
                            handler.sendMessage(message);
                        }
                    }
                } else {
                    if (bitmaps.size() > 0 && bitmaps.size() <= MAX_IMAGES
                            && bitmaps.get(bitmaps.size() - 1).getBitmap() == null) {
                        // 将最后一个空添加图片数据去掉
                        bitmaps.remove(bitmaps.size() - 1);
                        paths.remove(paths.size() - 1);
                    }
                }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Sent after every post from the loop. Because posts and messages share the main queue, it
        // arrives after all list changes, and the adapter receives the finished list.
        Message m = new Message();
        m.what = 0;
        Bundle data = new Bundle();
        data.putBoolean("isAdd", isAdd);
        m.setData(data);
        handler.sendMessage(m);
    }

    /**
     * 删除图片
     */
    public void removeImage(int position) {
        // Cancels and forgets the upload for this path before the entry leaves both lists.
        String path = paths.get(position);
        uploadManager.cancelUpload(path);
        uploadManager.removeFile(path);
        bitmaps.remove(position);
        paths.remove(position);
        imageCount--;

        // After a removal, a non-empty list under nine whose last entry is a real image gets a new
        // add slot. For example, removing one of nine images leaves eight plus the slot.
        if (bitmaps.size() > 0 && bitmaps.size() < MAX_IMAGES) {
            BLUploadPicVideoBean htmlBean = bitmaps.get(bitmaps.size() - 1);
            if (htmlBean.getBitmap() != null || !StringUtils2.isEmpty(htmlBean.getUrl())) {

                BLUploadPicVideoBean bean = new BLUploadPicVideoBean();
                bean.setBitmap(null);
                bitmaps.add(bean);
                paths.add("");
            }
        }

        // The adapter is handed the list only after both lists are consistent again.
        adapter.setData(bitmaps);
    }

}
