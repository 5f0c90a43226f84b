package app.chat.socket;

import com.dream.magic.groupchat.model.ItemUserResponse;

public final class UserImageResponseHandler<T> implements c.a.d.b_2<T> {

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
