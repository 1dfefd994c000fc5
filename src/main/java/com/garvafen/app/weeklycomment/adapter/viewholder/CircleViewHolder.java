package com.garvafen.app.weeklycomment.adapter.viewholder;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.homework.widgets.ExpandTextView;
import com.garvafen.app.weeklycomment.widgets.CommentListView;
import com.garvafen.app.weeklycomment.widgets.SnsPopupWindow;

/**
 * Common holder of a class-circle row (adapter_circle_item): the subclass first inflates its body
 * into the view stub, then the shared header, text, comment list and action views are looked up.
 * viewType is one of the WeeklyCommentBean.TYPE_* codes.
 */
public abstract class CircleViewHolder extends RecyclerView.ViewHolder {

    public int viewType;

    public ImageView headTv;
    public TextView nameTv;
    public TextView fromSourceTv;
    public TextView timeTv;
    public ExpandTextView contentTv;
    public TextView deleteBtn;
    public ImageView snsBtn;
    public View commentLine;
    public LinearLayout digCommentBody;
    public CommentListView commentList;
    /** Action menu of the row, opened from snsBtn. */
    public SnsPopupWindow snsPopupWindow;

    public CircleViewHolder(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
        ViewStub viewStub = itemView.findViewById(R.id.viewStub);
        initSubView(viewType, viewStub);

        headTv = itemView.findViewById(R.id.head_tv);
        nameTv = itemView.findViewById(R.id.nameTv);
        fromSourceTv = itemView.findViewById(R.id.from_source_tv);
        timeTv = itemView.findViewById(R.id.timeTv);
        contentTv = itemView.findViewById(R.id.contentTv);
        deleteBtn = itemView.findViewById(R.id.deleteBtn);
        snsBtn = itemView.findViewById(R.id.snsBtn);
        commentLine = itemView.findViewById(R.id.comment_line);
        digCommentBody = itemView.findViewById(R.id.digCommentBody);
        commentList = itemView.findViewById(R.id.commentList);
        snsPopupWindow = new SnsPopupWindow(itemView.getContext());
    }

    /**
     * Inflates the type-specific body into the stub of the row.
     */
    public abstract void initSubView(int viewType, ViewStub viewStub);
}
