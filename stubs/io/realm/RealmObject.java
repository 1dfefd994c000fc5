// Stand-in for Realm Java's io.realm.RealmObject: base class of the app's stored records. A record is managed
// while it is a row of an in-memory store (see RealmStore); transient so Gson and the copies skip it.
package io.realm;

public abstract class RealmObject {
    transient RealmStore store;

    /** Removes this managed record from its Realm; only inside a write transaction. */
    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.remove(this);
    }
}
