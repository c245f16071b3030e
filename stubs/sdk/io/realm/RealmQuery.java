// Stand-in for Realm's RealmQuery: conditions on the fields of one table, all of which a row must
// meet.
package io.realm;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {

    private final Realm mRealm;
    private final Class<E> mClazz;
    private Predicate<RealmObject> mCondition = row -> true;

    RealmQuery(Realm realm, Class<E> clazz) {
        mRealm = realm;
        mClazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addEqualTo(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addEqualTo(fieldName, value);
    }

    private RealmQuery<E> addEqualTo(String fieldName, Object value) {
        final Field field = RealmStore.field(mClazz, fieldName);
        mCondition = mCondition.and(row -> Objects.equals(RealmStore.read(field, row), value));
        return this;
    }

    /**
     * A copy of the first matching row, or null.
     */
    public E findFirst() {
        List<E> rows = mRealm.select(mClazz, mCondition);
        return rows.isEmpty() ? null : RealmStore.copy(rows.get(0));
    }

    /**
     * The matching rows as a live collection, read again from the store on each use.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(mRealm, mClazz, mCondition);
    }
}
