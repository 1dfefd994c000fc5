/*
 * Binds one answer option of a multiple-choice practice question for review. The question's type
 * decides whether the row shows text, a sized audio bubble or a square image thumbnail. Each row
 * turns the first entry of userAnswers and rightAnswers from a letter A–F into 1–6 and compares it
 * with its own 1-based index to pick a right, wrong or neutral marker. Audio rows work through the
 * AudioPlayer singleton's current URL, playing id and playing flag, using the adapter position as
 * the id. Image rows open a single-image full-screen preview, and setLayoutMargin spaces rows by
 * their position within mData.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garvafen.app.R;
import com.garvafen.app.bean.PracticeAnalysisBean;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.commonlib.base.CommonBaseApplication;

import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;

import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.config.ImageMessageModel;

public class PracticeOptionAdapter extends BaseRecyclerAdapter<PracticeAnalysisBean.DataBean.QuestionListBean.QuestionSelectBean.OptionsBean> {
    /**
     * Hosting activity, used for display metrics and as the context of the image preview.
     */
    private Activity activity;


    /**
     * Its getType() picks the text, audio or img branch in convert; any other type binds nothing.
     */
    private PracticeAnalysisBean.DataBean.QuestionListBean.QuestionSelectBean questionSelect;
    /**
     * convert reads only element 0 of userAnswers and rightAnswers and matches it against the
     * letters A to F.
     */
    private List<String> userAnswers;
    private List<String> rightAnswers;

    public PracticeOptionAdapter(Activity activity, PracticeAnalysisBean.DataBean.QuestionListBean.QuestionSelectBean questionSelect, List<String> userAnswers, List<String> rightAnswers) {
        super(activity, R.layout.question_select_item);
        this.activity = activity;
        this.questionSelect = questionSelect;
        this.userAnswers = userAnswers;
        this.rightAnswers = rightAnswers;
    }


    @Override
    protected void convert(BaseViewHolder helper, final int position, final PracticeAnalysisBean.DataBean.QuestionListBean.QuestionSelectBean.OptionsBean option) {

        // Letter shown before the option: positions 1 to 5 get B to F, while position 0 and any
        // position of 6 or more show A.
        String[] alphabet = {"A", "B", "C", "D", "E", "F"};
        String showIcon = position > 0 && position < alphabet.length ? alphabet[position] : alphabet[0];

        // 1-based row index, compared with the 1–6 numbers from the answer letters; e.g. position
        // 2 has index 3 and matches answer C.
        int currentIndex = position + 1;
        String userAnswer = "";
        int userIcon = -1;
        // convert requires the first user answer to be one of A to F; any other value, including
        // the empty default, reaches the throwing default branch.
        if (userAnswers != null && userAnswers.size() > 0) {
            userAnswer = userAnswers.get(0);
        }
        switch (userAnswer) {
            case "A":
                userIcon = 1;
                break;
            case "B":
                userIcon = 2;
                break;
            case "C":
                userIcon = 3;
                break;
            case "D":
                userIcon = 4;
                break;
            case "E":
                userIcon = 5;
                break;
            case "F":
                userIcon = 6;
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + userAnswers.get(0));
        }
        String status = "";
        int answerIcon = 0;
        // Unlike the user answer, a missing or unknown right answer leaves answerIcon at 0, which
        // matches no row, so every marker becomes neutral.
        if (rightAnswers != null && rightAnswers.size() > 0) {
            status = rightAnswers.get(0);
        }
        if (!StringUtils2.isEmpty(status)) {

            switch (status) {
                case "A":
                    answerIcon = 1;
                    break;
                case "B":
                    answerIcon = 2;
                    break;
                case "C":
                    answerIcon = 3;
                    break;
                case "D":
                    answerIcon = 4;
                    break;
                case "E":
                    answerIcon = 5;
                    break;
                case "F":
                    answerIcon = 6;
                    break;
            }

        }
        // In every branch the correct row shows the right icon if the user picked it and the error
        // icon otherwise, and all other rows stay neutral; e.g. right B and user C gives error on
        // B and neutral on C.
        switch (questionSelect.getType()) {
            case "text":
                setLayoutMargin((RelativeLayout) helper.findView(R.id.text_layout), position, false);
                if (answerIcon == currentIndex) {
                    if (answerIcon == userIcon) {
                        helper.setImageDrawable2(R.id.choice_text_imv, mContext.getResources().getDrawable(R.drawable.choice_right));
                    } else {
                        helper.setImageDrawable2(R.id.choice_text_imv, mContext.getResources().getDrawable(R.drawable.choice_error));
                    }
                } else {
                    helper.setImageDrawable2(R.id.choice_text_imv, mContext.getResources().getDrawable(R.drawable.nochoose_icon));
                }
                String text = option.getContent();
                // Newlines are stripped so the label reads as one line, such as "B. text".
                if (text.contains("\n")) {
                    text = text.replaceAll("\n", "");
                }
                helper.setVisible(R.id.text_layout, true).setText(R.id.content_tv, showIcon + ". " + text);
                break;
            case "audio":
                setLayoutMargin((RelativeLayout) helper.findView(R.id.audio_layout), position, false);
                if (answerIcon == currentIndex) {
                    if (answerIcon == userIcon) {
                        helper.setImageDrawable2(R.id.choice_audio_imv, mContext.getResources().getDrawable(R.drawable.choice_right));
                    } else {
                        helper.setImageDrawable2(R.id.choice_audio_imv, mContext.getResources().getDrawable(R.drawable.choice_error));
                    }
                } else {
                    helper.setImageDrawable2(R.id.choice_audio_imv, mContext.getResources().getDrawable(R.drawable.nochoose_icon));
                }
                helper.setVisible(R.id.audio_layout, true).setText(R.id.choice_audio_tv, showIcon + ".");

                // Duration comes from the extra's time string, shown with a trailing double-quote
                // mark.
                helper.setText(R.id.audio_duration_tv, option.getExtra().getTime() + "\"");
                // Width grows 1 dp per 3 units of time over a 70 dp base, using integer math: "30"
                // gives 30*100/300 + 70 = 80 dp and "9" gives 73 dp; time must parse as an integer
                // or parseInt throws NumberFormatException.
                int audioWidth = StringUtils2.dp2px(mContext, Integer.parseInt(option.getExtra().getTime()) * 100 / 300 + 70);
                int audioHeight = StringUtils2.dp2px(mContext, 38.0f);
                int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
                // A bubble wider than the screen less 40 dp is clamped to the screen less 50 dp;
                // at 1080 px and density 3 that caps it at 930 px.
                if (screenWidth - StringUtils2.dp2px(mContext, 40) < audioWidth) {
                    audioWidth = screenWidth - StringUtils2.dp2px(mContext, 50);
                }
                ImageView audioImage = (ImageView) helper.findView(R.id.audio_imv);
                RelativeLayout.LayoutParams audioParams = (RelativeLayout.LayoutParams) audioImage.getLayoutParams();
                audioParams.height = audioHeight;
                audioParams.width = audioWidth;
                audioImage.setLayoutParams(audioParams);
                // Empty option content means there is no audio URL, so the tap does nothing past
                // the fast-click check.
                helper.setOnClickListener2(R.id.audio_imv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastClick(v.getId())) {
                            return;
                        }
                        if (option != null) {
                            if (StringUtils2.isEmpty(option.getContent())) {
                                return;
                            }
                            // currentUrl is captured before AudioPlayerManager.releaseAll runs,
                            // while playingId and playing are read after it.
                            String playUrl = AudioPlayer.getInstance().currentUrl;
                            AudioPlayerManager.releaseAll();
                            int isgrand = AudioPlayer.getInstance().playingId;
                            boolean isplaying = AudioPlayer.getInstance().playing;
                            // If another row is playing, the player stops and this row plays. If
                            // this row plays its own or an empty URL, it only stops. If this row
                            // is idle with playingId == position, the stop block is skipped and it
                            // replays.
                            boolean isPlayNow = true;
                            // tapping the option whose audio is already playing only stops it
                            if (isplaying || isgrand != position) {
                                AudioPlayer.getInstance().stop();
                                if ((StringUtils2.isEmpty(playUrl) || playUrl.equals(option.getContent())) && isgrand == position) {
                                    isPlayNow = false;
                                }
                            }
                            // Playback starts from resetState and begins 300 ms later on the main
                            // looper, with position as the id so a later tap can recognise this
                            // row.
                            if (isPlayNow) {
                                AudioPlayer.getInstance().resetState();
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                            String urlString = option.getContent();
                                            AudioPlayer.getInstance().playUrlWithIconAndId(urlString,
                                                    (ImageView) helper.findView(R.id.audio_anim_imv), 0,position);


                                    }
                                }, 300);
                            }
                        }

                    }
                });

                break;
            case "img":
                // With marginReduce true, every image row gets a 20 dp top margin, including rows
                // after the first.
                setLayoutMargin((RelativeLayout) helper.findView(R.id.img_layout), position, true);
                if (answerIcon == currentIndex) {
                    if (answerIcon == userIcon) {
                        helper.setImageDrawable2(R.id.choice_img_imv, mContext.getResources().getDrawable(R.drawable.choice_right));
                    } else {
                        helper.setImageDrawable2(R.id.choice_img_imv, mContext.getResources().getDrawable(R.drawable.choice_error));
                    }
                } else {
                    helper.setImageDrawable2(R.id.choice_img_imv, mContext.getResources().getDrawable(R.drawable.nochoose_icon));
                }
                ImageView img_imv = (ImageView) helper.findView(R.id.img_imv);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img_imv.getLayoutParams();
                // Two-column thumbnail width is half of the screen minus 20 dp on each side, less
                // 10 dp; at 1080 px and density 3, (1080 - 120)/2 - 30 = 450 px, reused as the
                // height so the thumbnail is square.
                int width = (CommonBaseApplication.realScreenWidth - StringUtils2.dp2px(BaseApplication.appContext, 20.0f) * 2) / 2 - StringUtils2.dp2px(BaseApplication.appContext, 10);

                params.width = width;

                // Even positions sit in the left column with 20 dp outside and 10 dp inside
                // margins; odd positions mirror them.
                if (position % 2 == 0) {
                    params.leftMargin = StringUtils2.dp2px(BaseApplication.appContext, 20.0f);
                    params.rightMargin = StringUtils2.dp2px(BaseApplication.appContext, 10);
                } else {
                    params.leftMargin = StringUtils2.dp2px(BaseApplication.appContext, 10);
                    params.rightMargin = StringUtils2.dp2px(BaseApplication.appContext, (20.0f));
                }

                params.height = width;

                helper.setVisible(R.id.img_layout, true).loadImageSimple(R.id.img_imv, option.getContent(), 0, 0).setOnClickListener2(R.id.img_imv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any playing option audio is stopped before the preview opens.
                        if (AudioPlayer.getInstance().playing) {
                            AudioPlayer.getInstance().stop();
                        }
                        // The preview list holds only this option's image at index 0; sourceViews
                        // stays null if the row's ImageView cannot be found.
                        List<String> imgList = new ArrayList<>();

                        imgList.add(option.getContent());

                        List<ImageMessageModel> list = new ArrayList<>();

                        for (int i = 0; i < imgList.size(); i++) {
                            ImageMessageModel model = new ImageMessageModel();
                            model.setUrl(imgList.get(i));
                            model.setIndex(i);
                            list.add(model);
                        }

                        View[] sourceViews = null;
                        ImageView sourceView = (ImageView) helper.findView(R.id.img_imv);
                        if (sourceView != null) {
                            sourceViews = new View[1];
                            for (int i = 0; i < 1; i++) {
                                sourceViews[i] = sourceView;
                            }
                        }
                        System.out.println("position ------------------- " + position);

                        // Opens the big-image preview at index 0 with the indicator visible, using
                        // the row's ImageView as its source view.
                        new net.moyokoo.diooto.Diooto(activity)
                                .indicatorVisibility(View.VISIBLE)
                                .images(list)
                                .type(DiootoConfig.BIG_IMAGE)
                                .previewMode(true)
                                .position(0, 0)
                                .views(sourceViews)
                                .loadPhotoBeforeShowBigImage(new net.moyokoo.diooto.Diooto.OnLoadPhotoListener() {
                                    @Override
                                    public void loadView(SketchImageView view, int position, String url) {
                                        System.out.println("loadView position 00 ------------------- " + position);
                                        view.displayImage(url);
                                        // Returning false leaves long presses on the preview image
                                        // unconsumed.
                                        view.setOnLongClickListener(v -> false);

                                    }
                                })
                                .start();

                    }

                });
                // Image rows show only the letter, without the dot that text and audio rows add.
                helper.setText(R.id.choice_img_tv, showIcon);
                break;
        }
    }

    /**
     * Edits the layout's existing params in place. The top margin is 20 dp for position 0 and
     * otherwise 20 or 28 dp by marginReduce. The bottom margin is 20 dp only for the last row by
     * mData size and 0 for all others.
     */
    private void setLayoutMargin(RelativeLayout relativeLayout, int position, boolean marginReduce) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        if (position == 0) {
            params.topMargin = StringUtils2.dp2px(BaseApplication.appContext, 20.0f);
        } else {
            params.topMargin = StringUtils2.dp2px(BaseApplication.appContext, marginReduce ? 20.0f : 28.0f);
        }
        if (position >= mData.size() - 1) {
            params.bottomMargin = StringUtils2.dp2px(BaseApplication.appContext, 20.0f);
        } else {
            params.bottomMargin = 0;
        }
    }
}
