/*
 * Binds each option of one single-choice question into a recycler row and lays it out as an image,
 * text or audio option depending on the question's type. A row's position gives its letter. The
 * question's stored 1-based choice, together with the first entry of correctAnswers, picks that
 * row's right, wrong or not-chosen icon. Tapping a row's selector reports to the callback, records
 * the choice on the shared questionData, clears its onClick flag so later taps are ignored, and
 * redraws every row. Image rows open a one-image preview, while audio rows size their bar from the
 * clip length and schedule playback through PracticeOptionAudioTask2.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garvafen.app.R;
import com.garvafen.app.bean.PracticeErrorDetailsBean;
import com.garvafen.app.callback.BackResultCallback;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;

import java.util.ArrayList;
import java.util.List;

import net.moyokoo.diooto.Diooto;
import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.config.ImageMessageModel;

public class ChoiceOptionAdapter3 extends BaseRecyclerAdapter<PracticeErrorDetailsBean.DataBean.QuestionSelectBean.OptionsBean> {

    /**
     * Kept for the screen width of audio rows and as the host of the image preview.
     */
    private Activity activity;
    /**
     * Shared with the caller: its question_select holds the choice, choiceStr and onClick flag
     * that selector taps change.
     */
    private PracticeErrorDetailsBean.DataBean questionData;
    /**
     * Only element 0 is ever compared, so the list must be non-empty for any row whose choice
     * matches and for any selector tap.
     */
    private List<String> correctAnswers;

    public ChoiceOptionAdapter3(Activity activity, PracticeErrorDetailsBean.DataBean questionData, List<String> correctAnswers) {
        super(activity, R.layout.question_select_item);
        this.activity = activity;
        this.questionData = questionData;
        this.correctAnswers = correctAnswers;
    }

    /**
     * Top margin is 20dp for the first row and for image rows and 28dp otherwise, and the bottom
     * margin is 20dp only on the last row; e.g. three text rows get tops 20, 28, 28 and bottoms 0,
     * 0, 20.
     */
    private void setLayoutMargin(RelativeLayout rl, int position, boolean isImg) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl.getLayoutParams();
        if (position == 0) {
            params.topMargin = StringUtils2.dip2px(BaseApplication.appContext, 20.0F);
        } else {
            if (isImg) {
                params.topMargin = StringUtils2.dip2px(BaseApplication.appContext, 20.0F);
            } else {
                params.topMargin = StringUtils2.dip2px(BaseApplication.appContext, 28.0F);
            }
        }
        if (position >= mData.size() - 1) {
            params.bottomMargin = StringUtils2.dip2px(BaseApplication.appContext, 20.0F);
        } else {
            params.bottomMargin = 0;
        }
    }


    @Override
    protected void convert(BaseViewHolder holder, int position, PracticeErrorDetailsBean.DataBean.QuestionSelectBean.OptionsBean model) {
        // Positions past the sixth match no case and keep the default "A"; e.g. position 2 gives
        // "C".
        String idStr = "A";
        switch (position + 1) {
            case 1:
                idStr = "A";
                break;
            case 2:
                idStr = "B";
                break;
            case 3:
                idStr = "C";
                break;
            case 4:
                idStr = "D";
                break;
            case 5:
                idStr = "E";
                break;
            case 6:
                idStr = "F";
                break;
        }
        // Effectively final copy so the click lambdas and inner classes can capture the letter.
        String finalIdStr = idStr;
        // choice is 1-based, so choice == position + 1 means this row is the picked one; a type
        // matching no case binds nothing.
        int choice = questionData.getQuestion_select().getChoice();
        String type = questionData.getQuestion_select().getType();
        switch (type) {
            case "img":
                setLayoutMargin((RelativeLayout) holder.findView(R.id.img_layout), position, true);
                holder.setText(R.id.choice_img_tv, idStr);
                // Only the picked row shows right or wrong, judged by its letter against
                // correctAnswers[0]; every other row shows the not-chosen icon.
                if (choice == position + 1) {
                    if (idStr.equals(correctAnswers.get(0))) {
                        holder.setImageDrawable2(R.id.choice_img_imv, mContext.getResources().getDrawable(R.drawable.choice_right));
                    } else {
                        holder.setImageDrawable2(R.id.choice_img_imv, mContext.getResources().getDrawable(R.drawable.choice_error));
                    }
                } else {
                    holder.setImageDrawable2(R.id.choice_img_imv, mContext.getResources().getDrawable(R.drawable.nochoose_icon));
                }
                holder.setOnClickListener2(R.id.choice_img_imv, view -> {
                    // The onClick flag is cleared after the first accepted tap, so the question
                    // can be answered once.
                    if (questionData.getQuestion_select().isOnClick()) {
                        if (finalIdStr.equals(correctAnswers.get(0))) {
                            // A correct pick reports the question ids and answers with a null last
                            // argument, while a wrong pick reports only its letter.
                            callback.OnBackResult(questionData.getId(), questionData.getQuestion_id(), correctAnswers,null);
                        } else {
                            callback.OnBackResult(finalIdStr);
                        }
                        questionData.getQuestion_select().setChoice(position + 1);
                        questionData.getQuestion_select().setChoiceStr(finalIdStr);
                        questionData.getQuestion_select().setOnClick(false);
                        // Every row is redrawn, because the icon of each row depends on the new
                        // choice.
                        notifyDataSetChanged();
                    }
                });
                ImageView imgIcon = holder.findView(R.id.img_imv);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imgIcon.getLayoutParams();
                // Half of realScreenWidth less 20dp on each side, then 10dp less; e.g. realScreenWidth
                // 1080 at 3x density gives (1080 - 120) / 2 - 30 = 450px square.
                int width = (CommonBaseApplication.realScreenWidth - StringUtils2.dip2px(BaseApplication.appContext, 20.0F) * 2) / 2;
                width = width - StringUtils2.dip2px(BaseApplication.appContext, 10.0F);
                lp.width = width;
                // Even positions form the left column, with 20dp outside and 10dp inside, and odd
                // positions mirror it, which gives a two-column grid.
                if (position % 2 == 0) {
                    lp.leftMargin = StringUtils2.dip2px(BaseApplication.appContext, 20.0F);
                    lp.rightMargin = StringUtils2.dip2px(BaseApplication.appContext, 10.0F);
                } else {
                    lp.leftMargin = StringUtils2.dip2px(BaseApplication.appContext, 10.0F);
                    lp.rightMargin = StringUtils2.dip2px(BaseApplication.appContext, 20.0F);
                }
                // Height equals width, so the image cell is square.
                lp.height = width;
                holder.setVisible(R.id.img_layout, true).loadImageSimple(R.id.img_imv, model.getContent(), 0, 0).setOnClickListener2(R.id.img_imv, view -> {
                    // Any playing option audio is stopped before the preview opens.
                    if (AudioPlayer.getInstance().playing) {
                        AudioPlayer.getInstance().stop();
                    }

                    // The preview list holds just this option's image at index 0.
                    List<String> imgList = new ArrayList<>();
                    imgList.add(model.getContent());
                    List<ImageMessageModel> messageModels = new ArrayList<>();

                    for (int j = 0; j < imgList.size(); j++) {
                        ImageMessageModel imageMessageModel = new ImageMessageModel();
                        imageMessageModel.setUrl(imgList.get(j));
                        imageMessageModel.setIndex(j);
                        messageModels.add(imageMessageModel);
                    }
                    ImageView views = holder.findView(R.id.img_imv);
                    // Source view for the preview; it stays null if the image view is not found.
                    View[] view1 = null;
                    if (views != null) {
                        view1 = new View[1];
                        for (int j = 0; j < 1; j++) {
                            view1[j] = views;
                        }
                    }

                    System.out.println("position ------------------- " + position);
                    // Opens the big-image preview at index 0 with the indicator visible.
                    Diooto builder = new Diooto(this.activity).indicatorVisibility(View.VISIBLE).images(messageModels);
                    builder.type(DiootoConfig.BIG_IMAGE)
                            .previewMode(true)
                            .position(0, 0)
                            .views(view1)
                            .loadPhotoBeforeShowBigImage((view2, position1, originImageView) -> {
                                System.out.println("loadView position 00 ------------------- " + position1);
                                view2.displayImage(originImageView);
                                view2.setOnLongClickListener(v -> false);
                            }).start();

                });
                break;
            case "text":
                setLayoutMargin((RelativeLayout) holder.findView(R.id.text_layout), position, false);
                String content = model.getContent();
                // Line breaks are removed before the letter prefix is added, giving e.g. "B. some
                // text".
                if (content.contains("\n")) {
                    content = content.replaceAll("\n", "");
                }
                holder.setVisible(R.id.text_layout, true).setText(R.id.content_tv, idStr + ". " + content);
                LogUtils.log("isOnClick", "===" + questionData.getQuestion_select().isOnClick());
                if (choice == position + 1) {
                    if (idStr.equals(correctAnswers.get(0))) {
                        holder.setImageDrawable2(R.id.choice_text_imv, mContext.getResources().getDrawable(R.drawable.choice_right));
                    } else {
                        holder.setImageDrawable2(R.id.choice_text_imv, mContext.getResources().getDrawable(R.drawable.choice_error));
                    }
                } else {
                    holder.setImageDrawable2(R.id.choice_text_imv, mContext.getResources().getDrawable(R.drawable.nochoose_icon));
                }
                holder.setOnClickListener2(R.id.choice_text_imv, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (questionData.getQuestion_select().isOnClick()) {
                            if (finalIdStr.equals(correctAnswers.get(0))) {
                                callback.OnBackResult(questionData.getId(), questionData.getQuestion_id(), correctAnswers,finalIdStr);
                            } else {
                                callback.OnBackResult(finalIdStr);
                            }
                            questionData.getQuestion_select().setChoice(position + 1);
                            questionData.getQuestion_select().setChoiceStr(finalIdStr);
                            questionData.getQuestion_select().setOnClick(false);
                            notifyDataSetChanged();
                        }
                    }
                });
                break;
            case "audio":
                setLayoutMargin((RelativeLayout) holder.findView(R.id.audio_layout), position, false);

                // The duration text is the clip time followed by a double-quote mark.
                holder.setVisible(R.id.audio_layout, true).
                        setText(R.id.choice_audio_tv, idStr + ".").
                        setText(R.id.audio_duration_tv, model.getExtra().getTime() + "\"");

                if (choice == position + 1) {
                    if (idStr.equals(correctAnswers.get(0))) {
                        holder.setImageDrawable2(R.id.choice_audio_imv, mContext.getResources().getDrawable(R.drawable.choice_right));
                    } else {
                        holder.setImageDrawable2(R.id.choice_audio_imv, mContext.getResources().getDrawable(R.drawable.choice_error));
                    }
                } else {
                    holder.setImageDrawable2(R.id.choice_audio_imv, mContext.getResources().getDrawable(R.drawable.nochoose_icon));
                }
                holder.setOnClickListener2(R.id.choice_audio_imv, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Rapid repeat taps on the same view id are dropped before any answer
                        // logic runs.
                        if (ClickUtils.isFastClick(view.getId())) {
                            return;
                        }
                        if (questionData.getQuestion_select().isOnClick()) {
                            if (finalIdStr.equals(correctAnswers.get(0))) {
                                callback.OnBackResult(questionData.getId(), questionData.getQuestion_id(), correctAnswers,null);
                            } else {
                                callback.OnBackResult(finalIdStr);
                            }
                            questionData.getQuestion_select().setChoice(position + 1);
                            questionData.getQuestion_select().setChoiceStr(finalIdStr);
                            questionData.getQuestion_select().setOnClick(false);
                            notifyDataSetChanged();
                        }
                    }
                });
                // Bar width in dp is time * 100 / 300 + 70, so "30" gives 80dp and "600" gives
                // 270dp; a non-numeric time makes parseInt throw.
                int length = Integer.parseInt(model.getExtra().getTime());
                int max_width = 300;
                int min_width = 70;
                int new_length = length * 100 / max_width + min_width;
                new_length = StringUtils2.dip2px(mContext, new_length);
                int height = StringUtils2.dip2px(mContext, 38.0F);
                int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
                ImageView audioImv = holder.findView(R.id.audio_imv);
                RelativeLayout.LayoutParams audioImvParams = (RelativeLayout.LayoutParams) audioImv.getLayoutParams();
                audioImvParams.height = height;
                // Wide bars are clamped: on a 1080px screen at 3x density, anything above 960px
                // (40dp margin) becomes 930px (50dp margin).
                if (new_length > screenWidth - StringUtils2.dip2px(mContext, 40.0F)) {
                    audioImvParams.width = screenWidth - StringUtils2.dip2px(mContext, 50.0F);
                } else {
                    audioImvParams.width = new_length;
                }
                // Applies the recomputed height and width to the view.
                audioImv.setLayoutParams(audioImvParams);

                holder.setOnClickListener2(R.id.audio_imv, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ClickUtils.isFastClick(view.getId())) {
                            return;
                        }

                        // A tap on an option with empty content does nothing.
                        if (model != null) {
                            if (StringUtils2.isEmpty(model.getContent())) {
                                return;
                            }
                            // The url and id the shared player had loaded are compared with this
                            // row to decide between stopping and restarting.
                            String playingUrl = AudioPlayer.getInstance().currentUrl;
                            AudioPlayerManager.releaseAll();
                            int playingId = AudioPlayer.getInstance().playingId;
                            boolean needStart = true;
                            // Same row with the same url playing: stop only, which acts as a
                            // toggle; a different row: stop and start; same row not playing: skip
                            // this block and start again.
                            if (AudioPlayer.getInstance().playing || (playingId != position)) {
                                AudioPlayer.getInstance().stop();
                                // a tap on the clip already loaded at this position only stops it
                                needStart = (!StringUtils2.isEmpty(playingUrl) && !playingUrl.equals(model.getContent())) || (playingId != position);
                            }

                            if (needStart) {
                                // The player state is reset, then playback of this row is posted
                                // to the main thread 300ms later.
                                AudioPlayer.getInstance().resetState();
                                new Handler(Looper.getMainLooper()).postDelayed(new PracticeOptionAudioTask2(ChoiceOptionAdapter3.this, model, holder, position), 300);
                            }
                        }
                    }
                });
        }
    }

    /**
     * Used without a null check, so it must be set before any selector tap.
     */
    private BackResultCallback callback;

    public void setCallback(BackResultCallback callback) {
        this.callback = callback;
    }
}
