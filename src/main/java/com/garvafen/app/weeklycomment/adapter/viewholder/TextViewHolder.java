/*
 * Text rows add no body view: the stub is only checked for null and is never inflated, and the 9
 * passed up equals TYPE_TEXT.
 */
package com.garvafen.app.weeklycomment.adapter.viewholder;

import android.view.View;
import android.view.ViewStub;

public class TextViewHolder extends CircleViewHolder{

    public TextViewHolder (View itemView) {
        super(itemView, 9);
    }

    @Override
    public void initSubView(int viewType, ViewStub stub) {
        if (stub == null) {
            throw new IllegalArgumentException("viewStub is null...");
        }
    }

}
