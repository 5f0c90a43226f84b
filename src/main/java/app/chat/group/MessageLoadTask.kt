/*
 * Runs on the UI thread to put a batch of loaded messages at the top of the chat list. It removes
 * messages already held by the adapter, sets the type of each remaining one, reverses them,
 * inserts them at index 0 and then scrolls the list.
 */
package app.chat.group

import com.dream.magic.groupchat.model.MessageContent
import java.util.Collections

class MessageLoadTask(
    val fragment: ChatGroupFragment,
    val messages: ArrayList<MessageContent>
) : Runnable {

    override fun run() {
        var elements: ArrayList<MessageContent>? = null
        // The current items are passed to the duplicate check only when the list has at least one
        // entry; otherwise null is passed.
        if (ChatGroupFragment.getAdapter(fragment) != null && ChatGroupFragment.getAdapter(
                fragment
            )!!.items?.size!! >= 1
        ) {
            elements =
                ChatGroupFragment.getAdapter(fragment)!!.items as ArrayList<MessageContent>
        }
        val filtered = ChatGroupFragment.excludeDuplicatesOf(fragment, elements, messages)
        for (message in filtered) {
            message.messageType =
                ChatGroupFragment.resolveMessageType(fragment, message)
        }
        val adapter = ChatGroupFragment.getAdapter(fragment)
        if (adapter != null) {
            if (adapter.items == null) {
                throw NullPointerException(
                    "Data container is `null`. Are you missing a call to setDataContainer()?"
                )
            }
            if (filtered.isNotEmpty()) {
                // Reversing before inserting at 0 flips the batch: filtered [A, B, C] ends up as
                // C, B, A at positions 0 to 2, ahead of the existing rows.
                Collections.reverse(filtered)
                adapter.items!!.addAll(
                    0,
                    filtered
                )
                // The range starts at 0 and covers exactly filtered.size rows, which moves every
                // old row down by that count.
                adapter.notifyItemRangeInserted(0, filtered.size)
            }
        }

        //scroll to the loaded messages
        if (ChatGroupFragment.getRecyclerView(fragment) != null) ChatGroupFragment.getRecyclerView(
            fragment
        )!!.scrollToPosition(
            messages.size - 2
        )
    }

}
