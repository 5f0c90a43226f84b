/*
 * Stateless dialog listener whose click does nothing, so the single shared INSTANCE can be reused
 * wherever such a listener is needed.
 */
package app.groupchat.ui.listener;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
    }
}
