/*
 * Lists the songs from the shared playlists view model's main song list that are not already in
 * the current playlist, and lets the user add one of them. onCreateView inflates the binding and
 * gives the list its layout manager. onActivityCreated then gets the activity-scoped
 * PlaylistsViewModel, attaches the adapter, and starts observing the main songs. The current
 * playlist is read from the same view model instance that the other playlist screens write to.
 * Adding a song drops its row from the shown list right away and hands the insert to the view
 * model.
 */
package com.jallero.aghanielcartoon.ui.playlists;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.aghanielcartoon.R;
import com.jallero.aghanielcartoon.adapters.PlaylistAddSongAdapter;
import com.jallero.aghanielcartoon.data.model.song.Song;
import com.jallero.aghanielcartoon.data.model.song.SongWithArtists;
import com.jallero.aghanielcartoon.databinding.FragmentAddPlaylistSongBinding;
import com.jallero.aghanielcartoon.utilities.IMainActivity;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(Fragment.class)
public class AddPlaylistSongFragment extends Hilt_AddPlaylistSongFragment implements PlaylistAddSongAdapter.PlaylistAddSongClickListener {
    /**
     * Created in setUpViewModel rather than setUpUI, so it exists only once onActivityCreated has
     * run.
     */
    private PlaylistAddSongAdapter adapter;
    private RecyclerView recyclerView;
    private Context context;
    private PlaylistsViewModel viewModel;
    private FragmentAddPlaylistSongBinding addPlaylistSongBinding;
    private IMainActivity iMainActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        addPlaylistSongBinding = FragmentAddPlaylistSongBinding.inflate(inflater, container, false);
        setUpUI();
        return addPlaylistSongBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before getSongs, because the observer submits to the adapter created here.
        setUpViewModel();
        getSongs();
        handleCardsClicks();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // These items belong to a menu inflated elsewhere; this screen only hides them.
        menu.findItem(R.id.action_sort).setVisible(false);
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.action_song_settings).setVisible(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        context = null;
        adapter = null;
        recyclerView = null;
    }

    private void setUpUI() {
        context = getContext();
        recyclerView = addPlaylistSongBinding.addPlaylistSongRv;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Without this call onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true);
    }

    private void setUpViewModel() {
        iMainActivity = (IMainActivity) getActivity();
        // Scoping the view model to the activity shares one instance with the playlist list and
        // details screens, so the current playlist is already set here.
        viewModel = new ViewModelProvider(requireActivity()).get(PlaylistsViewModel.class);
        addPlaylistSongBinding.setLifecycleOwner(getViewLifecycleOwner());

        adapter = new PlaylistAddSongAdapter(context, this);
        recyclerView.setAdapter(adapter);
    }

    private void getSongs() {
        // Bound to the view lifecycle, so no updates arrive after onDestroyView.
        viewModel.getMainSongs().observe(getViewLifecycleOwner(), mainSongs -> {
            // get songs that not in the same playlist
            List<SongWithArtists> playlistSongs = viewModel.getCurrentPlaylistWithSongs().songs;
            // When the current playlist has no song list, every main song is shown.
            if (playlistSongs != null) {
                for (SongWithArtists song : playlistSongs) {
                    for (SongWithArtists mainSong : mainSongs) {
                        // Songs are matched by id. For playlist ids {2, 5} and main ids {1, 2, 3,
                        // 5}, the submitted list holds ids {1, 3}.
                        if (song.song.getId() == mainSong.song.getId()) {
                            mainSongs.remove(mainSong);
                            // The break is required: going on with the for-each after a remove
                            // would throw ConcurrentModificationException. It also means only the
                            // first main song with a given id is removed.
                            break;
                        }
                    }
                }
            }
            adapter.submitList(mainSongs);
        });
    }

    private void handleCardsClicks() {
        // no need to handle any click
    }

    @Override
    public void onSongClickListener(int position, Song song) {
        // no need to handle any click
    }

    @Override
    public void onAddSongToPlaylist(Song song, int position) {
        // The adapter's current list is read-only, and submitting a new list instance is what lets
        // the list diff run.
        List<SongWithArtists> songs = new ArrayList<>(adapter.getCurrentList());
        songs.remove(position);
        adapter.submitList(songs);
        // The shown list is updated first; persisting the song into the current playlist is left
        // to the view model.
        viewModel.insertSongToPlaylist(song);
    }
}
