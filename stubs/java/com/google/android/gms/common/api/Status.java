// Plain stand-in for Play services' result status (com.google.android.gms.common.api.Status); no Play services here.
package com.google.android.gms.common.api;

public final class Status {
    /** A failure (the internal error code, 8). */
    public static final Status RESULT_INTERNAL_ERROR = new Status(8);

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /** 0 or less is success. */
    public boolean isSuccess() {
        return statusCode <= 0;
    }
}
