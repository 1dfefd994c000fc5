/*
 * Holds a text-only row: nothing is inflated into the stub, but a row layout without one is
 * rejected.
 */
package com.garvafen.app.homework.adapter.viewholder;

import android.view.View;
import android.view.ViewStub;

public class TextViewHolder extends BaseViewHolder {
    public TextViewHolder(View view) {
        super(view, BaseViewHolder.TYPE_TEXT);
    }

    @Override
    public void initSubView(int viewType, ViewStub view) {
        if (view != null) {
        }
        else {
            throw (new IllegalArgumentException("viewStub is null..."));
        }
    }
}
