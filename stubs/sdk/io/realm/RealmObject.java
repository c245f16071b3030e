// Stand-in for Realm's RealmObject: the base of the app's tables. The stand-in store keeps plain
// copies of such objects, read and written through their fields.
package io.realm;

public abstract class RealmObject {
}
