/*
 * The callbacks for user registration: the response on success or an error code.
 */
package app.chat.socket;

import com.dream.magic.groupchat.model.ItemUserResponse;

public interface UserListView {

    void showUserResponse(ItemUserResponse user);

    void showError(int error);
}
