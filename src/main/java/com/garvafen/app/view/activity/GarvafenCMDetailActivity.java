/*
 * Lists coin records a page at a time. loadRecords asks ServerApi.goldLogs for PAGE_SIZE rows
 * starting at an offset, and isGarvafenCM picks both the title and which kind of record is
 * requested. A refresh restarts at offset 0 and replaces records, while load-more starts at the
 * current count and appends. Each response is parsed by Gson, the adapter gets a fresh copy of the
 * list, and load-more stays on only while full pages arrive. A header inflated once in onCreate
 * shows the user's coins.
 */
package com.garvafen.app.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvafen.app.R;
import com.garvafen.app.adapter.CmDetailAdapter;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.GarvafenCMDetailBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.commonlib.bean.User;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.tracking.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

/**
 * Coin (贝乐币) records (MyGoldActivity, extra isGarvafenCM): the current coins in a header and the
 * paged list of earned and spent coins (gold_goldLogs), or the coin-mall records when isGarvafenCM is
 * true (gold_shopLogs).
 */
public class GarvafenCMDetailActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Sent as the page size, and also used as the full-page test that keeps load-more on.
     */
    private static final int PAGE_SIZE = 20;

    private TextView toolbarTitleTv;
    private EmptyLayout errorLayout;
    private XRecyclerView recyclerView;
    private CmDetailAdapter adapter;
    /**
     * All pages loaded so far, in order; its size is the next offset.
     */
    private final List<GarvafenCMDetailBean> records = new ArrayList<>();
    private boolean isGarvafenCM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_list);
        StatusBarUtils.with(this).init();
        isGarvafenCM = getIntent().getBooleanExtra("isGarvafenCM", false);
        toolbarTitleTv = findViewById(R.id.toolbar_title_tv);
        toolbarTitleTv.setText(isGarvafenCM ? "兑换记录" : "星果币明细");
        findViewById(R.id.toolbar_left_img).setOnClickListener(this);
        errorLayout = findViewById(R.id.error_layout);
        // A tap on the error or empty layout reloads from the first page.
        errorLayout.setOnLayoutClickListener(v -> loadRecords(true));

        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        View header = LayoutInflater.from(this).inflate(R.layout.garvafen_cm_detail_header_layout, recyclerView, false);
        User user = AppContext.getInstance().getLoginUser();
        ((TextView) header.findViewById(R.id.gold_num_tv)).setText(user == null || StringUtils2.isEmpty(user.getGold()) ? "0" : user.getGold());
        recyclerView.addHeaderView(header);
        adapter = new CmDetailAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadRecords(true);
            }

            @Override
            public void onLoadMore() {
                loadRecords(false);
            }
        });
        loadRecords(true);
    }

    @NotNull
    @Override
    public String getTitleName() {
        return toolbarTitleTv.getText().toString();
    }

    private void loadRecords(final boolean refresh) {
        // The full-screen loading state appears only for a refresh with nothing listed yet, so
        // pull-to-refresh keeps the rows visible.
        if (refresh && records.isEmpty()) {
            errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        // For example, with 40 rows loaded, load-more asks for offset 40 and size 20, while a
        // refresh asks for offset 0.
        int offset = refresh ? 0 : records.size();
        ServerApi.goldLogs(isGarvafenCM, offset + "", PAGE_SIZE + "", this, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                // Both indicators are ended, since either kind of load may have started this
                // request.
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
                // When rows are already shown, a failure leaves them in place.
                if (records.isEmpty()) {
                    errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtils.debug("gold_logs", response);
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
                // Non-JSON text, a missing "code" or a shape Gson can't map all land in the catch
                // and show the error layout.
                try {
                    JsonObject json = JsonParser.parseString(response).getAsJsonObject();
                    if (json.get("code").getAsInt() != 0) {
                        errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        return;
                    }
                    // data is the list itself or an object holding it under "list".
                    JsonElement data = json.get("data");
                    if (data != null && data.isJsonObject()) {
                        data = data.getAsJsonObject().get("list");
                    }
                    // A missing, null or non-array data gives an empty page rather than an error.
                    List<GarvafenCMDetailBean> page = data == null || !data.isJsonArray() ? new ArrayList<>()
                            : new Gson().fromJson(data, new TypeToken<List<GarvafenCMDetailBean>>() {
                            }.getType());
                    // Clearing happens only after parsing succeeded, so a bad refresh keeps the
                    // old rows.
                    if (refresh) {
                        records.clear();
                    }
                    records.addAll(page);
                    // A new list is passed each time, so the adapter never holds the records list
                    // itself.
                    adapter.setData(new ArrayList<>(records));
                    // For example, 20 rows returned keep load-more on, while 7 turn it off. A last
                    // page of exactly 20 leaves it on until the next load returns none.
                    recyclerView.setLoadingMoreEnabled(page.size() >= PAGE_SIZE);
                    errorLayout.setErrorType(records.isEmpty() ? EmptyLayout.NODATA : EmptyLayout.HIDE_LAYOUT);
                } catch (Exception e) {
                    errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.toolbar_left_img) {
            finish();
        }
    }
}
