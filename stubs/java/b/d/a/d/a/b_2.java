// Stand-in for the Socket.IO client factory (io.socket.client.IO), under the short name the app calls.
package b.d.a.d.a;

import io.socket.client.IO;

import java.net.URI;

public final class b_2 {

    /**
     * IO.socket(url). BaseApp (Java) calls this without a catch, so a bad URL throws
     * IllegalArgumentException (URI.create) rather than the checked URISyntaxException.
     */
    public static F a(String uri) {
        return new F(IO.socket(URI.create(uri)));
    }
}
