/*
 * Routes an owner's lifecycle events to InjectUtil: ON_CREATE calls onCreate with the owner,
 * ON_DESTROY calls onDestory, and onAny passes and other events do nothing. When a
 * MethodCallsLogger is supplied, a call runs only if the logger approves it.
 */
package com.garvafen.commonlib.inject;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class InjectUtil_LifecycleAdapter implements GeneratedAdapter {

  final InjectUtil injectUtil;

  InjectUtil_LifecycleAdapter(InjectUtil injectUtil) {
    this.injectUtil = injectUtil;
  }

  @Override
  public void callMethods(
      LifecycleOwner owner,
      Lifecycle.Event event,
      boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }

    if (event == Lifecycle.Event.ON_CREATE) {
      if (!hasLogger || logger.approveCall("onCreate", 2)) {
        injectUtil.onCreate(owner);
      }
      return;
    }

    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("onDestory", 1)) {
        injectUtil.onDestory();
      }
      return;
    }
  }
}
