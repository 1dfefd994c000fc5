package com.garvafen.app.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The start command: runs StartRun under Robolectric, the app's host here, and exits. */
public final class StartApp {
  public static void main(String[] args) {
    Result result = JUnitCore.runClasses(StartRun.class);
    for (Failure failure : result.getFailures()) {
      System.out.println(failure.getTrace());
    }
    System.exit(result.wasSuccessful() ? 0 : 1);
  }
}
