/*
 * Renders each question-stem entry as one row of a recycler list, showing a text, a sized audio
 * bar, an image thumbnail or a video thumbnail according to the entry's type string. The
 * constructor drops entries whose content is empty before handing the list to the base adapter, so
 * every bound item has content. Each bind resets the visibility of every widget in the row,
 * because rows are reused for items of other types. Audio taps check the GrammerChivoxAdapter
 * callback and the AudioPlayer singleton before posting a delayed GrammarAudioRunnable, image taps
 * open a full-screen viewer and video taps start ESVideoPlayerActivity.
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
import com.garvafen.app.bean.GrammerChivoxBean.DataBean.QuestionStemBean;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.view.blactivity.ESVideoPlayerActivity;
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

/**
 * Binds one gc_content_item_layout row per QuestionStemBean, and the type string alone chooses
 * which of the row's widgets are shown.
 */
public class QuestionStemAdapter3 extends BaseRecyclerAdapter<QuestionStemBean> {

    /**
     * May be null; the audio click handler checks it before asking whether recording is in
     * progress or stopping another item's play animation.
     */
    private GrammerChivoxAdapter callback;

    /**
     * The data list must not be null, since its size is read at once; the list passed to setData
     * is a new filtered list, not the caller's.
     */
    public QuestionStemAdapter3(Context context, List<QuestionStemBean> data,
                                GrammerChivoxAdapter callbackInterface) {
        super(context, R.layout.gc_content_item_layout);

        this.callback = callbackInterface;

        // Keeps only entries with non-empty content, so adapter positions count the filtered
        // items; for example, three entries with the middle one empty give two rows.
        List<QuestionStemBean> dataNew = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            if (!StringUtils2.isEmpty(data.get(i).getContent()))
                dataNew.add(data.get(i));
        }

