/*
 * Fills a ViewPager with word cards, one per pre-inflated view, pairing each view position with
 * the WordsListBean at the same position. instantiateItem attaches the view and fills its card: an
 * index label, English and Chinese names, a phonetic line built on a pool thread, and an image
 * scaled to a height limit computed in the constructor. cardViews mirrors views by position and
 * holds a CardView only while its page is attached, which is what the CardAdapter getters read.
 * Image taps are throttled and forwarded to the activity's Handler as message 3. Every
 * instantiated page re-points the shared AudioRecorder2 output directory.
 */
package com.garvafen.app.newstudy.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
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
import com.garvafen.app.newstudy.BLNewReadWorldActivity;
import com.garvafen.app.util.ImageUtils;
import com.garvafen.app.videorecord.ui.activity.AudioNameUtils;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.wordscore.WordScorePopup;
import lib.core.base.util.ThreadPool;
import app.tracking.ImageLoader;
import app.config.SizeConfig;
import com.garvafen.basemoudle.utils.AudioRecorder2;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.ThreeStarView;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.chivox.core.CoreType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class BLNewReadWordViewPagerAdapter extends PagerAdapter implements CardAdapter {

    private BLNewReadWorldActivity activity;

    private List<View> views;

    private List<WordsListBean> listBeans;

    /**
     * Taken from the first instantiated card while still zero; every card then gets a maximum
     * elevation of eight times this value.
     */
    private float baseElevation;

    private Handler handler;

    /**
     * One timestamp shared by all pages, so a tap on one card throttles taps on every card for a
     * second.
     */
    private long lastTapTime = 0;

    private AudioRecorder2 audioRecorder;

    /**
     * Same length as views; a slot is null until its page is instantiated and again after it is
     * destroyed.
     */
    private List<CardView> cardViews;

    /**
     * Height limit in pixels for the word image, used in onResourceReady to decide which side of
     * the bitmap is fitted.
     */
    private int wordImageLayoutHeight;


    /**
     * Callers must keep views and listBeans aligned by position, because instantiateItem reads
     * listBeans with each page position.
     */
    public BLNewReadWordViewPagerAdapter(BLNewReadWorldActivity activity, List<View> views, List<WordsListBean> listBeans, Handler handler) {
        this.activity = activity;
        this.views = views;
        this.listBeans = listBeans;
        this.handler = handler;
        this.audioRecorder = new AudioRecorder2();
        this.audioRecorder.setMaxDuration(3000);
        this.cardViews = new ArrayList<>();
        // Pre-filled with nulls so cardViews.set(position, ...) in instantiateItem and destroyItem
        // has a slot to overwrite.
        if (views != null) {
            for (int i = 0; i < views.size(); i++) {
                cardViews.add(null);
            }
        }
        // Vertical space in dp kept for the rest of the card: 431 plus 5, 10 for screens under
        // 2000 px tall, or 25 when hasNotch is true. For example, a 2400 px screen without a notch
        // reserves 436 dp; if dp2px gives 1308 px for that, the image limit is 1092 px.
        int notchHeight = 5;
        if (NetworkUtils.hasNotch(activity)) {
            notchHeight= 25;
        }else if(CommonBaseApplication.screenHeight < 2000){
            notchHeight= 10;
        }
        wordImageLayoutHeight = (CommonBaseApplication.screenHeight - StringUtils2.dp2px(BaseApplication.appContext, 431 + notchHeight ));
    }


    @Override
    public int getCount() {
        // The page count follows views, not listBeans.
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page key is the view itself, which is what instantiateItem returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final View view = views.get(position);
        LogUtils.log("testheight1", " *************** " + view.getHeight());
        CardView cardView = view.findViewById(R.id.cardView);
        // Only the first card sets baseElevation; later cards' own elevations are not read.
        if (baseElevation == 0) {
            baseElevation = cardView.getCardElevation();
        }
        cardView.setMaxCardElevation(baseElevation * 8);
        cardViews.set(position, cardView);
        // Creating any page clears the throttle, so the next tap is always accepted.
        lastTapTime = 0;

        ImageView photoImg = view.findViewById(R.id.photo_img);
        TextView indexTv = view.findViewById(R.id.index_tv);
        TextView enNameTv = view.findViewById(R.id.en_name_tv);
        TextView chNameTv = view.findViewById(R.id.ch_name_tv);
        TextView phoneTv = view.findViewById(R.id.phone_tv);
        TypefaceManager.getInstance(activity).applyTypeface(enNameTv);
        TypefaceManager.getInstance(activity).applyTypeface(chNameTv);
        TypefaceManager.getInstance(activity).applyTypeface(phoneTv);
        TypefaceManager.getInstance(activity).applyTypeface(indexTv);
        try {
            // For position 2 of 10 this builds "3/10", and the span covers only the length of "3".
            // The current number is drawn in #333333, while "/10" keeps the TextView's own color.
            String indexStr = "" + (position + 1) + "/" + listBeans.size();
            SpannableStringBuilder mSpannableStringBuilder1 = new SpannableStringBuilder(indexStr);
            mSpannableStringBuilder1.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, String.valueOf(position + 1).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            indexTv.setText(mSpannableStringBuilder1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Recording path is Upload/newWords/<student id>/<cate id>/<md5 of English name>. It is
        // built before the login check at the recorder step below.
        String fileName = AudioNameUtils.md5(listBeans.get(position).getEnglish_name());
        final String audioPath = "Upload/newWords/"
                + AppContext.getInstance().getLoginUser().getStudent_id() + "/"
                + listBeans.get(position).getCate_id() + "/" + fileName;
        // A tap within 1000 ms of the last accepted tap is dropped. An accepted tap sends what=3
        // to the activity's Handler and records upload tokens, with the word in the label.
        photoImg.setOnClickListener(v -> {
            // 1 秒内的重复点击忽略
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastTapTime < 1_000L) {
                return;
            }
            lastTapTime = currentTime;
            Message.obtain(handler, 3).sendToTarget();
            ServerApi.saveUploadTokens("0", "0", "原声图片(" + listBeans.get(position).getEnglish_name() +")");
        });

        LogUtils.log("testphone2", listBeans.get(position).getDubbing_text() + "__");
        // Empty dubbing text leaves phoneTv's visibility untouched. Otherwise the JSON is parsed
        // and formatted off the main thread, and the bracketed result or the GONE state is posted
        // back through runOnUiThread, since views may only change on the UI thread.
        if (!StringUtils2.isEmpty(listBeans.get(position).getDubbing_text())) {
            phoneTv.setVisibility(View.VISIBLE);
            ThreadPool.executor.execute(() -> {
                try {
                    JSONArray jsonArray = new JSONArray(listBeans.get(position).getDubbing_text());
                    CoreType coreType = CoreType.en_word_score;
                    SpannableStringBuilder spannableStringBuilder = ChivoxResultFormatter.buildSpannable(jsonArray, listBeans.get(position).getEnglish_name(), coreType, SizeConfig.getInstance().sizeStep2);
                    spannableStringBuilder.insert(0, "[");
                    spannableStringBuilder.insert(spannableStringBuilder.length(), "]");
                    if (activity != null) {
                        activity.runOnUiThread(() -> phoneTv.setText(spannableStringBuilder));
                    }
                } catch (Exception e) {
                    LogUtils.log("span_error", e.toString());
                    e.printStackTrace();
                    if (activity != null) {
                        activity.runOnUiThread(() -> phoneTv.setVisibility(View.GONE));
                    }
                }
            });
        }

        // The recorder is shared, so the directory set here comes from whichever page was
        // instantiated last. ViewPager also creates neighbouring pages, so this need not match the
        // page on screen.
        if (AppContext.getInstance().isLoggedIn()) {
            audioRecorder.setOutputDir(activity.getCacheDir() + "/" + audioPath);
        } else {
            audioRecorder.setOutputDir(activity.getCacheDir() + "/" + (listBeans.get(position).getEnglish_name()));
        }

        if (listBeans.size() == 0) {
            ImageLoader.loadDrawableTarget(activity, "", R.drawable.word_playerbg_icon, R.drawable.word_playerbg_icon, photoImg);
            enNameTv.setText("");
            chNameTv.setText("无数据");
        } else {
            final int index = position;
            enNameTv.setText(listBeans.get(index).getEnglish_name());
            LogUtils.print("position2====="+position+ listBeans.get(position).getImg_url());
            chNameTv.setText(listBeans.get(index).getChinese_name());
            // The bitmap is loaded at its original size so onResourceReady can compute the scale
            // from the real pixel dimensions.
            Glide.with(activity).load(listBeans.get(index).getImg_url()).asBitmap()
                    .placeholder(R.drawable.word_playerbg_icon)
                    .error(R.drawable.word_playerbg_icon)
                    .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            /**
                            根据图片的高去设置控件。
                             **/
                            int photoWidth = bitmap.getWidth();
                            int photoHeight = bitmap.getHeight();
                            int targetWidth = CommonBaseApplication.screenWidth;
                            // With integer math and a 1080 px screen: an 800x600 bitmap gives
                            // realPhotoHeight 810, within a 1092 limit, so it is scaled to
                            // 1080x810. A 600x800 bitmap gives 1440, over the limit, so it is
                            // scaled to 1092*600/800 = 819 wide by 1092 tall.
                            int realPhotoHeight = targetWidth * photoHeight / photoWidth;
                            int realPhotoWidth = wordImageLayoutHeight * photoWidth / photoHeight;
                            StringUtils2.dp2pxFloat(BaseApplication.appContext, 282.0F);
                            Bitmap finalBitmap;
                            if (realPhotoHeight > wordImageLayoutHeight) {
                                finalBitmap = ImageUtils.scaleBitmap(bitmap, realPhotoWidth, wordImageLayoutHeight);
                            } else {
                                finalBitmap = ImageUtils.scaleBitmap(bitmap, targetWidth, realPhotoHeight);
                            }
                            photoImg.setImageBitmap(finalBitmap);

                        }
                    });

        }

        ((ViewPager) container).addView(view);
        return view;
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged destroy and re-instantiate every
        // page, so bean changes are redrawn.
        return POSITION_NONE;
    }


    /**
     * Removes the view by position rather than by the passed object. It clears the cardViews slot
     * so getCardViewAt reports null for detached pages.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
        cardViews.set(position, null);
    }


    /**
     * Shows star feedback for a word's score on the UI thread. A score of "-1" hides the stars. A
     * score that is empty or not a number counts as 0. A negative score such as "-5" shows one
     * star at once, without sound. Other scores pick one, two or three stars by comparing against
     * SizeConfig sizeStep3 and sizeStep4. Unless isJustImmediately is set, a sound plays, with
     * true passed only for three stars, and the stars appear after 800 ms.
     */
    private void showScoreUI(final int position, final ThreeStarView threeStarView, final boolean isJustImmediately) {
        LogUtils.log("test_threestar", position + "__" + threeStarView.toString());
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String score = listBeans.get(position).getScore();
                if (StringUtils2.isEmpty(score)) {
                    score = "0";
                }
                int scoreInt = 0;
                if (StringUtils2.isNumber(score)) {
                    scoreInt = Integer.parseInt(score);
                }
                //得分是-1说明没评分，隐藏星星
                if (listBeans.get(position).getScore().equals("-1")) {
                    threeStarView.setVisibility(View.GONE);
                } else {
                    threeStarView.setVisibility(View.VISIBLE);
                    if (scoreInt < 0) {
                        threeStarView.showStars(1);
                    } else {
                        if (scoreInt <= SizeConfig.getInstance().sizeStep3) {
                            //等于一星的情况
                            if (!isJustImmediately) {
                                if (!isJustImmediately) {
                                    WordScorePopup.getInstance().playSound(activity, false);
                                }
                                threeStarView.showStarsDelayed(1, 800L);
                            } else {
                                threeStarView.showStars(1);
                            }
                        } else if (scoreInt <= SizeConfig.getInstance().sizeStep4) {
                            //等于二星的情况
                            if (!isJustImmediately) {
                                if (!isJustImmediately) {
                                    WordScorePopup.getInstance().playSound(activity, false);
                                }
                                threeStarView.showStarsDelayed(2, 800L);
                            } else {
                                threeStarView.showStars(2);
                            }
                        } else {
                            //等于三星的情况
                            if (!isJustImmediately) {
                                WordScorePopup.getInstance().playSound(activity, true);
                                threeStarView.showStarsDelayed(3, 800L);
                            } else {
                                threeStarView.showStars(3);
                            }
                        }
                    }
                }
            }
        });

    }

    @Override
    public float getBaseElevation() {
        return baseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return cardViews.get(position);
    }
}
