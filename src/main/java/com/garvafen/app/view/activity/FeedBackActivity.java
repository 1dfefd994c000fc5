/*
 * Shows one text-entry screen in two modes chosen by the "pagetype" intent extra: mode 1 collects
 * feedback and posts it to the server, and mode 2 edits a remark and returns it to the caller.
 * onCreate sets the layout and binds the views. initView then sets the title, the commit button
 * and the length rules for the mode, and installs a TextWatcher that keeps the counter, hasText
 * and the button state current. Commit taps, the toolbar back image and the hardware back key are
 * handled in onClick and onKeyDown, which ask for confirmation before leaving while text is
 * present. onDestroy cancels requests tagged with this activity.
 */
package com.garvafen.app.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.Result;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.CommonDialog;
import com.google.gson.Gson;

import app.tracking.DialogUtils;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

public class FeedBackActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.edit_text)
    EditText editText;
    @Bind(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.login_btn_layout)
    RelativeLayout loginBtnLayout;
    @Bind(R.id.commit)
    TextView commitTv;
    @Bind(R.id.textsize_tv)
    TextView size_tv;
    /**
     * Held so the anonymous callback can pass the activity to handleErrorCode and onDestroy can
     * cancel requests by it; cleared last in onDestroy.
     */
    private FeedBackActivity self;
    /**
     * Updated on every text change, and true while the current text is non-empty by StringUtils2.
     */
    private boolean hasText = false;
    // 1: feedback page, 2: remark page
    private int pageType = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because every binding is required
        // and fails on a missing view.
        setContentView(R.layout.activity_feedback);
        StatusBarUtils.with(this).statusBarColor(getResources().getColor(R.color.white)).init();
        self = this;
        ButterKnife.bind(this);
        // initView reads the bound fields and sets the title, so it must follow bind and precede
        // onPageStart, which reads the title text.
        initView();
        StatusBarUtils.setStatusBarStyle(this,true,Color.LTGRAY,true);
        AppNavigator.getInstance().onPageStart(this,toolbarTitleTv.getText().toString());
        setCustomFonts();
    }

    private void initView() {
        // Defaults to 1 when the extra is absent; any value other than 1 or 2 skips both branches
        // below and makes a commit tap do nothing.
        pageType = getIntent().getIntExtra("pagetype",1);
        commitTv.setOnClickListener(this);
        toolbarRightTv.setVisibility(View.GONE);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarLeftImg.setOnClickListener(this);
        // Mode 1 starts disabled because empty text is below the 10-character minimum the watcher
        // enforces.
        if(pageType == 1){
            toolbarTitleTv.setText("意见反馈");
            loginBtnLayout.setBackgroundResource(R.drawable.bl_ok_button_unclick_corners_bg);
            commitTv.setEnabled(false);
        }else if(pageType == 2){
            loginBtnLayout.setBackgroundResource(R.drawable.bl_ok_button_corners_bg);
            commitTv.setEnabled(true);
            String remarkContent = getIntent().getStringExtra("remarkcontent");
            toolbarTitleTv.setText("添加备注");
            size_tv.setText("0/50");
            // A prefilled remark replaces the 0/50 counter with its own length, e.g. a
            // 12-character remark shows 12/50.
            if(StringUtils2.isEmpty(remarkContent)){
                editText.setHint("请输入需要备注的内容");
            } else {
                editText.setText(remarkContent);
                size_tv.setText(remarkContent.length()+"/50");
            }
            commitTv.setText("完成");
            // Caps typed text at 50 characters in mode 2, so the watcher's at-50 toast fires when
            // the cap is reached; mode 1 has no filter, and its 200 limit is checked in
            // submitFeedback.
            InputFilter[] filters = {new InputFilter.LengthFilter(50)};
            editText.setFilters(filters);
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!StringUtils2.isEmpty(s.toString())){
                    hasText = true;
                } else {
                    hasText = false;
                }
                if(pageType == 1 ){
                    size_tv.setText(s.length()+"/200");
                    // Traced: 9 characters leaves the button disabled, while 10 to 199 enables it.
                    // At 200 or more only the toast is shown, so the button keeps its previous
                    // state, e.g. still enabled when reached from 199.
                    if(s.length()<10){
                        loginBtnLayout.setBackgroundResource(R.drawable.bl_ok_button_unclick_corners_bg);
                        commitTv.setEnabled(false);
                    }else if(s.length()>=200){
                        CommonBaseApplication.showToast("不能超过200个字哦~");
                    }else {
                        loginBtnLayout.setBackgroundResource(R.drawable.bl_ok_button_corners_bg);
                        commitTv.setEnabled(true);
                    }
                }else if(pageType == 2){
                    size_tv.setText(s.length()+"/50");
                    if(s.length()>=50){
                        CommonBaseApplication.showToast("最多50字哦~");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void submitFeedback() {
        LogUtils.debug("looklook", editText + editText.getText().toString());
        String content = editText.getText().toString();
        // Repeats the rules because the button state can be stale at 200 or more. The order is
        // empty, then under 10, then over 200, so exactly 200 characters is accepted and 201 is
        // rejected.
        if (StringUtils2.isEmpty(content)) {
            CommonBaseApplication.showToast("请输入您的反馈意见！");
            return;
        }else if(content.length()<10){
            CommonBaseApplication.showToast("至少输入10个字");
            return;
        }else if(content.length()>200){
            CommonBaseApplication.showToast("不能超过200个字哦~");
            return;
        }
        _isVisible = true;
        // Shown before the request starts; both callback paths below hide it.
        this.showWaitDialog(getString(R.string.feed_loading_msg));
        ServerApi.submitFeedback(content, this, new ResponseCallback2() {

            @Override
            public void onResponse(String response) {
                // Gson returns null for an empty response body. A code of 0 counts as success and
                // closes the screen.
                Result result = new Gson().fromJson(response, Result.class);
                if (result != null && result.getCode() == 0) {
                    CommonBaseApplication.showToast("提交成功！");
                    finish();
                } else {
                    // A null result, or a false return from handleErrorCode, gives the generic
                    // failure toast; a true return adds nothing here.
                    if (result == null || !ServerApi.handleErrorCode(self, result.getCode(), result.getMessage(), response)) {
                        CommonBaseApplication.showToast("提交失败！");
                    }
                }
                hideWaitDialog();
            }

            @Override
            public void onError(Call call, Exception e) {
                CommonBaseApplication.showToast("提交失败！");
                hideWaitDialog();
            }
        });
    }

    private void setCustomFonts(){
        TypefaceManager.getInstance(this).applyTypeface(toolbarTitleTv);
        TypefaceManager.getInstance(this).applyTypeface(editText);
        TypefaceManager.getInstance(this).applyTypeface(commitTv);
        TypefaceManager.getInstance(this).applyTypeface(size_tv);
    }

    /**
     * Returns the current title text, which initView sets according to the mode.
     */
    @NotNull
    @Override
    public String getTitleName() {
        return toolbarTitleTv.getText().toString();
    }

    /* 点击退出 */
    class ExitConfirmListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_img:
                // Prompts only when hasText is set and the field is still non-empty; otherwise it
                // closes immediately with no result set.
                if (hasText && !StringUtils2.isEmpty(editText.getText().toString())) {
                    // This static setting is assigned before the dialog is created, and is shared
                    // by every CommonDialog user.
                    CommonDialog.widthMode = 0;
                    CommonDialog commonDialog = DialogUtils.createCommonDialog(this);
                    commonDialog.setHtmlMessage("确定退出吗?");
                    commonDialog.setCanceledOnTouchOutside(true);
                    commonDialog.setNegativeButton("取消", null);
                    commonDialog.setPositiveButton("退出", new ExitConfirmListener());
                    commonDialog.show();
                } else {
                    finish();
                }
                break;
            case R.id.commit:
                if(pageType == 1) {
                    // A user who is not logged in is sent to LoginActivity with isBackPage set,
                    // and nothing is submitted; they tap commit again after returning.
                    if (AppContext.getInstance().isLoggedIn()) {
                        if (NetworkUtils.isNetworkConnected()) {
                            submitFeedback();
                        } else {
                            CommonBaseApplication.showToast("请检查您的网络~");
                        }
                    } else {
                        Intent intent = new Intent(this, LoginActivity.class);
                        intent.putExtra("isBackPage", true);
                        startActivity(intent);
                    }
                }else if(pageType == 2){
                    String remarkcontent = editText.getText().toString();
                    Intent mIntent = new Intent();
                    mIntent.putExtra("content", remarkcontent);
                    // Mode 2 makes no server call: the caller receives result code 1 with the text
                    // under "content".
                    setResult(1, mIntent);
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means a held key is handled only on its first event. Both branches
        // return true, so the back key never reaches super, while other keys do.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (hasText && !StringUtils2.isEmpty(editText.getText().toString())) {
                CommonDialog.widthMode = 0;
                CommonDialog commonDialog = DialogUtils.createCommonDialog(this);
                commonDialog.setHtmlMessage("确定退出吗?");
                commonDialog.setCanceledOnTouchOutside(true);
                commonDialog.setNegativeButton("取消", null);
                commonDialog.setPositiveButton("退出", new ExitConfirmListener());
                commonDialog.show();
                return true;
            }else{
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must run before self is cleared, since self is the tag. onPageEnd pairs with onPageStart
        // in onCreate and uses the same title text.
        OkHttpManager.getInstance().cancelByTag(self);
        AppNavigator.getInstance().onPageEnd(FeedBackActivity.this,toolbarTitleTv.getText().toString());
        self = null;
    }
}
