package app.util.pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SynchronizedPool;
import app.util.pool.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Factories for pools that fall back to a factory when empty and reset objects on release.
 */
public final class Pools {

  /**
   * Returns a pool backed by a pool of the given size that creates new objects
   * of type T with the given factory when it is empty.
   *
   * @param maxSize The size of the backing pool.
   * @param factory The factory used to create new instances of T
   *                when the pool is empty.
   * @param <T> The type of objects the pool will pool.
   */
  public static <T extends Pools.Poolable> Pool<T> createBoundedPool(int maxSize,
      Pools.Factory<T> factory) {
    // Uses the no-op resetter, so released objects keep their field values. Only the Poolable
    // state flag changes.
    return createPool(new SynchronizedPool<T>(maxSize), factory, Pools.<T>noop());
  }

  /**
   * Returns a pool of lists backed by a pool of size 20, which creates
   * {@code List<T>} when the pool is empty.
   *
   * @param <T> The type of objects in the list.
   */
  public static <T> Pool<List<T>> createListPool() {
    Pools.Factory<List<T>> factory = new Pools.Factory<List<T>>() {
      @Override
      public List<T> create() {
        return new ArrayList<T>();
      }
    };
    Pools.Resetter<List<T>> resetter = new Pools.Resetter<List<T>>() {
      @Override
      public void reset(List<T> object) {
        object.clear();
      }
    };
    // Lists are cleared on release, so every list handed out starts empty. 20 is the size passed
    // to the backing pool.
    return createPool(new SynchronizedPool<List<T>>(20), factory, resetter);
  }

  public static <T> Pool<T> createPool(Pool<T> pool,
      Pools.Factory<T> factory, Pools.Resetter<T> reset) {
    return new FactoryPool<T>(pool, factory, reset);
  }

  /**
   * Adds state related methods to an object that will be managed by a pool.
   */
  public interface Poolable {
    /**
     * The state holder for the current object. This object is used to track whether or not an
     * object is currently in a pool.
     */
    f_2 getStateHolder();
  }

  /**
   * One shared instance serves every type because reset never touches its argument.
   */
  public static final Pools.Resetter<Object> NO_OP_RESETTER =
      new Pools.Resetter<Object>() {
        @Override
        public void reset(Object object) {
          // Do nothing.
        }
      };

  /**
   * The unchecked cast holds for any T since the resetter ignores the object.
   */
  @SuppressWarnings("unchecked")
  private static <T> Pools.Resetter<T> noop() {
    return (Pools.Resetter<T>) NO_OP_RESETTER;
  }

  /**
   * Allocates new objects to be used with a pool.
   *
   * @param <T> The type of object that can be created by the factory.
   */
  public interface Factory<T> {
    T create();
  }

  /**
   * Resets objects before they are returned to a pool.
   *
   * @param <T> The reset object.
   */
  public interface Resetter<T> {
    void reset(T object);
  }

  /**
   * Takes from the backing pool first and creates through the factory only when that yields null.
   */
  private static final class FactoryPool<T> implements Pool<T> {
    public final Pools.Factory<T> factory;
    public final Pool<T> pool;
    public final Pools.Resetter<T> resetter;

    @Override
    public T acquire() {
      T result = pool.acquire();
      if (result == null) {
        result = factory.create();
        // Logs each fresh allocation only when VERBOSE is enabled for the tag "FactoryPools".
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // Non-Poolable objects skip the state flag and are returned unchanged.
      if (result instanceof Pools.Poolable) {
        // Marks the object as taken out of the pool.
        ((f_2.a_2) ((Pools.Poolable) result).getStateHolder()).a = false;
      }
      return result;
    }

    /**
     * The flag is set and the object reset before the backing pool is asked to keep it. Both still
     * happen when that pool rejects it, and the return value reports whether it was kept.
     */
    @Override
    public boolean release(T instance) {
      if (instance instanceof Pools.Poolable) {
        // Marks the object as released to the pool.
        ((f_2.a_2) ((Pools.Poolable) instance).getStateHolder()).a = true;
      }
      resetter.reset(instance);
      return pool.release(instance);
    }

    public FactoryPool(Pool<T> pool, Pools.Factory<T> factory, Resetter<T>  resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }
  }
}
