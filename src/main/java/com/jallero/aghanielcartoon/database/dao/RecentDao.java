/*
 * Mirrors FavoriteDao for play history: a song counts as recent once song_updated_at is set, and
 * the six queries differ only in order and in the FTS filter. Results are LiveData that Room
 * re-runs when the songs table changes, so writing the play time through updateIsRecentlyPlayed
 * moves that song to the top of getRecentlyPlayedSongs for its observers.
 */
package com.jallero.aghanielcartoon.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.jallero.aghanielcartoon.data.model.song.Song;

import java.util.Date;
import java.util.List;

/**
 * Room DAO for recently played songs: those with songs.song_updated_at, the time they were last
 * played.
 */
@Dao
public abstract class RecentDao {
    /**
     * The plain order is the latest played first.
     */
    @Query("SELECT * FROM songs WHERE song_updated_at IS NOT NULL ORDER BY song_updated_at DESC")
    public abstract LiveData<List<Song>> getRecentlyPlayedSongs();

    /**
     * Sorts by name with SQLite's default binary collation, so capital letters come before lower
     * case.
     */
    @Query("SELECT * FROM songs WHERE song_updated_at IS NOT NULL ORDER BY name ASC")
    public abstract LiveData<List<Song>> getRecentlyPlayedSongsASC();

    @Query("SELECT * FROM songs WHERE song_updated_at IS NOT NULL ORDER BY name DESC")
    public abstract LiveData<List<Song>> getRecentlyPlayedSongsDESC();

    /**
     * The argument is FTS match text, as DataBaseUtility.getSearchText makes it.
     */
    @Query("SELECT songs.* FROM songs JOIN songs_fts ON (songs.songId = songs_fts.rowid) WHERE songs_fts MATCH :query AND songs.song_updated_at IS NOT NULL ORDER BY songs.song_updated_at DESC")
    public abstract LiveData<List<Song>> getSearchedRecentlyPlayedSongs(String query);

    @Query("SELECT songs.* FROM songs JOIN songs_fts ON (songs.songId = songs_fts.rowid) WHERE songs_fts MATCH :query AND songs.song_updated_at IS NOT NULL ORDER BY songs.name ASC")
    public abstract LiveData<List<Song>> getSearchedRecentlyPlayedSongsASC(String query);

    @Query("SELECT songs.* FROM songs JOIN songs_fts ON (songs.songId = songs_fts.rowid) WHERE songs_fts MATCH :query AND songs.song_updated_at IS NOT NULL ORDER BY songs.name DESC")
    public abstract LiveData<List<Song>> getSearchedRecentlyPlayedSongsDESC(String query);

    /**
     * Matches by mediaId, not songId, so every row with that media id gets the same time; a media
     * id with no row changes nothing.
     */
    @Query("UPDATE songs SET song_updated_at = :lastPlayed WHERE mediaId = :mediaId")
    public abstract void updateIsRecentlyPlayed(String mediaId, Date lastPlayed);
}
