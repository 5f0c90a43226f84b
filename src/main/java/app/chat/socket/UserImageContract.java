/*
 * An empty contract type that UserImagePresenter implements.
 */
package app.chat.socket;

public interface UserImageContract {

}
