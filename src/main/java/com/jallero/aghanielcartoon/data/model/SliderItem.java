/*
 * Immutable Room entity and Gson model for slider pages, stored in the slider table; fields are
 * set only through the constructor, which Room also uses to build rows it reads. No equals is
 * defined, so two items compare by identity.
 */
package com.jallero.aghanielcartoon.data.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.SerializedName;
import com.jallero.aghanielcartoon.data.model.song.Song;
import com.jallero.aghanielcartoon.database.utils.SongToJsonConverter;

import java.util.Date;

/**
 * One page of the home screen slider. It opens either a song or a genre; the song is stored in
 * its row as JSON text.
 */
@Entity(tableName = "slider")
public class SliderItem {
    @PrimaryKey
    private final int id;

    @ColumnInfo(name = "sort_id")
    @SerializedName("sort_id")
    private final Integer sortId;

    private final String name;

    private final String genre;

    private final String description;

    /**
     * The converter applies to this field only; the Song type is stored as its own table elsewhere
     * with no such conversion.
     */
    @TypeConverters(SongToJsonConverter.class)
    private final Song song;

    /**
     * The same snake_case name is used for the JSON key and the column; fields without
     * annotations, such as name and description, use their Java names for both.
     */
    @ColumnInfo(name = "image_url")
    @SerializedName("image_url")
    private final String imageUrl;

    @ColumnInfo(name = "created_at")
    @SerializedName("created_at")
    private final Date createdAt;

    @ColumnInfo(name = "updated_at")
    @SerializedName("updated_at")
    private final Date updatedAt;

    /**
     * Room matches these parameter names to the fields when it reads a row.
     */
    public SliderItem(int id, Integer sortId, String name, String genre, String description, Song song,
                      String imageUrl, Date createdAt, Date updatedAt) {
        this.id = id;
        this.sortId = sortId;
        this.name = name;
        this.genre = genre;
        this.description = description;
        this.song = song;
        this.imageUrl = imageUrl;
        this.createdAt = createdAt;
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

    public String getGenre() {
        return genre;
    }

    public String getDescription() {
        return description;
    }

    public Song getSong() {
        return song;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }
}
