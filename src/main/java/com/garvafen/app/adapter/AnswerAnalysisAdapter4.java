/*
 * Binds each answer-analysis entry into a recycler row, using the entry's type to choose between a
 * text view, an image view and a video thumbnail with its play overlay. Text content is flattened
 * before it is shown. A tapped image opens a full-screen preview of that one image. A tapped
 * thumbnail checks the network, releases audio playback and starts the video player activity with
 * the entry's content as its path. The activity given to the constructor is the context for the
 * typeface, image loading, the preview and the activity start.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.GrammarErrorDetailsBean;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.view.blactivity.ESVideoPlayerActivity;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;

import app.tracking.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.config.ImageMessageModel;

public class AnswerAnalysisAdapter4 extends BaseRecyclerAdapter<GrammarErrorDetailsBean.DataBean.ListBean.AnswerAnalysisBean> {
    private String subject;
    /**
     * Host activity, used as the context for typeface lookup, image loading, the preview and
     * starting the player.
     */
    private Activity activity;

    public AnswerAnalysisAdapter4(Activity activity, String subject) {
        // Every row inflates the same question_ana_list_item layout, whatever the entry type.
        super(activity, R.layout.question_ana_list_item);
        this.activity = activity;
        this.subject = subject;
    }

    /**
     * 封装item中的控件赋值
     */
    @Override
    protected void convert(BaseViewHolder holder, int position, final GrammarErrorDetailsBean.DataBean.ListBean.AnswerAnalysisBean item) {
        // All four views are looked up on every bind because a recycled row may last have shown
        // another type; each case therefore sets the visibility of every view itself.
        TextView answer_content_tv = (TextView) holder.findView(R.id.andwer_content_tv);
        final ImageView answer_analysis_img_Imv = (ImageView) holder.findView(R.id.analysis_img_imv);
        final ImageView answer_analysis_video_imv = (ImageView) holder.findView(R.id.analysis_video_imv);
        final ImageView video_action_imv = (ImageView) holder.findView(R.id.video_action_imv);
        TypefaceManager.getInstance(activity).applyTypeface(answer_content_tv);
        String type = item.getType();
        // A null type throws NullPointerException in this string switch, and a type that matches
        // no case leaves the views as the recycled row had them.
        switch (type) {
            case "text":
                answer_analysis_img_Imv.setVisibility(View.GONE);
                answer_analysis_video_imv.setVisibility(View.GONE);
                video_action_imv.setVisibility(View.GONE);
                String content = item.getContent();
                // Empty content hides the text view, so a blank text entry takes no space in the
                // row.
                if (StringUtils2.isEmpty(content)) {
                    answer_content_tv.setVisibility(View.GONE);
                } else {
                    answer_content_tv.setVisibility(View.VISIBLE);
                    // Line breaks are removed and the literal "&nbsp;" entity is stripped so raw
                    // markup text is not shown.
                    if (content.contains("\n")) {
                        content = content.replaceAll("\n", "");
                    }
                    // For example, content "a\nb&nbsp;c" is shown as "abc".
                    answer_content_tv.setText(content.contains("&nbsp;") ? content.replaceAll("&nbsp;", "") : content);
                }
                break;
            case "img":
                // The text view is hidden for media items, and the image view is shown only here;
                // the video views are hidden.
                answer_content_tv.setVisibility(View.GONE);
                answer_analysis_video_imv.setVisibility(View.GONE);
                video_action_imv.setVisibility(View.GONE);
                answer_analysis_img_Imv.setVisibility(View.VISIBLE);
                // For an img entry the content string is the image address, loaded straight into
                // the image view.
                ImageLoader.loadDrawableTarget(activity, item.getContent(), 0, 0,
                        answer_analysis_img_Imv);
                // The preview gets a one-element model list with index 0 built from this entry's
                // content, plus an array holding the tapped image view so the preview is tied to
                // that view.
                answer_analysis_img_Imv.setOnClickListener(v -> {
                    List<String> imgUrls = new ArrayList<>();
                    List<ImageMessageModel> urls = new ArrayList<>();
                    imgUrls.add(item.getContent());
                    for (int i = 0; i < imgUrls.size(); i++) {
                        ImageMessageModel model = new ImageMessageModel();
                        model.setUrl(imgUrls.get(i));
                        model.setIndex(i);
                        urls.add(model);
                    }
                    ImageView imageView = answer_analysis_img_Imv;
                    View[] viewBox = null;
                    if (imageView != null) {
                        viewBox = new View[1];
                        for (int i = 0; i < viewBox.length; i++) {
                            viewBox[i] = imageView;
                        }
                    }
                    // Prints the bound row position to standard output on each tap.
                    System.out.println("position ------------------- " + position);
                    // The preview opens at the first index of a one-image list, and a
                    // shared loader fills the shown image.
                    new net.moyokoo.diooto.Diooto(activity)
                            .indicatorVisibility(View.VISIBLE).images(urls)
                            .type(DiootoConfig.BIG_IMAGE)
                            .previewMode(true).position(0, 0).views(viewBox)
                            .loadPhotoBeforeShowBigImage(new DiootoImageLoader(this))
                            .start();
                });
                break;
            case "video":
                answer_content_tv.setVisibility(View.GONE);
                answer_analysis_img_Imv.setVisibility(View.GONE);
                answer_analysis_video_imv.setVisibility(View.VISIBLE);
                video_action_imv.setVisibility(View.VISIBLE);
                // The thumbnail is loaded from the same content string that is later passed to the
                // player as its path.
                ImageLoader.loadDrawableTarget(activity, item.getContent(), 0, 0,
                        answer_analysis_video_imv);
                answer_analysis_video_imv.setOnClickListener(v -> {
                    // Without a connection only a toast is shown and the player is not started.
                    if (!NetworkUtils.isNetworkConnected()) {
                        CommonBaseApplication.showShortBottomToast("网络异常，请检查网络！");
                    } else {
                        // Managed audio players are released before the player opens, so audio
                        // from other rows does not keep playing under the video.
                        AudioPlayerManager.releaseAll();
                        String localPath = item.getContent();
                        Intent intent = new Intent();
                        intent.setClass(activity, ESVideoPlayerActivity.class);
                        // The player receives the entry content under "localpath", a fixed title,
                        // and two boolean flags.
                        intent.putExtra("localpath", localPath);
                        intent.putExtra("title", "视频");
                        intent.putExtra("iswebclass", false);
                        intent.putExtra("issave", true);
                        activity.startActivity(intent);
                    }
                });
                break;
        }
    }
}
