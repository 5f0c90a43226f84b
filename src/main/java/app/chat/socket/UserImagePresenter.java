package app.chat.socket;

import app.chat.base.BasePresenter;
import app.groupchat.network.UserApi;
import app.api.client.ApiClient;

import c.a.b.a_2;
import c.a.h;

public final class UserImagePresenter extends BasePresenter<UserImageView> implements UserImageContract {

    static final int SNACKBAR_ERROR_DEFAULT = 1;

    public c.a.b.b_2 disposable;
    public UserApi apiService = ApiClient.Companion.getService();

    public h subscribeScheduler = c.a.g.b_2.a();
    public h observeScheduler = c.a.a.a.b_2.a();
    public a_2 compositeDisposable = new a_2();

    /**
     * Returns a new handler on each call. It shows SNACKBAR_ERROR_DEFAULT and clears disposable.
     */
    public final c.a.d.b_2<Throwable> createImageResponseConsumer() {
        return new UserImageErrorHandler<>(this);
    }

    /**
     * Same teardown order as UserListPresenter. The field ends null whatever its prior state.
     */
    public void dispose() {
        compositeDisposable.c();
        if (disposable != null && !disposable.a()) {
            disposable.b();
        }
        disposable = null;
    }
}
