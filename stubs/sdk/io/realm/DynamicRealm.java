// Stand-in for Realm's DynamicRealm: the store as handed to a RealmMigration. The stand-in store
// has no schema to change, and the app's migration reads nothing from it.
package io.realm;

public class DynamicRealm {

    DynamicRealm() {
    }
}
