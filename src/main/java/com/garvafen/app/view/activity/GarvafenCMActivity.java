/*
 * Shows the coin mall: the title, the signed-in user's coin count and a link to the
 * exchange-record screen, above a fragment holding the goods. onCreate must set the layout before
 * ButterKnife.bind, and must bind before initView and setCustomFonts, because both use the bound
 * fields. The title text is also the key under which the page is pushed to AppNavigator in
 * onCreate and removed in onDestroy. Only initView writes that text, so both calls see the same
 * string. onResume re-reads the coin count each time the page returns to the front.
 */
package com.garvafen.app.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.fragment.GarvafenCMViewPagerFragment;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.bean.User;

import org.jetbrains.annotations.NotNull;

/**
 * 贝乐币商城：顶部显示当前金币数和“兑换记录”入口，下面是商品列表（GarvafenCMViewPagerFragment）。
 * 标题取 intent 的 "title"，没有时用“贝乐币商城”。购买成功后 GarvafenCMFragment 会刷新 goldNumTv，
 * 回到本页时（如兑换物品之后）重新显示当前用户的金币数。
 */
public class GarvafenCMActivity extends BaseAppCompatActivity implements View.OnClickListener {
    protected static final String TAG = GarvafenCMActivity.class.getSimpleName();

    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.introduce_layout)
    RelativeLayout introduceLayout;
    @Bind(R.id.gold_img)
    ImageView goldImg;
    /**
     * Public so that other classes can update the shown count; onResume overwrites it from the
     * login user.
     */
    @Bind(R.id.gold_num_tv)
    public TextView goldNumTv;
    @Bind(R.id.exchange_record_tv)
    TextView exchangeRecordTv;
    @Bind(R.id.id_content)
    FrameLayout idContent;

    private void initView() {
        String title = getIntent().getStringExtra("title");
        // An empty or missing "title" extra falls back to the default mall name.
        toolbarTitleTv.setText(StringUtils2.isEmpty(title) ? "贝乐币商城" : title);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarRightTv.setVisibility(View.GONE);
        toolbarLeftImg.setOnClickListener(this);
        exchangeRecordTv.setOnClickListener(this);

        // A page recreated (e.g. on rotation) gets its fragment back from the saved state.
        if (getSupportFragmentManager().findFragmentById(R.id.id_content) != null) return;
        // The fragment gets this activity in its constructor and isExChangeRecord = false in its
        // arguments.
        Fragment fragment = new GarvafenCMViewPagerFragment(this);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isExChangeRecord", false);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.id_content, fragment).commit();
    }

    private void showGold() {
        User user = AppContext.getInstance().getLoginUser();
        // A missing login user or an empty gold string shows "0".
        goldNumTv.setText(user == null || StringUtils2.isEmpty(user.getGold()) ? "0" : user.getGold());
    }

    private void setCustomFonts() {
        // The title, coin count and record link get the shared typeface; the other views keep
        // their own.
        TextView[] txtList = {toolbarTitleTv, goldNumTv, exchangeRecordTv};
        for (int i = 0; i < txtList.length; i++) {
            TypefaceManager.getInstance(this).applyTypeface(txtList[i]);
        }
    }

    @NotNull
    @Override
    public String getTitleName() {
        return toolbarTitleTv.getText().toString();
    }

    @Override
    public void onClick(View v) {
        // Taps that isFastClick flags for this view id are dropped before any action.
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        if (v.getId() == R.id.toolbar_left_img) {
            finish();
        } else if (v.getId() == R.id.exchange_record_tv) {
            Intent intent = new Intent();
            intent.setClass(this, GarvafenCMExchangeRecordActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beilecm_layout);
        StatusBarUtils.create(this).setColor(getResources().getColor(R.color.white)).apply();
        ButterKnife.bind(this);
        initView();
        setCustomFonts();
        StatusBarUtils.setStatusBarDarkMode(this, true, Color.LTGRAY, true);
        AppNavigator.getInstance().pushActivityWithTitle(this, toolbarTitleTv.getText().toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        showGold();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().finishActivity(this, toolbarTitleTv.getText().toString());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // Back is consumed here, so the base class never handles it, and the page just
            // finishes.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
