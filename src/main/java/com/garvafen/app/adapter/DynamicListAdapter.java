/*
 * Binds the dynamic-feed rows of BLDynamicActivity. Each row shows the teacher name, top flag,
 * avatar, class, time, like state and liker names, plus a nested four-column grid of images and
 * videos and a vertical list of voice clips. bindItem also gives the activity a callback that
 * edits a bean's liker list after a like toggle and then redraws all rows. It stores each row's
 * voice adapter in the activity's itemHolders list by position, so a voice click can reset another
 * row's adapter. Like taps leave through the ActionCallback given to setListener.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.homework.adapter2.LikeViewHolder;
import com.garvafen.app.adapter.listener.ActionCallback;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.DynmicListBean;
import com.garvafen.app.bean.BLUploadPicVideoBean;
import com.garvafen.app.bean.HomeWorkVoiceBean;
import com.garvafen.app.callback.ClickedListener;
import com.garvafen.app.homework.adapter.BaseHomeworkAdapter;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.view.activity.BLDynamicActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.ClickThrottle;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TimeUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;

import app.tracking.ImageLoader;
import app.tracking.ImageSaver;

import java.util.ArrayList;
import java.util.List;

public class DynamicListAdapter extends BaseHomeworkAdapter {
    private Context context;
    private ImageSaver helper;
    /**
     * Receives like taps; while it is null, like taps are ignored.
     */
    private ActionCallback listener;

    public DynamicListAdapter(Context context) {
        this.context = context;
        helper = new ImageSaver();
    }

    /**
     * Reassigned on every bind, so it refers only to the grid adapter of the row bound most
     * recently.
     */
    private HomeWorkImageAdapter imageAdapter;

    @Override
    public int getItemCount() {
        // A null data list counts as empty.
        return null == datas ? 0 : datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses one view type, so onCreateViewHolder always inflates bl_item_news and
        // onBindViewHolder can cast to LikeViewHolder.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LikeViewHolder holder = (LikeViewHolder) viewHolder;
        bindItem(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View bl_item_news = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bl_item_news, viewGroup, false);
        return new LikeViewHolder(bl_item_news);
    }

    public void setListener(ActionCallback listener) {
        this.listener = listener;
    }

    private void bindItem(final LikeViewHolder holder, final int position) {
        try{
            // Rows bind only inside BLDynamicActivity, because the like callback and itemHolders
            // live on that activity; with any other context, or none, the row is left as inflated.
            if (context == null || !(context instanceof BLDynamicActivity)) {
                return;
            }
            ((BLDynamicActivity) context).setListener((list, pos) -> {
                DynmicListBean bean = list.get(pos);
                boolean isLiked = bean.isIs_liked();
                List<DynmicListBean.LikedUsersBean> likedUsersBeanList = bean.getLiked_users();
                String likedName = "";
                // A like adds an entry for the logged-in user, built from the login profile; an
                // empty student id is stored as user id 0.
                if (isLiked) {
                    //点赞
                    DynmicListBean.LikedUsersBean likedUsersBean = new DynmicListBean.LikedUsersBean();
                    likedUsersBean.setAvatar(AppContext.getInstance().getLoginUser().getAvatar());
                    likedUsersBean.setPhone(AppContext.getInstance().getLoginUser().getPhone());
                    likedUsersBean.setUser_name(AppContext.getInstance().getLoginUser().getStudent_name());
                    final String student_id = AppContext.getInstance().getLoginUser().getStudent_id();
                    likedUsersBean.setUser_id(Integer.parseInt(StringUtils2.isEmpty(student_id) ? "0" : student_id));
                    likedUsersBeanList.add(likedUsersBean);
                    holder.likedImg.setImageResource(R.drawable.liked_icon);
                    holder.likedDivideView.setVisibility(View.GONE);
                    // Names are joined with a full-width comma, so likers Ann and Bo show as
                    // Ann，Bo after the blank padding prefix.
                    for (int i = 0; i < likedUsersBeanList.size(); i++) {
                        DynmicListBean.LikedUsersBean userBean = likedUsersBeanList.get(i);
                        if (StringUtils2.isEmpty(likedName)){
                            likedName += userBean.getUser_name();
                        } else {
                            likedName += "，" + userBean.getUser_name();
                        }
                    }
                    holder.likedUserNameTv.setVisibility(View.VISIBLE);
                    holder.likedSmallIcon.setVisibility(View.VISIBLE);
                    holder.likedArrowIcon.setVisibility(View.VISIBLE);
                    holder.likedUserNameTv.setText("　  " + likedName);
                } else {
                    holder.likedImg.setImageResource(R.drawable.unliked_icon);
                    // On an unlike, entries whose id, turned into text, equals the login student
                    // id are removed from the bean's list.
                    for (int i = 0; i < likedUsersBeanList.size(); i++){
                        int userID = likedUsersBeanList.get(i).getUser_id();
                        if ((userID + "").equals(AppContext.getInstance().getLoginUser().getStudent_id())) {
                            likedUsersBeanList.remove(i);
                        }
                    }
                    // If others still like the item, the name line is rebuilt the same way;
                    // otherwise the small and arrow icons are hidden.
                    if (likedUsersBeanList.size() > 0){
                        holder.likedDivideView.setVisibility(View.GONE);
                        for (int i = 0; i < likedUsersBeanList.size(); i++) {
                            DynmicListBean.LikedUsersBean userBean = likedUsersBeanList.get(i);
                            if (StringUtils2.isEmpty(likedName)){
                                likedName += userBean.getUser_name();
                            } else {
                                likedName += "，" + userBean.getUser_name();
                            }
                        }
                        holder.likedUserNameTv.setVisibility(View.VISIBLE);
                        holder.likedSmallIcon.setVisibility(View.VISIBLE);
                        holder.likedArrowIcon.setVisibility(View.VISIBLE);
                        holder.likedUserNameTv.setText("　  " + likedName);
                    } else {
                        holder.likedDivideView.setVisibility(View.GONE);
                        holder.likedSmallIcon.setVisibility(View.GONE);
                        holder.likedArrowIcon.setVisibility(View.GONE);
                    }
                }
                notifyDataSetChanged();
            });
            // The cast expects datas to hold DynmicListBean items; any failure from here on drops
            // to the catch below.
            DynmicListBean bean = (DynmicListBean) datas.get(position);
            holder.nameTv.setText(bean.getUser_name() + "老师");
            TextPaint tp = holder.nameTv.getPaint();
            tp.setFakeBoldText(true);
            holder.topImg.setVisibility(bean.getTop_status() == 1 ? View.VISIBLE : View.GONE);
            ImageLoader.loadStyled(context,bean.getAvatar(), R.drawable.stance_little_icon, R.drawable.stance_little_icon, holder.headImg, 0);
            if (bean.isIs_liked()) {
                holder.likedImg.setImageResource(R.drawable.liked_icon);
            } else {
                holder.likedImg.setImageResource(R.drawable.unliked_icon);
            }
            List<DynmicListBean.LikedUsersBean> likedUsersBeanList = bean.getLiked_users();
            // A null or an empty liker list both give 0, while three likers give 3. This count
            // drives the number text and whether the name line shows.
            final int likedUsersNum = likedUsersBeanList == null || likedUsersBeanList.size() == 0 ? 0 : likedUsersBeanList.size();
            holder.classTv.setText("班级：" + bean.getClass_name());
            // created_at is divided by 1000 and passed as text to the formatter with a
            // year-month-day hour:minute pattern.
            holder.timeTv.setText(TimeUtils.formatTimestamp(bean.getCreated_at() / 1000 + "", "yyyy年MM月dd日 HH:mm"));
            holder.likedNumTv.setText(String.valueOf(likedUsersNum));
            if (likedUsersNum == 0) {
                holder.likedDivideView.setVisibility(View.GONE);
                holder.likedUserNameTv.setVisibility(View.GONE);
                holder.likedSmallIcon.setVisibility(View.GONE);
                holder.likedArrowIcon.setVisibility(View.GONE);
            } else {
                // The divider is hidden in both branches; only the name line and the icons depend
                // on the count.
                holder.likedDivideView.setVisibility(View.GONE);
                String likedName = "";
                for (int i = 0; i < likedUsersNum; i++) {
                    DynmicListBean.LikedUsersBean userBean = likedUsersBeanList.get(i);
                    if (StringUtils2.isEmpty(likedName)){
                        likedName += userBean.getUser_name();
                    } else {
                        likedName += "，" + userBean.getUser_name();
                    }
                }
                LogUtils.print("likedName", " ************** " + likedName);
                holder.likedUserNameTv.setVisibility(View.VISIBLE);
                holder.likedSmallIcon.setVisibility(View.VISIBLE);
                holder.likedArrowIcon.setVisibility(View.VISIBLE);
                holder.likedUserNameTv.setText("　  " + likedName);
            }

            // The bean and the like icon are stored on the view as tags, so the click handler
            // reads them from the clicked view.
            holder.likeLayout.setTag(R.id.tag_first, bean);
            holder.likeLayout.setTag(R.id.tag_second, holder.likedImg);
            holder.likeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps refused by ClickThrottle are dropped; the position passed on is the one
                    // captured at bind time.
                    if (ClickThrottle.isClickAllowed()) {
                        DynmicListBean likedBean = (DynmicListBean) view.getTag(R.id.tag_first);
                        ImageView tag = (ImageView) view.getTag(R.id.tag_second);
                        if (listener != null) {
                            listener.onAction(likedBean, tag, position);
                        }
                    }
                }
            });
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.bottomDivideView.getLayoutParams();
            // Reads the visibility set above, so this block must stay after the liker-name block:
            // 21dp below a visible name line, 17dp otherwise.
            if (holder.likedUserNameTv.getVisibility() == View.VISIBLE){
                layoutParams.topMargin = StringUtils2.dip2px(BaseApplication.appContext, 21);
            } else {
                layoutParams.topMargin = StringUtils2.dip2px(BaseApplication.appContext, 17);
            }

            TextView[] typefaces = new TextView[]{holder.nameTypeTv, holder.likedUserNameTv, holder.classTv, holder.likedNumTv, holder.contentTv};
            for (TextView typeface : typefaces){
                TypefaceManager.getInstance(context).applyTypeface(typeface);
            }

            // Images and videos share one grid list: images come first, then videos, each in
            // server order.
            List<BLUploadPicVideoBean> imageItems = new ArrayList<>();
            List<HomeWorkVoiceBean> voiceItems = new ArrayList<>();

            if (bean != null) {
                // A fresh grid adapter and voice adapter are made on each bind, so a recycled row
                // never keeps the previous row's media.
                imageAdapter = new HomeWorkImageAdapter(context);
                // canScrollVertically returns false so the nested grid does not scroll on its own.
                GridLayoutManager gm = new GridLayoutManager(context, 4) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                holder.picVideoRecycler.setLayoutManager(gm);
                holder.picVideoRecycler.setAdapter(imageAdapter);
                final HomeWorkVoiceAdapter imvAdapter = new HomeWorkVoiceAdapter(context, position, true);
                // Looked up through AppNavigator rather than the adapter's context; both the voice
                // click handler and the itemHolders update below use it.
                final Activity activity = AppNavigator.getInstance().findActivity(BLDynamicActivity.class);
                imvAdapter.setItemClickListener(new ClickedListener() {
                    @Override
                    public void onClicked(Object... datas) {
                        // The first argument is read as an index into itemHolders. Indexes outside
                        // 0 to size−1 are ignored, e.g. 5 with four holders does nothing.
                        if (datas != null && datas[0] instanceof Integer) {
                            int pos = (int) datas[0];
                            if (((BLDynamicActivity) activity).itemHolders != null
                                    && ((BLDynamicActivity) activity).itemHolders.size() > pos && pos >= 0) {
                                BLDynamicActivity dynamicActivity = (BLDynamicActivity) activity;
                                dynamicActivity.itemHolders.get(pos).resetAllItems();
                            }
                        }
                    }
                });
                imvAdapter.setDeleteVisible(true);
                // Like the grid, the voice list does not scroll vertically by itself.
                LinearLayoutManager llm = new LinearLayoutManager(context) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                llm.setOrientation(RecyclerView.VERTICAL);
                holder.audioRecycler.setLayoutManager(llm);
                holder.audioRecycler.setAdapter(imvAdapter);
                // A rebound row replaces its existing entry; a new row is appended at its position.
                if (activity != null && activity instanceof BLDynamicActivity && ((BLDynamicActivity) activity).itemHolders != null) {
                    List<HomeWorkVoiceAdapter> itemHolders = ((BLDynamicActivity) activity).itemHolders;
                    // A position past size leaves itemHolders unchanged, e.g. binding row 5 while
                    // it holds three adapters stores nothing.
                    if (position < itemHolders.size()) {
                        itemHolders.set(position, imvAdapter);
                    } else if (position == itemHolders.size()) {
                        itemHolders.add(position, imvAdapter);
                    }
                }

                // Empty text hides the content view, but the text is set either way.
                holder.contentTv.setVisibility(StringUtils2.isEmpty(bean.getText()) ? View.GONE : View.VISIBLE);
                holder.contentTv.setText(bean.getText());
                List<DynmicListBean.ImagesBean> imagesBeanList = bean.getImages();
                if (imagesBeanList != null && imagesBeanList.size() > 0) {
                    for (DynmicListBean.ImagesBean itemBean : imagesBeanList) {
                        if (itemBean != null) {
                            // URLs starting with http are kept, other non-empty values get the
                            // fixed media base prefixed, and an empty URL stays empty; videos and
                            // audio follow the same rule.
                            String itemUrl = StringUtils2.isEmpty(itemBean.getUrl()) ? "" : (itemBean.getUrl().startsWith("http") ? itemBean.getUrl() : "https://media-cdn.example/" + itemBean.getUrl());
                            // Type 0 marks a picture; its URL fills both of the first two string
                            // arguments.
                            BLUploadPicVideoBean item = new BLUploadPicVideoBean(0, itemUrl, itemUrl, null, null, null);
                            imageItems.add(item);
                        }
                    }
                }

                List<DynmicListBean.VideoBean> videoBeanList = bean.getVideo();
                //组装视频数据
                if (videoBeanList != null && videoBeanList.size() > 0) {
                    for (DynmicListBean.VideoBean itemBean : videoBeanList) {
                        if (itemBean != null) {
                            String itemUrl = StringUtils2.isEmpty(itemBean.getUrl()) ? "" : (itemBean.getUrl().startsWith("http") ? itemBean.getUrl() : "https://media-cdn.example/" + itemBean.getUrl());
                            // A video item is typed 1. It uses a frame URL, which is the video URL
                            // plus a fixed query, for both image strings, and keeps the real URL
                            // and the duration.
                            String frameUrl = itemUrl + "?vframe/png/offset/1";
                            BLUploadPicVideoBean item = new BLUploadPicVideoBean(1, frameUrl, frameUrl, null, itemUrl, itemBean.getTime());
                            imageItems.add(item);
                        }
                    }
                }
                if (imageAdapter != null) {
                    imageAdapter.setData(imageItems);
                }
                // The grid is hidden when the row has neither images nor videos.
                holder.picVideoRecycler.setVisibility(imageItems.size() > 0 ? View.VISIBLE : View.GONE);


                //组装语音数据
                List<DynmicListBean.AudioBean> audioBeanList = bean.getAudio();
                //组装语音数据
                if (audioBeanList != null && audioBeanList.size() > 0) {
                    for (DynmicListBean.AudioBean itemBean : audioBeanList) {
                        if (itemBean != null) {
                            String itemUrl = StringUtils2.isEmpty(itemBean.getUrl()) ? "" : (itemBean.getUrl().startsWith("http") ? itemBean.getUrl() : "https://media-cdn.example/" + itemBean.getUrl());
                            // Each clip's URL fills both of the first two arguments, followed by
                            // its duration and false as the last flag.
                            HomeWorkVoiceBean item = new HomeWorkVoiceBean(itemUrl, itemUrl, itemBean.getTime(), false);
                            voiceItems.add(item);
                        }
                    }
                }
                imvAdapter.setData(voiceItems);
                // Runs after setData and overrides the earlier true, so the bound voice rows show
                // with delete hidden.
                imvAdapter.setDeleteVisible(false);

                // Hidden when the row has no voice clips.
                holder.audioRecycler.setVisibility(voiceItems.size() > 0 ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e){
            // A failure during bind is only printed, and the row keeps whatever was set before it.
            e.printStackTrace();
        }
    }
}
