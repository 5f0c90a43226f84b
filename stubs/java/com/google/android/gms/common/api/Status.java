// Plain stand-in for Play services' result status (com.google.android.gms.common.api.Status); no Play services here.
package com.google.android.gms.common.api;

public final class Status {
    /** A failure (the internal error code, 8). */
    public static final Status b = new Status(8);

    /** The status code; 0 or less is success. */
    public final int f;

    public Status(int code) {
        this.f = code;
    }

    /** isSuccess */
    public boolean d() {
        return f <= 0;
    }
}
