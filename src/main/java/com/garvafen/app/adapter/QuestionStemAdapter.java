/*
 * Shows the parts of a question stem as rows in a recycler list, each row being a text, image,
 * audio or video part chosen by its type string. convert first hides all four layouts, then fills
 * and shows only the matching one. It sets that layout's top margin from the row's position and
 * its bottom margin from isUnEmptyLast, which scans the adapter's data after the row. Clicking an
 * image opens a full-screen image viewer, clicking audio toggles playback through the shared
 * AudioPlayer singleton, and clicking a video starts a player activity; the image and video
 * handlers stop any audio that is playing. The Activity given to the constructor is kept to launch
 * the viewer and the player and to read screen metrics.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.GrammerChivoxBean;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.view.blactivity.ESVideoPlayerActivity;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;

import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;

import net.moyokoo.diooto.Diooto;
import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.config.ImageMessageModel;

/**
 * 题干
 */
public class QuestionStemAdapter extends BaseRecyclerAdapter<GrammerChivoxBean.DataBean.QuestionStemBean> {

    /**
     * Needed by the click handlers to open the image viewer and start the video activity, and by
     * the audio branch to read the screen width.
     */
    private Activity activity;

    public QuestionStemAdapter(Activity activity) {
        super(activity, R.layout.question_stem_item);
        this.activity = activity;
    }

