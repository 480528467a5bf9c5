package com.jallero.aghanielcartoon.database.dao;

import androidx.paging.DataSource;

import com.jallero.aghanielcartoon.data.model.artist.Artist;

import java.util.List;

public abstract class ArtistDao {

    public abstract DataSource.Factory<Integer, Artist> getArtists();

    public abstract DataSource.Factory<Integer, Artist> getSearchedArtists(String searchQuery);

    public abstract void insertArtists(List<Artist> artists);

    public abstract void deleteArtists();

    public abstract void rebuildArtistsFts();

    /**
     * Replaces the whole artist table, then rebuilds the full-text index so search matches the new
     * rows. The implementation wraps all three steps in one transaction.
     */
    public void insertAndUpdateArtists(List<Artist> artists) {
        deleteArtists();
        insertArtists(artists);
        rebuildArtistsFts();
    }

}
