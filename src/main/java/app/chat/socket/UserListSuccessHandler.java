package app.chat.socket;

import com.dream.magic.groupchat.model.ItemUserResponse;

import io.reactivex.functions.Consumer;

public final class UserListSuccessHandler<T> implements Consumer<T> {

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
