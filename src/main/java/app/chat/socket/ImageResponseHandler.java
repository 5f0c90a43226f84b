package app.chat.socket;

import com.dream.magic.groupchat.model.ItemImageResponse;

import io.reactivex.functions.Consumer;

public final class ImageResponseHandler<T> implements Consumer<T> {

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
