package app.chat.socket;

import com.dream.magic.groupchat.model.ItemUserResponse;

import io.reactivex.functions.Consumer;

public final class UserImageResponseHandler<T> implements Consumer<T> {

    public final UserImagePresenter presenter;

    public UserImageResponseHandler(UserImagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(T response) { //response is of the type that you define in the methods of the Retrofit interface
        presenter.view.showUser(((ItemUserResponse) response).getUserItem());
        presenter.disposable = null;
    }
}
