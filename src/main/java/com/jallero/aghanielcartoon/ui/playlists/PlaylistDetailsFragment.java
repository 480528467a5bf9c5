/*
 * Shows the current playlist, which is held by the activity-scoped PlaylistsViewModel. From this
 * screen the user can play the playlist in order or shuffled, rename it, open the add-songs
 * screen, mark a song as a favourite, or remove a song. Playing a song passes the adapter's whole
 * list to the injected MusicDataSource and asks SongsViewModel to start playback. It then records
 * the last played song through MyPreferenceManger and navigates to the player. Views are bound in
 * onCreateView, while listeners that need the view models are attached in onActivityCreated. The
 * references to views are cleared in onDestroyView.
 */
package com.jallero.aghanielcartoon.ui.playlists;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.aghanielcartoon.R;
import com.jallero.aghanielcartoon.adapters.PlaylistSongAdapter;
import com.jallero.aghanielcartoon.data.SongsViewModel;
import com.jallero.aghanielcartoon.data.model.song.Song;
import com.jallero.aghanielcartoon.data.model.song.SongWithArtists;
import com.jallero.aghanielcartoon.databinding.FragmentPlaylistDetailsBinding;
import com.jallero.aghanielcartoon.mediaplayer.MusicDataSource;
import com.jallero.aghanielcartoon.mediaplayer.services.MediaDownloadService;
import com.jallero.aghanielcartoon.utilities.IMainActivity;
import com.jallero.aghanielcartoon.utilities.MyPreferenceManger;
import com.jallero.aghanielcartoon.utilities.enums.SortType;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(Fragment.class)
public class PlaylistDetailsFragment extends Hilt_PlaylistDetailsFragment implements PlaylistSongAdapter.PlaylistSongClickListener {
    private RecyclerView recyclerView;
    private ExtendedFloatingActionButton fab;
    private Context context;
    private PlaylistSongAdapter adapter;
    private PlaylistsViewModel viewModel;
    private FragmentPlaylistDetailsBinding playlistDetailsBinding;
    private IMainActivity iMainActivity;
    private MaterialButton playButton;
    private MaterialButton shuffleButton;
    /**
     * Hilt fills this field before the fragment is used. Field injection needs the field to be
     * non-private.
     */
    @Inject
    public MusicDataSource musicDataSource;
    @Inject
    public MyPreferenceManger myPreferenceManger;
    /**
     * A second activity-scoped view model that drives playback, kept apart from the playlist data.
     */
    private SongsViewModel songsViewModel;
    private AppCompatImageView renameImage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        playlistDetailsBinding = FragmentPlaylistDetailsBinding.inflate(inflater, container, false);
        setUpUI();
        return playlistDetailsBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewModel();
        getPlaylists();
        handleButtonsClicks();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.findItem(R.id.action_sort).setVisible(false);
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.action_song_settings).setVisible(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        context = null;
        fab = null;
        adapter = null;
        recyclerView = null;
        playButton = null;
        shuffleButton = null;
        renameImage = null;
        playlistDetailsBinding = null;
    }

    private void setUpUI() {
        context = getContext();
        recyclerView = playlistDetailsBinding.playlistSongRv;
        fab = playlistDetailsBinding.fab;
        playButton = playlistDetailsBinding.playlistPlayButton;
        shuffleButton = playlistDetailsBinding.playlistShufflePlayButton;
        renameImage = playlistDetailsBinding.playlistDetailsRenameButton;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new PlaylistSongAdapter(context, this);
        recyclerView.setAdapter(adapter);

        // navigate to AddPlaylistSongFragment
        NavDirections action =
                PlaylistDetailsFragmentDirections.actionPlaylistDetailsFragmentToAddPlaylistSongFragment();
        fab.setOnClickListener(Navigation.createNavigateOnClickListener(action));

        // shrink the fab while scrolling down and extend it while scrolling up
        playlistDetailsBinding.playlistDetailsNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // A scroll of zero counts as downward and collapses the button. For scrollY 120 with
            // oldScrollY 100 it collapses; for 80 with 100 it extends. The isExtended checks skip
            // calls when the state would not change.
            if (scrollY >= oldScrollY) {
                if (fab.isExtended()) {
                    fab.setExtended(false);
                }
            } else {
                if (!fab.isExtended()) {
                    fab.setExtended(true);
                }
            }
        });

        setHasOptionsMenu(true);
    }

    private void setUpViewModel() {
        iMainActivity = (IMainActivity) getActivity();
        viewModel = new ViewModelProvider(requireActivity()).get(PlaylistsViewModel.class);
        songsViewModel = new ViewModelProvider(requireActivity()).get(SongsViewModel.class);
        playlistDetailsBinding.setLifecycleOwner(getViewLifecycleOwner());
    }

    private void getPlaylists() {
        viewModel.getCurrentPlaylistWithSongsLiveData().observe(getViewLifecycleOwner(), playlistWithSongs -> {
            // A null value is skipped, so the binding and the list keep what they last showed.
            if (playlistWithSongs != null) {
                playlistDetailsBinding.setPlaylist(playlistWithSongs);
                adapter.submitList(playlistWithSongs.songs);

                // The empty-playlist message appears when the song list is either null or empty.
                if (playlistWithSongs.songs != null && playlistWithSongs.songs.size() > 0) {
                    playlistDetailsBinding.noPlaylistSongsTv.setVisibility(View.GONE);
                } else {
                    playlistDetailsBinding.noPlaylistSongsTv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void handleButtonsClicks() {
        playButton.setOnClickListener(v -> {
            // The size check guards getFirstSong; an empty playlist gets a snackbar instead.
            if (adapter.getCurrentList().size() > 0) {
                onSongClickListener(0, adapter.getFirstSong());
            } else {
                Snackbar.make(v, getString(R.string.no_playlist_songs_error), Snackbar.LENGTH_SHORT).show();
            }
        });

        shuffleButton.setOnClickListener(v -> {
            if (adapter.getCurrentList().size() > 0) {
                // The first song starts playing before shuffle mode is switched on; this order is
                // kept as written.
                onSongClickListener(0, adapter.getFirstSong());
                songsViewModel.setShuffleMode(true);
            } else {
                Snackbar.make(v, getString(R.string.no_playlist_songs_error), Snackbar.LENGTH_SHORT).show();
            }
        });

        // navigate to AddPlaylistFragment
        renameImage.setOnClickListener(v -> {
            PlaylistDetailsFragmentDirections.ActionPlaylistDetailsFragmentToAddPlaylistFragment action =
                    PlaylistDetailsFragmentDirections.actionPlaylistDetailsFragmentToAddPlaylistFragment();
            // Sends isAddingPlaylist false, where the playlist screen's button sends true. No song
            // id is set.
            action.setIsAddingPlaylist(false);

            iMainActivity.navigateTo(action, v);
        });
    }

    @Override
    public void onSongClickListener(int position, Song song) {
        // The whole shown list goes to the data source, not only the tapped song, so playback can
        // move through the playlist.
        List<SongWithArtists> currentList = adapter.getSongs();
        musicDataSource.setSongsWithArtists(currentList);
        int sortSelectedIndex = myPreferenceManger.getSortSelectedIndex(SortType.MAIN_SONG);
        int lastPlayedIndex = myPreferenceManger.getLastPlayedMainSort(SortType.MAIN_SONG);
        // The playlist id, as a string, is used both as the playback source key and in the saved
        // last-played record.
        String playlistId = String.valueOf(viewModel.getCurrentPlaylistWithSongs().playlist.getId());

        // The two indices come from preferences under SortType.MAIN_SONG. With a selected index of
        // 2 and a last-played index of 0, the value is true.
        boolean isDifferentSort = lastPlayedIndex != sortSelectedIndex;
        // Playing next is allowed only when the list holds two or more songs.
        songsViewModel.setCanPlayNext(currentList.size() > 1);
        songsViewModel.playSong(playlistId, isDifferentSort, song);

        // Stores the playlist id, the song and the current sort index after playback has been
        // requested, so the next call compares against this sort.
        myPreferenceManger.saveLastPlayedSong(true, playlistId, song, sortSelectedIndex, SortType.MAIN_SONG);
        NavDirections action =
                PlaylistDetailsFragmentDirections.actionPlaylistDetailsFragmentToSongPlayerFragment();
        // The binding root serves as the anchor view, because this method is also reached from the
        // button handlers with no song row view.
        iMainActivity.navigateTo(action, playlistDetailsBinding.getRoot());
    }

    @Override
    public void onAddSongToFavorite(Song song) {
        // The old flag is read before the update, so one tap toggles it. For example, false
        // becomes true and a download starts.
        boolean wasAddedToFavorite = song.isAddedToFavourites();
        viewModel.updateSongFavorite(song, !wasAddedToFavorite);
        // download the song when it gets added to favorites
        if (!wasAddedToFavorite) {
            downloadSong(song);
        }
    }

    @Override
    public void onDeleteSong(Song song) {
        viewModel.deleteSongFromPlaylist(song);
    }

    private void downloadSong(@NotNull Song song) {
        Uri uri = Uri.parse(song.getSongUrl());
        // The song's media id becomes the download id and its URL the content URI. The final false
        // in sendAddDownload starts the service without a foreground request.
        DownloadRequest downloadRequest = new DownloadRequest.Builder(song.getMediaId(), uri).build();
        DownloadService.sendAddDownload(context, MediaDownloadService.class, downloadRequest, false);
    }
}
