// Stand-in for Realm (io.realm), not the real library: filters the store's objects of one class by
// fields read by reflection.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {
    final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    private static boolean same(Object a, Object b) {
        return a instanceof Number && b instanceof Number
                ? ((Number) a).doubleValue() == ((Number) b).doubleValue() : Objects.equals(a, b);
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        Field f = Realm.field(clazz, fieldName);
        conditions.add(o -> same(Realm.read(f, o), value));
        return this;
    }

    public RealmQuery<E> notEqualTo(String fieldName, Object value) {
        Field f = Realm.field(clazz, fieldName);
        conditions.add(o -> !same(Realm.read(f, o), value));
        return this;
    }

    /** The matching objects as the store holds them now. */
    List<E> list() {
        List<E> l = new ArrayList<>();
        for (RealmObject o : realm.store().objects) {
            if (o.getClass() == clazz && conditions.stream().allMatch(c -> c.test(o))) {
                l.add(clazz.cast(o));
            }
        }
        return l;
    }

    /** A live view: each read runs the query again. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    public E findFirst() {
        List<E> l = list();
        return l.isEmpty() ? null : l.get(0);
    }

    /** A Double for float fields, else a Long; 0 when nothing matches. */
    public Number sum(String fieldName) {
        Field f = Realm.field(clazz, fieldName);
        double d = 0;
        long n = 0;
        for (E o : list()) {
            Number v = (Number) Realm.read(f, o);
            if (v != null) {
                d += v.doubleValue();
                n += v.longValue();
            }
        }
        Class<?> t = f.getType();
        return t == float.class || t == double.class || t == Float.class || t == Double.class ? (Number) d : (Number) n;
    }

    /** The largest value, or null when nothing matches. */
    public Number max(String fieldName) {
        Field f = Realm.field(clazz, fieldName);
        Number max = null;
        for (E o : list()) {
            Number v = (Number) Realm.read(f, o);
            if (v != null && (max == null || v.doubleValue() > max.doubleValue())) {
                max = v;
            }
        }
        return max;
    }
}
