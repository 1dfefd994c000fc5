package com.garvafen.app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;

import com.garvafen.app.application.AppContext;
import com.garvafen.app.view.activity.LaunchActivity;

import java.util.Collections;

/**
 * AppContext as Robolectric hosts it. Robolectric calls onTerminate after every test, which no
 * device ever does, and AppContext's onTerminate ends the JVM; here it returns instead. On a device
 * the process dies with the app; here the JVM goes on to the next test, so the crash handler that
 * AppContext installs (it ends the process) is taken back out, and a thread the app left running
 * cannot end the test run. A device lists the app's own task among the running tasks
 * (UploadTaskManager reads it every second); Robolectric's list is empty until it is given one.
 */
public class HostAppContext extends AppContext {
  private Thread.UncaughtExceptionHandler hostHandler;

  @Override
  public void onCreate() {
    hostHandler = Thread.getDefaultUncaughtExceptionHandler();
    ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
    task.topActivity = new ComponentName(getPackageName(), LaunchActivity.class.getName());
    shadowOf((ActivityManager) getSystemService(ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    super.onCreate();
  }

  @Override
  public void onTerminate() {
    Thread.setDefaultUncaughtExceptionHandler(hostHandler);
  }
}
