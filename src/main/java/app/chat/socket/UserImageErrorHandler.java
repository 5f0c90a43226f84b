package app.chat.socket;

public final class UserImageErrorHandler<T> implements c.a.d.b_2<T> {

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
