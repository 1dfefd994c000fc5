/*
 * Renders the options of one choice question in one of three styles picked by the question type:
 * text rows, audio rows with a width scaled to the clip length, or a two-column grid of images.
 * Selection lives on the shared QuestionSelectBean. Tapping an unselected option's marker stores
 * its 1-based number there, rebinds the whole list so every marker updates, and logs the choice
 * through ServerApi. Audio rows hand playback to AudioPlayer and a delayed
 * PracticeOptionAudioTask. Tapping an image opens a full-screen preview through the adapter's own
 * onClick, which reads a tag list that convert attaches to the image view.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.PracticeContentBean;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.panpf.sketch.SketchImageView;

import net.moyokoo.diooto.Diooto;
import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.config.ImageMessageModel;

/**
 * 练习界面：选择题 选项内容Adapter
 */

public class ChoiceOptionAdapter2 extends BaseRecyclerAdapter<PracticeContentBean.DataBean.QuestionSelectBean.OptionsBean> implements View.OnClickListener {
    /**
     * Used for screen metrics in audio rows and as the host activity of the image preview.
     */
    private Activity activity;
    private String questionTag;//练习界面题的tag, 用于日志统计
    /**
     * Its choice value is 1-based and is written by every option's select listener; its type picks
     * the row style in convert.
     */
    private PracticeContentBean.DataBean.QuestionSelectBean selectQuestion;//选项数据
    /**
     * Only its id is read, to build the log message sent when the choice changes.
     */
    private PracticeContentBean.DataBean questionData;
    public ChoiceOptionAdapter2(Activity activity, String questionTag, PracticeContentBean.DataBean questionData, PracticeContentBean.DataBean.QuestionSelectBean selectQuestion) {
        super(activity, R.layout.question_select_item);
        this.activity = activity;
        this.questionTag = questionTag;
        this.questionData = questionData;
        this.selectQuestion = selectQuestion;
    }

