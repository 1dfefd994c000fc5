/*
 * Binds each answer-analysis entry to a list row according to its type. Text goes into a text
 * view, an image is loaded into a thumbnail that opens a full-screen viewer when tapped, and a
 * video thumbnail launches ESVideoPlayerActivity when tapped. BaseRecyclerAdapter calls convert
 * once per row with the bean at that position, and the constructor supplies the row layout. The
 * Activity passed in is the context for the typeface, image loading, the viewer and the player
 * launch.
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
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;

import app.tracking.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.config.ImageMessageModel;

/**
 * 答案解析列表
 */
public class AnswerAnalysisAdapter2 extends BaseRecyclerAdapter<GrammarErrorDetailsBean.DataBean.ListBean.QuestionSubordinatesBean.AnswerAnalysisBeanX> {

    /**
     * Serves as the context for TypefaceManager, ImageLoader and the image viewer, and as the
     * starting point for the player Intent.
     */
    private Activity activity;
    private String label;

    /**
     * The row layout must contain all four view ids that convert looks up.
     */
    public AnswerAnalysisAdapter2(Activity activity, String label) {
        super(activity, R.layout.question_ana_list_item);
        this.activity = activity;
        this.label = label;
    }

    /**
     * Each recognised type leaves exactly one arrangement visible: the text view alone, the image
     * view alone, or the video thumbnail together with its play icon.
     */
    @Override
    protected void convert(BaseViewHolder holder, int position, GrammarErrorDetailsBean.DataBean.ListBean.QuestionSubordinatesBean.AnswerAnalysisBeanX bean) {

        TextView andwerContentTv=(TextView) holder.findView(R.id.andwer_content_tv);//文本内容
        ImageView analysisImgImv=(ImageView)holder.findView(R.id.analysis_img_imv);//图片
        ImageView analysisVideoImv=(ImageView)holder.findView(R.id.analysis_video_imv);//视频图片
        ImageView videoActionImv=(ImageView)holder.findView(R.id.video_action_imv);//播放视频


        // The typeface is applied on every bind whatever the type, so a recycled row that switches
        // to text already has the font.
        TypefaceManager.getInstance(activity).applyTypeface(andwerContentTv);

        // A type other than "text", "img" or "video" binds nothing, so views keep whatever
        // visibility a recycled holder left. Only "text", "img" and "video" change visibility.
        switch (bean.getType()) {
            case "text":  //文本
                andwerContentTv.setVisibility(View.VISIBLE);
                analysisImgImv.setVisibility(View.GONE);
                analysisVideoImv.setVisibility(View.GONE);
                videoActionImv.setVisibility(View.GONE);
                String andwerContent=bean.getContent();
                // Newlines and "&nbsp;" markers are removed outright rather than replaced by
                // spaces, so words on either side run together. A null content would throw here.
                if (andwerContent.contains("\n"))  andwerContent=andwerContent.replaceAll("\n","");
                if (andwerContent.contains("&nbsp;"))  andwerContent=andwerContent.replaceAll("&nbsp;","");
                andwerContentTv.setText(andwerContent);
                break;
            case "img":  //图片
                andwerContentTv.setVisibility(View.GONE);
                analysisVideoImv.setVisibility(View.GONE);
                videoActionImv.setVisibility(View.GONE);
                analysisImgImv.setVisibility(View.VISIBLE);
                // For this type, content holds the image source, and the tap handler passes the
                // same string to the viewer.
                ImageLoader.loadDrawableTarget(activity,bean.getContent(),0,0,analysisImgImv);
                // The listener is reassigned on every bind and captures this bean, so a recycled
                // row never opens an image from an earlier position.
                analysisImgImv.setOnClickListener(v -> {
                    List<String> list=new ArrayList<>();
                    list.add(bean.getContent());
                    List<ImageMessageModel> imageList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        ImageMessageModel imageMessageModel = new ImageMessageModel();
                        imageMessageModel.setUrl(list.get(i));
                        imageMessageModel.setIndex(i);
                        imageList.add(imageMessageModel);
                    }
                    // The tapped thumbnail is the single source view, which matches the single
                    // entry built in imageList; index stays 0.
                    View[] imageViews = null;
                    int index = 0;
                    if (analysisImgImv != null) {
                        imageViews = new View[1];
                        for (int i = 0; i < 1; i++) {
                            imageViews[i] = analysisImgImv;
                        }
                    }
                    System.out.println("position ------------------- " + position);
                    // The viewer gets a one-image list at index 0 and a single source view.
                    new net.moyokoo.diooto.Diooto(activity).indicatorVisibility(View.VISIBLE)
                            .images(imageList).type(DiootoConfig.BIG_IMAGE).previewMode(true)
                            .position(index, 0).views(imageViews).loadPhotoBeforeShowBigImage(new ImageViewerLoader(this)).start();
                });
                break;
                //视频
            case "video":
                andwerContentTv.setVisibility(View.GONE);
                analysisImgImv.setVisibility(View.GONE);
                analysisVideoImv.setVisibility(View.VISIBLE);
                videoActionImv.setVisibility(View.VISIBLE);
                // The same content string is the thumbnail source here and is also passed as the
                // player's "localpath" extra on tap.
                ImageLoader.loadDrawableTarget(activity,bean.getContent(),0,0,analysisVideoImv);
                analysisVideoImv.setOnClickListener(v -> {
                    // Without a connection the tap only shows a toast and no player is started.
                    if(!NetworkUtils.isNetworkConnected()){
                        CommonBaseApplication.showToast("网络异常，请检查网络！");
                        return;
                    }
                    // Runs before the Intent is built, so any audio started through this manager
                    // stops before the video opens.
                    AudioPlayerManager.releaseAll();

                    String url =bean.getContent();
                    Intent intent = new Intent();
                    intent.setClass(activity, ESVideoPlayerActivity.class);
                    // The extras go under fixed string keys, so renaming any key changes what the
                    // player receives.
                    intent.putExtra("localpath", url);
                    intent.putExtra("title", "视频");
                    intent.putExtra("iswebclass", false);
                    intent.putExtra("issave", true);
                    activity.startActivity(intent);
                });
                break;
        }

    }
}
