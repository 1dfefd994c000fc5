package com.garvafen.app.view.activity;

import android.view.View;

/**
 * Tapping the error layout of ClassWeekListActivity loads the week list again.
 */
class RetryClickListener implements View.OnClickListener {
    final ClassWeekListActivity activity;

    RetryClickListener(ClassWeekListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshData();
    }
}
