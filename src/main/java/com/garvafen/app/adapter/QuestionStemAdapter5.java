/*
 * Renders the stem of a practice question as a vertical list of typed parts: text, image, audio,
 * video, a read-only answer box, and fill-in rows. Each bind hides all six layouts first, and then
 * the item's type string picks which one to show and set up. An unknown type leaves the row blank.
 * The alignment given to the constructor (1 left, 3 right, anything else centered) controls where
 * text and fill-in rows are placed. Audio taps work with the shared AudioPlayer singleton and hand
 * the actual start to AudioPlayRunnable2 after a delay. Image taps open the Diooto viewer, and
 * video taps open ESVideoPlayerActivity.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.bean.PracticeAnalysisBean;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.view.blactivity.ESVideoPlayerActivity;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.MultilineEditText;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;

import net.moyokoo.diooto.Diooto;
import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.config.ImageMessageModel;

public class QuestionStemAdapter5 extends BaseRecyclerAdapter<PracticeAnalysisBean.DataBean.QuestionListBean.QuestionStemBean> {
    /**
     * 1 places content to the left, 3 to the right, and any other value centers it.
     */
    private int alignment;
    private Activity activity;

    public QuestionStemAdapter5(Activity activity, int alignment) {
        super(activity, R.layout.question_stem_item);
        this.activity = activity;
        this.alignment = alignment;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final int position, final PracticeAnalysisBean.DataBean.QuestionListBean.QuestionStemBean itemData) {
        String type = itemData.getType();
        // Every layout is hidden first because the holder is recycled and may still show the
        // layout of a different type.
        holder.setVisible(R.id.text_layout, false).setVisible(R.id.img_layout, false).setVisible(R.id.audio_layout, false)
                .setVisible(R.id.video_layout, false).setVisible(R.id.input_multiline_layout, false).setVisible(R.id.input_fill_layout, false);
        // The type must not be null, because a switch on a String throws NullPointerException for
        // null.
        switch (type) {
            case "text":
                // trim only strips characters up to U+0020, so content made of non-breaking spaces
                // gets past this check. The replaceAll below catches it and clears the content in
                // the item itself, so this bind and later ones treat it as empty.
                if (!StringUtils2.isEmpty(itemData.getContent().trim())) {
                    // 去掉不换行空格和普通空格后为空，则视为无内容
                    String noSpaceContent = itemData.getContent().replaceAll("\u00A0", "").replaceAll(" ", "");
                    if (StringUtils2.isEmpty(noSpaceContent)) {
                        itemData.setContent("");
                    }

                }
                // Empty text keeps the layout hidden, so the part takes up no space.
                if (StringUtils2.isEmpty(itemData.getContent())) {
                    holder.setVisible(R.id.text_layout, false);
                } else {
                    RelativeLayout.LayoutParams rl_lp = (RelativeLayout.LayoutParams) ((RelativeLayout) holder.findView(R.id.text_layout)).getLayoutParams();
                    // The first part gets a 20 dp top margin and later parts get 17.5 dp. The
                    // image, audio and video branches repeat this rule.
                    if (position == 0) {
                        rl_lp.topMargin = StringUtils2.dip2px(BaseApplication.appContext, 20f);
                    } else {
                        rl_lp.topMargin = StringUtils2.dip2px(BaseApplication.appContext, 17.5f);
                    }
                    holder.setVisible(R.id.text_layout, true);
                    String text = itemData.getContent();
                    // Newlines are removed, not replaced with spaces, so lines join directly:
                    // "ab\ncd" shows as "abcd".
                    if (text.contains("\n")) {
                        text = text.replaceAll("\n", "");
                    }
                    holder.setText(R.id.content_tv, text);
                    TextView content_tv = (TextView) holder.findView(R.id.content_tv);
                    RelativeLayout.LayoutParams rl_content = (RelativeLayout.LayoutParams) content_tv.getLayoutParams();
                    // The gravity of the text view and its rule in the parent both follow the
                    // alignment.
                    if (alignment == 1) {
                        content_tv.setGravity(Gravity.LEFT);
                        rl_content.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    } else if (alignment == 3) {
                        content_tv.setGravity(Gravity.RIGHT);
                        rl_content.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    } else {
                        content_tv.setGravity(Gravity.CENTER_HORIZONTAL);
                        rl_content.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    }
                }
                break;

            case "img":
                if (StringUtils2.isEmpty(itemData.getContent())) {
                    holder.setVisible(R.id.img_layout, false);
                } else {
                    RelativeLayout.LayoutParams rl_lp = (RelativeLayout.LayoutParams) ((RelativeLayout) holder.findView(R.id.img_layout)).getLayoutParams();
                    if (position == 0) {
                        rl_lp.topMargin = StringUtils2.dip2px(BaseApplication.appContext, 20f);
                    } else {
                        rl_lp.topMargin = StringUtils2.dip2px(BaseApplication.appContext, 17.5f);
                    }
                    holder.setVisible(R.id.img_layout, true).loadImageSimple(R.id.img_imv, itemData.getContent(), 0, 0).setOnClickListener2(R.id.img_imv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Any audio that is playing is stopped before the viewer opens.
                            if (AudioPlayer.getInstance().playing) {
                                AudioPlayer.getInstance().stop();
                            }
                            // Builds a one-entry list for the viewer from this image's URL, with
                            // index 0.
                            List<String> pathList = new ArrayList<>();
                            String path = itemData.getContent();

                            pathList.add(path);
                            List<ImageMessageModel> listMessages = new ArrayList<>();
                            for (int i = 0; i < pathList.size(); i++) {
                                ImageMessageModel messageModel = new ImageMessageModel();
                                String thumnailUrl = pathList.get(i);
                                messageModel.setUrl(thumnailUrl);
                                messageModel.setIndex(i);
                                listMessages.add(messageModel);
                            }

                            ImageView iv_header_img = (ImageView) holder.findView(R.id.img_imv);

                            // The thumbnail, when it is found, is passed to the viewer as its
                            // single source view. Otherwise views stays null.
                            View[] views = null;
                            if (iv_header_img != null) {
                                views = new View[1];
                                for (int i = 0; i < views.length; i++) {
                                    views[i] = iv_header_img;
                                }
                            }

                            System.out.println("position ------------------- " + position);
                            // Opens the viewer at page 0. The inline listener shows each page's
                            // URL and leaves long presses unconsumed, as PhotoLoadListener does.
                            new Diooto(activity)
                                    .indicatorVisibility(View.VISIBLE)
                                    .images(listMessages)
                                    .type(DiootoConfig.BIG_IMAGE)
                                    .previewMode(true)
                                    .position(0, 0)
                                    .views(views)
                                    .loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoListener() {
                                        @Override
                                        public void loadView(SketchImageView view, int pos, String url) {
                                            System.out.println("loadView position 00 ------------------- " + pos);
                                            view.displayImage(url);
                                            view.setOnLongClickListener(new View.OnLongClickListener() {
                                                @Override
                                                public boolean onLongClick(View v) {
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
            // Audio parts read their duration in seconds from the item's extra data.
            case "audio":
                if (StringUtils2.isEmpty(itemData.getContent())) {
                    holder.setVisible(R.id.audio_layout, false);
                } else {
                    RelativeLayout.LayoutParams rl_lp = (RelativeLayout.LayoutParams) ((RelativeLayout) holder.findView(R.id.audio_layout)).getLayoutParams();
                    if (position == 0) {
                        rl_lp.topMargin = StringUtils2.dip2px(BaseApplication.appContext, 20f);
                    } else {
                        rl_lp.topMargin = StringUtils2.dip2px(BaseApplication.appContext, 17.5f);
                    }
                    holder.setVisible(R.id.audio_layout, true);
                    //设置音频时长
                    holder.setText(R.id.audio_duration_tv, itemData.getExtra().getTime() + "\"");


                    // The duration string must parse as an integer, or binding throws
                    // NumberFormatException. The width in dp is seconds*100/300 + 70, so 45 s
                    // gives 15+70 = 85 dp. No upper clamp is applied before the screen check
                    // below.
                    int second = Integer.parseInt(itemData.getExtra().getTime());
                    int bgw = (int) ((second) * 100 / 300 + 70);
                    int voiceH = 38;

                    int bgH = StringUtils2.dip2px(mContext, voiceH);
                    int bgW = StringUtils2.dip2px(mContext, bgw);

                    int screenW = activity.getResources().getDisplayMetrics().widthPixels;
                    ImageView audio_imv = (ImageView) holder.findView(R.id.audio_imv);
                    RelativeLayout.LayoutParams arl_lp = (RelativeLayout.LayoutParams) audio_imv.getLayoutParams();
                    arl_lp.height = bgH;
                    // A width wider than the screen minus 40 dp is replaced by the screen minus 50
                    // dp. Otherwise the computed width is kept.
                    arl_lp.width = bgW > (screenW - StringUtils2.dip2px(mContext, 40)) ? (screenW - StringUtils2.dip2px(mContext, 50)) : bgW;
                    audio_imv.setLayoutParams(arl_lp);

                    holder.setOnClickListener2(R.id.audio_imv, (view) -> {
                        // Repeated taps that ClickUtils counts as too fast for this view id are
                        // ignored.
                        if (ClickUtils.isFastClick(view.getId())) {
                            return;
                        }
                        if (itemData == null)
                            return;
                        if (StringUtils2.isEmpty(itemData.getContent()))
                            return;

                        // The URL is read before releaseAll, so the comparison below uses the URL
                        // held before release.
                        String currentUrl = AudioPlayer.getInstance().currentUrl;
                        AudioPlayerManager.releaseAll();

                        int oldPosition = AudioPlayer.getInstance().playingId;
                        boolean isPlaying = AudioPlayer.getInstance().playing;
                        //是否自动播放语音
                        boolean isReplay = false;

                        // If something is playing or another row played last, playback stops. It
                        // restarts only when the row differs, or when the earlier URL is non-empty
                        // and not this one. If nothing is playing and this row was last, it
                        // replays. So tapping the row that is playing stops it and returns.
                        if (isPlaying || oldPosition != position) {
                            //停止当前播放
                            AudioPlayer.getInstance().stop();

                            if (StringUtils2.isEmpty(currentUrl)
                                    || currentUrl.equals(itemData.getContent())) {
                            } else {
                                isReplay = true;
                            }

                            //播放当前语音
                            if (oldPosition != position)
                                isReplay = true;
                        } else {
                            isReplay = true;
                        }

                        if (isReplay == false)
                            return;
                        // Inside the lambda, this is the adapter. AudioPlayRunnable2 gets the
                        // adapter, item, holder and position, and runs on the main looper 300 ms
                        // after the state reset.
                        AudioPlayer.getInstance().resetState();
                        //延时启动
                        Handler handler = new Handler(Looper.getMainLooper());
                        //当开始播放前切换播放对象，需要延时一段时间等待停止播放，避免造成异常
                        handler.postDelayed(new AudioPlayRunnable2(this, itemData, holder, position), 300);

                    });
                }
                break;
            case "video":
                if (StringUtils2.isEmpty(itemData.getContent())) {
                    holder.setVisible(R.id.video_layout, false);
                } else {
                    RelativeLayout.LayoutParams rl_lp = (RelativeLayout.LayoutParams) ((RelativeLayout) holder.findView(R.id.video_layout)).getLayoutParams();
                    if (position == 0) {
                        rl_lp.topMargin = StringUtils2.dip2px(BaseApplication.appContext, 20f);
                    } else {
                        rl_lp.topMargin = StringUtils2.dip2px(BaseApplication.appContext, 17.5f);
                    }
                    // The cover image is loaded from the video URL with a query asking for a PNG
                    // frame at offset 0 appended.
                    holder.setVisible(R.id.video_layout, true).
                            loadImageSimple(R.id.video_imv, itemData.getContent() + "?vframe/png/offset/0", 0, 0).setOnClickListener2(R.id.video_imv, (view) -> {
                        // When offline, a tap only shows a toast. Otherwise any audio is stopped
                        // and released before the player activity starts with the content URL as
                        // its local path.
                        if (!NetworkUtils.isNetworkConnected()) {
                            CommonBaseApplication.showToast("网络异常，请检查网络！");
                            return;
                        }

                        if (AudioPlayer.getInstance().playing) {
                            AudioPlayer.getInstance().stop();
                        }
                        AudioPlayerManager.releaseAll();

                        String localpath = itemData.getContent();
                        Intent intent = new Intent();
                        intent.setClass(activity, ESVideoPlayerActivity.class);
                        intent.putExtra("localpath", localpath);
                        intent.putExtra("playMode", 3);
                        intent.putExtra("title", "视频");
                        intent.putExtra("iswebclass", false);
                        intent.putExtra("issave", true);
                        activity.startActivity(intent);
                    });
                }
                break;

            case "input":
                // The learner's answer is shown read-only: green when marked right, red otherwise.
                holder.setVisible(R.id.input_multiline_layout, true);
                EditText et = ((MultilineEditText) holder.findView(R.id.multiline_et));
                et.setText(itemData.getAnswer());
                et.setEnabled(false);
                if (itemData.getRightAnswer()) {
                    et.setTextColor(Color.parseColor("#00CF6B"));
                } else {
                    et.setTextColor(Color.parseColor("#FF5260"));
                }
                break;
            case "inputFill":
                holder.setVisible(R.id.input_fill_layout, true);

                RelativeLayout r_lp = ((RelativeLayout) holder.findView(R.id.input_fill_layout));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) r_lp.getLayoutParams();
                try {
                    // A fill-in row followed by another fill-in row gets a -12 dp bottom margin so
                    // the two overlap. Otherwise the margin is 0. The bounds check keeps
                    // position+1 in range, and the try catches any exception while reading the
                    // next item, such as a null type.
                    if (position + 1 < mData.size() && mData.get(position + 1).getType().equals("inputFill")) {
                        layoutParams.bottomMargin = StringUtils2.dip2px(CommonBaseApplication.getInstance(), -12f);
                    } else {
                        layoutParams.bottomMargin = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.recycler_view_input);
                RelativeLayout.LayoutParams layoutParams_rev = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
                // A new FlexboxLayoutManager is built on each bind. Direction 0 is row and wrap 1
                // is wrap, so children flow across lines. Justify 0, 1 and 2 are flex-start,
                // flex-end and center, matching left, right and centered alignment.
                FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity);
                layoutManager.setFlexDirection(0);
                layoutManager.setFlexWrap(1);
                if (alignment == 1) {
                    layoutParams_rev.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutManager.setJustifyContent(0);
                } else if (alignment == 3) {
                    layoutParams_rev.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutManager.setJustifyContent(1);
                } else {//居中
                    layoutParams_rev.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutManager.setJustifyContent(2);
                }
                recyclerView.setLayoutManager(layoutManager);
                List<String> strings_tihao = itemData.getContent_arr();
                List<String> strings_me = itemData.getMy_answer_arr();
                List<String> strings_correct = itemData.getRight_answer_arr();
                // The hash of the content list's string form is passed to MultilineInputAdapter as
                // an int, so stems with equal content lists pass the same value. The learner's
                // answers and the correct answers are passed alongside the content list.
                String chars_me_s_ss = strings_tihao.toString();
                MultilineInputAdapter flexboxLayoutAdapter = new MultilineInputAdapter(activity, strings_tihao, null, strings_me, strings_correct, chars_me_s_ss.hashCode(), false, alignment);
                recyclerView.setAdapter(flexboxLayoutAdapter);
                recyclerView.setSelected(true);
                break;
        }
    }
}
