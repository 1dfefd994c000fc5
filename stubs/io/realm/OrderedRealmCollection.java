// Stand-in for Realm Java's io.realm.OrderedRealmCollection: an ordered list of managed records.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {

    RealmResults<E> sort(String fieldName);

    RealmResults<E> sort(String fieldName, Sort sortOrder);

    void deleteFromRealm(int location);

    boolean deleteFirstFromRealm();

    boolean deleteLastFromRealm();

    boolean deleteAllFromRealm();
}
