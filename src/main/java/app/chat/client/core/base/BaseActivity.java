/*
 * Common screen base over AppCompatActivity. Subclasses provide cached view lookup, and all of
 * them share a toast helper.
 */
package app.chat.client.core.base;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens. P names the screen's presenter type.
 */
public abstract class BaseActivity<P> extends AppCompatActivity {

    /**
     * Looks a view of the content up by id, keeping it for later calls.
     */
    public abstract View findCachedViewById(int id);

    /**
     * Shows the message to the user as a long toast.
     */
    public void showMessage(String message) {
        // The activity itself is the toast's context, so subclasses can report messages without
        // passing a context.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
