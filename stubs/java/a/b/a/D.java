// Plain stand-in for Play services' Preconditions.checkNotNull and ApiExceptionUtil.fromStatus, under the short name the app calls.
package a.b.a;

import b.e.a.a.d.a.b_2;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

public final class D {
    public static <T> T b(T object) {
        return Objects.requireNonNull(object, "null reference");
    }

    public static b_2 a(Status status) {
        return new b_2(status);
    }
}
