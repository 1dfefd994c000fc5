/*
 * Binds each stem part of a question to one row and chooses among text, image, audio and video
 * layouts by the part's type string, showing only the matching one. Each shown layout gets a
 * larger top margin on row 0. When count is above 1, row 0 also shows a "(n)" label built from
 * questionNumber. Tapping an image opens a full-screen viewer, tapping audio toggles playback
 * through the shared AudioPlayer singleton keyed by the bean's identity hash, and tapping a video
 * checks the network and starts the video player activity.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.GrammerChivoxBean;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.view.blactivity.ESVideoPlayerActivity;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;

import java.util.ArrayList;
import java.util.List;

import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.config.ImageMessageModel;

public class QuestionStemAdapter2 extends BaseRecyclerAdapter<GrammerChivoxBean.DataBean.QuestionSubordinatesBean.QuestionStemBeanX> {

    /**
     * Only compared with 1: above 1, row 0 of the shown part layout gets the numbered title label.
     */
    private int count;
    /**
     * The number printed in that title; for example, 3 gives "(3)  " with two trailing spaces.
     */
    private int questionNumber;
    /**
     * Used as the image viewer's host, as the source of the screen width that caps the audio bar,
     * and to start the video player.
     */
    private Activity activity;

    /**
     * Both counts are fixed at construction; no code here changes them later.
     */
    public QuestionStemAdapter2(Activity activity, int questionNumber, int count) {
        super(activity, R.layout.question_stem_item);
        this.activity = activity;
        this.questionNumber = questionNumber;
        this.count = count;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final int position, final GrammerChivoxBean.DataBean.QuestionSubordinatesBean.QuestionStemBeanX data) {
        // Every part layout is hidden first, so an unknown type shows nothing for that row.
        holder.setVisible(R.id.text_layout, false);
        holder.setVisible(R.id.img_layout, false);
        holder.setVisible(R.id.audio_layout, false);
        holder.setVisible(R.id.video_layout, false);
        // A type string that matches no case falls to default and leaves every layout hidden; a
        // null type would make the String switch throw NullPointerException.
        switch (data.getType()) {
            case "text":
                if (!StringUtils2.isEmpty(data.getContent().trim())) {
                    if (StringUtils2.isEmpty(data.getContent().replaceAll("\u00A0", "").replaceAll(" ", ""))) {
                        data.setContent("");
                    }
                }
                // Empty content leaves the text layout hidden, so no margin or title is set for
                // that row.
                if (StringUtils2.isEmpty(data.getContent())) {
                    holder.setVisible(R.id.text_layout, false);
                } else {
                    RelativeLayout text_layout = (RelativeLayout) holder.findView(R.id.text_layout);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) text_layout.getLayoutParams();
                    // Row 0 gets a 20 dp top margin and every other row 17.5 dp, changed on the
                    // existing params object; the image, audio and video layouts repeat the same
                    // rule.
                    if (position == 0) {
                        layoutParams.topMargin = StringUtils2.dpToPx(BaseApplication.appContext, 20f);
                    } else {
                        layoutParams.topMargin = StringUtils2.dpToPx(BaseApplication.appContext, 17.5f);
                    }
                    holder.setVisible(R.id.text_layout, true);

                    String content = data.getContent();

                    // Newlines are removed with no replacement, so "ab\ncd" displays as "abcd";
                    // the bean keeps the original text.
                    if (content.contains("\n")) {
                        content = content.replaceAll("\n", "");
                    }

                    holder.setText(R.id.content_tv, content);

                    // With count 1 or less the title stays hidden on every row; above 1 only row 0
                    // shows it, so a single label heads the stem.
                    if (count > 1) {
                        if (position == 0) {
                            holder.setVisible(R.id.content_title_tv, true);
                            holder.setText(R.id.content_title_tv, "(" + questionNumber + ")  ");
                        } else {
                            holder.setVisible(R.id.content_title_tv, false);
                        }
                        TypefaceManager.getInstance(mContext).applyTypeface((TextView) holder.findView(R.id.content_title_tv));
                    } else {
                        holder.setVisible(R.id.content_title_tv, false);
                    }
                }
                break;
            case "img":
                if (StringUtils2.isEmpty(data.getContent())) {
                    holder.setVisible(R.id.img_layout, false);
                } else {
                    // The image title label follows the same count and row 0 rule as the text
                    // title.
                    RelativeLayout relativeLayout = (RelativeLayout) holder.findView(R.id.img_layout);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
                    if (position == 0) {
                        layoutParams.topMargin = StringUtils2.dpToPx(BaseApplication.appContext, 20f);
                    } else {
                        layoutParams.topMargin = StringUtils2.dpToPx(BaseApplication.appContext, 17.5f);
                    }
                    if (count > 1) {
                        if (position == 0) {
                            holder.setVisible(R.id.img_title_tv, true);
                            holder.setText(R.id.img_title_tv, "(" + questionNumber + ")  ");
                        } else {
                            holder.setVisible(R.id.img_title_tv, false);
                        }
                        TypefaceManager.getInstance(mContext).applyTypeface((TextView) holder.findView(R.id.img_title_tv));
                    } else {
                        holder.setVisible(R.id.img_title_tv, false);
                    }

                    holder.setVisible(R.id.img_layout, true)
                            .loadImageSimple(R.id.img_imv, data.getContent(),0,0)
                            .setOnClickListener2(R.id.img_imv, v -> {
                                if (AudioPlayer.getInstance().playing) {
                                    AudioPlayer.getInstance().stop();
                                }
                                //放置数据
                                List<String> imgStr = new ArrayList<>();
                                imgStr.add(data.getContent());
                                // Each URL becomes a model carrying its list index; the one URL
                                // here yields a single model at index 0.
                                List<ImageMessageModel> messageModels = new ArrayList<>();
                                for (int i = 0; i < imgStr.size(); i++) {
                                    ImageMessageModel imageMessageModel = new ImageMessageModel();
                                    imageMessageModel.setUrl(imgStr.get(i));
                                    imageMessageModel.setIndex(i);
                                    messageModels.add(imageMessageModel);
                                }
                                final ImageView imageView = ((ImageView) holder.findView(R.id.img_imv));
                                // The array stays null when the image view is not found; otherwise
                                // it holds that one view, matching the single model by index.
                                View view[] = null;
                                if (imageView != null) {
                                    view = new View[1];
                                    for (int i = 0; i < view.length; i++) {
                                        view[i] = imageView;
                                    }
                                }
                                System.out.println("position ------------------- "+position);
                                // The list holds only this image, so the viewer starts at index 0.
                                new net.moyokoo.diooto.Diooto(activity)
                                        .indicatorVisibility(View.VISIBLE)
                                        .images(messageModels)
                                        .type(DiootoConfig.BIG_IMAGE)
                                        .previewMode(true)
                                        .position(0, 0)
                                        .views(view)
                                        .loadPhotoBeforeShowBigImage(new DiootoImageLoader(this))
                                        .start();
                            });
                }
                break;
            case "audio":
                if (StringUtils2.isEmpty(data.getContent())) {
                    holder.setVisible(R.id.audio_layout, false);
                } else {
                    RelativeLayout text_layout = (RelativeLayout) holder.findView(R.id.audio_layout);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) text_layout.getLayoutParams();
                    if (position == 0) {
                        layoutParams.topMargin = StringUtils2.dpToPx(BaseApplication.appContext, 20f);
                    } else {
                        layoutParams.topMargin = StringUtils2.dpToPx(BaseApplication.appContext, 17.5f);
                    }

                    if (count > 1) {
                        if (position == 0) {
                            holder.setVisible(R.id.audio_title_tv, true);
                            holder.setText(R.id.audio_title_tv, "(" + questionNumber + ")  ");
                        } else {
                            holder.setVisible(R.id.audio_title_tv, false);
                        }
                        TypefaceManager.getInstance(mContext).applyTypeface((TextView) holder.findView(R.id.audio_title_tv));
                    } else {
                        holder.setVisible(R.id.audio_title_tv, false);
                    }
                    holder.setVisible(R.id.audio_layout, true);
                    // The duration label is the extra's time string followed by a double-quote
                    // mark, so "12" shows as 12".
                    holder.setText(R.id.audio_duration_tv, data.getExtra().getTime() + "\"");
                    TypefaceManager.getInstance(mContext).applyTypeface((TextView) holder.findView(R.id.audio_duration_tv));

                    // Bar width in dp is time*100/300 + 70 with integer division: time "30" gives
                    // 10 + 70 = 80 dp and "5" gives 1 + 70 = 71 dp. The time must parse as an int,
                    // or parseInt throws NumberFormatException.
                    int width = StringUtils2.dpToPx(mContext, Integer.parseInt(data.getExtra().getTime()) * 100 / 300 + 70);
                    int height = StringUtils2.dpToPx(mContext, 38f);
                    int scrW = activity.getResources().getDisplayMetrics().widthPixels;
                    ImageView audio_imv = (ImageView) holder.findView(R.id.audio_imv);
                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) audio_imv.getLayoutParams();
                    layoutParams2.height = height;
                    // If the width exceeds the screen width minus 40 dp, it is replaced by the
                    // screen width minus 50 dp; otherwise it is kept as computed.
                    layoutParams2.width = width > (scrW - StringUtils2.dpToPx(mContext, 40f)) ? scrW - StringUtils2.dpToPx(mContext, 50f) : width;
                    audio_imv.setLayoutParams(layoutParams2);

                    holder.setOnClickListener2(R.id.audio_imv, v -> {
                        if (data != null) {
                            // The playing flag and id are read before the stop calls below, so the
                            // decision reflects what was playing at the moment of the tap.
                            boolean playing = AudioPlayer.getInstance().playing;
                            int playingId = AudioPlayer.getInstance().playingId;
                            // The bean's identity hash serves as this audio's id and is compared
                            // with the player's playingId.
                            int audioId = System.identityHashCode(data);

                            //停止其他所有播放
                            AudioPlayer.getInstance().stop();
                            // Every player is stopped and released on each tap, whether or not
                            // playback then restarts.
                            AudioPlayerManager.releaseAll();

                            if (StringUtils2.isEmpty(data.getContent())) {
                                return;
                            }

                            //未播放或当前不是播放当前id，需要重新开始播放
                            if (!playing || playingId != audioId) {
                                String playUrl = data.getContent();
                                AudioPlayer.getInstance().playUrlWithIconAndId(playUrl, (ImageView) holder.findView(R.id.audio_anim_imv), 0, audioId);
                            }
                        }
                    });
                }
                break;

            case "video":
                if (StringUtils2.isEmpty(data.getContent())) {
                    holder.setVisible(R.id.video_layout, false);
                } else {
                    RelativeLayout video_layout = (RelativeLayout) holder.findView(R.id.video_layout);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) video_layout.getLayoutParams();
                    if (position == 0) {
                        layoutParams.topMargin = StringUtils2.dpToPx(BaseApplication.appContext, 20f);
                    } else {
                        layoutParams.topMargin = StringUtils2.dpToPx(BaseApplication.appContext, 17.5f);
                    }

                    if (count > 1) {
                        if (position == 0) {
                            holder.setVisible(R.id.video_title_tv, true);
                            holder.setText(R.id.video_title_tv, "(" + questionNumber + ")  ");
                        } else {
                            holder.setVisible(R.id.video_title_tv, false);
                        }
                        TypefaceManager.getInstance(mContext).applyTypeface((TextView) holder.findView(R.id.video_title_tv));
                    } else {
                        holder.setVisible(R.id.video_title_tv, false);
                    }

                    // The thumbnail loads from the video URL with a fixed query suffix appended;
                    // the click handler uses the bare URL.
                    holder.setVisible(R.id.video_layout, true)
                            .loadImageSimple(R.id.video_imv, data.getContent() + "?vframe/png/offset/0",0,0)
                            .setOnClickListener2(R.id.video_imv, v -> {
                                // With no network the tap shows a toast and returns before any
                                // audio is stopped or the player is started.
                                if (!NetworkUtils.isNetworkAvailable()) {
                                    CommonBaseApplication.showShortBottomToast("网络异常，请检查网络！");
                                    return;
                                }

                                // Audio from both the shared player and the manager is stopped
                                // before the player activity starts.
                                if (AudioPlayer.getInstance().playing) {
                                    AudioPlayer.getInstance().stop();
                                }
                                AudioPlayerManager.releaseAll();

                                String playUrl = data.getContent();

                                // The content URL goes under the "localpath" key, along with fixed
                                // extras: mode 3, a title and two boolean flags.
                                Intent copyIntent = new Intent();
                                copyIntent.setClass(activity, ESVideoPlayerActivity.class);
                                copyIntent.putExtra("localpath", playUrl);
                                copyIntent.putExtra("playMode", 3);
                                copyIntent.putExtra("title", "视频");
                                copyIntent.putExtra("iswebclass", false);//非网页课程，原生课程
                                copyIntent.putExtra("issave", true);
                                activity.startActivity(copyIntent);
                            });
                }
                break;
            default:
                break;
        }
    }
}
