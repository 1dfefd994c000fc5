/*
 * Renders the options of one choice or true/false question. Each row is labelled A to F by its
 * position and drawn as text, image or audio according to the question's type. The selection lives
 * in the shared question bean: tapping an option stores position + 1 as its choice, reports it
 * through BackResultCallback and rebinds all rows. In mode 3 the chosen option is marked right or
 * wrong against the first right answer, and further taps are turned off; in other modes it only
 * shows as selected. Image rows open a full-screen preview, and audio rows toggle playback on the
 * AudioPlayer singleton.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garvafen.app.R;
import com.garvafen.app.bean.GrammerChivoxBean;
import com.garvafen.app.callback.BackResultCallback;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.commonlib.base.CommonBaseApplication;

import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;

import net.moyokoo.diooto.Diooto;
import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.config.ImageMessageModel;

/**
 * @description 选择题、判断题
 */
public class QuestionSelectAdapter extends BaseRecyclerAdapter<GrammerChivoxBean.DataBean.QuestionSelectBean.OptionsBean> {

    /**
     * Question the options belong to. Its question_select choice is a 1-based option index; every
     * row reads it, and taps overwrite it.
     */
    private GrammerChivoxBean.DataBean dataBean;
    /**
     * Must be set before any tap while taps are enabled, because the click handlers call it
     * without a null check.
     */
    private BackResultCallback listener;
    /**
     * Value 3 turns on right/wrong marking and single-answer locking; other values only show the
     * selection.
     */
    private int mode;
    private Activity activity;

    public QuestionSelectAdapter(Activity activity, GrammerChivoxBean.DataBean data,int mode) {
        super(activity,R.layout.question_select_item);
        this.activity = activity;
        this.dataBean = data;
        this.mode = mode;
    }
    public void setListener(BackResultCallback listener) {
        this.listener = listener;
    }

