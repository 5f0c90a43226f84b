/*
 * The screen callbacks used by the image and user handlers: the image list, the user data, or an
 * error code.
 */
package app.chat.socket;

import com.dream.magic.groupchat.model.ItemImage;
import com.dream.magic.groupchat.model.ItemUser;

import java.util.ArrayList;

public interface UserImageView {

    void showError(int error);

    void showImages(ArrayList<ItemImage> images);

    void showUser(ItemUser user);
}
