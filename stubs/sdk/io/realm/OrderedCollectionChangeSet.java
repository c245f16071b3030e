// Stand-in for Realm's OrderedCollectionChangeSet, the second argument of a collection change
// listener. The app's listeners ignore it, so it carries no details of the change.
package io.realm;

public final class OrderedCollectionChangeSet {

    OrderedCollectionChangeSet() {
    }
}
