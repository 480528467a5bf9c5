/*
 * Immutable Room entity and Gson model for artists. The id is read from the JSON key id but stored
 * in the column artistId, the name ArtistSongCrossRef uses for its side of the link. Other fields
 * keep their Java names in JSON and in the table.
 */
package com.jallero.aghanielcartoon.data.model.artist;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Objects;

/**
 * One row of the artists table, as the API sends it.
 */
@Entity(tableName = "artists", indices = {@Index("artistId")})
public class Artist {
    @PrimaryKey
    @ColumnInfo(name = "artistId")
    @SerializedName("id")
    private final int id;

    private final Integer sortId;

    private final String name;

    private final String imageUrl;

    private final String tags;

    private final Date updatedAt;

    public Artist(int id, Integer sortId, String name, String imageUrl, String tags, Date updatedAt) {
        this.id = id;
        this.sortId = sortId;
        this.name = name;
        this.imageUrl = imageUrl;
        this.tags = tags;
        this.updatedAt = updatedAt;
    }

    public int getId() {
        return id;
    }

    public Integer getSortId() {
        return sortId;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTags() {
        return tags;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Artist artist = (Artist) o;
        return id == artist.id
                && Objects.equals(sortId, artist.sortId)
                && Objects.equals(name, artist.name)
                && Objects.equals(imageUrl, artist.imageUrl)
                && Objects.equals(tags, artist.tags)
                && Objects.equals(updatedAt, artist.updatedAt);
    }

    @Override
    public int hashCode() {
        // Uses id and name only, both of which equals compares, so equal artists always hash
        // alike.
        return Objects.hash(id, name);
    }
}
