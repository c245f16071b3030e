// Part of the stand-in for Realm (native storage engine): the in-memory store behind every Realm
// instance opened on the same file, shared by all threads of the process.
package io.realm;

import android.os.Handler;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    /** One store per file path. */
    private static final Map<String, RealmStore> sStores = new HashMap<>();

    /** The stored fields of each model class. */
    private static final Map<Class<?>, List<Field>> sFields = new ConcurrentHashMap<>();

    /** Serialises write transactions. */
    final ReentrantLock writeLock = new ReentrantLock();

    /**
     * The committed rows: class -> primary key -> row. A published map and its tables are never
     * changed; a commit publishes new ones.
     */
    volatile Map<Class<?>, Map<Object, RealmObject>> tables = Collections.emptyMap();

    final List<Registration> registrations = new CopyOnWriteArrayList<>();

    private long schemaVersion;

    private RealmStore(long schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    /**
     * Opens the store of the configuration's file, migrating it when it was opened before with
     * another schema version.
     */
    static synchronized RealmStore open(RealmConfiguration configuration) {
        RealmStore store = sStores.get(configuration.path);
        if (store == null) {
            store = new RealmStore(configuration.schemaVersion);
            sStores.put(configuration.path, store);
        } else if (store.schemaVersion != configuration.schemaVersion) {
            store.writeLock.lock();
            try {
                if (configuration.deleteRealmIfMigrationNeeded) {
                    store.tables = Collections.emptyMap();
                } else if (configuration.migration != null) {
                    configuration.migration.migrate(new DynamicRealm(), store.schemaVersion,
                            configuration.schemaVersion);
                } else {
                    throw new IllegalStateException("Migration is required from schema version "
                            + store.schemaVersion + " to " + configuration.schemaVersion);
                }
                store.schemaVersion = configuration.schemaVersion;
            } finally {
                store.writeLock.unlock();
            }
        }
        return store;
    }

    /**
     * Tells the listeners of the touched classes, each on its own thread's looper. A listener
     * removed (or whose Realm closed) before its turn comes is not called.
     */
    void notifyCommitted(Set<Class<?>> touched) {
        for (final Registration registration : registrations) {
            if (touched.contains(registration.clazz)) {
                registration.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (registrations.contains(registration)) {
                            registration.call.run();
                        }
                    }
                });
            }
        }
    }

    /** A change listener added on a collection of one class. */
    static final class Registration {
        final Realm realm;
        final RealmResults<?> results;
        final Class<?> clazz;
        final Object listener;
        final Handler handler;
        final Runnable call;

        Registration(Realm realm, RealmResults<?> results, Object listener, Handler handler,
                Runnable call) {
            this.realm = realm;
            this.results = results;
            this.clazz = results.clazz;
            this.listener = listener;
            this.handler = handler;
            this.call = call;
        }
    }

    /** The value of the row's @PrimaryKey field, or a key of its own when the class has none. */
    static Object primaryKey(RealmObject row) {
        for (Field field : fields(row.getClass())) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return read(field, row);
            }
        }
        return new Object();
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException(
                "Field '" + name + "' does not exist in " + clazz.getSimpleName());
    }

    static Object read(Field field, Object row) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new object of the row's class holding the same field values. */
    @SuppressWarnings("unchecked")
    static <E extends RealmObject> E copy(E row) {
        try {
            Constructor<?> constructor = row.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Field field : fields(row.getClass())) {
                field.set(copy, field.get(row));
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(
                    "Cannot copy " + row.getClass().getName() + ": it needs a no-argument constructor", e);
        }
    }

    /** The instance fields of the class and its superclasses below RealmObject. */
    private static List<Field> fields(Class<?> clazz) {
        List<Field> cached = sFields.get(clazz);
        if (cached != null) {
            return cached;
        }
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        sFields.put(clazz, fields);
        return fields;
    }
}
