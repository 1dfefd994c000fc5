package com.garvafen.app.newstudy;

/**
 * Posted with a delay after an image save; it writes the saved file into the gallery using the
 * folder and name carried by the callback chain.
 */
class PostSaveRunnable implements Runnable {
    final /* synthetic */ SaveImageCallback val$callback;

    PostSaveRunnable(SaveImageCallback saveImageCallback) {
        this.val$callback = saveImageCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        SaveImageCallback saveImageCallback = this.val$callback;
        // The file path is the folder from SaveImageCallback joined with the file name from
        // SaveImageTask.
        NewWebViewActivity.saveImage(saveImageCallback.this$0.this$0, saveImageCallback.val$picFile, saveImageCallback.this$0.val$fileName);
    }
}