        LogUtils.log("testindex1", dataNew.size() + "___");
        setData(dataNew);
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, final QuestionStemBean item) {
        ConstraintLayout contentLayout = holder.findView(R.id.content_layout);
        // The last-row test comes first, so a one-item list takes the last-row padding (position 0
        // >= 0) rather than the first-row padding: 17.5 dp on top and 20 dp below.
        if (position >= mData.size() - 1)
            contentLayout.setPadding(0, StringUtils2.dip2px(mContext, 17.5f), 0, StringUtils2.dip2px(mContext, 20f));
        else if (position == 0)
            contentLayout.setPadding(0, StringUtils2.dip2px(mContext, 20f), 0, 0);
        else
            contentLayout.setPadding(0, StringUtils2.dip2px(mContext, 17.5f), 0, 0);
        TextView textView = holder.findView(R.id.text_tv);
        RelativeLayout audioLayout = holder.findView(R.id.audio_layout);
        ImageView picImageView = holder.findView(R.id.pic_img);
        TextView audioDurationTextView = holder.findView(R.id.audio_duration_tv);
        ImageView audioAnimView = holder.findView(R.id.audio_anim_imv);
        RelativeLayout videoLayout = holder.findView(R.id.video_layout);
        ImageView videoImageView = holder.findView(R.id.video_imv);
        System.out.println("item.getType() 11111111------------------- " + item.getType());
        // The type is matched against fixed strings; any other value falls to the final branch,
        // which hides everything.
        if (item.getType().equals("text")) {
            textView.setVisibility(View.VISIBLE);
            audioLayout.setVisibility(View.GONE);
            picImageView.setVisibility(View.GONE);
            videoLayout.setVisibility(View.GONE);

            textView.setText(item.getContent());
            audioDurationTextView.setVisibility(View.GONE);
            audioAnimView.setVisibility(View.GONE);

        } else if (item.getType().equals("audio")) {
            textView.setVisibility(View.GONE);
            audioLayout.setVisibility(View.VISIBLE);
            picImageView.setVisibility(View.GONE);

            videoLayout.setVisibility(View.GONE);

            audioDurationTextView.setVisibility(View.VISIBLE);
            audioAnimView.setVisibility(View.VISIBLE);

            // If the time is not a plain integer, parseInt throws and the catch swallows it, so
            // this row's bar size and click listener are not set in this bind.
            try {
                holder.setText(R.id.audio_duration_tv, item.getExtra().getTime()+"\"");
                // The bar width below is 70 dp plus time*100/300 in integer math: 15 seconds gives
                // 70+5 = 75 dp, and 60 seconds gives 70+20 = 90 dp.
                int playVoiceLenght = Integer.parseInt(item.getExtra().getTime());
                // 最小值＋根据录音最长时间自动转换展示长度
                int width = StringUtils2.dip2px(mContext, (int) (70 + (playVoiceLenght)*100 / 300));
                int height = StringUtils2.dip2px(mContext, 38f);
                int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;    //得到屏幕宽度
                ImageView imageview = holder.findView(R.id.audio_imv);
                RelativeLayout.LayoutParams recordLp = (RelativeLayout.LayoutParams)imageview.getLayoutParams();

                recordLp.height = height;
                // Long recordings are capped: once the width passes screen width minus 40 dp, it
                // is set to screen width minus 50 dp, leaving a margin at the edge.
                if(width > screenWidth-StringUtils2.dip2px(mContext, 40f))
                    recordLp.width = screenWidth-StringUtils2.dip2px(mContext, 50f);
                else
                    recordLp.width = width;
                imageview.setLayoutParams(recordLp);

                holder.setOnClickListener2(R.id.audio_imv, new View.OnClickListener() {
                    @Override
                    public void onClick(View p1) {
                        if (item != null && !StringUtils2.isEmpty(item.getContent())) {
                            // Taps do nothing while the callback reports recording; with no
                            // callback, playback is always allowed.
                            if (callback == null || !callback.isRecordingNow()) {
                                // The URL is read before releaseAll and stop, so it names what was
                                // playing at the moment of the tap.
                                String url = AudioPlayer.getInstance().currentUrl;
                                AudioPlayerManager.releaseAll();
                                boolean isPlayMy = true;
                                // A tap on the clip that is playing (or when the playing URL is
                                // empty) only stops it, acting as a toggle; a tap while another
                                // clip plays stops that clip and its animation, then plays this
                                // one.
                                if (AudioPlayer.getInstance().playing) {
                                    AudioPlayer.getInstance().stop();
                                    if (StringUtils2.isEmpty(url) || url.equals(item.getContent())) {
                                        isPlayMy = false;
                                    } else{
                                        if (callback != null)
                                            callback.stopPlayAnimation();
                                    }
                                }
                                if (isPlayMy) {
                                    // The 300 ms delay lets the stop above finish before the
                                    // runnable starts this item's audio on the main thread.
                                    new Handler(Looper.getMainLooper()).postDelayed(new GrammarAudioRunnable(QuestionStemAdapter3.this, item, holder), 300);
                                }
                            }
                        }
                    }
                });

            } catch (Exception e) {
            }
        } else if (item.getType().equals("img")) {
            textView.setVisibility(View.GONE);
            audioLayout.setVisibility(View.GONE);
            picImageView.setVisibility(View.VISIBLE);
            videoLayout.setVisibility(View.GONE);

            audioDurationTextView.setVisibility(View.GONE);
            audioAnimView.setVisibility(View.GONE);

            // Both the placeholder and the error image use the same drawable; the listener returns
            // false in both callbacks, so Glide goes on with its usual handling of the target.
            Glide.with(mContext).load(item.getContent())
                    .dontAnimate()
                    .placeholder(R.drawable.rect_seat_corner_bg_icon)
                    .error(R.drawable.rect_seat_corner_bg_icon)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(picImageView);
            // Tapping the picture stops any playing audio first, then opens a viewer holding only
            // this item's image.
            picImageView.setOnClickListener(view -> {
                if (AudioPlayer.getInstance().playing) {
                    AudioPlayer.getInstance().stop();
                }
                List<String> urls = new ArrayList<>();
                urls.add(item.getContent());
                List<ImageMessageModel> messageModels = new ArrayList<>();
                for (int i = 0; i < urls.size(); i++) {
                    ImageMessageModel model = new ImageMessageModel();
                    model.setUrl(urls.get(i));
                    // Each model's index is its place in the list, here always 0 because the list
                    // holds one URL.
                    model.setIndex(i);//设置所在数组中的下标
                    messageModels.add(model);
                }
                // One view per image model, so the views array and the models line up by index.
                View[] childViews = null;
                if (picImageView != null) {
                    childViews = new View[1];
                    for (int i = 0; i < childViews.length; i++) {
                        childViews[i] = picImageView;
                    }
                }
                System.out.println("position ------------------- " + position);
                // The viewer opens at index 0, the only image in the models.
                new Diooto((Activity) mContext)
                        .indicatorVisibility(View.VISIBLE)
                        .images(messageModels)//设置图片源数据
                        .type(DiootoConfig.BIG_IMAGE)
                        .previewMode(true)
                        .position(0, 0)
                        .views(childViews)
                        .loadPhotoBeforeShowBigImage((imageView, position1, path) -> {
                            // position1 is the viewer's image index, not the adapter position
                            // printed earlier.
                            System.out.println("loadView position 00 ------------------- " + position1);
                            imageView.displayImage(path);
                            // The long-press listener returns false, so long presses are not
                            // consumed here.
                            imageView.setOnLongClickListener(view1 -> false);
                        })
                        .start();
            });


        } else if (item.getType().equals("video")) {
            textView.setVisibility(View.GONE);
            audioLayout.setVisibility(View.GONE);
            picImageView.setVisibility(View.GONE);
            videoLayout.setVisibility(View.VISIBLE);

            audioDurationTextView.setVisibility(View.GONE);
            audioAnimView.setVisibility(View.GONE);

            // The thumbnail is loaded from the video URL with a fixed suffix appended, using the
            // same placeholder and error drawable as the image branch.
            Glide.with(mContext).load(item.getContent() + "?vframe/png/offset/0")
                    .dontAnimate()
                    .error(R.drawable.rect_seat_corner_bg_icon)
                    .placeholder(R.drawable.rect_seat_corner_bg_icon)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(videoImageView);
            // Without a network, only a toast is shown and any playing audio is left running.
            videoLayout.setOnClickListener(view -> {
                //播放视频
                if (!NetworkUtils.isNetworkAvailable()) {
                    CommonBaseApplication.showToast("网络异常，请检查网络！");
                    return;
                }
                // Playing audio is stopped and all players released, so it does not overlap the
                // video.
                if (AudioPlayer.getInstance().playing) {
                    AudioPlayer.getInstance().stop();
                    AudioPlayerManager.releaseAll();
                }
                String videoPath = item.getContent();
                Intent intent = new Intent();
                // mContext must be an Activity here and at startActivity, or the casts throw
                // ClassCastException.
                intent.setClass((Activity) mContext, ESVideoPlayerActivity.class);
                // The remote content URL is passed under the "localpath" key, together with fixed
                // values for the other extras.
                intent.putExtra("localpath", videoPath);
                intent.putExtra("playMode", 3);
                intent.putExtra("title", "视频");
                intent.putExtra("iswebclass", false);
                intent.putExtra("issave", true);
                ((Activity) mContext).startActivity(intent);
            });
        } else {
            // Unknown types hide every widget, so a reused row does not show the previous item's
            // content.
            textView.setVisibility(View.GONE);
            audioLayout.setVisibility(View.GONE);
            picImageView.setVisibility(View.GONE);
            videoLayout.setVisibility(View.GONE);
            audioDurationTextView.setVisibility(View.GONE);
            audioAnimView.setVisibility(View.GONE);
        }
    }
}
