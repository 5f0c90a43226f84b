/*
 * Wraps an int array as a list of Integer without copying it. get and getSize are the two methods
 * the Kotlin AbstractList base builds its other read operations on. contains, indexOf and
 * lastIndexOf search the primitive array directly, and they accept only Integer arguments: null or
 * any other type counts as not found.
 */
package d.a;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import d.b.b.g_2;
import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

/**
 * Read-only list view over the int array it is given, boxing each element on get. The array is
 * held, not copied, so later changes to it show through.
 */
public final class IntArrayAsList extends AbstractList implements RandomAccess {
    /**
     * The wrapped array, shared with whoever passed it in.
     */
    public final int[] a;

    public IntArrayAsList(int[] values) {
        this.a = values;
    }

    @Override
    public Object get(int index) {
        // An index outside 0 to length - 1 throws from the array access, and each call produces a
        // boxed Integer.
        return Integer.valueOf(this.a[index]);
    }

    @Override
    public int getSize() {
        // The array length, which the base class reports as the list's size.
        return this.a.length;
    }

    @Override
    public final boolean contains(Object o) {
        boolean found;
        // Only Integer can match. For example, a Long 4L is never found.
        if(o instanceof Integer) {
            int element = ((Number)o).intValue();
            int[] values = this.a;
            if(values == null) {
                g_2.a("$this$contains");
                throw null;
            }

            // A non-negative index from the search counts as found.
            if(ArraysKt.indexOf(values, element) >= 0) {
                found = true;
            } else {
                found = false;
            }
        } else {
            found = false;
        }

        return found;
    }

    @Override
    public boolean isEmpty() {
        // Reads the array directly instead of going through the size.
        return this.a.length == 0;
    }

    @Override
    public final int indexOf(Object o) {
        int index;
        if(o instanceof Integer) {
            // For example, searching {4, 7, 4} for 4 gives 0, the first match.
            int element = ((Number)o).intValue();
            // The search result is returned directly, and any non-Integer gives -1.
            index = ArraysKt.indexOf(this.a, element);
        } else {
            index = -1;
        }

        return index;
    }

    @Override
    public final int lastIndexOf(Object o) {
        // null fails this check and gets -1, like any other non-Integer.
        if(o instanceof Integer) {
            int searched = ((Number)o).intValue();
            int[] values = this.a;
            if(values == null) {
                g_2.a("$this$lastIndexOf");
                throw null;
            }

            // Walks the indices of the array from the last one to the first.
            Iterable indices = new IntRange(0, values.length - 1);
            boolean isCollection = indices instanceof Collection;
            List reversed;
            // With zero or one index, reversing changes nothing, so the list is built without
            // reversing.
            if(isCollection && ((Collection)indices).size() <= 1) {
                if(isCollection) {
                    Collection collection = (Collection)indices;
                    switch(collection.size()) {
                        case 0:
                            reversed = CollectionsKt.emptyList();
                            break;
                        case 1:
                            reversed = CollectionsKt.listOf(indices instanceof List?((List)indices).get(0):indices.iterator().next());
                            break;
                        default:
                            reversed = MutableLists.toMutableList(collection);
                    }
                } else {
                    reversed = MutableLists.toMutableList(indices);
                    switch(reversed.size()) {
                        case 0:
                            reversed = CollectionsKt.emptyList();
                            break;
                        case 1:
                            reversed = CollectionsKt.listOf(reversed.get(0));
                    }
                }
            } else {
                // Copies the indices and reverses them, so an array of length 3 gives [2, 1, 0].
                reversed = MutableLists.toMutableList(indices);
                Collections.reverse(reversed);
            }

            // Scanning from the end makes the first match the last occurrence. For example,
            // searching {4, 7, 4} for 4 returns 2. An empty array gives -1.
            for(Number number : (List<Number>)reversed) {
                int it = number.intValue();
                // it always comes from the array's own index range, so the access stays in bounds.
                if(searched == values[it]) {
                    return it;
                }
            }

            return -1;
        }

        return -1;
    }
}
