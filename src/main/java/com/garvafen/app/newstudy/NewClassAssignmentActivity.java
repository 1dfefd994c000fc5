/*
 * Shows an assignment screen made of a toolbar, an error layout and a pager fragment built from
 * the intent's level id and name. onCreate binds the views, records the activity in the static
 * instance and fills the content. Leaving by the toolbar's left image or by the back key goes
 * through refreshAndFinish. That method calls getTabTitle on each existing static fragment of
 * NewClassAssignmentFragment, then after 50 ms refreshes their adapters and closes the activity.
 */
package com.garvafen.app.newstudy;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garvafen.app.R;
import com.garvafen.app.callback.InvokeCallback;
import com.garvafen.app.newstudy.fragment.NewClassAssignmentFragment;
import com.garvafen.app.newstudy.fragment.NewClassAssignmentViewPagerFragment;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.widget.EmptyLayout;

import org.jetbrains.annotations.NotNull;

@Route(path = "/blxk/homeworknew")
public class NewClassAssignmentActivity extends BaseAppCompatActivity implements View.OnClickListener {

    protected static final String TAG = NewClassAssignmentActivity.class.getSimpleName();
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
    @Bind(R.id.id_content)
    FrameLayout idContent;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;

    public InvokeCallback presenter;
    /**
     * Set in onCreate and cleared in onDestroy, so a task that runs after a delay can check
     * whether an activity is still alive.
     */
    public static NewClassAssignmentActivity instance;

    /**
     * 执行刷新逻辑，并关闭Activity
     */
    private void refreshAndFinish() {
        // Each of the four static fragments may be absent; one that is null is skipped, and
        // getTabTitle is called only on those that exist.
        if (NewClassAssignmentFragment.fragmentAll != null) NewClassAssignmentFragment.fragmentAll.getTabTitle();
        if (NewClassAssignmentFragment.fragmentPending != null) NewClassAssignmentFragment.fragmentPending.getTabTitle();
        if (NewClassAssignmentFragment.fragmentSubmitted != null) NewClassAssignmentFragment.fragmentSubmitted.getTabTitle();
        if (NewClassAssignmentFragment.fragmentGraded != null) NewClassAssignmentFragment.fragmentGraded.getTabTitle();

        // 稍作延时后通知适配器刷新
        new Handler(getMainLooper()).postDelayed(() -> {
            if (NewClassAssignmentFragment.fragmentAll != null && NewClassAssignmentFragment.fragmentAll.adapter != null) NewClassAssignmentFragment.fragmentAll.adapter.notifyDataSetChanged();
            if (NewClassAssignmentFragment.fragmentPending != null && NewClassAssignmentFragment.fragmentPending.adapter != null) NewClassAssignmentFragment.fragmentPending.adapter.notifyDataSetChanged();
            if (NewClassAssignmentFragment.fragmentSubmitted != null && NewClassAssignmentFragment.fragmentSubmitted.adapter != null) NewClassAssignmentFragment.fragmentSubmitted.adapter.notifyDataSetChanged();
            if (NewClassAssignmentFragment.fragmentGraded != null && NewClassAssignmentFragment.fragmentGraded.adapter != null) NewClassAssignmentFragment.fragmentGraded.adapter.notifyDataSetChanged();

            // finish runs inside the delayed task, after the adapter refreshes, so the screen
            // closes about 50 ms after the tap or back press.
            finish();
        }, 50);
    }
    private void setCustomFonts() {
        TextView[] customizeFontList = {toolbarTitleTv};
        for (TextView textView:customizeFontList){
            TypefaceManager.getInstance(this).applyTypeface(textView);
        }
    }
    private void initContent(){
        toolbarTitleTv.setText("拓展任务");
        toolbarRightImg.setVisibility(View.GONE);
        toolbarRightTv.setVisibility(View.GONE);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarLeftImg.setOnClickListener(this);

        // The error layout starts at type 2 and is switched to type 4 one second later, unless the
        // activity has been destroyed by then, because instance is null after onDestroy.
        mErrorLayout.setErrorType(2);
        String leveId = getIntent().getStringExtra("leveId");
        String grade = getIntent().getStringExtra("levelName");

        new Handler().postDelayed(() -> {
            if (instance != null)
                instance.runOnUiThread(() -> mErrorLayout.setErrorType(4));
        }, 1000);

        NewClassAssignmentViewPagerFragment fragment = new NewClassAssignmentViewPagerFragment(this);
        Bundle bundle = new Bundle();
        // leveId and levelName are passed on exactly as read from the intent, so either is null if
        // the caller did not supply that extra.
        bundle.putString("leveId", leveId);
        bundle.putString("levelName", grade);
        bundle.putInt("maxNum",4);
        fragment.setArguments(bundle);
        // Replaces the pager that a page recreated (e.g. on rotation) gets back from the saved
        // state: that one comes without this activity, so its 待完成 tab badge would not update.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.id_content, fragment)
                .commit();
    }

    public void setPresenter(InvokeCallback presenter) {
        this.presenter = presenter;

    }

    @NotNull
    @Override
    public String getTitleName() {
        // Returns the toolbar text, which initContent sets before onPageStart reads it in
        // onCreate.
        return toolbarTitleTv.getText().toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.toolbar_left_img:
                refreshAndFinish();
                break;
        }
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assignment_message);

        StatusBarUtils.with(this)
                .setStatusBarColor(getResources().getColor(R.color.white))
                .apply();

        // ButterKnife.bind needs the layout set just above, since it looks the views up there.
        // instance is set before initContent so that the one-second task finds it. initContent
        // runs before onPageStart so the title passed there is already set.
        ButterKnife.bind(this);
        instance = this;
        initContent();
        setCustomFonts();
        StatusBarUtils.setStatusBarStyle(this, true, Color.LTGRAY,true);
        AppNavigator.getInstance().onPageStart(this,toolbarTitleTv.getText().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onPageEnd receives the same toolbar title that onPageStart received in onCreate.
        AppNavigator.getInstance().onPageEnd(this,toolbarTitleTv.getText().toString());
        instance = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Returning true consumes back, so the default handling does not close the activity at
        // once; refreshAndFinish closes it after its delay instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            refreshAndFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
