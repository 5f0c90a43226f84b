package app.chat.socket;

import com.dream.magic.groupchat.model.ItemImageResponse;

public final class ImageResponseHandler<T> implements c.a.d.b_2<T> {

    public final UserImagePresenter presenter;

    public ImageResponseHandler(UserImagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(T response) { //response is of the type that you define in the methods of the Retrofit interface
        presenter.view.showImages(((ItemImageResponse) response).getImages());
        presenter.disposable = null;
    }
}
