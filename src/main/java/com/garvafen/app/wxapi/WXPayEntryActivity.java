/*
 * Receives WeChat Pay results and turns them into feedback for the user. onCreate shows a waiting
 * dialog and passes the launching intent to the SDK, which calls back onResp. onNewIntent does the
 * same for later intents, reusing the api built in onCreate. Pay responses are repacked into an
 * Intent and passed to onPayResult. That method broadcasts success inside the app package or shows
 * a toast for the failure, then closes the activity.
 */
package com.garvafen.app.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.jetbrains.annotations.NotNull;

public class WXPayEntryActivity extends BaseAppCompatActivity implements IWXAPIEventHandler {

	private static final String TAG = "WXPayEntryActivity";
	
    private IWXAPI api;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		_isVisible=true;
		
		showWaitDialog("付款中，请稍后...");

    	//微信API，向微信平台注册APP id
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		// handleIntent dispatches the intent to onReq or onResp on this handler.
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent keeps getIntent in step with the intent just handled.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	protected void onPayResult(int requestCode, Intent data){
		LogUtils.log("requestCode", " =========== "+ requestCode);

		if(requestCode == 5) {
			// A missing pay_result falls back to -1, so it takes the failure branch with the
			// default message when error_msg is also empty.
			int result = data.getExtras().getInt("pay_result", -1);

			String errorMsg = data.getExtras().getString("error_msg");    // 错误信息
			String extraMsg = data.getExtras().getString("extra_msg");    // 额外信息
			LogUtils.log("result", " ============== "+ result);
			LogUtils.log("errorMsg", " =========== "+ errorMsg);
			LogUtils.log("extraMsg", " ============== " + extraMsg);
			if(result == 0){					//支付成功
				Intent intent = new Intent();
				intent.setAction("PAY_SUCESS");
				// Setting the package limits delivery of the success broadcast to receivers in
				// this app.
				intent.setPackage(getPackageName());
				sendBroadcast(intent);
			}else if (result == -1){			//支付失败
				if(StringUtils2.isEmpty(errorMsg)){
					CommonBaseApplication.showShortBottomToast("支付失败！");
				} else {
					CommonBaseApplication.showShortBottomToast(errorMsg);
				}
			}else if (result == -2){			//支付已取消
				CommonBaseApplication.showShortBottomToast("支付已取消");
			}else {
				CommonBaseApplication.showShortBottomToast("支付失败！");
			}
		}

		// This runs for every requestCode, so each call ends by dismissing the dialog and
		// finishing the activity.
		hideWaitDialog();
		finish();
	}
	
	// 微信发送请求到第三方应用时，会回调到该方法
	@Override
	public void onReq(BaseReq req) {
		
	}

	// 第三方应用发送到微信的请求处理后的响应结果，回调到该方法
	@Override
	public void onResp(BaseResp resp) {//支付时，在此处接收支付结果
		Log.d(TAG, "onPayFinish, errCode ================ "+resp.errCode);//0--success       -2--cancel
		hideWaitDialog();
		// 5: 微信支付命令类型
		if(resp.getType()== 5){
			Intent intent = new Intent();
			// For example, errCode -2 reaches onPayResult as pay_result -2 and shows the cancelled
			// toast.
			intent.putExtra("pay_result", resp.errCode);
			intent.putExtra("error_msg", resp.errStr);
			onPayResult(5,intent);
		}
	}

	@NotNull
	@Override
	public String getTitleName() {
		return "";
	}
}
