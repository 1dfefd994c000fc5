package com.garvafen.app.view.activity;

import android.os.Bundle;

import com.garvafen.app.R;
import com.garvafen.app.callback.InvokeCallback;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.fragment.BLAssignmentViewPagerFragment;

import org.jetbrains.annotations.NotNull;

/**
 * 作业列表页：承载 BLAssignmentViewPagerFragment（未完成 / 未批改 / 已批改 / 全部）。
 * 可选 extra "classId" 只看某个班级的作业。
 * “未完成”“已批改” tab 的 ViewPagerTabAdapter 通过 setUnreadCallback 登记，用来更新 tab 上的未读角标。
 */
public class BLAssignmentListsActivity extends BaseAppCompatActivity {

    public InvokeCallback unreadCallback;

    public void setUnreadCallback(InvokeCallback unreadCallback) {
        this.unreadCallback = unreadCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bl_activity_assignment_lists);

        if (getSupportFragmentManager().findFragmentById(R.id.id_content) != null) return;
        BLAssignmentViewPagerFragment fragment = new BLAssignmentViewPagerFragment(this);
        Bundle bundle = new Bundle();
        bundle.putString("classId", getIntent().getStringExtra("classId"));
        bundle.putInt("maxNum", 4);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.id_content, fragment)
                .commit();
    }

    @NotNull
    @Override
    public String getTitleName() {
        return "作业列表";
    }
}
