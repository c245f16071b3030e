// Stand-in for Realm (a native object database with a bytecode plug-in, which cannot run here).
// Every Realm instance opened on the same file shares one in-memory store (RealmStore) that keeps,
// queries and deletes copies of the app's RealmObjects, keyed by their @PrimaryKey field.
package io.realm;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class Realm {

    private static File sFilesDir;

    private static RealmConfiguration sDefaultConfiguration;

    private final RealmStore mStore;

    private volatile boolean mClosed;

    /** The tables as this instance's open write transaction sees them; null outside one. */
    private Map<Class<?>, Map<Object, RealmObject>> mPending;

    /** The classes written in the open transaction (their tables in mPending are copies). */
    private Set<Class<?>> mTouched;

    private Realm(RealmStore store) {
        mStore = store;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * Must run before any configuration is built: stores are files in the app's files directory.
     */
    public static synchronized void init(Context context) {
        sFilesDir = context.getFilesDir();
    }

    static synchronized File filesDir() {
        if (sFilesDir == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        return sFilesDir;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        sDefaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = sDefaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` and set a default configuration first");
        }
        return new Realm(RealmStore.open(configuration));
    }

    /**
     * Closes this instance: its collections can no longer be read and its change listeners are
     * dropped. Other instances on the same store stay open.
     */
    public void close() {
        mClosed = true;
        mStore.registrations.removeIf(registration -> registration.realm == this);
    }

    boolean isClosed() {
        return mClosed;
    }

    private void checkOpen() {
        if (mClosed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        if (mPending == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /**
     * Runs the transaction as one write: its changes are seen by other instances only after it
     * returns, and none of them are kept if it throws.
     */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            cancelTransaction();
            throw e;
        }
        commitTransaction();
    }

    private void beginTransaction() {
        checkOpen();
        if (mPending != null) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        mStore.writeLock.lock();
        mPending = new HashMap<>(mStore.tables);
        mTouched = new HashSet<>();
    }

    private void commitTransaction() {
        Set<Class<?>> touched = mTouched;
        mStore.tables = mPending;
        mPending = null;
        mTouched = null;
        mStore.writeLock.unlock();
        if (!touched.isEmpty()) {
            mStore.notifyCommitted(touched);
        }
    }

    private void cancelTransaction() {
        mPending = null;
        mTouched = null;
        mStore.writeLock.unlock();
    }

    /**
     * Stores a copy of the object, replacing the row with the same primary key.
     */
    public void insertOrUpdate(RealmObject object) {
        checkOpen();
        checkInTransaction();
        writableTable(object.getClass()).put(RealmStore.primaryKey(object), RealmStore.copy(object));
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Copies that stay readable after this Realm is closed.
     */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(RealmStore.copy(object));
        }
        return copies;
    }

    /** The stored rows of the class that match, in insertion order (the rows, not copies). */
    @SuppressWarnings("unchecked")
    <E extends RealmObject> List<E> select(Class<E> clazz, Predicate<RealmObject> condition) {
        checkOpen();
        Map<Class<?>, Map<Object, RealmObject>> tables = mPending != null ? mPending : mStore.tables;
        Map<Object, RealmObject> table = tables.get(clazz);
        List<E> rows = new ArrayList<>();
        if (table != null) {
            for (RealmObject row : table.values()) {
                if (condition.test(row)) {
                    rows.add((E) row);
                }
            }
        }
        return rows;
    }

    /** Deletes the matching rows of the class; true if there were any. */
    boolean delete(Class<?> clazz, Predicate<RealmObject> condition) {
        checkOpen();
        checkInTransaction();
        boolean deleted = false;
        for (Iterator<RealmObject> it = writableTable(clazz).values().iterator(); it.hasNext(); ) {
            if (condition.test(it.next())) {
                it.remove();
                deleted = true;
            }
        }
        return deleted;
    }

    void addRegistration(RealmStore.Registration registration) {
        checkOpen();
        mStore.registrations.add(registration);
    }

    void removeRegistration(RealmResults<?> results, Object listener) {
        mStore.registrations.removeIf(
                registration -> registration.results == results && registration.listener == listener);
    }

    /** The open transaction's own copy of the class's table, made on its first write. */
    private Map<Object, RealmObject> writableTable(Class<?> clazz) {
        if (mTouched.add(clazz)) {
            Map<Object, RealmObject> committed = mPending.get(clazz);
            mPending.put(clazz, committed == null
                    ? new LinkedHashMap<Object, RealmObject>()
                    : new LinkedHashMap<>(committed));
        }
        return mPending.get(clazz);
    }
}
