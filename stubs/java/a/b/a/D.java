// Plain stand-in for Play services' Preconditions.checkNotNull and ApiExceptionUtil.fromStatus, under the short name the app calls.
package a.b.a;

import com.google.android.gms.common.api.ApiException;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

public final class D {
    public static <T> T b(T object) {
        return Objects.requireNonNull(object, "null reference");
    }

    /**
     * Never a ResolvableApiException here, unlike the real one.
     */
    public static ApiException a(Status status) {
        return new ApiException(status);
    }
}
