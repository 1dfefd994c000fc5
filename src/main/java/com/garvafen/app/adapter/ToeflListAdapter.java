/*
 * Binds the course rows of one vlayout group in a course list. setGroupInfo and setLabel supply
 * the group's index, the group count and the label text, which convert reads to place the title,
 * margins and bottom spacer and to fill each row. Background images load through Glide, are scaled
 * on ThreadPool.executor and are handed back through imageHandler, where a per-bind token discards
 * results meant for a recycled row. Taps on a row or its button open a web page, a lesson screen
 * or a game screen depending on the bean's status and course type, then record a tracking entry.
 */
package com.garvafen.app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.LittleTOEFLBean;
import com.garvafen.app.util.ImageUtils;
import com.garvafen.app.view.activity.GameCanvasActivity;
import com.garvafen.app.view.activity.GrammarTreasureLessonActivity;
import com.garvafen.app.view.activity.WebViewActivity;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.OvalImageView;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.List;

import lib.core.base.util.ThreadPool;

//小托福课程列表
public class ToeflListAdapter extends BaseLoadMoreAdapter<LittleTOEFLBean.DataBean.ListBean> implements  View.OnClickListener {

    /**
     * Used as the Glide owner and to start the course screens.
     */
    private Activity activity;


    /**
     * Group index and count stay 0 until setGroupInfo is called, and the label shows as '-' until
     * setLabel is called.
     */
    private int groupPosition;
    private int groupSize;
    private String label = "-";
    /**
     * Row image size in pixels, fixed at construction and shared by the layout params and the
     * bitmap scaling.
     */
    private int imageWidth;
    private int imageHeight;

    public ToeflListAdapter(Activity activity, com.alibaba.android.vlayout.LayoutHelper mHelper) {
        super(activity, R.layout.list_toefl_item, mHelper);
        this.activity = activity;

        int viewWidth = StringUtils2.dp2px(activity, 19.4f);

        // CommonBaseApplication.realScreenWidth is used here as the full width the image row can
        // span; the 19.4dp side inset is taken off both edges.
        imageWidth = CommonBaseApplication.realScreenWidth - viewWidth * 2;
        // Height keeps a 690:252 width-to-height ratio with integer division: a width of 1000
        // gives 1000 * 252 / 690 = 365.
        imageHeight = imageWidth * 252 / 690;

    }

    @Override
    protected void convert(BaseViewHolder holder, int position, final LittleTOEFLBean.DataBean.ListBean bean) {

        // Only the first row of the group shows the group title.
        if (position == 0) {
            holder.setVisible(R.id.title_layout, true);
        } else {
            holder.setVisible(R.id.title_layout, false);
        }
        RelativeLayout title_layout = (RelativeLayout) holder.findView(R.id.title_layout);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) title_layout.getLayoutParams();
        // The first group's title sits 20dp from the top and later groups' titles 29dp.
        if (groupPosition == 0) {
            layoutParams.topMargin = StringUtils2.dp2px(context, 20);
        } else {
            layoutParams.topMargin = StringUtils2.dp2px(context, 29);
        }


        // The bottom spacer and background show only on the last row of the last group. With the
        // defaults groupPosition 0 and groupSize 0, the check 0 >= -1 holds, so the last row shows
        // them.
        if (groupPosition >= (groupSize - 1) && (position >= (data.size() - 1))) {
            holder.setVisible(R.id.bottom_seat_view, true);
            holder.setVisible(R.id.bottom_background_view, true);
        } else {
            holder.setVisible(R.id.bottom_seat_view, false);
            holder.setVisible(R.id.bottom_background_view, false);
        }


        RelativeLayout parentView = (RelativeLayout) holder.findView(R.id.parent_layout);
        //处理布局
        VirtualLayoutManager.LayoutParams params = new VirtualLayoutManager.LayoutParams(parentView.getLayoutParams());
        parentView.setLayoutParams(params);

        // The divider is hidden under the group's last row.
        if (position >= (data.size() - 1)) {
            holder.setVisible(R.id.bottom_divide_view, false);
        } else {
            holder.setVisible(R.id.bottom_divide_view, true);
        }

        // Every row shows the same group label.
        holder.setText(R.id.toefl_tv, label);
        holder.setText(R.id.name_tv, bean.getCourse_name());
        holder.setText(R.id.button_tv, bean.getButton_text());

        // Both views carry the bean as their tag, which onClick reads back.
        holder.setTaggedClickListener(R.id.content_layout, bean, this);
        holder.setTaggedClickListener(R.id.button_tv, bean, this);

        final OvalImageView backgroundImg = (OvalImageView) holder.findView(R.id.background_img);
        backgroundImg.setRoundBorderRadius(StringUtils2.dp2px(context, 13));
        backgroundImg.setCurrentCorners(3);