    /**
     * Binds one stem part by its type: "text", "img", "audio" or "video". Any other type shows
     * nothing. Each branch hides its own layout when the content is empty, so a part
     * with no content takes no space.
     */
    @Override
    protected void convert(BaseViewHolder holder, int position, final GrammerChivoxBean.DataBean.QuestionStemBean data2) {
        // Rows are recycled, so a holder that last showed another type would otherwise keep its
        // old layout visible next to the new one.
        holder.setVisible(R.id.text_layout, false).setVisible(R.id.img_layout, false)
                .setVisible(R.id.audio_layout, false).setVisible(R.id.video_layout, false);
        // Switching on a String throws NullPointerException when getType() is null, so every part
        // needs a type.
        switch (data2.getType()) {
            case "text":
                if(!StringUtils2.isEmpty(data2.getContent().trim())&&StringUtils2.isEmpty(data2.getContent()
                                    .replaceAll("\u00A0","").replaceAll(" ",""))){
                    data2.setContent("");
                }
                if (StringUtils2.isEmpty(data2.getContent().trim())){
                    holder
                            .setVisible(R.id.text_layout, false)
                    ;
                }else{
                    RelativeLayout layout = (RelativeLayout) holder.findView(R.id.text_layout);
                    RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams)layout.getLayoutParams();
                    // The first row gets 20dp above it and every other row 17dp. Both branches
                    // assign the margin because recycled params keep their previous value.
                    if(position ==0){
                        layoutParam.topMargin = StringUtils2.dp2px(BaseApplication.appContext,20);
                    }else{
                        layoutParam.topMargin = StringUtils2.dp2px(BaseApplication.appContext,17);
                    }
                    // A 20dp bottom margin is added only when no later part has content, so the
                    // spacing sits under the last visible part; otherwise the margin is reset to
                    // 0.
                    if( isUnEmptyLast(position)){
                        layoutParam.bottomMargin = StringUtils2.dp2px(BaseApplication.appContext,20);
                    }else{
                        layoutParam.bottomMargin =0;
                    }
                    holder
                            .setVisible(R.id.text_layout, true)
                            ;
                    String contentTxt = data2.getContent();
                    // Line breaks are removed without putting anything in their place, so "ab\ncd"
                    // is shown as "abcd".
                    if (contentTxt.contains("\n")){
                        contentTxt = contentTxt.replaceAll("\n","");
                    }
                    holder.setText(R.id.content_tv, contentTxt);
                    TypefaceManager.getInstance(mContext).applyTypeface((TextView) holder.findView(R.id.content_tv));
                }
                break;
            case "img":
                if ( StringUtils2.isEmpty(data2.getContent())){
                    holder
                            .setVisible(R.id.img_layout, false)
                    ;
                }else{
                    RelativeLayout layout = (RelativeLayout) holder.findView(R.id.img_layout);
                    RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams)layout.getLayoutParams();
                        // Image, audio and video parts use the same spacing rule as text parts.
                        if(position ==0){
                            layoutParam.topMargin = StringUtils2.dp2px(BaseApplication.appContext,20);
                        }else{
                            layoutParam.topMargin = StringUtils2.dp2px(BaseApplication.appContext,17);
                        }
                    if( isUnEmptyLast(position)){
                        layoutParam.bottomMargin = StringUtils2.dp2px(BaseApplication.appContext,20);
                    }else{
                        layoutParam.bottomMargin =0;
                    }

                    holder
                            .setVisible(R.id.img_layout, true)
                            .loadImageSimple(R.id.img_imv, data2.getContent(), 0, 0)
                    ;
                    holder.setOnClickListener2(R.id.img_imv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Playing audio is stopped before the viewer opens over the list.
                            if (AudioPlayer.getInstance().playing) {
                                AudioPlayer.getInstance().stop();
                            }
                            // The viewer receives a single model at index 0, which matches
                            // position(0, 0) in the call below.
                            List<String> list = new ArrayList<>();
                            list.add(data2.getContent());
                            List<ImageMessageModel> attrsList = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                ImageMessageModel model = new ImageMessageModel();
                                model.setUrl(list.get(i));
                                model.setIndex(i);
                                attrsList.add(model);
                            }
                            ImageView imageView = (ImageView) holder.findView(R.id.img_imv);
                            // The clicked image view is passed in the views array so the viewer
                            // can pair model 0 with it. If the view is not found, null is passed
                            // instead.
                            View[] images = null;
                            if (imageView != null) {
                                images = new View[1];
                                for (int i = 0; i < 1; i++) {
                                    images[i] = imageView;
                                }
                            }
                            System.out.println("position ------------------- " + position);
                            // open the image viewer starting from the clicked image
                            new Diooto(activity).indicatorVisibility(View.VISIBLE).images(attrsList).type(DiootoConfig.BIG_IMAGE).previewMode(true).position(0, 0).views(images)
                                    .loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoListener() {
                                @Override
                                public void loadView(SketchImageView sketchImageView, int index, String url) {
                                    System.out.println("loadView position 00 ------------------- " + index);
                                    sketchImageView.displayImage(url);
                                    sketchImageView.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View view) {
                                            // Returning false leaves the long press unconsumed, so
                                            // it still reaches any other handler.
                                            return false;
                                        }
                                    });
                                }
                            }).start();
                        }
                    });
                }
                break;
            case "audio":
                if ( StringUtils2.isEmpty(data2.getContent())){
                    holder
                            .setVisible(R.id.audio_layout, false)
                    ;
                }else{
                    RelativeLayout layout = (RelativeLayout) holder.findView(R.id.audio_layout);
                    RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams)layout.getLayoutParams();
                        if(position ==0){
                            layoutParam.topMargin = StringUtils2.dp2px(BaseApplication.appContext,20);
                        }else{
                            layoutParam.topMargin = StringUtils2.dp2px(BaseApplication.appContext,17);
                        }
                    if( isUnEmptyLast(position)){
                        layoutParam.bottomMargin = StringUtils2.dp2px(BaseApplication.appContext,20);
                    }else{
                        layoutParam.bottomMargin =0;
                    }
                    holder
                            .setVisible(R.id.audio_layout, true);
                    
                    // The duration is shown with a trailing double quote; for example, time "15"
                    // is displayed as 15".
                    holder.setText(R.id.audio_duration_tv, data2.getExtra().getTime() + "\"");
                    TypefaceManager.getInstance(mContext).applyTypeface((TextView) holder.findView( R.id.audio_duration_tv));
                    // getTime() must be an integer string, or parseInt throws. The width in dp is
                    // 70 + 100 × time / 300, using integer division: 15 gives 70 + 1500/300 =
                    // 75dp, and 300 gives 170dp.
                    int audioWidthTemp = StringUtils2.dp2px(mContext,
                            (70 + 100 * (Integer.parseInt(data2.getExtra().getTime())) / 300));

                    int audioHeight = StringUtils2.dp2px(mContext, 38);
                    DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                    int screenWidth = metrics.widthPixels;//获取屏幕宽度
                    ImageView audioBody = (ImageView) holder.findView( R.id.audio_imv);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) audioBody.getLayoutParams();
                    layoutParams.height = audioHeight;
                    // The bar is capped when it exceeds the screen width minus 40dp, and then uses
                    // the screen width minus 50dp. For example, on a 1080px screen at density 3, a
                    // 1000px bar exceeds 960px and becomes 930px.
                    layoutParams.width = audioWidthTemp > screenWidth - StringUtils2.dp2px(mContext, 40f) ?
                            (screenWidth - StringUtils2.dp2px(mContext, 50f)) : audioWidthTemp;
                    audioBody.setLayoutParams(layoutParams);

                    holder.setOnClickListener2( R.id.audio_imv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (data2 != null) {
                                // The playing flag is read before everything is stopped, which
                                // makes the click a toggle. If any audio was playing, whether this
                                // part's or another's, the click only stops it; if nothing was
                                // playing, it starts this part.
                                boolean isPlay = AudioPlayer.getInstance().playing;
                                AudioPlayer.getInstance().stop();
                                AudioPlayerManager.releaseAll();
                                // Empty content returns only after stopping, so the click still
                                // silences other audio.
                                if (StringUtils2.isEmpty(data2.getContent())) {
                                    return;
                                }
                                if (!isPlay) {
                                    String url = data2.getContent();
                                    AudioPlayer.getInstance().playUrlWithIcon(url,(ImageView) holder.findView(R.id.audio_anim_imv),0);
                                }
                            }
                        }
                    });
                }
                break;
            case "video":
                if ( StringUtils2.isEmpty(data2.getContent())){
                    holder
                            .setVisible(R.id.video_layout, false)
                    ;
                }else{
                    RelativeLayout layout = (RelativeLayout) holder.findView(R.id.video_layout);
                    RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams)layout.getLayoutParams();
                    if(position ==0){
                        layoutParam.topMargin = StringUtils2.dp2px(BaseApplication.appContext,20);
                    }else{
                        layoutParam.topMargin = StringUtils2.dp2px(BaseApplication.appContext,17);
                    }
                    if( isUnEmptyLast(position)){
                        layoutParam.bottomMargin = StringUtils2.dp2px(BaseApplication.appContext,20);
                    }else{
                        layoutParam.bottomMargin =0;
                    }
                    holder
                            .setVisible(R.id.video_layout, true)
                            .loadImageSimple( R.id.video_imv,
                                    data2.getContent() + "?vframe/png/offset/0", 0, 0);
                    holder.setOnClickListener2( R.id.video_imv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With no network, the handler shows a toast and returns before
                            // stopping audio or starting the player.
                            if(!NetworkUtils.isConnected()){
                                CommonBaseApplication.showShortBottomToast("网络异常，请检查网络！");
                                return;
                            }
                            if (AudioPlayer.getInstance().playing) {
                                AudioPlayer.getInstance().stop();
                                AudioPlayerManager.releaseAll();
                            }
                            String videoUrl = data2.getContent();
                            //新建Intent对象
                            Intent intent = new Intent();
                            intent.setClass(activity,ESVideoPlayerActivity.class);
                            // The remote URL is sent under the "localpath" key, together with
                            // fixed mode, title and flag extras for ESVideoPlayerActivity.
                            intent.putExtra("localpath", videoUrl);
                            intent.putExtra("playMode", 3);
                            intent.putExtra("title", "视频");
                            intent.putExtra("iswebclass",false);
                            intent.putExtra("issave",true);
                            activity.startActivity(intent);
                        }
                    });
                }
                break;
        }
    }


    /**
     * Returns true when no part after position has non-empty content, which includes the case
     * where position is the last row. With contents ["a", "", ""] and position 0, both later rows
     * are empty, so it returns true; with ["a", "", "b"] it returns false at index 2. It checks
     * raw content, so a later text part is treated as empty only if its content is already empty
     * in the data, for example after convert has cleared it.
     */
    private boolean isUnEmptyLast(int position) {
        boolean isumLast =true;
        if(position < mData.size()-1){
            for(int i =position+1;i<mData.size();i++){
                if(!StringUtils2.isEmpty(mData.get(i).getContent())){
                    return false;
                }else{
                    // This is reached only when the last item's content is empty, because a
                    // non-empty item returns earlier, so isumLast stays true.
                    if(i >= mData.size()-1){
                        isumLast = StringUtils2.isEmpty(mData.get(i).getContent());
                    }
                }
            }
        }
        return  isumLast;
    }


}
