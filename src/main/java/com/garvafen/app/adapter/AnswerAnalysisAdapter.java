/*
 * Binds one answer-analysis entry per row and shows it as text, an image, or a video thumbnail,
 * depending on its type. convert maps the type string to an index, and a second switch then shows
 * only the views that type needs. The same content string is used as the text, as the image URL,
 * or as the video path. Tapping an image opens a full-screen Diooto preview whose page is filled
 * by ImageViewLoader. Tapping a video thumbnail, when the network is up, starts
 * ESVideoPlayerActivity with that content.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.PracticeAnalysisBean;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.view.blactivity.ESVideoPlayerActivity;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;

import app.tracking.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.moyokoo.diooto.Diooto;
import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.config.ImageMessageModel;

public class AnswerAnalysisAdapter extends BaseRecyclerAdapter<PracticeAnalysisBean.DataBean.QuestionListBean.AnswerAnalysisBean> {

    /**
     * Used to load images and as the context for both the Diooto viewer and the player intent.
     */
    private Activity activity;
    private String questionId;

    public AnswerAnalysisAdapter(Activity activity, String questionId) {
        super(activity, R.layout.question_ana_list_item);
        this.activity = activity;
        this.questionId = questionId;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, final PracticeAnalysisBean.DataBean.QuestionListBean.AnswerAnalysisBean answerAnalysisBean) {
        TextView andwer_content_tv = holder.findView(R.id.andwer_content_tv);
        ImageView analysis_img_imv = holder.findView(R.id.analysis_img_imv);
        ImageView analysis_video_imv = holder.findView(R.id.analysis_video_imv);
        ImageView video_action_imv = holder.findView(R.id.video_action_imv);

        // The shared typeface is applied on every bind, because the row view may be reused from
        // another entry.
        TypefaceManager.getInstance( activity).applyTypeface(andwer_content_tv);

        // type must not be null, since hashCode() is called on it directly.
        String type = answerAnalysisBean.getType();
        int i = -1;
        // The hash values only narrow the choice, and equals confirms the exact string. The
        // indices are text 0, img 1 and video 2. Any other type leaves i at -1, so the second
        // switch matches no case and changes no view.
        switch (type.hashCode()) {
            case 104387:
                if (type.equals("img")) {
                    i = 1;
                    break;
                }
                break;
            case 112202875:
                if (type.equals("video")) {
                    i = 2;
                    break;
                }
                break;
            case 3556653:
                if (type.equals("text")) {
                    i = 0;
                    break;
                }
                break;
        }



        switch (i) {
            case 0:
                String content_sub = answerAnalysisBean.getContent();
                // Newlines and "&nbsp;" are stripped so the analysis shows as one unbroken run of
                // text.
                if (content_sub.contains("\n")){
                    // replaceAll treats its first argument as a regex, but neither pattern holds
                    // special characters, so both match literally; for example "a\nb&nbsp;c"
                    // becomes "abc".
                    content_sub = content_sub.replaceAll("\n","");
                }
                if (content_sub.contains("&nbsp;")) {
                    content_sub = content_sub.replaceAll("&nbsp;","");
                }
                andwer_content_tv.setVisibility(View.VISIBLE);
                analysis_img_imv.setVisibility(View.GONE);
                analysis_video_imv.setVisibility(View.GONE);
                video_action_imv.setVisibility(View.GONE);
                // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from
                // being scaled a second time.
                andwer_content_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) mContext.getResources().getDimension(R.dimen.text_size_15_px));
                andwer_content_tv.setText(content_sub);
                break;
            case 1:
                andwer_content_tv.setVisibility(View.GONE);
                analysis_video_imv.setVisibility(View.GONE);
                video_action_imv.setVisibility(View.GONE);
                analysis_img_imv.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(activity,answerAnalysisBean.getContent(),0,0, analysis_img_imv);


                // Builds a one-image gallery: the list holds only this entry's content, so the
                // loop makes a single model with index 0.
                analysis_img_imv.setOnClickListener(v -> {
                    List<String> imageUrlList = new ArrayList<>();
                    List<ImageMessageModel> imageMessageBeanList = new ArrayList<>();
                    imageUrlList.add(answerAnalysisBean.getContent());

                    for (int imageIndex = 0; imageIndex < imageUrlList.size(); imageIndex++) {
                        ImageMessageModel imageMessageModel = new ImageMessageModel();
                        imageMessageModel.setUrl(imageUrlList.get(imageIndex));
                        imageMessageModel.setIndex(imageIndex);
                        imageMessageBeanList.add(imageMessageModel);
                    }

                    // views holds just the tapped thumbnail, which matches the single image at
                    // index 0.
                    View[] views = null;
                    if (analysis_img_imv != null) {
                        views = new View[1];
                        for (int j = 0; j < 1; j++) {
                            views[j] = analysis_img_imv;
                        }
                    }
                    System.out.println("position ------------------- " + position);
                    // position(0, 0) opens at the first and only image, and ImageViewLoader loads
                    // that preview page.
                    new Diooto(activity)
                            .indicatorVisibility(View.VISIBLE)
                            .images(imageMessageBeanList)
                            .type(DiootoConfig.BIG_IMAGE)
                            .previewMode(true)
                            .position(0, 0)
                            .views(views)
                            .loadPhotoBeforeShowBigImage(new ImageViewLoader())
                            .start();
                });


                break;
            case 2:
                // Video rows show both the thumbnail and the play overlay, while the text and
                // image views are hidden.
                andwer_content_tv.setVisibility(View.GONE);
                analysis_img_imv.setVisibility(View.GONE);
                analysis_video_imv.setVisibility(View.VISIBLE);
                video_action_imv.setVisibility(View.VISIBLE);
                // The same content string is loaded into the thumbnail here and later passed to
                // the player as its localpath.
                ImageLoader.loadImage(activity,answerAnalysisBean.getContent(),0,0, analysis_video_imv);
                analysis_video_imv.setOnClickListener(view -> {
                    // With no network the tap only shows a toast, and no player starts.
                    if (!NetworkUtils.isNetworkAvailable()) {
                        CommonBaseApplication.showShortBottomToast("网络异常，请检查网络！");
                        return;
                    }
                    // Audio players are released through AudioPlayerManager before the video
                    // activity is launched.
                    AudioPlayerManager.releaseAll();
                    String localPath = answerAnalysisBean.getContent();
                    // The extras are the content as localpath, a fixed title, iswebclass false and
                    // issave true; how they are read is up to ESVideoPlayerActivity.
                    Intent intent = new Intent();
                    intent.setClass(activity, ESVideoPlayerActivity.class);
                    intent.putExtra("localpath", localPath);
                    intent.putExtra("title", "视频");
                    intent.putExtra("iswebclass", false);
                    intent.putExtra("issave", true);
                    activity.startActivity(intent);

                });

                break;
        }
    }

}
