/*
 * Main playlists screen: it shows every playlist from the shared view model, four shortcut cards
 * that open song lists, and a button that creates a playlist. Tapping a playlist stores it as the
 * current playlist in the activity-scoped PlaylistsViewModel before moving to the details or edit
 * screen. Those screens read that shared state instead of taking navigation arguments. Playlist id
 * 1 instead opens the favourites screen. Views are bound in setUpUI, and the card listeners are
 * attached later in onActivityCreated.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.aghanielcartoon.R;
import com.jallero.aghanielcartoon.adapters.PlaylistAdapter;
import com.jallero.aghanielcartoon.data.model.playlist.Playlist;
import com.jallero.aghanielcartoon.databinding.FragmentPlaylistBinding;
import com.jallero.aghanielcartoon.utilities.Constant;
import com.jallero.aghanielcartoon.utilities.IMainActivity;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(Fragment.class)
public class PlaylistFragment extends Hilt_PlaylistFragment implements PlaylistAdapter.PlaylistClickListener {
    private RecyclerView recyclerView;
    private ExtendedFloatingActionButton fab;
    private Context context;
    private PlaylistAdapter adapter;
    private PlaylistsViewModel viewModel;
    /**
     * These four cards are bound in setUpUI, but their listeners are set only in
     * handleCardsClicks.
     */
    private CardView recentSongsCard;
    private CardView newSongsCard;
    private CardView mostViewedCard;
    private CardView likesCard;
    private FragmentPlaylistBinding playlistBinding;
    private IMainActivity iMainActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        playlistBinding = FragmentPlaylistBinding.inflate(inflater, container, false);
        setUpUI();
        return playlistBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewModel();
        getPlaylists();
        handleCardsClicks();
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
        fab = null;
        recentSongsCard = null;
        newSongsCard = null;
        mostViewedCard = null;
        likesCard = null;
        playlistBinding = null;
    }

    private void setUpUI() {
        context = getContext();
        recyclerView = playlistBinding.playlistRv;
        fab = playlistBinding.fab;
        recentSongsCard = playlistBinding.playlistRecentSongsCardView;
        newSongsCard = playlistBinding.playlistNewSongsCardView;
        mostViewedCard = playlistBinding.playlistMostViewedSongsCardView;
        likesCard = playlistBinding.playlistMostLikedSongsCardView;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Passes true as the third argument, where the add-song bottom sheet passes false.
        adapter = new PlaylistAdapter(context, this, true);
        recyclerView.setAdapter(adapter);

        // navigate to AddPlaylistFragment
        PlaylistFragmentDirections.ActionNavPlaylistsToAddPlaylistFragment action =
                PlaylistFragmentDirections.actionNavPlaylistsToAddPlaylistFragment();
        // Only isAddingPlaylist is set to true; no song id goes with it, unlike the route from the
        // add-song sheet.
        action.setIsAddingPlaylist(true);
        fab.setOnClickListener(Navigation.createNavigateOnClickListener(action));

        // shrink the fab while scrolling down and extend it while scrolling up
        playlistBinding.nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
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
        // Scoped to the activity so the playlist set here stays visible to the details, edit and
        // add-song screens.
        viewModel = new ViewModelProvider(requireActivity()).get(PlaylistsViewModel.class);
        playlistBinding.setLifecycleOwner(getViewLifecycleOwner());
    }

    private void getPlaylists() {
        // Each emission replaces the whole list; the adapter works out the row changes.
        viewModel.getPlaylists().observe(getViewLifecycleOwner(), playlists -> {
            adapter.submitList(playlists);
        });
    }

    private void handleCardsClicks() {
        // The recent and new cards navigate straight away, using actions that take no arguments.
        recentSongsCard.setOnClickListener(Navigation.createNavigateOnClickListener(PlaylistFragmentDirections.actionNavPlaylistsToNavRecentMusic()));

        newSongsCard.setOnClickListener(Navigation.createNavigateOnClickListener(PlaylistFragmentDirections.actionNavPlaylistsToNavNewCartoons()));

        // Most-viewed and most-liked share one destination and differ only in the sort constant
        // and title they pass. The title is resolved when the card is clicked, through the context
        // stored in setUpUI.
        mostViewedCard.setOnClickListener(v -> navigateToSongsFragment(Constant.SORTED_CARTOONS_BY_VIEWS, context.getString(R.string.most_viewed_songs_title)));
        likesCard.setOnClickListener(v -> navigateToSongsFragment(Constant.SORTED_CARTOONS_BY_LIKES, context.getString(R.string.most_liked_songs_title)));
    }

    @Override
    public void onPlaylistClickListener(Playlist playlist, View view) {
        // Id 1 opens the favourites screen without setting a current playlist.
        if (playlist.getId() == 1) { // favorite, Navigate to FavoriteFragment
            NavDirections action =
                    PlaylistFragmentDirections.actionNavPlaylistsToNavFavorite();

            iMainActivity.navigateTo(action, view);
        } else {
            // This must happen before navigating, because the details screen observes the current
            // playlist from this view model.
            viewModel.setCurrentPlaylist(playlist);
            NavDirections action =
                    PlaylistFragmentDirections.actionNavPlaylistsToPlaylistDetailsFragment();

            iMainActivity.navigateTo(action, view);
        }
    }

    @Override
    public void onPlaylistSettingsClickListener(Playlist playlist, View view) {
        // The edit screen also reads the playlist from the shared view model, so it is set before
        // navigating.
        viewModel.setCurrentPlaylist(playlist);
        NavDirections action =
                PlaylistFragmentDirections.actionNavPlaylistsToEditPlaylistFragment();

        iMainActivity.navigateTo(action, view);
    }

    /**
     * The songGenre parameter receives the sort constants from handleCardsClicks and passes them
     * on as the songsGenre argument.
     */
    private void navigateToSongsFragment(String songGenre, String title) {
        PlaylistFragmentDirections.ActionNavPlaylistsToNavMusic action =
                PlaylistFragmentDirections.actionNavPlaylistsToNavMusic();
        action.setMainSongsTitle(title);
        action.setSongsGenre(songGenre);

        // The binding root serves as the anchor view, since the card lambdas do not pass their
        // clicked view in.
        iMainActivity.navigateTo(action, playlistBinding.getRoot());
    }
}
