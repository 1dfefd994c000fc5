/*
 * Shows the stem of a grammar-correction question as a list of content pieces, each drawn as text,
 * an audio bar, an image or a video thumbnail according to its type. The constructor drops pieces
 * with empty content before handing the list to the base adapter, so positions and padding refer
 * to the filtered list. Taps coordinate with the shared AudioPlayer singleton and with the
 * GrammarPagerAdapter passed in: audio is refused while that adapter reports recording, and
 * opening an image or a video stops any audio that is playing. Audio playback itself is started by
 * a delayed GrammarAudioTask.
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
import com.garvafen.app.bean.GrammarErrorDetailsBean;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.view.blactivity.ESVideoPlayerActivity;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.config.ImageMessageModel;

/**
 * 语法纠错题型
 */
public class GrammarDetailAdapter extends BaseRecyclerAdapter<GrammarErrorDetailsBean.DataBean.ListBean.QuestionStemBean> {
    /**
     * The pager adapter consulted for recording state and asked to reset other voice icons; it may
     * be null, and each use checks for that.
     */
    private GrammarPagerAdapter listener;

    public GrammarDetailAdapter(Context context, List<GrammarErrorDetailsBean.DataBean.ListBean.QuestionStemBean> data, GrammarPagerAdapter mlistener) {
        super(context, R.layout.gc_content_item_layout);
        listener = mlistener;

        // Items whose content is empty are dropped, so three pieces with one blank leave two rows;
        // the list passed in is not modified.
        List<GrammarErrorDetailsBean.DataBean.ListBean.QuestionStemBean> newDatas = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (!StringUtils2.isEmpty(data.get(i).getContent())) {
                newDatas.add(data.get(i));
            }
        }
        LogUtils.log("testindex1",newDatas.size()+"___");
        setData(newDatas);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, final GrammarErrorDetailsBean.DataBean.ListBean.QuestionStemBean item) {
        // Marked non-recyclable, so this holder is not handed to another item and the visibility
        // and listeners set below stay with this item.
        holder.setIsRecyclable(false);
        ConstraintLayout layout = (ConstraintLayout) holder.findView(R.id.content_layout);

        // The first row gets 20dp on top, and the last row gets 17.5dp on top and 20dp below. The
        // last-row test comes first, so a single-row list gets the last-row padding.
        if (position >= mData.size() - 1) {
            layout.setPadding(0, StringUtils2.dpToPx(mContext, 17.5f), 0, StringUtils2.dpToPx(mContext, 20f));
        } else if (position == 0) {
            layout.setPadding(0, StringUtils2.dpToPx(mContext, 20f), 0, 0);

        } else {
            layout.setPadding(0, StringUtils2.dpToPx(mContext, 17.5f), 0, 0);

        }

        final TextView textTv = (TextView) holder.findView(R.id.text_tv);
        final RelativeLayout audioLayout = (RelativeLayout) holder.findView(R.id.audio_layout);
        final ImageView pic_img = (ImageView) holder.findView(R.id.pic_img);
        TextView audioDurationTv = (TextView) holder.findView(R.id.audio_duration_tv);
        ImageView audioAnimImv = (ImageView) holder.findView(R.id.audio_anim_imv);
        RelativeLayout videoLayout = (RelativeLayout) holder.findView(R.id.video_layout);
        ImageView videoImv = (ImageView) holder.findView(R.id.video_imv);

        TypefaceManager.getInstance(mContext).applyTypeface(textTv);
        System.out.println("item.getType() ------------------- "+item.getType());
        // Each known type shows one of the four content views and hides the rest; the audio
        // duration and animation views are visible only for audio.
        if (item.getType().equals("text")) {
            textTv.setVisibility(View.VISIBLE);
            audioLayout.setVisibility(View.GONE);
            pic_img.setVisibility(View.GONE);
            videoLayout.setVisibility(View.GONE);

            textTv.setText(item.getContent());
            audioDurationTv.setVisibility(View.GONE);
            audioAnimImv.setVisibility(View.GONE);
        } else if (item.getType().equals("audio")) {
            textTv.setVisibility(View.GONE);
            audioLayout.setVisibility(View.VISIBLE);
            pic_img.setVisibility(View.GONE);
            videoLayout.setVisibility(View.GONE);

            audioDurationTv.setVisibility(View.VISIBLE);
            audioAnimImv.setVisibility(View.VISIBLE);

            // Any exception here, such as a non-numeric time, ends the audio setup early, leaving
            // the bar at its layout size and without a click listener. The duration label is set
            // before the parse, so it still shows.
            try {
                holder.setText(R.id.audio_duration_tv, item.getExtra().getTime() + "\"");

                int audioSpace = 50;
                int minAudioSpace = 70;
                int m = 100;
                // Bar length in dp grows with getTime: 70 + 100 * time / 300 with integer
                // division, so 30 gives 80dp and 600 gives 270dp.
                int audioLen = minAudioSpace + m * Integer.parseInt(item.getExtra().getTime()) / 300;
                int audioHei = 38;

                int sWidth = mContext.getResources().getDisplayMetrics().widthPixels;

                int mWidth = StringUtils2.dpToPx(mContext, audioLen);
                int mHight = StringUtils2.dpToPx(mContext, audioHei);
                int maxWidth = sWidth - StringUtils2.dpToPx(mContext, audioSpace);

                ImageView voiceImv = (ImageView) holder.findView(R.id.audio_imv);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) voiceImv.getLayoutParams();
                params.height = mHight;

                // Bars wider than the screen minus 40dp are capped at the screen width minus 50dp;
                // the height is always 38dp.
                if (mWidth > sWidth - StringUtils2.dpToPx(mContext, 40)) {
                    params.width = maxWidth;
                } else {
                    params.width = mWidth;
                }


                voiceImv.setLayoutParams(params);


                holder.setOnClickListener2(R.id.audio_imv, view -> {

                            // Taps do nothing for an empty item or while the pager adapter reports
                            // recording.
                            if (item == null || StringUtils2.isEmpty(item.getContent())) {
                                return;
                            }

                            if (listener != null && listener.isRecording()) {
                                return;
                            }

                            // The URL that was playing is read before anything is stopped, so it
                            // can be compared with this item's content.
                            final String url = AudioPlayer.getInstance().currentUrl;
                            boolean currentPlay = true;
                            // A tap toggles playback. If audio is playing, it is stopped; when
                            // that audio was this item's URL, or no URL was recorded, nothing
                            // restarts, so a second tap on the same bar stops it. If a different
                            // URL was playing, that item's voice icon is reset through the pager
                            // adapter and this item then starts.
                            AudioPlayerManager.releaseAll();
                            if (AudioPlayer.getInstance().playing) {
                                AudioPlayer.getInstance().stop();
                                if (StringUtils2.isEmpty(url) || url.equals(item.getContent())) {
                                    currentPlay = false;
                                } else {
                                    if (listener != null) {
                                        listener.resetVoiceIcon();
                                    }
                                }
                            }

                            // Playback of this item is handed to GrammarAudioTask on the main
                            // looper 300 ms after the stop above.
                            if (currentPlay) {
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.postDelayed(new GrammarAudioTask(this, item, holder), 300);

                            }
                        }
                );
            } catch (Exception e) {

            }

        } else if (item.getType().equals("img")) {
            textTv.setVisibility(View.GONE);
            audioLayout.setVisibility(View.GONE);
            pic_img.setVisibility(View.VISIBLE);
            videoLayout.setVisibility(View.GONE);

            audioDurationTv.setVisibility(View.GONE);
            audioAnimImv.setVisibility(View.GONE);

            // Both RequestListener methods return false, so Glide still puts the loaded image or
            // the error drawable into pic_img itself.
            Glide.with(mContext).load(item.getContent()).dontAnimate()
                    .placeholder(R.drawable.rect_seat_corner_bg_icon)
                    .error(R.drawable.rect_seat_corner_bg_icon)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable glideDrawable, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            return false;
                        }
                    }).into(pic_img);

            // Tapping the image stops any playing audio and opens the picture full size in the
            // Diooto viewer.
            pic_img.setOnClickListener(view -> {
                if (AudioPlayer.getInstance().playing) {
                    AudioPlayer.getInstance().stop();
                }

                // The viewer takes parallel lists: one ImageMessageModel per URL with its index,
                // and one source view per image. With a single URL, each list has one entry, and
                // the view entry is pic_img.
                List<String> imgArr = new ArrayList<>();
                imgArr.add(item.getContent());

                List<ImageMessageModel> messages = new ArrayList<>();
                for (int i = 0; i < imgArr.size(); i++) {
                    ImageMessageModel model = new ImageMessageModel();
                    model.setUrl(imgArr.get(i));
                    model.setIndex(i);
                    messages.add(model);
                }

                View[] mView = null;
                if (pic_img != null) {
                    mView = new View[imgArr.size()];
                    for (int i = 0; i < imgArr.size(); i++) {
                        mView[i] = pic_img;
                    }
                }
                System.out.println("position ------------------- "+position);
                // Opens in big-image preview mode at index 0, the only image; each displayed page
                // shows its model and gets EmptyLongClickListener for long presses.
                new net.moyokoo.diooto.Diooto((Activity) mContext).indicatorVisibility(View.VISIBLE).
                        images(messages).
                        type(DiootoConfig.BIG_IMAGE).previewMode(true).
                        position(0,0).views(mView).
                        loadPhotoBeforeShowBigImage((view1, newPosition, newModel) -> {
                            System.out.println("loadView position 00 ------------------- "+newPosition);
                            view1.displayImage(newModel);
                            view1.setOnLongClickListener(new EmptyLongClickListener(this));
                        }).start();
            });

        } else if (item.getType().equals("video")) {
            textTv.setVisibility(View.GONE);
            audioLayout.setVisibility(View.GONE);
            pic_img.setVisibility(View.GONE);
            videoLayout.setVisibility(View.VISIBLE);

            audioDurationTv.setVisibility(View.GONE);
            audioAnimImv.setVisibility(View.GONE);

            // The thumbnail is fetched into videoImv from the content URL with a fixed query
            // suffix appended.
            Glide.with(mContext)
                    .load(item.getContent() + "?vframe/png/offset/0")
                    .dontAnimate()
                    .error(R.drawable.rect_seat_corner_bg_icon)
                    .placeholder(R.drawable.rect_seat_corner_bg_icon)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable glideDrawable, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                            return false;
                        }
                    }).into(videoImv);

            // Opening a video needs a network connection; without one, a toast is shown and
            // nothing opens.
            videoLayout.setOnClickListener(view -> {
                if (!NetworkUtils.isNetworkAvailable()) {
                    CommonBaseApplication.showShortBottomToast("网络异常，请检查网络！");
                    return;
                }
                // Playing audio is stopped and all managed players are released before the video
                // screen starts.
                if (AudioPlayer.getInstance().playing) {
                    AudioPlayer.getInstance().stop();
                    AudioPlayerManager.releaseAll();
                }


                // The content string is passed as the localpath extra, together with the fixed
                // playMode, title and flag extras read by ESVideoPlayerActivity.
                String localPath = item.getContent();

                Intent intentVideo = new Intent();
                intentVideo.setClass((Activity) mContext, ESVideoPlayerActivity.class);
                intentVideo.putExtra("localpath", localPath);
                intentVideo.putExtra("playMode", 3);
                intentVideo.putExtra("title", "视频");
                intentVideo.putExtra("iswebclass", false);
                intentVideo.putExtra("issave", true);
                ((Activity) mContext).startActivity(intentVideo);
            });

        } else {
            textTv.setVisibility(View.GONE);
            audioLayout.setVisibility(View.GONE);
            pic_img.setVisibility(View.GONE);
            videoLayout.setVisibility(View.GONE);

            audioDurationTv.setVisibility(View.GONE);
            audioAnimImv.setVisibility(View.GONE);
        }
    }
}
