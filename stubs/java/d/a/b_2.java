// Stand-in for Kotlin's read-only list base (kotlin.collections.AbstractList), on java.util.AbstractList, under the short name the app calls; its size is c().
package d.a;

import java.util.AbstractList;

public abstract class b_2<E> extends AbstractList<E> {
    public abstract int c();

    @Override
    public final int size() {
        return c();
    }
}
