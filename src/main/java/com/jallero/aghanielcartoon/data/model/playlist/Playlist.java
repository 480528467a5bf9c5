package com.jallero.aghanielcartoon.data.model.playlist;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A playlist the user made. Playlist 1 is seeded by the database as the favourites playlist.
 */
@Entity(tableName = "playlists", indices = {@Index("playlistId")})
public class Playlist {
    // Unlike Song, there is no autoGenerate, so an id left unset stays 0.
    @PrimaryKey
    @ColumnInfo(name = "playlistId")
    @SerializedName("playlistId")
    private int id;

    private Integer sortId;

    private String name;

    private Date updatedAt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getSortId() {
        return sortId;
    }

    public void setSortId(Integer sortId) {
        this.sortId = sortId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
