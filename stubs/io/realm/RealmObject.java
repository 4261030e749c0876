// Stand-in for Realm (io.realm), not the real library: stored objects are the entity instances themselves.
package io.realm;

public abstract class RealmObject {
    /** The store that createObject put this object in. */
    Realm.Store store;

    public final void deleteFromRealm() {
        Realm.inTransaction(store).objects.removeIf(o -> o == this);
    }
}
