// Stand-in for AndroidX's ActionBar (androidx.appcompat.app.ActionBar), under the short name the app calls.
package a.b.a;

import android.view.View;

import androidx.appcompat.app.ActionBar;

public final class a_2 {

    private final ActionBar real;

    a_2(ActionBar real) {
        this.real = real;
    }

    /**
     * setElevation
     */
    public void a(float elevation) {
        real.setElevation(elevation);
    }

    /**
     * setCustomView
     */
    public void a(View view) {
        real.setCustomView(view);
    }

    /**
     * setDisplayShowHomeEnabled
     */
    public void c(boolean showHome) {
        real.setDisplayShowHomeEnabled(showHome);
    }

    /**
     * setDisplayShowCustomEnabled
     */
    public void d(boolean showCustom) {
        real.setDisplayShowCustomEnabled(showCustom);
    }

    /**
     * setDisplayHomeAsUpEnabled
     */
    public void e(boolean showHomeAsUp) {
        real.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /**
     * setDisplayShowTitleEnabled
     */
    public void f(boolean showTitle) {
        real.setDisplayShowTitleEnabled(showTitle);
    }
}
