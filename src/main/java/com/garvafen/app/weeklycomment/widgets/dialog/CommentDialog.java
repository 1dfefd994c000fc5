/*
 * Options dialog for one reply: the copy button puts the reply's content on the system clipboard
 * and shows a toast. The delete button asks the presenter to delete the reply by its circle
 * position and comment id. Either button closes the dialog, even when the reply or presenter is
 * null and nothing else happens.
 */
package com.garvafen.app.weeklycomment.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.garvafen.app.R;
import com.garvafen.app.weeklycomment.bean.WeeklyCommentBean;
import com.garvafen.app.weeklycomment.mvp.presenter.CirclePresenter;
import com.garvafen.commonlib.base.CommonBaseApplication;

/**
 * Options for one reply under a class-circle comment (dialog_comment): copy its text, or delete it
 * through the presenter. Either choice closes the dialog.
 */
public class CommentDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept as an Activity so onClick can reach the clipboard service.
     */
    private final Activity context;
    private final CirclePresenter presenter;
    private final WeeklyCommentBean.ChildBean commentItem;
    /**
     * Index of the parent comment in the circle list, passed through unchanged to deleteComment.
     */
    private final int circlePosition;

    public CommentDialog(Activity context, CirclePresenter presenter, WeeklyCommentBean.ChildBean commentItem,
                         int circlePosition) {
        super(context);
        this.context = context;
        this.presenter = presenter;
        this.commentItem = commentItem;
        this.circlePosition = circlePosition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the platform rejects the window feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_comment);
        findViewById(R.id.copyTv).setOnClickListener(this);
        findViewById(R.id.deleteTv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.copyTv) {
            if (commentItem != null) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip has no label; only the reply's raw content is copied, not the author
                // name shown in the row.
                clipboard.setPrimaryClip(ClipData.newPlainText(null, commentItem.getComment_content()));
                CommonBaseApplication.showShortBottomToast("已复制");
            }
            dismiss();
        } else if (id == R.id.deleteTv) {
            if (presenter != null && commentItem != null) {
                // The empty-string concatenation turns the id into text, so id 57 is sent as "57".
                presenter.deleteComment(circlePosition, "" + commentItem.getComment_id());
            }
            dismiss();
        }
    }
}
