/*
 * Join row for the many-to-many link between playlists and songs. The pair of ids is the primary
 * key, so a song appears at most once in a playlist, and each column is indexed for lookups from
 * either side.
 */
package com.jallero.aghanielcartoon.data.model.playlist;

import androidx.room.Entity;
import androidx.room.Index;

/**
 * Links one playlist to one song.
 */
@Entity(primaryKeys = {"playlistId", "songId"}, indices = {@Index("playlistId"), @Index("songId")})
public class PlaylistSongCrossRef {
    private final int playlistId;

    private final int songId;

    public PlaylistSongCrossRef(int playlistId, int songId) {
        this.playlistId = playlistId;
        this.songId = songId;
    }

    public int getPlaylistId() {
        return playlistId;
    }

    public int getSongId() {
        return songId;
    }
}
