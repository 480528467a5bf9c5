/*
 * Pairs a song row with its artists, matched by songId through the ArtistSongCrossRef junction
 * table. PlaylistWithSongs nests this type to carry the artists of each playlist song.
 */
package com.jallero.aghanielcartoon.data.model.song;

import androidx.room.Embedded;
import androidx.room.Junction;
import androidx.room.Relation;

import com.jallero.aghanielcartoon.data.model.artist.Artist;
import com.jallero.aghanielcartoon.data.model.artist.ArtistSongCrossRef;

import java.util.List;

public class SongWithArtists {

    @Embedded
    public Song song;

    @Relation(parentColumn = "songId", entityColumn = "artistId",
            associateBy = @Junction(ArtistSongCrossRef.class))
    public List<Artist> artists;
}
