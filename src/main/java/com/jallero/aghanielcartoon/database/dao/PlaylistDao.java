/*
 * Room DAO for the playlists table and the PlaylistSongCrossRef link table. It offers LiveData
 * reads of playlists and their songs, inserts, renames and deletes. deletePlaylistById is the one
 * method that runs two statements, and it wraps them in a transaction.
 */
package com.jallero.aghanielcartoon.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.jallero.aghanielcartoon.data.model.playlist.Playlist;
import com.jallero.aghanielcartoon.data.model.playlist.PlaylistSongCrossRef;
import com.jallero.aghanielcartoon.data.model.playlist.PlaylistWithSongs;
import com.jallero.aghanielcartoon.data.model.song.SongWithArtists;

import java.util.Date;
import java.util.List;

@Dao
public abstract class PlaylistDao {

    @Query("SELECT * FROM playlists ORDER BY name ASC")
    public abstract LiveData<List<Playlist>> getPlaylists();

    /**
     * Returns the same rows and order as getPlaylists, with each playlist's linked songs loaded
     * alongside.
     */
    @Query("SELECT * FROM playlists ORDER BY name ASC")
    public abstract LiveData<List<PlaylistWithSongs>> getPlaylistsWithSongs();

    @Query("SELECT * FROM playlists WHERE playlistId = :playlistId")
    public abstract LiveData<PlaylistWithSongs> getPlaylistWithSongs(int playlistId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertPlaylists(List<Playlist> playlists);

    /**
     * A plain INSERT with no conflict clause, so a clash throws instead of replacing. Columns not
     * named take their defaults, and the return value is the rowid of the new row.
     */
    @Query("INSERT INTO playlists (name,updatedAt) VALUES (:name,:date ) ")
    public abstract long insertPlaylistByName(String name, Date date);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertPlaylist(Playlist playlist);

    @Query("UPDATE playlists SET name = :name WHERE playlistId = :id")
    public abstract void updatePlaylistNameById(int id, String name);

    /**
     * With REPLACE, adding a link that conflicts with a stored one overwrites it instead of
     * throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertSongToPlaylist(PlaylistSongCrossRef crossRef);

    @Query("DELETE FROM playlists WHERE playlistId = :playlistId")
    abstract void deletePlaylistRow(int playlistId);

    /**
     * Removes the playlist with its song links; the next playlist created takes the freed id and
     * must start empty.
     */
    @Transaction
    public void deletePlaylistById(int playlistId) {
        // Both deletes run in one transaction, so a failure in the second also restores the
        // playlist row.
        deletePlaylistRow(playlistId);
        deleteSongsFromPlaylist(playlistId);
    }

    @Query("DELETE FROM PlaylistSongCrossRef WHERE playlistId = :playlistId")
    abstract void deleteSongsFromPlaylist(int playlistId);

    @Query("DELETE FROM playlists")
    public abstract void deleteAllPlaylists();

    @Update
    public abstract void updatePlaylist(Playlist playlist);

    @Delete
    public abstract void deletePlaylist(Playlist playlist);

    /**
     * Every song; the caller leaves out those already in its playlist.
     */
    @Query("SELECT * FROM songs")
    public abstract LiveData<List<SongWithArtists>> getMainSongs();

    /**
     * Removes only this one link; the song and playlist rows stay.
     */
    @Query("DELETE FROM PlaylistSongCrossRef WHERE playlistId = :playlistId AND songId = :songId")
    abstract public void deleteSongFromPlaylist(int playlistId, int songId);


}
