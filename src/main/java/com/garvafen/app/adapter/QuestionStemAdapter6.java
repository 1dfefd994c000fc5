/*
 * Renders one part of a question stem per row; the part's type string selects a text, image, audio
 * or video layout. Every bind first hides all four layouts, then reveals and fills the one that
 * matches, with a 20 dp top margin on the first row and 17.5 dp on the others. An image tap opens
 * a full-screen Diooto preview. An audio tap toggles playback through the shared AudioPlayer
 * singleton. A video tap launches ESVideoPlayerActivity. Each tap first stops any AudioPlayer
 * audio that is running, and the audio and video taps also release AudioPlayerManager.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garvafen.app.R;
import com.garvafen.app.bean.GrammarErrorDetailsBean;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.view.blactivity.ESVideoPlayerActivity;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.CommonUtils;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;

import java.util.ArrayList;
import java.util.List;

import net.moyokoo.diooto.Diooto;
import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.config.ImageMessageModel;

public class QuestionStemAdapter6 extends BaseRecyclerAdapter<GrammarErrorDetailsBean.DataBean.ListBean.QuestionStemBean> {
    /**
     * Kept as an Activity because both the image preview and the video screen are started from it.
     */
    private Activity activity;

    public QuestionStemAdapter6(Activity activity) {
        super(activity, R.layout.question_stem_item);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, final GrammarErrorDetailsBean.DataBean.ListBean.QuestionStemBean item) {
        // Unknown or null-safe type strings leave key at -1, so the default branch binds nothing
        // and the row shows none of the type layouts.
        int key = -1;
        // Matching is exact and case-sensitive, and switching on a null String throws
        // NullPointerException, so every part needs a type string.
        switch (item.getType()) {
            case "text":
                key = 0;
                break;
            case "img":
                key = 1;
                break;
            case "audio":
                key = 2;
                break;
            case "video":
                key = 3;
                break;

        }

        // Rows are recycled, so all four layouts are hidden before the matching one is shown;
        // otherwise a row reused for another type would keep its old layout visible.
        holder.setVisible(R.id.text_layout, false);
        holder.setVisible(R.id.img_layout, false);
        holder.setVisible(R.id.audio_layout, false);
        holder.setVisible(R.id.video_layout, false);

        switch (key) {
            case 0:
                //文本
                if (!CommonUtils.isEmpty(item.getContent().trim())) {
                    //判断文字内容是否为空格或者空行
                    if (CommonUtils.isEmpty(item.getContent().replaceAll("\u00A0", "").replaceAll(" ", "")))
                        item.setContent("");
                }
                // Returning hides this type's layout; the other type layouts were already
                // hidden before the switch.
                if (CommonUtils.isEmpty(item.getContent())) {

                    holder.setVisible(R.id.text_layout, false);
                    return;
                } else {
                    RelativeLayout listItem = (RelativeLayout) holder.findView(R.id.text_layout);
                    // The top margin is written into the layout's existing params object: 20 dp
                    // for the first row and 17.5 dp for the others, converted to pixels.
                    RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) listItem.getLayoutParams();
                    if (position == 0) {
                        param.topMargin = CommonUtils.dpToPx(BaseApplication.appContext, 20);//设置外边距
                    } else {
                        param.topMargin = CommonUtils.dpToPx(BaseApplication.appContext, 17.5f);//设置外边距
                    }
                    holder.setVisible(R.id.text_layout, true);
                    String contentStr = item.getContent();

                    // Newlines are removed rather than replaced with spaces, so "a\nb" displays as
                    // "ab"; surrounding whitespace is trimmed afterwards.
                    if (contentStr.contains("\n"))
                        contentStr = contentStr.replaceAll("\n", "");
                    contentStr = contentStr.trim();
                    holder.setText(R.id.content_tv, contentStr);


                }

                break;
            case 1:
                //图片
                if (CommonUtils.isEmpty(item.getContent())) {
                    holder.setVisible(R.id.img_layout, false);
                    return;
                } else {
                    RelativeLayout listItem = (RelativeLayout) holder.findView(R.id.img_layout);
                    RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) listItem.getLayoutParams();
                    if (position == 0) {
                        param.topMargin = CommonUtils.dpToPx(BaseApplication.appContext, 20);//设置外边距
                    } else {
                        param.topMargin = CommonUtils.dpToPx(BaseApplication.appContext, 17.5f);//设置外边距
                    }
                    // The content URL fills the thumbnail and also becomes the only entry in the
                    // preview list built on click.
                    holder.setVisible(R.id.img_layout, true)
                            .loadImageSimple(R.id.img_imv, item.getContent(), 0, 0)
                            .setOnClickListener2(R.id.img_imv, new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                    // Stops any AudioPlayer audio before the preview opens;
                                    // AudioPlayerManager is left alone on this path.
                                    if (AudioPlayer.getInstance().playing) {
                                        AudioPlayer.getInstance().stop();
                                    }


                                    List<String> photoUrl = new ArrayList<>();
                                    photoUrl.add(item.getContent());

                                    List<ImageMessageModel> imgConfigList = new ArrayList<>();

                                    // With a single URL, the loop builds one model with index 0,
                                    // which matches position(0, 0) below.
                                    for (int i = 0; i < photoUrl.size(); i++) {
                                        ImageMessageModel model = new ImageMessageModel();
                                        model.setUrl(photoUrl.get(i));
                                        model.setIndex(i);
                                        imgConfigList.add(model);
                                    }

                                    ImageView imageView = null;
                                    //获取imageview
                                    imageView = (ImageView) holder.findView(R.id.img_imv);
                                    // views stays null if the image view is not found; otherwise
                                    // it holds the thumbnail as the single source view for the
                                    // preview.
                                    View[] views = null;
                                    if (imageView != null) {
                                        views = new View[1];
                                        for (int i = 0; i < 1; i++) {
                                            views[i] = imageView;
                                        }
                                    }

                                    System.out.println("position ------------------- " + position);

                                    // Opens the big-image preview on the first and only image with
                                    // the indicator shown. Each photo is displayed from its URL as
                                    // it loads, and the long-click listener returns false, so a
                                    // long press is not consumed.
                                    new Diooto(activity)
                                            .indicatorVisibility(View.VISIBLE)
                                            .images(imgConfigList)//设置网络大图地址
                                            .type(DiootoConfig.BIG_IMAGE)
                                            .previewMode(true)
                                            .position(0, 0)
                                            .views(views)//设置缩略图
                                            .loadPhotoBeforeShowBigImage((Diooto.OnLoadPhotoListener) (sketchImageView, index, url) -> {
                                                System.out.println("loadView position 00 ------------------- " + index);
                                                sketchImageView.displayImage(url);
                                                sketchImageView.setOnLongClickListener(longClickView -> false);
                                            })
                                            .start();

                                }
                            });

                }
                break;
            case 2:
                //音频
                if (CommonUtils.isEmpty(item.getContent())) {
                    holder.setVisible(R.id.audio_layout, false);
                    return;
                } else {
                    RelativeLayout listItem = (RelativeLayout) holder.findView(R.id.audio_layout);
                    RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) listItem.getLayoutParams();
                    if (position == 0) {
                        param.topMargin = CommonUtils.dpToPx(BaseApplication.appContext, 20);//设置外边距
                    } else {
                        param.topMargin = CommonUtils.dpToPx(BaseApplication.appContext, 17.5f);//设置外边距
                    }

                    holder.setVisible(R.id.audio_layout, true);

                    // Shows the raw time string followed by a double quote mark.
                    holder.setText(R.id.audio_duration_tv, item.getExtra().getTime() + "\"");
                    // Bubble width in dp is a 70 dp base plus one dp for every three units of
                    // time. For example, time "30" gives 30*100/300+70 = 80 dp and "600" gives 270
                    // dp. A time that is not an integer makes parseInt throw
                    // NumberFormatException.
                    int length = Integer.parseInt(item.getExtra().getTime()) * 100 / 300 + 70;
                    int vHeight = CommonUtils.dpToPx(mContext, 38);
                    int vWidth = CommonUtils.dpToPx(mContext, length);

                    int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
                    ImageView imageView = (ImageView) holder.findView(R.id.audio_imv);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                    params.height = vHeight;
                    // The width is capped once it exceeds the screen width minus 40 dp, and then
                    // set to the screen width minus 50 dp. On a 1080 px screen at density 3, a 270
                    // dp (810 px) bubble is kept, while 400 dp (1200 px) becomes 930 px.
                    if (vWidth > screenWidth - CommonUtils.dpToPx(mContext, 40))
                        vWidth = screenWidth - CommonUtils.dpToPx(mContext, 50);
                    params.width = vWidth;
                    imageView.setLayoutParams(params);

                    // The playing flag and id are read before stop is called, so the decision
                    // below reflects the state at the moment of the tap. Any AudioPlayer audio and
                    // every AudioPlayerManager player are stopped first.
                    holder.setOnClickListener2(R.id.audio_imv, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (null == item)
                                return;
                            // 是否在播放
                            boolean isPlaying = AudioPlayer.getInstance().playing;
                            // 正在播放的位置
                            int playPos = AudioPlayer.getInstance().playingId;
                            // 停止之前的语音
                            AudioPlayer.getInstance().stop();
                            //停止原来的视频
                            AudioPlayerManager.releaseAll();
                            if (CommonUtils.isEmpty(item.getContent()))
                                return;
                            // A tap on the row that was playing only stops it. A tap while nothing
                            // plays, or while another position plays, starts this row's URL with
                            // the animation on audio_anim_imv and the row position as the playing
                            // id.
                            if (!isPlaying || playPos != position) {

                                String audio_url = item.getContent();

                                // 播放动画
                                AudioPlayer.getInstance().playUrlWithIconAndId(audio_url, (ImageView) holder.findView(R.id.audio_anim_imv), 0, position);

                            }
                        }
                    });


                }
                break;
            case 3:
                //视频
                if (CommonUtils.isEmpty(item.getContent())) {
                    holder.setVisible(R.id.video_layout, false);
                    return;
                } else {
                    RelativeLayout listItem = (RelativeLayout) holder.findView(R.id.video_layout);
                    RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) listItem.getLayoutParams();
                    if (position == 0) {
                        param.topMargin = CommonUtils.dpToPx(BaseApplication.appContext, 20);//设置外边距
                    } else {
                        param.topMargin = CommonUtils.dpToPx(BaseApplication.appContext, 17.5f);//设置外边距
                    }
                    // The thumbnail is loaded from the video URL with a fixed query suffix
                    // appended, while the player gets the plain URL.
                    holder.setVisible(R.id.video_layout, true)
                            .loadImageSimple(R.id.video_imv, item.getContent() + "?vframe/png/offset/0", 0, 0)
                            .setOnClickListener2(R.id.video_imv, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // With no network, the tap only shows a toast; no audio is
                                    // stopped and no player is started.
                                    if(!NetworkUtils.isNetworkAvailable()){
                                        CommonBaseApplication.showShortBottomToast("网络异常，请检查网络！");
                                        return;
                                    }
                                    // 停止之前的语音
                                    if (AudioPlayer.getInstance().playing)
                                        AudioPlayer.getInstance().stop();

                                    AudioPlayerManager.releaseAll();
                                    String videoUrl = item.getContent();
                                    Intent intent = new Intent();
                                    intent.setClass(activity, ESVideoPlayerActivity.class);
                                    // The player gets the URL under "localpath" along with fixed
                                    // extras: playMode 3, a title, iswebclass false and issave
                                    // true.
                                    intent.putExtra("localpath", videoUrl);
                                    intent.putExtra("playMode", 3);
                                    intent.putExtra("title", "视频");
                                    intent.putExtra("iswebclass", false);
                                    intent.putExtra("issave",true);
                                    activity.startActivity(intent);

                                }
                            });

                }
                break;
            default:
                break;
        }

    }

}
