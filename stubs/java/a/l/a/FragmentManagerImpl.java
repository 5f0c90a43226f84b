// Stand-in for AndroidX's FragmentManagerImpl (androidx.fragment.app.FragmentManagerImpl, package-private there), under the short name the app calls.
package a.l.a;

public final class FragmentManagerImpl extends FragmentManager {

    public FragmentManagerImpl(androidx.fragment.app.FragmentManager real) {
        super(real);
    }
}
