/*
 * Exposes the views of fragment_playlist_details and one bindable PlaylistWithSongs value. Callers
 * inflate or bind through the static overloads, then hand the data over with setPlaylist, which
 * the concrete subclass implements; getPlaylist returns whatever mPlaylist holds. The overloads
 * without a component fetch DataBindingUtil's default component and delegate to the @Deprecated
 * overloads. Those overloads pass R.layout.fragment_playlist_details to ViewDataBinding and cast
 * the result.
 */
package com.jallero.aghanielcartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.aghanielcartoon.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.jallero.aghanielcartoon.data.model.playlist.PlaylistWithSongs;

/**
 * Binding for the fragment_playlist_details layout. The playlist variable feeds the header image,
 * name and size; the subclass performs the view updates.
 */
public abstract class FragmentPlaylistDetailsBinding extends ViewDataBinding {
    /**
     * Each view field is final and is set once by the constructor.
     */
    @NonNull
    public final ExtendedFloatingActionButton fab;

    @NonNull
    public final TextView noPlaylistSongsTv;

    @NonNull
    public final LinearLayout playlistDetailsLayout;

    @NonNull
    public final NestedScrollView playlistDetailsNestedScrollView;

    @NonNull
    public final AppCompatImageView playlistDetailsRenameButton;

    @NonNull
    public final MaterialButton playlistPlayButton;

    @NonNull
    public final MaterialButton playlistShufflePlayButton;

    @NonNull
    public final RecyclerView playlistSongRv;

    /**
     * Starts null and this class never writes it, so it stays null unless the subclass's
     * setPlaylist stores a value.
     */
    @Bindable
    protected PlaylistWithSongs mPlaylist;

    /**
     * Arguments follow alphabetical field order. The two MaterialButton parameters share a type,
     * so passing them in swapped order would compile but point the play and shuffle fields at the
     * wrong buttons.
     */
    protected FragmentPlaylistDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ExtendedFloatingActionButton fab,
            TextView noPlaylistSongsTv,
            LinearLayout playlistDetailsLayout,
            NestedScrollView playlistDetailsNestedScrollView,
            AppCompatImageView playlistDetailsRenameButton,
            MaterialButton playlistPlayButton,
            MaterialButton playlistShufflePlayButton,
            RecyclerView playlistSongRv) {
        // _localFieldCount is the number of observable fields the binding watches for changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.noPlaylistSongsTv = noPlaylistSongsTv;
        this.playlistDetailsLayout = playlistDetailsLayout;
        this.playlistDetailsNestedScrollView = playlistDetailsNestedScrollView;
        this.playlistDetailsRenameButton = playlistDetailsRenameButton;
        this.playlistPlayButton = playlistPlayButton;
        this.playlistShufflePlayButton = playlistShufflePlayButton;
        this.playlistSongRv = playlistSongRv;
    }

    public abstract void setPlaylist(@Nullable PlaylistWithSongs playlist);

    @Nullable
    public PlaylistWithSongs getPlaylist() {
        // Returns the stored reference itself, not a copy, and null before any playlist is set.
        return mPlaylist;
    }

    @NonNull
    public static FragmentPlaylistDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null if none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPlaylistDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because R.layout.fragment_playlist_details inflates to this binding type.
        return (FragmentPlaylistDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_playlist_details, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPlaylistDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPlaylistDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root is not attached and gets no container layout params.
        return (FragmentPlaylistDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_playlist_details, null, false, component);
    }

    @NonNull
    public static FragmentPlaylistDetailsBinding bind(@NonNull View view) {
        // Binds an existing view instead of inflating one, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPlaylistDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_playlist_details layout, or the cast fails.
        return (FragmentPlaylistDetailsBinding)bind(component, view, R.layout.fragment_playlist_details);
    }
}
