/*
 * Refreshes the group header from an ItemGroup with the room name and member count, then shows a
 * join notice through the fragment.
 */
package app.chat.group;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.res.ids.ViewIds;

import com.dream.magic.groupchat.bts.R;
import com.dream.magic.groupchat.model.ItemGroup;

import d.b.b.g_2;

public final class GroupInfoTask implements Runnable {

	public GroupInfoTask(final ChatGroupFragment fragment, final ItemGroup group){
		this.fragment = fragment;
		this.group = group;
	}
	
	@Override
	public final void run(){
		String groupChatName = this.fragment.getResources().getString(R.string.group_chat_name);
		g_2.a(groupChatName, "getString(R.string.group_chat_name)");

		TextView nameView = (AppCompatTextView) this.fragment.findViewById(ViewIds.textViewNameGroup);
		g_2.a(nameView, "textViewNameGroup");

		// The header reads the localized group_chat_name text, a space, then the room name.
		nameView.setText(groupChatName + " " + this.group.getNameRoom());

		TextView memberCountView = (AppCompatTextView) this.fragment.findViewById(ViewIds.textViewNumberPeople);
		g_2.a(memberCountView, "textViewNumberPeople");

		// The member count is turned into a string and passed as the format argument of the member
		// string resource.
		memberCountView.setText(this.fragment.getResources().getString(R.string.member,
			String.valueOf(this.group.getNumberPeople())));

		this.fragment.showMessage("One member joined group");
	}
	
	public final ChatGroupFragment fragment;
	public final ItemGroup group;
	
}
