/*
 * Reads and writes the songs table, its full-text index songs_fts and the artist link table. Most
 * methods are single Room queries returning LiveData that refreshes when the songs table changes.
 * insertAndUpdateSongs is the batch sync path: it trims the table to the newest 2000 songs,
 * inserts new songs and updates stored ones in place so their other columns survive. It then adds
 * artist links and rebuilds the search index so searches see the batch.
 */
package com.jallero.aghanielcartoon.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.SkipQueryVerification;
import androidx.room.Transaction;
import androidx.room.Update;

import com.jallero.aghanielcartoon.data.model.artist.ArtistSongCrossRef;
import com.jallero.aghanielcartoon.data.model.song.Song;
import com.jallero.aghanielcartoon.data.model.song.SongWithArtists;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Dao
public abstract class SongDao {
    @Query("SELECT * FROM songs ORDER BY name ASC")
    public abstract LiveData<List<Song>> getMainSongsASC();

    @Query("SELECT * FROM songs ORDER BY name DESC")
    public abstract LiveData<List<Song>> getMainSongsDESC();

    /**
     * The 30 newest songs by published_at.
     */
    @Query("SELECT * FROM songs ORDER BY published_at DESC LIMIT 30 ")
    public abstract LiveData<List<Song>> getMainSongs();

    @Query("SELECT * FROM songs ORDER BY published_at DESC  LIMIT 5")
    public abstract LiveData<List<Song>> getNewSongs();

    /**
     * The inner query picks the five newest songs and the outer one only re-sorts those five by
     * name; it is not the first five names of the whole table. getNewSongsDESC does the same in
     * reverse.
     */
    @Query("SELECT * FROM (SELECT * FROM songs ORDER BY published_at DESC LIMIT 5) ORDER BY name ASC")
    public abstract LiveData<List<Song>> getNewSongsASC();

    @Query("SELECT * FROM (SELECT * FROM songs ORDER BY published_at DESC LIMIT 5) ORDER BY name DESC")
    public abstract LiveData<List<Song>> getNewSongsDESC();

    /**
     * views > 0 also drops rows with NULL views, since a comparison with NULL is never true. Ties
     * at the tenth place are cut in no set order.
     */
    @Query("SELECT * FROM songs WHERE views > 0 ORDER BY views DESC  LIMIT 10")
    public abstract LiveData<List<Song>> getSongsByViews();

    @Query("SELECT * FROM songs WHERE likes > 0 ORDER BY likes DESC  LIMIT 10")
    public abstract LiveData<List<Song>> getSongsByLikes();

    /**
     * IGNORE keeps a stored song, with its favourite and recently played columns, and returns -1
     * for it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract long[] insertSongs(List<Song> songs);

    /**
     * An id with no matching row changes nothing and raises no error.
     */
    @Query("UPDATE songs SET views = :views WHERE songId = :songId")
    public abstract void updateViews(int songId, long views);

    @Query("UPDATE songs SET likes = :likes WHERE songId = :songId")
    public abstract void updateLikes(int songId, long likes);

    @Update
    public abstract void updateSong(Song song);

    /**
     * Overwrites every listed column, including songId. The publishedAt argument is written to the
     * published_at column.
     */
    @Query("UPDATE songs SET songId=:id,sort_id=:sortId,mediaId=:mediaId,name=:name,artist=:artist,imageUrl=:imageUrl,songUrl=:songUrl,subtitle=:subtitle,updated_at=:updatedAt,youtube_url=:youtubeUrl,lyrics_url=:lyricsUrl,views=:views,likes=:likes,tags=:tags,published_at=:publishedAt,is_new_song=:isNewSong WHERE songId = :id")
    public abstract void updateSong(int id, String mediaId, Integer sortId, String name, String imageUrl,
                                    String songUrl, String artist, String subtitle, Date updatedAt, String tags,
                                    String youtubeUrl, String lyricsUrl, Long views, Long likes,
                                    Date publishedAt, Boolean isNewSong);

    @Delete
    public abstract void deleteSong(Song song);

    @Query("DELETE FROM songs")
    public abstract void deleteAllSongs();

    /**
     * Unlike insertSongs, REPLACE deletes a conflicting stored row and writes this Song in full.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertSong(Song song);

    @Query("DELETE FROM songs WHERE songId = :id")
    public abstract void deleteSongById(int id);

    @Query("SELECT * FROM songs WHERE songId = :id")
    public abstract LiveData<Song> getSongById(int id);

    /**
     * The argument is FTS match text, as DataBaseUtility.getSearchText makes it: "('*rain*')"
     * matches songs with a word starting with "rain" in their name, tags, artist or subtitle.
     */
    @Query("SELECT songs.* FROM songs JOIN songs_fts ON (songs.songId = songs_fts.rowid) WHERE songs_fts MATCH :query ORDER BY songs.views ASC ")
    public abstract LiveData<List<Song>> getSearchedMainSongs(String query);

    /**
     * The search variants share one join on rowid and differ only in ORDER BY; none of them has a
     * LIMIT.
     */
    @Query("SELECT songs.* FROM songs JOIN songs_fts ON (songs.songId = songs_fts.rowid) WHERE songs_fts MATCH :query ORDER BY songs.name ASC ")
    public abstract LiveData<List<Song>> getSearchedMainSongsASC(String query);

