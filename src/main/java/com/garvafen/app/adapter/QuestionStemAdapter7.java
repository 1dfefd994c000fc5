/*
 * Renders the segments of a question stem, each as one list item that shows the sub-layout
 * matching its type: text, image, audio, video, a single multiline answer box, or a row of fill-in
 * boxes handled by a nested MultilineInputAdapter. Typed answers go into the answers list given to
 * the constructor, one BLInputAnswerBean per item position, and also into the item itself, so the
 * caller can read them from either. Audio runs through the shared AudioPlayer singleton keyed by
 * position, images open in a Diooto viewer, and videos open in ESVideoPlayerActivity. alignment
 * positions text and fill-in segments, editable gates both input kinds, and setEditable rebinds
 * all items to apply a change.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.bean.BLInputAnswerBean;
import com.garvafen.app.bean.PracticeErrorDetailsBean;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.view.blactivity.ESVideoPlayerActivity;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.MultilineEditText;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;

import net.moyokoo.diooto.DiootoBuilder;
import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.config.ImageMessageModel;

public class QuestionStemAdapter7 extends BaseRecyclerAdapter<PracticeErrorDetailsBean.DataBean.QuestionStemBean> {

    private Activity activity;
    /**
     * Shared with the caller: the constructor keeps the given reference, so entries added in
     * convert and answers typed later are visible outside. If it is null, convert replaces it with
     * a new list that the caller does not hold.
     */
    private List<BLInputAnswerBean> answers = new ArrayList<>();
    /**
     * 1 aligns text and fill-in rows left, 3 aligns them right, and any other value centres them.
     */
    private int alignment;
    /**
     * Combined with each item's isEnableEdit flag; both must be true for an input to accept text.
     */
    private boolean editable = true;

    public QuestionStemAdapter7(Activity activity, List<BLInputAnswerBean> answers, int alignment) {
        super(activity, R.layout.question_stem_item);

        this.activity = activity;
        this.answers = answers;
        this.alignment = alignment;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // Rebinds every item so that both input kinds re-read the flag.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final int i, final PracticeErrorDetailsBean.DataBean.QuestionStemBean item) {
        // The holder is not recycled, so the visibility, margins and listeners set below stay with
        // this position's views.
        viewHolder.setIsRecyclable(false);

        // Maps the type string to a case number. An unknown string leaves -1, so no case below
        // runs, while a null type throws NullPointerException in the string switch.
        int type = -1;
        switch (item.getType()) {
            case "text":
                type = 0;
                break;
            case "img":
                type = 1;
                break;
            case "audio":
                type = 2;
                break;
            case "video":
                type = 3;
                break;
            case "input":
                type = 4;
                break;
            case "inputFill":
                type = 5;
                break;
        }

        switch (type) {
            case 0:
                // trim removes only characters up to U+0020, so content made of no-break spaces
                // and spaces passes the first check. Removing both kinds then leaves an empty
                // string, and the item's content is cleared for good, which hides the text layout.
                if (!StringUtils2.isEmpty(item.getContent().trim())) {
                    if (StringUtils2.isEmpty(item.getContent().replaceAll("\u00A0", "").replaceAll(" ", ""))) {
                        item.setContent("");
                    }
                }
                if (StringUtils2.isEmpty(item.getContent())) {
                    viewHolder.setVisible(R.id.text_layout, false);
                } else {
                    RelativeLayout layout = viewHolder.findView(R.id.text_layout);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
                    // The first segment gets a 20 dp top margin and later segments get 17.5 dp;
                    // the image, audio and video cases repeat this rule.
                    if (i == 0) {
                        params.topMargin = StringUtils2.dpToPx(BaseApplication.appContext, 20f);
                    } else {
                        params.topMargin = StringUtils2.dpToPx(BaseApplication.appContext, 17.5f);
                    }

                    viewHolder.setVisible(R.id.text_layout, true);
                    String conetntStr = item.getContent();
                    // Line breaks are dropped without any replacement, so "ab\ncd" is shown as
                    // "abcd".
                    if (conetntStr.contains("\n")) {
                        conetntStr = conetntStr.replaceAll("\n", "");
                    }


                    viewHolder.setText(R.id.content_tv, conetntStr);

                    TextView tv = viewHolder.findView(R.id.content_tv);
                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) tv.getLayoutParams();
                    // addRule places the text view horizontally inside its parent, and gravity
                    // aligns the lines within the view.
                    if (this.alignment == 1) {
                        tv.setGravity(Gravity.LEFT);
                        params2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    } else if (this.alignment == 3) {
                        tv.setGravity(Gravity.RIGHT);
                        params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    } else {
                        tv.setGravity(Gravity.CENTER_HORIZONTAL);
                        params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    }
                }

                break;
            case 1:
                if (StringUtils2.isEmpty(item.getContent())) {
                    viewHolder.setVisible(R.id.img_layout, false);
                } else {
                    RelativeLayout layout = viewHolder.findView(R.id.img_layout);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
                    if (i == 0) {
                        //20
                        params.topMargin = StringUtils2.dpToPx(BaseApplication.appContext, 20f);
                    } else {
                        params.topMargin = StringUtils2.dpToPx(BaseApplication.appContext, 17.5f);
                    }
                    // The thumbnail loads the content URL, and tapping it opens a full-screen
                    // viewer for that single image.
                    viewHolder.setVisible(R.id.img_layout, true).

                            loadImageSimple(R.id.img_imv, item.getContent(), 0, 0).setOnClickListener2(R.id.img_imv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Any playing stem audio is stopped before the viewer opens.
                            if (AudioPlayer.getInstance().playing)
                                AudioPlayer.getInstance().stop();

                            List<String> urls = new ArrayList<>();
                            urls.add(item.getContent());
                            List<ImageMessageModel> sets = new ArrayList<>();
                            for (int i = 0; i < urls.size(); i++) {
                                ImageMessageModel message = new ImageMessageModel();
                                message.setUrl(urls.get(i));
                                message.setIndex(i);
                                sets.add(message);
                            }
                            View mImageView = viewHolder.findView(R.id.img_imv);
                            // The thumbnail is handed to the viewer in a one-element array; if the
                            // view is not found, null is passed instead.
                            View[] views = null;
                            if (mImageView != null) {
                                views = new View[1];
                                for (int i = 0; i < views.length; i++) {
                                    views[i] = mImageView;
                                }
                            }

                            System.out.println("position ------------------- " + i);

                            // The image list has one entry with index 0, which matches
                            // setPosition(0).
                            new DiootoBuilder(activity)
                                    .setPosition(0)
                                    .setImageList(sets)
                                    .setConfig(DiootoConfig.IMAGE)
                                    .setEnableAnimation(true)
                                    .setInitPosition(i, 0)
                                    .setViews(views)
                                    .setOnViewLoadListener(new DiootoBuilder.OnViewLoadListener() {
                                        @Override
                                        public void loadView(final SketchImageView view, int position, String url) {
                                            System.out.println("loadView position 00 ------------------- " + position);
                                            view.displayImage(url);
                                            // Returning false leaves the long press unconsumed.
                                            view.setOnLongClickListener(new View.OnLongClickListener() {
                                                @Override
                                                public boolean onLongClick(View v) {
                                                    return false;
                                                }
                                            });
                                        }
                                    })
                                    .show();

                        }
                    });


                }

                break;
            case 2:
                if (StringUtils2.isEmpty(item.getContent())) {
                    viewHolder.setVisible(R.id.audio_layout, false);
                } else {
                    RelativeLayout layout = viewHolder.findView(R.id.audio_layout);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
                    if (i == 0) {
                        //20
                        params.topMargin = StringUtils2.dpToPx(BaseApplication.appContext, 20f);
                    } else {
                        params.topMargin = StringUtils2.dpToPx(BaseApplication.appContext, 17.5f);
                    }
                    viewHolder.setVisible(R.id.audio_layout, true);
                    viewHolder.setText(R.id.audio_duration_tv, item.getExtra().getTime() + "\"");
                    // The bar width in dp is 70 plus the duration times 100/300, in integer
                    // arithmetic. A time of "30" gives 70 + 3000/300 = 80 dp, and "45" gives 85
                    // dp. Integer.parseInt throws NumberFormatException if the time is not a whole
                    // number.
                    int wid = StringUtils2.dpToPx(mContext, (70 + Integer.parseInt(item.getExtra().getTime()) * 100 / 300));
                    int height = StringUtils2.dpToPx(mContext, 38f);

                    int screenWid = activity.getResources().getDisplayMetrics().widthPixels;

                    ImageView audioImg = viewHolder.findView(R.id.audio_imv);
                    RelativeLayout.LayoutParams imgparams = (RelativeLayout.LayoutParams) audioImg.getLayoutParams();
                    imgparams.height = height;

                    // Wide bars are clamped. On a 360 dp screen the limit is 320 dp, so a time of
                    // 753 (70 + 251 = 321 dp) is drawn 310 dp wide.
                    if (wid > (screenWid - StringUtils2.dpToPx(mContext, 40f))) {
                        imgparams.width = screenWid - StringUtils2.dpToPx(mContext, 50f);
                    } else {
                        imgparams.width = wid;
                    }
                    audioImg.setLayoutParams(imgparams);

                    viewHolder.setOnClickListener2(R.id.audio_imv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Repeated taps on the same view id within the ClickUtils interval are
                            // ignored.
                            if (ClickUtils.isFastClick(v.getId())) {
                                return;
                            }

                            if (item != null) {
                                if (StringUtils2.isEmpty(item.getContent()))
                                    return;
                                boolean play = true;
                                // oldUrl is read before releaseAll and playingId after it;
                                // together they tell whether this same item was the one last
                                // played.
                                String oldUrl = AudioPlayer.getInstance().currentUrl;
                                AudioPlayerManager.releaseAll();
                                int rating = AudioPlayer.getInstance().playingId;
                                // The toggle works as follows. Tapping item 2 while it plays stops
                                // it and sets play to false. Tapping item 3 while item 2 plays
                                // stops item 2 and starts item 3. Tapping item 2 after it has
                                // finished (not playing, same id) skips this block and replays it.
                                if (AudioPlayer.getInstance().playing || rating != i) {
                                    AudioPlayer.getInstance().stop();

                                    // An empty oldUrl also counts as the same source, so when
                                    // rating equals i nothing restarts.
                                    if (StringUtils2.isEmpty(oldUrl) || oldUrl.equals(item.getContent())) {
                                        if (rating == i) {
                                            play = false;
                                        }
                                    }
                                }

                                if (play) {
                                    // Playback starts 300 ms later on the main thread. It reads
                                    // the URL from the item at that moment, animates
                                    // audio_anim_imv, and passes i as the id that the toggle check
                                    // above compares with playingId.
                                    AudioPlayer.getInstance().resetState();
                                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            String url = item.getContent();
                                            AudioPlayer.getInstance().playUrlWithIconAndId(url, (ImageView) viewHolder.findView(R.id.audio_anim_imv), 0, i);
                                        }
                                    }, 300);
                                }
                            }
                        }
                    });
                }

                break;
            case 3:
                if (StringUtils2.isEmpty(item.getContent())) {
                    viewHolder.setVisible(R.id.video_layout, false);
                } else {
                    RelativeLayout layout = viewHolder.findView(R.id.video_layout);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
                    if (i == 0) {
                        //20
                        params.topMargin = StringUtils2.dpToPx(BaseApplication.appContext, 20f);
                    } else {
                        params.topMargin = StringUtils2.dpToPx(BaseApplication.appContext, 17.5f);
                    }

                    // The thumbnail is fetched from the video URL with a query suffix appended;
                    // tapping it opens the video player.
                    viewHolder.setVisible(R.id.video_layout, true).loadImageSimple(R.id.video_imv, item.getContent() + "?vframe/png/offset/0", 0, 0).setOnClickListener2(R.id.video_imv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Without a network, a toast is shown and no player is opened.
                            if (!NetworkUtils.isNetworkAvailable()) {
                                CommonBaseApplication.showShortBottomToast("网络异常，请检查网络！");
                                return;
                            }

                            // Stem audio is stopped and all managed players are released, so none
                            // keeps playing under the video.
                            if (AudioPlayer.getInstance().playing)
                                AudioPlayer.getInstance().stop();
                            AudioPlayerManager.releaseAll();

                            String path = item.getContent();
                            Intent intent = new Intent();
                            intent.setClass(activity, ESVideoPlayerActivity.class);
                            // The content URL is passed under the "localpath" key together with
                            // playMode 3; the player activity interprets these extras.
                            intent.putExtra("localpath", path);
                            intent.putExtra("playMode", 3);
                            intent.putExtra("title", "视频");
                            intent.putExtra("iswebclass", false);
                            intent.putExtra("issave", true);
                            activity.startActivity(intent);
                        }
                    });
                }

                break;
            case 4:
                viewHolder.setVisible(R.id.input_multiline_layout, true);
                MultilineEditText et = viewHolder.findView(R.id.multiline_et);

                // Entries are added below, so a null list is replaced first.
                if (answers == null) {
                    answers = new ArrayList<>();
                }

                // The box is editable only when both the adapter and the item allow it. The else
                // branch writes false into the item, so a later setEditable(true) does not
                // re-enable that item.
                if (editable && item.getIsEnableEdit()) {
                    item.setIsEnableEdit(true);
                    et.setEnabled(true);
                    et.setText(item.getAnswer());
                } else {
                    et.setEnabled(false);
                    item.setIsEnableEdit(false);

                    // Read-only answers are coloured by correctness: green when getRightAnswer is
                    // true, red otherwise.
                    if (item.getRightAnswer())
                        et.setTextColor(Color.parseColor("#00CF6B"));
                    else
                        et.setTextColor(Color.parseColor("#FF5260"));
                    et.setText(item.getAnswer());
                }

                // Keeps exactly one answer entry per position. A bean for position i is added with
                // an empty answer only if none exists, so rebinding does not add a duplicate.
                boolean flag = false;
                for (int j = 0; j < answers.size(); j++) {
                    BLInputAnswerBean bean = answers.get(j);
                    if (bean.getPosition() == i) {
                        flag = true;
                        break;
                    }
                }

                if (!flag) {
                    BLInputAnswerBean modle = new BLInputAnswerBean();
                    modle.setPosition(i);
                    modle.setAnswer("");
                    modle.setType("input");
                    answers.add(modle);
                }
                // Each change copies the box's full text into the bean for position i and into the
                // item, found by the same position search; if no bean matches, nothing is stored.
                et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (answers == null) {
                            answers = new ArrayList<>();
                        }

                        for (int j = 0; j < answers.size(); j++) {
                            BLInputAnswerBean bean = answers.get(j);
                            if (bean.getPosition() == i) {
                                String answer = et.getText().toString();
                                bean.setAnswer(answer);
                                item.setAnswer(answer);
                                break;
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                break;
            case 5:
                viewHolder.setVisible(R.id.input_fill_layout, true);
                RelativeLayout fillLayout = viewHolder.findView(R.id.input_fill_layout);
                RelativeLayout.LayoutParams fillParams = (RelativeLayout.LayoutParams) fillLayout.getLayoutParams();
                try {
                    // When the next segment is also inputFill, a -12 dp bottom margin pulls the
                    // two fill rows together, and the last segment or any other next type gets 0.
                    // An exception here, such as one from a null next type, is printed and the
                    // margin is left unchanged.
                    if ((i + 1) < mData.size() && mData.get(i + 1).getType().equals("inputFill")) {
                        fillParams.bottomMargin = StringUtils2.dpToPx(CommonBaseApplication.getInstance(), -12f);
                    } else {
                        fillParams.bottomMargin = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                RecyclerView recyclerView = viewHolder.findView(R.id.recycler_view_input);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
                // The fill-in boxes flow in rows that wrap, justified to match the alignment
                // value.
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
                flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
                if (alignment == 1) {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
                } else if (alignment == 3) {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_END);
                } else {
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
                }
                recyclerView.setLayoutManager(flexboxLayoutManager);

                // Same rule as the input case: once an item is set to false, it stays read-only.
                if (editable && item.getIsEnableEdit()) {
                    item.setIsEnableEdit(true);
                } else {
                    item.setIsEnableEdit(false);
                }

                // The nested adapter gets the hash of the content list's text as its tag, so two
                // segments with identical content arrays share a tag. A null content_arr throws
                // NullPointerException here.
                List<String> arr = item.getContent_arr();
                String adapter_tag = arr.toString();

                //设置Adapter
                recyclerView.setAdapter(new MultilineInputAdapter(activity, arr, answers, item.getMy_answer_arr(),
                        item.getRight_answer_arr(), adapter_tag.hashCode(), item.getIsEnableEdit(), alignment));
                recyclerView.setSelected(true);
                break;
        }
    }
}
