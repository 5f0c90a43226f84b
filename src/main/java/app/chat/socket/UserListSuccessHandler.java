package app.chat.socket;

import com.dream.magic.groupchat.model.ItemUserResponse;

public final class UserListSuccessHandler<T> implements c.a.d.b_2<T> {

    public final UserListPresenter presenter;

    public UserListSuccessHandler(UserListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(T response) { //response is of the type that you define in the methods of the Retrofit interface
        presenter.getView().showUserResponse((ItemUserResponse) response);
        presenter.setDisposable(null);
    }
}
