// Stand-in for Kotlin's lambda base (kotlin.jvm.internal.Lambda), under the short name the app calls.
package d.b.b;

import kotlin.jvm.internal.Lambda;

public abstract class h extends Lambda {
    public h(int arity) {
        super(arity);
    }
}
