// Stand-in for Retrofit (retrofit2.Retrofit) as ApiClient assembles it by hand, under the short name the app calls; it builds one real Retrofit from the parts.
package g;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.HttpUrl;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class w {

    /**
     * validateEagerly.
     */
    public final boolean f;

    final Retrofit retrofit;

    /**
     * Retrofit adds its built-in converters ahead of these and its platform's default call
     * adapters and converters after them; a null callback executor leaves the platform's default.
     */
    public w(Call.Factory callFactory, HttpUrl baseUrl, List<Converter.Factory> converterFactories,
            List<CallAdapter.Factory> callAdapterFactories, Executor callbackExecutor, boolean validateEagerly) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .callFactory(callFactory)
                .baseUrl(baseUrl)
                .validateEagerly(validateEagerly);
        for (Converter.Factory factory : converterFactories) {
            builder.addConverterFactory(factory);
        }
        for (CallAdapter.Factory factory : callAdapterFactories) {
            builder.addCallAdapterFactory(factory);
        }
        if (callbackExecutor != null) {
            builder.callbackExecutor(callbackExecutor);
        }
        this.retrofit = builder.build();
        this.f = validateEagerly;
    }

    /**
     * Loads (parses and caches) the service method through the real Retrofit's loadServiceMethod,
     * which it keeps package-private.
     */
    public Object a(Method method) throws Throwable {
        Method load = Retrofit.class.getDeclaredMethod("loadServiceMethod", Method.class);
        load.setAccessible(true);
        try {
            return load.invoke(retrofit, method);
        } catch (InvocationTargetException e) {
            // Parse errors come out unwrapped, as from the direct call.
            throw e.getCause();
        }
    }
}
