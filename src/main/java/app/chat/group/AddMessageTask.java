/*
 * Appends one incoming message to the group chat list and scrolls to it. run first stamps the
 * message with the type that ChatGroupFragment resolves for it. It then inserts the message at the
 * adapter's current end and announces the insert. Finally it scrolls the RecyclerView to the last
 * index, looking the adapter up again so the scroll target includes the row just added.
 */
package app.chat.group;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.adapter.ChatAdapter;
import app.chat.adapter.MessageAdapterBase;

import com.dream.magic.groupchat.model.MessageContent;
import com.dream.magic.groupchat.model.MessageType;

import d.b.b.g_2;

import java.util.List;

public final class AddMessageTask implements Runnable {

	@Override
	public final void run() {
		MessageType messageType = ChatGroupFragment.resolveMessageType(this.fragment, this.content);
		this.content.setMessageType(messageType);

		ChatAdapter adapter = ChatGroupFragment.getAdapter(this.fragment);
		if (adapter != null) {
			MessageContent message = this.content;
			// The position is the adapter's item count, so with a count of 3 the message goes to
			// index 3 and only that one row is announced as inserted.
			int position = adapter.getItemCount();
			List items = adapter.items;
			
			if(items == null){
				g_2.a();
				throw null;
			}
			
			items.add(position, message);
			adapter.notifyItemRangeInserted(position, 1);
		}

		// scroll to the last message
		RecyclerView recyclerView = ChatGroupFragment.getRecyclerView(this.fragment);
		if (recyclerView != null) {
			MessageAdapterBase adapterAdapter = ChatGroupFragment.getAdapter(this.fragment);
			
			Integer size = null;
			if(adapterAdapter != null){
				List items = adapterAdapter.items;
				int count = 0;
				if(items != null){
					count = items.size();
				}
				size = count;
			}

			if(size == null){
				g_2.a();
				throw null;
			}
			
			// With 4 items after the insert this scrolls to index 3; a null item list counts as 0
			// and gives -1.
			recyclerView.scrollToPosition(size.intValue() - 1);
		}
	}
	
	public AddMessageTask(ChatGroupFragment fragment, MessageContent content) {
		this.fragment = fragment;
		this.content = content;
	}

	public final ChatGroupFragment fragment;
	public final MessageContent content;

}
