/*
 * Task priority levels, where declaration order sets the ordinal, so HIGH sorts first.
 */
package com.garvafen.app.task2;

public enum Priority {
    HIGH,
    NORMAL,
    LOW
}
