package com.garvafen.app.start;

import com.garvafen.app.application.AppContext;

/**
 * AppContext as Robolectric hosts it. Robolectric calls onTerminate after every test, which no
 * device ever does, and AppContext's onTerminate ends the JVM; here it returns instead. On a device
 * the process dies with the app; here the JVM goes on to the next test, so the crash handler that
 * AppContext installs (it ends the process) is taken back out, and a thread the app left running
 * cannot end the test run.
 */
public class HostAppContext extends AppContext {
  private Thread.UncaughtExceptionHandler hostHandler;

  @Override
  public void onCreate() {
    hostHandler = Thread.getDefaultUncaughtExceptionHandler();
    super.onCreate();
  }

  @Override
  public void onTerminate() {
    Thread.setDefaultUncaughtExceptionHandler(hostHandler);
  }
}
