// Stand-in for AndroidX's AlertDialog (androidx.appcompat.app.AlertDialog, its Builder, whose params P it keeps to itself), under the short package the app calls.
package a.b.a;

import android.content.Context;

public final class AlertDialog {

    public static class Builder {
        /** The params the dialog is built from. */
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            this.P = new AlertController.AlertParams(context);
        }

        /**
         * A real AlertDialog built from the params.
         */
        public androidx.appcompat.app.AlertDialog create() {
            // Only the title and both buttons carry over, unlike the real create, which applies
            // all params.
            return new androidx.appcompat.app.AlertDialog.Builder(P.mContext)
                    .setTitle(P.mTitle)
                    .setPositiveButton(P.mPositiveButtonText, P.mPositiveButtonListener)
                    .setNegativeButton(P.mNegativeButtonText, P.mNegativeButtonListener)
                    .create();
        }
    }
}
