// Stand-in for Realm (io.realm), not the real library: every store starts new, so no migration runs.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
