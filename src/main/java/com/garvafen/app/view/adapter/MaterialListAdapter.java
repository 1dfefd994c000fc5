/*
 * Shows class material rows (folders, linked entries and typed files) in a shared list layout and
 * handles taps on them. convert picks the row's look from the item's open type and turns on a
 * right-side swipe button only when the item carries a swipe message. It registers this adapter as
 * the click listener with the item attached, and onClick reads the item back from the view's tag.
 * A swipe-button tap either confirms deleting a download record or cancels a favourite through
 * ApiClient. A row tap either opens a folder screen, or updates the host screen's position fields
 * and the app-wide audio play list and then opens the material.
 */
package com.garvafen.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.api.ApiClient;
import com.garvafen.app.bean.AudioPlayingBean;
import com.garvafen.app.bean.MaterialDataBean;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.app.dialog.ConfirmDialog;
import app.tracking.DialogFactory;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.app.view.activity.ShowMaterialListActivity;
import com.garvafen.app.view.fragment.LeaningYapeFragment;
import com.garvafen.basemoudle.widget.SwipeMenuView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 班级资料
 */
public class MaterialListAdapter extends BaseQuickAdapter<MaterialDataBean.DataBean.ListBean> implements View.OnClickListener {

    /**
     * Not read in convert; onClick inverts it into the show-collect flag given to each audio list
     * entry and to openMaterial.
     */
    private boolean hideCollect;
    /**
     * When true, the delete confirmation is not shown; the value is also forwarded to
     * openMaterial.
     */
    private boolean downloadMode;
    /**
     * Passed unchanged as the "method" extra when a folder row opens another
     * ShowMaterialListActivity.
     */
    private String method;
    /**
     * Either host may be null; each non-null host receives the tapped item's index, collection id
     * and material id before the material opens.
     */
    ShowMaterialListActivity showMaterialListActivity;
    LeaningYapeFragment leaningYapeFragment;

    public MaterialListAdapter(Context mContext, ShowMaterialListActivity showMaterialListActivity, LeaningYapeFragment learningFragment, boolean hideCollect, boolean downloadMode, String method) {
        super(mContext, R.layout.list_multimedia_item);
        this.hideCollect = hideCollect;
        this.downloadMode = downloadMode;
        this.method = method;
        this.showMaterialListActivity = showMaterialListActivity;
        this.leaningYapeFragment = learningFragment;
    }

