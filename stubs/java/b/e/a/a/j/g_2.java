// Plain stand-in for Play services' task implementation (com.google.android.gms.tasks.Task), under the short name the app calls.
package b.e.a.a.j;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class g_2<T> extends Task<T> {
    public boolean complete;
    public T result;
    public Exception exception;
    public final List<OnCompleteListener<T>> listeners = new ArrayList<OnCompleteListener<T>>();

    public g_2() {
    }

    /** A task completed with the result. */
    public g_2(T result) {
        this.result = result;
        this.complete = true;
    }

    @Override
    public boolean isSuccessful() {
        return complete && exception == null;
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public T getResult() {
        // Unfinished gives null here; Play services throws IllegalStateException.
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    @Override
    public <X extends Throwable> T getResult(Class<X> type) throws X {
        if (type.isInstance(exception)) {
            throw type.cast(exception);
        }
        return getResult();
    }

    @Override
    public g_2<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        // Runs inline here; Play services posts the listener to the main thread.
        if (complete) {
            listener.onComplete(this);
        } else {
            listeners.add(listener);
        }
        return this;
    }
}
