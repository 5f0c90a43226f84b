// Stand-in for Kotlin's constructor marker (kotlin.jvm.internal.DefaultConstructorMarker), under the short name the app calls.
package d.b.b;

public final class e_2 {
    private e_2() {
    }
}
