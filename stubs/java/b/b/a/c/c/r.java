// Stand-in for Glide's Model (com.bumptech.glide.load.model.Model), under the short name the app calls.
package b.b.a.c.c;

import com.bumptech.glide.load.model.Model;

public interface r extends Model {

    /**
     * isEquivalentTo
     */
    default boolean a(Object other) {
        return isEquivalentTo(other);
    }
}
