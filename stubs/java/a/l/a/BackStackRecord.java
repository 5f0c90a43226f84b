// Stand-in for AndroidX's BackStackRecord (androidx.fragment.app.BackStackRecord, package-private there), under the short name the app calls.
package a.l.a;

public final class BackStackRecord extends FragmentTransaction {

    /**
     * A new transaction of the manager (beginTransaction).
     */
    public BackStackRecord(FragmentManagerImpl manager) {
        super(manager.real.beginTransaction());
    }
}
