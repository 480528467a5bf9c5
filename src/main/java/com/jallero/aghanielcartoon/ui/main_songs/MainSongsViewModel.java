package com.jallero.aghanielcartoon.ui.main_songs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.jallero.aghanielcartoon.data.SongsRepository;
import com.jallero.aghanielcartoon.data.model.song.Song;
import com.jallero.aghanielcartoon.data.model.song.SongWithArtists;
import com.jallero.aghanielcartoon.network.model.Resource;
import com.jallero.aghanielcartoon.utilities.Constant;
import com.jallero.aghanielcartoon.utilities.enums.SortType;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

/**
 * Serves the song list screens: the main songs by genre, new songs, favourites and recently
 * played. It is scoped to the activity, so the genre set by MainActivity reaches the music screen.
 */
@HiltViewModel
public class MainSongsViewModel extends ViewModel {

    private final SongsRepository repository;
    /**
     * The genre the music screen shows when its arguments give none. It starts as the main
     * playlist, which lists every song.
     */
    private String songsGenre = Constant.MAIN_PLAYLIST_ID;
    /**
     * The search text of the list on screen. Setting it again reads the list again, so a changed
     * sort takes effect.
     */
    private final MutableLiveData<String> songsSearchText = new MutableLiveData<>("");

    @Inject
    public MainSongsViewModel(SongsRepository repository) {
        this.repository = repository;
    }

    public LiveData<Resource<List<Song>>> getMainSongs(String genre) {
        return Transformations.switchMap(songsSearchText, query -> repository.getSongsLiveData(query, genre));
    }

    /**
     * New songs, favourites or recently played, picked by the screen's sort type.
     */
    public LiveData<List<Song>> getSongs(SortType sortType) {
        return Transformations.switchMap(songsSearchText, query -> {
            switch (sortType) {
                case FAVORITE:
                    return repository.getFavoriteSongsLiveData(query);
                case RECENTLY_PLAYED:
                    return repository.getRecentlyPlayedSongsLiveData(query);
                default:
                    return repository.getNewSongsLiveData(query);
            }
        });
    }

    public void setSongsSearchText(String query) {
        songsSearchText.setValue(query);
    }

    public void refreshSongs() {
        songsSearchText.setValue(songsSearchText.getValue());
    }

    public String getSongsGenre() {
        return songsGenre;
    }

    public void setSongGenre(String songsGenre) {
        this.songsGenre = songsGenre;
    }

    public LiveData<SongWithArtists> getSongFromDbById(int id) {
        return repository.getSongFromDbById(id);
    }
}
