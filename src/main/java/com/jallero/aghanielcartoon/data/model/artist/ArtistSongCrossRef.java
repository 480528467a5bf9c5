package com.jallero.aghanielcartoon.data.model.artist;

import androidx.room.Entity;
import androidx.room.Index;

/**
 * Links one artist to one song; a song with three artists has three rows.
 */
@Entity(primaryKeys = {"artistId", "songId"}, indices = {@Index("artistId"), @Index("songId")})
public class ArtistSongCrossRef {
    private final int artistId;

    private final int songId;

    public ArtistSongCrossRef(int artistId, int songId) {
        this.artistId = artistId;
        this.songId = songId;
    }

    public int getArtistId() {
        return artistId;
    }

    public int getSongId() {
        return songId;
    }
}
