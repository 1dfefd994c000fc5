/*
 * Builds the study tab once per fragment instance: the content is inflated from a ViewStub, the
 * header entries are wired to onClick, and getTabTitle fills the screen from one request that
 * returns both the task count and the class list. Each reply is applied inside rootView.post, so
 * the view work runs on the UI thread, and showTasks then sets the task count, the adapter and the
 * empty layout from one parsed bean. The class list is kept in classes for the parent letter
 * entry. hasUnread lives apart from the view, so a flag set before the view exists still shows
 * once the view is built.
 */
package com.garvafen.app.view.blfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvafen.app.R;
import com.garvafen.app.adapter.StudyClassAdapter;
import com.garvafen.app.api.LearnApi;
import com.garvafen.app.api.ResponseCallback;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.StudyTodayTaskBean;
import com.garvafen.app.newstudy.NewClassAssignmentActivity;
import com.garvafen.app.view.activity.BLAssignmentListsActivity;
import com.garvafen.app.view.activity.BLDynamicActivity;
import com.garvafen.app.view.activity.ErrorBookActivity;
import com.garvafen.app.view.activity.LessonCalendarActivity;
import com.garvafen.app.view.activity.MyClassActivity;
import com.garvafen.app.view.activity.OfficialMsgListActivity;
import com.garvafen.app.view.activity.ParentNotesWeekListActivity;
import com.garvafen.app.view.activity.RegisterAuditionsActivity;
import com.garvafen.app.view.activity.WebViewActivity;
import com.garvafen.app.view.base.BaseFragment;
import com.garvafen.app.view.blactivity.BLClassMaterialActivity;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import okhttp3.Call;

/**
 * 首页第二个 tab “学习”：今日学习任务数（study_todayTask 的 work_count）和各班级本周课程
 * （class_week_list，由 StudyClassAdapter 显示，点进资料页和课前/课中/课后/拓展四个模块）。
 * 没有班级时显示空布局，点空布局重新加载。头部入口打开作业、错题本、家长信、学习报告、资料、
 * 班级动态、课程表、拓展任务、全部课程和消息中心。
 */
public class BLStudyFragment extends BaseFragment implements View.OnClickListener {

    private View rootView;
    private EmptyLayout mErrorLayout;
    private XRecyclerView mRecyclerView;
    private TextView taskNumTv;
    private TextView unreadNumTv;
    private StudyClassAdapter adapter;
    /**
     * Written by setHasUnread at any time; showUnread reads it, and opening the message list
     * clears it.
     */
    private boolean hasUnread = false;
    /**
     * The last loaded class list, or null when the last reply failed or had none; the letter entry
     * opens its first class.
     */
    private List<StudyTodayTaskBean.DataBean.ClassWeekListBean> classes;

