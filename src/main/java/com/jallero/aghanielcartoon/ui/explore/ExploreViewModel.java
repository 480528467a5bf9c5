/*
 * Holds the explore screen's data. Explore sections and slider items are requested from the
 * repository once, at construction, and the same LiveData is returned on every call, while songs,
 * artists and genre songs are requested from the repository each time. Four boolean flags, all
 * starting false, record loading and animation progress, and isSplashFinishedLoaded is true only
 * once all four have been set to true.
 */
package com.jallero.aghanielcartoon.ui.explore;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import com.jallero.aghanielcartoon.data.SongsRepository;
import com.jallero.aghanielcartoon.data.model.Explore;
import com.jallero.aghanielcartoon.data.model.SliderItem;
import com.jallero.aghanielcartoon.data.model.artist.Artist;
import com.jallero.aghanielcartoon.data.model.song.Song;
import com.jallero.aghanielcartoon.network.model.Resource;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

@HiltViewModel
public class ExploreViewModel extends ViewModel {

    private final SongsRepository repository;
    private final LiveData<Resource<List<Explore>>> exploreLiveData;
    private final LiveData<Resource<List<SliderItem>>> sliderLiveData;
    private MutableLiveData<Boolean> isSongsLoaded = new MutableLiveData<>(false);
    private MutableLiveData<Boolean> isArtistsLoaded = new MutableLiveData<>(false);
    private MutableLiveData<Boolean> isExploreLoaded = new MutableLiveData<>(false);
    private MutableLiveData<Boolean> isAnimationFinished = new MutableLiveData<>(false);

    @Inject
    public ExploreViewModel(SongsRepository repository) {
        this.repository = repository;
        // Requesting these in the constructor means a fragment recreated on the same activity
        // reuses these streams instead of starting a new load.
        exploreLiveData = repository.getExploreItems();
        sliderLiveData = repository.getSliderItems();
    }

    public LiveData<List<Song>> getExploreSongs(String genre) {
        return repository.getExploreSongsLiveData(genre);
    }

    public LiveData<Resource<List<Explore>>> getExploreItems() {
        return exploreLiveData;
    }

    public LiveData<Resource<List<SliderItem>>> getSliderItems() {
        return sliderLiveData;
    }

    /**
     * Unlike explore and slider data, these go to the repository on every call rather than
     * returning a held stream.
     */
    public LiveData<Resource<List<Song>>> getSongs() {
        return repository.getSongsLiveData();
    }

    public LiveData<Resource<PagedList<Artist>>> getArtists() {
        return repository.getArtists("");
    }

    /**
     * setValue must be called on the main thread, as with the other three setters.
     */
    public void setIsSongsLoaded(boolean isSongsLoaded) {
        this.isSongsLoaded.setValue(isSongsLoaded);
    }

    public void setIsArtistsLoaded(boolean isArtistsLoaded) {
        this.isArtistsLoaded.setValue(isArtistsLoaded);
    }

    public void setIsExploreLoaded(boolean isExploreLoaded) {
        this.isExploreLoaded.setValue(isExploreLoaded);
    }

    public void setIsAnimationFinished(boolean isAnimationFinished) {
        this.isAnimationFinished.setValue(isAnimationFinished);
    }

    /**
     * Each flag is null-checked before unboxing; e.g. songs, artists and explore loaded with the
     * animation still false gives false.
     */
    public boolean isSplashFinishedLoaded() {
        return isSongsLoaded.getValue() != null && isSongsLoaded.getValue() &&
                isArtistsLoaded.getValue() != null && isArtistsLoaded.getValue() &&
                isAnimationFinished.getValue() != null && isAnimationFinished.getValue() &&
                isExploreLoaded.getValue() != null && isExploreLoaded.getValue();
    }
}
