// Plain stand-in for Play services' task (com.google.android.gms.tasks.Task); no Play services here.
package com.google.android.gms.tasks;

public abstract class Task<T> {
    public abstract boolean isSuccessful();

    public abstract Exception getException();

    public abstract T getResult();
}
