/*
 * Wraps one shared Realm in a lazily created singleton and offers write, delete and query helpers
 * addressed by model class and field name. getInstance, and its aliases with and withRealm, store
 * the Realm in a static field that every instance method reads, so a call with a non-null Realm
 * must come before any other method. A later non-null Realm replaces it for every holder of the
 * instance. Writes run on the calling thread, either through a manual begin/commit pair or through
 * executeTransaction; only insertAsync and removeAllAsync hand their work to
 * executeTransactionAsync. The set*Field methods change values by calling, through reflection, a
 * method named after the queried field.
 */
package app.tracking;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class RealmManager {
    /**
     * The Realm behind every operation; because it is static, a later getInstance call changes
     * which database the already created instance talks to.
     */
    private static Realm realm;

    /**
     * Writes the static field through this; it runs once, when SingletonHolder is first
     * initialised.
     */
    private RealmManager(Realm realm) {

        this.realm = realm;
    }

    /**
     * A null argument keeps the stored Realm and a non-null one replaces it. The assignment
     * happens before SingletonHolder is touched, so on the first call the instance is built after
     * the Realm is stored. Example: getInstance(a) then getInstance(b) return the same object,
     * which now works on b.
     */
    public static RealmManager getInstance(Realm realm) {
        if (realm != null) {
            RealmManager.realm = realm;
        }
        return SingletonHolder.instance;
    }

    /**
     * The JVM initialises this holder lazily and once, on first access to instance, so creation
     * needs no locking.
     */
    private static class SingletonHolder {

        private static RealmManager instance = new RealmManager(realm);
    }

    /**
     * 保存记录
     *
     * @param t
     */
    public void save(RealmObject t) {
        // This is a manual begin/commit pair. If the write throws, the transaction is cancelled
        // before the exception propagates.
        realm.beginTransaction();
        try {
            // Upserts by primary key: a row with the same key is overwritten rather than
            // duplicated.
            realm.copyToRealmOrUpdate(t);
            realm.commitTransaction();
        } finally {
            // After a successful commit isInTransaction is false, so the cancel only runs when the
            // copy or the commit threw.
            if (realm.isInTransaction()) realm.cancelTransaction();
        }
    }

    public void deleteObject(RealmObject obj) {
        try {
            // Exceptions are only printed and the transaction is cancelled, so the caller is never
            // told of a failed delete.
            realm.beginTransaction();
            obj.deleteFromRealm();
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            if (realm.isInTransaction()) realm.cancelTransaction();
        }
    }

    /**
     * Returns the first managed object whose String field equals value, or null when none matches.
     */
    public RealmObject findFirstString(Class<? extends RealmObject> clazz, String name, String value) throws NoSuchFieldException {
        return realm.where(clazz).equalTo(name, value).findFirst();
    }

    /**
     * 添加一条记录
     *
     * @param item
     */
    public void insert(final RealmObject item) {
        // executeTransaction runs the block on this thread and commits it; if the block throws,
        // the transaction is cancelled and the exception reaches the caller.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(item);
            }
        });
    }


    /**
     * 异步添加列表
     *
     * @param items
     */
    public void insertAsync(final List<? extends RealmObject> items) {
        // Returns before the write happens: the block runs on a background thread with its own
        // Realm, and with no callback a failure never reaches the caller.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(items);
            }
        });
    }

    /**
     * 获取记录
     *
     * @param clazz
     * @return
     */
    public RealmObject findFirstInt(Class<? extends RealmObject> clazz, String name, int value) throws NoSuchFieldException {
        // The int counterpart of findFirstString; null when nothing matches.
        return realm.where(clazz).equalTo(name, value).findFirst();
    }


    /**
     * 添加多条记录，不带回调
     *
     * @param items
     */
    public void insertList(final List<? extends RealmObject> items) {
        // The synchronous counterpart of insertAsync, so the items are stored when it returns.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(items);
            }
        });
    }

    /**
     * 删除所有记录
     *
     * @param clazz
     */
    public void removeAllAsync(final Class<? extends RealmObject> clazz) {
        // The results are queried inside the async transaction, on the transaction's own Realm.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Results are confined to the thread whose Realm produced them, so the caller's
                // Realm could not be used here.
                final RealmResults<? extends RealmObject> results = realm.where(clazz).findAll();
                results.deleteAllFromRealm();
            }
        });
    }

    /**
     * The query and the delete share the caller's Realm on the caller's thread, which lets the
     * captured results be used inside the transaction.
     */
    public void removeAll(Class<? extends RealmObject> clazz) {
        final RealmResults<? extends RealmObject> results = realm.where(clazz).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
    }

    /**
     * Performs the same steps as removeAll.
     */
    public void clearAll(Class<? extends RealmObject> clazz) {
        final RealmResults<? extends RealmObject> results = realm.where(clazz).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
    }

    /**
     * Runs synchronously on the calling thread, exactly as removeAll does.
     */
    public void clearAllAsync(Class<? extends RealmObject> clazz) {
        final RealmResults<? extends RealmObject> results = realm.where(clazz).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
    }

    /**
     * 查找所有
     *
     * @param clazz
     * @return
     */
    public RealmResults<? extends RealmObject> findAll(Class<? extends RealmObject> clazz) {
        // The returned results are live and change as the table changes.
        return realm.where(clazz).findAll();
    }


    public RealmResults<? extends RealmObject> findAllAsync(Class<? extends RealmObject> clazz) {
        // Returns at once; the results stay empty until the background query has loaded.
        return realm.where(clazz).findAllAsync();
    }

    public RealmResults<? extends RealmObject> findAllString(Class<? extends RealmObject> clazz, String name, String value) throws NoSuchFieldException {
        return realm.where(clazz).equalTo(name, value).findAll();
    }

    public RealmResults<? extends RealmObject> findAllStringAsync(Class<? extends RealmObject> clazz, String name, String value) throws NoSuchFieldException {
        return realm.where(clazz).equalTo(name, value).findAllAsync();
    }

    /**
     * Keeps the first limit objects in query order and deletes the rest, walking backwards so the
     * indexes still to visit do not shift. Example: 7 rows and limit 5 delete indexes 6 and then
     * 5; a limit of 7 or more deletes nothing.
     */
    public void setLimit(Class<? extends RealmObject> clazz, final int limit) {
        final RealmResults<? extends RealmObject> results = realm.where(clazz).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (int i = results.size() - 1; i >= limit; i--) {
                    ((OrderedRealmCollection<? extends RealmObject>) results).deleteFromRealm(i);
                }
            }
        });
    }

    public RealmResults<? extends RealmObject> findAllInt(Class<? extends RealmObject> clazz, String name, int value) throws NoSuchFieldException {
        return realm.where(clazz).equalTo(name, value).findAll();
    }

    public RealmResults<? extends RealmObject> findAllIntAsync(Class<? extends RealmObject> clazz, String name, int value) throws NoSuchFieldException {
        return realm.where(clazz).equalTo(name, value).findAllAsync();
    }

    public List<? extends RealmObject> findSortedDescending(Class<? extends RealmObject> clazz, String name) {
        // copyFromRealm returns unmanaged copies, so editing them writes nothing to the database
        // and they do not follow later changes.
        final RealmResults<? extends RealmObject> results = ((OrderedRealmCollection<? extends RealmObject>) realm.where(clazz).findAll())
                .sort(name, Sort.DESCENDING);
        return realm.copyFromRealm(results);
    }

    public void deleteFirstInt(Class<? extends RealmObject> clazz, String name, int value) {
        try {
            // If no row matches, object is null and the call throws inside the try. The catch
            // swallows it and cancels the transaction begun here, so nothing is deleted.
            RealmObject object = realm.where(clazz).equalTo(name, value).findFirst();
            realm.beginTransaction();
            object.deleteFromRealm();
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            if (realm.isInTransaction()) realm.cancelTransaction();
        }
    }

    /**
     * Only the first match is removed; other rows with the same value stay. A missing row ends in
     * the catch, as in deleteFirstInt.
     */
    public void deleteFirstString(Class<? extends RealmObject> clazz, String name, String value) {
        try {
            RealmObject object = realm.where(clazz).equalTo(name, value).findFirst();
            realm.beginTransaction();
            object.deleteFromRealm();
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            if (realm.isInTransaction()) realm.cancelTransaction();
        }
    }

    public void setIntField(Class<? extends RealmObject> clazz, String fieldName, int valueName, int value) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // fieldName serves both as the query field and as the name of the setter method, which is
        // looked up with an int parameter. Reflection failures propagate after the transaction is
        // cancelled.
        RealmObject object = realm.where(clazz).equalTo(fieldName, valueName).findFirst();
        realm.beginTransaction();
        try {
            Method valueMethod = clazz.getMethod(fieldName, int.class);
            // Method.invoke wraps anything the setter throws in an InvocationTargetException; with
            // no match, object is null and invoking an instance method on it throws.
            valueMethod.invoke(object, value);
            realm.commitTransaction();
        } finally {
            if (realm.isInTransaction()) realm.cancelTransaction();
        }
    }

    public void setIntFieldAll(Class<? extends RealmObject> clazz, String fieldName, int valueName, int value) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // When nothing matches, the loop does not run and an empty transaction is committed.
        RealmResults<? extends RealmObject> objects = realm.where(clazz).equalTo(fieldName, valueName).findAll();
        // The setter is looked up before the transaction is opened, so a NoSuchMethodException
        // leaves no write open.
        Method valueMethod = clazz.getMethod(fieldName, int.class);
        realm.beginTransaction();

        // The loop runs from the end, so live results that shrink when the setter changes the
        // queried field skip no objects.
        for (int i = objects.size() - 1; i >= 0; i--) {
            RealmObject object = objects.get(i);
            valueMethod.invoke(object, value);
        }

        realm.commitTransaction();
    }

    /**
     * Follows the same steps as setIntField, with the setter looked up as fieldName(String);
     * keyName selects the object by the current value of that same field.
     */
    public void setStringField(Class<? extends RealmObject> clazz, String fieldName, String keyName, String value) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        RealmObject object = realm.where(clazz).equalTo(fieldName, keyName).findFirst();
        realm.beginTransaction();
        Method valueMethod = clazz.getMethod(fieldName, String.class);
        valueMethod.invoke(object, value);
        realm.commitTransaction();
    }

    public void setStringFieldAll(Class<? extends RealmObject> clazz, String fieldName, String keyName, String value) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // The String counterpart of setIntFieldAll, which walks the results backwards for the same
        // reason.
        RealmResults<? extends RealmObject> objects = realm.where(clazz).equalTo(fieldName, keyName).findAll();
        realm.beginTransaction();

        Method valueMethod = clazz.getMethod(fieldName, String.class);
        for (int i = objects.size() - 1; i >= 0; i--) {
            RealmObject object = objects.get(i);
            valueMethod.invoke(object, value);
        }

        realm.commitTransaction();
    }

    public List<? extends RealmObject> findSortedAscending(Class<? extends RealmObject> clazz, String name) {
        final RealmResults<? extends RealmObject> results = ((OrderedRealmCollection<? extends RealmObject>) realm.where(clazz).findAll())
                .sort(name, Sort.ASCENDING);
        return realm.copyFromRealm(results);
    }

    /**
     * An alias of getInstance with the same null rule.
     */
    public static RealmManager with(Realm realm) {
        return getInstance(realm);
    }

    public static RealmManager withRealm(Realm realm) {
        return getInstance(realm);
    }

    /**
     * Delegates to removeAll, so it deletes synchronously.
     */
    public void deleteAll(Class<? extends RealmObject> clazz) {
        removeAll(clazz);
    }

    /**
     * Delegates to deleteFirstString, so only the first match is removed.
     */
    public void deleteByField(Class<? extends RealmObject> clazz, String name, String value) {
        deleteFirstString(clazz, name, value);
    }

    public RealmResults<? extends RealmObject> findAllEqualTo(Class<? extends RealmObject> clazz, String name, String value) throws NoSuchFieldException {
        return findAllString(clazz, name, value);
    }
}
