// Stand-in for Retrofit's Platform (retrofit2.Platform, package-private there), under the short name the app calls.
package g;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class s {

    public static final s a = new s();

    /**
     * The default callback executor: null, so the Retrofit that g.w builds takes its own
     * platform's default (the main thread on Android).
     */
    public Executor a() {
        return null;
    }

    /**
     * The default call adapter factory. Retrofit appends its own default factories (with the
     * callback executor) when it is built, so this one defers to them.
     */
    public CallAdapter.Factory a(Executor callbackExecutor) {
        return new CallAdapter.Factory() {
            @Override
            public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
                return null;
            }
        };
    }

    /**
     * Whether the method is a default method of its interface.
     */
    public boolean a(Method method) {
        return method.isDefault();
    }
}
