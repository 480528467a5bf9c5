/*
 * Mutable model used both by Room for the songs table and by Gson for API JSON. Room builds rows
 * with the no-argument constructor and the setters; the nine-argument constructor is ignored by
 * Room and fills only ids, names and URLs. Favourite and recent state live in the same row, in
 * is_added_to_favourites with favourite_updated_at and in song_updated_at, which FavoriteDao and
 * RecentDao update by mediaId. SongFts indexes the name, tags, artist and subtitle of these rows
 * by songId.
 */
package com.jallero.aghanielcartoon.data.model.song;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * One row of the songs table. The API sends the same fields, plus the ids of the song's artists,
 * which Room does not store (they go to ArtistSongCrossRef).
 */
@Entity(tableName = "songs", indices = {@Index("songId")})
public class Song {
    // With autoGenerate, Room treats id 0 as unset on insert and lets SQLite assign one; a nonzero
    // id from the JSON key id is kept. songId is also the rowid that songs_fts joins on.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "songId")
    @SerializedName("id")
    private int id;

    // The key the DAO updates use; they match WHERE mediaId, which has no unique constraint here,
    // so every row with the same mediaId is updated together.
    private String mediaId;

    @ColumnInfo(name = "sort_id")
    @SerializedName("sort_id")
    private Integer sortId;

    private String name;

    private String imageUrl;

    private String songUrl;

    // Display text of the artists, searched through SongFts; the artists' ids come separately in
    // artists.
    private String artist;

    private String subtitle;

    // Primitive, so JSON without the key leaves it false; Room stores it as 0 or 1, which the DAO
    // queries test with = 1.
    @ColumnInfo(name = "is_added_to_favourites")
    @SerializedName("is_added_to_favourites")
    private boolean isAddedToFavourites;

    @ColumnInfo(name = "favourite_updated_at")
    @SerializedName("favourite_updated_at")
    private Date favouriteUpdatedAt;

    /**
     * When the song was last played; null for songs never played.
     */
    @ColumnInfo(name = "song_updated_at")
    @SerializedName("song_updated_at")
    private Date songUpdatedAt;

    @ColumnInfo(name = "updated_at")
    @SerializedName("updated_at")
    private Date updatedAt;

    @ColumnInfo(name = "published_at")
    @SerializedName("published_at")
    private Date publishedAt;

    private String tags;

    @ColumnInfo(name = "youtube_url")
    @SerializedName("youtube_url")
    private String youtubeUrl;

    @ColumnInfo(name = "lyrics_url")
    @SerializedName("lyrics_url")
    private String lyricsUrl;

    // Boxed, so an absent count stays null rather than 0; equals treats null and 0 as different.
    private Long views;

    private Long likes;

    // Boxed, so JSON without the key leaves it null; the column default of 0 applies only to
    // inserts by SQL that leave the column out.
    @ColumnInfo(name = "is_new_song", defaultValue = "0")
    @SerializedName("is_new_song")
    private Boolean isNewSong;

    // Ignored by Room, so it is null on songs read from the database; there is no setter, and Gson
    // fills it from JSON by reflection.
    @Ignore
    private List<Integer> artists;

    public Song() {
    }

    // Leaves the sort id, dates, tags, counts and isNewSong null and the favourite flag false.
    @Ignore
    public Song(int id, String mediaId, String name, String artist, String subtitle, String songUrl,
                String imageUrl, String youtubeUrl, String lyricsUrl) {
        this.id = id;
        this.mediaId = mediaId;
        this.name = name;
        this.artist = artist;
        this.subtitle = subtitle;
        this.songUrl = songUrl;
        this.imageUrl = imageUrl;
        this.youtubeUrl = youtubeUrl;
        this.lyricsUrl = lyricsUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSongUrl() {
        return songUrl;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean isAddedToFavourites() {
        return isAddedToFavourites;
    }

    public void setAddedToFavourites(boolean addedToFavourites) {
        isAddedToFavourites = addedToFavourites;
    }

    public Date getFavouriteUpdatedAt() {
        return favouriteUpdatedAt;
    }

    public void setFavouriteUpdatedAt(Date favouriteUpdatedAt) {
        this.favouriteUpdatedAt = favouriteUpdatedAt;
    }

    public Date getSongUpdatedAt() {
        return songUpdatedAt;
    }

    public void setSongUpdatedAt(Date songUpdatedAt) {
        this.songUpdatedAt = songUpdatedAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Date getPublishedAt() {
        return publishedAt;
    }

    public void setPublishedAt(Date publishedAt) {
        this.publishedAt = publishedAt;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    public void setYoutubeUrl(String youtubeUrl) {
        this.youtubeUrl = youtubeUrl;
    }

    public String getLyricsUrl() {
        return lyricsUrl;
    }

    public void setLyricsUrl(String lyricsUrl) {
        this.lyricsUrl = lyricsUrl;
    }

    public Long getViews() {
        return views;
    }

    public void setViews(Long views) {
        this.views = views;
    }

    public Long getLikes() {
        return likes;
    }

    public void setLikes(Long likes) {
        this.likes = likes;
    }

    public Boolean getIsNewSong() {
        return isNewSong;
    }

    public void setIsNewSong(Boolean isNewSong) {
        this.isNewSong = isNewSong;
    }

    public List<Integer> getArtists() {
        return artists;
    }

    /**
     * Compares what a song row shows; the favourite flag and the play and favourite dates are
     * left out.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Song song = (Song) o;
        return id == song.id
                && Objects.equals(mediaId, song.mediaId)
                && Objects.equals(name, song.name)
                && Objects.equals(imageUrl, song.imageUrl)
                && Objects.equals(songUrl, song.songUrl)
                && Objects.equals(artist, song.artist)
                && Objects.equals(subtitle, song.subtitle)
                && Objects.equals(youtubeUrl, song.youtubeUrl)
                && Objects.equals(lyricsUrl, song.lyricsUrl)
                && Objects.equals(views, song.views)
                && Objects.equals(likes, song.likes)
                && Objects.equals(isNewSong, song.isNewSong);
    }

    // Uses id, mediaId and name, all of which equals compares, so equal songs always hash alike;
    // songs that differ only in favourite or play state are equal and share a hash.
    @Override
    public int hashCode() {
        return Objects.hash(id, mediaId, name);
    }
}
