/*
 * Connects a Socket.IO socket to the group chat screen and sends it group lookup and group switch
 * requests. subscribeEvents registers four listeners, and each one holds this presenter so it can
 * reach the current view when an event arrives. getCategoryEvent and switchGroup emit requests,
 * and their replies come back through those listeners, so subscribing first lets the replies be
 * handled. Each method does nothing when the socket is null.
 */
package app.chat.socket;

import app.chat.base.BasePresenter;
import app.api.client.ApiClient;
import app.chat.settings.SocketEvents;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.socket.client.Socket;

public final class GroupChatSocketPresenter extends BasePresenter<GroupChatView>
        implements GroupChatSocketContract {

    public GroupChatSocketPresenter() {
        ApiClient.Companion.getInstance();
        c.a.g.Schedulers.io();
        AndroidSchedulers.mainThread();
    }

    @Override
    public void subscribeEvents(Socket chatRepository) {
        if (chatRepository != null) {
            // Group info events go to GroupUpdateListener, which acts only when the event's status
            // argument equals 202.
            chatRepository.on(SocketEvents.getEventInfoGroup(), new GroupUpdateListener(this));
        }
        if (chatRepository != null) {
            chatRepository.on(SocketEvents.getEventSendMessage(), new MessageListener(this));
        }
        if (chatRepository != null) {
            chatRepository.on(SocketEvents.getEventUserLeftGroup(), new UserEventListener(this));
        }
        if (chatRepository != null) {
            chatRepository.on(SocketEvents.getEventGetDataMessage(), new MessageListListener(this));
        }
    }

    @Override
    public void getCategoryEvent(Socket chatRepository, String accessToken, String idCategory, String accountId) {
        if (chatRepository != null) {
            // The payload order is category id, access token, account id; switchGroup sends the
            // same three values in that order.
            chatRepository.emit(SocketEvents.getEventFindGroup(), idCategory, accessToken, accountId);
        }
    }

    /**
     * Emits the switch request with the target group id appended as a fourth argument, after the
     * same three values getCategoryEvent sends.
     */
    public final void switchGroup(Socket chatRepository, String accessToken, String idCategory, String accountId, String researchIdGroup) {
        if (chatRepository != null) {
            chatRepository.emit(SocketEvents.getEventSwitchGroup(), idCategory, accessToken, accountId, researchIdGroup);
        }
    }
}
