/*
 * Wraps Retrofit's RxJava2 call adapter factory. get asks it for an adapter and, when there is
 * one, wraps it so that adapt can attach an error mapper to the stream. Only Observable results
 * are remapped, using connectionManager and the Retrofit instance the adapter was created for.
 */
package pt.zon.remote.base.api.adapter;

import androidx.annotation.NonNull;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import pt.zon.remote.base.utils.manager.ConnectionManager;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * RxJava2 call adapters whose failures reach the subscriber as the RetrofitException that
 * ConnectionManager.asRetrofitException makes of them (offline, timeout, HTTP, ...).
 */
public class RxCallAdapterErrorFactory extends CallAdapter.Factory {

    private final RxJava2CallAdapterFactory original = RxJava2CallAdapterFactory.create();
    private final ConnectionManager connectionManager;

    public RxCallAdapterErrorFactory(ConnectionManager connectionManager) {
        this.connectionManager = connectionManager;
    }

    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
        CallAdapter<?, ?> adapter = original.get(returnType, annotations, retrofit);
        // Null tells Retrofit this factory can't handle the type, so it moves on to the next
        // registered factory.
        return adapter == null ? null : new RxCallAdapterWrapper<>(adapter, retrofit);
    }

    /**
     * An inner class, so that the lambda in adapt can reach connectionManager.
     */
    private class RxCallAdapterWrapper<R> implements CallAdapter<R, Object> {

        private final CallAdapter<R, ?> wrapped;
        private final Retrofit retrofit;

        RxCallAdapterWrapper(CallAdapter<R, ?> wrapped, Retrofit retrofit) {
            this.wrapped = wrapped;
            this.retrofit = retrofit;
        }

        @Override
        public Type responseType() {
            return wrapped.responseType();
        }

        @Override
        public Object adapt(@NonNull Call<R> call) {
            Object result = wrapped.adapt(call);
            // Single, Flowable, Maybe and Completable results fall through unchanged, so their
            // errors keep their raw type.
            if (result instanceof Observable) {
                return ((Observable<?>) result).onErrorResumeNext(
                        (Throwable throwable) -> Observable.error(connectionManager.asRetrofitException(throwable, retrofit)));
            }
            return result;
        }
    }
}
