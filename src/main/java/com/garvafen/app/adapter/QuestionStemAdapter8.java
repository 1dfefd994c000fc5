/*
 * Binds one question stem per row. Each bind first hides all four layouts, then shows the one
 * matching the stem type only when its content is not blank. The shown layout gets a top margin of
 * 20dp on the first row and 17.5dp on the others. Image taps open a full-screen preview, audio
 * taps toggle playback through the shared AudioPlayer singleton keyed by row position, and video
 * taps launch ESVideoPlayerActivity. All three stop current audio first, the video one only after
 * a network check.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garvafen.app.R;
import com.garvafen.app.bean.GrammarErrorDetailsBean;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.view.blactivity.ESVideoPlayerActivity;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;

import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;

import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.config.ImageMessageModel;

/**
 * Shows each question stem item as text, image, audio or video, chosen by its type; other types
 * show nothing.
 */
public class QuestionStemAdapter8 extends BaseRecyclerAdapter<GrammarErrorDetailsBean.DataBean.ListBean.QuestionSubordinatesBean.QuestionStemBeanX> {
    /**
     * Used to open the preview and the video player and to read display metrics.
     */
    private Activity activity;
    public QuestionStemAdapter8(Activity activity) {
        super(activity, R.layout.question_stem_item);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, final GrammarErrorDetailsBean.DataBean.ListBean.QuestionSubordinatesBean.QuestionStemBeanX stem) {
        String stemType = stem.getType();
        // Every layout is hidden first because holders are recycled; a type not matched below
        // leaves the row empty.
        holder.setVisible(R.id.text_layout, false);
        holder.setVisible(R.id.img_layout, false);
        holder.setVisible(R.id.audio_layout, false);
        holder.setVisible(R.id.video_layout, false);
        // stemType must be non-null, since switching on a null String throws NullPointerException.
        switch (stemType) {
            case "text":
                // Text made only of spaces and non-breaking spaces (U+00A0) is cleared in the bean
                // itself, so it counts as empty below and on later binds. getContent() must be
                // non-null here because trim() is called on it.
                if (!StringUtils2.isBlank(stem.getContent().trim())) {
                    if (StringUtils2.isBlank(stem.getContent().replaceAll("\u00A0", "").replaceAll(" ", ""))) {
                        stem.setContent("");
                    }
                }

                //若文本 为空，则不显示
                if (StringUtils2.isBlank(stem.getContent())) {
                    holder.setVisible(R.id.text_layout, false);
                } else {
                    String content = stem.getContent();
                    // Line breaks are dropped rather than replaced, so 'ab\ncd' shows as 'abcd'.
                    if(content.contains("\n")){
                        content = content.replaceAll("\n","");
                    }
                    RelativeLayout parentView = (RelativeLayout) holder.findView(R.id.text_layout);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) parentView.getLayoutParams();
                    //设置边距
                    if (position == 0) {
                        layoutParams.topMargin = StringUtils2.dp2px(BaseApplication.appContext, 20);
                    } else {
                        layoutParams.topMargin = StringUtils2.dp2px(BaseApplication.appContext, 17.5f);
                    }
                    holder.setVisible(R.id.text_layout, true);
                    holder.setText(R.id.content_tv, content);
                }
                break;

            case "img":
                if (StringUtils2.isBlank(stem.getContent())) {
                    holder.setVisible(R.id.img_layout, false);
                } else {
                    RelativeLayout parentView = (RelativeLayout) holder.findView(R.id.img_layout);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) parentView.getLayoutParams();
                    //设置边距
                    if (position == 0) {
                        layoutParams.topMargin = StringUtils2.dp2px(BaseApplication.appContext, 20);
                    } else {
                        layoutParams.topMargin = StringUtils2.dp2px(BaseApplication.appContext, 17.5f);
                    }
                    holder.setVisible(R.id.img_layout, true);
                    holder.loadImageSimple(R.id.img_imv, stem.getContent(), 0, 0);

                    holder.setOnClickListener2(R.id.img_imv, new View.OnClickListener() {
                        @Override
                        public void onClick(View itemView) {
                            // Audio is stopped before the preview opens so it does not keep
                            // playing behind it.
                            if (AudioPlayer.getInstance().playing) {
                                AudioPlayer.getInstance().stop();
                            }
                            // The preview gets a one-item list holding this stem's URL at index 0.
                            List<String> rulePicList = new ArrayList<>();
                            rulePicList.add((stem).getContent());

                            List<ImageMessageModel> urls = new ArrayList<>();

                            for (int i = 0; i < rulePicList.size(); i++) {
                                ImageMessageModel imgModel = new ImageMessageModel();
                                imgModel.setUrl(rulePicList.get(i));
                                imgModel.setIndex(i);
                                urls.add(imgModel);
                            }
                            ImageView iv = (ImageView) holder.findView(R.id.img_imv);
                            // The thumbnail is passed as the preview's source view; views stays
                            // null if the image view is not found.
                            View[] views = null;
                            if (iv != null) {
                                views = new View[1];
                                for (int i = 0; i < views.length; i++) {
                                    views[i] = iv;
                                }
                            }
                            System.out.println("position ------------------- " + position);
                            // Opens the viewer in big-image preview mode at item 0 with the
                            // indicator shown; the listener below loads each page's image from its
                            // URL.
                            new net.moyokoo.diooto.Diooto(activity)
                                    .indicatorVisibility(View.VISIBLE)
                                    .images(urls)
                                    .type(DiootoConfig.BIG_IMAGE)
                                    .previewMode(true)
                                    .position(0, 0)
                                    .views(views)
                                    .loadPhotoBeforeShowBigImage(new net.moyokoo.diooto.Diooto.OnLoadPhotoListener() {
                                        @Override
                                        public void loadView(SketchImageView image, int pos, String url) {
                                            System.out.println("loadView position 00 ------------------- " + pos);
                                            image.displayImage(url);
                                            // Returning false leaves long presses unconsumed.
                                            image.setOnLongClickListener(new View.OnLongClickListener() {
                                                @Override
                                                public boolean onLongClick(View view) {
                                                    return false;
                                                }
                                            });

                                        }
                                    })
                                    .start();
                        }
                    });
                }
                break;
            case "audio":
                if (StringUtils2.isBlank(stem.getContent())) {
                    holder.setVisible(R.id.audio_layout, false);
                } else {

                    RelativeLayout parentView = (RelativeLayout) holder.findView(R.id.audio_layout);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) parentView.getLayoutParams();
                    //设置边距
                    if (position == 0) {
                        layoutParams.topMargin = StringUtils2.dp2px(BaseApplication.appContext, 20);
                    } else {
                        layoutParams.topMargin = StringUtils2.dp2px(BaseApplication.appContext, 17.5f);
                    }

