/*
 * Binds one answer-analysis entry per row, branching in convert on the entry's type string. Video
 * rows check connectivity on tap, stop any audio held by AudioPlayerManager, then open
 * ESVideoPlayerActivity. Image rows open a one-image Diooto preview. Text rows are cleaned and
 * shown, with no tap handling. The Activity passed in is the context for image loading and
 * typefaces, and it starts the player.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.PracticeErrorDetailsBean;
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

/**
 * Shows the answer analysis entries as a video thumbnail, an image or plain text, according to
 * each item's type. Each branch hides the views of the other types, so a recycled row keeps
 * nothing from an entry of another type.
 */
public class AnswerAnalysisAdapter5 extends BaseRecyclerAdapter<PracticeErrorDetailsBean.DataBean.AnswerAnalysisBean> {


    /**
     * Kept as an Activity rather than a plain Context because the video branch calls startActivity
     * on it and Diooto is built from it.
     */
    private Activity activity;
    private String mode;

    public AnswerAnalysisAdapter5(Activity context, String mode) {
        super(context, R.layout.question_ana_list_item);
        this.activity = context;
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, final PracticeErrorDetailsBean.DataBean.AnswerAnalysisBean item) {
        TextView andwerContentTv = (TextView) holder.findView(R.id.andwer_content_tv);
        ImageView analysisImgImv = (ImageView) holder.findView(R.id.analysis_img_imv);
        ImageView analysisVideoImv = (ImageView) holder.findView(R.id.analysis_video_imv);
        ImageView videoActionImv = (ImageView) holder.findView(R.id.video_action_imv);


        // The typeface is applied on every bind, even on rows where the text view ends up hidden.
        TypefaceManager.getInstance(activity).applyTypeface(andwerContentTv);

        // Type values other than video, img and text match no case, so this call changes no view
        // for them.
        switch (item.getType()) {
            case "video":
                andwerContentTv.setVisibility(View.GONE);
                analysisImgImv.setVisibility(View.GONE);
                analysisVideoImv.setVisibility(View.VISIBLE);
                videoActionImv.setVisibility(View.VISIBLE);
                ImageLoader.loadDrawableTarget(activity, item.getContent(), 0, 0, analysisVideoImv);
                // Each bind sets a new listener, so a tap acts on the entry bound to this row most
                // recently. When offline, a toast is shown and the handler returns before any
                // audio is released.
                analysisVideoImv.setOnClickListener(view -> {
                    if (!NetworkUtils.isNetworkAvailable()) {
                        CommonBaseApplication.showShortBottomToast("网络异常，请检查网络！");
                        return;
                    }
                    AudioPlayerManager.releaseAll();
                    String url = item.getContent();
                    Intent intent = new Intent();
                    intent.setClass(activity, ESVideoPlayerActivity.class);
                    // The content URL is passed under the localpath key, along with a fixed title
                    // and two boolean flags.
                    intent.putExtra("localpath", url);
                    intent.putExtra("title", "视频");
                    intent.putExtra("iswebclass", false);
                    intent.putExtra("issave", true);
                    activity.startActivity(intent);
                });
                break;
            case "img":
                andwerContentTv.setVisibility(View.GONE);
                analysisVideoImv.setVisibility(View.GONE);
                videoActionImv.setVisibility(View.GONE);
                analysisImgImv.setVisibility(View.VISIBLE);
                ImageLoader.loadDrawableTarget(activity, item.getContent(), 0, 0, analysisImgImv);
                analysisImgImv.setOnClickListener(view -> {
                    // The preview always holds one image, the item's content URL, at index 0. The
                    // loop wraps each URL in an ImageMessageModel that carries its index.
                    final List<String> list = new ArrayList<>();
                    list.add(item.getContent());

                    List<ImageMessageModel> messageModelList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        ImageMessageModel imageMessageModel = new ImageMessageModel();
                        imageMessageModel.setUrl(list.get(i));
                        imageMessageModel.setIndex(i);
                        messageModelList.add(imageMessageModel);
                    }
                    // The tapped image view is the one source view handed to Diooto, matching the
                    // single image and position(0, 0) below.
                    ImageView itemImageView = analysisImgImv;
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
                            .loadPhotoBeforeShowBigImage(new ImageBrowserListener(this)).start();
                });
                break;
            case "text":
                andwerContentTv.setVisibility(View.VISIBLE);
                analysisImgImv.setVisibility(View.GONE);
                analysisVideoImv.setVisibility(View.GONE);
                videoActionImv.setVisibility(View.GONE);
                String content =item.getContent();
                // Line breaks and literal "&nbsp;" entities are removed before display, so
                // HTML-style spacing does not show up as text.
                if (content.contains("\n")){
                    // replaceAll takes a regular expression, but neither pattern has special
                    // characters, so both match literally. The contains checks only skip the call
                    // when nothing would change.
                    content = content.replaceAll("\n","");
                }
                if (content.contains("&nbsp;")){
                    content = content.replaceAll("&nbsp;","");
                }

                andwerContentTv.setText(content);
                break;
        }
    }
}
