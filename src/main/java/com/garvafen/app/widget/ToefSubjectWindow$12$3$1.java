/*
 * Runnable that reruns micLogic() on the owning window once the failure handler's 1600 ms delay
 * has passed.
 */
package com.garvafen.app.widget;

class ToefSubjectWindow$12$3$1 implements Runnable {
    final ToefSubjectWindow$12$3 parent;

    ToefSubjectWindow$12$3$1(ToefSubjectWindow$12$3 toefSubjectWindow$12$3) {
        this.parent = toefSubjectWindow$12$3;
    }

    @Override
    public void run() {
        this.parent.parent.toefSubjectWindow.micLogic();
    }
}
