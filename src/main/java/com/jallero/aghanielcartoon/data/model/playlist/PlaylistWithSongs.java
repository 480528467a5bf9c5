/*
 * Holds one playlist row with its songs, resolved through the PlaylistSongCrossRef junction. Each
 * song loads as SongWithArtists, so a single query also brings every song's artists.
 */
package com.jallero.aghanielcartoon.data.model.playlist;

import androidx.room.Embedded;
import androidx.room.Junction;
import androidx.room.Relation;

import com.jallero.aghanielcartoon.data.model.song.Song;
import com.jallero.aghanielcartoon.data.model.song.SongWithArtists;

import java.util.List;

public class PlaylistWithSongs {

    @Embedded
    public Playlist playlist;

    @Relation(entity = Song.class, parentColumn = "playlistId", entityColumn = "songId",
            associateBy = @Junction(PlaylistSongCrossRef.class))
    public List<SongWithArtists> songs;
}
