/*
 * The error callback for UserImagePresenter requests. It shows the default error code 1 on the
 * view and clears the presenter's single disposable reference.
 */
package app.chat.socket;

import io.reactivex.functions.Consumer;

public final class UserImageErrorHandler<T> implements Consumer<T> {

    public final UserImagePresenter presenter;

    public UserImageErrorHandler(UserImagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(T e) {
        presenter.view.showError(UserImagePresenter.SNACKBAR_ERROR_DEFAULT);
        presenter.disposable = null;
    }
}
