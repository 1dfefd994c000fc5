/*
 * Saves the image at the given url into the app's storage root, using the launch activity as
 * context. Nothing is saved when the url is empty or does not start with http.
 */
package com.garvafen.app.view.activity;

import com.garvafen.app.application.AppContext;
import com.garvafen.app.util.ImageUtils;
import com.garvafen.basemoudle.utils.StringUtils2;

class UrlOpenRunnable implements Runnable {
    final String url;
    final LaunchActivity activity;

    UrlOpenRunnable(LaunchActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        if (!StringUtils2.isEmpty(url) && url.startsWith("http")) {
            ImageUtils.saveImage(activity, url, AppContext.getInstance().storageRoot, null, null);
        }
    }
}
