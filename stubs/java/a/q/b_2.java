// Stand-in for MultiDexApplication (androidx.multidex.MultiDexApplication), under the short name the app calls.
package a.q;

import androidx.multidex.MultiDexApplication;

public class b_2 extends MultiDexApplication {
}
