package com.garvafen.app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.provider.MediaStore;

import com.garvafen.app.application.AppContext;
import com.garvafen.app.view.activity.LaunchActivity;

import org.robolectric.shadows.ShadowContentResolver;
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
 * A device's media store drops the file path (_data) that an app registers a saved picture with
 * (ImageSaver, WebViewActivity's poster); Robolectric's throws on it, so the host drops it first.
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
    mediaStoreAsOnADevice();
    try {
      listRouteTables();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
    super.onCreate();
  }

  private static void mediaStoreAsOnADevice() {
    ContentProvider store = ShadowContentResolver.getProvider(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
      @Override public boolean onCreate() { return true; }
      @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
        return store.query(uri, columns, where, args, order);
      }
      @Override public String getType(Uri uri) { return store.getType(uri); }
      @Override public Uri insert(Uri uri, ContentValues values) {
        values.remove(MediaStore.MediaColumns.DATA);
        return store.insert(uri, values);
      }
      @Override public int delete(Uri uri, String where, String[] args) { return store.delete(uri, where, args); }
      @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return store.update(uri, values, where, args); }
    });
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
