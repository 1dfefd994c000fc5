/*
 * Inflates each XML file in the source layout folder under the app theme, recording every failure
 * instead of stopping at the first, then fails once with a report listing them all. Each file's
 * name is turned into a layout id, and layouts whose root is merge are inflated attached to a
 * throwaway parent.
 */
package com.garvafen.app.start;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.garvafen.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Inflates every layout of src/main/res/layout under the application's theme (AppTheme). */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {

  @Test
  public void everyLayoutInflates() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ContextThemeWrapper themed = new ContextThemeWrapper(app, R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater.from(themed);
    String[] files = new File("src/main/res/layout").list();
    // list() returns null when the relative folder is missing from the working directory.
    assertTrue("no layouts found", files != null && files.length > 0);
    Arrays.sort(files);
    List<String> failures = new ArrayList<>();
    int inflated = 0;
    for (String file : files) {
      if (!file.endsWith(".xml")) {
        continue;
      }
      // Drops the four-character ".xml", e.g. "item_row.xml" gives "item_row".
      String name = file.substring(0, file.length() - 4);
      int id = app.getResources().getIdentifier(name, "layout", "com.garvafen.app");
      if (id == 0) {
        failures.add(name + ": no layout id");
        continue;
      }
      // Removes the XML declaration and comments first, so a leading comment cannot hide a merge
      // root.
      boolean merge = new String(Files.readAllBytes(new File("src/main/res/layout", file).toPath()), "UTF-8")
          .replaceAll("(?s)<\\?xml.*?\\?>|<!--.*?-->", "").trim().startsWith("<merge");
      try {
        // A merge root must be attached to a parent, or inflate throws.
        inflater.inflate(id, new FrameLayout(themed), merge);
        inflated++;
      } catch (Throwable t) {
        Throwable root = t;
        // The self-cause check stops an endless walk.
        while (root.getCause() != null && root.getCause() != root) {
          root = root.getCause();
        }
        failures.add(name + ": " + t.getClass().getName() + ": " + t.getMessage()
            + " | root: " + root.getClass().getName() + ": " + root.getMessage());
      }
    }
    String report = inflated + " layouts inflated, " + failures.size() + " failed:\n" + String.join("\n", failures);
    System.out.println(report);
    assertTrue(report, failures.isEmpty());
  }
}
