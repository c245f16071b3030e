// Stand-in for Realm's RealmResults: the live result of a query. Each read asks the store again,
// so it always shows the committed rows (and those of the reading instance's own transaction);
// elements are copies of the rows.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.function.Predicate;

public class RealmResults<E extends RealmObject> extends AbstractList<E>
        implements OrderedRealmCollection<E> {

    private final Realm mRealm;
    final Class<E> clazz;
    private final Predicate<RealmObject> mCondition;

    RealmResults(Realm realm, Class<E> clazz, Predicate<RealmObject> condition) {
        mRealm = realm;
        this.clazz = clazz;
        mCondition = condition;
    }

    @Override
    public E get(int location) {
        return RealmStore.copy(mRealm.select(clazz, mCondition).get(location));
    }

    @Override
    public int size() {
        return mRealm.select(clazz, mCondition).size();
    }

    /**
     * Walks the rows as they are when the iteration starts.
     */
    @Override
    public Iterator<E> iterator() {
        final Iterator<E> rows = mRealm.select(clazz, mCondition).iterator();
        return new Iterator<E>() {
            @Override
            public boolean hasNext() {
                return rows.hasNext();
            }

            @Override
            public E next() {
                return RealmStore.copy(rows.next());
            }
        };
    }

    @Override
    public boolean isValid() {
        return !mRealm.isClosed();
    }

    /**
     * Deletes every row the query matches; needs a transaction.
     */
    public boolean deleteAllFromRealm() {
        return mRealm.delete(clazz, mCondition);
    }

    /**
     * Calls the listener after every committed transaction that changed this table, on the looper
     * of the thread that added it, until it is removed or the Realm is closed.
     */
    public void addChangeListener(final OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("Change listeners can only be added on a thread with a Looper.");
        }
        mRealm.addRegistration(new RealmStore.Registration(mRealm, this, listener, new Handler(looper),
                () -> listener.onChange(this, new OrderedCollectionChangeSet())));
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        mRealm.removeRegistration(this, listener);
    }
}
