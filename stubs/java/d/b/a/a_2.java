// Stand-in for Kotlin's function of no arguments (kotlin.jvm.functions.Function0), under the short name the app calls.
package d.b.a;

public interface a_2<R> {
    R a();
}