                    holder.setVisible(R.id.audio_layout, true);
                    // The duration text is the extra time value followed by a double quote.
                    holder.setText(R.id.audio_duration_tv, stem.getExtra().getTime()+"\"");
                    // getExtra().getTime() must be a whole-number string; anything else makes
                    // parseInt throw NumberFormatException.
                    int time = Integer.parseInt(stem.getExtra().getTime());
                    // The bubble grows 1dp for every 3 units of time from a 70dp base, using
                    // integer division. Time 30 gives 70 + 3000 / 300 = 80dp, and time 2 gives 70
                    // + 0 = 70dp.
                    int targetWidth = 70 + time * 100 / 300;
                    final int width = StringUtils2.dp2px(mContext, targetWidth);
                    final int height = StringUtils2.dp2px(mContext, 38);
                    DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
                    int screenWidth = displayMetrics.widthPixels;


                    ImageView animImv = (ImageView) holder.findView(R.id.audio_imv);
                    RelativeLayout.LayoutParams animImvlayoutParams = (RelativeLayout.LayoutParams) animImv.getLayoutParams();
                    animImvlayoutParams.height = height;
                    // A width above screen width minus 40dp is capped at screen width minus 50dp.
                    // For example, on a 1080px screen where 40dp is 120px and 50dp is 150px, a
                    // 1000px width becomes 930px.
                    animImvlayoutParams.width = width > (screenWidth - StringUtils2.dp2px(mContext, 40)) ? (screenWidth - StringUtils2.dp2px(mContext, 50)) : width;
                    animImv.setLayoutParams(animImvlayoutParams);

