package app.chat.group;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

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
		String string = this.fragment.getResources().getString(R.string.group_chat_name);
		g_2.a(string, "getString(R.string.group_chat_name)");

		TextView view_1 = (AppCompatTextView) this.fragment.findViewById(ViewIds.textViewNameGroup);
		g_2.a(view_1, "textViewNameGroup");

		view_1.setText(string + " " + this.group.getNameRoom());

		TextView view_2 = (AppCompatTextView) this.fragment.findViewById(ViewIds.textViewNumberPeople);
		g_2.a(view_2, "textViewNumberPeople");

		Fragment hostFragment = this.fragment;
		view_2.setText(hostFragment.getResources().getString(R.string.member,
			String.valueOf(this.group.getNumberPeople())));

		this.fragment.showMessage("One member joined group");
	}
	
	public final ChatGroupFragment fragment;
	public final ItemGroup group;
	
}
