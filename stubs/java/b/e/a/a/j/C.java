// Plain stand-in for Play services' settable task (the task a TaskCompletionSource completes), under the short name the app calls.
package b.e.a.a.j;

import com.google.android.gms.tasks.OnCompleteListener;

public final class C<T> extends g_2<T> {
    /** setException: completes the task with the failure. */
    public void a(Exception failure) {
        // Completing twice is not refused here, unlike Play services.
        exception = failure;
        complete = true;
        for (OnCompleteListener<T> listener : listeners) {
            listener.onComplete(this);
        }
    }
}
