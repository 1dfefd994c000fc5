package com.garvafen.app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.pm.PackageInfo;
import android.os.Environment;

import com.garvafen.app.application.AppContext;
import com.garvafen.app.view.activity.LaunchActivity;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * AppContext as Robolectric hosts it. Robolectric calls onTerminate after every test, which no
 * device ever does, and AppContext's onTerminate ends the JVM; here it returns instead. On a device
 * the process dies with the app; here the JVM goes on to the next test, so the crash handler that
 * AppContext installs (it ends the process) is taken back out, and a thread the app left running
 * cannot end the test run. A device lists the app's own task among the running tasks
 * (UploadTaskManager reads it every second); Robolectric's list is empty until it is given one.
 * ARouter finds its route tables by scanning the APK's dex files, which there are none of here; on
 * a later start of the same version it reads the list it found from its preferences instead, and
 * that list is what the host gives it, from the class path. A device's MediaPlayer learns a clip's
 * length by opening it; Robolectric's knows none unless told, and then never prepares or completes,
 * so the host gives every data source the length of a short clip. A device's shared storage is
 * mounted (AppContext keeps its download folders there); Robolectric's starts out unmounted.
 */
public class HostAppContext extends AppContext {
  /** The length, in ms, that every clip played here has. */
  public static final int CLIP_MILLIS = 2000;

  private Thread.UncaughtExceptionHandler hostHandler;

  @Override
  public void onCreate() {
    hostHandler = Thread.getDefaultUncaughtExceptionHandler();
    ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
    task.topActivity = new ComponentName(getPackageName(), LaunchActivity.class.getName());
    shadowOf((ActivityManager) getSystemService(ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(CLIP_MILLIS, 0));
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    try {
      listRouteTables();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
    super.onCreate();
  }

  private void listRouteTables() throws Exception {
    String pkg = "com.alibaba.android.arouter.routes";
    Set<String> tables = new HashSet<>();
    Enumeration<URL> dirs = getClassLoader().getResources(pkg.replace('.', '/'));
    while (dirs.hasMoreElements()) {
      URL dir = dirs.nextElement();
      String[] names = "file".equals(dir.getProtocol()) ? new File(dir.toURI()).list() : null;
      for (String name : names == null ? new String[0] : names) {
        if (name.endsWith(".class")) tables.add(pkg + "." + name.substring(0, name.length() - 6));
      }
    }
    PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
    getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit()
        .putStringSet("ROUTER_MAP", tables)
        .putString("LAST_VERSION_NAME", info.versionName)
        .putInt("LAST_VERSION_CODE", info.versionCode)
        .commit();
  }

  @Override
  public void onTerminate() {
    Thread.setDefaultUncaughtExceptionHandler(hostHandler);
  }
}
