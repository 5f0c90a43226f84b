// Stand-in for AndroidX's synchronized pool (androidx.core.util.Pools.SynchronizedPool), under the short name the app calls.
package a.h.g;

import androidx.core.util.Pools;

public final class d_2<T> extends Pools.SynchronizedPool<T> implements b_2<T> {

    public d_2(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public T a() {
        return acquire();
    }

    @Override
    public boolean a(T instance) {
        return release(instance);
    }
}
