/*
 * Shows the stems of a grammar question as rows, each one text, an audio bar, an image or a video
 * thumbnail, chosen by the stem's type string. The constructor keeps only stems with non-empty
 * content and passes them to the base adapter, whose mData and mContext convert then reads. For
 * each row, convert sets the visibility of all six content views, because holders are recycled
 * across types, and then wires that type's click action. Clicks on audio, images and video each
 * stop the shared AudioPlayer if it is playing, so opening one medium halts any clip in progress.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvafen.app.R;
import com.garvafen.app.bean.GrammerChivoxNewBean;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import net.moyokoo.diooto.Diooto;
import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.config.ImageMessageModel;

public class GrammarContentAdapter extends BaseRecyclerAdapter<GrammerChivoxNewBean.DataBean.ListBean.QuestionStemBean> {
    /**
     * Used only to skip audio clicks while it reports recording and to stop another clip's play
     * animation; it may be null, and each use checks for that.
     */
    private GrammerChivoxAdapter2 audioController;


    public GrammarContentAdapter(Context context, List<GrammerChivoxNewBean.DataBean.ListBean.QuestionStemBean> paramList, GrammerChivoxAdapter2 audioController) {
        super(context, R.layout.gc_content_item_layout);
        this.audioController=audioController;
        // After this filter, positions in convert count only stems that have content; paramList
        // itself must not be null.
        List<GrammerChivoxNewBean.DataBean.ListBean.QuestionStemBean>  itemBeans = new ArrayList<>();
        for(int i=0;i<paramList.size();i++){
            if(!StringUtils2.isEmpty(paramList.get(i).getContent())){
                itemBeans.add(paramList.get(i));
            }
        }
        LogUtils.d("testindex1", itemBeans.size()+"___");
        setData(itemBeans);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, GrammerChivoxNewBean.DataBean.ListBean.QuestionStemBean itemBean) {
        ConstraintLayout constraintLayout = (ConstraintLayout) holder.findView(R.id.content_layout);
        // The last-row case is tested first, so a single row, which is both first and last, gets
        // 17.5dp top and 20dp bottom. Example: 3 rows give 20dp top for row 0, 17.5dp top for row
        // 1, and 17.5dp top with 20dp bottom for row 2.
        if (position >= mData.size() - 1) {
            constraintLayout.setPadding(0, StringUtils2.dp2px(mContext, 17.5f), 0, StringUtils2.dp2px(mContext, 20.0f));
        } else if (position == 0) {
            constraintLayout.setPadding(0, StringUtils2.dp2px(mContext, 20.0f), 0, 0);
        } else {
            constraintLayout.setPadding(0, StringUtils2.dp2px(mContext, 17.5f), 0, 0);
        }

        //根据不同 显示不同的View
        TextView textTv = (TextView) holder.findView(R.id.text_tv);
        RelativeLayout audioLayout = (RelativeLayout) holder.findView(R.id.audio_layout);
        ImageView picImg = (ImageView) holder.findView(R.id.pic_img);
        TextView audioTv = (TextView) holder.findView(R.id.audio_duration_tv);
        ImageView audioAnimImv = (ImageView) holder.findView(R.id.audio_anim_imv);
        RelativeLayout videoLayout = (RelativeLayout) holder.findView(R.id.video_layout);
        ImageView videoImg = (ImageView) holder.findView(R.id.video_imv);
        System.out.println("item.getType() 000000 ------------------- " + itemBean.getType());
        // getType must not be null, or equals throws before any view is set.
        if(itemBean.getType().equals("text")){
            textTv.setVisibility(View.VISIBLE);
            audioLayout.setVisibility(View.GONE);
            picImg.setVisibility(View.GONE);
            videoLayout.setVisibility(View.GONE);
            textTv.setText(itemBean.getContent());
            audioTv.setVisibility(View.GONE);
            audioAnimImv.setVisibility(View.GONE);
        }else if(itemBean.getType().equals("audio")){
            textTv.setVisibility(View.GONE);
            audioLayout.setVisibility(View.VISIBLE);
            picImg.setVisibility(View.GONE);
            videoLayout.setVisibility(View.GONE);
            audioTv.setVisibility(View.VISIBLE);
            audioAnimImv.setVisibility(View.VISIBLE);
            // 设置时长;
            try{
                // The duration text is the time followed by a double quote mark.
                holder.setText(R.id.audio_duration_tv, itemBean.getExtra().getTime() + "\"");
                // Width starts at 70dp and grows by 1dp for every 3 units of time. Example: time
                // 30 gives 70 + 3000/300 = 80dp, and time 120 gives 110dp. A time that is not an
                // integer throws NumberFormatException into the empty catch, so this bind sets no
                // width and no click handler.
                int widthAuto = StringUtils2.dp2px(mContext, 70 + ((Integer.parseInt(itemBean.getExtra().getTime()) * 100) / 300));
                int heightAuto = StringUtils2.dp2px(mContext, 38f);
                int moreWidth = mContext.getResources().getDisplayMetrics().widthPixels;
                ImageView audioImv = (ImageView) holder.findView(R.id.audio_imv);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) audioImv.getLayoutParams();// 取控件当前的布局参数
                params.height = heightAuto;
                // If the bar would be wider than the screen minus 40dp, it is cut to the screen
                // minus 50dp. Example: on a 360dp-wide screen, anything over 320dp becomes 310dp.
                if (widthAuto > moreWidth - StringUtils2.dp2px(mContext, 40.0f)) {
                    widthAuto = moreWidth - StringUtils2.dp2px(mContext, 50.0f);
                }
                params.width = widthAuto;
                audioImv.setLayoutParams(params);
                holder.setOnClickListener2(R.id.audio_imv, view -> {
                    if (itemBean != null && !StringUtils2.isEmpty(itemBean.getContent())) {
                        // Clicks are ignored while the controller reports recording.
                        if(audioController != null && audioController.isRecording())return;
                        String currentUrl = AudioPlayer.getInstance().currentUrl;
                        AudioPlayerManager.releaseAll();
                        boolean needPlayNext = true;
                        // Works as a toggle. Tapping the clip that is playing, or tapping while
                        // the player has no URL, only stops playback. Tapping another clip stops
                        // it and its animation and goes on to the delayed task. If nothing is
                        // playing, the task runs directly.
                        if (AudioPlayer.getInstance().playing) {
                            AudioPlayer.getInstance().stop();
                            // 正在播放其他音频时切换播放，否则只停止当前播放
                            if (!StringUtils2.isEmpty(currentUrl) && !currentUrl.equals(itemBean.getContent())) {
                                if (audioController != null) {
                                    audioController.stopPlayingAnimation();
                                }
                            } else {
                                needPlayNext = false;
                            }
                        }
                        if (!needPlayNext) return;
                        // QuestionStemAudioTask runs on the main thread 300ms later, after the
                        // stop above.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new QuestionStemAudioTask(GrammarContentAdapter.this, itemBean, holder), 300);
                    }
                });
            }catch (Exception e){}

        }else if(itemBean.getType().equals("img")){
            textTv.setVisibility(View.GONE);
            audioLayout.setVisibility(View.GONE);
            picImg.setVisibility(View.VISIBLE);
            videoLayout.setVisibility(View.GONE);
            audioTv.setVisibility(View.GONE);
            audioAnimImv.setVisibility(View.GONE);
            // The same drawable serves as placeholder and error image. Both listener methods
            // return false, so Glide still sets the result or the error drawable on picImg itself.
            Glide.with(mContext).load(itemBean.getContent()).dontAnimate().placeholder(R.drawable.rect_seat_corner_bg_icon).error(R.drawable.rect_seat_corner_bg_icon).listener(new RequestListener<String, GlideDrawable>() {

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    return false;
                }
            }).into(picImg);
            picImg.setOnClickListener(v -> {
                // Any audio that is playing stops before the viewer opens.
                if (AudioPlayer.getInstance().playing) {
                    AudioPlayer.getInstance().stop();
                }
                List<String> imageList = new ArrayList<>();
                imageList.add(itemBean.getContent());
                List<ImageMessageModel> list = new ArrayList<>();
                for (int i = 0; i < imageList.size(); i++) {
                    ImageMessageModel model = new ImageMessageModel();
                    model.setUrl(imageList.get(i));
                    model.setIndex(i);
                    list.add(model);
                }
                // picImg is the one view the viewer opens from, matching the single image in the
                // list.
                View[] showImageViews = null;
                if (picImg != null) {
                    showImageViews = new View[1];
                    for (int i = 0; i < 1; i++) {
                        showImageViews[i] = picImg;
                    }
                }
                System.out.println("position ------------------- " + position);
                // This requires mContext to be an Activity, or the cast throws. The
                // viewer starts at index 0, because the list holds a single image.
                Diooto builder = new Diooto((Activity) mContext)
                        .indicatorVisibility(View.VISIBLE)
                        .images(list)
                        .type(DiootoConfig.BIG_IMAGE)
                        .previewMode(true)
                        .position(0, 0).views(showImageViews)
                        .loadPhotoBeforeShowBigImage((imageView, positionaaa, url) -> {
                            System.out.println("loadView position 00 ------------------- " + positionaaa);
                            imageView.displayImage(url);
                            //长按监听
                            imageView.setOnLongClickListener(v2 -> {
                                // Returning false leaves the long press unconsumed.
                                return false;
                            });
                        });
                builder.start();
            });
        }else if(itemBean.getType().equals("video")){
            textTv.setVisibility(View.GONE);
            audioLayout.setVisibility(View.GONE);
            picImg.setVisibility(View.GONE);
            videoLayout.setVisibility(View.VISIBLE);
            audioTv.setVisibility(View.GONE);
            audioAnimImv.setVisibility(View.GONE);
            // The thumbnail is loaded from the content URL with a fixed suffix appended, while the
            // player later gets the plain URL.
            Glide.with(mContext).load(itemBean.getContent() + "?vframe/png/offset/0").dontAnimate().error(R.drawable.rect_seat_corner_bg_icon).placeholder(R.drawable.rect_seat_corner_bg_icon).listener(new RequestListener<String, GlideDrawable>() {

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    return false;
                }
            }).into(videoImg);
            videoLayout.setOnClickListener(view -> {
                // Without a network, only a toast is shown and no player starts.
                if (!NetworkUtils.isNetworkConnected()) {
                    CommonBaseApplication.showShortBottomToast("网络异常，请检查网络！");
                } else {
                    // Audio is stopped and players are released only when something was playing.
                    if (AudioPlayer.getInstance().playing) {
                        AudioPlayer.getInstance().stop();
                        AudioPlayerManager.releaseAll();
                    }

                    String url = itemBean.getContent();
                    String videoSources = url;
                    Intent it = new Intent();
                    // mContext must be an Activity here too, as with the image viewer, and the
                    // content URL goes in under localpath.
                    it.setClass((Activity) mContext, com.garvafen.app.view.blactivity.ESVideoPlayerActivity.class);
                    it.putExtra("localpath", videoSources);
                    it.putExtra("playMode", 3);
                    it.putExtra("title", "视频");
                    it.putExtra("iswebclass", false);
                    it.putExtra("issave", true);
                    ((Activity) mContext).startActivity(it);
                }
            });
        }else{
            // Unknown types hide all six views, so a recycled holder shows nothing left over from
            // its previous row.
            textTv.setVisibility(View.GONE);
            audioLayout.setVisibility(View.GONE);
            picImg.setVisibility(View.GONE);
            videoLayout.setVisibility(View.GONE);
            audioTv.setVisibility(View.GONE);
            audioAnimImv.setVisibility(View.GONE);
        }
    }
}
