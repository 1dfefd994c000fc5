/*
 * Shows the replies under one comment as a vertical stack of inflated rows, with no view reuse.
 * Each setDatas call removes every child and inflates one row per reply again. A row's text is a
 * spannable in which author names get a colored span, followed by the reply text or a placeholder
 * for its media type. Row listeners capture the index at build time, so a reported position refers
 * to the list as it was at the last setDatas.
 */
package com.garvafen.app.weeklycomment.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.garvafen.app.R;
import com.garvafen.app.homework.widgets.ExpandTextView;
import com.garvafen.app.weeklycomment.bean.WeeklyCommentBean;
import com.garvafen.app.weeklycomment.mvp.presenter.CirclePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Replies under one class-circle comment, one item_comment row each: "name: content", or
 * "name 回复 toName: content" when the reply is addressed to someone. A tap or a long press on a row
 * reports the row index to the listeners (CircleAdapter opens the reply editor or the delete
 * dialog).
 */
public class CommentListView extends LinearLayout {

    /**
     * May be null; taps on rows then do nothing.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * May be null; long presses then go unhandled, so the platform's normal handling continues.
     */
    private OnItemLongClickListener onItemLongClickListener;
    /**
     * The caller's list is kept by reference, so later changes to it show only after setDatas is
     * called again.
     */
    private List<WeeklyCommentBean.ChildBean> datas;
    private Activity activity;
    private int circlePosition;
    private CirclePresenter presenter;

    public CommentListView(Context context) {
        super(context);
        // Vertical so each reply row stacks under the previous one.
        setOrientation(VERTICAL);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Keeps the replies of the comment at circlePosition and rebuilds the rows at once; a null list
     * shows no rows.
     */
    public void setDatas(List<WeeklyCommentBean.ChildBean> datas, Activity activity, int circlePosition,
                         CirclePresenter presenter) {
        // A null list is swapped for an empty one, so the row rebuild simply adds no rows.
        this.datas = datas == null ? new ArrayList<WeeklyCommentBean.ChildBean>() : datas;
        this.activity = activity;
        this.circlePosition = circlePosition;
        this.presenter = presenter;
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        removeAllViews();
        if (datas == null) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            // Full width so the whole row, not just its text, receives taps.
            addView(getView(i), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private View getView(final int position) {
        // Inflated against this view for its layout params but not attached, because addView
        // attaches it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_comment, this, false);
        ExpandTextView commentTv = view.findViewById(R.id.commentTv);
        WeeklyCommentBean.ChildBean bean = datas.get(position);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendName(builder, bean.getComment_user_name());
        // A null or empty addressee gives "A: ok"; otherwise the row reads "A 回复 B: ok" with both
        // names colored.
        if (bean.getComment_touser_name() != null && bean.getComment_touser_name().length() > 0) {
            builder.append(" 回复 ");
            appendName(builder, bean.getComment_touser_name());
        }
        builder.append(": ");
        builder.append(contentText(bean));
        commentTv.setText(builder);

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        view.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(position);
                    // Returning true consumes the long press so no click follows it; without a
                    // listener, false lets the platform continue.
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    private static void appendName(SpannableStringBuilder builder, String name) {
        // The start is taken before appending, so the span covers only the name; exclusive bounds
        // keep the colon and content uncolored, and a null name gives a zero-length span.
        int start = builder.length();
        builder.append(name == null ? "" : name);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#5B7CA6")), start, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Text replies show their text; media replies show what kind of media they hold. */
    private static String contentText(WeeklyCommentBean.ChildBean bean) {
        // Text and any unrecognized type show the stored content, with null shown as an empty
        // string; the three media types show a fixed label.
        switch (bean.getComment_content_type()) {
            case WeeklyCommentBean.TYPE_VIDEO:
                return "[视频]";
            case WeeklyCommentBean.TYPE_AUDIO:
                return "[语音]";
            case WeeklyCommentBean.TYPE_IMG:
                return "[图片]";
            default:
                return bean.getComment_content() == null ? "" : bean.getComment_content();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }
}
