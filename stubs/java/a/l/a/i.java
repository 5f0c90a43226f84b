// Stand-in for AndroidX's Fragment (androidx.fragment.app.Fragment), under the short name the app calls.
package a.l.a;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class i extends Fragment {

    /**
     * mCalled: set when the onDestroyView chain reaches this class's A(); when a subclass does not
     * set it, Fragment is not called through and reports that super was not called.
     */
    public boolean F;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        b(savedInstanceState);
    }

    /**
     * onCreate
     */
    public void b(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        F = false;
        A();
        if (F) {
            super.onDestroyView();
        }
    }

    /**
     * onDestroyView
     */
    public void A() {
        F = true;
    }

    /**
     * getActivity
     */
    public final FragmentActivity h() {
        return getActivity();
    }

    /**
     * getResources
     */
    public final Resources s() {
        return getResources();
    }
}
