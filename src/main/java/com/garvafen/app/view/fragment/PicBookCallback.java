/*
 * Receives the reply to LeaningPicBookFragment's week-list request and writes the results straight
 * into the fragment's package-private fields. Both methods end the recycler's refresh and
 * load-more indicators, and onResponse does so only while errorLayout and recyclerView are both
 * still set. isSilent guards each error-layout change except NODATA and HIDE_LAYOUT, which are
 * always shown. Each reply that parses replaces fragment.weekBean and posts a DelayedCheckTask to
 * run five seconds later.
 */
package com.garvafen.app.view.fragment;

import android.os.Handler;

import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.PicBookTeachWeekBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.adapter.PicBookTeachWeekAdapter;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import okhttp3.Call;
import com.garvafen.commonlib.widget.EmptyLayout;

class PicBookCallback extends ResponseCallback2 {

    final LeaningPicBookFragment fragment;
    /**
     * True for pull-to-refresh, so failures keep the current list on screen instead of showing the
     * error layout.
     */
    final boolean isSilent;
    final PicBookTeachWeekAdapter adapter;

    PicBookCallback(LeaningPicBookFragment fragment, boolean isSilent, PicBookTeachWeekAdapter adapter) {
        this.fragment = fragment;
        this.isSilent = isSilent;
        this.adapter = adapter;
    }

    @Override
    public void onError(Call cll, Exception e) {
        LogUtils.debug("onError=========", e.getMessage());
        // An error whose message is exactly "Canceled" leaves the error layout alone. A null or
        // empty message counts as a real error.
        if (StringUtils2.isEmpty(e.getMessage()) || !e.getMessage().equals("Canceled")) {

            if (!isSilent && fragment.errorLayout != null) {
                fragment.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }

        }
        // The indicators end on every error, the canceled case included.
        if (fragment.recyclerView != null) {
            fragment.recyclerView.refreshComplete();
            // loadMoreComplete is called only when load-more is enabled; the fragment turns it
            // off.
            if (fragment.recyclerView.getLoadingMoreEnabled())
                fragment.recyclerView.loadMoreComplete();
        }
    }

    @Override
    public void onResponse(String response) {
        LogUtils.debug("response661====", response);
        LogUtils.debug("response662====76", fragment.leveId);
        // The fragment clears both fields in onDestroy, so a reply that arrives later is not
        // parsed at all.
        if (fragment.errorLayout != null && fragment.recyclerView != null) {
            fragment.recyclerView.refreshComplete();
            if (fragment.recyclerView.getLoadingMoreEnabled())
                fragment.recyclerView.loadMoreComplete();

            Gson gson = new Gson();
            try {
                // The bean is assigned before its code is checked, so an error reply also replaces
                // it. If parsing throws, the previous bean stays.
                fragment.weekBean = gson.fromJson(response, PicBookTeachWeekBean.class);

                // Posted for every reply that parses, whatever its code, and the task holds this
                // callback and through it the fragment.
                new Handler().postDelayed(new DelayedCheckTask(this), 5000);

                if (fragment.weekBean != null && fragment.weekBean.getCode() == 0) {
                    // A code-0 reply without data or list shows the error layout.
                    if (fragment.weekBean.getData() == null || fragment.weekBean.getData().getList() == null) {
                        if (!isSilent) {
                            fragment.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }
                    } else if (fragment.weekBean.getData().getList().size() == 0) {
                        // An empty list shows NODATA even for a silent refresh, and the adapter
                        // keeps its previous items because setData is not called.
                        fragment.errorLayout.setErrorType(EmptyLayout.NODATA);
                    } else {
                        // 渲染数据
                        fragment.errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        adapter.setData(fragment.weekBean.getData().getList());
                    }
                } else {
                    // handleErrorCode runs for any non-null bean with a non-zero code, but the
                    // error layout ends the same whatever it returns.
                    if (fragment.weekBean != null && ServerApi.handleErrorCode(fragment.getActivity(), fragment.weekBean.getCode(), fragment.weekBean.getMessage(), response)) {
                        if (!isSilent && fragment.errorLayout != null) {
                            fragment.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }
                    } else {
                        if (!isSilent && fragment.errorLayout != null) {
                            fragment.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }
                    }
                }
            } catch (JsonSyntaxException e) {
                // Malformed JSON leaves weekBean and the adapter unchanged and shows the error
                // unless silent.
                LogUtils.debug("JsonSyntaxException====", e.getMessage());
                if (!isSilent && fragment.errorLayout != null) {
                    fragment.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }
        }
    }
}
