// Stand-in for Realm (io.realm), not the real library: an in-memory object store per configuration
// name, living as long as the process; init starts fresh stores.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Map<String, Store> stores = new HashMap<>();
    static Context context;
    private static RealmConfiguration defaultConfig;
    private final RealmConfiguration config;

    /** One store: its objects, and while a transaction is open the objects and field values at its start. */
    static class Store {
        final List<RealmObject> objects = new ArrayList<>();
        final List<RealmResults<?>> watched = new ArrayList<>();
        List<RealmObject> before;
        final List<Object[]> saved = new ArrayList<>();
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private Realm(RealmConfiguration config) {
        this.config = config;
    }

    /**
     * Objects are held only in memory, and init empties every store, unlike Realm, which keeps
     * them in a file across restarts.
     */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        stores.clear();
        defaultConfig = new RealmConfiguration.Builder().build();
    }

    public static void setDefaultConfiguration(RealmConfiguration config) {
        defaultConfig = config;
    }

    public static Realm getDefaultInstance() {
        return new Realm(defaultConfig);
    }

    public static Realm getInstance(RealmConfiguration config) {
        return new Realm(config);
    }

    /** Nothing to release: the store lives with the process. */
    public void close() {
    }

    Store store() {
        // The store is chosen by name alone, so two configurations with the same name but
        // different directories share objects, unlike Realm, which tells files apart by full path.
        return stores.computeIfAbsent(config.name, k -> new Store());
    }

    static Store inTransaction(Store s) {
        if (s.before == null) {
            throw new IllegalStateException("Not in a write transaction");
        }
        return s;
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        // No primary key check is made here, unlike Realm, which throws when the class has a
        // primary key and none is given.
        return create(clazz, null, false);
    }

    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        return create(clazz, primaryKeyValue, true);
    }

    private <E extends RealmObject> E create(Class<E> clazz, Object key, boolean keyed) {
        Store s = inTransaction(store());
        E o;
        try {
            o = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        for (Field f : fields(clazz)) {
            if (keyed && f.isAnnotationPresent(PrimaryKey.class)) {
                if (where(clazz).equalTo(f.getName(), key).findFirst() != null) {
                    throw new IllegalArgumentException("Primary key value already exists: " + key);
                }
                write(f, o, key);
            }
            if (f.getType() == RealmList.class && read(f, o) == null) {
                write(f, o, new RealmList<>());
            }
        }
        o.store = s;
        s.objects.add(o);
        return o;
    }

    public void beginTransaction() {
        Store s = store();
        if (s.before != null) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        s.before = new ArrayList<>(s.objects);
        for (RealmObject o : s.objects) {
            s.saved.add(values(o));
        }
        for (RealmResults<?> r : s.watched) {
            r.seen = print(r, true);
        }
    }

    /** Calls, later on the main looper, the listeners of each results whose objects or their fields changed. */
    public void commitTransaction() {
        Store s = end();
        for (RealmResults<?> r : s.watched) {
            if (!print(r, true).equals(r.seen)) {
                r.notifyListeners();
            }
        }
    }

    /** Undoes the creates, deletes and field changes made since beginTransaction. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void cancelTransaction() {
        Store s = inTransaction(store());
        s.objects.clear();
        s.objects.addAll(s.before);
        for (int i = 0; i < s.before.size(); i++) {
            RealmObject o = s.before.get(i);
            List<Field> fs = fields(o.getClass());
            for (int j = 0; j < fs.size(); j++) {
                Object now = read(fs.get(j), o), old = s.saved.get(i)[j];
                if (now instanceof List && old instanceof List) {
                    ((List) now).clear();
                    ((List) now).addAll((List) old);
                } else {
                    write(fs.get(j), o, old);
                }
            }
        }
        end();
    }

    private Store end() {
        Store s = inTransaction(store());
        s.before = null;
        s.saved.clear();
        return s;
    }

    /** Commits, or cancels and rethrows when the block throws. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (store().before != null) {
                cancelTransaction();
            }
            throw e;
        }
        commitTransaction();
    }

    /** Runs later on the main looper; onError gets what the block or the commit threw. */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        // The block runs on the main thread, unlike Realm, which runs it on a background thread
        // and calls back on the caller's looper.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                executeTransaction(transaction);
            } catch (Throwable e) {
                onError.onError(e);
                return;
            }
            onSuccess.onSuccess();
        });
    }

    /** The stored fields of a class: not static, not @Ignore. */
    static List<Field> fields(Class<?> c) {
        List<Field> fs = new ArrayList<>();
        for (; c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !f.isAnnotationPresent(Ignore.class)) {
                    f.setAccessible(true);
                    fs.add(f);
                }
            }
        }
        return fs;
    }

    static Field field(Class<?> c, String name) {
        for (Field f : fields(c)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Invalid field name: " + name);
    }

    static Object read(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static void write(Field f, Object o, Object value) {
        try {
            f.set(o, value);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** An object's stored field values; lists are copied. */
    private static Object[] values(RealmObject o) {
        List<Field> fs = fields(o.getClass());
        Object[] v = new Object[fs.size()];
        for (int i = 0; i < v.length; i++) {
            v[i] = read(fs.get(i), o);
            if (v[i] instanceof List) {
                RealmList<Object> copy = new RealmList<>();
                copy.addAll((List<?>) v[i]);
                v[i] = copy;
            }
        }
        return v;
    }

    /** The objects with their field values (deep: also those of the objects in their lists). */
    static List<Object> print(Collection<?> objects, boolean deep) {
        List<Object> p = new ArrayList<>();
        for (Object o : objects) {
            p.add(o);
            if (o instanceof RealmObject) {
                for (Object v : values((RealmObject) o)) {
                    p.add(deep && v instanceof List ? print((List<?>) v, false) : v);
                }
            }
        }
        return p;
    }
}
