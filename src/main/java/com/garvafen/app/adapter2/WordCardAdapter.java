/*
 * Supplies word-card pages to a ViewPager from a prepared list of views, one per word. Through
 * CardAdapter it exposes each attached page's CardView and the base elevation. instantiateItem
 * fills a page with its index, English and Chinese names, optional formatted pronunciation text
 * and a picture scaled against cardWidth, which the constructor derives once from the screen size.
 * destroyItem detaches the view and clears its card slot, keeping cardViews in step with the
 * attached pages. Picture taps are debounced and forwarded to the activity's handler, and
 * showScoreUI turns a word's score into a one-to-three star display.
 */
package com.garvafen.app.adapter2;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garvafen.app.R;
import com.belsaren.businessmvvm.ui.adapter.CardAdapter;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.WordsListBean;
import com.garvafen.app.chivox.util.ChivoxResultFormatter;
import com.garvafen.app.wordscore.WordScorePopup;
import com.garvafen.app.util.ImageUtils;
import com.garvafen.app.videorecord.ui.activity.AudioNameUtils;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.view.blactivity.BLReadWordActivity;
import com.garvafen.basemoudle.utils.AudioRecorder2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.basemoudle.widget.ThreeStarView;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.chivox.core.CoreType;

import app.config.SizeConfig;
import app.tracking.ImageLoader;
import lib.core.base.util.ThreadPool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class WordCardAdapter extends PagerAdapter implements CardAdapter {
    private BLReadWordActivity activity;
    /**
     * views and words are read with the same position while getCount uses views, so both lists
     * must have the same length and order.
     */
    private List<View> views;
    private List<WordsListBean> words;
    /**
     * One recorder serves every page. Each instantiateItem call resets its output directory, so
     * the directory follows whichever page was instantiated last.
     */
    private AudioRecorder2 audioPlayer;
    /**
     * Shared by every page's picture tap for the one-second debounce.
     */
    private long lastClickTime = 0;
    private Handler handler;
    private float baseElevation;

    /**
     * One slot per view, null while that page is not attached; getCardViewAt returns null for such
     * positions.
     */
    private List<CardView> cardViews;

    private int cardWidth;

    /***
     * Constructor.
     * @param activity
     * @param views
     * @param words
     * @param handler
     */
    public WordCardAdapter(BLReadWordActivity activity, List<View> views, List<WordsListBean> words, Handler handler)
    {
        this.activity=activity;
        this.views = views;
        this.words = words;
        this.handler = handler;
        audioPlayer = new AudioRecorder2();
        audioPlayer.setMaxDuration(3000);
        cardViews = new ArrayList<>();
        // Seeded with nulls so instantiateItem can set any position directly; a null views list
        // leaves it empty.
        if(views!=null){
            for(int i=0; i<views.size(); ++i)
                cardViews.add(null);
        }
        // Card width is the value from CommonBaseApplication.realScreenHeight minus a margin in dp.
        // The 431dp base grows by 25 on tablets, or by 10 or 5 depending on whether that value is
        // below 2000.
        int marginWidth = 431;
        if(NetworkUtils.isTablet(this.activity)){
            marginWidth += 25;
        }else {
           int minScreenWidth = 2000;
            if(CommonBaseApplication.realScreenHeight < minScreenWidth){
               marginWidth += 10;
            }else{
               marginWidth += 5;
            }
        }
        this.cardWidth = CommonBaseApplication.realScreenHeight - StringUtils2.dp2px(BaseApplication.appContext, marginWidth);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes ViewPager destroy and re-instantiate every page on
        // notifyDataSetChanged, so pages are rebuilt from the current words.
        return POSITION_NONE;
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
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = views.get(position);
        LogUtils.debug("testheight1"," *************** " + view.getHeight());
        // 初始化card
        CardView cardView = (CardView) view.findViewById(R.id.cardView);

        // The first instantiated card's nonzero elevation becomes the base for all cards, and each
        // card may be raised to eight times that.
        if (baseElevation == 0) {
            baseElevation = cardView.getCardElevation();
        }

        cardView.setMaxCardElevation(baseElevation * 8);
        cardViews.set(position, cardView);
        // Resetting here lets the first tap on a newly built page through, even if another page
        // was tapped less than a second ago.
        lastClickTime = 0;

        final ImageView photoView = (ImageView) view.findViewById(R.id.photo_img); // 图标
        TextView indexText=(TextView)view.findViewById(R.id.index_tv);
        TextView enNameText=(TextView)view.findViewById(R.id.en_name_tv); //英文
        TextView chNameText=(TextView)view.findViewById(R.id.ch_name_tv);
        TextView phoneText = (TextView) view.findViewById(R.id.phone_tv);
        TypefaceManager.getInstance(activity).applyTypeface(enNameText);
        TypefaceManager.getInstance(activity).applyTypeface(chNameText);
        TypefaceManager.getInstance(activity).applyTypeface(phoneText);
        TypefaceManager.getInstance(activity).applyTypeface(indexText);
        try {
            // The index reads position+1 over the total, e.g. "3/10", and only the current number
            // carries the color span.
            String itemSize= String.valueOf((position+1));
            String itemAllSize=String.valueOf(words.size());
            String sizeStr=itemSize+"/"+itemAllSize;
            SpannableStringBuilder spannableStrBuilder=new SpannableStringBuilder(sizeStr);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
            spannableStrBuilder.setSpan(colorSpan, 0, itemSize.length(), spannableStrBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
            indexText.setText(spannableStrBuilder);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The recording path is Upload/Words/, then the student id, the category id and the MD5 of
        // the English name, so one word in one category maps to one path per student.
        final String fileName = AudioNameUtils.md5(words.get(position).getEnglish_name());
        final String videoPathUri = "Upload/Words/" + AppContext.getInstance().getLoginUser().getStudent_id() + "/" + words.get(position).getCate_id() + "/" + fileName;
        photoView.setOnClickListener(v -> {
            // Taps within 1000 ms of the last accepted tap are dropped. An accepted tap sends a
            // message with what = 3 to the handler and reports the tap through
            // ServerApi.saveUploadTokens with the word's English name.
            if(System.currentTimeMillis() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            Message msg = Message.obtain(handler, 3);
            msg.sendToTarget();
            ServerApi.saveUploadTokens("0", "0", "原声图片(" + words.get(position).getEnglish_name() + ")");

        });

        LogUtils.debug("testphone2",words.get(position).getDubbing_text()+"__");
        // Dubbing text is parsed as a JSON array and formatted off the main thread. The result is
        // wrapped in square brackets and posted back to the UI thread; a parse or format failure
        // hides the view instead.
        if (!StringUtils2.isEmpty(words.get(position).getDubbing_text())){
            phoneText.setVisibility(View.VISIBLE);
            ThreadPool.executor.execute(() -> {
                try {
                    JSONArray array = new JSONArray(words.get(position).getDubbing_text());
                    SpannableStringBuilder spannableString = ChivoxResultFormatter.format(array, words.get(position).getEnglish_name(), CoreType.en_word_score, SizeConfig.getInstance().sizeStep2);
                    spannableString.insert(0, "[");
                    spannableString.insert(spannableString.length(), "]");
                    if (null!=activity) {
                        activity.runOnUiThread(() -> phoneText.setText(spannableString));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.debug("span_error", e.toString());
                    if (null!=activity) {
                        activity.runOnUiThread(() -> phoneText.setVisibility(View.GONE));
                    }
                }
            });
        }

        // 配置数据源
        if(AppContext.getInstance().isLoggedIn()) {
            // Logged-in users record under the per-student path; otherwise the directory is named
            // after the English word alone, under the cache directory either way.
            audioPlayer.setOutputDir(activity.getCacheDir() + "/" + videoPathUri);
        }else{
            audioPlayer.setOutputDir(activity.getCacheDir() + "/" + words.get(position).getEnglish_name());
        }
        // is data empty
        if(words.size()==0){
            ImageLoader.loadDrawableTarget(activity,"",R.drawable.word_playerbg_icon, R.drawable.word_playerbg_icon,photoView);
            enNameText.setText("");
            chNameText.setText("无数据");
        }else {
            enNameText.setText(words.get(position).getEnglish_name());
            LogUtils.print("position2====="+position+words.get(position).getImg_url());
            chNameText.setText(words.get(position).getChinese_name());
            // Glide loads at original size and the callback rescales the bitmap before setting it;
            // placeholder and error both use the default picture.
            Glide.with(activity).load(words.get(position).getImg_url()).asBitmap().placeholder(R.drawable.word_playerbg_icon).error(R.drawable.word_playerbg_icon).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    int width = resource.getWidth();
                    int height = resource.getHeight();
                    int expectWidth = CommonBaseApplication.realScreenWidth;
                    int childWidth = cardWidth;
                    // Image height is scaled to the width from CommonBaseApplication.realScreenWidth.
                    // If that height exceeds the card, the image is instead fitted to the card
                    // height, or to the card height plus 15dp when it overshoots by more than
                    // 400px. For example, 1000x800 at width 1080 gives an expected height of 864.
                    int expectHeight = expectWidth * height / width;
                    Bitmap bitmap;
                    // A scaled height less than 45px over cardWidth keeps the full width. For
                    // example, with cardWidth 840 a 1000x800 image gives 864, an overshoot of 24,
                    // and 840 * 1000 / 800 = 1050 is below 1080, so the bitmap stays 1080x864. Any
                    // other overshoot of 400px or less, or a card-fitted width not below the
                    // screen width, fits the height to cardWidth exactly.
                    if(expectHeight > cardWidth){
                        if(childWidth * width / height < expectWidth && Math.abs(expectHeight - cardWidth) < 45){
                            bitmap = ImageUtils.scaleBitmap(resource, expectWidth, expectHeight);
                        }else if(childWidth * width / height < expectWidth && Math.abs(expectHeight - cardWidth) > 400){
                            int tempHeight = cardWidth + StringUtils2.dp2px(BaseApplication.appContext, 15);
                            bitmap = ImageUtils.scaleBitmap(resource, width * tempHeight / height, tempHeight);
                        }else{
                            bitmap = ImageUtils.scaleBitmap(resource, childWidth * width / height, childWidth);
                        }
                    }else{
                        bitmap = ImageUtils.scaleBitmap(resource, expectWidth, expectHeight);
                    }
                    photoView.setImageBitmap(bitmap);
                }
            });

        }

        ((ViewPager) container).addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
        // Clearing the slot keeps getCardViewAt from returning a card whose page is no longer
        // attached.
        cardViews.set(position, null);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Posts the star update to the UI thread and reads the score when the runnable runs. An empty
     * score counts as 0, and a non-numeric one leaves scoreValue at 0. Exactly "-1" hides the
     * stars, and any other parsed negative value shows one static star.
     */
    private void showScoreUI(final int position, final ThreeStarView startView, final boolean isLastItem) {
        LogUtils.debug("test_threestar", words.get(position).getScore() + "__" + position + "__" + startView.toString());
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String score = words.get(position).getScore();
                score = StringUtils2.isEmpty(score) ? "0" : score;
                int scoreValue = 0;
                if(StringUtils2.isNumeric(score)) {
                    scoreValue = Integer.parseInt(score);
                }
                if (words.get(position).getScore().equals("-1") ) {
                    startView.setVisibility(View.GONE);
                }else {
                    startView.setVisibility(View.VISIBLE);
                    if (scoreValue < 0) {
                        startView.setStarCount(1);
                    } else if (scoreValue <= SizeConfig.getInstance().sizeStep3) {
                        if(isLastItem) {
                            startView.setStarCount(1);
                        }else{
                            if (!isLastItem) {
                                WordScorePopup.getInstance().playSound(activity, false);
                            }
                            startView.animateStarCount(1, 800);
                        }
                    } else if (scoreValue <= SizeConfig.getInstance().sizeStep4) {
                        if(isLastItem){
                            startView.setStarCount(2);
                        }else{
                            if (!isLastItem) {
                                WordScorePopup.getInstance().playSound(activity, false);
                            }
                            startView.animateStarCount(2, 800);
                        }
                    } else {
                        if(isLastItem){
                            startView.setStarCount(3);
                        }else{
                            WordScorePopup.getInstance().playSound(activity, true);
                            startView.animateStarCount(3, 800);
                        }
                    }
                }
            }
        });
    }

}
