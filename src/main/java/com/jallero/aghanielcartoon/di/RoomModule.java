/*
 * Tells Hilt how to build the app's Room database and hands out each DAO from that one database.
 * Every DAO method takes the database as a parameter, so the graph builds the database before any
 * DAO. Because each method is @Singleton in the singleton component, each object is built once per
 * application graph. The executors object does not depend on the database.
 */
package com.jallero.aghanielcartoon.di;

import android.content.Context;

import androidx.room.Room;

import com.jallero.aghanielcartoon.database.SongDataBase;
import com.jallero.aghanielcartoon.database.dao.ArtistDao;
import com.jallero.aghanielcartoon.database.dao.ExploreDao;
import com.jallero.aghanielcartoon.database.dao.FavoriteDao;
import com.jallero.aghanielcartoon.database.dao.PlaylistDao;
import com.jallero.aghanielcartoon.database.dao.RecentDao;
import com.jallero.aghanielcartoon.database.dao.SongDao;
import com.jallero.aghanielcartoon.database.utils.AppExecutors;
import com.jallero.aghanielcartoon.database.utils.MigrationUtility;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import java.util.concurrent.Executors;

import javax.inject.Singleton;

@Module
@InstallIn(SingletonComponent.class)
public class RoomModule {

    // database name
    public static final String DATABASE_NAME = "aghani_elcartoon";

    @Provides
    @Singleton
    public static SongDataBase provideSongsDataBase(Context context) {
        // The first time the database is created, Room copies the prepackaged file from the app's
        // assets. After that, the four migrations step an older schema up one version at a time,
        // from 1 to 5. For example, a device on version 2 runs 2→3, then 3→4, then 4→5.
        return Room.databaseBuilder(context, SongDataBase.class, DATABASE_NAME)
                .createFromAsset("database/database.db")
                .addMigrations(MigrationUtility.MIGRATION_1_2, MigrationUtility.MIGRATION_2_3 , MigrationUtility.MIGRATION_3_4 , MigrationUtility.MIGRATION_4_5)
                .build();
    }

    /**
     * Each DAO provider only asks the shared SongDataBase for its DAO, so every DAO is backed by
     * the one database built above.
     */
    @Provides
    @Singleton
    public static SongDao provideSongDao(SongDataBase songDataBase) {
        return songDataBase.songDao();
    }

    @Provides
    @Singleton
    public static ArtistDao provideArtistDao(SongDataBase songDataBase) {
        return songDataBase.artistDao();
    }

    @Provides
    @Singleton
    public static ExploreDao provideExploreDao(SongDataBase songDataBase) {
        return songDataBase.exploreDao();
    }

    @Provides
    @Singleton
    public static FavoriteDao provideFavoriteDao(SongDataBase songDataBase) {
        return songDataBase.favoriteDao();
    }

    @Provides
    @Singleton
    public static PlaylistDao providePlaylistDao(SongDataBase songDataBase) {
        return songDataBase.playlistDao();
    }

    @Provides
    @Singleton
    public static RecentDao provideRecentDao(SongDataBase songDataBase) {
        return songDataBase.recentDao();
    }


    @Provides
    @Singleton
    public static AppExecutors provideAppExecutors() {
        // Background work goes to a single thread, so submitted tasks run one at a time in
        // submission order.
        return new AppExecutors(Executors.newSingleThreadExecutor(), new AppExecutors.MainThreadExecutor());
    }
}
