// Stand-in for Kotlin's not-yet-computed marker of a lazy value (kotlin.UNINITIALIZED_VALUE), under the short name the app calls.
package d;

import kotlin.UNINITIALIZED_VALUE;

public final class f_2 {
    public static final Object a = UNINITIALIZED_VALUE.INSTANCE;

    private f_2() {
    }
}
