/*
 * Adapts Retrofit service methods declared to return LiveData of ApiResult. Retrofit asks the
 * factory about each return type; the factory unwraps two levels of type arguments and gives the
 * innermost type to LiveDataCallAdapter. Retrofit then uses responseType to pick the body
 * converter and calls adapt to wrap each Call in a LiveData.
 */
package com.jallero.aghanielcartoon.network;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.jallero.aghanielcartoon.network.model.ApiResult;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets SongClient's methods return LiveData<ApiResult<T>>. The request is sent once, when the
 * LiveData first becomes active, and its result is posted as the only value.
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, so it tries the
        // next registered factory.
        if (getRawType(returnType) != LiveData.class) {
            return null;
        }
        // For a return type LiveData<ApiResult<Foo>> this is ApiResult<Foo>, and the call below
        // unwraps it again to Foo, the type Retrofit converts the body into.
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(observableType) != ApiResult.class || !(observableType instanceof ParameterizedType)) {
            // A raw ApiResult or any other wrapper fails here, before any request is sent, rather
            // than when a response arrives.
            throw new IllegalArgumentException("LiveData type must be ApiResult<T>");
        }
        return new LiveDataCallAdapter<>(getParameterUpperBound(0, (ParameterizedType) observableType));
    }

    static class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<ApiResult<R>>> {
        private final Type responseType;

        LiveDataCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @NonNull
        @Override
        public Type responseType() {
            return responseType;
        }

        @NonNull
        @Override
        public LiveData<ApiResult<R>> adapt(@NonNull Call<R> call) {
            return new LiveData<ApiResult<R>>() {
                // onActive runs each time the observer count goes from zero to one, and a Retrofit
                // Call can be enqueued only once; compareAndSet lets just the first activation
                // start the request.
                private final AtomicBoolean started = new AtomicBoolean(false);

                @Override
                protected void onActive() {
                    super.onActive();
                    if (started.compareAndSet(false, true)) {
                        // The callbacks may run on OkHttp's thread, so the value is posted.
                        call.enqueue(new Callback<R>() {
                            @Override
                            public void onResponse(@NonNull Call<R> call, @NonNull Response<R> response) {
                                // ApiResult.create turns a non-2xx response into an error result,
                                // so observers get a value rather than an exception.
                                postValue(ApiResult.create(response));
                            }

                            @Override
                            public void onFailure(@NonNull Call<R> call, @NonNull Throwable t) {
                                postValue(ApiResult.create(t));
                            }
                        });
                    }
                }
            };
        }
    }
}
