/*
 * Runs on the main thread 50 ms after MessageAdapterBase binds position 0 on any bind but the
 * first. When the adapter has a listener, it calls onHide on it as a ChatGroupFragment.
 */
package app.chat.adapter;

import app.chat.group.ChatGroupFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LastItemCallback implements Runnable {
    public final MessageAdapterBase owner;


    @Override
    public final void run() {
        // The listener is read at run time, so one cleared during the 50 ms delay is skipped; a
        // listener of another class fails the cast.
        MessageAdapterBase.ScrollListener scrollListener = (MessageAdapterBase.ScrollListener) owner.listener;
        if (scrollListener != null) {
            if (scrollListener == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            ((ChatGroupFragment)scrollListener).onHide();
        }
    }

    public LastItemCallback(MessageAdapterBase messageAdapterBase) {

        this.owner = messageAdapterBase;
    }
}
