/*
 * Shows a bottom-sheet dialog that deletes the current playlist of the activity-scoped
 * PlaylistsViewModel or closes without change. The view is inflated in onCreateView, the buttons
 * are wired in onActivityCreated once the binding exists, and onDestroyView drops the binding.
 */
package com.jallero.aghanielcartoon.ui.playlists;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.jallero.aghanielcartoon.data.SongsRepository;
import com.jallero.aghanielcartoon.databinding.FragmentDialogDeletePlaylistBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Confirms deleting the current playlist of PlaylistsViewModel.
 */
@AndroidEntryPoint(BottomSheetDialogFragment.class)
public class DeletePlaylistFragment extends Hilt_DeletePlaylistFragment {
    private FragmentDialogDeletePlaylistBinding deletePlaylistBinding;
    /**
     * Hilt fills this field by injection, so it must not be private.
     */
    @Inject
    public SongsRepository songsRepository;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        deletePlaylistBinding = FragmentDialogDeletePlaylistBinding.inflate(inflater, container, false);
        return deletePlaylistBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoping to the activity returns the same PlaylistsViewModel instance that the activity's
        // other screens use, which is how this dialog sees a playlist chosen elsewhere.
        PlaylistsViewModel viewModel = new ViewModelProvider(requireActivity()).get(PlaylistsViewModel.class);

        deletePlaylistBinding.confirmDeleteButton.setOnClickListener(v -> {
            // The playlist is read when the button is pressed, not when the dialog opens.
            songsRepository.deletePlaylist(viewModel.getCurrentPlaylist().getId());
            dismiss();
        });
        deletePlaylistBinding.cancelDeleteButton.setOnClickListener(v -> dismiss());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding lives only as long as the view, and the fragment can outlive its view, so
        // the binding is cleared here.
        deletePlaylistBinding = null;
    }
}
