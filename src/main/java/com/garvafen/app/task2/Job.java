/*
 * Contract for a unit of work that is started by calling perform.
 */
package com.garvafen.app.task2;

public interface Job {
    void perform();
}
