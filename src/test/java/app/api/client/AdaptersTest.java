/*
 * Checks the lenient Gson adapters for Boolean, Integer and Double in two ways. The first is a
 * Gson with only those three adapters. The second is an end-to-end ApiClient call against a local
 * HTTP server. A third test checks ApiConfig.Builder equality and hashing under its mask argument.
 * read() feeds one token to all three adapters in a single object. The trailing after field shows
 * that each adapter consumed its whole value, including nested structures.
 */
package app.api.client;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;

import com.dream.magic.groupchat.model.ItemUserResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdaptersTest {

    /**
     * Wrapper types are needed because adapters registered for Boolean.class, Integer.class and
     * Double.class match only the boxed types in Gson. Primitive fields would bypass them, and
     * they could not hold the nulls expected below.
     */
    static final class Row {
        Boolean flag;
        Integer count;
        Double amount;
        String after;
    }

    // registered as ApiClient.configure does
    private final Gson gson = new com.google.gson.GsonBuilder().registerTypeAdapter(Boolean.class, new BooleanAdapter())
            .registerTypeAdapter(Integer.class, new IntegerAdapter()).registerTypeAdapter(Double.class, new DoubleAdapter()).create();

    // each adapter reads the same token; the field after them must still read (each value consumed whole)
    private List<Object> read(String token) {
        Row row = gson.fromJson("{\"flag\":" + token + ",\"count\":" + token + ",\"amount\":" + token
                + ",\"after\":\"x\"}", Row.class);
        assertEquals("x", row.after);
        return asList(row.flag, row.count, row.amount);
    }

    @Test
    public void lenientAdaptersReadEveryTokenKind() {
        // Read each row as Boolean, Integer, Double. A number is true unless it is zero, so 0
        // gives false and -2 gives true. A quoted string is true only for true in any case, so "1"
        // gives false while Integer reads it as 1.
        assertEquals(asList(false, 0, 0.0), read("0"));
        assertEquals(asList(true, -2, -2.0), read("-2"));
        assertEquals(asList(true, 1, 1.0), read("true"));
        assertEquals(asList(true, null, null), read("\"TRUE\""));
        assertEquals(asList(false, 1, 1.0), read("\"1\""));
        // Integer rejects the fractional string "2.5", but Double parses it. Double also reads the
        // empty string as 0.0, where Integer gives null.
        assertEquals(asList(false, null, 2.5), read("\"2.5\""));
        assertEquals(asList(false, null, 0.0), read("\"\""));
        assertEquals(asList(null, null, null), read("null"));
        // A structure such as [{}] gives null for all three. The after check inside read still
        // passes, so the array was skipped whole.
        assertEquals(asList(null, null, null), read("[{}]"));
    }

    @Test
    public void apiClientReadsLenientValuesIntoWrapperFields() throws Exception {
        // Port 0 lets the OS pick a free port, which is read back from getAddress to build the
        // base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/groupchat/users", exchange -> {
            // gender arrives as JSON true, and the Integer adapter maps it to 1, as in the row
            // read("true") above.
            byte[] body = "{\"status\":\"success\",\"member\":{\"_id\":\"u1\",\"gender\":true}}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // configure repoints the shared client at this server, so it must run before
            // getService is used.
            ApiClient.Companion.getInstance().configure(new ApiConfig(null, "http://127.0.0.1:" + server.getAddress().getPort() + "/groupchat/", null));
            ItemUserResponse answer = ApiClient.Companion.getService().createUser(new JsonObject()).blockingFirst();
            assertEquals(Integer.valueOf(1), answer.getUserItem().getGender());
        } finally {
            // stop(0) in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void configBuilderMaskEqualsAndHashCode() {
        Context context = RuntimeEnvironment.getApplication();
        // The last argument is a mask. With 0, context, base URL and key are all kept.
        ApiConfig.Builder full = new ApiConfig.Builder(context, "http://h/", "key", 0);
        // Mask 4 drops the key, so noAuth equals a builder given only a context and a base URL.
        ApiConfig.Builder noAuth = new ApiConfig.Builder(context, "http://h/", "key", 4);
        ApiConfig.Builder same = new ApiConfig.Builder(context, "http://h/", "key", 0);
        assertTrue(full.equals(same) && full.hashCode() == same.hashCode());
        assertEquals(new ApiConfig.Builder().setContext(context).setBaseUrl("http://h/"), noAuth);
        assertEquals("http://h/", noAuth.build().baseUrl);
        // Equality is checked in both directions. It fails on a missing key or on a different base
        // URL.
        assertFalse(full.equals(noAuth) || noAuth.equals(full) || full.equals(new ApiConfig.Builder(context, "u", "key", 0)));
        // Mask 7 drops all three values, so the builder equals a default one and hashes to 0.
        ApiConfig.Builder none = new ApiConfig.Builder(context, "http://h/", "key", 7);
        assertEquals(new ApiConfig.Builder(), none);
        assertEquals(0, none.hashCode());
    }
}
