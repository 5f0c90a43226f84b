package app.chat.socket;

import b.d.a.d.a.F;

/**
 * What the group chat presenter does with the socket.
 */
public interface GroupChatSocketContract {

    /**
     * Registers the chat's event listeners on the socket.
     */
    void subscribeEvents(F chatRepository);

    /**
     * Asks the server for a room of the category.
     */
    void getCategoryEvent(F chatRepository, String accessToken, String idCategory, String accountId);
}
