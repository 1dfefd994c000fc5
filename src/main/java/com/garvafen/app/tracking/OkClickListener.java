/*
 * Handles the positive button of the username dialog built by ShowDialogTask: it calls
 * WaitDialogController.changeUserName with the task's url, the router's dialog and code 2, where
 * CancelClickListener passes 3.
 */
package com.garvafen.app.tracking;

import android.app.Activity;
import android.content.DialogInterface;

class OkClickListener implements DialogInterface.OnClickListener {
    private final ShowDialogTask task;
    private final Activity activity;

    OkClickListener(ShowDialogTask showDialogTask, Activity activity) {
        this.task = showDialogTask;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        WaitDialogController control = new WaitDialogController(activity);
        control.changeUserName(activity, task.url, 2, task.router.dialog);
    }
}
