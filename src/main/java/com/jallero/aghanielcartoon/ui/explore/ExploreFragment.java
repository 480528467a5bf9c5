/*
 * Shows an explore screen with an auto-cycling image slider above a vertical list of explore
 * sections, each fed from LiveData held by an activity-scoped view model. onCreateView inflates
 * the binding and sets up the RecyclerView layout. onActivityCreated then gets the view models,
 * attaches the adapter and starts observing both streams, so the views must exist before any
 * observer runs. Loading states drive the host activity's progress bar. A song click starts
 * playback and opens the player, while slider and section clicks open the songs screen with a
 * genre and title.
 */
package com.jallero.aghanielcartoon.ui.explore;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.aghanielcartoon.R;
import com.jallero.aghanielcartoon.adapters.ExploreAdapter;
import com.jallero.aghanielcartoon.adapters.SliderAdapter;
import com.jallero.aghanielcartoon.data.SongsViewModel;
import com.jallero.aghanielcartoon.data.model.Explore;
import com.jallero.aghanielcartoon.data.model.SliderItem;
import com.jallero.aghanielcartoon.data.model.song.Song;
import com.jallero.aghanielcartoon.databinding.FragmentExploreBinding;
import com.jallero.aghanielcartoon.mediaplayer.MusicDataSource;
import com.jallero.aghanielcartoon.utilities.Constant;
import com.jallero.aghanielcartoon.utilities.IMainActivity;
import com.jallero.aghanielcartoon.utilities.MyPreferenceManger;
import com.jallero.aghanielcartoon.utilities.enums.SortType;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(Fragment.class)
public class ExploreFragment extends Hilt_ExploreFragment implements ExploreAdapter.ExploreClickListener, SliderAdapter.SliderClickListener {

    /**
     * Taken from getContext() in setUpUI and reused when the adapters are built; it is cleared in
     * onDestroyView with the other view-bound references.
     */
    private Context context;
    private SliderView sliderView;
    private RecyclerView recyclerView;
    private FragmentExploreBinding exploreBinding;
    private ExploreViewModel viewModel;
    private IMainActivity iMainActivity;
    private SliderAdapter sliderAdapter;
    private ExploreAdapter adapter;
    private SongsViewModel songsViewModel;

    /**
     * Public so the members injector can assign them directly; both are read only in
     * onSongClickListener.
     */
    @Inject
    public MyPreferenceManger myPreferenceManger;
    @Inject
    public MusicDataSource musicDataSource;

