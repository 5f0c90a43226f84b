// Stand-in for Retrofit's RxJava 2 call adapter factory (retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory), under the short name the app calls; it gives the app's Observable stand-in c.a.e_2.
package g.a.a;

import c.a.e_2;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class h extends CallAdapter.Factory {

    private final c.a.h scheduler;
    private final RxJava2CallAdapterFactory real;

    /**
     * A null scheduler subscribes where the caller subscribes, as RxJava2CallAdapterFactory.create()
     * and createAsync() do; otherwise every observable subscribes on it (createWithScheduler).
     */
    public h(c.a.h scheduler, boolean async) {
        this.scheduler = scheduler;
        this.real = async ? RxJava2CallAdapterFactory.createAsync() : RxJava2CallAdapterFactory.create();
    }

    /**
     * For c.a.e_2<T> the real factory adapts io.reactivex.Observable<T> and its observable is
     * wrapped; every other return type is the real factory's.
     */
    @Override
    @SuppressWarnings("unchecked")
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != e_2.class) {
            return real.get(returnType, annotations, retrofit);
        }
        Type observableType = returnType instanceof ParameterizedType
                ? TypeToken.getParameterized(Observable.class,
                        ((ParameterizedType) returnType).getActualTypeArguments()).getType()
                : Observable.class;
        final CallAdapter<Object, Object> adapter =
                (CallAdapter<Object, Object>) real.get(observableType, annotations, retrofit);
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return adapter.responseType();
            }

            @Override
            public Object adapt(Call<Object> call) {
                e_2<Object> observable = new e_2<>((Observable<Object>) adapter.adapt(call));
                return scheduler == null ? observable : observable.b(scheduler);
            }
        };
    }
}