    /**
     * Both flags are read only in onClick, so new values apply from the next tap without rebinding
     * any row.
     */
    public void setFlags(boolean hideCollect, boolean downloadMode) {
        this.hideCollect = hideCollect;
        this.downloadMode = downloadMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, int position, MaterialDataBean.DataBean.ListBean item) {
        int[] resIds = new int[]{
                R.id.dir_name_tv,
                R.id.item_name_tv,
                R.id.format_tv,

        };
        // The font is applied on every bind, so recycled views also get it.
        for (int i = 0; i < resIds.length; i++) {
            TypefaceManager.getInstance(context).setFont((TextView)helper.getView(resIds[i]));
        }
        int type = item.getOpen_type();
        // Types 6 and 5 use the single dir_name_tv line and hide the name and format texts; type 6
        // shows the folder icon with getDirName, and type 5 loads getImage with getMaterial_name.
        if (item.getOpen_type() == 6||type==5) {
            helper.setVisible(R.id.item_name_tv, false).setVisible(R.id.format_tv, false).setVisible(R.id.dir_name_tv, true);
            if (item.getOpen_type() == 6){
                helper.setImageResource(R.id.imv_photo, R.drawable.dir_icon)
                        .setText(R.id.dir_name_tv, item.getDirName());
            }else {
                helper.setImageUrl(R.id.imv_photo, item.getImage(), 0, 0)
                        .setText(R.id.dir_name_tv, item.getMaterial_name());
            }
        } else {
            // Any type not listed below keeps "其它"; for example, type 7 keeps that label while
            // type 2 becomes "MP3".
            String typeName = "其它";
            if (type == 1) {
                typeName = "MP4";
            } else if (type == 2) {
                typeName = "MP3";
            } else if (type == 3) {
                typeName = "PDF";
            } else if (type == 4) {
                typeName = "图片";
            } else if (type == 10) {
                typeName = "绘本";
            }
            // Every visibility is set in both branches because row views are reused; a row first
            // bound as a folder would otherwise keep its name and format texts hidden.
            helper.setVisible(R.id.item_name_tv, true)
                    .setVisible(R.id.format_tv, true)
                    .setVisible(R.id.dir_name_tv, false)
                    .setImageUrl(R.id.imv_photo,item.getImage(), 0, 0)
                    .setText(R.id.item_name_tv, item.getMaterial_name())
                    .setText(R.id.format_tv, typeName);
        }
        SwipeMenuView layout = helper.getView(R.id.layout);

        // Swipe is switched off explicitly for an empty message, so a recycled row cannot keep
        // swiping enabled from an earlier item.
        if(StringUtils2.isEmpty(item.getSwipeMenuMsg())) {
            layout.setSwipeEnable(false);
        }else{
            //侧滑属性
            layout.setSwipeEnable(true);
            // Only the right-hand menu is used. The unread and top buttons are hidden, and the
            // delete button shows the item's swipe message as its label, so one button serves both
            // actions that onClick tells apart.
            layout.setEnableLeft(false).setRightMode(true);
            helper
                    .setVisible(R.id.btnUnRead, false)
                    .setVisible(R.id.btnTop, false)
                    .setOnClickListener(R.id.btnDelete, item, this)
                    .setText(R.id.btnDelete, item.getSwipeMenuMsg());
        }
        // The item is attached to the view here; onClick gets it back through getTag, as it does
        // for btnDelete.
        helper.setOnClickListener(R.id.swipe_content, item, this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDelete:
                final MaterialDataBean.DataBean.ListBean listBean = (MaterialDataBean.DataBean.ListBean) v.getTag();
                String swipeMenuMsg = listBean.getSwipeMenuMsg();
                // The label text itself selects the action; any message other than these two makes
                // the tap do nothing.
                if(swipeMenuMsg.equals("删除")){
                    if(!downloadMode) {
                        // dialogType is static, so it is set just before the factory builds the
                        // dialog.
                        ConfirmDialog.dialogType = 0;
                        ConfirmDialog dialog = DialogFactory.createConfirmDialog(this.context);
                        dialog.setMessage("确定要删除此条下载记录吗？");
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setNegativeButton("取消", null);
                        // The positive button hands the adapter and the row's item to
                        // DeleteRecordListener, which performs the removal.
                        dialog.setPositiveButton("确定", new DeleteRecordListener(this, listBean));
                        dialog.show();
                    }
                }else if(swipeMenuMsg.equals("取消收藏")){
                    // When offline, the tap only shows a toast and returns before any loading
                    // state is set.
                    if(!NetworkUtils.isNetworkAvailable()){
                        AppContext.showToast("网络异常，请检查网络");
                        return;
                    }
                    // isLoading and the wait dialog are set before the request;
                    // CancelCollectCallback gets the adapter and item so it can act on the result.
                    isLoading = true;
                    showWaitDialog("加载中，请稍后...");
                    cancelCollection(listBean);
                }
                break;
            case R.id.swipe_content:
                final MaterialDataBean.DataBean.ListBean materialInfo = (MaterialDataBean.DataBean.ListBean) v.getTag();
                // Each non-folder tap submits a study record, with type and id as strings, before
                // the material opens.
                if (materialInfo.getOpen_type() != 6) {
                    LogUtils.d("materialtype", materialInfo.getMaterial_type() + String.valueOf(materialInfo.getMaterial_id()));
                    ApiClient.submitStudyRecord(String.valueOf(materialInfo.getMaterial_type()), String.valueOf(materialInfo.getMaterial_id()), new CollectCallback(this));
                }
                int type = materialInfo.getOpen_type();
                if (type == 6) { // 进入文件夹
                    Intent intent = new Intent();
                    // In this branch the type is always 6, so the title is always the folder name.
                    intent.putExtra("title", materialInfo.getOpen_type() == 6 ? materialInfo.getDirName() : materialInfo.getMaterial_name());
                    intent.putExtra("method",method);
                    intent.putExtra("open_type",type);
                    intent.putExtra("dir_id", materialInfo.getDirId());
                    intent.putExtra("id", materialInfo.getId());
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClass(context, ShowMaterialListActivity.class);
                    context.startActivity(intent);
                } else { // 进入资料
                    if(showMaterialListActivity!=null){
                        // indexOf returns the index of the first equal element, or -1 if the item
                        // is no longer in data.
                        showMaterialListActivity.clickedPosition=data.indexOf(materialInfo);
                        showMaterialListActivity.pendingPosition = materialInfo.getCollection();
                        showMaterialListActivity.currentMaterialId = materialInfo.getMaterial_id();
                    }
                    if(leaningYapeFragment!=null){
                        leaningYapeFragment.currentIndex=data.indexOf(materialInfo);
                        leaningYapeFragment.sequence = materialInfo.getCollection();
                        leaningYapeFragment.materialId = materialInfo.getMaterial_id();
                    }
                    // 添加到音频播放器列表
                    for (int i = 0; i < data.size();i++){
                        MaterialDataBean.DataBean.ListBean listBean2= data.get(i);
                        if(AppContext.getInstance().audioPlayingList==null){
                            AppContext.getInstance().audioPlayingList=new ArrayList<AudioPlayingBean>();
                        }else if (i==0){
                            AppContext.getInstance().audioPlayingList.clear();
                        }
                        if (listBean2.getOpen_type()==2){ // 添加MP3到音频列表
                            AudioPlayingBean audioPlayingBean = new AudioPlayingBean();
                            audioPlayingBean.setImage(listBean2.getImage());
                            audioPlayingBean.setAudioCollectionId(listBean2.getCollection());
                            audioPlayingBean.setAudioName(listBean2.getMaterial_name());
                            audioPlayingBean.setAudioUrl(listBean2.getUrl());
                            audioPlayingBean.setIsShowCollect(!hideCollect);
                            audioPlayingBean.setMaterialId(listBean2.getMaterial_id());
                            audioPlayingBean.setMaterialType(listBean2.getMaterial_type());
                            AppContext.getInstance().audioPlayingList.add(audioPlayingBean);
                        }
                    }
                    // The cast requires the adapter's context to be an Activity; any other Context
                    // throws ClassCastException here.
                    AppNavigator.getInstance().openMaterial((Activity) context, v, type, materialInfo.getMaterial_name(),
                            materialInfo.getUrl(), materialInfo.getMaterial_type(), materialInfo.getMaterial_id(),
                            materialInfo.getCollection(), true, downloadMode, !hideCollect,materialInfo.getShare_url(),materialInfo.getImage(), false, false, 0);
                    // The analytics event carries id, name and open type as strings.
                    Map<String, String> map = new HashMap<>();
                    map.put("material_id", materialInfo.getMaterial_id()+"");
                    map.put("material_name", materialInfo.getMaterial_name());
                    map.put("material_type", type+"");
                    MobclickAgent.onEvent(context, "bl_studydatas", map);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The collection id is sent as a decimal string; onClick calls this only after its network
     * check.
     */
    private void cancelCollection(final MaterialDataBean.DataBean.ListBean listBean) {
        ApiClient.cancelCollection(listBean.getCollection()+"", new CancelCollectCallback(this,listBean));
    }

}
