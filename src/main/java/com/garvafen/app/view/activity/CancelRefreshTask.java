/*
 * Deferred step of an upload cancel: it removes the reply item at the listener's stored group and
 * child positions from the listener's activity.
 */
package com.garvafen.app.view.activity;

class CancelRefreshTask implements Runnable {
    final CancelUploadListener listener;

    CancelRefreshTask(CancelUploadListener l) {
        this.listener = l;
    }

    @Override
    public void run() {
        this.listener.activity.removeReplyItem(this.listener.groupPosition, this.listener.childPosition, this.listener.cancelType);
    }
}
