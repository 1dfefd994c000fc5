/*
 * Hosts the order screen. onCreate inflates and binds the layout, publishes the activity in a
 * static field, and mounts an OrderViewPagerFragment in the content frame unless a restored one is
 * already there. The toolbar's left image and the back key both leave through finishWithRefresh.
 * It reaches the three order list fragments through their static instances, refreshes their tab
 * titles, and 50 ms later redraws their adapters and finishes. The toolbar title is reported to
 * AppNavigator as page start in onCreate and page end in onDestroy.
 */
package com.garvafen.app.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garvafen.app.R;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.fragment.LoseTimeFragment;
import com.garvafen.app.view.fragment.MyPaidFragment;
import com.garvafen.app.view.fragment.OrderViewPagerFragment;
import com.garvafen.app.view.fragment.WaitingPayFragment;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.widget.EmptyLayout;

import org.jetbrains.annotations.NotNull;

@Route(path = "/blxk/home/order")
public class MyOrderActivity extends BaseAppCompatActivity implements View.OnClickListener {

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
    @Bind(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @Bind(R.id.id_content)
    FrameLayout idContent;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @Bind(R.id.red_circle)
    TextView red_Circle;

    /**
     * Set in onCreate and cleared in onDestroy, so it is null outside that window and callers must
     * check it.
     */
    public static MyOrderActivity instance;

    /**
     * Assigned in initContent; setCurrentTab uses it without a null check, so it is only valid
     * after onCreate.
     */
    private OrderViewPagerFragment viewPagerFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);

        getWindow().setBackgroundDrawable(null);
        StatusBarUtils.from(this).color(getResources().getColor(R.color.white)).apply();
        // Binding must follow setContentView, and must precede initContent and addObserver, which
        // use the bound fields.
        ButterKnife.bind(this);
        instance = this;

        initContent();
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        StatusBarUtils.setStatusBarStyle(this, true, Color.LTGRAY, true);

        // The title is read after initContent has set it, so the text passed here matches the text
        // passed to onPageEnd.
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());
    }

    // Refreshes the order list fragments, then closes the screen shortly after
    private void finishWithRefresh() {
        // Each fragment is checked separately, because its static instance may be null while that
        // fragment does not exist.
        if (WaitingPayFragment.instance != null) {
            WaitingPayFragment.instance.getTabTitle();
        }
        if (MyPaidFragment.instance != null) {
            MyPaidFragment.instance.getTabTitle();
        }
        if (LoseTimeFragment.instance != null) {
            LoseTimeFragment.instance.getTabTitle();
        }
        // The adapters are notified and finish is called inside the delayed callback, so the
        // screen closes only after the redraw requests.
        new Handler(getMainLooper()).postDelayed(
                () -> {
                    if (WaitingPayFragment.instance != null) {
                        if (WaitingPayFragment.instance.adapter != null) {
                            WaitingPayFragment.instance.adapter.notifyDataSetChanged();
                        }
                    }
                    if (MyPaidFragment.instance != null) {
                        if (MyPaidFragment.instance.adapter != null) {
                            MyPaidFragment.instance.adapter.notifyDataSetChanged();
                        }
                    }
                    if (LoseTimeFragment.instance != null) {
                        if (LoseTimeFragment.instance.adapter != null) {
                            LoseTimeFragment.instance.adapter.notifyDataSetChanged();
                        }
                    }
                    finish();
                }, 50);

    }

    public void updateRedCircle(int redNum) {
        // Posting to the UI thread lets callers on other threads use this. For example, 3 shows
        // the badge, while 0 or a negative value hides it. The count itself is never written to
        // the badge.
        runOnUiThread(() -> {
            if (redNum > 0) {
                red_Circle.setVisibility(View.VISIBLE);
            } else {
                red_Circle.setVisibility(View.GONE);
            }
        });
    }

    private void initContent() {
        toolbarRightImg.setVisibility(View.GONE);
        toolbarTitleTv.setText("我的订单");
        toolbarLeftImg.setOnClickListener(this);
        String student_id = getIntent().getStringExtra("student_id");
        // A page recreated (e.g. on rotation) gets its pager back from the saved state.
        viewPagerFragment = (OrderViewPagerFragment) getSupportFragmentManager().findFragmentById(R.id.id_content);
        // Returning early keeps a recreated activity from stacking a second pager on top of the
        // restored one.
        if (viewPagerFragment != null) return;
        viewPagerFragment = new OrderViewPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("maxNum", 3);
        bundle.putString("student_id", student_id);
        viewPagerFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.id_content, viewPagerFragment).commit();

    }

    public void setCurrentTab(int index) {
        viewPagerFragment.setCurrentPage(index);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same title text as onPageStart, so the start and end events pair up.
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
        instance = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void setCustomFonts() {
        TextView[] textViews = {
                toolbarTitleTv
        };
        for (TextView textView : textViews) {
            TypefaceManager.getInstance(this).applyTypeface(textView);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the left toolbar image has this listener, set in initContent.
        if (view.getId() == R.id.toolbar_left_img) {
            finishWithRefresh();
        }
    }


    @NotNull
    @Override
    public String getTitleName() {
        return toolbarTitleTv.getText().toString();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finishWithRefresh();
                // Returning true consumes the back key, so the default handling does not finish
                // the activity a second time before the delayed refresh. Other keys fall through
                // to super.
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
