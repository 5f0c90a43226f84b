/*
 * Presenter for user image and user requests. It holds the API service, the io and main thread
 * schedulers, and a CompositeDisposable. It also keeps one disposable field, which the response
 * and error handlers reset to null when a request finishes. dispose cancels any work in progress.
 */
package app.chat.socket;

import app.chat.base.BasePresenter;
import app.groupchat.network.UserApi;
import app.api.client.ApiClient;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class UserImagePresenter extends BasePresenter<UserImageView> implements UserImageContract {

    /**
     * The error code passed to showError whenever a request fails.
     */
    static final int SNACKBAR_ERROR_DEFAULT = 1;

    public Disposable disposable;
    public UserApi apiService = ApiClient.Companion.getService();

    public Scheduler subscribeScheduler = c.a.g.Schedulers.io();
    public Scheduler observeScheduler = AndroidSchedulers.mainThread();
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Despite its name, this returns the error consumer, which reports SNACKBAR_ERROR_DEFAULT.
     */
    public final Consumer<Throwable> createImageResponseConsumer() {
        return new UserImageErrorHandler<>(this);
    }

    /**
     * Clearing the composite disposes every subscription added to it but keeps it reusable; the
     * single field is disposed only if still active.
     */
    public void dispose() {
        compositeDisposable.clear();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }
}
