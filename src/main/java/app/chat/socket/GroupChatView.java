/*
 * An empty view type; the socket listeners cast it to ChatGroupFragment before using it.
 */
package app.chat.socket;

public interface GroupChatView {

}
