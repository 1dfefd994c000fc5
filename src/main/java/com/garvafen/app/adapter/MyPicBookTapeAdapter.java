/*
 * Shows a user's dubbed picture-book works as swipeable list rows, and lets the user download,
 * open or delete each one. convert fills each row with a title, a date, a rounded cover from Glide
 * and one to three stars. It shows a download progress view while the book file is absent from
 * AppContext.externalCachePath, and starts or reattaches a DownloadMultipleService download there.
 * onClick either begins the download or opens BookPreview1Activity with a bundle, and the delete
 * button leads through a confirmation dialog to ServerApi.deleteDubbing. Download callbacks and
 * onEvent refresh the list through the static MyPicBookTapeListActivity.instance, which they must
 * null-check each time.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.DownloadBean;
import com.garvafen.app.bean.MyPicBookTapeListBean;
import com.garvafen.app.download.DownloadMultipleService;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.picturebook.activity.BookPreview1Activity;
import com.garvafen.app.view.activity.MyPicBookTapeListActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.basemoudle.widget.SwipeMenuView;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.DownProgressView;
import com.garvafen.commonlib.widget.CommonDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import app.config.SizeConfig;
import app.tracking.DialogUtils;
import app.tracking.FileUtils2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the row content and the delete button. It also acts as the
 * EventCallback that the download service reports to, so state changes come back through onEvent.
 */
public class MyPicBookTapeAdapter extends BaseRecyclerAdapter<MyPicBookTapeListBean.DataBean.ListBean> implements View.OnClickListener,com.garvafen.app.callback.EventCallback {
    private Context context;
    /**
     * Always points to this adapter and is handed to every startDownload call, so download events
     * reach onEvent.
     */
    private com.garvafen.app.callback.EventCallback downloadListener;


    /**
     * Binds rows with the my_picbook_swipe_layout layout and keeps the context for dialogs and for
     * the Activity cast in deleteTape.
     */
    public MyPicBookTapeAdapter(Context mContext) {
        super(mContext, R.layout.my_picbook_swipe_layout);
        this.context = mContext;
        downloadListener = this;
    }

