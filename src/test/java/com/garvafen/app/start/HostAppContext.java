package com.garvafen.app.start;

import com.garvafen.app.application.AppContext;

/**
 * AppContext as Robolectric hosts it. Robolectric calls onTerminate after every test, which no
 * device ever does, and AppContext's onTerminate ends the JVM; here it returns instead.
 */
public class HostAppContext extends AppContext {
  @Override
  public void onTerminate() {
  }
}
