/*
 * Exercises three library classes: the hash set c.a.e.h.OpenHashSet, the object returned by
 * b.e.a.a.d.e.d_2.a, and IntArrayAsList. For the set, the tests read its e, b_4 and c fields
 * directly and search e with their own linear probe. Any change to how OpenHashSet places keys
 * must therefore be mirrored in find and keyAtHome.
 */
package d.a;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import lazy.SynchronizedLazyImpl;
import org.junit.Test;

public class CollectionsTest {

    /**
     * Starts at OpenHashSet.a of the hash masked by b_4, steps by one under the same mask (with
     * mask 15, slot 15 wraps to 0) and stops at the first null, returning the slot or -1.
     */
    private static int find(c.a.e.h.OpenHashSet<?> set, Object o) {
        for (int i = c.a.e.h.OpenHashSet.a(o.hashCode()) & set.b_4; set.e[i] != null; i = (i + 1) & set.b_4) {
            if (set.e[i].equals(o)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Counts up to the first hash whose OpenHashSet.a value masked by 15 equals the slot; the mask
     * assumes a 16-slot table, as the slot numbers in the test below do.
     */
    private static Object keyAtHome(int slot) {
        int h = 0;
        while ((c.a.e.h.OpenHashSet.a(h) & 15) != slot) {
            h++;
        }
        final int hash = h;
        // Anonymous objects keep identity equals, so keys with equal hashes stay distinct
        // elements.
        return new Object() {
            @Override
            public int hashCode() {
                return hash;
            }
        };
    }

    @Test
    public void openHashSetGrowsKeepingEveryElementAndRefusesDuplicates() {
        c.a.e.h.OpenHashSet<Integer> set = new c.a.e.h.OpenHashSet<>();
        for (int i = 0; i < 100; i++) {
            // Each new element must give true, and the repeat of 42 below must give false.
            assertTrue(set.a((Integer) i));
        }
        assertFalse(set.a((Integer) 42));
        // The refused duplicate must leave c at 100.
        assertEquals(100, set.c);
        // Every element must still be found by probing after the table grew.
        for (int i = 0; i < 100; i++) {
            assertTrue(find(set, i) >= 0);
        }
    }

    @Test
    public void backwardShiftRemovalKeepsAWrappingClusterFindable() {
        // three keys at home 15 (slots 15, 0, 1), one at home 0 (slot 2), one at home 3 (slot 3)
        Object a = keyAtHome(15), b = keyAtHome(15), c = keyAtHome(15), d = keyAtHome(0), e = keyAtHome(3);
        c.a.e.h.OpenHashSet<Object> set = new c.a.e.h.OpenHashSet<>();
        for (Object o : asList(a, b, c, d, e)) {
            set.a(o);
        }
        assertTrue(set.a(find(set, a), set.e, set.b_4));
        assertEquals(-1, find(set, a));
        // Removing a from slot 15 moves b to 15 and c to 0 across the wrap, and d from 2 to 1; e
        // stays at its home 3, so nothing is left behind an empty slot.
        assertEquals(asList(15, 0, 1, 3), asList(find(set, b), find(set, c), find(set, d), find(set, e)));
        assertEquals(4, set.c);
    }

    @Test
    public void lazyComputesOnceAndToStringNeverForcesIt() {
        final int[] calls = {0};
        // The result of d_2.a is cast to SynchronizedLazyImpl, and calls counts how often the
        // function runs.
        SynchronizedLazyImpl<String> lazy = (SynchronizedLazyImpl<String>) b.e.a.a.d.e.d_2.a(
                (kotlin.jvm.functions.Function0<String>) () -> "value " + ++calls[0]);
        // Before the first access, toString gives fixed text and must not run the function.
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals(0, calls[0]);
        // The function runs once: both getValue calls and the later toString all give value 1.
        assertEquals(asList("value 1", "value 1", "value 1"), asList(lazy.getValue(), lazy.getValue(), lazy.toString()));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void intArrayListSearches() {
        List<Object> list = new IntArrayAsList(new int[] {4, 7, 4});
        // Over 4, 7, 4: indexOf(4) is 0, lastIndexOf(4) is 2 and lastIndexOf(7) is 1, while absent
        // 5 and the Long 4L both give -1.
        assertEquals(asList(0, 2, 1, -1, -1), asList(list.indexOf(4), list.lastIndexOf(4), list.lastIndexOf(7),
                list.lastIndexOf(5), list.lastIndexOf(4L)));
        assertEquals(asList(true, false, false, -1), asList(list.contains(7), list.contains(5), list.contains(4L),
                list.indexOf(4L)));
        // Single-element and empty arrays check the search bounds at both ends.
        List<Object> one = new IntArrayAsList(new int[] {9});
        assertEquals(asList(0, 0, true), asList(one.indexOf(9), one.lastIndexOf(9), one.contains(9)));
        List<Object> empty = new IntArrayAsList(new int[0]);
        assertEquals(asList(-1, -1, false, true), asList(empty.indexOf(9), empty.lastIndexOf(9), empty.contains(9),
                empty.isEmpty()));
        // Copying through the List view gives the boxed values in their order.
        assertEquals(asList(4, 7, 4), new ArrayList<>(list));
    }
}
