// Stand-in for the Diooto fork's DiootoBuilder (net.moyokoo.diooto, not served): the named-setter form
// of the Diooto builder, in the two spellings the app's callers use; it opens the same ImageActivity.
package net.moyokoo.diooto;

import android.content.Context;
import android.view.View;

import net.moyokoo.diooto.config.ImageMessageModel;

import java.util.List;

import me.panpf.sketch.SketchImageView;

/**
 * Each setter forwards to one wrapped Diooto, and each pair of spellings calls the same setter, so
 * the later call wins. show and build both open the viewer through Diooto.start.
 */
public class DiootoBuilder {

    public interface OnViewLoadListener {
        void loadView(SketchImageView view, int position, String url);
    }

    public interface OnImageLoadListener {
        void loadView(SketchImageView view, int position);
    }

    private final Diooto diooto;

    public DiootoBuilder(Context context) {
        diooto = new Diooto(context);
    }

    public DiootoBuilder setPosition(int indicatorVisibility) {
        diooto.indicatorVisibility(indicatorVisibility);
        return this;
    }

    public DiootoBuilder setShowIndicator(int indicatorVisibility) {
        return setPosition(indicatorVisibility);
    }

    public DiootoBuilder setImageList(List<ImageMessageModel> images) {
        diooto.images(images);
        return this;
    }

    public DiootoBuilder setImageModelList(List<ImageMessageModel> images) {
        return setImageList(images);
    }

    public DiootoBuilder setConfig(int type) {
        diooto.type(type);
        return this;
    }

    public DiootoBuilder setIndicatorMode(int type) {
        return setConfig(type);
    }

    public DiootoBuilder setEnableAnimation(boolean previewMode) {
        diooto.previewMode(previewMode);
        return this;
    }

    public DiootoBuilder setIsShowSaveButton(boolean previewMode) {
        return setEnableAnimation(previewMode);
    }

    public DiootoBuilder setInitPosition(int position, int headerSize) {
        diooto.position(position, headerSize);
        return this;
    }

    public DiootoBuilder setClickPosition(int position, int headerSize) {
        return setInitPosition(position, headerSize);
    }

    public DiootoBuilder setViews(View[] views) {
        diooto.views(views);
        return this;
    }

    public DiootoBuilder setImageViewList(View[] views) {
        return setViews(views);
    }

    public DiootoBuilder setOnViewLoadListener(final OnViewLoadListener listener) {
        diooto.loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoListener() {
            @Override
            public void loadView(SketchImageView view, int position, String url) {
                listener.loadView(view, position, url);
            }
        });
        return this;
    }

    /** The listener gets the page view and index; the stand-in loads the url itself before calling it. */
    public DiootoBuilder setImageLoadListener(final OnImageLoadListener listener) {
        diooto.loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoListener() {
            @Override
            public void loadView(SketchImageView view, int position, String url) {
                view.displayImage(url);
                listener.loadView(view, position);
            }
        });
        return this;
    }

    public void show() {
        diooto.start();
    }

    public void build() {
        show();
    }
}
