// Stand-in for Kotlin's property reference (kotlin.jvm.internal.PropertyReference1Impl), under the name the app calls.
package d.b.b;

import d.d.KProperty;

import kotlin.reflect.KDeclarationContainer;

public class PropertyReference1Impl extends kotlin.jvm.internal.PropertyReference1Impl implements KProperty {
    public PropertyReference1Impl(KDeclarationContainer owner, String name, String signature) {
        super(owner, name, signature);
    }
}
