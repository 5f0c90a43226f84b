// Stand-in for Kotlin's null checks (kotlin.jvm.internal.Intrinsics), under the short name the app calls.
package d.b.b;

import kotlin.jvm.internal.Intrinsics;

public class g_2 {
    /** Throws a NullPointerException. */
    public static void a() {
        Intrinsics.throwNpe();
    }

    /** Throws the exception for a non-null parameter that is null, naming it. */
    public static void a(String name) {
        Intrinsics.checkNotNullParameter(null, name);
    }

    /** Throws when the value of the named expression is null. */
    public static void a(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
