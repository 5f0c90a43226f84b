/*
 * Static helpers for image-loading code: they estimate bitmap memory from dimensions and config or
 * from a live bitmap, build hash codes by the multiply-by-31 pattern, compare values with nulls
 * allowed, copy collections, validate dimensions and check the calling thread. The methods are
 * independent of each other. Only bytesToHex touches shared state, the hexBuffer array, and it
 * locks on that array while filling it.
 */
package app.util;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Looper;

import com.bumptech.glide.load.model.Model;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Queue;

/**
 * A set of mobile utility methods.
 */
public final class Utils {

  public static final char[] hexDigits = "0123456789abcdef".toCharArray();

  /**
   * Shared by every bytesToHex call, so it is only written while holding its own lock.
   */
  public static final char[] hexBuffer = new char[64];

  /**
   * Bytes per pixel follow the config, so 100x50 with RGB_565 gives 5000 * 2 = 10000.
   */
  public static int getBitmapByteSize(int width, int height, Bitmap.Config config) {
    int bitmapByteSize = width * height;
    // A null config is sized as ARGB_8888, four bytes per pixel.
    Bitmap.Config finalConfig = config == null ? Bitmap.Config.ARGB_8888 : config;


    switch (finalConfig) {
      case ALPHA_8:
        bitmapByteSize = bitmapByteSize * 1;
        break;
      case RGB_565:
      case ARGB_4444:
        bitmapByteSize = bitmapByteSize * 2;
        break;
      case ARGB_8888:
        bitmapByteSize = bitmapByteSize * 4;
        break;
      case RGBA_F16:
        bitmapByteSize = bitmapByteSize * 8;
        break;
      default:
        bitmapByteSize = bitmapByteSize * 4;
        break;
    }
    return bitmapByteSize;
  }

  public static int hashFloat(float value) {
    // Seeds the float's raw bits with 31 * 17 = 527, so 0f hashes to 527.
    return 31 * 17 + Float.floatToIntBits(value);
  }

  // Writes two hex digits per byte into the shared 64-char buffer.
  public static String bytesToHex(byte[] bytes) {
    String hex;
    // Locking on the shared buffer keeps concurrent callers from mixing their digits.
    synchronized (hexBuffer) {
      char[] buffer = hexBuffer;
      for (int i = 0; i < bytes.length; i++) {
        // Masking turns a signed byte such as -1 into 255, so the high nibble index stays within
        // 0..15.
        int value = bytes[i] & 0xFF;
        int index = i * 2;
        buffer[index] = hexDigits[value >>> 4];
        buffer[index + 1] = hexDigits[value & 0x0F];
      }
      hex = new String(buffer);
    }
    return hex;
  }

  @TargetApi(Build.VERSION_CODES.KITKAT)
  public static int getBitmapSize(Bitmap bitmap) {
    if (bitmap.isRecycled()) {
      throw new IllegalStateException("Cannot obtain size for recycled Bitmap: " + bitmap + "["
          + bitmap.getWidth() + "x" + bitmap.getHeight() + "] " + bitmap.getConfig());
    }
    // On KitKat and later the allocation size can exceed the visible pixels of a reused bitmap.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      try {
        return bitmap.getAllocationByteCount();
      } catch (NullPointerException e) {
        // Fall back to the row bytes below.
      }
    }
    int height = bitmap.getHeight();
    // Used on older releases or when getAllocationByteCount throws NullPointerException.
    return bitmap.getRowBytes() * height;
  }

  public static int combineObjectHash(Object o, int result) {
    // A null object contributes 0, so combineObjectHash(null, 2) returns 62.
    return 31 * result + (o == null ? 0 : o.hashCode());
  }

  public static int combineBooleanHash(boolean value, int previous) {
    return 31 * previous + (value == true ? 1 : 0);
  }

  public static int combineHash(int current, int previous) {
    // For example, combineHash(5, 1) returns 31 + 5 = 36.
    return previous * 31 + current;
  }

  public static <T> List<T> copyNonNull(Collection<T> collection) {
    List<T> out = new ArrayList<>(collection.size());
    for (T current : collection) {
      if (current != null) {
        out.add(current);
      }
    }
    return out;
  }

  public static <T> Queue<T> createQueue(int size) {
    return new ArrayDeque<>(size);
  }

  public static boolean equalsNullable(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }

  /**
   * Models compare through their own isEquivalentTo(b) and not through equals. A null a equals only a
   * null b.
   */
  public static boolean areEqual(Object a, Object b) {
    if (a == null) {
      return b == null;
    } else if (a instanceof Model) {
      return ((Model) a).isEquivalentTo(b);
    } else {
      return a.equals(b);
    }
  }

  public static boolean isValidDimensions(int width, int height) {
    // Each side passes only when positive or exactly Integer.MIN_VALUE, so zero or -1 fails.
    return (width > 0 || width == Integer.MIN_VALUE)
        && (height > 0 || height == Integer.MIN_VALUE);
  }

  public static void assertMainThread() {
    if (!isOnMainThread()) {
      throw new IllegalArgumentException("You must call this method on the main thread");
    }
  }

  public static boolean isOnMainThread() {
    // A thread without a looper gets null here, which never matches the main looper.
    return Looper.myLooper() == Looper.getMainLooper();
  }

  public static boolean isOffMainThread() {
    return !isOnMainThread();
  }
}
