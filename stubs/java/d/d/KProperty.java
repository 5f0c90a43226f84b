// Stand-in for Kotlin's property reference type (kotlin.reflect.KProperty), under the name the app calls.
package d.d;

public interface KProperty<V> extends kotlin.reflect.KProperty<V> {
}
