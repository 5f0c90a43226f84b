// Stand-in for AndroidX's FragmentTransaction (androidx.fragment.app.FragmentTransaction), under the short name the app calls.
package a.l.a;

import androidx.fragment.app.Fragment;

public abstract class FragmentTransaction {

    private final androidx.fragment.app.FragmentTransaction real;

    FragmentTransaction(androidx.fragment.app.FragmentTransaction real) {
        this.real = real;
    }

    /**
     * doAddOp: op 2 (OP_REPLACE) replaces what the container holds, op 1 (OP_ADD) adds.
     */
    public void a(int containerViewId, Fragment fragment, String tag, int op) {
        if (op == 2) {
            real.replace(containerViewId, fragment, tag);
        } else {
            real.add(containerViewId, fragment, tag);
        }
    }

    /**
     * commit
     */
    public int a() {
        return real.commit();
    }
}
