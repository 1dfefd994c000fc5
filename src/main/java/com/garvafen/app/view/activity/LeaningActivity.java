/*
 * Hosts a LeaningViewPagerFragment in the id_content frame under a toolbar titled with the level
 * name. The level and class ids from the intent are passed on to the fragment. onCreate inflates
 * the layout, binds views, calls the push agent's onAppStart and then initViews, which sets up the
 * toolbar and adds the fragment. onResume recolors the status bar each time the screen returns.
 * The static instance lasts from onCreate until onDestroy.
 */
package com.garvafen.app.view.activity;

import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.fragment.LeaningViewPagerFragment;
import com.umeng.message.PushAgent;

public class LeaningActivity extends BaseAppCompatActivity implements View.OnClickListener {
    protected static final String TAG = LeaningActivity.class.getSimpleName();
    public static LeaningActivity instance;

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

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @Bind(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    @Bind(R.id.id_content)
    FrameLayout idContent;

    @Bind(R.id.rlayout)
    RelativeLayout rlayout;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ec_chat_activity);
        // Binding must precede initViews and applyTextStyle, because both read bound fields.
        ButterKnife.bind(this);
        instance = this;
        // The push agent's onAppStart runs on every creation of this activity, before the views
        // are set up.
        PushAgent.getInstance(this).onAppStart();
        initViews();
        applyTextStyle();
        AppNavigator.getInstance().pushActivity(this);

    }

    /**
     * 设置textview的字体样式
     */
    private void applyTextStyle() {
        // Only the toolbar title gets the custom font here.
        TextView[] textViews = new TextView[]{
                toolbarTitleTv
        };
        for (int i = 0; i < textViews.length; i++) {
            TypefaceManager.getInstance(this).applyFont(textViews[i]);
        }
    }

    public void initViews() {
        toolbarRightImg.setVisibility(View.GONE);
        toolbarTitleTv.setText(getIntent().getStringExtra("levelName"));
        toolbarLeftImg.setOnClickListener(this);
        LeaningViewPagerFragment leaningViewPagerFragment = new LeaningViewPagerFragment();
        Bundle bundle = new Bundle();
        // The key is spelled leveId in both the intent and the bundle, so the fragment must read
        // that exact spelling. A missing extra is stored as null.
        bundle.putString("leveId", getIntent().getStringExtra("leveId"));
        bundle.putString("classId", getIntent().getStringExtra("classId"));
        leaningViewPagerFragment.setArguments(bundle);
        // The fragment is added without a tag, and only when the container does not already hold
        // a restored fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.id_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.id_content, leaningViewPagerFragment)
                    .commit();
        }
    }


    @Override
    public String getTitleName() {
        return toolbarTitleTv.getText().toString();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_img:
                finish();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, and passes rlayout along with the primary
        // color.
        NetworkUtils.setStatusBarColor(this, R.color.colorPrimary,rlayout);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing instance and removing the activity from AppNavigator undo the two registrations
        // made in onCreate.
        instance = null;
        AppNavigator.getInstance().removeActivity(this);
    }
}
