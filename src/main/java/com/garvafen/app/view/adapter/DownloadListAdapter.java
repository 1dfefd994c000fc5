/*
 * Lists download entries with a name, a state label, a megabyte counter and a progress bar. A
 * static helper starts and binds the download service for a given URL. convert does not write
 * progress to the bar directly. It posts a Message carrying the bar and a percentage to the
 * adapter's Handler, which sets the progress when the message is handled.
 */
package com.garvafen.app.view.adapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

import com.garvafen.app.R;
import com.garvafen.app.bean.DownloadListBean;
import com.garvafen.app.service.DownloadService;

public class DownloadListAdapter extends BaseQuickAdapter<DownloadListBean> implements View.OnClickListener {

    public DownloadListAdapter(Context context) {
        super(context, R.layout.list_download_item);

    }
    
    /**
     * The no-argument Handler is tied to the Looper of the thread that creates the adapter. what 1
     * also hides the bar, but convert only ever sends what 0.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //显示下载进度
            Bundle bunle = msg.getData();
            ProgressBar bar = (ProgressBar) msg.obj;
            bar.setProgress(bunle.getInt("progress"));
            switch (msg.what) {
                case 0:
                    break;
                case 1:
                    bar.setVisibility(View.GONE);
                    break;
            }
        }
    };

    public static void startDownloadService(Context mContext, String download_url, String download_name) {
        // The service is started and then bound with BIND_AUTO_CREATE, so it keeps running after
        // the binding goes away. The connection's callbacks are empty, so the binder is never
        // used.
        ServiceConnection conn = new ServiceConnection() {
            /*onServiceConnected服务组件开启时回调*/
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            public void onServiceDisconnected(ComponentName name) {
            }
        };

        //1描述从那里开始到哪个服务
        Intent service = new Intent(mContext, DownloadService.class);
        //把下载文件的路径传给DownLoadService
        service.putExtra("download_url", download_url);
        service.putExtra("title", download_name);

        //2开启服务
        mContext.startService(service);

        //3绑定服务
        mContext.bindService(service, conn, Context.BIND_AUTO_CREATE);

    }

    @Override
    protected void convert(BaseViewHolder helper, int position, DownloadListBean item) {
        // Sizes are converted from bytes to megabytes, so 5,242,880 bytes becomes 5.0; the label
        // later truncates each value with an int cast.
        double mbDownloadSize = item.getDownloadSize() / 1024.0 / 1024.0;
        double mbDownloadTotalSize = item.getDownloadTotalSize() / 1024.0 / 1024.0;
        String downlaodState;
        // State 0 and any unrecognised state both show the start icon; only state 1 shows the
        // pause icon.
        if (item.getDownloadState() == 0) {
            downlaodState = "下载中";
            helper.setImageResource(R.id.download_stop_btn, R.drawable.download_start_icon);
        } else if (item.getDownloadState() == 1) {
            downlaodState = "暂停中";
            helper.setImageResource(R.id.download_stop_btn, R.drawable.download_pause_icon);
        } else {
            downlaodState = "等待中";
            helper.setImageResource(R.id.download_stop_btn, R.drawable.download_start_icon);
        }
        helper.setOnClickListener(R.id.download_stop_btn, this)
                .setText(R.id.download_label, item.getDownloadName())
                .setText(R.id.download_state, downlaodState)
                .setText(R.id.download_progress_tv, (int)mbDownloadSize + "MB/" + (int)mbDownloadTotalSize + "MB");
        ProgressBar pb = (ProgressBar) helper.getView(R.id.download_pb);
        Message m = new Message();
        Bundle bdl = new Bundle();
        int progress;

        // The percentage comes from the megabyte ratio, so 5 of 20 MB gives 25. A zero total makes
        // the double division NaN or infinity, which the int cast turns into 0 or
        // Integer.MAX_VALUE.
        progress = (int) ((mbDownloadSize / mbDownloadTotalSize) * 100);
        bdl.putInt("progress", progress);
        m.obj = pb;
        m.what = 0;
        m.setData(bdl);

        handler.sendMessage(m);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