                    holder.setOnClickListener2(R.id.audio_imv, new View.OnClickListener() {
                        @Override
                        public void onClick(View itemView) {
                            if (stem != null) {
                                // The play state is read before stop() so a tap on the playing
                                // item can act as a stop.
                                boolean playing = AudioPlayer.getInstance().playing;
                                int playingId = AudioPlayer.getInstance().playingId;
                                // Every tap first stops the current audio and releases all
                                // AudioPlayerManager players.
                                AudioPlayer.getInstance().stop();
                                AudioPlayerManager.releaseAll();

                                if (StringUtils2.isBlank(stem.getContent())) {
                                    return;
                                }
                                // Playback starts only if nothing was playing or another id was
                                // playing. The id is this row's position, so tapping the row that
                                // is playing just stops it.
                                if (!(playing && (playingId == position))) {// 正在播放的不是当前才继续播放
                                    String audioPath = stem.getContent();
                                    ImageView animImv = (ImageView) holder.findView(R.id.audio_anim_imv);
                                    // audio_anim_imv is passed as the icon, and position as the
                                    // play id checked above.
                                    AudioPlayer.getInstance().playUrlWithIconAndId(audioPath, animImv, 0, position);
                                }
                            }
                        }

                    });
                }

                break;
            case "video":
                if (StringUtils2.isBlank(stem.getContent())) {
                    holder.setVisible(R.id.video_layout, false);
                } else {
                    RelativeLayout parentView = (RelativeLayout) holder.findView(R.id.video_layout);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) parentView.getLayoutParams();
                    //设置边距
                    if (position == 0) {
                        layoutParams.topMargin = StringUtils2.dp2px(BaseApplication.appContext, 20);
                    } else {
                        layoutParams.topMargin = StringUtils2.dp2px(BaseApplication.appContext, 17.5f);
                    }

                    holder.setVisible(R.id.video_layout, true);
                    // The cover image is requested from the video URL with a fixed frame query
                    // appended.
                    holder.loadImageSimple(R.id.video_imv, stem.getContent() + "?vframe/png/offset/0", 0, 0);
                    holder.setOnClickListener2(R.id.video_imv, new View.OnClickListener() {
                        @Override
                        public void onClick(View itemView) {
                            // Without a network connection, only a toast is shown and the player
                            // is not started.
                            if (!NetworkUtils.isNetworkAvailable()) {
                                CommonBaseApplication.showShortBottomToast("网络异常，请检查网络！");
                                return;
                            }
                            if (AudioPlayer.getInstance().playing) {
                                AudioPlayer.getInstance().stop();
                            }
                            // All managed players are released before leaving for the video
                            // screen.
                            AudioPlayerManager.releaseAll();
                            String video_path = stem.getContent();
                            Intent intent2 = new Intent();
                            intent2.setClass(activity, ESVideoPlayerActivity.class);
                            // The remote URL travels in the "localpath" extra; the other extras
                            // are fixed values for this screen.
                            intent2.putExtra("localpath", video_path);
                            intent2.putExtra("playMode", 3);
                            intent2.putExtra("title", "视频");
                            intent2.putExtra("iswebclass", false);
                            intent2.putExtra("issave", true);
                            activity.startActivity(intent2);
                        }
                    });
                }


                break;
        }


    }
}
