/*
 * Draws the options of one multiple-choice question as audio, image or text, depending on the
 * question's type. Each option gets a letter from its position and an icon that shows whether it
 * was picked and whether that pick was right. The question bean is shared state: its choice,
 * choice letter and isOnClick flag record the first tap. After that tap, later taps do nothing and
 * notifyDataSetChanged repaints every row's icon. The first entry of answers is taken as the
 * correct letter.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garvafen.app.R;
import com.garvafen.app.bean.GrammarErrorDetailsBean;
import com.garvafen.app.callback.BackResultCallback;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;

import java.util.ArrayList;
import java.util.List;

import net.moyokoo.diooto.Diooto;
import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.config.ImageMessageModel;

public class QuestionSelectAdapter2 extends BaseRecyclerAdapter<GrammarErrorDetailsBean.DataBean.ListBean.QuestionSelectBean.OptionsBean> {
    private Activity mActivity;
    private GrammarErrorDetailsBean.DataBean.ListBean bean;
    /**
     * Only element 0 is read, as the correct letter, so the list must hold at least one entry
     * before any option is bound.
     */
    private List<String> answers;
    /**
     * All three choice handlers call it without a null check, so setListener must be called before
     * the user taps an option.
     */
    private BackResultCallback listener;

    public QuestionSelectAdapter2(Activity activity, GrammarErrorDetailsBean.DataBean.ListBean bean, List<String> answers) {
        super(activity, R.layout.question_select_item);
        this.mActivity = activity;
        this.bean = bean;
        this.answers = answers;
    }

    /**
     * Changes the layout's existing params object in place. The first row and every image row get
     * 20dp on top and other rows get 28dp. The last row (position at or past mData.size() - 1)
     * gets 20dp below, and all other rows get 0.
     */
    private void setLayoutMargin(RelativeLayout rl, int position, boolean isImg) {
        RelativeLayout.LayoutParams textLayoutlp = (RelativeLayout.LayoutParams) rl.getLayoutParams();
        if (position == 0) {
            textLayoutlp.topMargin = StringUtils2.dip2px(BaseApplication.appContext, 20.0f);
        } else {
            if (isImg) {
                textLayoutlp.topMargin = StringUtils2.dip2px(BaseApplication.appContext, 20.0f);
            }else {
                textLayoutlp.topMargin = StringUtils2.dip2px(BaseApplication.appContext, 28.0f);
            }
        }
        if (position >= (mData.size() - 1)) {
            textLayoutlp.bottomMargin = StringUtils2.dip2px(BaseApplication.appContext, 20.0f);
        } else {
            textLayoutlp.bottomMargin = 0;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, GrammarErrorDetailsBean.DataBean.ListBean.QuestionSelectBean.OptionsBean item) {

        // Options are numbered from 1 to match the 1-based choice stored on the question, so
        // position 2 gives nextPosition 3 and the letter C.
        int nextPosition = position + 1;
        String choiceStr = "A";
        // Only positions 0 to 5 are mapped, and any later position keeps the default letter A.
        switch (nextPosition) {
            case 1:
                choiceStr = "A";
                break;
            case 2:
                choiceStr = "B";
                break;
            case 3:
                choiceStr = "C";
                break;
            case 4:
                choiceStr = "D";
                break;
            case 5:
                choiceStr = "E";
                break;
            case 6:
                choiceStr = "F";
                break;
        }

        // choice is the 1-based number of the option already picked. Only the row where it equals
        // nextPosition shows the right or error icon, judged by its letter against answers[0], and
        // all other rows show the not-chosen icon.
        int choice = bean.getQuestion_select().getChoice();
        String choiceType = bean.getQuestion_select().getType();
        // Each case makes only its own layout visible, and none of the cases hides the others.
        switch (choiceType) {
            case "audio":
                setLayoutMargin((RelativeLayout) holder.findView(R.id.audio_layout), position, false);
                holder.setVisible(R.id.audio_layout, true)
                        .setText(R.id.choice_audio_tv, choiceStr+".")
                        .setText(R.id.audio_duration_tv, item.getExtra().getTime() + "\"");
                if (choice == nextPosition) {
                    if (choiceStr.equals(this.answers.get(0))) {
                        holder.setImageDrawable2(R.id.choice_audio_imv, mContext.getResources().getDrawable(R.drawable.choice_right));
                    }else {
                        holder.setImageDrawable2(R.id.choice_audio_imv, mContext.getResources().getDrawable(R.drawable.choice_error));
                    }
                }else {
                    holder.setImageDrawable2(R.id.choice_audio_imv, mContext.getResources().getDrawable(R.drawable.nochoose_icon));
                }
                // A copy is needed because choiceStr is reassigned in the switch above, so it is
                // not effectively final and cannot be captured by the lambda.
                String finalChoiceStr = choiceStr;
                holder.setOnClickListener2(R.id.choice_audio_imv, view -> {
                    LogUtils.log("isOnClick", "==="+bean.getQuestion_select().isOnClick());
                    // isOnClick limits the question to its first answer: after a tap it is set to
                    // false, so later taps on any option are ignored.
                    if (bean.getQuestion_select().isOnClick()) {
                        if (finalChoiceStr.equals(this.answers.get(0))) {
                            // On a right pick the callback gets the answer record id, the question
                            // id and answers, with a null letter. On a wrong pick it gets only the
                            // tapped letter.
                            listener.OnBackResult(bean.getUser_answer_record_id(), bean.getQuestion_id(),this.answers,null);
                        }else {
                            listener.OnBackResult(finalChoiceStr);
                        }
                        // Storing the 1-based choice and then refreshing every row lets each row
                        // compare choice with its own nextPosition on the next bind.
                        bean.getQuestion_select().setChoice(position+1);
                        bean.getQuestion_select().setChoiceStr(finalChoiceStr);
                        bean.getQuestion_select().setOnClick(false);
                        notifyDataSetChanged();
                    }
                });
                // Width grows with the clip time as a third of it in dp plus 70, in integer
                // arithmetic: a time of 30 gives 30 * 100 / 300 + 70 = 80dp, and 45 gives 85dp.
                int durationWidth = StringUtils2.dip2px(mContext, Integer.parseInt(item.getExtra().getTime()) * 100 / 300 + 70);
                int durationHeight = StringUtils2.dip2px(mContext, 38);
                int windowWidth = mActivity.getResources().getDisplayMetrics().widthPixels;
                ImageView imageView = holder.findView(R.id.audio_imv);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                lp.height = durationHeight;
                // Once the width passes the window width less 40dp, it is capped at the window
                // width less 50dp, so a very long clip still fits inside the window.
                if (durationWidth > windowWidth - StringUtils2.dip2px(mContext, 40)) {
                    lp.width = windowWidth - StringUtils2.dip2px(mContext, 50);
                } else {
                    lp.width = durationWidth;

                }
                imageView.setLayoutParams(lp);
                holder.setOnClickListener2(R.id.audio_imv, view -> {
                    if (item != null) {
                        // Both values are read before stop(), so the check below sees what was
                        // playing before this tap.
                        boolean isPlaying = AudioPlayer.getInstance().playing;
                        int playingId = AudioPlayer.getInstance().playingId;
                        // Any sound is stopped first, even when the content is empty or this same
                        // option was playing.
                        AudioPlayer.getInstance().stop();
                        AudioPlayerManager.releaseAll();
                        if (StringUtils2.isEmpty(item.getContent())) {
                            return;
                        }
                        // tapping the option that is already playing only stops it
                        if (isPlaying && playingId == position) {
                            return;
                        }
                        String url = item.getContent();
                        // The position is passed as the playing id, which lets a second tap on
                        // this row match playingId and stop rather than restart.
                        AudioPlayer.getInstance().playUrlWithIconAndId(url, holder.findView(R.id.audio_anim_imv), 0, position);
                    }
                });
                break;
            case "img":
                setLayoutMargin((RelativeLayout) holder.findView(R.id.img_layout), position, true);
                holder.setText(R.id.choice_img_tv, choiceStr);
                if (choice == nextPosition) {
                    if (choiceStr.equals(this.answers.get(0))) {
                        holder.setImageDrawable2(R.id.choice_img_imv, mContext.getResources().getDrawable(R.drawable.choice_right));
                    }else {
                        holder.setImageDrawable2(R.id.choice_img_imv, mContext.getResources().getDrawable(R.drawable.choice_error));
                    }
                }else {
                    holder.setImageDrawable2(R.id.choice_img_imv, mContext.getResources().getDrawable(R.drawable.nochoose_icon));
                }
                String imgChoiceStr = choiceStr;
                holder.setOnClickListener2(R.id.choice_img_imv, view -> {
                    LogUtils.log("isOnClick", "==="+bean.getQuestion_select().isOnClick());
                    if (bean.getQuestion_select().isOnClick()) {
                        // The same first-tap rule and callback split as in the audio case, using
                        // the image option's letter.
                        if (imgChoiceStr.equals(this.answers.get(0))) {
                            listener.OnBackResult(bean.getUser_answer_record_id(), bean.getQuestion_id(),this.answers,null);
                        }else {
                            listener.OnBackResult(imgChoiceStr);
                        }
                        bean.getQuestion_select().setChoice(position+1);
                        bean.getQuestion_select().setChoiceStr(imgChoiceStr);
                        bean.getQuestion_select().setOnClick(false);
                        notifyDataSetChanged();
                    }
                });
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((ImageView) holder.findView(R.id.img_imv)).getLayoutParams();
                // Two images share a row, each (screen width - 40dp) / 2 - 10dp wide: 450 px on a
                // 1080 px screen at 3 px per dp, since (1080 - 120) / 2 - 30 = 450.
                layoutParams.width = ((CommonBaseApplication.realScreenWidth - StringUtils2.dip2px(BaseApplication.appContext, 20.0f) * 2) / 2) - StringUtils2.dip2px(BaseApplication.appContext, 10.0f);
                // Even positions sit in the left column and odd positions in the right. With 20dp
                // outer and 10dp inner margins, the two widths and four margins add up to the
                // screen width, less any rounding.
                if (position % 2 == 0) {
                    layoutParams.leftMargin = StringUtils2.dip2px(BaseApplication.appContext, 20.0f);
                    layoutParams.rightMargin = StringUtils2.dip2px(BaseApplication.appContext, 10.0f);
                } else {
                    layoutParams.leftMargin = StringUtils2.dip2px(BaseApplication.appContext, 10.0f);
                    layoutParams.rightMargin = StringUtils2.dip2px(BaseApplication.appContext, 20.0f);
                }
                // Height copies the computed width, so every image cell is square.
                layoutParams.height = layoutParams.width;
                holder.setVisible(R.id.img_layout, true)
                        .loadImageSimple(R.id.img_imv, item.getContent(), 0, 0)
                        .setOnClickListener2(R.id.img_imv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Audio is stopped before the preview opens, so a clip does not
                                // keep playing behind it.
                                if (AudioPlayer.getInstance().playing) {
                                    AudioPlayer.getInstance().stop();
                                }
                                //图片集合
                                List<String> bigUrls = new ArrayList<>();
                                // The preview always gets a list holding just this one image, at
                                // index 0.
                                bigUrls.add(item.getContent());
                                List<ImageMessageModel> bigUrls3 = new ArrayList<>();
                                for (int i = 0; i < bigUrls.size(); i++) {
                                    ImageMessageModel imageMessageModel = new ImageMessageModel();
                                    imageMessageModel.setUrl(bigUrls.get(i));
                                    imageMessageModel.setIndex(i);
                                    bigUrls3.add(imageMessageModel);
                                }
                                //小图控件组
                                ImageView iv = (ImageView) holder.findView(R.id.img_imv);
                                // The thumbnail is passed as the view the preview opens from, and
                                // if it cannot be found the array is null.
                                View[] imageArray = iv != null ? new View[1] : null;
                                if (imageArray != null) {
                                    for (int i = 0; i < 1; i++) {
                                        imageArray[i] = iv;
                                    }
                                }

                                System.out.println("position -------------------" + " " + position);
                                new Diooto(mActivity)
                                        .indicatorVisibility(View.VISIBLE)
                                        .images(bigUrls3)//图集合
                                        .type(DiootoConfig.BIG_IMAGE)
                                        .previewMode(true)
                                        .position(0, 0)
                                        .views(imageArray)
                                        .loadPhotoBeforeShowBigImage((Diooto.OnLoadPhotoListener) (gifImageView, pos, message) -> {
                                            System.out.println("loadView position 00 -------------------" + " " + pos);
                                            gifImageView.displayImage(message);
                                            // Returning false leaves a long press on the preview
                                            // image unconsumed.
                                            gifImageView.setOnLongClickListener(new View.OnLongClickListener() {
                                                @Override
                                                public boolean onLongClick(View v) {
                                                    return false;
                                                }
                                            });
                                        })
                                        .start();
                            }
                        });
                break;
            case "text":
                setLayoutMargin((RelativeLayout) holder.findView(R.id.text_layout), position, false);
                String text = item.getContent();
                // Line breaks are stripped so the option reads as one line after its letter, such
                // as "B. " followed by the text, and the contains check only skips the regex
                // replace when there is nothing to strip.
                if (text.contains("\n")) {
                    text = text.replaceAll("\n", "");
                }
                holder.setVisible(R.id.text_layout, true)
                        .setText(R.id.content_tv, choiceStr + ". " + text);
                if (choice == nextPosition) {
                    if (choiceStr.equals(this.answers.get(0))) {
                        holder.setImageDrawable2(R.id.choice_text_imv, mContext.getResources().getDrawable(R.drawable.choice_right));
                    }else {
                        holder.setImageDrawable2(R.id.choice_text_imv, mContext.getResources().getDrawable(R.drawable.choice_error));
                    }
                }else {
                    holder.setImageDrawable2(R.id.choice_text_imv, mContext.getResources().getDrawable(R.drawable.nochoose_icon));
                }
                String textChoiceStr = choiceStr;
                holder.setOnClickListener2(R.id.choice_text_imv, view -> {
                    LogUtils.log("isOnClick", "==="+bean.getQuestion_select().isOnClick());
                    if (bean.getQuestion_select().isOnClick()) {
                        if (textChoiceStr.equals(this.answers.get(0))) {
                            // Unlike the audio and image cases, a right text pick also passes its
                            // letter as the last argument.
                            listener.OnBackResult(bean.getUser_answer_record_id(), bean.getQuestion_id(),this.answers,textChoiceStr);
                        }else {
                            listener.OnBackResult(textChoiceStr);
                        }
                        bean.getQuestion_select().setChoice(position+1);
                        bean.getQuestion_select().setChoiceStr(textChoiceStr);
                        bean.getQuestion_select().setOnClick(false);
                        notifyDataSetChanged();
                    }
                });
                break;
        }
    }

    public void setListener(BackResultCallback listener) {
        this.listener = listener;
    }
}
