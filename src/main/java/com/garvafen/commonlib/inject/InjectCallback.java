/*
 * Callback for integer progress updates, for success, and for failure with a message.
 */
package com.garvafen.commonlib.inject;

public interface InjectCallback {
  void inProgress(int progress);

  void onSuccess();

  void onFail(String errMsg);
}
