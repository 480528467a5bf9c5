/*
 * Shows artists in a three-column grid, filters them by the text in the toolbar search view, and
 * opens the songs screen for a tapped artist. The view is inflated and the adapter attached in
 * `onCreateView`. The activity-scoped `ArtistViewModel` is fetched and observed in
 * `onActivityCreated`. Each search keystroke goes to the view model, which swaps the observed
 * paged list. The adapter reports taps and list changes back through `ArtistClickListener`.
 * Progress display and navigation are delegated to the hosting activity through `IMainActivity`.
 */
package com.jallero.aghanielcartoon.ui.artists;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.aghanielcartoon.R;
import com.jallero.aghanielcartoon.adapters.ArtistsAdapter;
import com.jallero.aghanielcartoon.data.model.artist.Artist;
import com.jallero.aghanielcartoon.databinding.FragmentArtistBinding;
import com.jallero.aghanielcartoon.ui.artists.ArtistFragmentDirections.ActionNavArtistsToNavMusic;
import com.jallero.aghanielcartoon.utilities.IMainActivity;

public class ArtistFragment extends Fragment implements ArtistsAdapter.ArtistClickListener {

    private Context context;
    private ArtistViewModel viewModel;
    private IMainActivity iMainActivity;
    private ArtistsAdapter adapter;
    private FragmentArtistBinding artistBinding;
    private RecyclerView artistsRV;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        artistBinding = FragmentArtistBinding.inflate(inflater, container, false);

        setUpUI();

        return artistBinding.getRoot();
    }

    /**
     * The view model must be set here before the options menu is built, because
     * `onCreateOptionsMenu` reads its search text.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewModel();
        getArtists();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        context = null;
        adapter = null;
        artistsRV = null;
        artistBinding = null;
    }

    private void setUpUI() {
        context = getContext();
        artistsRV = artistBinding.artistsRv;
        // Three artists per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);

        artistsRV.setLayoutManager(layoutManager);
        adapter = new ArtistsAdapter(context, this);
        artistsRV.setAdapter(adapter);

        // Init the menu
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Hide Sort and Settings actions
        menu.findItem(R.id.action_sort).setVisible(false);
        menu.findItem(R.id.action_song_settings).setVisible(false);

        // Get the search item
        MenuItem item = menu.findItem(R.id.action_search);

        // Get the search view
        SearchView searchView = (SearchView) item.getActionView();

        searchView.setQueryHint(getString(R.string.search_artist_hint));

        // The view model is scoped to the activity and so outlives this view. A query typed
        // earlier is put back into an expanded search view, so the shown query matches the
        // filtered list.
        if (!TextUtils.isEmpty(viewModel.getArtistsSearchText())) {
            searchView.setIconified(false);
            // Passing false sets the text without firing submit, though the change listener below
            // still receives it.
            searchView.setQuery(viewModel.getArtistsSearchText(), false);
        } else {
            searchView.setIconified(true);
        }


        // setup search view listener
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves the default handling in place, and filtering needs
                // nothing extra on submit because it already follows every change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Every keystroke, including clearing the field to an empty string, triggers a new
                // repository query through the view model.
                viewModel.setArtistsSearchText(s);
                return false;
            }
        });
    }

    private void setUpViewModel() {
        iMainActivity = (IMainActivity) getActivity();
        // `requireActivity()` as the owner makes all fragments of this activity share one
        // `ArtistViewModel` instance.
        viewModel = new ViewModelProvider(requireActivity()).get(ArtistViewModel.class);
        artistBinding.setLifecycleOwner(getViewLifecycleOwner());
    }

    private void getArtists() {
        // Observing with the view lifecycle owner stops updates after `onDestroyView`, when
        // `adapter` and `artistsRV` have been nulled.
        viewModel.getArtists().observe(getViewLifecycleOwner(), listResource -> {
            if (listResource == null) {
                return;
            }
            PagedList<Artist> artists = listResource.data;
            switch (listResource.status) {
                case LOADING:
                    iMainActivity.showProgressBar();
                    break;

                // Success and error are handled the same way: the spinner is hidden and whatever
                // list came with the resource is shown. That list may be null, which clears the
                // adapter.
                case SUCCESS:
                case ERROR:
                    iMainActivity.hideProgressBar();
                    adapter.submitList(artists);
                    break;
            }
        });
    }

    @Override
    public void onArtistClickListener(Artist artist) {
        ActionNavArtistsToNavMusic navArtistToMusic = ArtistFragmentDirections.actionNavArtistsToNavMusic();
        // The artist name serves both as the screen title and as the value of the `songs_genre`
        // argument, so the songs screen filters by the artist's name.
        navArtistToMusic.setMainSongsTitle(artist.getName());
        navArtistToMusic.setSongsGenre(artist.getName());
        iMainActivity.navigateTo(navArtistToMusic, artistBinding.getRoot());
    }

    @Override
    public void onArtistsListChanged() {
        // Jumps back to the top whenever the adapter reports a new list, for example after a
        // search changes the results.
        artistsRV.scrollToPosition(0);
    }
}
