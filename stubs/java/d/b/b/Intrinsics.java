// Stand-in for Kotlin's null checks (kotlin.jvm.internal.Intrinsics), under the second name the app calls; the same as g_2.
package d.b.b;

public final class Intrinsics extends g_2 {
}
