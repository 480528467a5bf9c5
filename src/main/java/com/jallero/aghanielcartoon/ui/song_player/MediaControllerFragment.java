/*
 * Shows the current song and a play/pause button, both fed from the activity-scoped
 * SongsViewModel, and sends taps back to it or to the activity's navigation. onCreateView inflates
 * the binding. onActivityCreated then gets the view model, attaches observers tied to the view
 * lifecycle and sets the click listeners, in that order, since the last two use the view model.
 * onDestroyView drops the binding.
 */
package com.jallero.aghanielcartoon.ui.song_player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.jallero.aghanielcartoon.R;
import com.jallero.aghanielcartoon.data.SongsViewModel;
import com.jallero.aghanielcartoon.databinding.ItemMainMediaControllerBinding;
import com.jallero.aghanielcartoon.mediaplayer.callbacks.PlaybackStatExt;
import com.jallero.aghanielcartoon.utilities.IMainActivity;

/**
 * The media controls under the main screens: the current song with a play/pause button. A tap on
 * the song opens the player.
 */
public class MediaControllerFragment extends Fragment {

    private ItemMainMediaControllerBinding controllerBinding;

    private SongsViewModel viewModel;

    private IMainActivity iMainActivity;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        controllerBinding = ItemMainMediaControllerBinding.inflate(inflater, container, false);
        return controllerBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewModel();
        getCurrentSong();
        handleClicks();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Observers stop with the view lifecycle, so no callback writes to the binding after it is
        // cleared here.
        controllerBinding = null;
    }

    private void setUpViewModel() {
        // The hosting activity must implement IMainActivity, or this cast throws
        // ClassCastException.
        iMainActivity = (IMainActivity) getActivity();
        // Scoped to the activity, so it shows the song the player and the lists work on.
        viewModel = new ViewModelProvider(requireActivity()).get(SongsViewModel.class);
        controllerBinding.setLifecycleOwner(getViewLifecycleOwner());
    }

    private void getCurrentSong() {
        viewModel.getCurrentSongFromDB().observe(getViewLifecycleOwner(), songWithArtists ->
                controllerBinding.setSongWithArtists(songWithArtists));
        // A null playback state shows the button as not playing.
        viewModel.getPlayBackState().observe(getViewLifecycleOwner(), playbackState ->
                controllerBinding.setIsPlaying(playbackState != null && PlaybackStatExt.isPlaying(playbackState)));
    }

    private void handleClicks() {
        controllerBinding.controllerPlayButton.setOnClickListener(v -> {
            // The choice reads the view model's state at tap time, not the flag bound to the
            // button.
            if (viewModel.isPlaying())
                viewModel.pause();
            else
                viewModel.play();
        });
        controllerBinding.getRoot().setOnClickListener(v -> iMainActivity.navigateTo(R.id.song_player_fragment));
    }
}
