/*
 * Shows the playlists as a bottom sheet so the song whose id arrives in the navigation arguments
 * can be put into one of them. Tapping a playlist stores the song there and closes the sheet. The
 * "add playlist" card opens the create-playlist screen and passes the same song id along. The song
 * id defaults to -1 whenever the arguments bundle is missing.
 */
package com.jallero.aghanielcartoon.ui.playlists;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.aghanielcartoon.R;
import com.jallero.aghanielcartoon.adapters.PlaylistAdapter;
import com.jallero.aghanielcartoon.data.model.playlist.Playlist;
import com.jallero.aghanielcartoon.databinding.FragmentAddSongToPlaylistBinding;
import com.jallero.aghanielcartoon.utilities.IMainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Hilt generates the base class, which extends BottomSheetDialogFragment; that is why dismiss() is
 * available here.
 */
@AndroidEntryPoint(BottomSheetDialogFragment.class)
public class AddSongToPlaylistFragment extends Hilt_AddSongToPlaylistFragment implements PlaylistAdapter.PlaylistClickListener {
    private RecyclerView recyclerView;
    private Context context;
    private PlaylistAdapter adapter;
    private PlaylistsViewModel viewModel;
    private FragmentAddSongToPlaylistBinding playlistBinding;
    private IMainActivity iMainActivity;
    private CardView addPlaylistCard;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        playlistBinding = FragmentAddSongToPlaylistBinding.inflate(inflater, container, false);
        setUpUI();
        return playlistBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewModel();
        getPlaylists();
        handleAddPlaylist();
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
        adapter = null;
        recyclerView = null;
        addPlaylistCard = null;
        playlistBinding = null;
    }

    private void setUpUI() {
        context = getContext();
        recyclerView = playlistBinding.addSongToPlaylistRv;
        addPlaylistCard = playlistBinding.addSongCard;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Passes false as the third argument, where the main playlist screen passes true.
        adapter = new PlaylistAdapter(context, this, false);
        recyclerView.setAdapter(adapter);
        setHasOptionsMenu(true);
    }

    private void setUpViewModel() {
        iMainActivity = (IMainActivity) getActivity();
        // Uses the activity-scoped instance that the other playlist screens share.
        viewModel = new ViewModelProvider(requireActivity()).get(PlaylistsViewModel.class);
        playlistBinding.setLifecycleOwner(getViewLifecycleOwner());
    }

    private void getPlaylists() {
        // Each emission replaces the whole list shown in the sheet.
        viewModel.getPlaylists().observe(getViewLifecycleOwner(), playlists -> {
            adapter.submitList(playlists);
        });
    }

    private void handleAddPlaylist() {
        addPlaylistCard.setOnClickListener(v -> {
            AddSongToPlaylistFragmentDirections.ActionAddSongToPlaylistFragmentToAddPlaylistFragment action =
                    AddSongToPlaylistFragmentDirections.actionAddSongToPlaylistFragmentToAddPlaylistFragment();
            // Both flags are set to true, and the song id is forwarded so the new playlist can
            // receive the song.
            action.setIsAddingPlaylist(true);
            action.setIsAddingSongToPlaylist(true);
            // Stays -1 when no arguments were given, and is forwarded unchanged in that case.
            int songId = -1;
            if (getArguments() != null) {
                AddSongToPlaylistFragmentArgs args = AddSongToPlaylistFragmentArgs.fromBundle(getArguments());
                songId = args.getSongId();
            }

            action.setSongId(songId);

            // Navigation happens before dismiss, so the sheet closes only after the move to the
            // create screen has started.
            iMainActivity.navigateTo(action, v);

            // dismiss the dialog
            dismiss();
        });
    }

    @Override
    public void onPlaylistClickListener(Playlist playlist, View view) {
        // This is the same argument lookup as in handleAddPlaylist, with -1 meaning no song.
        int songId = -1;
        if (getArguments() != null) {
            AddSongToPlaylistFragmentArgs args = AddSongToPlaylistFragmentArgs.fromBundle(getArguments());
            songId = args.getSongId();
        }

        // With -1 nothing is stored, the sheet stays open, and no toast appears.
        if (songId != -1) {
            // Playlist id 1 goes to insertSongToFavorites, and every other id to
            // insertSongToPlaylist. For example, song 7 tapped on playlist 3 calls
            // insertSongToPlaylist(7, 3).
            if (playlist.getId() == 1) {// favorite
                viewModel.insertSongToFavorites(songId);
            } else {
                viewModel.insertSongToPlaylist(songId, playlist.getId());
            }
            dismiss();
            // Uses the context captured in setUpUI. The toast is shown after dismiss, which only
            // closes the sheet.
            Toast.makeText(context, getString(R.string.song_added_to_playlist), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onPlaylistSettingsClickListener(Playlist playlist, View view) {
        // no need to handle any click
    }
}
