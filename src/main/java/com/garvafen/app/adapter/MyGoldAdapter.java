/*
 * Lists gold-earning tasks and routes each task's action button. convert styles a row from the
 * bean's code and its time/totalTime progress, and stores the bean as the button's tag. The button
 * gets this adapter as its listener only while time < totalTime. onClick reads the tag back and,
 * by code, switches the main screen's tab, opens a share dialog, closes screens, or opens the
 * assignment list. A successful share posts the returned coin count to messageHandler, which
 * updates the activity's coin label and reloads its data.
 */
package com.garvafen.app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.MyGoldBean;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.view.activity.BLAssignmentListsActivity;
import com.garvafen.app.view.activity.MyAchievementActivity;
import com.garvafen.app.view.activity.MyGoldActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.view.blactivity.BLMainActivity;
import com.garvafen.basemoudle.interfacer.ResultCallback;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.bean.BLShareContentBean;

import app.share.ShareDialog;
import app.tracking.ShareDialogManager;

public class MyGoldAdapter extends BaseRecyclerAdapter<MyGoldBean>  implements View.OnClickListener {

    /**
     * The owning screen: the handler writes its coin label and calls loadData, and the click paths
     * set skipRefresh, start activities from it or finish it.
     */
    private MyGoldActivity activity;

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if(msg.what == 0) {

                // The share callback places its raw result in obj, so that result must be an
                // Integer for this cast to unbox.
                int coinNum = (int) msg.obj;
                if (coinNum > 0) {
                    // Counts longer than 7 digits are cut to their first 7 digits plus "...", so
                    // 12345678 shows as "1234567...". A zero or negative count leaves the label
                    // alone and skips the reload.
                    if(String.valueOf(coinNum).length() <= 7){
                        activity.blMineCoinNumTv.setText(""+coinNum);
                    }else{
                        activity.blMineCoinNumTv.setText(String.valueOf(coinNum).substring(0,7)+"...");
                    }
                    activity.loadData(false);
                }
            }
        }
    };


    public MyGoldAdapter(MyGoldActivity activity) {
        super(activity, R.layout.list_my_gold_item);
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // Repeated taps on the same view id within ClickUtils' window are ignored.
        if(ClickUtils.isFastClick(v.getId())){
            return;
        }
        if(v.getId() == R.id.click_btn){
            MyGoldBean myGoldBean = (MyGoldBean)v.getTag();

            // Acts only while the task is unfinished, except weekly_comment, which passes this
            // test even when complete.
            if(myGoldBean.getTime() < myGoldBean.getTotalTime() || myGoldBean.getCode().trim().equals("weekly_comment") ) {
                if(myGoldBean.getCode().trim().equals("sign")){
                    // The tap is recorded through ServerApi first. This screen closes only if the
                    // main activity is found and not finishing; otherwise it stays open.
                    ServerApi.saveUploadTokens("0","0","去签到");
                    BLMainActivity blMainActivity = (BLMainActivity) AppNavigator.getInstance().findActivity(BLMainActivity.class);
                    if (blMainActivity != null && !blMainActivity.isFinishing()){
                        blMainActivity.setCurrentTab(0);
                        activity.finish();
                    }
                }else if(myGoldBean.getCode().trim().equals("share")){
                    //去分享后，自动领去金币
                    activity.skipRefresh = true;
                    ServerApi.saveUploadTokens("0","0","去分享");
                    // With no share brand and no cached H5 data, the stored data is tried. If that
                    // is also null, the app config is requested and the method returns without
                    // showing a dialog, so another tap is needed.
                    if (StringUtils2.isEmpty(ShareDialog.brand) && AppContext.getInstance().h5UrlData == null) {
                        AppContext.getInstance().h5UrlData = AppContext.getInstance().getH5UrlData();
                        if (AppContext.getInstance().h5UrlData == null) {
                            ServerApi.loadAppConfig(activity);
                            return;
                        }
                    }

                    BLShareContentBean blShareContentBean = new BLShareContentBean();
                    blShareContentBean.setShareTargetType(111);

                    blShareContentBean.setAddGold(true);
                    blShareContentBean.setShareTitle("我家宝贝在星途云APP发现海量英语学习资源，邀你一起体验！");
                    blShareContentBean.setShareContent("星途英语——对话世界 乐享未来");
                    // The link is whatever ShareDialog.brand holds after the config check above.
                    blShareContentBean.setShareContentUrl(ShareDialog.brand);
                    blShareContentBean.setShareIconUrl("");
                    blShareContentBean.setShareType(1);
                    ShareDialogManager.getInstance().showShareDialog(activity, blShareContentBean, new ResultCallback() {
                        @Override
                        public void OnBackResult(boolean isSuccess, String orderNo, String message) {
                        }

                        @Override
                        public void OnBackResult(Object result,Object platform) {
                            // Posts only when result is non-null and either result or platform
                            // turns into a non-empty string. The view update itself is left to
                            // messageHandler's thread.
                            if(result != null && (!StringUtils2.isEmpty(String.valueOf(result))
                                    || !StringUtils2.isEmpty(String.valueOf(platform))) ){
                                    Message message = messageHandler.obtainMessage();
                                    message.what = 0;
                                    message.obj = result;
                                    messageHandler.sendMessage(message);

                            }else{
                                LogUtils.d("OnBackResult ", " ==== EEEEEEEEEEE");
                            }

                        }
                    });
                }else if(myGoldBean.getCode().trim().equals("continuity_online")){
                    ServerApi.saveUploadTokens("0","0","去完成");
                    BLMainActivity blMainActivity = (BLMainActivity) AppNavigator.getInstance().findActivity(BLMainActivity.class);
                    if (blMainActivity != null && !blMainActivity.isFinishing()){
                        blMainActivity.setCurrentTab(0);
                    }
                    // A recorded achievement screen is finished together with this one.
                    Activity myAchievementActivity = MyAchievementActivity.current;
                    if(myAchievementActivity != null){
                        myAchievementActivity.finish();
                    }
                    activity.finish();
                }else if(myGoldBean.getCode().trim().equals("weekly_comment")){
                    // The assignment list opens on top of this screen, which stays open.
                    Intent intent = new Intent();
                    intent.setClass(activity, BLAssignmentListsActivity.class);
                    activity.startActivity(intent);
                    ServerApi.saveUploadTokens("0","0","去回复");

                }


            }

        }

    }

    @Override
    protected void convert(BaseViewHolder holder, int position, MyGoldBean myGoldBean) {
        // All four ids are cast to TextView, and gold_tv is also made bold.
        int[] textViews = new int[]{R.id.title, R.id.gold_tv, R.id.note, R.id.click_btn};

        for (int i = 0; i < textViews.length; i++) {
            TextView textView = (TextView)holder.findView(textViews[i]);
            TypefaceManager.getInstance(BaseApplication.appContext).applyTypeface(textView);
        }

        TypefaceManager.getInstance(BaseApplication.appContext).applyBold((TextView)holder.findView(R.id.gold_tv));


        // Title rules: weekly_comment shows the bean title alone and continuity_online a fixed
        // title. Other codes append progress capped at totalTime, so time 5 with totalTime 3 shows
        // "(3/3)".
        if(myGoldBean.getCode().trim().equals("weekly_comment")){
            holder.setText(R.id.title, myGoldBean.getTitle());

            holder.setTextColor2(R.id.click_btn, Color.parseColor("#ffffff"));
            holder.setText(R.id.gold_tv, "+" + myGoldBean.getGold());
        }else if(myGoldBean.getCode().trim().equals("continuity_online")){
            holder.setText(R.id.title, "连续使用App15分钟");
            holder.setText(R.id.gold_tv, "+" + myGoldBean.getGold());
        }else{

                int time = myGoldBean.getTime();

                int rTime ;
                rTime = time > myGoldBean.getTotalTime() ? myGoldBean.getTotalTime() : time ;

                holder.setText(R.id.title, myGoldBean.getTitle() + " (" + rTime + "/" + myGoldBean.getTotalTime() + ") ");
                holder.setText(R.id.gold_tv, "+" + myGoldBean.getGold());
        }

        int time = myGoldBean.getTime();
        int totalTime = myGoldBean.getTotalTime();

        // Each setter returns the holder, so the chain configures the same row. The bean goes into
        // the button tag for onClick, and a completed task is given a null listener.
        holder.setTextColor2(R.id.click_btn, Color.parseColor("#ffffff"))
                .setBackgroundRes(R.id.click_btn, time < totalTime ?
                        R.drawable.bl_mine_coin_clickbtn_corners_bg : R.drawable.button_corners_gray_bg)
                .setTaggedClickListener(R.id.click_btn, myGoldBean, time < totalTime ? this : null)
                .setText(R.id.note, myGoldBean.getIntro());

        // The button background is cast to GradientDrawable and recolored: the open color while
        // time < totalTime, the gray color once done.
        GradientDrawable drawable = (GradientDrawable) ((TextView) holder.findView(R.id.click_btn)).getBackground();
        if (time < totalTime) {
            drawable.setColor(Color.parseColor("#00A5FF"));
        } else {
            drawable.setColor(Color.parseColor("#d9d9d9"));
        }

        // Each known code gets a "go" label while unfinished and a "done" label after. Other codes
        // leave the button text untouched.
        if(myGoldBean.getCode().trim().equals("sign")){
            holder.setText(R.id.click_btn, time < totalTime ? "去签到" : "已签到");
        }else  if(myGoldBean.getCode().trim().equals("share")){
            holder.setText(R.id.click_btn, time < totalTime ? "去分享" : "已分享");
        }else if(myGoldBean.getCode().trim().equals("continuity_online")){
            holder.setText(R.id.click_btn, time < totalTime ? "去完成" : "已完成");
        }else if(myGoldBean.getCode().trim().equals("weekly_comment")){
            holder.setText(R.id.click_btn, time < totalTime ? "去回复" : "已回复");
        }
    }

}
