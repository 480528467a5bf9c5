/*
 * Holds the artist search text and exposes a paged artist list that follows it. `switchMap`
 * watches the text. Each new value makes it query `SongsRepository.getArtists` again and drop the
 * previous source. The text starts as an empty string, so the first observer gets the query for an
 * empty search.
 */
package com.jallero.aghanielcartoon.ui.artists;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import com.jallero.aghanielcartoon.data.SongsRepository;
import com.jallero.aghanielcartoon.data.model.artist.Artist;
import com.jallero.aghanielcartoon.network.model.Resource;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

@HiltViewModel
public class ArtistViewModel extends ViewModel {

    private final SongsRepository repository;
    private final MutableLiveData<String> artistSearchText = new MutableLiveData<>("");
    LiveData<Resource<PagedList<Artist>>> artistsLiveData;

    @Inject
    public ArtistViewModel(SongsRepository repository) {
        this.repository = repository;

        updateArtists();
    }

    private void updateArtists() {
        artistsLiveData = Transformations.switchMap(artistSearchText, query -> {
            // A null value, as after `setArtistsSearchText(null)`, is sent to the repository as an
            // empty string.
            if (TextUtils.isEmpty(query)) {
                query = "";
            }
            return repository.getArtists(query);
        });
    }

    public LiveData<Resource<PagedList<Artist>>> getArtists() {
        return artistsLiveData;
    }

    public String getArtistsSearchText() {
        return artistSearchText.getValue();
    }

    public void setArtistsSearchText(String query) {
        // `setValue` has to be called on the main thread, and each call starts a new repository
        // query for observers.
        artistSearchText.setValue(query);
    }

}
