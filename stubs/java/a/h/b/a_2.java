// Stand-in for AndroidX's ContextCompat (androidx.core.content.ContextCompat), under the short name the app calls.
package a.h.b;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class a_2 {

    /**
     * getColor
     */
    public static int a(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
