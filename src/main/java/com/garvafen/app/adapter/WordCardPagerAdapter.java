/*
 * Supplies a ViewPager with pre-built word card pages, filling each page's picture and English and
 * Chinese names from the word at the same index. As a CardAdapter, it exposes each live page's
 * CardView and a base elevation read from the first card shown. cardViews mirrors the pages: a
 * slot is filled when its page is instantiated and cleared when it is destroyed. Taps on the
 * picture or on either name all go to the single ActionCallback.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garvafen.app.R;
import com.garvafen.app.bean.WordsListBean;
import com.garvafen.app.util.ImageUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import app.tracking.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class WordCardPagerAdapter extends PagerAdapter implements View.OnClickListener, com.belsaren.businessmvvm.ui.adapter.CardAdapter {

    private Context              context;
    private List<View> views;
    private List<WordsListBean>   words;
    private List<CardView>       cardViews;
    private   float baseElevation;
    private ActionCallback clickListener;

    public WordCardPagerAdapter(Context context, List<View> views, List<WordsListBean> words, ActionCallback listener) {
        this.context = context;
        this.views = views;
        this.words = words;
        this.clickListener = listener;
        // Pre-filled with one null per page so that set(position) in instantiateItem and
        // destroyItem stays in range. getCardViewAt returns null for a page that is not currently
        // instantiated.
        this.cardViews = new ArrayList<>();
        if(views!=null){
            for(int i=0; i<views.size(); i++){
                cardViews.add(null);
            }
        }
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager)container).removeView(views.get(position));
        cardViews.set(position, null);
    }

    @Override
    public float getBaseElevation() {
        return baseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return cardViews.get(position);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {

        LogUtils.debug("position222" + "=====" + position);

        View        view = views.get(position);
        CardView cardView = (CardView) view.findViewById(R.id.cardView);

        // Read while still 0, so it comes from the first card instantiated. Each card's maximum
        // elevation is then set to 8 times this base.
        if (baseElevation == 0) {
            baseElevation = cardView.getCardElevation();
        }

        cardView.setMaxCardElevation(baseElevation * 8.0F);
        cardViews.set(position, cardView);

        ImageView photoImg    = (ImageView) view.findViewById(R.id.photo_img);
        TextView enNameTV = (TextView) view.findViewById(R.id.en_name_tv);
        TextView chNameTV  = (TextView) view.findViewById(R.id.ch_name_tv);

        photoImg.setOnClickListener(this);
        enNameTV.setOnClickListener(this);
        chNameTV.setOnClickListener(this);

        // With no words, every page shows the placeholder image and a fixed text. Otherwise the
        // word is looked up by page index, so words needs an entry for each page.
        if (words.size() == 0) {
            ImageLoader.loadDrawableTarget(context, "", R.drawable.word_playerbg_icon, R.drawable.word_playerbg_icon, photoImg);

            enNameTV.setText("");
            chNameTV.setText("无数据");

        } else {
            enNameTV.setText(words.get(position).getEnglish_name());
            chNameTV.setText(words.get(position).getChinese_name());
            Glide.with(context)
                    .load(words.get(position).getImg_url())
                    .asBitmap()
                    .placeholder(R.drawable.word_playerbg_icon)
                    .error(R.drawable.word_playerbg_icon)
                    .into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            int oWidth = resource.getWidth();
                            int oHeight = resource.getHeight();

                            // The target height is 165 dp on screens up to 1920 px tall and 200 dp
                            // on taller ones, and the width keeps the source aspect ratio. At 3 px
                            // per dp, a 400 x 300 source on a 1920 px screen becomes 495 px high
                            // and 400 * 495 / 300 = 660 px wide.
                            float leftRightMargin = CommonBaseApplication.realScreenHeight <= 1920 ? 165.0F : 200.0F;
                            int height = StringUtils2.dpToPx(context, leftRightMargin);
                            //oWidth / oHeight = dstWidth / dstHeight;  (设置等比宽高)
                            int width = oWidth * height / oHeight;
                            Bitmap scaledBitmap = ImageUtils.scaleBitmap(resource, width, height);
                            photoImg.setImageBitmap(scaledBitmap);
                        }
                    });
        }

        TypefaceManager.getInstance(context).applyTypeface(enNameTV);
        TypefaceManager.getInstance(context).applyTypeface(chNameTV);

        ((ViewPager) container).addView(view);

        return view;
    }

    @Override
    public void onClick(View v) {

        // All three views share this handler and trigger the same action, so the callback cannot
        // tell which one was tapped.
        switch (v.getId()){

            case R.id.ch_name_tv :
            case R.id.en_name_tv :
            case R.id.photo_img :
                clickListener.onAction();
                break;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison pairs
        // each page with its key.
        return view == object;
    }
}
