// Stand-in for AndroidX's FragmentManager (androidx.fragment.app.FragmentManager), under the short name the app calls.
package a.l.a;

import androidx.fragment.app.Fragment;

public abstract class FragmentManager {

    final androidx.fragment.app.FragmentManager real;

    FragmentManager(androidx.fragment.app.FragmentManager real) {
        this.real = real;
    }

    /**
     * findFragmentByTag
     */
    public Fragment a(String tag) {
        return real.findFragmentByTag(tag);
    }
}