    public BLStudyFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, as in the other tab fragments.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.bl_fragment_study, container, false);
            mErrorLayout = rootView.findViewById(R.id.empty_layout);
            // The stub is only inflated here, inside the rootView null check, because a ViewStub
            // can be inflated only once and is then replaced in the layout by its content.
            ViewStub contentStub = rootView.findViewById(R.id.study_content_viewStub);
            contentStub.setLayoutResource(R.layout.bl_study_content_viewstub);
            View content = contentStub.inflate();
            mRecyclerView = content.findViewById(R.id.recyclerview);
            taskNumTv = content.findViewById(R.id.task_num_tv);
            unreadNumTv = content.findViewById(R.id.unread_num_tv);
            int[] entries = {R.id.task_rl, R.id.error_book_imv, R.id.error_book_tv, R.id.letter_imv, R.id.letter_tv,
                    R.id.report_imv, R.id.report_tv, R.id.data_imv, R.id.data_tv, R.id.dynamic_rl, R.id.lesson_num_rl,
                    R.id.homework_after_class_rl, R.id.all_class_tv, R.id.news_imv, R.id.register_auditions_img};
            // Every header entry shares one listener; onClick tells them apart by id, and an id
            // without a case there is ignored.
            for (int id : entries) {
                content.findViewById(id).setOnClickListener(this);
            }
            initRecyclerView();
            // Shows a flag that setHasUnread may have set before the view existed.
            showUnread();
            getTabTitle();
        }
        // A View can have only one parent; when the fragment's view is recreated, the kept
        // rootView is still attached to the old container and must be detached before it is
        // returned, or adding it again throws IllegalStateException.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void initRecyclerView() {
        adapter = new StudyClassAdapter(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Load-more is off, so a pull only repeats the one request.
                getTabTitle();
            }

            @Override
            public void onLoadMore() {
            }
        });
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the empty layout shows the loading state until the reply arrives.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getTabTitle();
            }
        });
    }

    /**
     * 重新加载今日任务和班级列表（BLMainActivity 切换/刷新学习 tab 时调用）。
     */
    public void getTabTitle() {
        // Can be called before onCreateView has built the view; then nothing is requested, and the
        // first build does the load.
        if (rootView == null) {
            return;
        }
        LearnApi.getTodayTasks(new ResponseCallback() {
            @Override
            public void onSuccess(int code, String message, final String response) {
                if (rootView == null) {
                    return;
                }
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The pull indicator is stopped whatever the reply holds.
                        mRecyclerView.refreshComplete();
                        StudyTodayTaskBean bean = null;
                        // Any code other than 0, or a body Gson cannot parse, leaves bean null,
                        // which showTasks treats like an empty class list.
                        if (code == 0) {
                            try {
                                bean = new Gson().fromJson(response, StudyTodayTaskBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        showTasks(bean);
                    }
                });
            }

            @Override
            public void onError(Call call, Exception exception) {
                if (rootView == null) {
                    return;
                }
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.refreshComplete();
                        // A failed request shows the network error layout; tapping it retries
                        // through the listener set in initRecyclerView.
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                });
            }
        });
    }

    /**
     * 头部入口。家长信按班级列出，打开列表第一个班级的。
     */
    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.task_rl:
                intent.setClass(getActivity(), BLAssignmentListsActivity.class);
                break;
            case R.id.error_book_imv:
            case R.id.error_book_tv:
                intent.setClass(getActivity(), ErrorBookActivity.class);
                break;
            case R.id.letter_imv:
            case R.id.letter_tv:
                // Before the classes have loaded, or when there are none, the letter entry does
                // nothing.
                if (classes == null || classes.isEmpty()) {
                    return;
                }
                intent.setClass(getActivity(), ParentNotesWeekListActivity.class);
                intent.putExtra("classId", String.valueOf(classes.get(0).getClass_id()));
                intent.putExtra("levelName", classes.get(0).getClass_name());
                break;
            case R.id.report_imv:
            case R.id.report_tv:
                // The report address comes from the app-wide webUrlBean; while that is null the
                // entry does nothing.
                if (AppContext.getInstance().webUrlBean == null) {
                    return;
                }
                intent.setClass(getActivity(), WebViewActivity.class);
                intent.putExtra("url", AppContext.getInstance().webUrlBean.getStudy_report());
                intent.putExtra("isAutoTitle", false);
                intent.putExtra("title", "学习报告");
                break;
            case R.id.data_imv:
            case R.id.data_tv:
                intent.setClass(getActivity(), BLClassMaterialActivity.class);
                break;
            case R.id.dynamic_rl:
                intent.setClass(getActivity(), BLDynamicActivity.class);
                break;
            case R.id.lesson_num_rl:
                intent.setClass(getActivity(), LessonCalendarActivity.class);
                break;
            case R.id.homework_after_class_rl:
                intent.setClass(getActivity(), NewClassAssignmentActivity.class);
                break;
            case R.id.all_class_tv:
                intent.setClass(getActivity(), MyClassActivity.class);
                break;
            case R.id.news_imv:
                intent.setClass(getActivity(), OfficialMsgListActivity.class);
                // The current flag is passed to the message list, then cleared so the marker hides
                // once the user has gone there.
                intent.putExtra("isHasUnRead", hasUnread);
                setHasUnread(false);
                break;
            case R.id.register_auditions_img:
                intent.setClass(getActivity(), RegisterAuditionsActivity.class);
                break;
            default:
                // Unknown ids return before startActivity, so an empty intent is never started.
                return;
        }
        startActivity(intent);
    }

    private void showTasks(StudyTodayTaskBean bean) {
        // classes is replaced on every reply, so a failed or empty reply also clears what the
        // letter entry would open.
        classes = bean == null || bean.getData() == null ? null : bean.getData().getClass_week_list();
        if (classes == null || classes.isEmpty()) {
            // Clearing the adapter keeps old rows from showing behind the empty layout; the task
            // count is left as it was.
            adapter.setData(null);
            mErrorLayout.setErrorType(EmptyLayout.NODATA);
            return;
        }
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (taskNumTv != null) {
            int workCount = bean.getData().getWork_count();
            taskNumTv.setText(String.valueOf(workCount));
            // For example, work_count 3 shows "3" and work_count 0 hides the count.
            taskNumTv.setVisibility(workCount > 0 ? View.VISIBLE : View.GONE);
        }
        adapter.setData(classes);
    }

    /**
     * 有新的官方消息（推送到达时由 MyPushIntentService 调用），显示或隐藏未读标记。
     */
    public void setHasUnread(boolean hasUnread) {
        this.hasUnread = hasUnread;
        if (rootView != null) {
            // Posted so the visibility change runs on the UI thread whatever thread calls; without
            // a view only the field is set.
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    showUnread();
                }
            });
        }
    }

    private void showUnread() {
        if (unreadNumTv != null) {
            unreadNumTv.setVisibility(hasUnread ? View.VISIBLE : View.GONE);
        }
    }
}
