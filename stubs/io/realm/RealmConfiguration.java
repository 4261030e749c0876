// Stand-in for Realm (io.realm), not the real library: the store is chosen by name.
package io.realm;

import java.io.File;

public class RealmConfiguration {
    private File directory = Realm.context.getFilesDir();
    String name = "default.realm";
    /**
     * The schema version and migration are kept but never read, so no migration runs on a version
     * change, unlike Realm.
     */
    private long schemaVersion;
    private RealmMigration migration;

    public File getRealmDirectory() {
        return directory;
    }

    public static class Builder {
        private final RealmConfiguration c = new RealmConfiguration();

        public Builder name(String name) {
            c.name = name;
            return this;
        }

        public Builder schemaVersion(long version) {
            c.schemaVersion = version;
            return this;
        }

        /** @throws IllegalArgumentException when the folder can't be made or written */
        public Builder directory(File dir) {
            if (!(dir.isDirectory() || dir.mkdirs()) || !dir.canWrite()) {
                throw new IllegalArgumentException("Could not create the directory: " + dir);
            }
            c.directory = dir;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            c.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return c;
        }
    }
}
