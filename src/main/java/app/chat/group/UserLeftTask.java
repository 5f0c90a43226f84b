/*
 * Reacts to a member leaving. It shows "<name> left room" through the fragment, lowers the
 * fragment's position counter by one and writes that counter into the member count view as "<n>
 * members".
 */
package app.chat.group;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.res.ids.ViewIds;
import app.chat.base.BaseFragment;

import com.dream.magic.groupchat.model.ItemUser;

import d.b.b.g_2;

public final class UserLeftTask implements Runnable {

	public UserLeftTask(ChatGroupFragment fragment, ItemUser user) {
		this.fragment = fragment;
		this.user = user;
	}

	@Override
	public final void run(){
		BaseFragment fragment = this.fragment;
		StringBuilder stringBuilder = new StringBuilder();
		String name = this.user.getName();

		// A missing user name ends the task with a NullPointerException before any message is
		// shown or the counter changes.
		if (name == null) {
			g_2.a();
			throw null;
		}

		fragment.showMessage(stringBuilder.append(name).append(" left room").toString());
		ChatGroupFragment chatFragment = this.fragment;
		// The decrement happens before the text is set, so a counter of 5 displays "4 members".
		ChatGroupFragment.setPosition(chatFragment, ChatGroupFragment.getPosition(chatFragment) - 1);

		TextView view = (AppCompatTextView) this.fragment.findViewById(ViewIds.textViewNumberPeople);
		g_2.a(view, "textViewNumberPeople");

		view.setText(ChatGroupFragment.getPosition(this.fragment) + " members");
	}

	public final ChatGroupFragment fragment;
	public final ItemUser user;

}
