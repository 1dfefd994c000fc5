/*
 * Wraps one inflated RecyclerView row and gives adapters chainable setters: each fetches a child
 * view by id, changes it and returns the holder. Every setter goes through findView, which caches
 * each looked-up child in a SparseArray keyed by id, so repeated binds of a recycled row skip
 * findViewById. The context passed at construction drives the Glide and ImageLoader methods and
 * the colour lookup. Some text and bitmap setters use AppContext's instance instead. The holder
 * also carries its own tag object, separate from any View tag.
 */
package com.garvafen.app.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spanned;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.TagBean;
import com.garvafen.app.transform.RoundedCornerTransformation;
import com.garvafen.app.util.ImageUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.OvalImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import app.tracking.ImageLoader;

import java.util.List;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Cache of child views keyed by id, filled lazily by findView and kept for the holder's whole
     * life, since a holder always wraps the same row view.
     */
    private final SparseArray<View> views;
    /**
     * The same view as itemView; findView searches beneath it.
     */
    public View rootView;
    private final Context context;
    /**
     * Holder-level tag, read through getTag and written through setTag2. It is unrelated to the
     * tags that setViewTag and the listener setters put on child views.
     */
    Object tag;

    protected BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        views = new SparseArray<View>();
        rootView = itemView;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView tv = findView(viewId);
        // The typeface is applied on each call, through the app-wide context rather than the
        // holder's context; setSpannedText below does the same.
        TypefaceManager.getInstance(AppContext.getInstance()).applyTypeface(tv);
        tv.setText(text);
        return this;
    }

    public BaseViewHolder setSpannedText(int viewId, Spanned text) {
        TextView tv = findView(viewId);
        TypefaceManager.getInstance(AppContext.getInstance()).applyTypeface(tv);
        tv.setText(text);
        return this;
    }

    public BaseViewHolder setBackgroundColor2(int viewId, int color) {
        findView(viewId).setBackgroundColor(color);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int resId) {
        findView(viewId).setBackgroundResource(resId);
        return this;
    }

    public BaseViewHolder setImageBitmapRes(int viewId, int resId) {
        ImageView imageView = findView(viewId);
        // The bitmap is decoded by ImageUtils.readBitmap from the app context on each call,
        // whereas setImageRes hands the resource id straight to the ImageView.
        imageView.setImageBitmap(ImageUtils.readBitmap(AppContext.getInstance(), resId));
        return this;
    }

    public BaseViewHolder setImageRes(int viewId, int resId) {
        ImageView imageView = findView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    public BaseViewHolder setProgressMax(int viewId, int max) {
        ProgressBar view = findView(viewId);
        view.setMax(max);
        return this;
    }

    public BaseViewHolder setProgress2(int viewId, int progress) {
        ProgressBar view = findView(viewId);
        view.setProgress(progress);
        return this;
    }

    public BaseViewHolder setTextColor2(int viewId, int color) {
        TextView view = findView(viewId);
        view.setTextColor(color);
        return this;
    }

    public BaseViewHolder setTextColorRes(int viewId, int colorId) {
        TextView view = findView(viewId);
        view.setTextColor(context.getResources().getColor(colorId));
        return this;
    }

    public BaseViewHolder setTextDecoration(int viewId, int type) {
        TextView view = (TextView) findView(viewId);
        if (type == 0) {
            // Paint.setFlags replaces the whole flag set, so underline or strike-through becomes
            // the only flag and earlier flags such as anti-aliasing are cleared; the anti-alias
            // line below puts that one back. A type other than 0 or 1 leaves the flags as they
            // were, apart from anti-aliasing.
            view.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        } else if (type == 1) {
            view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        //抗锯齿
        view.getPaint().setAntiAlias(true);
        return this;
    }

    public BaseViewHolder setImageDrawable2(int viewId, Drawable drawable) {
        ImageView view = findView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public BaseViewHolder loadImage(int viewId, String url, int errorImg, int placeholderImg) {
        ImageView view = findView(viewId);
        // When StringUtils2.isEmpty(url) is true nothing is loaded, so a recycled row keeps the
        // image from its previous bind. Every load method below follows the same rule.
        if (!StringUtils2.isEmpty(url)) {
            ImageLoader.loadStyled(context, url, errorImg, placeholderImg, view, 0);
        }
        return this;
    }

    public BaseViewHolder loadImageSimple(int viewId, String url, int errorImg, int placeholderImg) {
        ImageView view = findView(viewId);
        if (!StringUtils2.isEmpty(url)) {
            ImageLoader.loadDrawableTarget(context, url, errorImg, placeholderImg, view);
        }
        return this;
    }

    public BaseViewHolder loadImageWithRadius(int viewId, String url, int errorImg, int placeholderImg,float radius) {
        ImageView view = findView(viewId);
        if (!StringUtils2.isEmpty(url)) {
            ImageLoader.loadThumbnail(context, url, errorImg, placeholderImg, view, radius);
        }
        return this;
    }

    public BaseViewHolder loadRoundImage(int viewId, String url, int errorImg, int placeholderImg) {
        ImageView img = (ImageView) findView(viewId);
        if (!StringUtils2.isEmpty(url)) {
            // Loads through Glide directly: a center crop first, then a
            // RoundedCornerTransformation bordered with R.color.color_d2df65, with
            // DiskCacheStrategy.ALL caching both the source and the transformed result on disk.
            Glide.with(context).load(url).error(errorImg)
                    .transform(new CenterCrop(context), new RoundedCornerTransformation(context, 10, 0.5f, context.getResources().getColor(R.color.color_d2df65)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().into(img);
        }
        return this;
    }

    public BaseViewHolder loadRoundImageColored(int viewId, String url, int errorImg, int placeholderImg, int measureWidth, int color) {
        ImageView img = (ImageView) findView(viewId);
        if (!StringUtils2.isEmpty(url)) {
            // The same chain as loadRoundImage, but this one adds a placeholder, and the caller
            // supplies the transformation's first size argument and its colour resource.
            Glide.with(context).load(url).error(errorImg).placeholder(placeholderImg)
                    .transform(new CenterCrop(context), new RoundedCornerTransformation(context, measureWidth, 0.1f, context.getResources().getColor(color)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().into(img);
        }
        return this;
    }

    public BaseViewHolder loadRoundImageRadius(int viewId, String url, int errorImg, int placeholderImg, float density, int measureWidth, int measureHeight) {
        ImageView img = findView(viewId);
        if (!StringUtils2.isEmpty(url)) {
            ImageLoader.loadThumbnail(context, url, errorImg, placeholderImg, img, density, measureWidth, measureHeight);
        }
        return this;
    }

    public BaseViewHolder loadOvalImage(int viewId, String url, int errorImg, int placeholderImg) {
        OvalImageView img = findView(viewId);
        if (!StringUtils2.isEmpty(url)) {
            ImageLoader.loadDrawableTarget(context, url, errorImg, placeholderImg, img);
        }
        return this;
    }

    public BaseViewHolder setImageBitmap2(int viewId, Bitmap bitmap) {
        ImageView view = findView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public BaseViewHolder setAlpha2(int viewId, float value) {
        // View.setAlpha exists from SDK 11. On older versions, a zero-length AlphaAnimation with
        // fillAfter keeps the view at the given alpha after the animation ends.
        if (Build.VERSION.SDK_INT >= 11) {
            findView(viewId).setAlpha(value);
        } else {
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            findView(viewId).startAnimation(alpha);
        }
        return this;
    }

    public BaseViewHolder setTypeface(int viewId, Typeface typeface) {
        TextView view = findView(viewId);
        view.setTypeface(typeface);
        // OR-ing in SUBPIXEL_TEXT_FLAG keeps the existing paint flags, unlike setTextDecoration,
        // which replaces them.
        view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        return this;
    }

    public BaseViewHolder setTypefaceForIds(Typeface typeface, int... viewIds) {
        // Applies the same change as setTypeface to each id in turn; with no ids, nothing changes.
        for (int id : viewIds) {
            TextView view = findView(id);
            view.setTypeface(typeface);
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }

    public BaseViewHolder setFontByType(int[] viewIds, String type) {
        // type must equal "Tv", "Btn" or "Edt" exactly, and any other value changes nothing. A
        // null type throws NullPointerException once viewIds has an entry, and a view of the wrong
        // class throws ClassCastException at the cast.
        for (int i = 0; i < viewIds.length; i++) {
            if (type.equals("Tv")) {
                TextView textView = (TextView) findView(viewIds[i]);
                TypefaceManager.getInstance(context).applyTypeface(textView);
            } else if (type.equals("Btn")) {
                Button btn = (Button) findView(viewIds[i]);
                TypefaceManager.getInstance(context).applyButtonTypeface(btn);
            } else if (type.equals("Edt")) {
                EditText editText = (EditText) findView(viewIds[i]);
                TypefaceManager.getInstance(context).applyTypeface(editText);
            }
        }
        return this;
    }

    public BaseViewHolder setProgressAndMax(int viewId, int progress, int max) {
        ProgressBar view = findView(viewId);
        // Max is set before progress because ProgressBar clamps progress to its current max. With
        // an old max of 100, setting progress 150 and then max 200 would leave 100; this order
        // keeps 150.
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    public BaseViewHolder setRatingAndMax(int viewId, float rating, int max) {
        RatingBar view = findView(viewId);
        // Uses the same order as setProgressAndMax: max first, then the rating.
        view.setMax(max);
        view.setRating(rating);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean toVisible) {
        // Uses GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
        findView(viewId).setVisibility(toVisible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder linkifyText(int viewId) {
        TextView view = findView(viewId);
        // Links every pattern in Linkify.ALL found in the view's current text. Text set after this
        // call is not scanned.
        Linkify.addLinks(view, Linkify.ALL);
        return this;
    }

    public BaseViewHolder setOnClickListener2(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setTaggedClickListener(int viewId, Object tag, View.OnClickListener listener) {
        View view = findView(viewId);
        // The tag is set on the view so one listener shared by all rows can read this row's object
        // back with View.getTag. The next two methods do the same for a TagBean and for a list.
        view.setTag(tag);
        view.setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setBeanClickListener(int viewId, TagBean bean, View.OnClickListener listener) {
        View view = findView(viewId);
        view.setTag(bean);
        view.setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setListClickListener(int viewId, List<Object> list, View.OnClickListener listener) {
        View view = findView(viewId);
        view.setTag(list);
        view.setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setOnTouchListener2(int viewId, View.OnTouchListener listener) {
        View view = findView(viewId);
        view.setOnTouchListener(listener);
        return this;
    }

    public BaseViewHolder setOnLongClickListener2(int viewId, View.OnLongClickListener listener) {
        View view = findView(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }

    public BaseViewHolder setOnItemClickListener2(int viewId, AdapterView.OnItemClickListener listener) {
        AdapterView view = findView(viewId);
        view.setOnItemClickListener(listener);
        return this;
    }

    public BaseViewHolder setOnItemLongClickListener2(int viewId, AdapterView.OnItemLongClickListener listener) {
        AdapterView view = findView(viewId);
        view.setOnItemLongClickListener(listener);
        return this;
    }

    public BaseViewHolder setOnItemSelectedListener2(int viewId, AdapterView.OnItemSelectedListener listener) {
        AdapterView view = findView(viewId);
        view.setOnItemSelectedListener(listener);
        return this;
    }

    public BaseViewHolder setOnCheckedChangeListener2(int viewId, CompoundButton.OnCheckedChangeListener listener) {
        CompoundButton view = findView(viewId);
        view.setOnCheckedChangeListener(listener);
        return this;
    }

    public BaseViewHolder setViewTag(int viewId, Object tag) {
        findView(viewId).setTag(tag);
        return this;
    }

    public BaseViewHolder setViewTagWithKey(int viewId, int key, Object tag) {
        // View.setTag(int, Object) needs an application resource id as its key; any other key
        // throws IllegalArgumentException.
        findView(viewId).setTag(key, tag);
        return this;
    }

    public BaseViewHolder setRating2(int viewId, float rating) {
        RatingBar view = findView(viewId);
        view.setRating(rating);
        return this;
    }

    public BaseViewHolder setChecked2(int viewId, boolean checked) {
        View view = findView(viewId);
        // Views that are neither a CompoundButton nor a CheckedTextView are left unchanged.
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setChecked(checked);
        } else if (view instanceof CheckedTextView) {
            ((CheckedTextView) view).setChecked(checked);
        }
        return this;
    }

    public BaseViewHolder setTextWithDrawables(int viewId, CharSequence text, Drawable leftDrawable, Drawable topDrawable, Drawable rightDrawabel, Drawable bottomDrawable) {
        TextView textView = (TextView) findView(viewId);
        textView.setText(text);
        // setCompoundDrawables draws each drawable at its own bounds, so callers must call
        // setBounds first; a drawable with empty bounds is drawn at zero size.
        textView.setCompoundDrawables(leftDrawable, topDrawable, rightDrawabel, bottomDrawable);
        return this;
    }

    public BaseViewHolder setImageDrawableAlt(int viewId, Drawable drawable) {
        ImageView imageView = findView(viewId);
        imageView.setImageDrawable(drawable);
        return this;
    }

    public BaseViewHolder setOvalImageBitmapRes(int viewId, int resId) {
        OvalImageView imageView = findView(viewId);
        imageView.setImageBitmap(ImageUtils.readBitmap(AppContext.getInstance(), resId));
        return this;
    }

    public BaseViewHolder setAdapter2(int viewId, Adapter adapter) {
        AdapterView view = findView(viewId);
        view.setAdapter(adapter);
        return this;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public BaseViewHolder setBackground2(int viewId, Drawable backgroud) {
        findView(viewId).setBackground(backgroud);
        return this;
    }

    public <T extends View> T findView(int viewId) {
        // On a miss, the view is searched for under rootView and stored. A null result is stored
        // as well, and because get then returns null, the search repeats on the next call. The
        // cast to T is unchecked, so a wrong type shows up as a ClassCastException where the
        // caller assigns the result.
        View view = views.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag2(Object tag) {
        this.tag = tag;
    }


}
