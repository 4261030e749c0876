/*
 * Opens the app's Realm database at schema version 5 and keeps one instance for callers of
 * getRealm. The constructor initializes the Realm library, then builds a configuration that puts
 * the "timerecord" folder under external storage and attaches the migration. If that build throws
 * IllegalArgumentException, it is built again without a directory. The configuration becomes the
 * process default before the instance is opened, and the nested migration upgrades older files by
 * adding fields and creating the habit classes.
 */
package com.galvifen.timething.db.realm;

import android.content.Context;
import android.os.Environment;

import com.galvifen.timething.db.SharePreferenceDB;
import com.galvifen.timething.utils.LL;
import com.galvifen.timething.utils.LogUtil;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

import java.io.File;

public class RealmProvider {
    private Realm realm;
    /**
     * Created lazily in initRealm so that both configuration branches share the same migration
     * instance.
     */
    MyMigration myMigration;

    public Realm getRealm() {
        return realm;
    }

    public RealmProvider(Context ctx) {
        // Realm.init must run before any RealmConfiguration.Builder is used, so it has to come
        // before initRealm.
        Realm.init(ctx);
        initRealm();
    }

    private void initRealm() {
        RealmConfiguration config = null;
        try {
            String rootPath = Environment.getExternalStorageDirectory() + "/timerecord";
            LL.e("realm>>" + rootPath);
            if (myMigration == null) {
                LogUtil.d("realm>>migration");
                myMigration = new MyMigration();
            }
            config = new RealmConfiguration.Builder()
                    .schemaVersion(5)
                    .name("timefriend.realm")
                    .directory(new File(rootPath))
                    .migration(myMigration)
                    .build();
        } catch (IllegalArgumentException e) {
            // external directory unusable: fall back to the default location
            config = new RealmConfiguration.Builder()
                    .name("timefriend.realm")
                    .schemaVersion(5)
                    .migration(myMigration)
                    .build();
        }
        // Registering the default lets Realm.getDefaultInstance elsewhere open this same file with
        // this schema version and migration.
        Realm.setDefaultConfiguration(config);
        // Opening the file runs MyMigration when its stored schema version is below 5.
        realm = Realm.getInstance(config);
        LogUtil.d(config.getRealmDirectory().getPath());

    }


    public class MyMigration implements RealmMigration {

        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
            RealmSchema schema = realm.getSchema();
            LogUtil.d("realm old:"+oldVersion+" new:"+newVersion);
            LL.e("realm>>version" + realm.getVersion());
            // Versions 1 and 2 each take their own step to version 3; every version up to 3 then
            // gets the habit classes.
            if (oldVersion == 1) {
                // The NOTEADDTYPEID preference flag is cleared in both branches that add typeId to
                // NoteInfo.
                SharePreferenceDB.getInstance().setNOTEADDTYPEID(false);
                schema.get("Plan")
                        .addField("progress",Float.TYPE);
                schema.get("NoteInfo").addField("typeId", String.class);
            } else if (oldVersion == 2) {
                SharePreferenceDB.getInstance().setNOTEADDTYPEID(false);
                schema.get("NoteInfo").addField("typeId", String.class);
            }
            // From version 4 no step runs, so such a file reaches 5 with its schema unchanged.
            if (oldVersion <= 3) {
                schema.create("HabitInfo")
                        .addField("habitId", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("habitName", String.class)
                        .addField("createTime", String.class)
                        .addField("isDelete", int.class)
                        .addField("remindTime", String.class)
                        .addField("userno", String.class);
                schema.create("HabitOfDayInfo")
                        .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("userno", String.class)
                        .addField("habitId", String.class)
                        .addField("dayId", int.class)
                        .addField("weekId", int.class)
                        .addField("isOk", int.class)
                        .addField("isDelete", int.class);
                schema.create("HabitOfWeekInfo")
                        .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("habitId", String.class)
                        .addField("weekId", int.class)
                        .addField("isDelete", int.class)
                        .addField("isRemind", int.class)
                        .addField("remindTime", String.class);

            }
        }

        @Override
        public boolean equals(Object o) {
            // RealmConfiguration equality takes the migration into account, so every MyMigration
            // counts as equal and configurations built with separate instances still match.
            return o != null && o instanceof MyMigration;
        }

        @Override
        public int hashCode() {
            // Every instance returns the same hash, which agrees with equals.
            return MyMigration.class.hashCode();
        }
    }
}
