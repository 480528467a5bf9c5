package com.jallero.aghanielcartoon.data.model.song;

import androidx.room.Entity;
import androidx.room.Fts4;

/**
 * Full-text index over the songs table (songs_fts); its rowid is songs.songId. Searches match a
 * word of a song's name, tags, artist or subtitle.
 */
@Fts4(contentEntity = Song.class)
@Entity(tableName = "songs_fts")
public class SongFts {
    private final String name;
    private final String tags;
    private final String artist;
    private final String subtitle;

    public SongFts(String name, String tags, String artist, String subtitle) {
        this.name = name;
        this.tags = tags;
        this.artist = artist;
        this.subtitle = subtitle;
    }

    public String getName() {
        return name;
    }

    public String getTags() {
        return tags;
    }

    public String getArtist() {
        return artist;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
