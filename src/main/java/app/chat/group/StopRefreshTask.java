/*
 * Always hides the fragment's progress and stops the swipe-refresh indicator if the layout exists,
 * with no result-code check as in ResultRefreshTask.
 */
package app.chat.group;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class StopRefreshTask implements Runnable {

	public StopRefreshTask(ChatGroupFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run(){
		this.fragment.hideProgress();

		SwipeRefreshLayout swipeRefresh = ChatGroupFragment.getSwipeRefresh(this.fragment);
		if(swipeRefresh != null){
			swipeRefresh.setRefreshing(false);
		}
	}

	public final ChatGroupFragment fragment;	

}
