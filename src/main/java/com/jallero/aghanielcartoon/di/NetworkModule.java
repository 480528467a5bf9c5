package com.jallero.aghanielcartoon.di;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jallero.aghanielcartoon.database.utils.AppExecutors;
import com.jallero.aghanielcartoon.network.LiveDataCallAdapterFactory;
import com.jallero.aghanielcartoon.network.SongClient;
import com.jallero.aghanielcartoon.utilities.Constant;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
@InstallIn(SingletonComponent.class)
public class NetworkModule {

    // Setting that points the API at another server, e.g. the stand-in one on this machine.
    private static final String API_URL_PROPERTY = "aghani.api.url";
    private static final String API_URL_ENV = "AGHANI_API_URL";

    /**
     * The base URL comes from the system property, else the environment, else Constant.BASE_URL.
     */
    private static String getBaseUrl() {
        String url = System.getProperty(API_URL_PROPERTY);
        if (url == null || url.isEmpty()) {
            url = System.getenv(API_URL_ENV);
        }
        return url == null || url.isEmpty() ? Constant.BASE_URL : url;
    }

    @Provides
    @Singleton
    public static SongClient provideSongClient() {
        // The API sends dates in ISO form with milliseconds.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").create();
        // Callbacks of enqueued calls (the lyrics download) run on the main thread.
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(new OkHttpClient())
                .callbackExecutor(new AppExecutors.MainThreadExecutor())
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(SongClient.class);
    }

    @Provides
    public static Context provideContext(@ApplicationContext Context context) {
        return context;
    }
}
