// Stand-in for Matisse (com.zhihu.matisse, the app's customized fork; not served): entry point of the
// media picker. from(activity) starts a SelectionCreator whose forResult opens the picker screen.
package com.zhihu.matisse;

import android.app.Activity;

import java.util.Set;

public final class Matisse {

    final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }
}
