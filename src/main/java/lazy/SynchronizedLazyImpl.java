/*
 * Runs a Kotlin Lazy initializer at most once across threads. getValue returns b without locking
 * once it no longer holds the marker. Otherwise it locks on c, checks again, invokes a, publishes
 * the result to b and clears a. isInitialized and toString only inspect b, so neither of them ever
 * starts the computation.
 */
package lazy;

import java.io.Serializable;

import d.b.b.g_2;
import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

/**
 * Computes its value once. b holds the marker UNINITIALIZED_VALUE until then, and c is the lock, which is this
 * unless another is passed. Mask bit 2 forces this.
 */
public final class SynchronizedLazyImpl<T> implements Lazy<T>, Serializable {
   /**
    * The initializer. It stays non-null until the first successful computation clears it.
    */
   public Function0<? extends T> a;
   public volatile Object b;
   public final Object c;

   /**
    * The mask is applied before the null check on initializer. b starts as the marker, so the
    * first getValue always takes the locked path.
    */
   public SynchronizedLazyImpl(Function0 initializer, Object lock, int mask) {
      if((mask & 2) != 0) {
         lock = null;
      }

      if(initializer == null) {
         g_2.a("initializer");
         throw null;
      }

      this.a = initializer;
      this.b = UNINITIALIZED_VALUE.INSTANCE;
      this.c = lock == null ? this : lock;
   }

   public T getValue() {
      Object _v1 = this.b;
      // The first read is lock-free because b is volatile. The second check under the lock stops
      // two threads both computing.
      if(_v1 != UNINITIALIZED_VALUE.INSTANCE) {
         return (T)_v1;
      }

      synchronized(this.c) {
         Object _v2 = this.b;
         if(_v2 == UNINITIALIZED_VALUE.INSTANCE) {
            Function0<? extends T> initializer = this.a;
            if(initializer == null) {
               g_2.a();
               throw null;
            }

            // If invoke throws, b keeps the marker and a stays set, so a later getValue runs the
            // initializer again.
            _v2 = initializer.invoke();
            // b is written before a is cleared, so any thread that finds a null under the lock
            // also finds b set.
            this.b = _v2;
            // Drops the initializer once used.
            this.a = null;
         }

         return (T)_v2;
      }
   }

   @Override
   public boolean isInitialized() {
      return this.b != UNINITIALIZED_VALUE.INSTANCE;
   }

   @Override
   public String toString() {
      // Never forces computation.
      return this.b != UNINITIALIZED_VALUE.INSTANCE ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
   }
}
