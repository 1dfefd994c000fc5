/*
 * Wraps one row view of BaseQuickAdapter and finds its child views by id through getView, which
 * runs findViewById once per id and keeps the result in a SparseArray for later binds of the same
 * row. Each setter gets the view through getView, casts it to the widget type it needs, sets one
 * property and returns this, so convert can chain several calls on one row. The context passed in,
 * which BaseQuickAdapter supplies, is used to resolve color resources, load images and reach the
 * typeface manager.
 */
package com.garvafen.app.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;

import app.tracking.ImageLoader;

/**
 * Row holder of BaseQuickAdapter: caches the row's child views by id; the setters return this so
 * calls can be chained.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Maps a view id to its child view for as long as the holder lives; RecyclerView reuses
     * holders, so a lookup done once also serves later binds.
     */
    private final SparseArray<View> views;
    private final Context context;

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.views = new SparseArray<View>();
    }

    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A null entry means the id was never looked up or was not found, so an id missing from
        // the row is searched again on every call and null is returned.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast to whatever type the caller expects; asking for an id as the wrong widget
        // type fails with ClassCastException where the result is used.
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public BaseViewHolder setTextColorRes(int viewId, int colorRes) {
        TextView view = getView(viewId);
        // colorRes is a resource id and is resolved to a color value here, unlike setTextColor,
        // which takes the color value itself.
        view.setTextColor(context.getResources().getColor(colorRes));
        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        // Hiding uses GONE, so the view also gives up its space in the layout.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public BaseViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    /**
     * Loads the url into the ImageView; an empty url leaves the current image.
     */
    public BaseViewHolder setImageUrl(int viewId, String url, int errorImg, int placeholderImg) {
        ImageView view = getView(viewId);
        if (!StringUtils2.isEmpty(url)) {
            ImageLoader.loadDrawableTarget(context, url, errorImg, placeholderImg, view);
        }
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    public BaseViewHolder setBackgroundDrawable(int viewId, Drawable drawable) {
        getView(viewId).setBackgroundDrawable(drawable);
        return this;
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * The tag is put on the view, so the listener can read the row's item back with getTag().
     */
    public BaseViewHolder setOnClickListener(int viewId, Object tag, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setTag(tag);
        view.setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setTagOnClickListener(int viewId, Object tag, View.OnClickListener listener) {
        return setOnClickListener(viewId, tag, listener);
    }

    /**
     * Applies the app typeface to the views; type is "Tv", "Btn" or "Edt".
     */
    public BaseViewHolder applyFont(int[] viewIds, String type) {
        // Each id is cast to the widget its type needs; any other type string leaves every view
        // unchanged.
        for (int viewId : viewIds) {
            if ("Tv".equals(type)) {
                TypefaceManager.getInstance(context).applyFont((TextView) getView(viewId));
            } else if ("Btn".equals(type)) {
                TypefaceManager.getInstance(context).applyButtonTypeface((Button) getView(viewId));
            } else if ("Edt".equals(type)) {
                TypefaceManager.getInstance(context).applyTypeface((EditText) getView(viewId));
            }
        }
        return this;
    }
}
