// Stand-in for the InvocationHandler of Retrofit's service proxy (the one inside retrofit2.Retrofit.create), under the short name the app calls.
package g;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class v implements InvocationHandler {

    private final Object service;

    /**
     * Every call goes to the proxy the real Retrofit of w makes for the service.
     */
    public v(w restAdapter, Class<?> service) {
        this.service = restAdapter.retrofit.create(service);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(service, args);
        } catch (InvocationTargetException e) {
            // Rethrows the service's own exception, as the real handler's direct call would.
            throw e.getCause();
        }
    }
}
