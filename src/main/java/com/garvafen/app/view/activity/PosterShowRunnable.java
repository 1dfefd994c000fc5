/*
 * Runs as the delayed step posted by PosterSaveCallback, passing that callback's image folder and
 * the task's file name to the activity's saveToAlbum.
 */
package com.garvafen.app.view.activity;

class PosterShowRunnable implements Runnable {
    final PosterSaveCallback callback;

    PosterShowRunnable(PosterSaveCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        PosterSaveCallback saveCallback = this.callback;
        saveCallback.task.activity.saveToAlbum(saveCallback.saveDir,
                saveCallback.task.fileName);
    }
}
