/*
 * Reads artists as paged lists, either all of them or those filtered by a full-text match. It
 * replaces the artist table wholesale and then rebuilds the FTS index so that searches see the new
 * rows.
 */
package com.jallero.aghanielcartoon.database.dao;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.SkipQueryVerification;
import androidx.room.Transaction;

import com.jallero.aghanielcartoon.data.model.artist.Artist;

import java.util.List;

@Dao
public abstract class ArtistDao {

    @Query("SELECT * FROM artists ORDER BY sortId ASC ")
    public abstract DataSource.Factory<Integer, Artist> getArtists();

    /**
     * searchQuery uses FTS MATCH syntax against the indexed name and tags. Results keep the same
     * sortId order as the unfiltered list.
     */
    @Query("SELECT * FROM artists JOIN artists_fts ON (artists.artistId = artists_fts.rowid) WHERE artists_fts MATCH :searchQuery ORDER BY sortId ASC ")
    public abstract DataSource.Factory<Integer, Artist> getSearchedArtists(String searchQuery);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertArtists(List<Artist> artists);

    @Query("Delete FROM artists ")
    public abstract void deleteArtists();

    /**
     * Room cannot verify this FTS special command.
     */
    @SkipQueryVerification
    @Query("INSERT INTO artists_fts(artists_fts) VALUES('rebuild')")
    public abstract void rebuildArtistsFts();

    /**
     * Clearing, inserting and rebuilding commit together, so readers never see an empty table or a
     * stale index. The rebuild comes last because it reindexes from the current artists rows.
     */
    @Transaction
    public void insertAndUpdateArtists(List<Artist> artists) {
        deleteArtists();
        insertArtists(artists);
        rebuildArtistsFts();
    }

}
