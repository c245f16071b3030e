// Stand-in for Realm's OrderedRealmCollection: an ordered list of stored objects.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {

    /**
     * False once the Realm the collection was read from has been closed.
     */
    boolean isValid();
}
