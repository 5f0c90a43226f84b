// Stand-in for the Socket.IO client socket (io.socket.client.Socket), under the short name the app calls.
package b.d.a.d.a;

import b.d.a.b.a_2.a_3;

import io.socket.client.Socket;

public final class F {

    private final Socket real;

    F(Socket real) {
        this.real = real;
    }

    /**
     * connect
     */
    public F a() {
        real.connect();
        return this;
    }

    /**
     * emit
     */
    public F a(String event, Object... args) {
        real.emit(event, args);
        return this;
    }

    /**
     * on: the listener is handed to the socket as an Emitter.Listener.
     */
    public F b(String event, a_3 listener) {
        real.on(event, listener::a);
        return this;
    }
}
