/*
 * Shows the picture-book teaching weeks of one class in a three-column grid and opens
 * PicBookMaterialListActivity for a tapped week. onCreate reads classId and leveId from the
 * arguments, and onCreateView inflates the root view once and keeps it for later calls. Half a
 * second after the first inflation, onViewClick finds the views, builds the adapter and starts the
 * first load. loadData sends the request through ServerApi with a new PicBookCallback, which
 * writes the parsed reply into weekBean and drives recyclerView and errorLayout through these
 * package-private fields. onDestroy clears those fields, and the callback checks for that before
 * it touches the views.
 */
package com.garvafen.app.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.PicBookTeachWeekBean;
import com.garvafen.app.adapter.BaseRecyclerAdapter;
import com.garvafen.app.adapter.PicBookTeachWeekAdapter;
import com.garvafen.app.view.activity.PicBookMaterialListActivity;
import com.garvafen.app.view.base.BaseFragment;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class LeaningPicBookFragment extends BaseFragment implements View.OnClickListener {
    private View rootView;

    /**
     * Set to this fragment on the first inflation and cleared in onDestroy.
     */
    public LeaningPicBookFragment self;

    private String classId;
    /**
     * leveId, recyclerView, errorLayout and weekBean are package-private because PicBookCallback
     * and DelayedCheckTask read or write them directly.
     */
    String leveId;
    XRecyclerView recyclerView;
    EmptyLayout errorLayout;

    private PicBookTeachWeekAdapter adapter;
    PicBookTeachWeekBean weekBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, classId and leveId stay null, and the request and the started
        // activity receive null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            classId = bundle.getString("classId");
            leveId = bundle.getString("leveId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated and set up only on the first call; later calls return the same
        // view, so the delayed setup is never scheduled twice.
        if (rootView == null) {
            rootView = inflater.inflate(this.getLayoutId(), container, false);

            self = this;
            ButterKnife.bind(this, rootView);

            // 开始执行
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Until this runs, errorLayout and recyclerView are null. The observer is
                    // added after onViewClick because errorLayout is only assigned there.
                    onViewClick(rootView);
                    getLifecycle().addObserver(errorLayout);
                }
            }, 500);
        }

        // 缓存的Fragment需要判断父布局
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A kept root view can still be attached to an earlier container, and adding a view that
        // already has a parent throws IllegalStateException.
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With recyclerView and errorLayout null, PicBookCallback skips its view updates for
        // replies that arrive after destruction.
        weekBean = null;
        recyclerView = null;
        errorLayout = null;
        self = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notitle_list;
    }

    @Override
    public void onViewClick(View view) {
        // 初始化 controls
        recyclerView = view.findViewById(R.id.recyclerview);
        // Called with rootView from the delayed runnable as the view setup step, not in reply to a
        // click.
        errorLayout = view.findViewById(R.id.error_layout);

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        adapter = new PicBookTeachWeekAdapter(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // The first load is not silent, so the loading state is shown over the empty grid.
        loadData(adapter, false);
        recyclerView.setLoadingMoreEnabled(false);
        // 设置刷新监听器
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh loads silently, so the list stays visible. When offline, the
                // spinner must be stopped here because no callback will run.
                if (NetworkUtils.isNetworkAvailable()) {
                    loadData(adapter, true);
                } else {
                    errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    recyclerView.refreshComplete();
                }
            }

            @Override
            public void onLoadMore() {

            }
        });

        adapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // weekBean is null until the first response parses; taps before that are ignored.
                // position indexes the list the adapter shows, which a failed refresh does not
                // replace.
                if (weekBean != null) {
                    Intent intent = new Intent(getActivity(), PicBookMaterialListActivity.class);
                    intent.putExtra("classId", classId);
                    intent.putExtra("leveId", leveId);
                    intent.putExtra("name", adapter.getData().get(position).getName());
                    intent.putExtra("week", adapter.getData().get(position).getWeek());
                    startActivity(intent);
                }
            }
        });

        // A tap on the error layout retries with the loading state shown.
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(adapter, false);
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData(PicBookTeachWeekAdapter adapter, Boolean isSilent) {
        // When isSilent is true, the error layout is left untouched on start and on every failure
        // here.
        if (!isSilent)
            errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

        if (NetworkUtils.isNetworkAvailable()) {
            try {
                requestData(adapter, isSilent);
            } catch (NullPointerException e) {
                if (!isSilent)
                    errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        } else {
            if (!isSilent)
                errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    /**
     * 请求网络数据
     */
    private void requestData(PicBookTeachWeekAdapter adapter, boolean isSilent ) {
        // Each request gets its own callback, which carries its silent flag and the adapter to
        // fill.
        ServerApi.picbookTeachWeek(classId, new PicBookCallback(this, isSilent, adapter));
    }
}
