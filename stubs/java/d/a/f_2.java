// Stand-in for Kotlin's empty list (kotlin.collections.EmptyList), under the short name the app calls.
package d.a;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class f_2 {
    public static final List a = CollectionsKt.emptyList();

    private f_2() {
    }
}
