// Stand-in for Realm Java's io.realm.RealmQuery: filters one class's records by field value (read by reflection).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private String sortField;
    private Sort sortOrder;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, value);
    }

    private RealmQuery<E> add(String fieldName, Object value) {
        fields.add(RealmStore.field(clazz, fieldName));
        values.add(value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        realm.checkOpen();
        List<E> found = new ArrayList<>();
        for (RealmObject row : realm.store.rows(clazz)) {
            if (matches(row)) {
                found.add((E) row);
            }
        }
        RealmResults<E> results = new RealmResults<>(realm.store, found);
        return sortField == null ? results : results.sort(sortField, sortOrder);
    }

    /** The in-memory store answers at once, so the results are already loaded. */
    public RealmResults<E> findAllAsync() {
        // Real Realm throws an IllegalStateException here on a thread without a Looper; this stub
        // runs the query at once on any thread.
        return findAll();
    }

    public E findFirst() {
        RealmResults<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        RealmStore.field(clazz, fieldName);
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    private boolean matches(RealmObject row) {
        for (int i = 0; i < fields.size(); i++) {
            if (!RealmStore.same(RealmStore.read(fields.get(i), row), values.get(i))) {
                return false;
            }
        }
        return true;
    }
}
