/*
 * Binds each part of a question stem into one row whose layout has a section per content type:
 * text, image, video, audio, a multi-line answer box and a fill-in-the-blank group. Each bind
 * hides all sections and then shows the one for the item's type, with a larger top margin on the
 * first row. Typed answers are written both to the item and to the answers list held by position,
 * and fill-in-the-blank rows pass the same list on to a nested MultilineInputAdapter. The
 * alignment fixed at construction places text and blanks left, right or centred. Media taps stop
 * audio before opening a preview or the video player.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.bean.BLInputAnswerBean;
import com.garvafen.app.bean.PracticeContentBean;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.view.blactivity.ESVideoPlayerActivity;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.MultilineEditText;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.config.ImageMessageModel;

public class QuestionStemAdapter4 extends BaseRecyclerAdapter<PracticeContentBean.DataBean.QuestionStemBean> {
    private Activity activity;
    /**
     * Answer list received from the caller and matched by row position; input rows and the nested
     * blank adapters write into this same list.
     */
    private List<BLInputAnswerBean> answers = new ArrayList<>();
    //1左对齐，3右对齐，其他居中
    private int layoutAlign;

    /**
     * The answers reference is stored as passed, so the caller sees entries added here; a null
     * list is replaced later by a new one that the caller does not hold.
     */
    public QuestionStemAdapter4(Activity activity, List<BLInputAnswerBean> answers, int layoutAlign) {
        super(activity, R.layout.question_stem_item);
        this.activity = activity;
        this.layoutAlign = layoutAlign;
        this.answers = answers;
    }

    /**
     * 封装item中的控件赋值
     */
    @Override
    protected void convert(final BaseViewHolder holder, final int position, final PracticeContentBean.DataBean.QuestionStemBean item) {
        final String type = item.getType();
        // Every section is hidden first because a recycled row may still show a section from a
        // different type.
        holder.setVisible(R.id.text_layout, false);
        holder.setVisible(R.id.img_layout, false);
        holder.setVisible(R.id.video_layout, false);
        holder.setVisible(R.id.audio_layout, false);
        holder.setVisible(R.id.input_multiline_layout, false);
        holder.setVisible(R.id.input_fill_layout, false);
        // A null type throws NullPointerException in this string switch, and an unknown type falls
        // to default and leaves every section hidden.
        switch (type) {
            //text 文本
            //img 图片
            //video 视频
            //audio 音频
            //input 题目输入框
            //inputFill 填空
            case "text":
                //判断是否只有空格（包括不间断空格）
                if (!StringUtils2.isEmpty(item.getContent().trim())) {
                    if (StringUtils2.isEmpty(item.getContent().replaceAll("\u00a0", "").replaceAll(" ", ""))) {
                        item.setContent("");
                    }
                }
                //根据是否有内容判断是否显示
                if (StringUtils2.isEmpty(item.getContent())) {
                    holder.setVisible(R.id.text_layout, false);
                } else {
                    RelativeLayout relativeLayout1 = holder.findView(R.id.text_layout);
                    RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) relativeLayout1.getLayoutParams();
                    // The first row gets a 20dp top margin and every later row 17.5dp; the layout
                    // params are changed in place on the current view.
                    if (position == 0) {
                        params1.topMargin = StringUtils2.dip2px(BaseApplication.appContext, 20);
                    } else {
                        params1.topMargin = StringUtils2.dip2px(BaseApplication.appContext, (float) 17.5);
                    }
                    holder.setVisible(R.id.text_layout, true);
                    // The title view inside the text section is always hidden; only the content
                    // view carries text.
                    holder.setVisible(R.id.content_title_tv, false);
                    String textContent = item.getContent();
                    String contentStr = "";
                    //判断是不是包含\n,有就替换
                    if (textContent.contains("\n")) {
                        contentStr = textContent.replaceAll("\n", "");
                    } else {
                        contentStr = textContent;
                    }
                    holder.setText(R.id.content_tv, contentStr);
                    TypefaceManager.getInstance(activity).applyTypeface((TextView) holder.findView(R.id.content_title_tv));
                    TypefaceManager.getInstance(activity).applyTypeface((TextView) holder.findView(R.id.content_tv));
                    //修改位置
                    TextView content_tv = (TextView) holder.findView(R.id.content_tv);
                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) content_tv.getLayoutParams();
                    // layoutAlign is fixed for the adapter, so every text row in one list gets the
                    // same gravity and parent rule.
                    if (layoutAlign == 1) {
                        content_tv.setGravity(Gravity.LEFT);
                        params2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    } else if (layoutAlign == 3) {
                        content_tv.setGravity(Gravity.RIGHT);
                        params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    } else {
                        content_tv.setGravity(Gravity.CENTER_HORIZONTAL);
                        params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    }
                }

                break;
            case "img":
                if (StringUtils2.isEmpty(item.getContent())) {
                    holder.setVisible(R.id.img_layout, false);
                } else {
                    RelativeLayout imgLayout = holder.findView(R.id.img_layout);
                    RelativeLayout.LayoutParams imgLayoutPrms = (RelativeLayout.LayoutParams) imgLayout.getLayoutParams();
                    if (position == 0) {
                        imgLayoutPrms.topMargin = StringUtils2.dip2px(BaseApplication.appContext, 20);
                    } else {
                        imgLayoutPrms.topMargin = StringUtils2.dip2px(BaseApplication.appContext, (float) 17.5);
                    }
                    // setVisible returns the holder, which lets the image load and the click
                    // handler be chained onto the same row.
                    holder.setVisible(R.id.img_layout, true)
                            .loadImageSimple(R.id.img_imv, item.getContent(), 0, 0)
                            .setOnClickListener2(R.id.img_imv, v -> {
                                // Audio from a stem audio row is stopped before the preview opens.
                                if (AudioPlayer.getInstance().playing) {
                                    AudioPlayer.getInstance().stop();
                                }
                                List<String> imgUrls = new ArrayList<>();
                                List<ImageMessageModel> urls = new ArrayList<>();
                                imgUrls.add(item.getContent());
                                for (int i = 0; i < imgUrls.size(); i++) {
                                    ImageMessageModel model = new ImageMessageModel();
                                    model.setUrl(imgUrls.get(i));
                                    model.setIndex(i);
                                    urls.add(model);
                                }
                                ImageView imageView = holder.findView(R.id.img_imv);
                                View[] viewBox = null;
                                if (imageView != null) {
                                    viewBox = new View[1];
                                    for (int i = 0; i < viewBox.length; i++) {
                                        viewBox[i] = imageView;
                                    }
                                }
                                // The image preview opens on index 0 with a single image, the
                                // only entry of the url list.
                                System.out.println("position ------------------- " + position);
                                // Prints the bound row position to standard output on each tap.
                                new net.moyokoo.diooto.Diooto(activity)
                                        .indicatorVisibility(View.VISIBLE).images(urls)
                                        .type(DiootoConfig.BIG_IMAGE)
                                        .previewMode(true).position(0, 0).views(viewBox)
                                        .loadPhotoBeforeShowBigImage((net.moyokoo.diooto.Diooto.OnLoadPhotoListener) (imageView1, position1, url) -> {
                                            System.out.println("loadView position 00 ------------------- " + position1);
                                            imageView1.displayImage(url);
                                            imageView1.setOnLongClickListener(v1 -> {
                                                return false;
                                            });
                                        })
                                        .start();
                            });
                }

                break;
            case "video":
                if (StringUtils2.isEmpty(item.getContent())) {
                    holder.setVisible(R.id.video_layout, false);
                } else {
                    RelativeLayout video_layout = holder.findView(R.id.video_layout);
                    RelativeLayout.LayoutParams video_layout_prms = (RelativeLayout.LayoutParams) video_layout.getLayoutParams();
                    if (position == 0) {
                        video_layout_prms.topMargin = StringUtils2.dip2px(BaseApplication.appContext, 20);
                    } else {
                        video_layout_prms.topMargin = StringUtils2.dip2px(BaseApplication.appContext, (float) 17.5);
                    }
                    holder.setVisible(R.id.video_layout, true)
                            .loadImageSimple(R.id.video_imv, item.getContent() + "?vframe/png/offset/0", 0, 0)
                            .setOnClickListener2(R.id.video_imv, v -> {
                                // Without a connection only a toast is shown and the player is not
                                // started.
                                if (!NetworkUtils.isNetworkConnected()) {
                                    CommonBaseApplication.showShortBottomToast("网络异常，请检查网络！");
                                } else {
                                    // Both the shared AudioPlayer and the players released through
                                    // AudioPlayerManager are stopped, so no stem audio plays under
                                    // the video.
                                    if (AudioPlayer.getInstance().playing) {
                                        AudioPlayer.getInstance().stop();
                                    }
                                    AudioPlayerManager.releaseAll();
                                    String localPath = item.getContent();
                                    Intent intent = new Intent();
                                    intent.setClass(activity, ESVideoPlayerActivity.class);
                                    intent.putExtra("localpath", localPath);
                                    // Compared with the answer-analysis launch, this adds a
                                    // playMode extra of 3 to the same path, title and flag extras.
                                    intent.putExtra("playMode", 3);
                                    intent.putExtra("title", "视频");
                                    intent.putExtra("iswebclass", false);
                                    intent.putExtra("issave", true);
                                    activity.startActivity(intent);
                                }
                            });
                }

                break;
            case "audio":
                if (StringUtils2.isEmpty(item.getContent())) {
                    holder.setVisible(R.id.audio_layout, false);
                } else {
                    RelativeLayout audio_layout = holder.findView(R.id.audio_layout);
                    RelativeLayout.LayoutParams audio_layout_prms = (RelativeLayout.LayoutParams) audio_layout.getLayoutParams();
                    if (position == 0) {
                        audio_layout_prms.topMargin = StringUtils2.dip2px(BaseApplication.appContext, 20);
                    } else {
                        audio_layout_prms.topMargin = StringUtils2.dip2px(BaseApplication.appContext, (float) 17.5);
                    }
                    holder.setVisible(R.id.audio_layout, true);

                    // The duration is shown with a trailing double quote, for example time "15" is
                    // shown as 15".
                    holder.setText(R.id.audio_duration_tv, item.getExtra().getTime() + "\"");
                    TextView audio_duration_tv = (TextView) holder.findView(R.id.audio_duration_tv);
                    TypefaceManager.getInstance(mContext).applyTypeface(audio_duration_tv);
                    // Width grows with the duration in whole steps: (time * 100) / 300 uses
                    // integer division before the cast, so 15 gives 5 and 75dp, 30 gives 10 and
                    // 80dp, and 2 gives 0 and 70dp. A non-numeric time throws
                    // NumberFormatException here.
                    int progress = StringUtils2.dip2px(mContext, (float) ((Integer.parseInt(item.getExtra().getTime()) * 100) / 300) + 70);
                    int height = StringUtils2.dip2px(mContext, 38);
                    DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
                    int screenWidth = displayMetrics.widthPixels;
                    ImageView audio_imv = (ImageView) holder.findView(R.id.audio_imv);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) audio_imv.getLayoutParams();
                    params.height = height;
                    // Bars wider than the screen minus 40dp are cut to the screen minus 50dp; on a
                    // 1080px screen at density 3 a bar over 960px becomes 930px.
                    params.width = progress > (screenWidth - StringUtils2.dip2px(mContext, 40)) ? (screenWidth - StringUtils2.dip2px(mContext, 50)) : progress;
                    audio_imv.setLayoutParams(params);
                    holder.setOnClickListener2(R.id.audio_imv, v -> {
                        // A second tap on the same view id within the ClickUtils window is
                        // ignored.
                        if (ClickUtils.isFastDoubleClick(v.getId())) {
                            return;
                        }
                        if (item != null && !StringUtils2.isEmpty(item.getContent())) {
                            // The url is read before anything is stopped, and it decides whether
                            // this tap only stops playback or also starts this row's audio.
                            String playUrl = AudioPlayer.getInstance().currentUrl;
                            boolean playAudio = true;
                            AudioPlayerManager.releaseAll();
                            //正在播放同一音频时点击只停止播放
                            if (AudioPlayer.getInstance().playing) {
                                AudioPlayer.getInstance().stop();
                                if (StringUtils2.isEmpty(playUrl) || playUrl.equals(item.getContent())) {
                                    playAudio = false;
                                }
                            }
                            if (playAudio) {
                                // Playback starts 300 ms later on the main thread, through a
                                // PracticeStemAudioTask given this adapter, the item and the row
                                // holder.
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.postDelayed(new PracticeStemAudioTask(this, item, holder), 300);
                            }
                        }
                    });
                }

                break;
            case "input":
                //显示输入框
                holder.setVisible(R.id.input_multiline_layout, true);

                MultilineEditText inputEditText = holder.findView(R.id.multiline_et);
                // A null list is replaced with a new list that only this adapter holds.
                if (answers == null) {
                    answers = new ArrayList<>();
                }
                Object oldWatcher = inputEditText.getTag(R.id.multiline_et);
                if (oldWatcher instanceof TextWatcher) {
                    inputEditText.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                // The saved answer is set after the old watcher is removed and before the new one
                // is added, so filling the box does not write into any answer entry.
                inputEditText.setText(item.getAnswer());
                boolean find = false;
                // Only one entry is kept per position: binding position 2 twice adds a single
                // empty "input" entry, and later binds reuse it.
                for (int i = 0; i < answers.size(); i++) {
                    if (answers.get(i).getPosition() == position) {
                        find = true;
                        break;
                    }
                }
                if (!find) {
                    BLInputAnswerBean answer = new BLInputAnswerBean();
                    answer.setPosition(position);
                    answer.setAnswer("");
                    answer.setType("input");
                    answers.add(answer);
                }
                // The watcher from an earlier bind is removed before the text is set, so a
                // recycled box runs only this item's watcher.
                TextWatcher inputWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // On each change the whole current text is copied into the entry for this
                        // row's position and into the item, so both hold the answer when the row
                        // is rebound.
                        if (answers == null) {
                            answers = new ArrayList<>();
                        }
                        for (int i = 0; i < answers.size(); i++) {
                            BLInputAnswerBean answer = answers.get(i);
                            if (answer.getPosition() == position) {
                                String textStr = inputEditText.getText().toString();
                                answer.setAnswer(textStr);
                                item.setAnswer(textStr);
                                break;
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                inputEditText.addTextChangedListener(inputWatcher);
                // The watcher is kept in the view's tag, keyed by the box's id, so the next bind
                // of this view can remove it.
                inputEditText.setTag(R.id.multiline_et, inputWatcher);
                break;
            case "inputFill":
                //显示填空布局
                holder.setVisible(R.id.input_fill_layout, true);
                RelativeLayout relativeLayout = holder.findView(R.id.input_fill_layout);
                RelativeLayout.LayoutParams reParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
                try {
                    // A blank row sits 12dp closer to the next row when that row is also
                    // inputFill; for types text, inputFill, inputFill, position 1 gets -12dp and
                    // position 2, the last row, gets 0.
                    int afterTitlePosition = position + 1;
                    if (afterTitlePosition < mData.size()
                            && mData.get(afterTitlePosition).getType().equals("inputFill")) {
                        reParams.bottomMargin = StringUtils2.dip2px(CommonBaseApplication.getContext(), -12);
                    } else {
                        reParams.bottomMargin = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                RecyclerView fillRecycler = (RecyclerView) holder.findView(R.id.recycler_view_input);
                RelativeLayout.LayoutParams fillPrms = (RelativeLayout.LayoutParams) fillRecycler.getLayoutParams();
                // A new wrapping row-direction flexbox manager is created on every bind, so blanks
                // flow onto further lines when a line is full.
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
                flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                //自动折行
                flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
                // Alignment 1 packs blanks to the start, 3 to the end, and any other value centres
                // them.
                if (layoutAlign == 1) {
                    fillPrms.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
                } else if (layoutAlign == 3) {
                    fillPrms.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_END);
                } else {
                    fillPrms.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
                }
                fillRecycler.setLayoutManager(flexboxLayoutManager);
                List<String> contentArray = item.getContent_arr();
                List<String> myAnswerAArray = item.getMy_answer_arr();
                // The key is the hash of the content list's string form, so rows with equal
                // content lists give the nested adapter the same key; a null content list throws
                // here.
                String arrayKey = contentArray.toString();
                // The nested adapter receives the same answers list, so blank answers are
                // collected next to the multi-line ones.
                fillRecycler.setAdapter(new MultilineInputAdapter(activity, contentArray, answers,
                        myAnswerAArray, null, arrayKey.hashCode(), true, layoutAlign));
                fillRecycler.setSelected(true);
                break;
            default:
                break;
        }
    }
}
