/*
 * Room entity and Gson model for a home screen section, stored in the explore table. Gson fills
 * the fields from API JSON, with SerializedName mapping snake_case keys such as sort_id, while
 * ColumnInfo gives the same names to the columns. Instances are immutable; Room builds them
 * through the one constructor, whose parameter names match the fields.
 */
package com.jallero.aghanielcartoon.data.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Objects;

/**
 * One section of the home screen: a titled row of the songs of one genre.
 */
@Entity(tableName = "explore")
public class Explore {
    @PrimaryKey
    private final int id;

    @ColumnInfo(name = "sort_id")
    @SerializedName("sort_id")
    private final Integer sortId;

    private final String name;

    private final String genre;

    @ColumnInfo(name = "created_at")
    @SerializedName("created_at")
    private final Date createdAt;

    @ColumnInfo(name = "updated_at")
    @SerializedName("updated_at")
    private final Date updatedAt;

    public Explore(int id, Integer sortId, String name, String genre, Date createdAt, Date updatedAt) {
        this.id = id;
        this.sortId = sortId;
        this.name = name;
        this.genre = genre;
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

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Explore explore = (Explore) o;
        return id == explore.id
                && Objects.equals(sortId, explore.sortId)
                && Objects.equals(name, explore.name)
                && Objects.equals(genre, explore.genre)
                && Objects.equals(createdAt, explore.createdAt)
                && Objects.equals(updatedAt, explore.updatedAt);
    }

    /**
     * Hashes a subset of the fields that equals compares, so equal sections always hash alike;
     * sections that differ only in dates or sort id share a hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, name, genre);
    }
}
