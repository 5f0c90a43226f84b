/*
 * Runs on the main thread 50 ms after MessageAdapterBase binds a row within preloadCount of the
 * list's end. When the adapter has a listener, it calls onShow on it as a ChatGroupFragment.
 */
package app.chat.adapter;

import app.chat.group.ChatGroupFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FirstItemCallback implements Runnable {
    public final MessageAdapterBase owner;


    @Override
    public final void run() {
        // The listener is read when the task runs, not when it was posted, so one removed in the
        // meantime is skipped; a listener of another class fails the cast.
        MessageAdapterBase.ScrollListener scrollListener = (MessageAdapterBase.ScrollListener) owner.listener;
        if (scrollListener != null) {
            if (scrollListener == null) {
                Intrinsics.throwNpe();
                throw null;
            }
           ((ChatGroupFragment)scrollListener).onShow();
        }
    }

    public FirstItemCallback(MessageAdapterBase messageAdapterBase) {

        this.owner = messageAdapterBase;
    }
}
