// Stand-in for the Diooto image-viewer builder (net.moyokoo.diooto, the app's modified fork; JitPack
// only, not served): collects the images and opens ImageActivity, which asks the caller's listener to
// load each page. Only the members the app calls.
package net.moyokoo.diooto;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import net.moyokoo.diooto.config.ImageMessageModel;

import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;

public class Diooto {

    /** Loads the image of one viewer page into the given view. */
    public interface OnLoadPhotoListener {
        void loadView(SketchImageView view, int position, String url);
    }

    /** The settings of the viewer being opened, read by ImageActivity. */
    static Diooto current;

    private final Context context;
    int indicatorVisibility = View.VISIBLE;
    List<ImageMessageModel> images = new ArrayList<>();
    int type;
    boolean previewMode;
    int position;
    int headerSize;
    View[] views = new View[0];
    OnLoadPhotoListener loadListener;

    public Diooto(Context context) {
        this.context = context;
    }

    public Diooto indicatorVisibility(int visibility) {
        indicatorVisibility = visibility;
        return this;
    }

    public Diooto images(List<ImageMessageModel> images) {
        this.images = images;
        return this;
    }

    /** One of the DiootoConfig constants. */
    public Diooto type(int type) {
        this.type = type;
        return this;
    }

    /** true: page through all images; false: show the image of the tapped view. */
    public Diooto previewMode(boolean previewMode) {
        this.previewMode = previewMode;
        return this;
    }

    /** Index of the first image shown, and the count of header rows before the views. */
    public Diooto position(int position, int headerSize) {
        this.position = position;
        this.headerSize = headerSize;
        return this;
    }

    /** The views the images were shown in, one per image. */
    public Diooto views(View[] views) {
        this.views = views;
        return this;
    }

    public Diooto views(View view) {
        return views(new View[]{view});
    }

    public Diooto loadPhotoBeforeShowBigImage(OnLoadPhotoListener listener) {
        loadListener = listener;
        return this;
    }

    public void start() {
        current = this;
        Intent intent = new Intent(context, ImageActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