    /**
     * 动态设置布局之间的间距
     */
    private void setLayoutMargin(RelativeLayout layout, int positionT, boolean typeSelect3) {
        // The layout's existing params object is changed in place. The top margin is 20 dp for
        // every row, and only the last row gets a 20 dp bottom margin; with 4 options, positions 0
        // to 2 get a bottom margin of 0 and position 3 gets 20 dp.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        if (positionT == 0) {
            layoutParams.topMargin = StringUtils2.dp2px(BaseApplication.appContext, 20.0F);
        } else {
            layoutParams.topMargin = StringUtils2.dp2px(BaseApplication.appContext, 20.0F);
        }
        if (positionT >= mData.size() - 1) {
            layoutParams.bottomMargin = StringUtils2.dp2px(BaseApplication.appContext, 20.0F);
        } else {
            layoutParams.bottomMargin = 0;
        }
    }



    @Override
    public void onClick(View v) {
        // Repeated taps on the same view id within the debounce window are dropped before anything
        // else runs.
        if (ClickUtils.isFastDoubleClick(v.getId())) return;
        // Only option images route here; convert registers this listener on them with a tag list
        // of position, option bean and image view, in that order.
        if (v.getId() == R.id.img_imv) {
            List<Object> tags = (List<Object>) v.getTag();
            if (tags == null)
                return;
            final int position = (int) tags.get(0);
            PracticeContentBean.DataBean.QuestionSelectBean.OptionsBean item = (PracticeContentBean.DataBean.QuestionSelectBean.OptionsBean) tags.get(1);


        // A clip still playing is stopped before the preview opens over the list.
        if (AudioPlayer.getInstance().playing) {
            AudioPlayer.getInstance().stop();
        }
        // The preview always holds exactly one image, the tapped option's content URL, at index 0.
        List<String> urlList = new ArrayList<>();
        urlList.add(item.getContent());
        List<ImageMessageModel> models = new ArrayList<>();
        for (int i = 0; i < urlList.size(); i++) {
            ImageMessageModel imageMessageModel = new ImageMessageModel();
            imageMessageModel.setUrl(urlList.get(i));
            imageMessageModel.setIndex(i);
            models.add(imageMessageModel);
        }

        // The tapped ImageView becomes the preview's source view; when it is null, views receives
        // null instead of an array.
        ImageView view = (ImageView) tags.get(2);

        View[] childrenViews = null;
            if (view != null) {
                childrenViews = new View[1];
                for (int i = 0; i < 1; i++) {
                    childrenViews[i] = view;
                }
            }

            System.out.println("position ------------------- " + position);
            // Opens the big-image viewer at index 0. The loader shows the URL in the viewer's
            // SketchImageView and installs a long-click listener that returns false, so long
            // presses are not consumed there.
            new Diooto(activity)
                    .indicatorVisibility(View.VISIBLE)
                    .images(models)
                    .type(DiootoConfig.BIG_IMAGE)
                    .previewMode(true)
                    .position(0, 0)
                    .views(childrenViews)
                    .loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoListener() {
                        @Override
                        public void loadView(SketchImageView imageView, final int position, final String url) {
                            System.out.println("loadView position 00 ------------------- " + position);
                            imageView.displayImage(url);
                            imageView.setOnLongClickListener(v -> false);
                        }
                    })
                    .start();

        }
    }

    /**
     * position:0 1 2 3 4 5
     * choice:   1 2 3 4 5 6
     */
    @Override
    protected void convert(BaseViewHolder holder, final int position, PracticeContentBean.DataBean.QuestionSelectBean.OptionsBean dataBeanT) {
        // Maps the 0-based position to a letter: position 2 gives choice 3 and key "C". Any
        // position past 5 matches no case and keeps the default "A".
        int choice = position + 1;
        String key = "A"; //题号
        switch (choice) {
            case 1:
                key = "A";
                break;
            case 2:
                key = "B";
                break;
            case 3:
                key = "C";
                break;
            case 4:
                key = "D";
                break;
            case 5:
                key = "E";
                break;
            case 6:
                key = "F";
                break;
        }

        // Read once per bind and captured by the click listeners below; notifyDataSetChanged
        // rebinds every row, so each row's captured value is refreshed after every change.
        int select_item = selectQuestion.getChoice();
        switch (selectQuestion.getType()) {
            //纯文本
            case "text":
                boolean textStyleStartFormBottom = false;
                setLayoutMargin((RelativeLayout) holder.findView(R.id.text_layout), position, textStyleStartFormBottom);
                //动态设置选项布局背景
                if (select_item == choice) {
                    holder.setImageDrawable2(R.id.choice_text_imv, mContext.getResources().getDrawable((R.drawable.ischoose_pay_style_icon)));
                } else {
                    holder.setImageDrawable2(R.id.choice_text_imv, mContext.getResources().getDrawable((R.drawable.nochoose_icon)));
                }
                // Line breaks are removed from the content before it is shown after its letter, as
                // in "B. " followed by the text.
                String textContent = dataBeanT.getContent();
                if (textContent.contains("\n")) {
                    textContent = textContent.replaceAll("\n", "");
                }
                holder.setVisible(R.id.text_layout, true)
                        .setText(R.id.content_tv, key + ". " + textContent)
                        .setOnClickListener2(R.id.choice_text_imv, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //如果点击的和之前选中的不是同一个
                                if (select_item != position + 1) {
                                    // Tapping the already selected option does nothing, so an
                                    // answer can be changed but this adapter offers no way to
                                    // clear it.
                                    selectQuestion.setChoice(position + 1);
                                    notifyDataSetChanged();
                                    ServerApi.saveUploadTokens("0", "0", "选项(" + questionTag + "-questionId=" + questionData.getId() + "/choice=" + selectQuestion.getChoice() + ")");
                                }
                            }
                        });
                break;
            //纯语音
            case "audio":
                boolean audioStyleStartFormBottom = false;
                setLayoutMargin((RelativeLayout) holder.findView(R.id.audio_layout), position, audioStyleStartFormBottom);
                //动态设置选项布局背景
                if (select_item == choice) {
                    holder.setImageDrawable2(R.id.choice_audio_imv, mContext.getResources().getDrawable((R.drawable.ischoose_pay_style_icon)));
                } else {
                    holder.setImageDrawable2(R.id.choice_audio_imv, mContext.getResources().getDrawable((R.drawable.nochoose_icon)));
                }
                holder.setVisible(R.id.audio_layout, true)
                        .setText(R.id.choice_audio_tv,  key + ".")
                        .setOnClickListener2(R.id.choice_audio_imv, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //如果点击的和之前选中的不是同一个
                                if (select_item != position + 1) {
                                    selectQuestion.setChoice(position + 1);
                                    notifyDataSetChanged();
                                    ServerApi.saveUploadTokens("0", "0", "选项(" + questionTag + "-questionId=" + questionData.getId() + "/choice=" + selectQuestion.getChoice() + ")");
                                }
                            }
                        });

                // The time value is shown with a trailing double-quote mark as the seconds sign.
                holder.setText(R.id.audio_duration_tv, dataBeanT.getExtra().getTime() + "\"");//time 为服务器返回时间（S）
                // The width in dp is time*100/300 + 70 with integer division, so the time string
                // must parse as an integer. For example, "30" gives 30*100/300 = 10, plus 70 = 80
                // dp, and "600" gives 270 dp before the cap below.
                int audioLayoutW = StringUtils2.dp2px(mContext, (Integer.parseInt(dataBeanT.getExtra().getTime())) * 100 / 300 + 70);
                int audioHeight = StringUtils2.dp2px(mContext, 38.0F);//选项内容宽和高
                int audio_max_width = activity.getResources().getDisplayMetrics().widthPixels;//屏幕宽度

                ImageView audio_imv = (ImageView) holder.findView(R.id.audio_imv);
                RelativeLayout.LayoutParams audio_layout_layoutParams = (RelativeLayout.LayoutParams) audio_imv.getLayoutParams();
                audio_layout_layoutParams.height = audioHeight;
                // Widths greater than the screen width minus 40 dp are capped at the screen width
                // minus 50 dp; other widths are used as computed.
                if (audioLayoutW > (audio_max_width - StringUtils2.dp2px(mContext, 40.0F))) {
                    audio_layout_layoutParams.width = audio_max_width - StringUtils2.dp2px(mContext, 50.0F);
                } else {
                    audio_layout_layoutParams.width = audioLayoutW;
                }
                audio_imv.setLayoutParams(audio_layout_layoutParams);

                holder.setOnClickListener2(R.id.audio_imv, view -> {
                    if (ClickUtils.isFastDoubleClick(view.getId())) return;
                    if (dataBeanT == null) {
                        return;
                    } else {
                        if (StringUtils2.isEmpty(dataBeanT.getContent()))
                            return;
                    }
                    // The last played URL and position are read before releaseAll, and they decide
                    // below whether this tap is a stop or a new play.
                    String tempVoicePath = AudioPlayer.getInstance().currentUrl;
                    AudioPlayerManager.releaseAll();
                    int playingId = AudioPlayer.getInstance().playingId;
                    String playingVoicePath = dataBeanT.getContent();
                    // If this same option is playing (same or empty URL, same position), the tap
                    // stops it and starts nothing. If another option is playing, the tap stops it
                    // and plays this one. If the player is idle and this position played last, the
                    // stop is skipped and this option plays again.
                    boolean isOther = true;
                    //结束正在播放的音频
                    if (AudioPlayer.getInstance().playing || playingId != position) {
                        AudioPlayer.getInstance().stop();

                        if ((StringUtils2.isEmpty(tempVoicePath) || tempVoicePath.equals(playingVoicePath)) && playingId == position) {
                            isOther = false;
                        }

                    }
                    if (isOther) {
                        AudioPlayer.getInstance().resetState();
                        // Playback of this option goes through PracticeOptionAudioTask, posted on
                        // the main looper 300 ms after the player state is reset.
                        new Handler(Looper.getMainLooper()).postDelayed(new PracticeOptionAudioTask
                                (this, dataBeanT, holder, position), 300);

                    }

                });
                break;
            //图片
            case "img":
                boolean imgStyleStartFormBottom = true;
                setLayoutMargin((RelativeLayout) holder.findView(R.id.img_layout), position, imgStyleStartFormBottom);
                if (position < 2) {
                    holder.setVisible(R.id.seat_top_view, false);
                } else {
                    holder.setVisible(R.id.seat_top_view, false);
                }
                //动态设置选项布局背景
                if (select_item == choice) {
                    holder.setImageDrawable2(R.id.choice_img_imv, mContext.getResources().getDrawable((R.drawable.ischoose_pay_style_icon)));
                } else {
                    holder.setImageDrawable2(R.id.choice_img_imv, mContext.getResources().getDrawable((R.drawable.nochoose_icon)));
                }
                final ImageView imageView = (ImageView) holder.findView(R.id.img_imv);

                // Two columns: half of realScreenWidth after 20 dp side padding, minus a 10 dp
                // gutter. Cells are square because height is set to equal width.
                int textViewWidth = (CommonBaseApplication.realScreenWidth - StringUtils2.dp2px(BaseApplication.appContext, 20.0F) * 2) / 2 - StringUtils2.dp2px(BaseApplication.appContext, 10.0F);

                // Example at density 3 with realScreenWidth 1080: 20 dp is 60 px, so (1080 - 120)
                // / 2 - 30 = 450 px. Adding the 60 and 30 px side margins set below gives 540 px,
                // exactly half the screen per column.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.width = textViewWidth;
                // Even positions form the left column, with the wider 20 dp outer margin on the
                // left; odd positions form the right column, with it on the right.
                if (position % 2 == 0) {
                    layoutParams.leftMargin = StringUtils2.dp2px(BaseApplication.appContext, 20.0F);
                    layoutParams.rightMargin = StringUtils2.dp2px(BaseApplication.appContext, 10.0F);
                } else {
                    layoutParams.leftMargin = StringUtils2.dp2px(BaseApplication.appContext, 10.0F);
                    layoutParams.rightMargin = StringUtils2.dp2px(BaseApplication.appContext, 20.0F);
                }
                layoutParams.height = layoutParams.width;
                // The bitmap is decoded at its original size and is set on the sized view by hand
                // only when it is ready.
                Glide.with(mContext)
                        .load(dataBeanT.getContent())
                        .asBitmap()
                        .placeholder(R.drawable.action_bg_icon)
                        .error(R.drawable.action_bg_icon)
                        .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                imageView.setImageBitmap(resource);
                            }
                        });

                // The marker icon and the letter label both select the option with the same rule
                // as the other styles.
                holder.setVisible(R.id.img_layout, true)
                        .setOnClickListener2(R.id.choice_img_imv, view -> {
                            //如果点击的和之前选中的不是同一个
                            if (select_item != position + 1) {
                                selectQuestion.setChoice(position + 1);
                                notifyDataSetChanged();
                                ServerApi.saveUploadTokens("0", "0", "选项(" + questionTag + "-questionId=" + questionData.getId() + "/choice=" + selectQuestion.getChoice() + ")");
                            }
                        })
                        .setOnClickListener2(R.id.choice_img_tv,view -> {
                            //如果点击的和之前选中的不是同一个
                            if (select_item != position + 1) {
                                selectQuestion.setChoice(position + 1);
                                notifyDataSetChanged();
                                ServerApi.saveUploadTokens("0", "0", "选项(" + questionTag + "-questionId=" + questionData.getId() + "/choice=" + selectQuestion.getChoice() + ")");
                            }
                        })
                        .setListClickListener(R.id.img_imv,  Arrays.asList(position, dataBeanT, holder.findView(R.id.img_imv)), this);

                // Image options show only the letter, without the ". " used by text rows.
                holder.setText(R.id.choice_img_tv, key);
                TypefaceManager.getInstance(mContext).applyTypeface((TextView) holder.findView(R.id.choice_img_tv));

                break;
        }

    }

}
