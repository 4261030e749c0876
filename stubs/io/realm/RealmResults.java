// Stand-in for Realm (io.realm), not the real library: a live list over a query.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();
    /** What the results held at the start of the open transaction (see Realm.print). */
    List<Object> seen;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    @Override
    public E get(int index) {
        return query.list().get(index);
    }

    @Override
    public int size() {
        return query.list().size();
    }

    /** Walks the results as they are now, so deleting while iterating skips nothing. */
    @Override
    public Iterator<E> iterator() {
        return query.list().iterator();
    }

    /** The listener is called after each commit that changed these results or an object in them. */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listeners.isEmpty()) {
            query.realm.store().watched.add(this);
        }
        listeners.add(listener);
        seen = Realm.print(this, true);
    }

    void notifyListeners() {
        for (RealmChangeListener<RealmResults<E>> l : listeners) {
            new Handler(Looper.getMainLooper()).post(() -> l.onChange(this));
        }
    }
}
