/*
 * Holds an image post row: inflates the image body into the stub, keeps the multi-image view and
 * description text, and exposes the content block's layout params.
 */
package com.garvafen.app.homework.adapter.viewholder;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garvafen.app.R;
import com.garvafen.app.homework.widgets.ExpandTextView;
import com.garvafen.app.util.MultiImageView;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.StringUtils2;

public class ImagesViewHolder extends BaseViewHolder {
    public ExpandTextView inforTv;
    /**
     * The same params object the content layout holds, so later edits change that layout once it
     * is laid out again.
     */
    public RelativeLayout.LayoutParams contentLayoutParams;
    public MultiImageView multiImageView;

    public ImagesViewHolder(View view) {
        super(view, BaseViewHolder.TYPE_IMAGE);
    }

    @Override
    public void initSubView(int viewType, ViewStub viewStub) {
        if (viewStub == null) {
            throw (new IllegalArgumentException("viewStub is null..."));
        }
        viewStub.setLayoutResource(R.layout.homework_viewstub_imgbody);
        View binding = viewStub.inflate();
        MultiImageView multiImageView = (MultiImageView) binding.findViewById(R.id.multiImagView);
        ExpandTextView audioContent = (ExpandTextView) binding.findViewById(R.id.infor_tv);
        LinearLayout contentLayout =  binding.findViewById(R.id.content_layout);
        // The cast requires the content layout's parent to be a RelativeLayout; its top margin is
        // then set from a 0dp conversion.
        contentLayoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        contentLayoutParams.topMargin = StringUtils2.dip2px(BaseApplication.appContext,0);
        // Fields stay null when the inflated body lacks these views.
        if (multiImageView != null) {
            this.multiImageView = multiImageView;
        }
        if (audioContent != null) {
            this.inforTv = audioContent;
        }
    }
}
