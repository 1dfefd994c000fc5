/*
 * Holds a link row tagged TYPE_UNKNOWN: inflates the link body into the stub and keeps its
 * container, image and text views.
 */
package com.garvafen.app.homework.adapter.viewholder;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvafen.app.R;

public class UrlViewHolder extends BaseViewHolder {
    public LinearLayout urlBody;
    public ImageView    urlImage;
    public TextView     urlContentTv;

    public UrlViewHolder(View view) {
        super(view, BaseViewHolder.TYPE_UNKNOWN);
    }

    @Override
    public void initSubView(int viewType, ViewStub viewStub) {
        if (viewStub == null) {
            throw (new IllegalArgumentException("viewStub is null..."));
        }
        viewStub.setLayoutResource(R.layout.viewstub_urlbody);
        View binding = viewStub.inflate();

        LinearLayout urlBodyLayout = binding.findViewById(R.id.urlBody);
        // The image and text views are looked up only when the container exists, so without it all
        // three fields stay null.
        if (urlBodyLayout != null) {
            this.urlBody = urlBodyLayout;
            this.urlImage = binding.findViewById(R.id.urlImageIv);
            this.urlContentTv = binding.findViewById(R.id.urlContentTv);
        }
    }
}
