package app.chat.socket;

import io.socket.client.Socket;

/**
 * What the group chat presenter does with the socket.
 */
public interface GroupChatSocketContract {

    /**
     * Registers the chat's event listeners on the socket.
     */
    void subscribeEvents(Socket chatRepository);

    /**
     * Asks the server for a room of the category.
     */
    void getCategoryEvent(Socket chatRepository, String accessToken, String idCategory, String accountId);
}
