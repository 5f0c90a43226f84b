// Stand-in for Socket.IO's event listener (io.socket.emitter.Emitter.Listener, call), under the short name the app calls.
package b.d.a.b.a_2;

public interface a_3 {
    void a(Object... args);
}
