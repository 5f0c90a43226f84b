// Stand-in for Kotlin's int range (kotlin.ranges.IntRange), under the short name the app calls.
package d.c;

import java.util.Iterator;

import kotlin.ranges.IntRange;

public final class d_2 implements Iterable<Integer> {
    public final IntRange a;

    public d_2(int first, int last) {
        this.a = new IntRange(first, last);
    }

    @Override
    public Iterator<Integer> iterator() {
        return a.iterator();
    }
}
