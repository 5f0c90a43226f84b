// Stand-in for MultiDex (androidx.multidex.MultiDex), under the short name the app calls.
package a.q;

import android.content.Context;

import androidx.multidex.MultiDex;

public final class a_2 {

    /**
     * install
     */
    public static void b(Context context) {
        MultiDex.install(context);
    }
}
