// Stand-in for Kotlin's lazy value (kotlin.Lazy), under the name the app calls; a() is the value.
package lazy;

public interface Lazy<T> {
    T a();
}