    /**
     * Builds a new StatusCallback for each download, and only onStatusDetail acts. On success it
     * completes the passed progress view at once. After 1000 ms on the UI thread it hides that
     * view, resets every queued download whose file name matches, and refreshes the list.
     */
    private com.garvafen.app.callback.StatusCallback createProgressListener() {
        return new com.garvafen.app.callback.StatusCallback() {


            @Override
            public void inProgress(int progress) {

            }

            @Override
            public void onStatusChanged(boolean success, String state, int allbytes, int bytesreaded) {

            }

            @Override
            public void onStatusDetail(final boolean success, final String url, final int total, int count,final Object progressView) {
                LogUtils.debug("progress=====" + success +"total==="+total + "count" + count);
                // Nothing is updated when the list activity is gone, because every view change
                // below goes through MyPicBookTapeListActivity.instance.
                if (success == true) {

                    if (MyPicBookTapeListActivity.instance != null) {
                        if(progressView!=null) {
                            DownProgressView pv = (DownProgressView)progressView;
                            pv.complete();
                        }

                        // The one-second delay leaves the completed state from complete() visible
                        // before the view is reset to zero and hidden.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Views are touched on the activity's UI thread; it may be gone after the delay.
                                final MyPicBookTapeListActivity activity = MyPicBookTapeListActivity.instance;
                                if (activity == null) return;
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (MyPicBookTapeListActivity.instance != null) {
                                            if(progressView!=null ) {
                                                DownProgressView downProgressView = (DownProgressView) progressView;
                                                downProgressView.setDownmProgress(0);
                                                downProgressView.setmProgress(0);
                                                downProgressView.setVisibility(View.GONE);
                                            }

                                            // An empty URL skips the queue scan, but the list is
                                            // still refreshed.
                                            if(StringUtils2.isEmpty(url) == false){
                                                List<DownloadBean> waitingList = new ArrayList<DownloadBean>();
                                                // The file name is the text after the last slash, so
                                                // "a/b/book.zip" gives "book.zip". With no slash,
                                                // lastIndexOf returns -1 and the whole string is
                                                // used.
                                                String aString= url.substring(url.lastIndexOf("/")+1,url.length());
                                                if(DownloadMultipleService.instance != null && DownloadMultipleService.instance.waitingList != null){
                                                    waitingList = DownloadMultipleService.instance.waitingList;
                                                    // Queued beans are matched on file name only, so a
                                                    // download from a different path with the same final
                                                    // segment is reset too.
                                                    for (int i = 0; i < waitingList.size(); i++) {
                                                        DownloadBean bean = waitingList.get(i);
                                                        if(bean != null){


                                                            // This local url hides the callback's url parameter
                                                            // inside the loop, and the comparison uses aString,
                                                            // computed earlier.
                                                            String url = bean.getFileUrl();

                                                            String bString= url.substring(url.lastIndexOf("/")+1,url.length());

                                                            if(StringUtils2.isEmpty(bString) == false && bString.equals(aString)){
                                                                DownProgressView progressView = bean.getDownProgressView();
                                                                progressView.setmProgress((int) 0);
                                                                progressView.setDownmProgress((int) 0);
                                                                progressView.setVisibility(View.GONE);
                                                            }

                                                        }
                                                    }
                                                }
                                            }

                                            // A full refresh makes convert check the cache again,
                                            // so a row whose file now exists drops its progress
                                            // view.
                                            MyPicBookTapeListActivity.instance.tapeAdapter.notifyDataSetChanged();
                                        }

                                    }
                                });
                            }
                        }, 1000);
                    }
                } else {
                    // A failed download is only logged, and the progress view keeps its current
                    // state.
                    LogUtils.error("下载失败");
                }
            }
        };
    }

    @Override
    public void onClick(View v) {
        // Repeated quick taps on the same view id are ignored before any action runs.
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.delete_layout: //删除
                // The tag is the bean set in convert through setTaggedClickListener.
                MyPicBookTapeListBean.DataBean.ListBean beand = (MyPicBookTapeListBean.DataBean.ListBean) v.getTag();
                showDeleteDialog(beand.getGroup_id(), beand);
                // Records the user action through saveUploadTokens with a label built from the
                // material id and name. The confirm and cancel buttons record their own labels the
                // same way.
                ServerApi.saveUploadTokens("0", "0", "删除(" + beand.getMaterial_id() + "-" + beand.getMaterial_name() + ")");
                break;

            case R.id.swipe_content:
                // The tag is the three-item list built at the end of convert, read as index 0 the
                // adapter position, 1 the bean and 2 the row's progress view.
                List<Object> tag = (List<Object>) v.getTag();



                int position = (int) tag.get(0);
                final MyPicBookTapeListBean.DataBean.ListBean bean = (MyPicBookTapeListBean.DataBean.ListBean) tag.get(1);
                DownProgressView progressView = null;
                if(tag != null){
                    progressView = (DownProgressView) tag.get(2);
                }


                String pictureBookPath1 = bean.getUrl();
                // Takes the file name from the URL the same way convert does, so both check the
                // same cache file.
                String bString= pictureBookPath1.substring(pictureBookPath1.lastIndexOf("/")+1,pictureBookPath1.length());

                // A book missing from the external cache is downloaded instead of opened, and the
                // method returns before building the preview intent.
                if(FileUtils2.isExistingFile(AppContext.externalCachePath + "" + bString) == false){

                    com.garvafen.app.callback.StatusCallback _progressListener = createProgressListener();
                    startDownload(pictureBookPath1, progressView, bean.getGroup_id(), _progressListener);



                    ServerApi.saveUploadTokens("0", "0", "下载(" + bean.getMaterial_id() + "-" + bean.getMaterial_name() + ")");
                    return;
                }


                // Only an already cached book reaches this point, and its local path is passed as
                // pictureBookPath.
                Intent intent  = new Intent();
                Bundle bundle =  new Bundle();

                bundle.putString("pictureBookTitle", bean.getMaterial_name());
                bundle.putString("pictureBookPath", AppContext.externalCachePath + "" + bString);
                bundle.putBoolean("isPlayDubbing", true);

                // The adapter position is passed as pictureBookIndex next to the full
                // materialList, so the preview can find this entry in that list.
                bundle.putInt("pictureBookIndex",position);
                bundle.putString("classId", "" + bean.getClass_id());
                bundle.putInt("material_id", bean.getMaterial_id());
                bundle.putInt("material_type", bean.getMaterial_type());

                bundle.putString("picbook_image",bean.getPicbook_image());
                bundle.putString("share_url",bean.getShare_url());
                bundle.putInt("dubbing_status",2);
                bundle.putInt("is_allow_dubbing",0);

                // pictureBookList is added only while the list activity exists. The materialList
                // is cast to Serializable to fit the bundle.
                if(MyPicBookTapeListActivity.instance != null){

                    bundle.putSerializable("pictureBookList", (Serializable) MyPicBookTapeListActivity.instance.materialList);
                }

                intent.putExtra("picbookBundle", bundle);
                intent.setClass(mContext, BookPreview1Activity.class);
                mContext.startActivity(intent);


                ServerApi.saveUploadTokens("0", "0", bean.getMaterial_name());
                break;

            default:
                break;

        }

    }

    /**
     * The confirm button closes the dialog and stops with a toast when there is no network.
     * Otherwise it shows the wait dialog and calls deleteTape with the group id as a string.
     * Cancel only rebinds every row. CommonDialog.widthMode is a static field and is set before
     * the dialog is created.
     */
    private void showDeleteDialog(final int groupId, final MyPicBookTapeListBean.DataBean.ListBean bean) {
        CommonDialog.widthMode = 0;
        CommonDialog dialog = DialogUtils.createCommonDialog(context);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setHtmlMessage("删除将不可恢复，您确定要删除该配音作品吗？");
        dialog.setPositiveButton(
                R.string.ok_text,
                (d, which) -> {
                    d.dismiss();
                    if (!NetworkUtils.isNetworkAvailable()) {
                        CommonBaseApplication.showToast("网络异常，请检查网络");
                        return;
                    }
                    // The wait dialog opened here is closed by hideWaitDialog in both deleteTape
                    // callbacks.
                    _isVisible = true;
                    showWaitDialog("加载中，请稍后...");

                    deleteTape(groupId + "", bean);
                    ServerApi.saveUploadTokens("0", "0", "确定(" + bean.getMaterial_id() + "-" + bean.getMaterial_name() + ")");

                });
        dialog.setNegativeButton(
                R.string.cancel_text,
                (d, which) -> {
                    d.dismiss();
                    notifyDataSetChanged();
                    ServerApi.saveUploadTokens("0", "0", "取消(" + bean.getMaterial_id() + "-" + bean.getMaterial_name() + ")");
                });
        dialog.show();
    }


    @Override
    protected void convert(BaseViewHolder holder, final int position, final MyPicBookTapeListBean.DataBean.ListBean bean) {
        // Holders are not recycled, so each bound row keeps its own progress view, which may have
        // been handed to a running download.
        holder.setIsRecyclable(false);
        SwipeMenuView menu_layout = (SwipeMenuView) holder.findView(R.id.layout);
        // The swipe menu opens from the right only, revealing the delete layout.
        menu_layout.setEnableLeft(false).setRightMode(true);

        holder.setTaggedClickListener(R.id.delete_layout, bean, this);
        RelativeLayout swip_layout = (RelativeLayout) holder.findView(R.id.swipe_layput);

        RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(swip_layout.getLayoutParams());

        int top_space = StringUtils2.dip2px(BaseApplication.appContext, 20);
        int insertspace = StringUtils2.dip2px(BaseApplication.appContext, 15);
        int side_space = StringUtils2.dip2px(BaseApplication.appContext, 15);
        // The first row gets a 20dp top margin and the others none. Every row gets 15dp at the
        // sides and the bottom, with dip2px converting dp to pixels.
        if (position == 0) {
            ll.setMargins(side_space, top_space, side_space, insertspace);
            swip_layout.setLayoutParams(ll);
        } else {
            ll.setMargins(side_space, 0, side_space, insertspace);
            swip_layout.setLayoutParams(ll);
        }
        Long timestamp = bean.getAdd_time();
        // add_time is in seconds and is multiplied by 1000 for formatTime. For example, 1 second
        // becomes 1000 ms before being formatted as yyyy-MM-dd.
        String date = StringUtils2.formatTime(timestamp * 1000, "yyyy-MM-dd");
        holder.setText(R.id.picbook_title_tv, bean.getMaterial_name());
        holder.setText(R.id.picbook_date_tv, date);

        ImageView imageView = (ImageView) holder.findView(R.id.imv_photo);

        int width = (int)mContext.getResources().getDimension(R.dimen.my_picbook_pic_image_width);
        int height = (int)mContext.getResources().getDimension(R.dimen.my_picbook_pic_image_height);

        // Loads the cover as a bitmap at the dimension-resource size. It applies a center crop and
        // then a rounded-corner transform, and shows homework_seat_icon while loading and on
        // error.
        Glide.with(BaseApplication.appContext)
                .load(bean.getPicbook_image())
                .asBitmap()
                .override(width, height)
                .error(R.drawable.homework_seat_icon)
                .placeholder(R.drawable.homework_seat_icon)
                .transform(new CenterCrop(BaseApplication.appContext),new com.garvafen.app.transform.RoundedCornerTransformation( BaseApplication.appContext,7, 0, Color.parseColor("#FFFFFF")))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);




        // A score at or below altSizeStep3 lights one star, at or below altSizeStep4 two, and
        // above that three. The two-star case can only be reached when altSizeStep4 exceeds
        // altSizeStep3.
        if (bean.getAvg_score() <= SizeConfig.getInstance().altSizeStep3) {
            holder.setImageRes(R.id.star_imgone, R.drawable.picbook_list_star_shine);
            holder.setImageRes(R.id.star_imgtwo, R.drawable.picbook_list_star_unshine);
            holder.setImageRes(R.id.star_imgthree, R.drawable.picbook_list_star_unshine);

        } else if (bean.getAvg_score() <= SizeConfig.getInstance().altSizeStep4) {
            holder.setImageRes(R.id.star_imgone, R.drawable.picbook_list_star_shine);
            holder.setImageRes(R.id.star_imgtwo, R.drawable.picbook_list_star_shine);
            holder.setImageRes(R.id.star_imgthree, R.drawable.picbook_list_star_unshine);

        } else {

            holder.setImageRes(R.id.star_imgone, R.drawable.picbook_list_star_shine);
            holder.setImageRes(R.id.star_imgtwo, R.drawable.picbook_list_star_shine);
            holder.setImageRes(R.id.star_imgthree, R.drawable.picbook_list_star_shine);

        }

        DownProgressView progressView = (DownProgressView) holder.findView(R.id.down_loading_view);
        String pictureBookPath1 = bean.getUrl();
        int groupid = bean.getGroup_id();
        // 文件名
        String bString= pictureBookPath1.substring(pictureBookPath1.lastIndexOf("/")+1,pictureBookPath1.length());



        // A file already in the cache hides the progress view, and no download work is done for
        // the row.
        if(FileUtils2.isExistingFile(AppContext.externalCachePath + "" + bString) == true){
            progressView.setVisibility(View.GONE);
        }else{
            progressView.setVisibility(View.VISIBLE);
            // The view keeps its previous progress, so a value above zero is cleared before the
            // row is shown again.
            if(progressView.getmProgress() >0){
                progressView.setDownmProgress(0);
                progressView.setmProgress(0);
                progressView.invalidate();
            }

            // The service status decides the action. Status 3 or 0 starts a download during
            // binding, status 4 attaches this row's view to the group's existing download, and any
            // other status only sets the icon. With no service instance, no download starts here.
            com.garvafen.app.callback.StatusCallback _progressListener = createProgressListener();
            if(DownloadMultipleService.instance != null){
                int status = DownloadMultipleService.instance.getStatusByUrl(pictureBookPath1, groupid);
                if(status == 3 || status == 0){
                    progressView.setDownloadIcon(true);
                    DownloadMultipleService.instance.setContext(mContext);
                    DownloadMultipleService.instance.startDownload(pictureBookPath1, AppContext.getInstance().tempDir, groupid,progressView, _progressListener,downloadListener,false);
                }else if(status == 4){
                    progressView.setDownloadIcon(true);
                    DownloadMultipleService.instance.setProgressViewForGroup(groupid, progressView);
                }else{
                    progressView.setDownloadIcon(false);
                }
            }else{
                progressView.setDownloadIcon(false);
            }


        }


        // The order here must match the indexes onClick reads: position, bean, progress view.
        List<Object> list = new ArrayList<Object>();
        list.add(position);
        list.add(bean);
        list.add(progressView);
        holder.setListClickListener(R.id.swipe_content, list, this);

    }


    /**
     * 开启服务和下载的Task
     *
     * @param url
     */
    private void startDownload(final String url, final DownProgressView progressView, final int groupid, com.garvafen.app.callback.StatusCallback _progressListener) {


        // Status 0 ends the call at once, so a tap never starts a second download for that URL and
        // group.
        if(DownloadMultipleService.instance != null){
            int status = DownloadMultipleService.instance.getStatusByUrl(url, groupid);
            if(status == 0){
                return;
            }
        }


        // An existing service takes the download at once. Otherwise the service is started and the
        // same call is retried after 1500 ms.
        if (DownloadMultipleService.instance != null) {
            progressView.setDownloadIcon(false);
            DownloadMultipleService.instance.setContext(mContext);
            DownloadMultipleService.instance.startDownload(url, AppContext.getInstance().tempDir, groupid,progressView, _progressListener,downloadListener,false);

        } else {
            // 开启下载服务
            progressView.setDownloadIcon(false);
            Intent service = new Intent(mContext, DownloadMultipleService.class);
            mContext.startService(service);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If the service still has no instance after the delay, nothing happens and
                    // the tap is lost. Exceptions thrown while starting are only printed.
                    if(DownloadMultipleService.instance != null){

                        try {
                            DownloadMultipleService.instance.setContext(mContext);
                            DownloadMultipleService.instance.startDownload(url, AppContext.getInstance().tempDir, groupid,progressView, _progressListener,downloadListener,false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }
            }, 1500);
        }
    }


    /**
     * Sends the delete request with the group id and the bean's source as strings. An item is
     * removed only when code is 0 and data is true, and every other outcome shows a retry toast.
     * The wait dialog is hidden on every path, including network errors.
     */
    private void deleteTape(final String aid, final MyPicBookTapeListBean.DataBean.ListBean bean) {
        String source = bean.getSource() + "";

        ServerApi.deleteDubbing((Activity) context, aid, source, new ResponseCallback2() {

            @Override
            public void onError(Call call, Exception e) {
                CommonBaseApplication.showToast(e.toString());
                hideWaitDialog();

            }

            @Override
            public void onResponse(String res) {
                try {
                    LogUtils.log("deleteTape", " ============ " + res);
                    JSONObject json = new JSONObject(res);
                    int code = json.optInt("code");
                    if (code == 0) {
                        boolean json_data = json.optBoolean("data");
                        if (json_data) {
                            // The bean is found by indexOf in mData, the list this adapter binds.
                            int position = mData.indexOf(bean);
                            mData.remove(position);
                            // Removing the last item switches the activity's error layout with
                            // setErrorType(3) before the list is refreshed.
                            if (mData.size() <= 0) {
                                MyPicBookTapeListActivity.instance.mErrorLayout.setErrorType(3);
                            }
                            notifyDataSetChanged();
                        } else {
                            CommonBaseApplication.showToast("删除失败，请重试");
                        }


                    } else {
                        CommonBaseApplication.showToast("删除失败，请重试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonBaseApplication.showToast("删除失败，请重试");
                }
                hideWaitDialog();

            }

        });
    }

    /**
     * 发布回调得监听
     * @param objects
     */
    @Override
    public void onEvent(Object... objects) {
        // objects[0] must be an int download state. States 1 and 2 run the same refresh, and any
        // other state is ignored.
        int download_state = (int)objects[0];
        if(download_state == 2   ){
            LogUtils.log("objects[0]"," PPPPPPPPPPP "+((int)objects[0]));

            if(MyPicBookTapeListActivity.instance != null){
                // When the list is both scrolling and computing layout, setRefreshing(true) is
                // called instead of notifyDataSetChanged, because RecyclerView rejects data-change
                // notifications during layout computation.
                if(MyPicBookTapeListActivity.instance.mRecyclerView.getScrollState() != 0 && MyPicBookTapeListActivity.instance.mRecyclerView.isComputingLayout()){
                    MyPicBookTapeListActivity.instance.mRecyclerView.setRefreshing(true);
                }else{
                    if (MyPicBookTapeListActivity.instance != null) {
                        MyPicBookTapeListActivity.instance.tapeAdapter.notifyDataSetChanged();
                    }
                }
            }


            return;
        }

        // State 1 repeats the state 2 handling: a refresh request while the list is laying out,
        // otherwise a full rebind.
        if(download_state == 1 ){

            LogUtils.log("objects[0]"," PPPPPPPPPPP "+((int)objects[0]));

            if(MyPicBookTapeListActivity.instance != null){
                if(MyPicBookTapeListActivity.instance.mRecyclerView.getScrollState() != 0 && MyPicBookTapeListActivity.instance.mRecyclerView.isComputingLayout()){
                    MyPicBookTapeListActivity.instance.mRecyclerView.setRefreshing(true);
                }else{
                    if (MyPicBookTapeListActivity.instance != null) {
                        MyPicBookTapeListActivity.instance.tapeAdapter.notifyDataSetChanged();
                    }
                }
            }

            return;
        }

    }
}
