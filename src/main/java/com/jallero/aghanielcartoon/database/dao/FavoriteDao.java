/*
 * Room returns each list as LiveData and re-runs the query when the songs table changes. The lists
 * come in three orders: latest favourite change first, name ascending and name descending. The
 * search variants join songs to songs_fts on rowid = songId and add the MATCH filter.
 * updateIsInFavourites is the only write here; it sets the flag and its date in one statement,
 * after which Room re-runs the observed queries.
 */
package com.jallero.aghanielcartoon.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.jallero.aghanielcartoon.data.model.song.Song;

import java.util.Date;
import java.util.List;

/**
 * Room DAO for favourite songs: songs.is_added_to_favourites, stamped by favourite_updated_at.
 */
@Dao
public abstract class FavoriteDao {
    /**
     * The plain order is the latest change first.
     */
    @Query("SELECT * FROM songs WHERE is_added_to_favourites = 1 ORDER BY favourite_updated_at DESC")
    public abstract LiveData<List<Song>> getFavouriteSongs();

    /**
     * Name order uses SQLite's default binary collation, so capital letters sort before lower
     * case.
     */
    @Query("SELECT * FROM songs WHERE is_added_to_favourites = 1 ORDER BY name ASC")
    public abstract LiveData<List<Song>> getFavouriteSongsASC();

    @Query("SELECT * FROM songs WHERE is_added_to_favourites = 1 ORDER BY name DESC")
    public abstract LiveData<List<Song>> getFavouriteSongsDESC();

    /**
     * The argument is FTS match text, as DataBaseUtility.getSearchText makes it.
     */
    @Query("SELECT songs.* FROM songs JOIN songs_fts ON (songs.songId = songs_fts.rowid) WHERE songs_fts MATCH :query AND songs.is_added_to_favourites = 1 ORDER BY songs.favourite_updated_at DESC")
    public abstract LiveData<List<Song>> getSearchedFavouriteSongs(String query);

    @Query("SELECT songs.* FROM songs JOIN songs_fts ON (songs.songId = songs_fts.rowid) WHERE songs_fts MATCH :query AND songs.is_added_to_favourites = 1 ORDER BY songs.name ASC")
    public abstract LiveData<List<Song>> getSearchedFavouriteSongsASC(String query);

    @Query("SELECT songs.* FROM songs JOIN songs_fts ON (songs.songId = songs_fts.rowid) WHERE songs_fts MATCH :query AND songs.is_added_to_favourites = 1 ORDER BY songs.name DESC")
    public abstract LiveData<List<Song>> getSearchedFavouriteSongsDESC(String query);

    /**
     * Null when no song has this media id.
     */
    @Query("SELECT is_added_to_favourites FROM songs WHERE mediaId = :mediaId")
    public abstract LiveData<Boolean> isInFavourite(String mediaId);

    /**
     * A synchronous write, which Room does not allow on the main thread by default, so it belongs
     * on a background executor such as AppExecutors.getDiskIo. It matches by mediaId, and a media
     * id with no row changes nothing.
     */
    @Query("UPDATE songs SET is_added_to_favourites = :isInFavourites, favourite_updated_at = :updatedAt WHERE mediaId = :mediaId")
    public abstract void updateIsInFavourites(String mediaId, boolean isInFavourites, Date updatedAt);
}
