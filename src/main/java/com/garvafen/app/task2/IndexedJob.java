/*
 * A Job that carries an int index, which stays zero until setIndex is called.
 */
package com.garvafen.app.task2;

public abstract class IndexedJob implements Job {
    private int index;

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