    /**
     * The top margin is 20dp for the first row, then 20dp for image rows or 28dp for others. The
     * last row gets 23dp below it. The second-to-last row gets 21dp when the last option's content
     * is empty, because that row is hidden; every other row gets 0. The params object is changed
     * in place.
     */
    private void setLayoutMargin(RelativeLayout layout, int position, boolean isImg) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        if (position == 0) {
            layoutParams.topMargin = StringUtils2.dpToPx(BaseApplication.appContext, 20);
        } else {
            layoutParams.topMargin = StringUtils2.dpToPx(BaseApplication.appContext, isImg ? 20 : 28);
        }
        if (position >= mData.size() - 1) {
            layoutParams.bottomMargin = StringUtils2.dpToPx(BaseApplication.appContext,23);
        } else {
            layoutParams.bottomMargin = 0;

            // Matches the second-to-last row; for example, with 4 options this is position 2,
            // which looks at option 3.
            if (position + 1 == mData.size() - 1) {
                if (StringUtils2.isEmpty(mData.get(position + 1).getContent())) {
                    layoutParams.bottomMargin = StringUtils2.dpToPx(BaseApplication.appContext,21);
                } else {
                    layoutParams.bottomMargin = 0;

                }
            } else {

                layoutParams.bottomMargin = 0;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, final GrammerChivoxBean.DataBean.QuestionSelectBean.OptionsBean bean) {
        // The label comes from the 1-based position: 0 gives A and 5 gives F. Positions beyond 5
        // match no case and stay A.
        String choiceStr = "A";
        switch (position + 1) {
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
        final String cStr = choiceStr;
        // Read once per bind. The click handlers compare against this copy, so after a tap the
        // rebind from notifyDataSetChanged refreshes it.
        final int choice = dataBean.getQuestion_select().getChoice();


        // A null type makes this String switch throw NullPointerException. A type other than text,
        // img or audio touches none of the row's layouts.
        switch (dataBean.getQuestion_select().getType()) {
            case "text":
                // 内容只有空白字符时置空
                if (!StringUtils2.isEmpty(bean.getContent().trim()) && StringUtils2.isEmpty(bean.getContent().replaceAll("\u00a0", "").replaceAll(" ", ""))) {
                    bean.setContent("");
                }

                if (StringUtils2.isEmpty(bean.getContent())) {
                    holder.setVisible(R.id.text_layout,false);
                } else {
                    setLayoutMargin((RelativeLayout) holder.findView(R.id.text_layout), position, false);

                    LogUtils.log("isOnClick", "===" + dataBean.getQuestion_select().isOnClick());
                    // 对错
                    if (choice == position + 1) {
                        // 判断
                        if (this.mode == 3) {
                            // cStr is this row's letter. For example, if the third option is
                            // chosen in mode 3, choice_right shows only when right_answer's first
                            // entry is "C". An empty right_answer list makes get(0) throw.
                            if (cStr.equals(dataBean.getRight_answer().get(0))) {
                                holder.setImageDrawable2(R.id.choice_text_imv, mContext.getResources().getDrawable(R.drawable.choice_right));
                            } else {
                                holder.setImageDrawable2(R.id.choice_text_imv, mContext.getResources().getDrawable(R.drawable.choice_error));
                            }
                        } else {
                            holder.setImageDrawable2(R.id.choice_text_imv, mContext.getResources().getDrawable(R.drawable.ischoose_pay_style_icon));
                        }

                    } else {
                        holder.setImageDrawable2(R.id.choice_text_imv, mContext.getResources().getDrawable(R.drawable.nochoose_icon));
                    }

                    // Taps do nothing while isOnClick is false or when this row is already chosen.
                    // Otherwise the choice is stored and reported with the question id. In mode 3
                    // it is also reported on its own, and taps are disabled, before every row's
                    // marker is redrawn.
                    holder.setOnClickListener2(R.id.choice_text_imv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dataBean.getQuestion_select().isOnClick()) {
                                if (choice == position + 1) {
                                    return;
                                }
                                dataBean.getQuestion_select().setChoice(position + 1);
                                listener.OnBackResult(dataBean.getQuestion_id(), dataBean.getQuestion_select().getChoice(), null, null);
                                if (QuestionSelectAdapter.this.mode == 3) {
                                    listener.OnBackResult(dataBean.getQuestion_select().getChoice());
                                    dataBean.getQuestion_select().setOnClick(false);
                                }
                                notifyDataSetChanged();
                            }
                        }
                    });
                    // Newlines are removed, not replaced with spaces, so "a\nb" shows as "B. ab"
                    // on the second row.
                    String cStr1 = bean.getContent();
                    // 包含换行，去除
                    if (cStr1.contains("\n")) {
                        cStr1 = cStr1.replaceAll("\n", "");
                    }
                    holder.setVisible(R.id.text_layout,true)
                            .setText(R.id.content_tv, cStr + ". " +cStr1);
                }
                break;
            case "img":
                if (StringUtils2.isEmpty(bean.getContent())) {
                    holder.setVisible(R.id.img_layout,false);
                } else {
                    // Image rows always use the 20dp top margin, not 28dp.
                    setLayoutMargin((RelativeLayout) holder.findView(R.id.img_layout), position, true);
                    if (choice == position + 1) {
                        // 判断
                        if (this.mode == 3) {
                            if (cStr.equals(dataBean.getRight_answer().get(0))) {
                                holder.setImageDrawable2(R.id.choice_img_imv, mContext.getResources().getDrawable(R.drawable.choice_right));
                            } else {
                                holder.setImageDrawable2(R.id.choice_img_imv, mContext.getResources().getDrawable(R.drawable.choice_error));
                            }
                        } else {
                            holder.setImageDrawable2(R.id.choice_img_imv, mContext.getResources().getDrawable(R.drawable.ischoose_pay_style_icon));
                        }

                    } else {
                        holder.setImageDrawable2(R.id.choice_img_imv, mContext.getResources().getDrawable(R.drawable.nochoose_icon));
                    }

                    // Same tap handling as the text rows.
                    holder.setOnClickListener2(R.id.choice_img_imv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dataBean.getQuestion_select().isOnClick()) {
                                if (choice == position + 1) {
                                    return;
                                }
                                dataBean.getQuestion_select().setChoice(position + 1);
                                listener.OnBackResult(dataBean.getQuestion_id(), dataBean.getQuestion_select().getChoice(), null, null);
                                if (QuestionSelectAdapter.this.mode == 3) {
                                    listener.OnBackResult(dataBean.getQuestion_select().getChoice());
                                    dataBean.getQuestion_select().setOnClick(false);
                                }
                                notifyDataSetChanged();
                            }
                        }
                    });


                    // Two image tiles per row: (realScreenWidth - 2*20dp) / 2 - 10dp. Example at
                    // 3dp/px with realScreenWidth 1080: (1080-120)/2-30 = 450px. Here realScreenWidth is
                    // used as the width in pixels.
                    int mWidth = (CommonBaseApplication.realScreenWidth - StringUtils2.dpToPx(BaseApplication.appContext, 20) * 2)/ 2 - StringUtils2.dpToPx(BaseApplication.appContext, 10);
                    ImageView imageView = holder.findView(R.id.img_imv);
                    RelativeLayout.LayoutParams maskLayoutParaml = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                    maskLayoutParaml.width = mWidth;
                    // Even positions form the left column, with 20dp outside and 10dp inside, and
                    // odd positions the mirrored right column. This matches the 20dp and 10dp
                    // taken off in the width above.
                    if(position%2==0){
                        maskLayoutParaml.leftMargin = StringUtils2.dpToPx(BaseApplication.appContext, 20);
                        maskLayoutParaml.rightMargin = StringUtils2.dpToPx(BaseApplication.appContext, 10);
                    }else{
                        maskLayoutParaml.leftMargin = StringUtils2.dpToPx(BaseApplication.appContext, 10);
                        maskLayoutParaml.rightMargin = StringUtils2.dpToPx(BaseApplication.appContext, 20);
                    }
                    // The height copies the width, so each tile is square.
                    maskLayoutParaml.height = maskLayoutParaml.width;
                    holder
                            .setVisible(R.id.img_layout,true)
                            .loadImageSimple(R.id.img_imv, bean.getContent(), 0, 0)
                            .setOnClickListener2(R.id.img_imv, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Any playing audio is stopped before the preview opens.
                                    if (AudioPlayer.getInstance().playing) {
                                        AudioPlayer.getInstance().stop();
                                    }
                                    // The preview gets a one-image list, so it holds only this
                                    // option's image at index 0.
                                    final List<String> urls = new ArrayList<>();
                                    urls.add(bean.getContent());
                                    List<ImageMessageModel> imgMsgModels = new ArrayList<>();
                                    for (int i = 0; i < urls.size(); i++) {
                                        ImageMessageModel imgMsgModel = new ImageMessageModel();
                                        imgMsgModel.setUrl(urls.get(i));
                                        imgMsgModel.setIndex(i);
                                        imgMsgModels.add(imgMsgModel);
                                    }

                                    ImageView imageView = holder.findView(R.id.img_imv);
                                    // Stays null when img_imv is not found; otherwise each slot
                                    // holds this ImageView as the view the preview starts from.
                                    View[] views = null;
                                    if (imageView != null) {
                                        views = new View[urls.size()];
                                        for (int i = 0; i < views.length; i++) {
                                            views[i] = imageView;
                                        }
                                    }
                                    System.out.println("position ------------------- " + position);
                                    // 从position位置的view启动
                                    Diooto diootoBuilder = new Diooto(activity);
                                    Diooto builder = diootoBuilder
                                            .indicatorVisibility(View.VISIBLE)      // 当前要显示的大图的position
                                            .images(imgMsgModels) // 图片集合
                                            .type(DiootoConfig.BIG_IMAGE)
                                            .previewMode(true)
                                            .position(0,0)  // 打开图片的起始预览view的position
                                            .views(views)   // 启动预览的view
                                    ;
                                    builder.loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoListener() {
                                        @Override
                                        public void loadView(final SketchImageView view, int pos, String path) {
                                            System.out.println("loadView position 00 ------------------- " + pos);
                                            // Each preview page shows the given path. The
                                            // long-click listener returns false, so long presses
                                            // are not consumed.
                                            view.displayImage(path);
                                            view.setOnLongClickListener(new View.OnLongClickListener() {
                                                @Override
                                                public boolean onLongClick(View v) {
                                                    return false;
                                                }
                                            });
                                        }
                                    }).start();
                                }
                            });
                    // Image rows show the bare letter, without the ". " that text rows use.
                    holder.setText(R.id.choice_img_tv, cStr);
                }

                break;
            case "audio":
                if (StringUtils2.isEmpty(bean.getContent())) {
                    holder.setVisible(R.id.audio_layout,false);
                } else {
                    setLayoutMargin((RelativeLayout) holder.findView(R.id.audio_layout), position, false);
                    if (choice == position + 1) {
                        // 判断
                        if (this.mode == 3) {
                            if (cStr.equals(dataBean.getRight_answer().get(0))) {
                                holder.setImageDrawable2(R.id.choice_audio_imv, mContext.getResources().getDrawable(R.drawable.choice_right));
                            } else {
                                holder.setImageDrawable2(R.id.choice_audio_imv, mContext.getResources().getDrawable(R.drawable.choice_error));
                            }
                        } else {
                            holder.setImageDrawable2(R.id.choice_audio_imv, mContext.getResources().getDrawable(R.drawable.ischoose_pay_style_icon));
                        }

                    } else {
                        holder.setImageDrawable2(R.id.choice_audio_imv, mContext.getResources().getDrawable(R.drawable.nochoose_icon));
                    }

                    // Same tap handling as the text rows.
                    holder.setOnClickListener2(R.id.choice_audio_imv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dataBean.getQuestion_select().isOnClick()) {
                                if (choice == position + 1) {
                                    return;
                                }
                                dataBean.getQuestion_select().setChoice(position + 1);
                                listener.OnBackResult(dataBean.getQuestion_id(), dataBean.getQuestion_select().getChoice(), null, null);
                                if (QuestionSelectAdapter.this.mode == 3) {
                                    listener.OnBackResult(dataBean.getQuestion_select().getChoice());
                                    dataBean.getQuestion_select().setOnClick(false);
                                }
                                notifyDataSetChanged();
                            }
                        }
                    });
                    holder.setVisible(R.id.audio_layout,true)
                            .setText(R.id.choice_audio_tv, cStr + ".")
                            .setText(R.id.audio_duration_tv, bean.getExtra().getTime() + "\"");
                    // 设置音频播放条的宽度大小
                    int voiceWidth = 70 + Integer.parseInt(bean.getExtra().getTime()) * 100 / 300;
                    // The width in dp is 70 plus a third of the seconds, in integer math. For
                    // example, time "45" gives 70 + 4500 / 300 = 85dp. getTime() must be an
                    // integer string, or parseInt throws NumberFormatException.
                    voiceWidth = StringUtils2.dpToPx(mContext, voiceWidth);
                    int voiceHeight = StringUtils2.dpToPx(mContext, 38);
                    int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
                    final ImageView audioLayout = (ImageView) holder.findView(R.id.audio_imv);
                    RelativeLayout.LayoutParams audioParams = (RelativeLayout.LayoutParams) audioLayout.getLayoutParams();
                    audioParams.height = voiceHeight;
                    // Capped: above screen width minus 40dp it becomes screen width minus 50dp.
                    // For example, 1080px at 3px per dp has a threshold of 960 and a cap of 930.
                    audioParams.width = voiceWidth > screenWidth - StringUtils2.dpToPx(mContext, 40) ? screenWidth - StringUtils2.dpToPx(mContext, 50) : voiceWidth;
                    audioLayout.setLayoutParams(audioParams);
                    // Each tap stops current playback and releases AudioPlayerManager players,
                    // then starts this row's audio unless this same row was playing. A second tap
                    // on a playing row therefore acts as stop. The row position is passed as the
                    // last argument when playback starts and is later compared with playingId.
                    holder.setOnClickListener2(R.id.audio_imv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (bean == null) {
                                return;
                            }

                            // Read before stop() so the toggle uses the state at the moment of the
                            // tap.
                            boolean playing = AudioPlayer.getInstance().playing;
                            int currPosition = AudioPlayer.getInstance().playingId;
                            AudioPlayer.getInstance().stop();
                            AudioPlayerManager.releaseAll();
                            if (StringUtils2.isEmpty(bean.getContent())) {
                                return;
                            }

                            if (!playing || currPosition != position) {
                                // 播放录音
                                String url = bean.getContent();
                                AudioPlayer.getInstance()
                                        .playUrlWithIconAndId(
                                                url, (ImageView) holder.findView(R.id.audio_anim_imv
                                                ), 0, position);
                            }
                        }
                    });
                }
                break;
        }
    }
}
