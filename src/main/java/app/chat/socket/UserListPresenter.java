package app.chat.socket;

import app.chat.base.BasePresenter;
import app.groupchat.network.UserApi;
import app.api.client.ApiClient;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.google.gson.JsonObject;

public final class UserListPresenter extends BasePresenter<UserListView> implements UserListContract {

    /**
     * Error code sent to the view for every failed request.
     */
    static final int SNACKBAR_ERROR_DEFAULT = 1;

    public Disposable disposable;
    public UserApi apiService = ApiClient.Companion.getService();

    public Scheduler subscribeScheduler = c.a.g.Schedulers.io();
    public Scheduler observeScheduler = AndroidSchedulers.mainThread();
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    public UserListView getView() {
        return view;
    }

    /**
     * Registro el usuario cargando estos datos
     *
     */
    public void registerUser(String... params) {
        // Expects at least eight params in this order: category, social id, token, firebase token,
        // name, email, photo, color. Fewer throw ArrayIndexOutOfBoundsException.
        JsonObject value = new JsonObject();
        value.addProperty("id_category", params[0]);
        value.addProperty("social_id", params[1]);
        value.addProperty("token", params[2]);
        value.addProperty("tokenfirebase", params[3]);
        value.addProperty("name", params[4]);
        value.addProperty("email", params[5]);
        value.addProperty("photoprofile", params[6]);
        value.addProperty("color", params[7]);

        //Aqui se crea la conexión al servicio
        disposable = apiService.createUser(value)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new UserListSuccessHandler<>(this), new UserListErrorHandler<>(this));

        //Se agrega a la colecciòn creada, es posible cancelar multiples suscripciones con esto
        compositeDisposable.add(disposable);
    }

    /**
     * Handlers pass null here once a request ends, so dispose then skips it.
     */
    public void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    public void dispose() {
        // Clears the collection first, then disposes the single disposable only when it is not
        // disposed yet. The field always ends null.
        compositeDisposable.clear();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }
}
