/*
 * Marker type for presenters; declares no methods of its own.
 */
package com.garvafen.app.homework.contract;

public interface BasePresenter {
}
