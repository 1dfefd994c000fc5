// Stand-in for Matisse's SelectionCreator (com.zhihu.matisse, the app's fork; not served): the builder
// chain of the picker. The stand-in picker hands the choice to the system picker, so only the media kind,
// how many items may still be picked and the filters are used; the look-and-feel options are accepted and
// ignored.
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionCreator {

    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private int maxSelectable = 1;
    private int alreadySelectedCount;
    private final List<Filter> filters = new ArrayList<>();

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        filters.add(filter);
        return this;
    }

    public SelectionCreator spanCount(int spanCount) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        return this;
    }

    public SelectionCreator maxOriginalSize(int size) {
        return this;
    }

    public SelectionCreator maxVideoDuration(long seconds) {
        return this;
    }

    public SelectionCreator autoHideToolbarOnSingleTap(boolean enable) {
        return this;
    }

    public SelectionCreator theme(int themeId) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    /** How many items the caller already holds; they count against maxSelectable. */
    public SelectionCreator alreadySelectedCount(int count) {
        this.alreadySelectedCount = count;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(matisse.activity, MatisseActivity.class);
        intent.putExtra(MatisseActivity.EXTRA_MIME_TYPE, mimeTypes.contains(MimeType.VIDEO) ? MimeType.VIDEO.type : MimeType.IMAGE.type);
        intent.putExtra(MatisseActivity.EXTRA_MAX_SELECTABLE, Math.max(1, maxSelectable - alreadySelectedCount));
        SelectionSpec.filters = filters;
        matisse.activity.startActivityForResult(intent, requestCode);
    }
}
