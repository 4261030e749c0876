// Stand-in for Realm (io.realm), not the real library: a list field of a stored object.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
