package com.garvafen.app.view.adapter;

import android.content.DialogInterface;
import android.content.Intent;

import com.garvafen.app.bean.MaterialDataBean;
import com.garvafen.commonlib.base.CommonBaseApplication;

/**
 * Confirm button of MaterialListAdapter's "删除" dialog: removes the download record from the list
 * and closes the dialog. When the list becomes empty the list screen is told to show its empty
 * page (GARVAFEN_SHOU_CANG_STATE with isEmpty).
 */
public class DeleteRecordListener implements DialogInterface.OnClickListener {

    private final MaterialListAdapter adapter;
    private final MaterialDataBean.DataBean.ListBean listBean;

    public DeleteRecordListener(MaterialListAdapter adapter, MaterialDataBean.DataBean.ListBean listBean) {
        this.adapter = adapter;
        this.listBean = listBean;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            adapter.data.remove(listBean);
            adapter.notifyDataSetChanged();
            if (adapter.data.size() <= 0) {
                Intent intent = new Intent();
                intent.putExtra("isEmpty", true);
                intent.setAction("GARVAFEN_SHOU_CANG_STATE");
                adapter.context.sendBroadcast(intent);
            }
        } catch (Exception e) {
            CommonBaseApplication.showToast("抱歉，删除失败了！");
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
