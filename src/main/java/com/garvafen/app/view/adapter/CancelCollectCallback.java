/*
 * Handles the reply to the cancel-collection request that MaterialListAdapter sends for one item.
 * Both the error path and the reply path close the adapter's wait dialog first. Only code 0 counts
 * as success and changes the list; every other outcome just shows a failure toast.
 */
package com.garvafen.app.view.adapter;

import android.content.Intent;

import com.garvafen.app.bean.MaterialDataBean;
import com.garvafen.app.bean.Result;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import okhttp3.Call;

import com.garvafen.app.network.callback.ResponseCallback2;

/**
 * Reply of MaterialListAdapter's 取消收藏 request. Closes the wait dialog the adapter opened; on
 * success the item leaves the list, and an emptied list tells the list screen to show its empty
 * page (GARVAFEN_SHOU_CANG_STATE with isEmpty).
 */
public class CancelCollectCallback extends ResponseCallback2 {

    private final MaterialListAdapter adapter;
    private final MaterialDataBean.DataBean.ListBean listBean;

    public CancelCollectCallback(MaterialListAdapter adapter, MaterialDataBean.DataBean.ListBean listBean) {
        this.adapter = adapter;
        this.listBean = listBean;
    }

    @Override
    public void onError(Call call, Exception e) {
        adapter.hideWaitDialog();
        CommonBaseApplication.showToast("取消收藏失败！");
        LogUtils.d("cancelCollection onError", String.valueOf(e.getMessage()));
    }

    @Override
    public void onResponse(String response) {
        // Closed before parsing so the dialog goes away whatever the reply holds; hideWaitDialog
        // only acts while the adapter's isLoading is set.
        adapter.hideWaitDialog();
        LogUtils.d("cancelCollection onResponse", response);
        try {
            Result result = new Gson().fromJson(response, Result.class);
            if (result != null && result.getCode() == 0) {
                CommonBaseApplication.showToast("取消收藏成功！");
                // data is the same list the adapter draws (mDatas), and remove matches by equals;
                // if the item is already gone, nothing is removed but the success toast still
                // shows.
                adapter.data.remove(listBean);
                adapter.notifyDataSetChanged();
                if (adapter.data.size() <= 0) {
                    Intent intent = new Intent();
                    intent.putExtra("isEmpty", true);
                    intent.setAction("GARVAFEN_SHOU_CANG_STATE");
                    adapter.context.sendBroadcast(intent);
                }
            } else {
                // A null result, for example the one Gson returns for an empty body, gets an empty
                // reason after the line break.
                CommonBaseApplication.showToast("取消收藏失败！\r\n" + (result != null ? result.getMessage() : ""));
            }
        } catch (JsonSyntaxException e) {
            CommonBaseApplication.showToast("取消收藏失败！");
        }
    }
}
