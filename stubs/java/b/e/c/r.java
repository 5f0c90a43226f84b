// Stand-in for Gson's builder (com.google.gson.GsonBuilder), under the short name the app calls.
package b.e.c;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public final class r {

    private final GsonBuilder real = new GsonBuilder();

    /**
     * escapeHtmlChars (GsonBuilder's thirteenth field, m in the shrunk order), true by default;
     * false is disableHtmlEscaping().
     */
    public boolean m = true;

    public r a(Type type, Object typeAdapter) {
        real.registerTypeAdapter(type, typeAdapter);
        return this;
    }

    public Gson a() {
        if (!m) {
            real.disableHtmlEscaping();
        }
        return real.create();
    }
}
