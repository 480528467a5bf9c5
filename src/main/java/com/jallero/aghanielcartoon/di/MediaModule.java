package com.jallero.aghanielcartoon.di;

import android.content.Context;

import com.jallero.aghanielcartoon.utilities.Constant;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public class MediaModule {

    @Provides
    @Singleton
    public static DatabaseProvider provideDatabaseProvider(Context context) {
        return new StandaloneDatabaseProvider(context);
    }

    /**
     * Singleton because only one SimpleCache may use a folder per process. Downloaded songs are
     * kept until removed, so nothing is evicted.
     */
    @Provides
    @Singleton
    public static Cache provideDownloadCache(Context context, DatabaseProvider databaseProvider) {
        File directory = context.getExternalFilesDir(null);
        // Falls back to internal storage when external storage is not available.
        if (directory == null)
            directory = context.getFilesDir();
        return new SimpleCache(new File(directory, Constant.DOWNLOAD_CONTENT_DIRECTORY),
                new NoOpCacheEvictor(), databaseProvider);
    }

    @Provides
    @Singleton
    public static DownloadManager provideDownloadManager(Context context, DatabaseProvider databaseProvider, Cache cache) {
        // Downloads run on the download manager's own threads, so the executor runs them in place.
        return new DownloadManager(context, databaseProvider, cache,
                new DefaultDataSource.Factory(context), Runnable::run);
    }

    /**
     * The player reads through the download cache, so downloaded songs play offline. Streaming
     * does not write into the cache; only downloads fill it.
     */
    @Provides
    @Singleton
    public static DataSource.Factory provideDataSourceFactory(Context context, Cache cache) {
        return new CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(new DefaultDataSource.Factory(context))
                .setCacheWriteDataSinkFactory(null);
    }

    @Provides
    @Singleton
    public static DownloadNotificationHelper provideDownloadNotificationHelper(Context context) {
        return new DownloadNotificationHelper(context, Constant.DOWNLOAD_NOTIFICATION_CHANNEL_ID);
    }
}
