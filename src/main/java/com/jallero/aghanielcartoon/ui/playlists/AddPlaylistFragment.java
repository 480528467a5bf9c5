package com.jallero.aghanielcartoon.ui.playlists;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.jallero.aghanielcartoon.R;
import com.jallero.aghanielcartoon.data.SongsRepository;
import com.jallero.aghanielcartoon.databinding.FragmentDialogAddPlaylistBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Asks for a playlist name. In adding mode it creates a playlist with that name, which also
 * receives the songId argument when isAddingSongToPlaylist is set; otherwise it renames the
 * current playlist of PlaylistsViewModel. An empty name is refused and the dialog stays open.
 */
@AndroidEntryPoint(BottomSheetDialogFragment.class)
public class AddPlaylistFragment extends Hilt_AddPlaylistFragment {
    private FragmentDialogAddPlaylistBinding addPlaylistBinding;
    private PlaylistsViewModel viewModel;
    /**
     * Hilt fills this field by injection, so it must not be private.
     */
    @Inject
    public SongsRepository songsRepository;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        addPlaylistBinding = FragmentDialogAddPlaylistBinding.inflate(inflater, container, false);
        return addPlaylistBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(PlaylistsViewModel.class);
        handleSaveClick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        addPlaylistBinding = null;
    }

    private void handleSaveClick() {
        AddPlaylistFragmentArgs args = AddPlaylistFragmentArgs.fromBundle(requireArguments());
        if (!args.getIsAddingPlaylist()) {
            addPlaylistBinding.addPlaylistTitleTv.setText(R.string.rename_playlist);
        }

        addPlaylistBinding.addPlaylistButton.setOnClickListener(v -> {
            String name = addPlaylistBinding.playlistNameEt.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                addPlaylistBinding.playlistNameEt.setError(getString(R.string.empty_playlist_name_error));
                return;
            }

            if (args.getIsAddingPlaylist()) {
                songsRepository.insertPlaylistByName(name, args.getIsAddingSongToPlaylist(), args.getSongId());
            } else {
                songsRepository.updatePlaylistNameById(viewModel.getCurrentPlaylist().getId(), name);
            }
            dismiss();
        });
    }
}
