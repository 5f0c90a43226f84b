/*
 * An empty contract type that UserListPresenter implements.
 */
package app.chat.socket;

public interface UserListContract {

}
