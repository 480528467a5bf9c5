/*
 * Shows a bottom-sheet menu for the current playlist whose two entries each navigate through the
 * host activity to another dialog: the add-playlist dialog in rename mode, or the delete
 * confirmation. The binding is created in onCreateView, used in onActivityCreated and cleared in
 * onDestroyView.
 */
package com.jallero.aghanielcartoon.ui.playlists;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallero.aghanielcartoon.databinding.FragmentDialogEditPlaylistBinding;
import com.jallero.aghanielcartoon.utilities.IMainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Offers rename and delete for the current playlist of PlaylistsViewModel. Both actions pop this
 * dialog, so the dialog they open does not close with it.
 */
@AndroidEntryPoint(BottomSheetDialogFragment.class)
public class EditPlaylistFragment extends Hilt_EditPlaylistFragment {
    private FragmentDialogEditPlaylistBinding editPlaylistBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        editPlaylistBinding = FragmentDialogEditPlaylistBinding.inflate(inflater, container, false);
        return editPlaylistBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity must implement IMainActivity, or this cast throws ClassCastException;
        // both listeners capture this reference.
        IMainActivity iMainActivity = (IMainActivity) getActivity();

        // false opens AddPlaylistFragment in rename mode.
        editPlaylistBinding.renamePlaylistTv.setOnClickListener(v -> iMainActivity.navigateTo(
                EditPlaylistFragmentDirections.actionEditPlaylistFragmentToAddPlaylistFragment()
                        .setIsAddingPlaylist(false), v));

        // The delete action carries no arguments, because DeletePlaylistFragment reads the
        // playlist from the shared view model.
        editPlaylistBinding.deletePlaylistTv.setOnClickListener(v -> iMainActivity.navigateTo(
                EditPlaylistFragmentDirections.actionEditPlaylistFragmentToDeletePlaylistFragment(), v));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the binding does not outlive the view it was inflated for.
        editPlaylistBinding = null;
    }
}