    public ExploreFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        exploreBinding = FragmentExploreBinding.inflate(inflater, container, false);
        // Runs after the binding is assigned, because setUpUI reads the slider and list views from
        // it.
        setUpUI();
        return exploreBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: setUpViewModel creates the adapter that the explore observer submits
        // lists to, and sets the view model that both observers read.
        setUpViewModel();
        getExploreItems();
        getSliderItems();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The explore screen hides the search, sort and song settings actions that other screens
        // show in the shared menu.
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.action_sort).setVisible(false);
        menu.findItem(R.id.action_song_settings).setVisible(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops view-bound references so a fragment kept on the back stack without its view does
        // not hold the old views; the next onCreateView rebuilds them.
        context = null;
        sliderAdapter = null;
        sliderView = null;
        adapter = null;
        recyclerView = null;
        exploreBinding = null;
    }

    private void setUpUI() {
        context = getContext();
        sliderView = exploreBinding.imageSlider;
        recyclerView = exploreBinding.exploreRv;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Without this, onCreateOptionsMenu is not called and the three actions would stay
        // visible.
        setHasOptionsMenu(true);
    }

    private void setUpViewModel() {
        iMainActivity = (IMainActivity) getActivity();

        // Both view models are scoped to the activity, so their LiveData and flags survive this
        // fragment's view being recreated and are shared with other screens of the same activity.
        viewModel = new ViewModelProvider(requireActivity()).get(ExploreViewModel.class);
        songsViewModel = new ViewModelProvider(requireActivity()).get(SongsViewModel.class);

        exploreBinding.setLifecycleOwner(getViewLifecycleOwner());
        adapter = new ExploreAdapter(context, this, viewModel, getViewLifecycleOwner());
        recyclerView.setAdapter(adapter);
    }

    private void setUpSlider(List<SliderItem> sliderItems) {
        // An empty list leaves the slider as the layout defines it; only a non-empty list creates
        // an adapter and makes the slider visible and auto-cycling.
        if (sliderItems.size() > 0) {
            sliderAdapter = new SliderAdapter(context, sliderItems, this);
            sliderView.setSliderAdapter(sliderAdapter);
            sliderView.setVisibility(View.VISIBLE);
            sliderView.startAutoCycle();
            sliderView.setIndicatorAnimation(IndicatorAnimationType.DROP);
            sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        }
    }

    private void getExploreItems() {
        // Observed with the view lifecycle owner, so the observer goes away with the view and a
        // recreated view registers a fresh one that first receives the latest held value.
        viewModel.getExploreItems().observe(getViewLifecycleOwner(), listResource -> {
            if (listResource == null) {
                return;
            }

            List<Explore> exploreItems = listResource.data;

            // LOADING only shows the progress bar; ERROR falls through to SUCCESS, so the bar is
            // hidden and whatever data the resource carries is still submitted.
            switch (listResource.status) {
                case LOADING:
                    iMainActivity.showProgressBar();
                    break;
                case ERROR:
                case SUCCESS:
                    iMainActivity.hideProgressBar();
                    adapter.submitList(exploreItems);
                    break;
            }
        });
    }

    public void getSliderItems() {
        viewModel.getSliderItems().observe(getViewLifecycleOwner(), listResource -> {
            if (listResource == null) {
                return;
            }
            List<SliderItem> sliderItems = listResource.data;

            // Same handling as the explore stream, and both share one progress bar, so each
            // stream's loading and completion show and hide the same bar.
            switch (listResource.status) {
                case LOADING:
                    iMainActivity.showProgressBar();
                    break;
                case ERROR:
                case SUCCESS:
                    iMainActivity.hideProgressBar();
                    setUpSlider(sliderItems);
                    break;
            }
        });
    }

    @Override
    public void onSongClickListener(int position, Song song, String playlistId, List<Song> songs) {
        // Replaces the player's song list with this section's songs before playback starts.
        musicDataSource.setSongs(songs);
        int selectedSortIndex = myPreferenceManger.getSortSelectedIndex(SortType.MAIN_SONG);
        int lastPlayedSort = myPreferenceManger.getLastPlayedMainSort(SortType.MAIN_SONG);
        // True when the main-song sort chosen now differs from the one saved with the last played
        // song; e.g. saved index 0 and selected index 2 gives true.
        boolean sortChanged = lastPlayedSort != selectedSortIndex;
        // A null or empty playlist id falls back to the main playlist id, so the id played and
        // saved is never empty.
        playlistId = TextUtils.isEmpty(playlistId) ? Constant.MAIN_PLAYLIST_ID : playlistId;
        // Playing next is allowed only when the list holds at least two songs; a single song gives
        // false.
        songsViewModel.setCanPlayNext(songs.size() > 1);
        songsViewModel.playSong(playlistId, sortChanged, song);
        // Saves the song, resolved playlist id and current sort index as last played, so the next
        // click compares against this sort.
        myPreferenceManger.saveLastPlayedSong(false, playlistId, song, selectedSortIndex, SortType.MAIN_SONG);
        NavDirections directions = ExploreFragmentDirections.actionNavHomeToSongPlayerFragment();
        iMainActivity.navigateTo(directions, exploreBinding.getRoot());
    }

    @Override
    public void onGenreClickListener(SliderItem sliderItem) {
        // Slider clicks and section "more" clicks both open the same songs screen with a genre and
        // name.
        navigateToSongsFragment(sliderItem.getGenre(), sliderItem.getName());
    }

    @Override
    public void onMoreButtonClickListener(Explore item) {
        navigateToSongsFragment(item.getGenre(), item.getName());
    }

    private void navigateToSongsFragment(String genre, String name) {
        // The name must not be null, since setMainSongsTitle throws on null; the genre may be
        // null.
        NavDirections directions = ExploreFragmentDirections.actionNavHomeToNavMusic()
                .setMainSongsTitle(name).setSongsGenre(genre);
        iMainActivity.navigateTo(directions, exploreBinding.getRoot());
    }
}
