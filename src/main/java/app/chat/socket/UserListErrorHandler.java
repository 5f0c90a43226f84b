/*
 * The error callback for registerUser. It shows the default error code 1 on the view through
 * getView and sets the presenter's disposable to null.
 */
package app.chat.socket;

import io.reactivex.functions.Consumer;

public final class UserListErrorHandler<T> implements Consumer<T> {

    public final UserListPresenter presenter;

    public UserListErrorHandler(UserListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(T e) {
        presenter.getView().showError(UserListPresenter.SNACKBAR_ERROR_DEFAULT);
        presenter.setDisposable(null);
    }
}
