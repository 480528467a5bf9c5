/*
 * Maps an FTS4 virtual table that indexes artist name and tags. Its rows are tied to the Artist
 * content entity through rowid, so full-text matches join back to artists by id.
 */
package com.jallero.aghanielcartoon.data.model.artist;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Fts4;
import androidx.room.PrimaryKey;

@Fts4(contentEntity = Artist.class)
@Entity(tableName = "artists_fts")
public class ArtistFts {
    /**
     * rowid holds an artist's artistId, because search queries join on artists.artistId =
     * artists_fts.rowid.
     */
    @PrimaryKey
    @ColumnInfo(name = "rowid")
    private final int rowId;
    private final String name;
    private final String tags;

    public ArtistFts(int rowId, String name, String tags) {
        this.rowId = rowId;
        this.name = name;
        this.tags = tags;
    }

    public int getRowId() {
        return rowId;
    }

    public String getName() {
        return name;
    }

    public String getTags() {
        return tags;
    }
}
