// Stand-in for Realm's OrderedRealmCollectionChangeListener: told after a committed transaction
// changed the table of the collection.
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {

    void onChange(T collection, OrderedCollectionChangeSet changeSet);
}
