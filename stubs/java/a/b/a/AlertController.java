// Stand-in for AndroidX's AlertController (androidx.appcompat.app.AlertController, its AlertParams), under the short name the app calls.
package a.b.a;

import android.content.Context;
import android.content.DialogInterface;

public final class AlertController {

    public static class AlertParams {
        /** mContext */
        public final Context a;
        /** mTitle */
        public CharSequence f;
        /** mPositiveButtonText */
        public CharSequence i;
        /** mPositiveButtonListener */
        public DialogInterface.OnClickListener k;
        /** mNegativeButtonText */
        public CharSequence l;
        /** mNegativeButtonListener */
        public DialogInterface.OnClickListener n;

        public AlertParams(Context context) {
            this.a = context;
        }
    }
}