    @Query("SELECT songs.* FROM songs JOIN songs_fts ON (songs.songId = songs_fts.rowid) WHERE songs_fts MATCH :query ORDER BY songs.name DESC ")
    public abstract LiveData<List<Song>> getSearchedMainSongsDESC(String query);

    /**
     * Unlike getNewSongs, this returns every match, with the oldest published_at first.
     */
    @Query("SELECT songs.* FROM songs JOIN songs_fts ON (songs.songId = songs_fts.rowid) WHERE songs_fts MATCH :query  ORDER BY songs.published_at ASC ")
    public abstract LiveData<List<Song>> getSearchedNewSongs(String query);

    @Query("SELECT songs.* FROM songs JOIN songs_fts ON (songs.songId = songs_fts.rowid) WHERE songs_fts MATCH :query  ORDER BY songs.name ASC ")
    public abstract LiveData<List<Song>> getSearchedNewSongsASC(String query);

    @Query("SELECT songs.* FROM songs JOIN songs_fts ON (songs.songId = songs_fts.rowid) WHERE songs_fts MATCH :query  ORDER BY songs.name DESC ")
    public abstract LiveData<List<Song>> getSearchedNewSongsDESC(String query);

    @Query("SELECT songs.* FROM songs JOIN songs_fts ON (songs.songId = songs_fts.rowid) WHERE songs_fts MATCH :query  ORDER BY songs.views DESC ")
    public abstract LiveData<List<Song>> getSearchedSongsByViews(String query);

    @Query("SELECT songs.* FROM songs JOIN songs_fts ON (songs.songId = songs_fts.rowid) WHERE songs_fts MATCH :query  ORDER BY songs.likes DESC ")
    public abstract LiveData<List<Song>> getSearchedSongsByLikes(String query);

    @Transaction
    @Query("SELECT * FROM songs WHERE songId = :id")
    public abstract LiveData<SongWithArtists> getSongFromDbById(int id);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract void insertSongArtistCrossRefs(List<ArtistSongCrossRef> crossRefs);

    @Query("UPDATE songs SET sort_id = :sortId WHERE songId =:songId")
    abstract public void updateSongs(int songId,int sortId);

    /**
     * Runs the same query and returns the same result as getSongFromDbById.
     */
    @Transaction
    @Query("SELECT * FROM songs WHERE songId = :songId")
    abstract public LiveData<SongWithArtists> getSongWithArtists(int songId);

    @SkipQueryVerification
    @Query("INSERT INTO songs_fts (songs_fts) VALUES ('rebuild')")
    abstract public void rebuildSongsFts();

    public void insertAndUpdateSongs(List<Song> songs) {
        // Trimming happens before the insert, so the 2000 cap applies to what was already stored.
        // With 2000 songs stored and 50 songs not yet stored, the table holds 2050 until the next
        // call.
        deleteOldSongs();
        for (Song song : songs) {
            // The media id is the song id as text, so 42 becomes "42". It is set before the insert
            // so that both the insert path and the update path write it.
            song.setMediaId(String.valueOf(song.getId()));
        }
        // The result array is parallel to songs: entry i is the new rowid of songs.get(i), or -1
        // where IGNORE skipped it.
        long[] insertResults = insertSongs(songs);

        // Update songs that were not inserted
        int i = 0;
        for (long rowId : insertResults) {
            if (rowId == -1) { // Song was not inserted, need to update it
                Song song = songs.get(i);
                // Columns this query does not list keep their stored values, so local state kept
                // in them survives the refresh.
                updateSong(
                        song.getId(),
                        song.getMediaId(),
                        song.getSortId(),
                        song.getName(),
                        song.getImageUrl(),
                        song.getSongUrl(),
                        song.getArtist(),
                        song.getSubtitle(),
                        song.getUpdatedAt(),
                        song.getTags(),
                        song.getYoutubeUrl(),
                        song.getLyricsUrl(),
                        song.getViews(),
                        song.getLikes(),
                        song.getPublishedAt(),
                        song.getIsNewSong()
                );
            }
            // Incremented for every result, inserted or not, so i stays aligned with songs.
            i++;
        }

        // Insert song-artist cross-reference records

        List<ArtistSongCrossRef> crossRefs = new ArrayList<>();
        for (Song song : songs) {
            // getArtists holds artist ids, so a song with id 7 and artists [3, 5] adds the pairs
            // (3, 7) and (5, 7).
            for (Integer artistId : song.getArtists()) {
                crossRefs.add(new ArtistSongCrossRef(artistId, song.getId()));
            }
        }
        // IGNORE keeps a pair that is already stored, so refreshing the same songs does not fail.
        insertSongArtistCrossRefs(crossRefs);
        // Runs last, after all row changes, so searches through songs_fts see this batch,
        // including rows updated in place.
        rebuildSongsFts();
    }

    /**
     * Keeps the 2000 newest songs by published_at. NULL sorts last in DESC order, so songs with no
     * published_at are removed first.
     */
    @Query("DELETE FROM songs WHERE songId NOT IN (SELECT songId FROM songs ORDER BY published_at DESC LIMIT 2000)")
    public abstract void deleteOldSongs();

}
