/*
 * Handles the negative button of the username dialog built by ShowDialogTask: it calls
 * WaitDialogController.changeUserName with the task's url, the router's dialog and code 3, where
 * OkClickListener passes 2.
 */
package com.garvafen.app.tracking;

import android.app.Activity;
import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    private final ShowDialogTask task;
    private final Activity activity;

    CancelClickListener(ShowDialogTask showDialogTask, Activity activity) {
        this.task = showDialogTask;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        WaitDialogController control = new WaitDialogController(activity);
        control.changeUserName(activity,task.url,3,task.router.dialog);
    }
}
