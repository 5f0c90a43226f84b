// Stand-in for Glide's StateVerifier (com.bumptech.glide.util.pool.StateVerifier, whose constructor Glide keeps to itself), under the short name the app calls.
package app.util.pool;

public abstract class f_2 {

    /**
     * DefaultStateVerifier: a is isReleased, whether the object is in its pool.
     */
    public static final class a_2 extends f_2 {
        public volatile boolean a;
    }
}
