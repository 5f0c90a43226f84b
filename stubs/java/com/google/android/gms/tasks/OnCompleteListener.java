// Plain stand-in for Play services' task listener (com.google.android.gms.tasks.OnCompleteListener); no Play services here.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
