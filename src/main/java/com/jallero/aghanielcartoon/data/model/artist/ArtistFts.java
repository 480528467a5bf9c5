package com.jallero.aghanielcartoon.data.model.artist;

/**
 * Immutable row of the artist full-text index; rowId pairs with artists.artistId in the search
 * join.
 */
public class ArtistFts {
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
