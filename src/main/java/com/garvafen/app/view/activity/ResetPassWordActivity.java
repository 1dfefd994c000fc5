/*
 * Runs a change-password screen where the user enters the current password, a new one and a
 * confirmation, then submits them to the server. onCreate inflates the layout and binds the views.
 * initView then wires the click listeners and one shared PasswordWatcher to all three fields; the
 * watcher shows each field's clear icon and enables OK once every field has text. Clicking OK runs
 * validateInput, which copies the fields into oldPwd, newPwd and confirmPwd. Only if it passes
 * does submitResetPassword encrypt the values, call ServerApi.updatePassword, store the returned
 * access token on the logged-in user and finish.
 */
package com.garvafen.app.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.ResetPassWordBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.PasswordEncryptor;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.User;
import com.google.gson.Gson;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

public class ResetPassWordActivity extends BaseAppCompatActivity implements View.OnClickListener {
  protected static final String TAG = ResetPassWordActivity.class.getSimpleName();
  /**
   * Set to this in onCreate and cleared in onDestroy. It is the context passed to handleErrorCode
   * and the tag used to cancel pending requests.
   */
  public ResetPassWordActivity activity;
  @Bind(R.id.toolbar_left_img)
  ImageView toolbarLeftImg;
  @Bind(R.id.toolbar_title_tv)
  TextView toolbarTitleTv;
  @Bind(R.id.toolbar_right_img)
  ImageView toolbarRightImg;
  /**
   * Snapshots of the three fields, refreshed by validateInput on every OK click.
   * submitResetPassword replaces oldPwd and newPwd with their encrypted forms, which is harmless
   * because the next click reads the fields again.
   */
  String oldPwd = "", newPwd = "", confirmPwd = "";
  /**
   * Whether each field currently shows plain text. All start false, matching masked input, and
   * each flips when its plaintext layout is clicked.
   */
  private boolean oldPwdVisible = false, newPwdVisible = false, confirmPwdVisible = false;
  @Bind(R.id.old_pwd_edit)
  EditText oldPwdEdit;
  @Bind(R.id.old_pwd_clear_img)
  ImageView oldPwdClearImg;
  @Bind(R.id.old_pwd_plaintext_layout)
  RelativeLayout oldPwdPlaintextLayout;
  @Bind(R.id.old_pwd_plaintext_btn)
  ImageView oldPwdPlaintextBtn;
  @Bind(R.id.new_pwd_edit)
  EditText newPwdEdit;
  @Bind(R.id.new_pwd_clear_img)
  ImageView newPwdClearImg;
  @Bind(R.id.new_pwd_plaintext_layout)
  RelativeLayout newPwdPlaintextLayout;
  @Bind(R.id.new_pwd_plaintext_btn)
  ImageView newPwdPlaintextBtn;
  @Bind(R.id.confirm_pwd_edit)
  EditText confirmPwdEdit;
  @Bind(R.id.confirm_pwd_clear_img)
  ImageView confirmPwdClearImg;
  @Bind(R.id.confirm_pwd_plaintext_layout)
  RelativeLayout confirmPwdPlaintextLayout;
  @Bind(R.id.confirm_pwd_plaintext_btn)
  ImageView confirmPwdPlaintextBtn;
  @Bind(R.id.ok_btn_layout)
  RelativeLayout okBtnLayout;
  @Bind(R.id.ok_btn)
  TextView okBtn;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_reset_pwd);
    StatusBarUtils.with(this).setStatusBarColor(getResources().getColor(R.color.white)).apply();
    // Binding must come after setContentView and before initView, because initView and
    // setCustomFonts dereference the bound fields.
    ButterKnife.bind(this);
    this.activity = this;

    initView();
    setCustomFonts();
    StatusBarUtils.setStatusBarMode(this, true, Color.LTGRAY, true);
    // Reads the title text that initView just set, so page tracking starts with that title;
    // onDestroy ends it with the same text.
    AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());
  }

  private void initView() {
    okBtn.setOnClickListener(this);
    // Starts the OK layout at half opacity, the same dimmed look the watcher uses while any field
    // is empty.
    okBtnLayout.setAlpha(0.5f);
    toolbarLeftImg.setVisibility(View.VISIBLE);
    toolbarRightImg.setVisibility(View.GONE);
    toolbarTitleTv.setVisibility(View.VISIBLE);
    toolbarLeftImg.setOnClickListener(this);
    toolbarTitleTv.setText("密码修改");
    // A single watcher instance serves all three fields, because it rechecks every field rather
    // than looking at the changed text s.
    PasswordWatcher passwordWatcher = new PasswordWatcher();
    oldPwdEdit.addTextChangedListener(passwordWatcher);
    newPwdEdit.addTextChangedListener(passwordWatcher);
    confirmPwdEdit.addTextChangedListener(passwordWatcher);

    oldPwdClearImg.setOnClickListener(this);
    newPwdClearImg.setOnClickListener(this);
    confirmPwdClearImg.setOnClickListener(this);
    oldPwdPlaintextLayout.setOnClickListener(this);
    newPwdPlaintextLayout.setOnClickListener(this);
    confirmPwdPlaintextLayout.setOnClickListener(this);
  }

  // Shows the clear buttons and enables the OK button only when all three fields have text
  class PasswordWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Each length collapses to a flag of 1 or 0 so the three flags can be combined with a
      // bitwise AND below.
      int oldLength = oldPwdEdit.getText().length() > 0 ? 1 : 0;
      int newLength = newPwdEdit.getText().length() > 0 ? 1 : 0;
      int confirmLength = confirmPwdEdit.getText().length() > 0 ? 1 : 0;

      oldPwdClearImg.setVisibility(oldLength == 1 ? View.VISIBLE : View.INVISIBLE);
      newPwdClearImg.setVisibility(newLength == 1 ? View.VISIBLE : View.INVISIBLE);
      confirmPwdClearImg.setVisibility(confirmLength == 1 ? View.VISIBLE : View.INVISIBLE);

      // For example, old=1, new=1, confirm=0 gives 1&1&0 = 0 and keeps OK disabled at half
      // opacity. Only 1&1&1 = 1 enables it and restores full opacity.
      if ((oldLength & newLength & confirmLength) != 0) {
        okBtn.setEnabled(true);
        okBtnLayout.setAlpha(1F);
      } else {
        okBtn.setEnabled(false);
        okBtnLayout.setAlpha(0.5f);
      }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
  }


  /**
   * Checks run in order and stop at the first failure, which shows a toast and focuses the field
   * to correct. The order is: network, empty old, empty new, empty confirmation, new differing
   * from confirmation, then new equal to old. Returns true only when all checks pass.
   */
  private boolean validateInput() {
    oldPwd = oldPwdEdit.getText().toString();
    newPwd = newPwdEdit.getText().toString();
    confirmPwd = confirmPwdEdit.getText().toString();

    if (!NetworkUtils.isNetworkConnected()) {
      CommonBaseApplication.showStringResToast(R.string.tip_no_internet);
      return false;
    }
    if (StringUtils2.isEmpty(oldPwd)) {
      CommonBaseApplication.showToast(R.string.tip_please_input_pwd);
      oldPwdEdit.requestFocus();
      return false;
    }

    if (StringUtils2.isEmpty(newPwd)) {
      CommonBaseApplication.showToast(R.string.tip_please_input_newpwd);
      newPwdEdit.requestFocus();
      return false;
    }
    if (StringUtils2.isEmpty(confirmPwd)) {
      CommonBaseApplication.showToast(R.string.tip_please_input_confirmpwd);
      confirmPwdEdit.requestFocus();
      return false;
    }

    // This is an exact String comparison, so "abc" and "abc " differ and fail here.
    if (!newPwd.equals(confirmPwd)) {
      CommonBaseApplication.showToast(R.string.tip_pwd_confirmpwd_nosame);
      confirmPwdEdit.requestFocus();
      return false;
    }

    // Only reached when new equals the confirmation, so this compares the already-matched new
    // password with the old one.
    if (newPwd.equals(oldPwd)) {
      CommonBaseApplication.showToast(R.string.tip_pwd_old_new_nosame);
      oldPwdEdit.requestFocus();
      return false;
    }

    return true;
  }

  /**
   * Expects validateInput to have just filled oldPwd and newPwd. confirmPwd is not sent.
   */
  private void submitResetPassword() {
    _isVisible = true;
    showWaitDialog("修改密码中，请稍后...");

    // Both passwords are sent encrypted; the plain value is kept if encryption yields nothing
    PasswordEncryptor.getInstance(BaseApplication.appContext);
    // The getInstance call just above returns a value that is not used; encrypt is then called
    // statically on the old password.
    String sMD5=PasswordEncryptor.encrypt(oldPwd);
    if(!StringUtils2.isEmpty(sMD5))oldPwd=sMD5;

    PasswordEncryptor.getInstance(BaseApplication.appContext);
    String newsMD5=PasswordEncryptor.encrypt(newPwd);
    if(!StringUtils2.isEmpty(newsMD5))newPwd=newsMD5;

    // The callback below handles both a transport failure and a parsed server reply.
    ServerApi.updatePassword(oldPwd, newPwd, this, new ResponseCallback2() {
      @Override
      public void onError(Call call, Exception ex) {
        // Any transport failure shows a generic failure toast and closes the wait dialog. The
        // fields keep their text, so the user can retry.
        CommonBaseApplication.showToast(R.string.error_forger_pwd_fail);
        LogUtils.debug("response1====", ex.getMessage());
        hideWaitDialog();
      }

      @Override
      public void onResponse(String response) {
        Gson gson = new Gson();
        ResetPassWordBean resetPassWordBean = gson.fromJson(response, ResetPassWordBean.class);
        // Code 0 means success: the reply's data becomes the logged-in user's new access token,
        // which is saved before the screen closes.
        if (resetPassWordBean != null && resetPassWordBean.getCode() == 0) {
          hideWaitDialog();
          User usr = AppContext.getInstance().getLoginUser();
          usr.setAccesstoken(resetPassWordBean.getData());
          AppContext.getInstance().saveUser(usr);
          CommonBaseApplication.showToast(R.string.sucess_reset_pwd);
          finish();
        } else if (resetPassWordBean == null || !ServerApi.handleErrorCode(activity, resetPassWordBean.getCode(), resetPassWordBean.getMessage(), response)) {
          hideWaitDialog();
          if (resetPassWordBean != null) {
            CommonBaseApplication.showTextToast(resetPassWordBean.getMessage());
          }
        }
      }
    });
  }

  /**
   * Applies the manager's typeface to the title, the three password fields and the OK button.
   */
  private void setCustomFonts() {
    TypefaceManager typefaceManager = TypefaceManager.getInstance(this);
    TextView textViews[] = new TextView[]{toolbarTitleTv};
    for (TextView textView : textViews)
      typefaceManager.applyTypeface(textView);

    EditText editTexts[] = new EditText[]{confirmPwdEdit, newPwdEdit, oldPwdEdit};
    for (EditText editText : editTexts)
      typefaceManager.applyTypeface(editText);

    typefaceManager.applyTypeface(okBtn);
  }

  @Override
  public void onClick(View view) {
    // Every listener registered in initView is routed here by view id.
    switch (view.getId()) {
      case R.id.toolbar_left_img:
        finish();
        break;
      case R.id.old_pwd_clear_img:
        // Clearing the text fires the watcher, which hides this clear icon and disables OK.
        oldPwdEdit.getText().clear();
        oldPwdEdit.requestFocus();
        break;
      case R.id.new_pwd_clear_img:
        newPwdEdit.getText().clear();
        newPwdEdit.requestFocus();
        break;
      case R.id.confirm_pwd_clear_img:
        confirmPwdEdit.getText().clear();
        confirmPwdEdit.requestFocus();
        break;
      case R.id.old_pwd_plaintext_layout:
        // Toggling flips the flag, swaps the checkbox icon, and switches between plain and masked
        // text. setSelection then puts the cursor back at the end of the text.
        oldPwdVisible = !oldPwdVisible;
        if (oldPwdVisible) {
          oldPwdPlaintextBtn.setImageResource(R.drawable.checkbox_selected_icon);
          oldPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
          oldPwdEdit.setSelection(oldPwdEdit.getText().length());
        } else {
          oldPwdPlaintextBtn.setImageResource(R.drawable.checkbox_normal_icon);
          oldPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
          oldPwdEdit.setSelection(oldPwdEdit.getText().length());
        }
        break;
      case R.id.new_pwd_plaintext_layout:
        // Same toggle as for the old password, applied to the new password field and its flag.
        newPwdVisible = !newPwdVisible;
        if (newPwdVisible) {
          newPwdPlaintextBtn.setImageResource(R.drawable.checkbox_selected_icon);
          newPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
          newPwdEdit.setSelection(newPwdEdit.getText().length());
        } else {
          newPwdPlaintextBtn.setImageResource(R.drawable.checkbox_normal_icon);
          newPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
          newPwdEdit.setSelection(newPwdEdit.getText().length());
        }
        break;
      case R.id.confirm_pwd_plaintext_layout:
        // Same toggle again, applied to the confirmation field and its flag.
        confirmPwdVisible = !confirmPwdVisible;
        if (confirmPwdVisible) {
          confirmPwdPlaintextBtn.setImageResource(R.drawable.checkbox_selected_icon);
          confirmPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
          confirmPwdEdit.setSelection(confirmPwdEdit.getText().length());
        } else {
          confirmPwdPlaintextBtn.setImageResource(R.drawable.checkbox_normal_icon);
          confirmPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
          confirmPwdEdit.setSelection(confirmPwdEdit.getText().length());
        }
        break;
      case R.id.ok_btn:
        if (validateInput())
          submitResetPassword();

        // Runs on every OK click, whether or not validation passed.
        ServerApi.saveUploadTokens("0", "0", "确认");
        break;
      default:
        break;
    }
  }


  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Restores full opacity on the OK layout if it is still bound.
    if (okBtnLayout != null) okBtnLayout.setAlpha(1F);
    AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
    // Drop pending requests started by this screen
    OkHttpManager.getInstance().cancelByTag(activity);
    // Cleared only after the cancel, because cancelByTag needs the tag value that the requests
    // were matched against.
    activity = null;
  }

  @NotNull
  @Override
  public String getTitleName() {
    // Returns the title text that initView set on the toolbar.
    return toolbarTitleTv.getText().toString();
  }
}
