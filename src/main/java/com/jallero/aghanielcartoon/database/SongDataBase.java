package com.jallero.aghanielcartoon.database;

import androidx.room.RoomDatabase;

import com.jallero.aghanielcartoon.database.dao.ArtistDao;
import com.jallero.aghanielcartoon.database.dao.ExploreDao;
import com.jallero.aghanielcartoon.database.dao.FavoriteDao;
import com.jallero.aghanielcartoon.database.dao.PlaylistDao;
import com.jallero.aghanielcartoon.database.dao.RecentDao;
import com.jallero.aghanielcartoon.database.dao.SongDao;

/**
 * Abstract Room database with one DAO accessor per data area; Room supplies the concrete DAO
 * implementations.
 */
public abstract class SongDataBase extends RoomDatabase {

    public abstract SongDao songDao();

    public abstract ArtistDao artistDao();

    public abstract PlaylistDao playlistDao();

    public abstract RecentDao recentDao();

    public abstract ExploreDao exploreDao();

    public abstract FavoriteDao favoriteDao();

}
