/*
 * An empty subclass; all WeChat callback behaviour comes from WXCallbackActivity.
 */
package com.garvafen.app.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
