/*
 * Shows a bottom sheet where the user picks the lyrics font and text size, or jumps to adding the
 * current song to a playlist. onCreateView builds two wrapping, centred grids of options from
 * string-array resources and preselects each with a position read from preferences.
 * onActivityCreated then attaches the activity-scoped SongsViewModel and wires the playlist
 * button. A tap on an option comes back through onSettingClickListener, which maps the tapped
 * position to a stored value from a parallel resource array and saves it through the injected
 * preference manager.
 */
package com.jallero.aghanielcartoon.ui.song_player;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.aghanielcartoon.R;
import com.jallero.aghanielcartoon.adapters.SongSettingsAdapter;
import com.jallero.aghanielcartoon.data.SongsViewModel;
import com.jallero.aghanielcartoon.databinding.FragmentDialogSongSettingsBinding;
import com.jallero.aghanielcartoon.utilities.IMainActivity;
import com.jallero.aghanielcartoon.utilities.MyPreferenceManger;
import com.jallero.aghanielcartoon.utilities.enums.SongSettingsType;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Hilt injects the fields when the fragment attaches, which is before onCreateView runs setUpUI
 * and reads the saved positions.
 */
@AndroidEntryPoint(BottomSheetDialogFragment.class)
public class SongSettingsDialogFragment extends Hilt_SongSettingsDialogFragment implements SongSettingsAdapter.SettingClickListener {

    private FragmentDialogSongSettingsBinding songSettingsBinding;

    private SongsViewModel viewModel;

    private RecyclerView fontRv , sizeRv;
    private TextView addSongToPlaylistTv;

    private SongSettingsAdapter fontAdapter , sizeAdapter;

    private List<String> fontList , sizeList;

    /**
     * Saved indexes into fontList and sizeList, passed to the adapters as the item shown selected
     * when the sheet opens.
     */
    private int fontPosition , textSizePosition;

    @Inject public MyPreferenceManger myPreferenceManger;

    private Context context;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        songSettingsBinding = FragmentDialogSongSettingsBinding.inflate(inflater , container , false);
        setUpUI();
        return songSettingsBinding.getRoot();
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewModel();
        addSongToPlaylist();
    }
    private void setUpUI() {
        context = getContext();
        addSongToPlaylistTv = songSettingsBinding.addPlaylistTv;
        fontRv = songSettingsBinding.fontRv;
        sizeRv = songSettingsBinding.sizeRv;
        FlexboxLayoutManager fontLayoutManager = new FlexboxLayoutManager(context);
        fontLayoutManager.setFlexDirection(FlexDirection.ROW);
        fontLayoutManager.setJustifyContent(JustifyContent.CENTER);
        fontLayoutManager.setFlexWrap(FlexWrap.WRAP);
        FlexboxLayoutManager sizeLayoutManager = new FlexboxLayoutManager(context);
        sizeLayoutManager.setFlexDirection(FlexDirection.ROW);
        sizeLayoutManager.setJustifyContent(JustifyContent.CENTER);
        sizeLayoutManager.setFlexWrap(FlexWrap.WRAP);
        fontRv.setLayoutManager(fontLayoutManager);
        sizeRv.setLayoutManager(sizeLayoutManager);
        // These lists are the labels shown to the user. Their order must match font_list_values
        // and lyrics_text_size_values index by index, because the click position is reused to pick
        // the value that is saved.
        fontList = Arrays.asList(getResources().getStringArray(R.array.font));
        sizeList = Arrays.asList(getResources().getStringArray(R.array.size));
        fontPosition = myPreferenceManger.getLyricsFontPosition();
        textSizePosition = myPreferenceManger.getLyricsTextSizePosition();
        fontAdapter = new SongSettingsAdapter(context , fontList ,
                this , fontPosition , SongSettingsType.FONT_TYPE);
        sizeAdapter = new SongSettingsAdapter(context , sizeList ,
                this , textSizePosition , SongSettingsType.SIZE_TYPE);
        fontRv.setAdapter(fontAdapter);
        sizeRv.setAdapter(sizeAdapter);
    }

    private void setUpViewModel() {
        viewModel = new ViewModelProvider(requireActivity()).get(SongsViewModel.class);
        // Data binding then observes LiveData against the view's lifecycle, so updates stop once
        // the view is destroyed.
        songSettingsBinding.setLifecycleOwner(getViewLifecycleOwner());
    }
    private void addSongToPlaylist() {
        // Read once when the listener is set. If the activity is null, a click does nothing, not
        // even dismiss.
        IMainActivity iMainActivity = (IMainActivity) getActivity();
        addSongToPlaylistTv.setOnClickListener(v -> {
            SongSettingsDialogFragmentDirections.ActionSongSettingsDialogFragmentToAddSongToPlaylistFragment action
                    = SongSettingsDialogFragmentDirections.actionSongSettingsDialogFragmentToAddSongToPlaylistFragment();
            // The song is read from the activity-scoped view model at click time, so it is the
            // song that is current when the user taps, not when the sheet opened.
            action.setSongId(viewModel.getCurrentSong().getId());
            if (iMainActivity != null) {
                iMainActivity.navigateTo(action  , v);
                dismiss();
            }
        });
    }
    @Override
    public void onSettingClickListener(int position, String settingValue, SongSettingsType type) {
        if(type == SongSettingsType.FONT_TYPE){
            List<String> fontValueList = Arrays.asList(getResources().getStringArray(R.array.font_list_values));
            // Example: tapping the third font option, position 2, saves entry 2 of
            // font_list_values rather than the label shown. A position past the end of that array
            // throws IndexOutOfBoundsException.
            myPreferenceManger.saveLyricsTypeFace(fontValueList.get(position));
        }else if (type == SongSettingsType.SIZE_TYPE){
            List<String> sizeValueList = Arrays.asList(getResources().getStringArray(R.array.lyrics_text_size_values));
            myPreferenceManger.saveLyricsTextSize(sizeValueList.get(position));
        }
    }
}
