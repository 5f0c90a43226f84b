/*
 * Copies a collection or any other iterable into a new ArrayList in iteration order, so the caller
 * gets a list it can change. Both overloads pass a null receiver to g_2.a and then execute throw
 * null.
 */
package d.a;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import d.b.b.g_2;

public class MutableLists {
    /**
     * Returns a new ArrayList, so changes to it never affect the source. A null receiver never
     * returns normally.
     */
    public static final <T> List<T> toMutableList(Collection<? extends T> collection) {
        if(collection != null) {
            return new ArrayList<T>(collection);
        } else {
            g_2.a("$this$toMutableList");
            throw null;
        }
    }

    public static final <T> List<T> toMutableList(Iterable<? extends T> iterable) {
        if(iterable != null) {
            // Collections use the copy constructor, and other iterables are added one by one in
            // iteration order.
            if(iterable instanceof Collection) {
                // A Collection reaches this branch only when its static type is Iterable. Typed as
                // Collection, it binds to the first overload at compile time.
                Collection collection = (Collection)iterable;
                return new ArrayList<T>(collection);
            }

            // An arbitrary iterable gives no size up front, so the list grows from default
            // capacity. An empty iterable yields an empty list.
            ArrayList<T> list = new ArrayList<T>();
            for(T item : iterable) {
                list.add(item);
            }

            return list;
        } else {
            g_2.a("$this$toMutableList");
            throw null;
        }
    }
}
