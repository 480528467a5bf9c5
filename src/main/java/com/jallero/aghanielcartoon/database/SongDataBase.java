/*
 * Declares the Room database schema: song, artist and playlist tables with their FTS mirrors and
 * join tables, plus explore and slider rows. It exposes one DAO accessor per area and stores Date
 * fields through DateConverter.
 */
package com.jallero.aghanielcartoon.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.jallero.aghanielcartoon.data.model.Explore;
import com.jallero.aghanielcartoon.data.model.SliderItem;
import com.jallero.aghanielcartoon.data.model.artist.Artist;
import com.jallero.aghanielcartoon.data.model.artist.ArtistFts;
import com.jallero.aghanielcartoon.data.model.artist.ArtistSongCrossRef;
import com.jallero.aghanielcartoon.data.model.playlist.Playlist;
import com.jallero.aghanielcartoon.data.model.playlist.PlaylistSongCrossRef;
import com.jallero.aghanielcartoon.data.model.song.Song;
import com.jallero.aghanielcartoon.data.model.song.SongFts;
import com.jallero.aghanielcartoon.database.dao.ArtistDao;
import com.jallero.aghanielcartoon.database.dao.ExploreDao;
import com.jallero.aghanielcartoon.database.dao.FavoriteDao;
import com.jallero.aghanielcartoon.database.dao.PlaylistDao;
import com.jallero.aghanielcartoon.database.dao.RecentDao;
import com.jallero.aghanielcartoon.database.dao.SongDao;
import com.jallero.aghanielcartoon.database.utils.DateConverter;

/**
 * The version must be raised whenever a listed entity changes its columns, or Room rejects the
 * existing file. With exportSchema false, no schema file is written to check migrations against.
 */
@Database(entities = {Song.class, SongFts.class, Artist.class, ArtistFts.class, ArtistSongCrossRef.class,
        Playlist.class, PlaylistSongCrossRef.class, Explore.class, SliderItem.class},
        version = 5, exportSchema = false)
@TypeConverters(DateConverter.class)
public abstract class SongDataBase extends RoomDatabase {

    // Each accessor returns a DAO bound to this database instance, so callers take DAOs from the
    // built database rather than constructing them.
    public abstract SongDao songDao();

    public abstract ArtistDao artistDao();

    public abstract PlaylistDao playlistDao();

    public abstract RecentDao recentDao();

    public abstract ExploreDao exploreDao();

    public abstract FavoriteDao favoriteDao();

}
