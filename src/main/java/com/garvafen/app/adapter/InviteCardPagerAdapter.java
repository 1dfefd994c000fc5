/*
 * Supplies the pages of a ViewPager of invitation cards from a caller-supplied list of already
 * inflated page views, pairing each page with the InviteCourtesyBean at the same index.
 * instantiateItem fills a page with the card image, close button, QR bitmap read from the
 * activity, four HTML text lines and a height derived from the screen width. It also records the
 * page's CardView and frame layout so that getCardViewAt and the public inviteLayouts list can
 * reach them later. Clicks on the first card image or on a close button go to the ActionCallback
 * set through setListener, and saveViewAsImage renders any given view to a JPEG in the app's temp
 * directory and returns its path.
 */
package com.garvafen.app.adapter;

import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.InviteCourtesyBean;
import com.belsaren.businessmvvm.ui.adapter.CardAdapter;
import com.garvafen.app.adapter.listener.ActionCallback;
import com.garvafen.app.util.ImageUtils;
import com.garvafen.app.view.activity.InviteCourtesyActivity;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import app.tracking.FileUtils2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class InviteCardPagerAdapter extends PagerAdapter implements View.OnClickListener,
        CardAdapter {

    /**
     * Filled by instantiateItem: a position already inside the list is overwritten and any other
     * position is appended at the end; destroyItem never removes entries.
     */
    public List<View> inviteLayouts;
    /**
     * Set only in display mode 1, to the card layout of the most recently instantiated page.
     */
    public RelativeLayout cardLayout;
    private InviteCourtesyActivity activity;
    /**
     * One slot per page, holding the page's CardView while it is attached and null otherwise, so
     * getCardViewAt can return null.
     */
    private List<CardView> cardViews;
    private List<View> pageViews;
    private List<InviteCourtesyBean> courtesyBeans;
    /**
     * Read from the first card instantiated and then kept; zero means it has not been read yet.
     */
    private float baseElevation;
    /**
     * Mode 0 enables the first-card image click and the close buttons; mode 1 makes
     * instantiateItem publish cardLayout.
     */
    private int displayMode = 0;
    private ActionCallback listener;

    public InviteCardPagerAdapter(InviteCourtesyActivity activity, List<View> pageViews, List<InviteCourtesyBean> courtesyBeans, int displayMode) {
        inviteLayouts = new ArrayList<>();
        this.activity = activity;
        this.displayMode = displayMode;
        this.pageViews = pageViews;
        this.courtesyBeans = courtesyBeans;
        cardViews = new ArrayList<>();
        // Pre-filling is needed because cardViews.set(position, ...) in instantiateItem and
        // destroyItem throws if the index does not exist yet.
        if (pageViews != null) {
            for (int i = 0; i < pageViews.size(); i++) { // 预先把CardView放入List集合（初始为空）
                cardViews.add(null);
            }
        }
    }

    public void setListener(ActionCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the ViewPager treat every page as changed on
        // notifyDataSetChanged, so all pages are destroyed and rebuilt.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(pageViews.get(position));
        // Clears the slot so getCardViewAt no longer hands out a detached card.
        cardViews.set(position, null);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        LogUtils.debug("position222=====" + position);
        View view = pageViews.get(position);

        CardView cardView = (CardView) view.findViewById(R.id.cardView);
        // Only the first card's elevation is read, and later pages reuse it; each card's maximum
        // elevation is then set to eight times that value.
        if (baseElevation == 0) {
            baseElevation = cardView.getCardElevation();
        }
        cardView.setMaxCardElevation(baseElevation * 8.0F);
        cardViews.set(position, cardView);

        InviteCourtesyBean garvafenCard = courtesyBeans.get(position);
        ImageView showImg = (ImageView) view.findViewById(R.id.invite_show_img);
        String imageString = garvafenCard.getUrl();
        // With no URL the image is hidden; otherwise the view is shown and filled from the network
        // or from a local file.
        if (StringUtils2.isEmpty(imageString)) {
            showImg.setVisibility(View.GONE);
        } else {
            // Only the first card in display mode 0 gets the image click, and its tag is the
            // Integer position that onClick reads back.
            if (displayMode == 0 && position == 0) {
                showImg.setTag(position);
                showImg.setOnClickListener(this);
            }
            showImg.setVisibility(View.VISIBLE);
            // The "http" prefix also matches "https": remote images load asynchronously through
            // Glide with a placeholder, while any other string is treated as a local file path and
            // decoded synchronously.
            if (imageString.startsWith("http")) {
                showImg.setImageResource(R.drawable.homework_seat_icon);
                final ImageView imageVi = showImg;
                Glide.with(activity).load(imageString).asBitmap()
                        .placeholder(R.drawable.homework_seat_icon)
                        .error(R.drawable.homework_seat_icon)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap,
                                                        GlideAnimation<? super Bitmap> glideAnimation) {
                                imageVi.setImageBitmap(bitmap);
                            }
                        });
            } else {
                showImg.setImageBitmap(ImageUtils.decodeFile(imageString));
            }
        }

        ImageView closeImg = (ImageView) view.findViewById(R.id.close_img);
        // The close button needs all three conditions: not the first page, a non-zero card type
        // and display mode 0. Its tag carries the bean itself so that onClick can pass it on.
        if (position != 0 && garvafenCard.getType() != 0 && displayMode == 0) { // 第一张邀请卡是默认的
            closeImg.setVisibility(View.VISIBLE);
            closeImg.setTag(garvafenCard);
            closeImg.setOnClickListener(this);
        } else {
            closeImg.setVisibility(View.GONE);
        }

        ImageView qrcodeImg = (ImageView) view.findViewById(R.id.qrcode_img);
        Bitmap bitmap = activity.qrCodeBitmap;
        // Without a QR bitmap the view keeps its current image.
        if (bitmap != null) {
            qrcodeImg.setImageBitmap(bitmap);
        }
        // Card width is the real screen width minus 42dp on each side (128dp on tablets), and
        // height keeps a 600:804 ratio. For example, 1080 px with 42dp = 126 px gives a width of
        // 828 and a height of 804*828/600 = 1109 after integer division.
        int width = CommonBaseApplication.realScreenWidth - StringUtils2.dpToPx(AppContext.getInstance(), 42) * 2;
        if (NetworkUtils.isTablet()) {
            width = CommonBaseApplication.realScreenWidth - StringUtils2.dpToPx(AppContext.getInstance(), 128) * 2;
        }
        LogUtils.info("width1", " ========== " + width);
        int height = 804 * width / 600;

        // The same height goes to all four layouts so that they stay equal; the params objects are
        // changed in place before the page is added to the pager.
        FrameLayout inviteLayout = (FrameLayout) view.findViewById(R.id.invite_layout);
        FrameLayout.LayoutParams inviteLayoutParams = (FrameLayout.LayoutParams) inviteLayout
                .getLayoutParams();
        inviteLayoutParams.height = height;
        RelativeLayout cardviewLayout = (RelativeLayout) view.findViewById(R.id.cardview_layout);
        FrameLayout.LayoutParams cardviewLayoutParams = (FrameLayout.LayoutParams) cardviewLayout
                .getLayoutParams();
        cardviewLayoutParams.height = height;
        RelativeLayout closeLayout = (RelativeLayout) view.findViewById(R.id.close_layout);
        FrameLayout.LayoutParams closeLayoutParams = (FrameLayout.LayoutParams) closeLayout
                .getLayoutParams();
        closeLayoutParams.height = height;
        LogUtils.info("cheight", " ========== " + height);
        RelativeLayout contentLayout = (RelativeLayout) view.findViewById(R.id.message_content_layout);
        FrameLayout.LayoutParams contentLayoutParams = (FrameLayout.LayoutParams) contentLayout
                .getLayoutParams();
        contentLayoutParams.height = height;

        if (displayMode == 1) {
            cardLayout = cardviewLayout;
        }

        if (position < inviteLayouts.size()) {
            inviteLayouts.set(position, inviteLayout);
        } else {
            inviteLayouts.add(inviteLayout);
        }

        TextView desOneTv = (TextView) view.findViewById(R.id.des_one_tv);
        TextView desTwoTv = (TextView) view.findViewById(R.id.des_two_tv);
        TextView desThreeTv = (TextView) view.findViewById(R.id.des_three_tv);
        TextView desFourTv = (TextView) view.findViewById(R.id.des_four_tv);
        TypefaceManager.getInstance(activity).applyTypeface(desOneTv);
        TypefaceManager.getInstance(activity).applyTypeface(desTwoTv);
        TypefaceManager.getInstance(activity).applyTypeface(desThreeTv);
        TypefaceManager.getInstance(activity).applyTypeface(desFourTv);

        // Each description string is parsed as HTML, so markup in the bean text is shown as styled
        // text.
        desOneTv.setText(Html.fromHtml(garvafenCard.getWordDes1()));
        desTwoTv.setText(Html.fromHtml(garvafenCard.getWordDes2()));
        desThreeTv.setText(Html.fromHtml(garvafenCard.getWordDes3()));
        desFourTv.setText(Html.fromHtml(garvafenCard.getWordDes4()));

        ((ViewPager) container).addView(view);
        return view;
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
    public void onClick(View v) {
        // Taps that ClickUtils judges too fast for the same view id are dropped.
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        int vId = v.getId();
        if (vId == R.id.invite_show_img) {
            int position = (Integer) v.getTag();
            if (listener != null) {
                // Image clicks report only the page position; close clicks report -1 together with
                // the tapped card's bean.
                listener.onAction(position);
            }
        } else if (vId == R.id.close_img) {
            InviteCourtesyBean tag = (InviteCourtesyBean) v.getTag();
            if (listener != null) {
                listener.onAction(-1, tag);
            }
        }
    }

    /**
     * Copies the view's drawing cache into a bitmap, scales it to 600 px wide when needed and
     * saves it under a timestamp name. Returns the full path when the file exists afterwards, and
     * an empty string otherwise, including when view is null or saving threw.
     */
    public String saveViewAsImage(View view) {
        String filePath = AppContext.getInstance().tempDir;
        String fileName = System.currentTimeMillis() + ".jpg";
        if (view != null) {
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            // The copy is made before the cache is disabled and destroyed, because those calls
            // release the cached bitmap.
            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);
            view.destroyDrawingCache();
            try {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int newWidth = 600;
                if (width != newWidth) {
                    // Height keeps the aspect ratio plus one pixel; for example, a 1080x1440
                    // capture becomes 600 by 1440*600/1080+1 = 801. If scaling returns null, the
                    // unscaled bitmap is saved instead.
                    int newHeight = height * newWidth / width + 1;
                    Bitmap bitmap1 = ImageUtils.scaleBitmap(bitmap, newWidth, newHeight);
                    if (bitmap1 != null) {
                        bitmap = bitmap1;
                    }
                }
                ImageUtils.saveBitmap(bitmap, filePath, fileName); // bitmap图片保存到本地
            } catch (IOException e) {
                e.printStackTrace();
                LogUtils.info("将某个布局生成bitmap图片", " ================= 生成失败");
            }
            view.destroyDrawingCache();
        }
        if (FileUtils2.isExistingFile(filePath + fileName)) {
            return filePath + fileName;
        }
        return "";
    }

}
