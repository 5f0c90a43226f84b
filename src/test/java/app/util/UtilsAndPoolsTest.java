/*
 * Pins exact results of the Utils helpers and of the bounded pools under Robolectric, where the
 * test thread counts as the main thread. The expected numbers are computed by hand. The hash
 * values fit accumulator * 31 + value, with 17 as the float seed. The pool test counts factory
 * calls and reads each item's a flag to see what release and acquire do.
 */
package app.util;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.Bitmap;

import app.util.pool.Pools;
import app.util.pool.f_2;

import java.util.List;
import java.util.Queue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilsAndPoolsTest {

    /**
     * Poolable item whose state holder is exposed, so the pool test can read its a flag directly.
     */
    static final class Item implements Pools.Poolable {
        final f_2.a_2 state = new f_2.a_2();

        @Override
        public f_2 getStateHolder() {
            return state;
        }
    }

    @Test
    public void bitmapSizesAndDimensions() {
        // A 10 x 5 bitmap has 50 pixels. At 1, 2, 4 and 8 bytes per pixel this gives 50, 100, 200
        // and 400, so a null config is sized like 4 bytes per pixel.
        assertEquals(asList(50, 100, 200, 400), asList(Utils.getBitmapByteSize(10, 5, Bitmap.Config.ALPHA_8),
                Utils.getBitmapByteSize(10, 5, Bitmap.Config.RGB_565), Utils.getBitmapByteSize(10, 5, null),
                Utils.getBitmapByteSize(10, 5, Bitmap.Config.RGBA_F16)));
        Bitmap bitmap = Bitmap.createBitmap(10, 5, Bitmap.Config.ARGB_8888);
        assertEquals(200, Utils.getBitmapSize(bitmap));
        bitmap.recycle();
        // Once the bitmap is recycled, asking for its size throws instead of returning 200.
        assertThrows(IllegalStateException.class, () -> Utils.getBitmapSize(bitmap));
        // Integer.MIN_VALUE is accepted, while 0 and a negative height are rejected.
        assertEquals(asList(true, false, false), asList(Utils.isValidDimensions(Integer.MIN_VALUE, 2),
                Utils.isValidDimensions(0, 2), Utils.isValidDimensions(2, -1)));
    }

    @Test
    public void hashesHexAndEquality() {
        // combineHash(1, 0) = 0 * 31 + 1 = 1, and combineHash(2, 1) = 31 + 2 = 33. Swapping the
        // order gives 2 * 31 + 1 = 63. A null object adds 0 to 7 * 31 = 217, and true adds 1 to
        // give 218. hashFloat(0f) = 17 * 31 + 0 = 527.
        assertEquals(asList(33, 63, 217, 218, 527), asList(Utils.combineHash(2, Utils.combineHash(1, 0)),
                Utils.combineHash(1, Utils.combineHash(2, 0)), Utils.combineObjectHash(null, 7),
                Utils.combineBooleanHash(true, 7), Utils.hashFloat(0f)));
        // 0f and -0f have different bit patterns, and the test expects them to hash apart.
        assertNotEquals(Utils.hashFloat(0f), Utils.hashFloat(-0f));
        byte[] bytes = new byte[32];
        bytes[0] = -1;
        bytes[1] = 0x0A;
        bytes[31] = 1;
        // 32 bytes give 64 lowercase hex digits. -1 becomes ff, 0x0A becomes 0a, the 29 zero bytes
        // become 58 zeros, and the last byte becomes 01.
        assertEquals("ff0a" + String.format("%058d", 0) + "01", Utils.bytesToHex(bytes));
        // A Model whose equivalence check always answers true. areEqual defers to it, so it counts
        // as equal to "a".
        com.bumptech.glide.load.model.Model alwaysEquivalent = other -> true;
        assertEquals(asList(true, false, true, false, true), asList(Utils.areEqual(null, null), Utils.areEqual(null, "a"),
                Utils.areEqual(alwaysEquivalent, "a"), Utils.areEqual("a", "b"), Utils.equalsNullable("a", "a")));
    }

    @Test
    public void mainThreadChecksAndListQueueHelpers() throws Exception {
        Utils.assertMainThread();
        // A one-slot array carries the thrown exception out of the thread, since a lambda may
        // capture only effectively final locals.
        final Object[] thrown = new Object[1];
        Thread other = new Thread(() -> thrown[0] = assertThrows(IllegalArgumentException.class, Utils::assertMainThread));
        other.start();
        other.join();
        assertNotNull(thrown[0]);
        // Nulls are dropped and the remaining order is kept.
        assertEquals(asList("a", "b"), Utils.copyNonNull(asList(null, "a", null, "b")));
        // The argument 1 is not a limit: the queue still accepts three elements and keeps FIFO
        // order.
        Queue<Integer> queue = Utils.createQueue(1);
        queue.addAll(asList(1, 2, 3));
        assertEquals(asList(1, 2, 3), asList(queue.toArray()));
    }

    @Test
    public void poolsReuseReleasedObjectsFallBackToTheFactoryAndFlagState() {
        final int[] created = {0};
        // Capacity 1, with a factory that counts how many items it makes.
        androidx.core.util.Pools.Pool<Item> pool = Pools.createBoundedPool(1, () -> {
            created[0]++;
            return new Item();
        });
        // The pool starts empty, so both acquires fall back to the factory, which brings created
        // to 2.
        Item first = pool.acquire();
        Item second = pool.acquire();
        assertTrue(pool.release(first) && first.state.a);
        // The pool already holds first, so second is refused, yet its flag is still set.
        assertFalse(pool.release(second));
        assertTrue(second.state.a);
        // acquire hands back the pooled instance and clears its flag.
        assertSame(first, pool.acquire());
        assertFalse(first.state.a);
        assertEquals(2, created[0]);
        androidx.core.util.Pools.Pool<List<String>> lists = Pools.createListPool();
        List<String> list = lists.acquire();
        list.add("x");
        lists.release(list);
        // The list comes back as the same instance but empty, so an entry left by one user never
        // reaches the next.
        assertSame(list, lists.acquire());
        assertTrue(list.isEmpty());
    }
}
