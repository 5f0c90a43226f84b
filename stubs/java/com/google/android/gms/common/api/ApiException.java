// Plain stand-in for Play services' ApiException (com.google.android.gms.common.api.ApiException); no Play services here.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public final Status a;

    public ApiException(Status status) {
        super(status.f + ": ");
        this.a = status;
    }
}
