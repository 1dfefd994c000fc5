/*
 * Dialog click handler that cancels an upload through the shared UploadHomeWorkService instance.
 * Half a second later, on the main thread, it has the activity drop the matching reply item
 * through CancelRefreshTask, which reads this listener's fields.
 */
package com.garvafen.app.view.activity;

import android.content.DialogInterface;
import android.os.Handler;

import com.garvafen.app.service.UploadHomeWorkService;

class CancelUploadListener implements DialogInterface.OnClickListener {
    final SchoolAssignmentActivity activity;
    final int cancelType;
    final int childPosition;
    final int groupPosition;
    final String taskId;

    CancelUploadListener(SchoolAssignmentActivity schoolAssignmentActivity, int cancelType, String taskId, int groupPosition, int childPosition) {
        this.activity = schoolAssignmentActivity;
        this.cancelType = cancelType;
        this.taskId = taskId;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        UploadHomeWorkService service = UploadHomeWorkService.instance;
        // With no service instance, nothing is cancelled or removed, but the dialog is still
        // dismissed.
        if (service != null) {
            // A cancelType of 1 is passed as true, and any other value as false.
            service.cancelUpload(this.cancelType == 1, this.taskId);
            new Handler(this.activity.getMainLooper()).postDelayed(new CancelRefreshTask(this), 500);
        }
        dialogInterface.dismiss();
    }
}
