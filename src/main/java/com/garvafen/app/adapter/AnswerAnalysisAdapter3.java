/*
 * Binds one answer-analysis entry per row and picks, from the entry's type, whether the row shows
 * text, a tappable image or a tappable video thumbnail. The base adapter inflates
 * question_ana_list_item and calls convert for each position. convert finds the four views through
 * the holder's cache, sets their visibility for the type and fills them from getContent. For
 * images and videos it also attaches a click listener, which opens a full-screen image preview or
 * starts the video player activity. Both listeners are set again on every bind, so each one
 * captures the entry now bound to the row.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.GrammerChivoxBean;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.view.blactivity.ESVideoPlayerActivity;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;

import app.tracking.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.config.ImageMessageModel;

public class AnswerAnalysisAdapter3 extends BaseRecyclerAdapter<GrammerChivoxBean.DataBean.QuestionSubordinatesBean.AnswerAnalysisBeanX> {

    /**
     * Serves as the context for the typeface manager, image loading, the image preview and the
     * video intent.
     */
    private Activity activity;
    private String label;

    public AnswerAnalysisAdapter3(Activity activity, String label) {
        super(activity,  R.layout.question_ana_list_item);
        this.activity = activity;
        this.label = label;
    }

    /**
     * Each listed type hides the views of the other types, so a recycled row keeps nothing from
     * an entry of another type.
     */
    @Override
    protected void convert(BaseViewHolder holder, final int position, final GrammerChivoxBean.DataBean.QuestionSubordinatesBean.AnswerAnalysisBeanX answerAnalysisBeanX) {
        TextView andwer_content_tv = (TextView) holder.findView(R.id.andwer_content_tv);
        ImageView analysis_img_imv = (ImageView) holder.findView(R.id.analysis_img_imv);
        ImageView analysis_video_imv = (ImageView) holder.findView(R.id.analysis_video_imv);
        ImageView video_action_imv = (ImageView) holder.findView(R.id.video_action_imv);
        // The typeface is applied on every bind, and to the text view whatever the type, so
        // recycled rows get it as well.
        TypefaceManager.getInstance(activity).applyTypeface(andwer_content_tv);
        String type = answerAnalysisBeanX.getType();
        // A switch on a String throws NullPointerException when getType returns null. A type other
        // than "text", "img" or "video" matches no case, so the row's visibilities and listeners
        // stay as the previous bind left them.
        switch (type) {
            case "text":
                andwer_content_tv.setVisibility(View.VISIBLE);
                analysis_img_imv.setVisibility(View.GONE);
                analysis_video_imv.setVisibility(View.GONE);
                video_action_imv.setVisibility(View.GONE);
                String content = answerAnalysisBeanX.getContent();
                // Newlines and "&nbsp;" are removed with nothing put in their place, so words on
                // either side of them run together.
                if (content.contains("\n")) {
                    content = content.replaceAll("\n", "");
                }
                if (content.contains("&nbsp;")) {
                    content = content.replaceAll("&nbsp;", "");
                }
                andwer_content_tv.setText(content);
                break;
            case "img":
                andwer_content_tv.setVisibility(View.GONE);
                analysis_video_imv.setVisibility(View.GONE);
                video_action_imv.setVisibility(View.GONE);
                analysis_img_imv.setVisibility(View.VISIBLE);

                // The two zeros fill the error and placeholder slots, the same positions where
                // BaseViewHolder.loadImageSimple passes its errorImg and placeholderImg.
                ImageLoader.loadDrawableTarget(activity, answerAnalysisBeanX.getContent(), 0,0 , analysis_img_imv);
                analysis_img_imv.setOnClickListener(v -> {
                    // The preview list is built from this entry's content alone, so it always
                    // holds exactly one image, at index 0.
                    List<String> urlList = new ArrayList<>();
                    urlList.add(answerAnalysisBeanX.getContent());
                    //图片数据类集合
                    List<ImageMessageModel> mImageList = new ArrayList<>();
                    for (int index = 0; index < urlList.size(); index++) {
                        ImageMessageModel bmmodel = new ImageMessageModel();
                        bmmodel.setUrl(urlList.get(index));
                        bmmodel.setIndex(index);
                        mImageList.add(bmmodel);
                    }

                    View[] animationViews = null;
                    if (analysis_img_imv != null) {
                        // analysis_img_imv is non-null inside this block, so the ternary always
                        // yields a length of 1: one source view, passed to views(...) next to the
                        // one image.
                        animationViews = new View[analysis_img_imv == null ? urlList.size() : 1];
                        for (int index = 0; index < animationViews.length; index++) {
                            animationViews[index] = analysis_img_imv;
                        }
                    }
                    // The preview list holds one item, so the start position below is index 0.
                    System.out.println("position ------------------- " + position);
                    //Diooto初始化
                    new net.moyokoo.diooto.Diooto(activity)
                            .indicatorVisibility(View.VISIBLE)
                            .images(mImageList)
                            .type(DiootoConfig.BIG_IMAGE)
                            .previewMode(true)
                            .position(0, 0).views(animationViews)
                            .loadPhotoBeforeShowBigImage(new DiootoImageLoader(this))
                            .start();

                });

                break;

            case "video":
                andwer_content_tv.setVisibility(View.GONE);
                analysis_img_imv.setVisibility(View.GONE);
                analysis_video_imv.setVisibility(View.VISIBLE);
                video_action_imv.setVisibility(View.VISIBLE);

                ImageLoader.loadDrawableTarget(activity, answerAnalysisBeanX.getContent(), 0,0 , analysis_video_imv);
                analysis_video_imv.setOnClickListener(v -> {
                    // When NetworkUtils reports no connection, the player is not started; a toast
                    // asking the user to check the network is shown instead.
                    if (!NetworkUtils.isNetworkConnected()) {
                        CommonBaseApplication.showToast("网络异常，请检查网络！");
                        return;
                    }
                    // Runs before startActivity, so whatever AudioPlayerManager holds is released
                    // on every tap that passes the network check.
                    AudioPlayerManager.releaseAll();


                    String filePath = answerAnalysisBeanX.getContent();
                    Intent intent = new Intent();
                    intent.setClass(activity, ESVideoPlayerActivity.class);
                    // The entry's content, which is the same string loaded as the thumbnail above,
                    // goes under the "localpath" key. The title ("视频", video), iswebclass and
                    // issave values are the same for every video.
                    intent.putExtra("localpath", filePath);
                    intent.putExtra("title", "视频");
                    intent.putExtra("iswebclass", false);
                    intent.putExtra("issave", true);
                    activity.startActivity(intent);
                });

                break;
        }
    }
}
