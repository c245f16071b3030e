// Stand-in for Realm's RealmMigration: run when a store is opened with a newer schema version.
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
