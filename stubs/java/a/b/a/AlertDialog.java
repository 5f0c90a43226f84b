// Stand-in for AndroidX's AlertDialog (androidx.appcompat.app.AlertDialog, its Builder), under the short name the app calls.
package a.b.a;

import android.content.Context;

public final class AlertDialog {

    public static class Builder {
        /** P, the params the dialog is built from. */
        public final AlertController.AlertParams a_5;

        public Builder(Context context) {
            this.a_5 = new AlertController.AlertParams(context);
        }

        /**
         * create: a real AlertDialog built from the params.
         */
        public androidx.appcompat.app.AlertDialog a() {
            return new androidx.appcompat.app.AlertDialog.Builder(a_5.a)
                    .setTitle(a_5.f)
                    .setPositiveButton(a_5.i, a_5.k)
                    .setNegativeButton(a_5.l, a_5.n)
                    .create();
        }
    }
}
