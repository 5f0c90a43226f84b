/*
 * Keeps a screen's presenter and one reusable loading dialog. onCreate runs the platform setup
 * first and then createPresenter, whose implementation stores the presenter through setPresenter,
 * so getPresenter returns null until that call is made.
 */
package app.chat.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import app.chat.client.core.base.BaseActivity;

/**
 * Screen driven by a presenter. The presenter is made by createPresenter when the screen is
 * created, before the subclass's own onCreate code runs (subclasses call super.onCreate first).
 */
public abstract class ActivityCallback<P extends BasePresenter> extends BaseActivity<P> {
    private P presenter;
    /**
     * Null until the first showLoading; hideLoading checks for that case and does nothing.
     */
    private ProgressDialog loading;

    /**
     * Makes the presenter, hands it to setPresenter and links it to this view.
     */
    public abstract void createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the activity's own setup is complete before the presenter
        // is built.
        createPresenter();
    }

    public P getPresenter() {
        return presenter;
    }

    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    /**
     * Shows a spinner dialog until hideLoading; one dialog per screen, shown again on later calls.
     */
    public void showLoading() {
        if (loading == null) {
            loading = new ProgressDialog(this);
        }
        loading.show();
    }

    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    /**
     * Names the screen in logs: the class's simple name, e.g. "LoginActivity".
     */
    public String getTag() {
        return getClass().getSimpleName();
    }
}
