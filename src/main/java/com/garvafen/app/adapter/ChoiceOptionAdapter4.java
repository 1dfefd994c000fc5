/*
 * Renders the answer options of one multiple-choice sub-question, labels the rows A to F, and lays
 * each one out as audio, an image or text according to the question's select type. The shared
 * question object holds the state: choice is the 1-based row picked, and the onClick flag allows a
 * single pick. A pick reports through BackResultCallback, writes choice, choiceStr and onClick
 * back onto the question, then redraws every row so the marker icons update. The first entry of
 * choices is the letter the markers treat as correct.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garvafen.app.R;
import com.garvafen.app.bean.GrammarErrorDetailsBean;
import com.garvafen.app.bean.GrammarErrorDetailsBean.DataBean.ListBean.QuestionSubordinatesBean.QuestionSelectBeanX.OptionsBeanX;
import com.garvafen.app.callback.BackResultCallback;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.commonlib.base.CommonBaseApplication;

import java.util.ArrayList;
import java.util.List;

import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.config.ImageMessageModel;

public class ChoiceOptionAdapter4 extends BaseRecyclerAdapter<OptionsBeanX> {


    private Activity activity;
    /**
     * Option taps mutate this object in place, so the caller sees the pick on the same instance.
     */
    private GrammarErrorDetailsBean.DataBean.ListBean.QuestionSubordinatesBean question;
    private List<String> choices;
    private BackResultCallback callback;
    /**
     * Index of the sub-question within its parent, passed to the callback. convert's position
     * parameter shadows it, so the listeners reach it as this.position in lambdas or
     * ChoiceOptionAdapter4.this.position in the anonymous class.
     */
    private int position;

    public ChoiceOptionAdapter4(Activity context, GrammarErrorDetailsBean.DataBean.ListBean.QuestionSubordinatesBean question,
                                List<String> choices, int gposition) {
        super(context, R.layout.question_select_item);
        this.activity = context;
        this.question = question;
        this.choices = choices;
        this.position = gposition;
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, final OptionsBeanX item) {
        String ABCD;
        // Maps the 0-based row to a letter: row 0 reaches the default and gives A, and row 2 gives
        // C. Rows 6 and later also reach the default and give A.
        switch ((position + 1)){
            case 2:
                ABCD = "B";
                break;
            case 3:
                ABCD = "C";
                break;
            case 4:
                ABCD = "D";
                break;
            case 5:
                ABCD = "E";
                break;
            case 6:
                ABCD = "F";
                break;
            default:
                ABCD = "A";
                break;
        }
        // choice is 1-based, so row 1 is marked when choice is 2. A choice of 0 marks no row.
        int choice = question.getQuestion_select().getChoice();
        String type = question.getQuestion_select().getType();

        switch (type) {
            case "audio":
                setLayoutMargin((RelativeLayout) holder.findView(R.id.audio_layout),position,false);
                holder.setVisible(R.id.audio_layout, true)
                        .setText(R.id.choice_audio_tv, ABCD+".")
                        .setText(R.id.audio_duration_tv, item.getExtra().getTime() + "\"");
                // A marked row shows the right icon when its letter equals choices.get(0) and the
                // error icon otherwise. Unmarked rows show the empty marker.
                if (choice == position + 1) {
                    if (ABCD.equals(choices.get(0))) {
                        holder.setImageDrawable2(R.id.choice_audio_imv, mContext.getResources().getDrawable(R.drawable.choice_right));
                    } else {
                        holder.setImageDrawable2(R.id.choice_audio_imv, mContext.getResources().getDrawable(R.drawable.choice_error));
                    }
                } else {
                    holder.setImageDrawable2(R.id.choice_audio_imv, mContext.getResources().getDrawable(R.drawable.nochoose_icon));
                }
                // A pick is accepted only while isOnClick is true, and the handler clears it, so
                // later taps on any option do nothing. A correct pick sends the full result with a
                // null letter; a wrong one sends only the letter.
                holder.setOnClickListener2(R.id.choice_audio_imv, view -> {
                    if (question.getQuestion_select().isOnClick()) {
                        if (ABCD.equals(choices.get(0))) {
                            callback.OnBackResult(question.getId(),this.position,choices,null);
                        } else {
                            callback.OnBackResult(ABCD);
                        }
                        // Written before notifyDataSetChanged so the rebind reads the new choice
                        // and draws the markers from it.
                        question.getQuestion_select().setChoice(position + 1);
                        question.getQuestion_select().setChoiceStr(ABCD);
                        question.getQuestion_select().setOnClick(false);
                        notifyDataSetChanged();
                    }
                });
                // The clip width grows with its length: 70 dp plus the time times 100 over 300,
                // with integer division. A time of 30 gives 80 dp and a time of 2 gives 70 dp.
                // Integer.parseInt throws if time is not a whole number.
                int audioImgW = StringUtils2.dpToPx(mContext, 70 + Integer.parseInt(item.getExtra().getTime()) * 100 / 300);
                int audioImgH = StringUtils2.dpToPx(mContext, 38.0F);
                DisplayMetrics dm = activity.getResources().getDisplayMetrics();
                int screenWidth = dm.widthPixels;
                ImageView imageView = (ImageView) holder.findView(R.id.audio_imv);
                RelativeLayout.LayoutParams audioLayoutParams = ((RelativeLayout.LayoutParams) imageView.getLayoutParams());
                audioLayoutParams.height = audioImgH;
                // A width greater than the screen less 40 dp is replaced by the screen less 50 dp;
                // narrower widths are kept as computed.
                audioLayoutParams.width = audioImgW > screenWidth - StringUtils2.dpToPx(mContext, 40.0F) ? screenWidth - StringUtils2.dpToPx(mContext, 50.0F) : audioImgW;
                imageView.setLayoutParams(audioLayoutParams);

                holder.setOnClickListener2(R.id.audio_imv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item != null) {
                            // Playing state and id are read before stop, so they describe the clip
                            // that was playing when the tap came. Tapping the row already playing
                            // only stops it, while a tap on any other row stops the current clip
                            // and starts this one.
                            boolean isPlaying = AudioPlayer.getInstance().playing;
                            int currentItemPosition = AudioPlayer.getInstance().playingId;
                            AudioPlayer.getInstance().stop();
                            AudioPlayerManager.releaseAll();
                            // With an empty URL the handler returns after stopping playback, so
                            // such a row only stops audio.
                            if (StringUtils2.isEmpty(item.getContent())) {
                                return;
                            }
                            if (!isPlaying || currentItemPosition != position) {
                                String url = item.getContent();
                                ImageView iconImg = (ImageView) holder.findView(R.id.audio_anim_imv);
                                //点击 播放
                                AudioPlayer.getInstance().playUrlWithIconAndId(url, iconImg, 0, position);
                            }
                        }
                    }
                });
                break;
            case "img":  //图片
                setLayoutMargin((RelativeLayout) holder.findView(R.id.img_layout),position,true);
                holder.setText(R.id.choice_img_tv, ABCD);
                if (choice == position + 1) {
                    if (ABCD.equals(choices.get(0))) {
                        holder.setImageDrawable2(R.id.choice_img_imv, mContext.getResources().getDrawable(R.drawable.choice_right));
                    } else {
                        holder.setImageDrawable2(R.id.choice_img_imv, mContext.getResources().getDrawable(R.drawable.choice_error));
                    }
                } else {
                    holder.setImageDrawable2(R.id.choice_img_imv, mContext.getResources().getDrawable(R.drawable.nochoose_icon));
                }
                holder.setOnClickListener2(R.id.choice_img_imv, view -> {
                    if (question.getQuestion_select().isOnClick()) {
                        if (ABCD.equals(choices.get(0))) {
                            callback.OnBackResult(question.getId(),this.position,choices, null);
                        } else {
                            callback.OnBackResult(ABCD);
                        }
                        question.getQuestion_select().setChoice(position + 1);
                        question.getQuestion_select().setChoiceStr(ABCD);
                        question.getQuestion_select().setOnClick(false);
                        notifyDataSetChanged();
                    }
                });
                //设置图片宽高
                ImageView imgView = (ImageView) holder.findView(R.id.img_imv);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgView.getLayoutParams();
                //图片的右间距为10dip,总边距为 20 * 2dip
                layoutParams.width = (CommonBaseApplication.realScreenWidth - StringUtils2.dpToPx(BaseApplication.appContext, 20.0F) * 2)/2 - StringUtils2.dpToPx(BaseApplication.appContext, 10.0F);
                // Even rows sit in the left column with 20 dp outside and 10 dp inside; odd rows
                // mirror this.
                if (position % 2 == 0) {
                    layoutParams.leftMargin = StringUtils2.dpToPx(BaseApplication.appContext, 20.0F); //左
                    layoutParams.rightMargin = StringUtils2.dpToPx(BaseApplication.appContext, 10.0F); //右
                } else {
                    layoutParams.leftMargin = StringUtils2.dpToPx(BaseApplication.appContext, 10.0F); //左
                    layoutParams.rightMargin = StringUtils2.dpToPx(BaseApplication.appContext, 20.0F); //右
                }
                layoutParams.height = layoutParams.width;
                holder.setVisible(R.id.img_layout, true).loadImageSimple(R.id.img_imv, item.getContent(), 0, 0)  //选择题图片 无默认图片
                        .setOnClickListener2(R.id.img_imv, new View.OnClickListener() { //预览大图
                            @Override
                            public void onClick(View view) {
                                // Any option audio that is playing stops before the preview opens.
                                if (AudioPlayer.getInstance().playing) {  //点击图片 暂停声音
                                    AudioPlayer.getInstance().stop();
                                }

                                final List<String> list = new ArrayList<>();
                                list.add(item.getContent());

                                List<ImageMessageModel> messageModelList = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    ImageMessageModel imageMessageModel = new ImageMessageModel();
                                    imageMessageModel.setUrl(list.get(i));
                                    imageMessageModel.setIndex(i);
                                    messageModelList.add(imageMessageModel);
                                }
                                ImageView itemImageView = (ImageView) holder.findView(R.id.img_imv);
                                View[] views = null;
                                if (itemImageView != null) {
                                    views = new View[1];
                                    for (int j = 0; j < 1; j++) {
                                        views[j] = itemImageView;
                                    }
                                }
                                System.out.println("position ------------------- " + position);
                                new net.moyokoo.diooto.Diooto(activity).indicatorVisibility(View.VISIBLE).images(messageModelList)
                                        .type(DiootoConfig.BIG_IMAGE)
                                        .previewMode(true)
                                        .position(0, 0)
                                        .views(views)
                                        .loadPhotoBeforeShowBigImage((net.moyokoo.diooto.Diooto.OnLoadPhotoListener) (photoView, position1, url) -> {
                                            System.out.println("loadView position 00 ------------------- " + position1);
                                            photoView.displayImage(url);
                                            photoView.setOnLongClickListener(view1 -> false);
                                        }).start();
                            }
                        });
                break;
            case "text":
                setLayoutMargin((RelativeLayout) holder.findView(R.id.text_layout),position,false);
                String content = item.getContent();
                // Line breaks are removed before the content is joined to its letter prefix, as in
                // "B. " followed by the text.
                if (content.contains("\n")){
                    content = content.replaceAll("\n","");
                }
                holder.setVisible(R.id.text_layout, true)
                        .setText(R.id.content_tv, ABCD + ". " + content);
                LogUtils.log("isOnClick", "===" + question.getQuestion_select().isOnClick());
                if (choice == position + 1) {
                    if (ABCD.equals(choices.get(0))) {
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
                        //只允许选择一次
                        if (question.getQuestion_select().isOnClick()) {
                            // On a correct pick for a text option, the callback first gets the
                            // full result including the letter, then the letter alone. A wrong
                            // pick sends only the letter.
                            if (ABCD.equals(choices.get(0))) {
                                callback.OnBackResult(question.getId(),ChoiceOptionAdapter4.this.position,choices,ABCD);
                                callback.OnBackResult(ABCD);
                            } else {
                                callback.OnBackResult(ABCD);
                            }
                            question.getQuestion_select().setChoice(position + 1);
                            question.getQuestion_select().setChoiceStr(ABCD);

                            question.getQuestion_select().setOnClick(false);

                            notifyDataSetChanged();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Vertical spacing between option rows. The first row gets a 20 dp top margin, and later rows
     * get 20 dp for images or 28 dp otherwise. Only a row at or past mData.size() - 1 gets a 20 dp
     * bottom margin; the others get 0. With 4 options, row 3 gets both a top gap and a bottom gap.
     */
    private void setLayoutMargin(RelativeLayout textTv, int position,boolean isImgType) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textTv.getLayoutParams();
        if (position == 0){  //顶部间距
            layoutParams.topMargin = StringUtils2.dpToPx(BaseApplication.appContext, 20.0F);
        }else {
            layoutParams.topMargin = StringUtils2.dpToPx(BaseApplication.appContext, isImgType?20.0F:28.0F);
        }
        if (position >= mData.size() - 1){  //底部间距
            layoutParams.bottomMargin = StringUtils2.dpToPx(BaseApplication.appContext, 20.0F);
        }else {
            layoutParams.bottomMargin = 0;
        }
    }

    /**
     * Every pick branch calls this callback, so it has to be set before the learner taps an
     * option.
     */
    public void setCallback(BackResultCallback callback) {
        this.callback = callback;
    }
}
