// Stand-in for AndroidX's AlertController (androidx.appcompat.app.AlertController, package-private there, and its AlertParams), under the short package the app calls.
package a.b.a;

import android.content.Context;
import android.content.DialogInterface;

public final class AlertController {
    public static class AlertParams {
        public final Context mContext;
        public CharSequence mTitle;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;

        /**
         * Keeps only the context; AndroidX's constructor also gets an inflater and sets
         * cancelable.
         */
        public AlertParams(Context context) {
            this.mContext = context;
        }
    }
}
