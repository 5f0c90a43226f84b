/*
 * Handles a server result on the group screen. It always hides the fragment's progress, and it
 * stops the swipe-refresh indicator only when the result code equals ServerConfig's refresh code.
 */
package app.chat.group;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.chat.settings.ServerConfig;

public final class ResultRefreshTask implements Runnable {

	public ResultRefreshTask(ChatGroupFragment fragment, int resultCode) {
		this.fragment = fragment;
		this.resultCode = resultCode;
	}

	@Override
	public final void run(){
		this.fragment.hideProgress();

		int resultCode = this.resultCode;

		// only a refresh result stops the swipe indicator
		if(resultCode == ServerConfig.getRefreshResultCode()){
			SwipeRefreshLayout swipeRefresh = ChatGroupFragment.getSwipeRefresh(this.fragment);
			// When the fragment has no swipe layout, only the progress is hidden.
			if(swipeRefresh != null){
				swipeRefresh.setRefreshing(false);
			}
		}
	}

	public final ChatGroupFragment fragment;
	public final int resultCode;

}
