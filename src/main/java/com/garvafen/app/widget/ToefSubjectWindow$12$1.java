/*
 * Runnable that reruns micLogic() on the window that owns the scoring callback, posted after a
 * re-listen success.
 */
package com.garvafen.app.widget;

class ToefSubjectWindow$12$1 implements Runnable {
    final ToefSubjectWindow$12 parent;

    ToefSubjectWindow$12$1(ToefSubjectWindow$12 toefSubjectWindow$12) {
        this.parent = toefSubjectWindow$12;
    }

    @Override
    public void run() {
        this.parent.toefSubjectWindow.micLogic();
    }
}