        RelativeLayout.LayoutParams backgroundParams = (RelativeLayout.LayoutParams) backgroundImg.getLayoutParams();


        // Width and height are set on every bind so the view matches the bitmap, which is scaled
        // to the same size.
        backgroundParams.width = (imageWidth);
        backgroundParams.height = (imageHeight);
        backgroundImg.setLayoutParams(backgroundParams);

        // A fresh token on each bind replaces the view's previous one, so a load started for an
        // earlier bind no longer matches.
        final Object loadToken = new Object();
        backgroundImg.setTag(R.id.background_img, loadToken);


        // Integer.MIN_VALUE for both target sizes asks Glide for the bitmap at its original size;
        // the placeholder is also used on error.
        Glide.with(activity).load(bean.getImage())
                .asBitmap()
                .placeholder(R.drawable.toef_item_holder)
                .error(R.drawable.toef_item_holder)
                .into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                    @Override
                    public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                        // Scaling runs on the pool so it does not block the UI thread, and the
                        // result goes back through imageHandler to touch the view. The token
                        // lets imageHandler drop a bitmap meant for an earlier row of a
                        // recycled holder.
                        ThreadPool.executor.execute(() -> {
                            Bitmap bitmap = ImageUtils.scaleBitmap(resource, imageWidth, imageHeight);

                            List<Object> list = new ArrayList<>();
                            list.add(backgroundImg);
                            list.add(bitmap);
                            list.add(loadToken);
                            Message message = Message.obtain();
                            // arg1 0 selects the image case in imageHandler.
                            message.arg1 = 0;
                            message.obj = list;
                            imageHandler.sendMessage(message);
                        });
                    }
                });


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the two tagged views are handled, and a null tag does nothing.
        if (id == R.id.button_tv || id == R.id.content_layout) {
            Intent i = new Intent();

            LittleTOEFLBean.DataBean.ListBean bean = (LittleTOEFLBean.DataBean.ListBean) v.getTag();
            if (bean != null) {
                // Status 0 opens the course page in WebViewActivity with '&showButton=0' appended
                // to the normalized URL.
                if (bean.getStatus() == 0) {
                    i.setClass(activity, WebViewActivity.class);

                    i.putExtra("title", bean.getCourse_name());
                    i.putExtra("isAutoTitle", false);
                    i.putExtra("url", StringUtils2.normalizeUrl(bean.getUrl()) + "&showButton=0");
                    i.putExtra("isLessonDetail", false);

                    i.putExtra("course_id", bean.getVideo_course_id());
                    activity.startActivity(i);

                } else {
                    // Other statuses open GameCanvasActivity when course_type is 2 and
                    // GrammarTreasureLessonActivity otherwise; the game screen gets only the
                    // course id, under a different key.
                    if (bean.getCourse_type() != 2) {

                        i.setClass(activity, GrammarTreasureLessonActivity.class);

                        i.putExtra("title", bean.getCourse_name());
                        i.putExtra("url", bean.getUrl());
                        i.putExtra("course_id", bean.getVideo_course_id());
                        activity.startActivity(i);

                    } else {
                        i = new Intent(activity, GameCanvasActivity.class);
                        i.putExtra("video_course_id", bean.getVideo_course_id());
                        activity.startActivity(i);
                    }
                }

                // Tracking text is label(course name), for example '-(Unit 1)' when no label was
                // set; it is recorded after the screen is started.
                StringBuilder s1 = new StringBuilder("");
                s1.append(label);
                s1.append("(");
                s1.append(bean.getCourse_name());
                s1.append(")");

                ServerApi.saveUploadTokens("99", "" + bean.getVideo_course_id(), s1.toString());

            }
        }
    }


    /**
     * Read during convert, so it must be called before the rows are bound.
     */
    public void setGroupInfo(int position, int size) {
        groupPosition = position;
        groupSize = size;
    }

    /**
     * Shown on every row and used in click tracking; a change takes effect on the next bind.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    @SuppressLint("HandlerLeak")
    private Handler imageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case 0:
                    List<Object> list = (List) msg.obj;
                    // The message holds the view, the bitmap and the load token, in that order,
                    // as built in convert.
                    if (list != null && list.size() == 3) {
                        ImageView imageView = (OvalImageView) list.get(0);
                        Bitmap b2 = (Bitmap) list.get(1);
                        // The bitmap is applied only if the view still holds the same token
                        // object, compared by identity.
                        if (imageView != null && b2 != null
                                && imageView.getTag(R.id.background_img) == list.get(2)) {
                            imageView.setImageBitmap(b2);
                        }
                    }
                    break;


                default:
                    break;
            }
        }

    };

}
