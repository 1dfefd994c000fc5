/*
 * Shows each grammar lesson as a card page in a ViewPager and routes taps on it. addItem grows the
 * item list and a parallel list of card views; instantiateItem inflates a page, binds it through
 * bindLesson and records its CardView, and destroyItem clears that slot again, so getCardViewAt
 * reports only live pages. bindLesson shows up to four part rows by question category and wires
 * taps only for unlocked parts, tagging each clickable view with its CardItem. onClick reads that
 * tag and either opens the error book or goes through onPartClicked, which asks before redoing a
 * completed part.
 */
package com.garvafen.app.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.CardItem;
import com.garvafen.app.bean.GrammarTreasureLessonBean;
import com.belsaren.businessmvvm.ui.adapter.CardAdapter;
import com.garvafen.app.view.activity.ErrorBookH5Activity;
import com.garvafen.app.view.activity.GrammarTreasureContentActivity;
import com.garvafen.app.view.activity.GrammarTreasureLessonActivity;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.widget.CommonDialog;

import app.tracking.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class GrammarTreasureLessonPagerAdapter extends PagerAdapter implements CardAdapter, View.OnClickListener {

    /**
     * Both lists are public and index-aligned: items holds the data and cardViews holds the live
     * card for the same position, or null.
     */
    public List<CardItem> items;
    public List<CardView> cardViews;
    private GrammarTreasureLessonActivity activity;
    /**
     * Taken from the first inflated card and reused afterwards; getBaseElevation returns 0 until a
     * page has been instantiated.
     */
    private float baseElevation;


    public GrammarTreasureLessonPagerAdapter(GrammarTreasureLessonActivity activity) {
        this.activity = activity;
        this.items = new ArrayList<>();
        this.cardViews = new ArrayList<>();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the ViewPager drop and rebuild every page on
        // notifyDataSetChanged, which is how a setItem change reaches the screen.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return items.size();
    }


    /**
     * Adding a null slot alongside the item keeps cardViews as long as items, so the set call in
     * instantiateItem stays in range.
     */
    public void addItem(CardItem cardItem){
        cardViews.add(null);
        items.add(cardItem);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.grammar_treasure_lesson_item, container, false);
        view.setTag(position);

        container.addView(view);
        // The page is added to the container before binding; the layout must contain
        // R.id.cardView, which is looked up afterwards.
        bindLesson(items.get(position), view);
        CardView cardView = view.findViewById(R.id.cardView);
        // If the card's own elevation is 0 this check passes again on every page, so the value is
        // read until a non-zero one appears. Example: a base of 4 px gives a maximum card
        // elevation of 32 px.
        if (baseElevation == 0) {
            baseElevation = cardView.getCardElevation();
        }
        cardView.setMaxCardElevation(baseElevation * 8);

        cardViews.set(position, cardView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // The slot becomes null, so callers of getCardViewAt must handle positions whose page has
        // been destroyed.
        cardViews.set(position, null);
    }

    /**
     * Replaces only the data; nothing is redrawn until notifyDataSetChanged rebuilds the pages,
     * and the position must already exist in items.
     */
    public void setItem(int position,CardItem cardItem){
        items.set(position,cardItem);
    }
    @Override
    public float getBaseElevation() {
        return baseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return cardViews.get(position);
    }


    private void bindLesson(CardItem cardItem, View view) {
        int i;

        TextView englishTv = view.findViewById(R.id.english_tv);
        TextView chineseTv = view.findViewById(R.id.chinese_tv);
        TextView lessonNumTv = view.findViewById(R.id.lesson_num_tv);
        TextView errorBookTv = view.findViewById(R.id.error_book_tv);

        View errorBookLine = view.findViewById(R.id.error_book_line);

        RelativeLayout partListLayoutOne = view.findViewById(R.id.part_list_layout_one);
        RelativeLayout partListLayoutTwo = view.findViewById(R.id.part_list_layout_two);
        RelativeLayout partListLayoutThree = view.findViewById(R.id.part_list_layout_three);
        RelativeLayout partListLayoutFour = view.findViewById(R.id.part_list_layout_four);

        ImageView partTitleOneImg = view.findViewById(R.id.part_title_one_img);
        ImageView partTitleTwoImg = view.findViewById(R.id.part_title_two_img);
        ImageView partTitleThreeImg = view.findViewById(R.id.part_title_three_img);
        ImageView partTitleFourImg = view.findViewById(R.id.part_title_four_img);

        TextView partTitleOneTv = view.findViewById(R.id.part_title_one_tv);
        TextView partTitleTwoTv = view.findViewById(R.id.part_title_two_tv);
        TextView partTitleThreeTv = view.findViewById(R.id.part_title_three_tv);
        TextView partTitleFourTv = view.findViewById(R.id.part_title_four_tv);

        TextView partStatusOneTv = view.findViewById(R.id.part_status_one_tv);
        TextView partStatusTwoTv = view.findViewById(R.id.part_status_two_tv);
        TextView partStatusThreeTv = view.findViewById(R.id.part_status_three_tv);
        TextView partStatusFourTv = view.findViewById(R.id.part_status_four_tv);


        RelativeLayout unlockLayout = view.findViewById(R.id.unlock_layout);
        TextView partUnlockTipTv = view.findViewById(R.id.part_unlock_tip_tv);


        for (i = 0; i < 13; i++) {
            TypefaceManager.getInstance(activity).applyTypeface(englishTv);
        }
        lessonNumTv.setText("Lesson " + cardItem.getLessonBean().getLesson_num());
        englishTv.setText(cardItem.getLessonBean().getEnglish_theme());
        chineseTv.setText(cardItem.getLessonBean().getChinese_theme());

        errorBookTv.setText("错题本 (" + cardItem.getLessonBean().getError_question_count() + ")");


        // Only a lesson with is_unlock 1 shows and wires the error-book link; any other value
        // shows the lock overlay and hides the link and its divider.
        if (cardItem.getLessonBean().getIs_unlock() == 1) {
            unlockLayout.setVisibility(View.GONE);
            errorBookTv.setVisibility(View.VISIBLE);
            errorBookLine.setVisibility(View.VISIBLE);
            errorBookTv.setTag(cardItem);
            errorBookTv.setOnClickListener(this);
        } else {
            unlockLayout.setVisibility(View.VISIBLE);
            errorBookTv.setVisibility(View.GONE);
            errorBookLine.setVisibility(View.GONE);
        }

        // All four rows start hidden, so a category missing from part_list stays hidden and
        // category values other than 1 to 4 show nothing.
        partListLayoutOne.setVisibility(View.GONE);
        partListLayoutTwo.setVisibility(View.GONE);
        partListLayoutThree.setVisibility(View.GONE);
        partListLayoutFour.setVisibility(View.GONE);

        // The row backgrounds must be GradientDrawable shapes or these casts throw; bindPartState
        // recolours them in place.
        GradientDrawable one = (GradientDrawable) partListLayoutOne.getBackground();
        GradientDrawable two = (GradientDrawable) partListLayoutTwo.getBackground();
        GradientDrawable three = (GradientDrawable) partListLayoutThree.getBackground();
        GradientDrawable four = (GradientDrawable) partListLayoutFour.getBackground();


        LogUtils.debug("bind", " ************ bind");
        // Each part picks its row by question_category; if two parts share a category, the later
        // one's texts and colours win.
        if (cardItem.getLessonBean().getPart_list() != null) {
            for (i = 0; i < cardItem.getLessonBean().getPart_list().size(); i++) {
                GrammarTreasureLessonBean.PartListBean partListBean = cardItem.getLessonBean().getPart_list().get(i);
                int category = partListBean.getQuestion_category();
                if (category == 1) {
                    partListLayoutOne.setVisibility(View.VISIBLE);
                    // A click listener is attached only when both the lesson and the part are
                    // unlocked, so a locked part still shows its row but ignores taps.
                    if (cardItem.getLessonBean().getIs_unlock() == 1 && partListBean.getIs_unlock() == 1) {
                        partListLayoutOne.setTag(cardItem);
                        partListLayoutOne.setOnClickListener(this);
                    }
                    partTitleOneTv.setText("课前预习");
                    bindPartState(one, category, partListBean.getIs_unlock(), partListBean.getStatus(), partTitleOneImg, partStatusOneTv);
                } else if (category == 2) {
                    partListLayoutTwo.setVisibility(View.VISIBLE);
                    if (cardItem.getLessonBean().getIs_unlock() == 1 && partListBean.getIs_unlock() == 1) {
                        partListLayoutTwo.setTag(cardItem);
                        partListLayoutTwo.setOnClickListener(this);
                    }
                    partTitleTwoTv.setText("视频学习");
                    bindPartState(two, category, partListBean.getIs_unlock(), partListBean.getStatus(), partTitleTwoImg, partStatusTwoTv);
                } else if (category == 3) {
                    partListLayoutThree.setVisibility(View.VISIBLE);
                    if (cardItem.getLessonBean().getIs_unlock() == 1 && partListBean.getIs_unlock() == 1) {
                        partListLayoutThree.setTag(cardItem);
                        partListLayoutThree.setOnClickListener(this);
                    }
                    partTitleThreeTv.setText("课后练习");
                    bindPartState(three, category, partListBean.getIs_unlock(), partListBean.getStatus(), partTitleThreeImg, partStatusThreeTv);
                } else if (category == 4) {
                    partListLayoutFour.setVisibility(View.VISIBLE);
                    if (cardItem.getLessonBean().getIs_unlock() == 1 && partListBean.getIs_unlock() == 1) {
                        partListLayoutFour.setTag(cardItem);
                        partListLayoutFour.setOnClickListener(this);
                    }
                    partTitleFourTv.setText("知识应用");
                    LogUtils.debug("bean.getStatus()", " ************ " + partListBean.getStatus());
                    bindPartState(four, category, partListBean.getIs_unlock(), partListBean.getStatus(), partTitleFourImg, partStatusFourTv);
                }
            }
        }
    }


    /**
     * Rounds the row to 24 dp, colours it green when unlocked and grey-blue otherwise, then sets
     * the icon and a status label; status 1 and any value other than 2 or 3 show 未开始.
     */
    private void bindPartState(GradientDrawable gradientDrawable, int category, int isUnlock, int status, ImageView partTitleImg, TextView partStatusTv) {
        gradientDrawable.setCornerRadius(StringUtils2.dp2px(activity, 24.0F));
        if (isUnlock == 1) {
            gradientDrawable.setColor(Color.parseColor("#71D081"));
        } else {
            gradientDrawable.setColor(Color.parseColor("#CBD0E3"));
        }
        setPartIcon(category, isUnlock, partTitleImg);
        if (status == 1) {
            partStatusTv.setText("未开始");
        } else if (status == 2) {
            partStatusTv.setText("进行中");
        } else if (status == 3) {
            partStatusTv.setText("已完成");
        } else {
            partStatusTv.setText("未开始");
        }
    }

    /**
     * Uses the select icon for an unlocked part and the default icon otherwise; a category outside
     * 1 to 4 leaves the inflated image in place.
     */
    private void setPartIcon(int category, int isUnlock, ImageView partTitleImg) {
        switch (category) {
            case 1:
                partTitleImg.setImageResource(isUnlock == 1 ? R.drawable.grammar_type_select_1 : R.drawable.grammar_type_default_1);
                break;
            case 2:
                partTitleImg.setImageResource(isUnlock == 1 ? R.drawable.grammar_type_select_2 : R.drawable.grammar_type_default_2);
                break;
            case 3:
                partTitleImg.setImageResource(isUnlock == 1 ? R.drawable.grammar_type_select_3 : R.drawable.grammar_type_default_3);
                break;
            case 4:
                partTitleImg.setImageResource(isUnlock == 1 ? R.drawable.grammar_type_select_4 : R.drawable.grammar_type_default_4);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Quick repeated taps on the same view id are dropped before the tag is read.
        if (ClickUtils.isFastClick(v.getId())) return;
        // Each view given this listener was tagged with its CardItem in bindLesson, so the cast
        // holds for every id handled below.
        CardItem cardItem = (CardItem) v.getTag();
        switch (v.getId()) {
            case R.id.error_book_tv:
                if (cardItem != null) {

                    if (cardItem.getLessonBean() != null) {
                        // The lesson ids and number are passed as strings, and the three fixed
                        // extras are all "1".
                        Intent intent = new Intent();
                        intent.putExtra("systemId", cardItem.getLessonBean().getId() + "");
                        intent.putExtra("videoCourseId", cardItem.getLessonBean().getVideo_course_id() + "");
                        intent.putExtra("videoCourseLessonId", cardItem.getLessonBean().getVideo_lesson_id() + "");
                        intent.putExtra("lessonNum", cardItem.getLessonBean().getLesson_num() + "");
                        intent.putExtra("type", "1");
                        intent.putExtra("source", "1");
                        intent.putExtra("activitySource", "1");
                        intent.setClass(activity, ErrorBookH5Activity.class);
                        activity.startActivity(intent);


                        // After the screen starts, a label naming the tapped button and the lesson
                        // number is passed to ServerApi.saveUploadTokens; each branch below does
                        // the same with its own label.
                        ServerApi.saveUploadTokens("0", "0", "错题本(Lesson " + cardItem.getLessonBean().getLesson_num() + ")");
                    }
                }
                break;
            case R.id.part_list_layout_one:
                if (cardItem != null) {
                    LogUtils.debug("课前预习", " =========== 课前预习");
                    if (cardItem != null) {
                        onPartClicked(cardItem, R.id.part_list_layout_one);
                        ServerApi.saveUploadTokens("0", "0", "课前预习(Lesson " + cardItem.getLessonBean().getLesson_num() + ")");
                    }
                }

                break;
            case R.id.part_list_layout_two:
                if (cardItem != null) {
                    LogUtils.debug("视频学习", " =========== 视频学习");
                    onPartClicked(cardItem, R.id.part_list_layout_two);
                    ServerApi.saveUploadTokens("0", "0", "视频学习(Lesson " + cardItem.getLessonBean().getLesson_num() + ")");
                }
                break;
            case R.id.part_list_layout_three:
                if (cardItem != null) {
                    LogUtils.debug("课后练习", " =========== 课后练习");
                    onPartClicked(cardItem, R.id.part_list_layout_three);
                    ServerApi.saveUploadTokens("0", "0", "课后练习(Lesson " + cardItem.getLessonBean().getLesson_num() + ")");
                }
                break;
            case R.id.part_list_layout_four:
                if (cardItem != null) {
                    LogUtils.debug("知识应用", " =========== 知识应用");
                    onPartClicked(cardItem, R.id.part_list_layout_four);
                    ServerApi.saveUploadTokens("0", "0", "知识应用(Lesson " + cardItem.getLessonBean().getLesson_num() + ")");
                }
                break;

        }
    }

    /**
     * Finds the part whose category matches the tapped row and stops at the first match. A
     * completed part (status 3) opens the redo dialog; otherwise categories 1 and 3 start
     * GrammarTreasureContentActivity, 2 calls openVideoPlayer and 4 calls openLessonByCategory on
     * the activity. Nothing happens if the lesson, its part list or a matching part is missing.
     */
    private void onPartClicked(CardItem cardItem, int viewId) {
        if (cardItem.getLessonBean() != null
                && cardItem.getLessonBean().getPart_list() != null
                && cardItem.getLessonBean().getPart_list().size() > 0) {
            List<GrammarTreasureLessonBean.PartListBean> partListBeans = cardItem.getLessonBean().getPart_list();
            Intent intent = new Intent();
            for (int i = 0; i < partListBeans.size(); i++) {
                GrammarTreasureLessonBean.PartListBean partListBean = partListBeans.get(i);

                if (viewId == R.id.part_list_layout_one && partListBean.getQuestion_category() == 1) {
                    if (partListBean.getStatus() == 3) {
                        showRedoDialog(1, cardItem);
                    } else {
                        Intent intent1 = new Intent();
                        intent1.putExtra("video_course_lesson_id", cardItem.getLessonBean().getVideo_lesson_id() + "");
                        intent1.putExtra("courseId", cardItem.getLessonBean().getVideo_course_id() + "");
                        intent1.putExtra("totalLessonNum", cardItem.getLessonBean().getLesson_num() + "");
                        intent1.putExtra("title", "Lesson " + cardItem.getLessonBean().getLesson_num());
                        // The key is spelled categroy and carries the category as an int, unlike
                        // the string extras above it; the reading side must use the same key.
                        intent1.putExtra("categroy", partListBean.getQuestion_category());
                        intent1.setClass(activity, GrammarTreasureContentActivity.class);
                        activity.startActivity(intent1);
                    }

                    break;
                } else if (viewId == R.id.part_list_layout_two && partListBean.getQuestion_category() == 2) {
                    if (partListBean.getStatus() == 3) {//已经完成
                        showRedoDialog(2, cardItem);
                    } else {
                        // The first argument is the number of lessons in the pager.
                        activity.openVideoPlayer(items.size(), cardItem, 2);
                    }

                    break;
                } else if (viewId == R.id.part_list_layout_three && partListBean.getQuestion_category() == 3) {
                    if (partListBean.getStatus() == 3) {
                        showRedoDialog(3, cardItem);
                    } else {
                        Intent intent1 = new Intent();
                        intent1.putExtra("video_course_lesson_id", cardItem.getLessonBean().getVideo_lesson_id() + "");
                        intent1.putExtra("courseId", cardItem.getLessonBean().getVideo_course_id() + "");
                        intent1.putExtra("totalLessonNum", cardItem.getLessonBean().getLesson_num() + "");
                        intent1.putExtra("title", "Lesson " + cardItem.getLessonBean().getLesson_num());
                        intent1.putExtra("categroy", partListBean.getQuestion_category());
                        intent1.setClass(activity, GrammarTreasureContentActivity.class);
                        activity.startActivity(intent1);
                    }

                    break;
                } else if (viewId == R.id.part_list_layout_four && partListBean.getQuestion_category() == 4) {
                    if (partListBean.getStatus() == 3) {
                        showRedoDialog(4, cardItem);
                    } else {
                        activity.openLessonByCategory(items.size(), cardItem, cardItem.getLessonBean().getVideo_course_id(), cardItem.getLessonBean().getVideo_lesson_id(), 4);
                    }

                    break;
                }

            }
        }
    }


    public void onRelease() {
    }

    /**
     * Asks before reopening a completed part. OK calls checkLessonAndOpen with the lesson count,
     * the course and lesson ids and the part category passed in as type, then dismisses and logs;
     * cancel only dismisses and logs. Tapping outside does not close it.
     */
    private void showRedoDialog(int type, CardItem cardItem) {
        // widthMode is a static field, so this value stays set for every CommonDialog created
        // afterwards until something changes it.
        CommonDialog.widthMode = 0;
        CommonDialog redoDialog = DialogUtils.createCommonDialog(activity);
        redoDialog.setTitle("确定重做？");
        // The sizes are in sp, with larger text on a tablet.
        redoDialog.setTitleTextSize(TypedValue.COMPLEX_UNIT_SP, NetworkUtils.isPad() ? 25.0F : 16.0F);
        redoDialog.setTitleBold(false);
        redoDialog.setContent("该关卡已完成，重新学习会重置该关卡的所有数据！");
        redoDialog.setContentTextSize(TypedValue.COMPLEX_UNIT_SP, NetworkUtils.isPad() ? 20.0F : 15.0F);
        redoDialog.setContentBold(false);
        // Hides the close button so the user must choose OK or cancel.
        redoDialog.setCloseVisibility(View.GONE);
        redoDialog.setCanceledOnTouchOutside(false);
        redoDialog.setPositiveButton(R.string.ok_text, (dialog, which) -> {
            // getCount() equals items.size(), the same lesson count the direct open paths in
            // onPartClicked pass.
            activity.checkLessonAndOpen(getCount(), cardItem, cardItem.getLessonBean().getVideo_course_id(), cardItem.getLessonBean().getVideo_lesson_id(), type);
            dialog.dismiss();
            ServerApi.saveUploadTokens("0", "0", "确定(确定重做?)(Lesson " + cardItem.getLessonBean().getLesson_num() + ")");
        });
        redoDialog.setNegativeButton(R.string.cancel_text, (dialog, which) -> {
            dialog.dismiss();
            ServerApi.saveUploadTokens("0", "0", "取消(确定重做?)(Lesson " + cardItem.getLessonBean().getLesson_num() + ")");
        });
        redoDialog.show();
    }
}
