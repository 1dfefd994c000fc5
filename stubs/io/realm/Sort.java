// Stand-in for Realm Java's io.realm.Sort (the Realm database is not usable on the JVM): sort order of results.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
