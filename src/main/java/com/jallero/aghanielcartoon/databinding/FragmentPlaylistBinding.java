/*
 * Holds the views of fragment_playlist as final fields, so callers reach them without
 * findViewById. The no-component inflate and bind overloads read DataBindingUtil's default
 * component and delegate to the @Deprecated overloads. Those overloads pass
 * R.layout.fragment_playlist to ViewDataBinding and cast what comes back. The concrete subclass
 * finds the views by id and feeds them to the protected constructor, which only assigns them.
 */
package com.jallero.aghanielcartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.aghanielcartoon.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Binding for the fragment_playlist layout: the four song-list cards, the playlists list and the
 * fab, inside a scroll view. It has no variables.
 */
public abstract class FragmentPlaylistBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and never reassigned.
     */
    @NonNull
    public final ExtendedFloatingActionButton fab;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final CardView playlistMostLikedSongsCardView;

    @NonNull
    public final CardView playlistMostViewedSongsCardView;

    @NonNull
    public final CardView playlistNewSongsCardView;

    @NonNull
    public final CardView playlistRecentSongsCardView;

    @NonNull
    public final RecyclerView playlistRv;

    /**
     * Parameters follow alphabetical field order, not slot order: the subclass passes slots 7, 1,
     * 5, 4, 3, 2 and 6. The four CardView parameters share a type, so swapping two of them would
     * still compile but bind the wrong cards.
     */
    protected FragmentPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ExtendedFloatingActionButton fab,
            NestedScrollView nestedScrollView,
            CardView playlistMostLikedSongsCardView,
            CardView playlistMostViewedSongsCardView,
            CardView playlistNewSongsCardView,
            CardView playlistRecentSongsCardView,
            RecyclerView playlistRv) {
        // The subclass passes a local field count of 0, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.nestedScrollView = nestedScrollView;
        this.playlistMostLikedSongsCardView = playlistMostLikedSongsCardView;
        this.playlistMostViewedSongsCardView = playlistMostViewedSongsCardView;
        this.playlistNewSongsCardView = playlistNewSongsCardView;
        this.playlistRecentSongsCardView = playlistRecentSongsCardView;
        this.playlistRv = playlistRv;
    }

    @NonNull
    public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because R.layout.fragment_playlist inflates to this binding type.
        return (FragmentPlaylistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_playlist, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component may be null when none has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root is neither attached nor given a container's layout
        // params.
        return (FragmentPlaylistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_playlist, null, false, component);
    }

    @NonNull
    public static FragmentPlaylistBinding bind(@NonNull View view) {
        // Uses the default component, which is null unless one was set through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_playlist layout, or the cast fails.
        return (FragmentPlaylistBinding)bind(component, view, R.layout.fragment_playlist);
    }
}
