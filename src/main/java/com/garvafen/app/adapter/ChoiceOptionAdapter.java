/*
 * Binds the answer options of one choice question, whose options are shown as text, audio clips or
 * images according to the question_select type. Each row gets a letter label, a selection icon and
 * tap handlers. The chosen option number is held in the shared subordinate bean. Tapping an
 * option's icon writes the new choice into that bean and reports it through resultListener, then
 * redraws all rows so each icon reflects the new choice. In displayMode 3 the picked option is
 * marked right or wrong against the first right answer, and further taps are locked after one
 * pick.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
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

import net.moyokoo.diooto.Diooto;
import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.config.ImageMessageModel;

public class ChoiceOptionAdapter extends BaseRecyclerAdapter<GrammerChivoxBean.DataBean.QuestionSubordinatesBean.QuestionSelectBeanX.OptionsBeanX> {

    /**
     * Used for screen metrics and as the host of the image gallery.
     */
    private Activity activity;

    /**
     * Shared question state: its question_select holds the current 1-based choice and the
     * isOnClick lock, and every row reads and writes it.
     */
    private GrammerChivoxBean.DataBean.QuestionSubordinatesBean subordinate;

    /**
     * Must be set with setResultListener before any option is tapped, because the click handlers
     * call it without a null check.
     */
    private BackResultCallback resultListener;

    /**
     * The value 3 turns on right/wrong marking and the one-pick lock; any other value only shows
     * which option is selected.
     */
    private int displayMode;

    public ChoiceOptionAdapter(Activity activity, GrammerChivoxBean.DataBean.QuestionSubordinatesBean subordinate, int displayMode) {
        super(activity, R.layout.question_select_item);
        this.activity = activity;
        this.subordinate = subordinate;
        this.displayMode = displayMode;
    }

    /**
     * Sets the vertical spacing of an option row in place on its existing layout params.
     */
    private void setLayoutMargin(RelativeLayout relativeLayout, int position, boolean isImg) {
        RelativeLayout.LayoutParams textlayoutParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        // The first row always gets 20dp of top space. Later rows get 20dp for images and 28dp for
        // text or audio.
        if (position == 0) {
            textlayoutParams.topMargin = StringUtils2.dip2px(BaseApplication.appContext, 20);
        } else {
            textlayoutParams.topMargin = StringUtils2.dip2px(BaseApplication.appContext, isImg ? 20 : 28);
        }
        // Only the last row, where position is at or past mData.size() - 1, gets 23dp of bottom
        // space. Other rows have the bottom margin reset to 0, because recycled views may still
        // carry it.
        if (position >= mData.size() - 1) {
            textlayoutParams.bottomMargin = StringUtils2.dip2px(BaseApplication.appContext, 23);
        } else {
            textlayoutParams.bottomMargin = 0;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, GrammerChivoxBean.DataBean.QuestionSubordinatesBean.QuestionSelectBeanX.OptionsBeanX optionsBean) {
        // Maps position to a letter: 0 gives A, 1 gives B, up to 5 giving F. Positions 6 and above
        // fall through the switch and keep "A".
        String title = "A";
        // choise is the 1-based option number and is compared with the stored choice. For example,
        // the row at position 2 has choise 3 and title "C".
        int choise = position + 1;
        switch (position + 1) {
            case 2:
                title = "B";
                break;
            case 3:
                title = "C";
                break;
            case 4:
                title = "D";
                break;
            case 5:
                title = "E";
                break;
            case 6:
                title = "F";
                break;
        }
        // Read once at bind time, and the click lambdas capture it. The notifyDataSetChanged after
        // a pick rebinds the rows, so each row sees the new value.
        int choice = subordinate.getQuestion_select().getChoice();

        switch (subordinate.getQuestion_select().getType()) {
            case "text"://文本
                if (!StringUtils2.isEmpty(optionsBean.getContent().trim())) {
                    String ma = optionsBean.getContent().replaceAll("\u00A0", "");
                    String d = ma.replaceAll(" ", "");
                    if (StringUtils2.isEmpty(d)) {
                        optionsBean.setContent("");
                    }
                }
                if (StringUtils2.isEmpty(optionsBean.getContent())) {
                    holder.setVisible(R.id.text_layout, false);
                } else {
                    RelativeLayout relativeLayout = holder.findView(R.id.text_layout);
                    setLayoutMargin(relativeLayout, position, false);

                    // A selected row in mode 3 compares its letter with getRight_answer().get(0)
                    // to show the right or error icon. In other modes it shows the plain selected
                    // icon. Unselected rows show the empty icon.
                    if (choice == choise) {
                        if (displayMode == 3) {
                            if (title.equals(subordinate.getRight_answer().get(0))) {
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
                    // A tap is ignored while isOnClick is false or when the row is already the
                    // choice. Otherwise the new choice is stored and reported with the subordinate
                    // id. In mode 3 it is also reported alone and taps are locked, so only one
                    // pick is allowed.
                    holder.setOnClickListener2(R.id.choice_text_imv, v -> {
                        if (subordinate.getQuestion_select().isOnClick()) {
                            if (choice != choise) {
                                subordinate.getQuestion_select().setChoice(choise);
                                LogUtils.log("id===", "id===" + subordinate.getId() + "&&&choice===" + subordinate.getQuestion_select().getChoice());
                                resultListener.OnBackResult(subordinate.getId(), subordinate.getQuestion_select().getChoice(), null, null);
                                if (displayMode == 3) {
                                    resultListener.OnBackResult(subordinate.getQuestion_select().getChoice());
                                    subordinate.getQuestion_select().setOnClick(false);
                                }
                                notifyDataSetChanged();
                            }
                        }
                    });
                    // Newlines are removed so the option reads as one line after its label, for
                    // example "B. apple".
                    String optionText = optionsBean.getContent();

                    if (optionText.contains("\n")) {
                        optionText = optionText.replaceAll("\n", "");
                    }

                    holder.setVisible(R.id.text_layout, true).setText(R.id.content_tv, title + ". " + optionText);
                }
                break;
            case "audio":
                // Empty audio content hides the row.
                if (StringUtils2.isEmpty(optionsBean.getContent())) {
                    holder.setVisible(R.id.audio_layout, false);
                } else {
                    RelativeLayout relativeLayout = holder.findView(R.id.audio_layout);
                    setLayoutMargin(relativeLayout, position, false);

                    if (choice == choise) {
                        if (displayMode == 3) {
                            if (title.equals(subordinate.getRight_answer().get(0))) {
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
                    // Unlike the text and image handlers, this one does not compare against the
                    // captured choice. A tap on the already chosen audio option therefore reports
                    // the result again.
                    holder.setOnClickListener2(R.id.choice_audio_imv, v -> {
                        if (subordinate.getQuestion_select().isOnClick()) {
                            subordinate.getQuestion_select().setChoice(choise);
                            LogUtils.log("id===", "id===" + subordinate.getId() + "&&&choice===" + subordinate.getQuestion_select().getChoice());
                            resultListener.OnBackResult(subordinate.getId(), subordinate.getQuestion_select().getChoice(), null, null);
                            if (displayMode == 3) {
                                resultListener.OnBackResult(subordinate.getQuestion_select().getChoice());
                                subordinate.getQuestion_select().setOnClick(false);
                            }
                            notifyDataSetChanged();
                        }
                    });


                    // The duration label shows the extra time followed by a double quote, for
                    // example 12".
                    holder.setVisible(R.id.audio_layout, true).setText(R.id.choice_audio_tv, title + ".").setText(R.id.audio_duration_tv, optionsBean.getExtra().getTime() + "\"");


                    // Clip width in dp grows with the duration: 70 + time/3. For example, time
                    // "30" gives 30*100/300 + 70 = 80dp, and "600" gives 270dp. A time that is not
                    // a decimal integer makes parseInt throw NumberFormatException.
                    int temp = Integer.parseInt(optionsBean.getExtra().getTime()) * 100 / 300 + 70;

                    int temWidth = StringUtils2.dip2px(mContext, temp);

                    int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;

                    ImageView audio_imv = holder.findView(R.id.audio_imv);
                    ViewGroup.LayoutParams layoutParams = audio_imv.getLayoutParams();
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
                    params.height = StringUtils2.dip2px(mContext, 38);

                    // If the computed width exceeds the screen width minus 40dp, it is clamped to
                    // the screen width minus 50dp. Otherwise the duration-based width is used as
                    // it is.
                    if (temWidth > (widthPixels - StringUtils2.dip2px(mContext, 40))) {
                        params.width = widthPixels - StringUtils2.dip2px(mContext, 50);

                    } else {
                        params.width = temWidth;
                    }


                    audio_imv.setLayoutParams(params);


                    // Tapping the clip acts as a toggle. Any playback is stopped first, and a new
                    // one starts only if this same position was not the one playing.
                    holder.setOnClickListener2(R.id.audio_imv, v -> {
                        if (optionsBean != null) {
                            // The playing state is read before stop(), because stop() would
                            // otherwise hide whether this row was the one playing.
                            boolean isPlaying = AudioPlayer.getInstance().playing;
                            int currentId = AudioPlayer.getInstance().playingId;

                            AudioPlayer.getInstance().stop();

                            AudioPlayerManager.releaseAll();

                            if (StringUtils2.isEmpty(optionsBean.getContent())) {
                                return;
                            }

                            // The row's position is the playback id, so a second tap on the row
                            // that is playing just stops it.
                            if (isPlaying && currentId == position) {
                                return;
                            }
                            // The option content is the audio URL.
                            String url = optionsBean.getContent();

                            //播放音频之前  先停止试音
                            AudioPlayer.getInstance().playUrlWithIconAndId(url, holder.findView(R.id.audio_anim_imv), 0, position);

                        }
                    });

                }
                break;
            case "img":
                if (StringUtils2.isEmpty(optionsBean.getContent())) {
                    holder.setVisible(R.id.img_layout, false);
                } else {
                    RelativeLayout relativeLayout = holder.findView(R.id.img_layout);
                    setLayoutMargin(relativeLayout, position, true);

                    if (choice == choise) {
                        if (displayMode == 3) {
                            if (title.equals(subordinate.getRight_answer().get(0))) {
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
                    holder.setOnClickListener2(R.id.choice_img_imv, v -> {
                        if (subordinate.getQuestion_select().isOnClick()) {
                            if (choice != choise) {
                                subordinate.getQuestion_select().setChoice(choise);
                                LogUtils.log("id===", "id===" + subordinate.getId() + "&&&choice===" + subordinate.getQuestion_select().getChoice());
                                resultListener.OnBackResult(subordinate.getId(), subordinate.getQuestion_select().getChoice(), null, null);
                                if (displayMode == 3) {
                                    resultListener.OnBackResult(subordinate.getQuestion_select().getChoice());
                                    subordinate.getQuestion_select().setOnClick(false);
                                }
                                notifyDataSetChanged();
                            }
                        }
                    });

                    ImageView img_imv = holder.findView(R.id.img_imv);
                    ViewGroup.LayoutParams layoutParams = img_imv.getLayoutParams();
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;

                    int with = CommonBaseApplication.screenWidth;
                    // Two images fit side by side: half of (screen width minus 2×20dp), less 10dp.
                    // For example, at 1080px and a density of 3, (1080 - 120)/2 - 30 = 450px.
                    int temWidth = (with - StringUtils2.dip2px(BaseApplication.appContext, 20) * 2) / 2 - StringUtils2.dip2px(BaseApplication.appContext, 10);

                    params.width = temWidth;

                    // Even positions form the left column, with 20dp outer and 10dp inner margins.
                    // Odd positions form the right column, with the margins mirrored.
                    if (position % 2 == 0) {
                        params.leftMargin = StringUtils2.dip2px(BaseApplication.appContext, 20);
                        params.rightMargin = StringUtils2.dip2px(BaseApplication.appContext, 10);
                    } else {
                        params.leftMargin = StringUtils2.dip2px(BaseApplication.appContext, 10);
                        params.rightMargin = StringUtils2.dip2px(BaseApplication.appContext, 20);
                    }

                    // Height is set to the width, so each image cell is square.
                    params.height = params.width;


                    // Tapping the image stops any audio playing and opens it full screen in a
                    // Diooto gallery.
                    holder.setVisible(R.id.img_layout, true).loadImageSimple(R.id.img_imv, optionsBean.getContent(), 0, 0).setOnClickListener2(R.id.img_imv, v -> {
                        if (AudioPlayer.getInstance().playing) {
                            AudioPlayer.getInstance().stop();
                        }

                        // The list holds just this option's URL, so the loop below builds one
                        // model at index 0.
                        List<String> img_titles = new ArrayList<>();
                        img_titles.add(optionsBean.getContent());

                        List<ImageMessageModel> imageMessageModels = new ArrayList<>();
                        for (int i = 0; i < img_titles.size(); i++) {
                            ImageMessageModel imageMessageModel = new ImageMessageModel();
                            imageMessageModel.setUrl(img_titles.get(i));
                            imageMessageModel.setIndex(i);
                            imageMessageModels.add(imageMessageModel);
                        }

                        ImageView imageView = holder.findView(R.id.img_imv);
                        View[] views = null;
                        if (imageView != null) {
                            views = new View[1];
                            for (int i = 0; i < views.length; i++) {
                                views[i] = imageView;
                            }
                        }

                        System.out.println("position ------------------- " + position);

                        // The gallery holds only this one image, so it opens at index 0.
                        new Diooto(activity).indicatorVisibility(View.VISIBLE).images(imageMessageModels)
                                .type(DiootoConfig.BIG_IMAGE).previewMode(true).position(0, 0).views(views).loadPhotoBeforeShowBigImage((thumb, index, url) -> {
                            System.out.println("loadView position 00 ------------------- " + index);
                            thumb.displayImage(url);
                            // Returning false leaves the long press unhandled.
                            thumb.setOnLongClickListener(v1 -> false);
                        }).start();


                    });

                    // Image options show only the bare letter, with no trailing dot.
                    holder.setText(R.id.choice_img_tv, title);

                }


                break;
        }


    }

    public void setResultListener(BackResultCallback resultListener) {
        this.resultListener = resultListener;
    }
}
