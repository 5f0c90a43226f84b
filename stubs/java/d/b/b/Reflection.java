// Stand-in for Kotlin's reflection entry (kotlin.jvm.internal.Reflection), under the name the app calls; field a is its factory.
package d.b.b;

import kotlin.reflect.KClass;
import kotlin.reflect.KProperty1;

public final class Reflection {
    public static final Reflection a = new Reflection();

    public static KClass a(Class type) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
    }

    public KProperty1 a(PropertyReference1Impl property) {
        return kotlin.jvm.internal.Reflection.property1(property);
    }
}
