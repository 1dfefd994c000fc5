/*
 * Robolectric tests that run RealmManager on its own Realm. setUp names each database with
 * nanoTime, so every test starts empty, and builds the manager on that default instance. One test
 * stores three tab specials, finds one by id, reads them sorted by start_time descending, deletes
 * one and counts the rest. The other deletes a missing id first and then saves.
 */
package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.garvafen.commonlib.bean.TabSpecialRealmBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/** The records the app keeps (tab specials, tracking) go through RealmManager into Realm. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealmManagerTest {

  private RealmManager manager;

  @Before
  public void setUp() {
    Realm.init(RuntimeEnvironment.getApplication());
    // The name differs on every run, so records from an earlier test do not show up here.
    Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
        .name("test-" + System.nanoTime()).schemaVersion(0).build());
    manager = RealmManager.getInstance(Realm.getDefaultInstance());
  }

  private static TabSpecialRealmBean tab(String id, int start) {
    TabSpecialRealmBean bean = new TabSpecialRealmBean();
    bean.setId(id);
    bean.setStart_time(start);
    return bean;
  }

  @Test
  public void savedRecordsAreFoundSortedAndDeleted() throws Exception {
    // Both save and insert are used, and the lookups below show that each one stored its record.
    manager.save(tab("a", 10));
    manager.insert(tab("b", 30));
    manager.save(tab("c", 20));

    TabSpecialRealmBean found =
        (TabSpecialRealmBean) manager.findFirstString(TabSpecialRealmBean.class, "id", "b");
    assertEquals(30, found.getStart_time());

    List<? extends io.realm.RealmObject> sorted =
        manager.findSortedDescending(TabSpecialRealmBean.class, "start_time");
    // Sorted descending, the start times 30, 20 and 10 give b, c and a.
    assertEquals("b", ((TabSpecialRealmBean) sorted.get(0)).getId());
    assertEquals("a", ((TabSpecialRealmBean) sorted.get(2)).getId());

    manager.deleteFirstString(TabSpecialRealmBean.class, "id", "b");
    assertNull(manager.findFirstString(TabSpecialRealmBean.class, "id", "b"));
    // After b is deleted, only a and c remain.
    assertEquals(2, manager.findAll(TabSpecialRealmBean.class).size());
  }

  @Test
  public void deletingAMissingRecordLeavesNoOpenTransaction() throws Exception {
    // No record has the id "none". The save that follows checks that this empty delete left no
    // write transaction open.
    manager.deleteFirstString(TabSpecialRealmBean.class, "id", "none");
    manager.save(tab("a", 1));
    assertEquals(1, manager.findAll(TabSpecialRealmBean.class).size());
  }
}
