// Stand-in for Realm Java's io.realm.RealmResults: the records a query found, in order, as a List.
// It holds the rows found when the query ran (it does not follow later writes).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Holds a plain list of rows from RealmStore. sort copies the list and orders it by the named
 * field, read by reflection, with null before any non-null value. Every delete path first requires
 * the store's write transaction on the calling thread.
 */
public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final RealmStore store;
    private final List<E> rows;

    RealmResults(RealmStore store, List<E> rows) {
        this.store = store;
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    @Override
    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> sort(final String fieldName, final Sort sortOrder) {
        List<E> sorted = new ArrayList<>(rows);
        Collections.sort(sorted, new Comparator<E>() {
            @Override
            public int compare(E a, E b) {
                Object x = RealmStore.read(RealmStore.field(a.getClass(), fieldName), a);
                Object y = RealmStore.read(RealmStore.field(b.getClass(), fieldName), b);
                int c = x == null ? (y == null ? 0 : -1) : y == null ? 1 : ((Comparable) x).compareTo(y);
                return sortOrder == Sort.DESCENDING ? -c : c;
            }
        });
        return new RealmResults<>(store, sorted);
    }

    @Override
    public void deleteFromRealm(int location) {
        store.checkInTransaction();
        ((RealmObject) rows.remove(location)).deleteFromRealm();
    }

    @Override
    public boolean deleteFirstFromRealm() {
        if (rows.isEmpty()) {
            store.checkInTransaction();
            return false;
        }
        deleteFromRealm(0);
        return true;
    }

    @Override
    public boolean deleteLastFromRealm() {
        if (rows.isEmpty()) {
            store.checkInTransaction();
            return false;
        }
        deleteFromRealm(rows.size() - 1);
        return true;
    }

    @Override
    public boolean deleteAllFromRealm() {
        store.checkInTransaction();
        if (rows.isEmpty()) {
            return false;
        }
        for (E row : rows) {
            RealmObject object = (RealmObject) row;
            if (object.store != null) {
                object.deleteFromRealm();
            }
        }
        rows.clear();
        return true;
    }
}
