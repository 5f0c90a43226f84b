// Stand-in for AndroidX AppCompatActivity (androidx.appcompat.app.AppCompatActivity), under the short name the app calls.
package a.b.a;

import a.l.a.FragmentManager;
import a.l.a.FragmentManagerImpl;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class m extends AppCompatActivity {

    /**
     * getSupportFragmentManager
     */
    public FragmentManager g() {
        return new FragmentManagerImpl(getSupportFragmentManager());
    }

    /**
     * getSupportActionBar, or null when there is none.
     */
    public a_2 l() {
        ActionBar actionBar = getSupportActionBar();
        return actionBar == null ? null : new a_2(actionBar);
    }

    /**
     * setSupportActionBar
     */
    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
