// Stand-in for Realm (io.realm), not the real library.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
