package lazy;

import java.io.Serializable;

import d.b.b.g_2;
import d.f_2;

/**
 * Computes its value once. b holds the marker f_2.a until then, and c is the lock, which is this
 * unless another is passed. Mask bit 2 forces this.
 */
public final class SynchronizedLazyImpl<T> implements Lazy<T>, Serializable {
   public d.b.a.a_2<? extends T> a;
   public volatile Object b;
   public final Object c;

   public SynchronizedLazyImpl(d.b.a.a_2 initializer, Object lock, int mask) {
      if((mask & 2) != 0) {
         lock = null;
      }

      if(initializer == null) {
         g_2.a("initializer");
         throw null;
      }

      this.a = initializer;
      this.b = f_2.a;
      this.c = lock == null ? this : lock;
   }

   public T a() {
      Object _v1 = this.b;
      // The first read is lock-free because b is volatile. The second check under the lock stops
      // two threads both computing.
      if(_v1 != f_2.a) {
         return (T)_v1;
      }

      synchronized(this.c) {
         Object _v2 = this.b;
         if(_v2 == f_2.a) {
            d.b.a.a_2<? extends T> initializer = this.a;
            if(initializer == null) {
               g_2.a();
               throw null;
            }

            _v2 = initializer.a();
            this.b = _v2;
            // Drops the initializer once used.
            this.a = null;
         }

         return (T)_v2;
      }
   }

   @Override
   public String toString() {
      // Never forces computation.
      return this.b != f_2.a ? String.valueOf(this.a()) : "Lazy value not initialized yet.";
   }
}
