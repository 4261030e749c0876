// Stand-in for Realm (io.realm), not the real library: only holds a schema and its version.
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();
    private final long version;

    DynamicRealm(long version) {
        this.version = version;
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public long getVersion() {
        return version;
    }
}
