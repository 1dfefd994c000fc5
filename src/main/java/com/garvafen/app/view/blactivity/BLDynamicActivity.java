/*
 * Hosts a pager fragment under a toolbar whose title comes from the launching intent. onCreate
 * inflates the layout, binds views, sets up the toolbar and attaches the fragment, and only then
 * reports the page start with the title text. onDestroy reports the page end with that same text,
 * and both the toolbar back image and the back key close the screen.
 */
package com.garvafen.app.view.blactivity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garvafen.app.R;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.blfragment.BLDynamicViewPagerFragment;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.widget.EmptyLayout;

import org.jetbrains.annotations.NotNull;

public @Route(path = "/blxk/dynamic/news") class BLDynamicActivity extends BaseAppCompatActivity implements View.OnClickListener  {
    public BLDynamicActivity instance;
    protected final static String className = BLDynamicActivity.class.getSimpleName();
    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.collect_btn)
    ImageView collectBtn;
    @Bind(R.id.title_divide_line)
    View titleDivideLine;
    @Bind(R.id.id_content)
    FrameLayout idContent;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;

    /**
     * Needs bound views, so it runs only after ButterKnife.bind; when StringUtils2 reports the
     * title extra empty, a fixed default text is shown instead.
     */
    private void setupContent(){
        String title = getIntent().getStringExtra("title");
        toolbarTitleTv.setText(StringUtils2.isEmpty(title) ? "最新动态" : title);
        titleDivideLine.setVisibility(View.GONE);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarRightTv.setVisibility(View.GONE);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarLeftImg.setOnClickListener(this);

        // A new fragment is built on every call, but it is added only when id_content holds none;
        // after recreation the fragment manager restores the earlier one into that container, and
        // adding again would stack a second copy.
        BLDynamicViewPagerFragment fragment = new BLDynamicViewPagerFragment(this);
        Bundle data = new Bundle();
        fragment.setArguments(data);
        if (getSupportFragmentManager().findFragmentById(R.id.id_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.id_content,fragment)
                    .commit();
        }

    }

    /**
     * The array lets more text views share the managed typeface by listing them here; now only the
     * title gets it.
     */
    private void setCustomFonts() {
        TextView[] listss = new TextView[] { toolbarTitleTv};
        for (int i = 0; i < listss.length; i++) {
            TypefaceManager.getInstance(this).applyTypeface(listss[i]);
        }
    }
    @NotNull
    @Override
    public String getTitleName() {
        // Returns the title set by setupContent, so it is meaningful only after onCreate has bound
        // and filled the toolbar.
        return toolbarTitleTv.getText().toString();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.toolbar_left_img:{
                finish();
                break;
            }
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assignment_message);
        StatusBarUtils.with(this)
                .statusBarColor(getResources().getColor(R.color.white))
                .init();
        // Binding must follow setContentView, because the binder looks the views up in the
        // inflated layout, and must precede setupContent, which reads the fields.
        ButterKnife.bind(this);
        instance = this;
        setupContent();
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        StatusBarUtils.setLightMode(BLDynamicActivity.this,   true, Color.LTGRAY, true);// 设置浅色状态栏字体
        AppNavigator.getInstance().onPageStart(BLDynamicActivity.this,toolbarTitleTv.getText().toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().onPageEnd(BLDynamicActivity.this,toolbarTitleTv.getText().toString());
        instance = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key after finish, so the superclass never sees it;
        // other keys pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
