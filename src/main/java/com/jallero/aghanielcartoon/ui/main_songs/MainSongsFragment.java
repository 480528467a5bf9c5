package com.jallero.aghanielcartoon.ui.main_songs;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.aghanielcartoon.R;
import com.jallero.aghanielcartoon.adapters.SongAdapter;
import com.jallero.aghanielcartoon.data.SongsViewModel;
import com.jallero.aghanielcartoon.data.model.song.Song;
import com.jallero.aghanielcartoon.databinding.FragmentFavoriteSongsBinding;
import com.jallero.aghanielcartoon.databinding.FragmentMainSongsBinding;
import com.jallero.aghanielcartoon.databinding.FragmentRecentSongsBinding;
import com.jallero.aghanielcartoon.mediaplayer.MusicDataSource;
import com.jallero.aghanielcartoon.utilities.Constant;
import com.jallero.aghanielcartoon.utilities.IMainActivity;
import com.jallero.aghanielcartoon.utilities.MyPreferenceManger;
import com.jallero.aghanielcartoon.utilities.enums.SortType;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Lists songs with search and sort. One class serves the music, new songs, favourites and recently
 * played screens; the sort_type argument of each destination tells them apart. A song click starts
 * playback of the list and opens the player.
 */
@AndroidEntryPoint(Fragment.class)
public class MainSongsFragment extends Hilt_MainSongsFragment implements SongAdapter.SongClickListener {

    private Context context;
    private ViewDataBinding songsBinding;
    private RecyclerView recyclerView;
    private SongAdapter adapter;
    private MainSongsViewModel viewModel;
    private SongsViewModel songsViewModel;
    private IMainActivity iMainActivity;
    private SortType sortType;
    private String songsGenre;
    /**
     * Kept on the fragment rather than in the shared ViewModel, so each list keeps its own search
     * while it waits on the back stack.
     */
    private String searchText = "";

    @Inject
    public MyPreferenceManger myPreferenceManger;
    @Inject
    public MusicDataSource musicDataSource;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        sortType = (SortType) requireArguments().getSerializable("sort_type");
        // New songs share the music screen's layout; favourites and recently played have their own.
        switch (sortType) {
            case FAVORITE: {
                FragmentFavoriteSongsBinding favoriteSongsBinding = FragmentFavoriteSongsBinding.inflate(inflater, container, false);
                recyclerView = favoriteSongsBinding.favoriteSongsRv;
                songsBinding = favoriteSongsBinding;
                break;
            }
            case RECENTLY_PLAYED: {
                FragmentRecentSongsBinding recentSongsBinding = FragmentRecentSongsBinding.inflate(inflater, container, false);
                recyclerView = recentSongsBinding.recentSongsRv;
                songsBinding = recentSongsBinding;
                break;
            }
            default: {
                FragmentMainSongsBinding mainSongsBinding = FragmentMainSongsBinding.inflate(inflater, container, false);
                recyclerView = mainSongsBinding.mainSongsRv;
                songsBinding = mainSongsBinding;
                break;
            }
        }
        setUpUI();
        return songsBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewModel();
        getSongs();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        context = null;
        adapter = null;
        recyclerView = null;
        songsBinding = null;
    }

    private void setUpUI() {
        context = getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SongAdapter(context, this, false);
        recyclerView.setAdapter(adapter);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.findItem(R.id.action_song_settings).setVisible(false);

        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setQueryHint(getString(R.string.search_song_hint));
        // A search typed before the menu was rebuilt reopens the search box. The listener is
        // attached afterwards, so restoring the query does not search again.
        if (!TextUtils.isEmpty(searchText)) {
            searchView.setIconified(false);
            searchView.setQuery(searchText, false);
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                searchText = s;
                viewModel.setSongsSearchText(s);
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_sort) {
            SortDialogFragment.newInstance(sortType).show(getChildFragmentManager(), Constant.SORT_FRAGMENT_KEY);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setUpViewModel() {
        iMainActivity = (IMainActivity) getActivity();
        viewModel = new ViewModelProvider(requireActivity()).get(MainSongsViewModel.class);
        songsViewModel = new ViewModelProvider(requireActivity()).get(SongsViewModel.class);
        songsBinding.setLifecycleOwner(getViewLifecycleOwner());
        // The genre from the arguments wins; without one, the genre MainActivity set is shown.
        String genre = requireArguments().getString("songs_genre");
        songsGenre = TextUtils.isEmpty(genre) ? viewModel.getSongsGenre() : genre;
        // The shared search text is set to this list's own before the list is observed.
        viewModel.setSongsSearchText(searchText);
    }

    private void getSongs() {
        if (sortType == SortType.MAIN_SONG) {
            viewModel.getMainSongs(songsGenre).observe(getViewLifecycleOwner(), listResource -> {
                if (listResource == null) {
                    return;
                }
                // As on the other screens, ERROR still submits whatever data the resource carries.
                switch (listResource.status) {
                    case LOADING:
                        iMainActivity.showProgressBar();
                        break;
                    case SUCCESS:
                    case ERROR:
                        iMainActivity.hideProgressBar();
                        adapter.submitList(listResource.data);
                        break;
                }
            });
        } else {
            viewModel.getSongs(sortType).observe(getViewLifecycleOwner(), songs -> adapter.submitList(songs));
        }
    }

    @Override
    public void onSongClickListener(int position, Song song) {
        String playlistId;
        int actionId;
        switch (sortType) {
            case NEW_SONGS:
                playlistId = Constant.NEW_CARTOONS_PLAYLIST_ID;
                actionId = R.id.action_nav_new_cartoons_to_song_player_fragment;
                break;
            case FAVORITE:
                playlistId = Constant.FAVORITE_PLAYLIST_ID;
                actionId = R.id.action_nav_favorite_to_song_player_fragment;
                break;
            case RECENTLY_PLAYED:
                playlistId = Constant.RECENTLY_PLAYED_PLAYLIST_ID;
                actionId = R.id.action_nav_recent_music_to_song_player_fragment;
                break;
            default:
                playlistId = TextUtils.isEmpty(songsGenre) ? Constant.MAIN_PLAYLIST_ID : songsGenre;
                actionId = R.id.action_nav_music_to_song_player_fragment;
                break;
        }
        // Plays as the explore screen does: the list on screen becomes the player's songs, and the
        // sort of this list is compared with the one saved at the last play.
        List<Song> songs = adapter.getCurrentList();
        musicDataSource.setSongs(songs);
        int selectedSortIndex = myPreferenceManger.getSortSelectedIndex(sortType);
        int lastPlayedSort = myPreferenceManger.getLastPlayedMainSort(sortType);
        boolean sortChanged = lastPlayedSort != selectedSortIndex;
        songsViewModel.setCanPlayNext(songs.size() > 1);
        songsViewModel.playSong(playlistId, sortChanged, song);
        myPreferenceManger.saveLastPlayedSong(false, playlistId, song, selectedSortIndex, sortType);
        iMainActivity.navigateTo(new ActionOnlyNavDirections(actionId), songsBinding.getRoot());
    }

    @Override
    public void onSongsListChanged() {
        // Jumps back to the top whenever a new list arrives, such as after a search or a sort.
        recyclerView.scrollToPosition(0);
    }
}
