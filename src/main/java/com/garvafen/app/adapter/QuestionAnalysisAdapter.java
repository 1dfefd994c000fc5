/*
 * Binds answer-analysis rows whose type picks text, image or video display. Text rows show the
 * content with newlines and &nbsp; stripped. Image rows load the content URL into a thumbnail and,
 * on tap, open a full-screen viewer for that single image. Video rows load a thumbnail from the
 * same content string and, on tap, check the network, call AudioPlayerManager.releaseAll and start
 * ESVideoPlayerActivity with the content as its path. The Activity passed in is used for
 * typefaces, image loads, the viewer and starting the player.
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

import net.moyokoo.diooto.Diooto;
import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.config.ImageMessageModel;

public class QuestionAnalysisAdapter extends BaseRecyclerAdapter<GrammerChivoxBean.DataBean.AnswerAnalysisBean> {
    private  String extraText;
    private  Activity activity;

    public QuestionAnalysisAdapter(Activity context,String extraText){
        super(context,R.layout.question_ana_list_item);
        this.activity=context;
        this.extraText=extraText;
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, final GrammerChivoxBean.DataBean.AnswerAnalysisBean item) {
        TextView andwer_content_tv= holder.findView(R.id.andwer_content_tv);
        ImageView analysis_img_imv= holder.findView(R.id.analysis_img_imv);
        ImageView analysis_video_imv= holder.findView(R.id.analysis_video_imv);
        ImageView  video_action_imv= holder.findView(R.id.video_action_imv);
        TypefaceManager.getInstance(activity).applyTypeface(andwer_content_tv);
        // Switching on a String throws NullPointerException if the type is null. Any type other
        // than the three cases leaves the recycled views as the previous bind set them.
        switch (item.getType()) {
            case "text":
                andwer_content_tv.setVisibility(View.VISIBLE);
                analysis_img_imv.setVisibility(View.GONE);
                analysis_video_imv.setVisibility(View.GONE);
                video_action_imv.setVisibility(View.GONE);
                // content must not be null here, because contains is called on it directly.
                String content = item.getContent();
                // Newlines and "&nbsp;" are removed outright, not replaced by spaces, so words on
                // either side join.
                if (content.contains("\n")){
                    content= content.replaceAll("\n", "");
                }

                if(content.contains("&nbsp;")){
                    content=content.replaceAll("&nbsp;", "");
                    andwer_content_tv.setText(content);
                }else{
                    andwer_content_tv.setText(content);
                }
                break;
            case "img":
                // Text and video are hidden and the image shown; the video case does not hide
                // the image when the holder is reused.
                andwer_content_tv.setVisibility(View.GONE);
                analysis_img_imv.setVisibility(View.VISIBLE);
                analysis_video_imv.setVisibility(View.GONE);
                video_action_imv.setVisibility(View.GONE);
                ImageLoader.loadCached(activity, item.getContent(), 0, 0, analysis_img_imv);
                // The listener captures this bind's item and position. Each bind replaces the
                // listener, so a recycled view opens its current item.
                analysis_img_imv.setOnClickListener(v -> {
                    List<String> images = new ArrayList<>();
                    images.add(item.getContent());
                    // Builds one model per URL, tagged with its index; here that is always a
                    // single model at index 0.
                    List<ImageMessageModel> imageMessageModels = new ArrayList<>();
                    for (int i = 0; i < images.size(); i++) {
                        ImageMessageModel imageMessageModel = new ImageMessageModel();

                        imageMessageModel.setUrl(images.get(i));
                        imageMessageModel.setIndex(i);
                        imageMessageModels.add(imageMessageModel);
                    }
                    // The views array lines up with the models by index and holds the thumbnail
                    // itself as its only entry. It stays null only if the thumbnail lookup
                    // returned null.
                    View[] imageViews = null;
                    if (analysis_img_imv != null) {
                        imageViews = new View[1];
                        for (int j = 0; j < imageViews.length; j++) {
                            imageViews[j] = analysis_img_imv;
                        }
                    }
                    // In the viewer chain below, PhotoLoadListener receives this. Inside a lambda,
                    // this is the enclosing adapter, not the click listener.
                    System.out.println("position ------------------- " + position);
                    // open the full-screen image viewer
                    Diooto diootoBuilder = new Diooto(activity);

                    // The viewer starts at the only image in the single-image list.
                    diootoBuilder.indicatorVisibility(View.VISIBLE)
                            .images(imageMessageModels)
                            .type(DiootoConfig.BIG_IMAGE)
                            .previewMode(true)
                            .position(0, 0)
                            .views(imageViews)
                            .loadPhotoBeforeShowBigImage(new PhotoLoadListener(this)).start();
                });
                break;
            case "video":
                andwer_content_tv.setVisibility(View.GONE);
                analysis_video_imv.setVisibility(View.VISIBLE);
                video_action_imv.setVisibility(View.VISIBLE);
                // The content string is both the thumbnail source here and the localpath extra
                // sent on tap.
                ImageLoader.loadCached(activity, item.getContent(), 0, 0, analysis_video_imv);
                analysis_video_imv.setOnClickListener(v -> {
                    // With no network, a tap only shows a toast and returns, so no audio is
                    // released and nothing is started.
                    if (!NetworkUtils.isNetworkAvailable()) {
                        CommonBaseApplication.showToast("网络异常，请检查网络！");
                        return;
                    }
                    // Audio is released before the video activity is started, and only once the
                    // network check has passed.
                    AudioPlayerManager.releaseAll();
                    String localpath=item.getContent();
                    Intent intent = new Intent();
                    intent.setClass(activity, ESVideoPlayerActivity.class);
                    intent.putExtra("localpath", localpath);
                    intent.putExtra("title", "视频");
                    intent.putExtra("iswebclass",false);
                    intent.putExtra("issave",true);
                    activity.startActivity(intent);
                });
                break;
        }
    }
}
