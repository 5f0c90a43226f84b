// Plain stand-in for Play services' task (com.google.android.gms.tasks.Task); no Play services here.
package com.google.android.gms.tasks;

public abstract class Task<T> {
    public abstract boolean isSuccessful();

    public abstract Exception getException();

    public abstract T getResult();

    /** The result, or the failure thrown when it is of that type. */
    public abstract <X extends Throwable> T getResult(Class<X> type) throws X;

    /** The listener is told at once when the task is complete, else when it completes. */
    public abstract Task<T> addOnCompleteListener(OnCompleteListener<T> listener);
}
