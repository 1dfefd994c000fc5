/*
 * Receives the result of a finished load as an untyped object.
 */
package com.garvafen.app.homework.callback;

public interface LoadCallback {

   public void loadSuccess(Object data);
}
