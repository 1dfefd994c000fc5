package com.garvafen.app.newstudy;

import android.content.DialogInterface;

/**
 * Dismisses the dialog first, then finishes the activity, so the dialog is not left attached to a
 * finished window.
 */
class FinishAfterDismissRunnable implements Runnable {
    final /* synthetic */ NewPictureBooksTapeActivity this$0;
    final /* synthetic */ DialogInterface val$dialog;

    FinishAfterDismissRunnable(NewPictureBooksTapeActivity newPictureBooksTapeActivity, DialogInterface dialogInterface) {
        this.this$0 = newPictureBooksTapeActivity;
        this.val$dialog = dialogInterface;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.val$dialog.dismiss();
        this.this$0.finish();
    }
}
