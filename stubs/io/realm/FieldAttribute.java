// Stand-in for Realm (io.realm), not the real library.
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}
