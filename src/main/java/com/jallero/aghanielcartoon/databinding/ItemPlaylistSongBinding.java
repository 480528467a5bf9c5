/*
 * Holds the six views of a playlist song row and a single bindable SongWithArtists. The subclass
 * fills the image, title, artists and favourite icon from that value, all four together whenever
 * it is set. The title layout and settings button are only exposed as references. Static factories
 * inflate item_playlist_song or bind an existing view of it, with DataBindingUtil's default
 * component when none is given.
 */
package com.jallero.aghanielcartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallero.aghanielcartoon.R;
import com.jallero.aghanielcartoon.data.model.song.SongWithArtists;

/**
 * Binding for the item_playlist_song layout: one song of a playlist with its favourite and
 * settings buttons, fed by one SongWithArtists variable.
 */
public abstract class ItemPlaylistSongBinding extends ViewDataBinding {
    @NonNull
    public final TextView playlistSongArtist;

    /**
     * Set from the song's addedToFavourites value on each bind.
     */
    @NonNull
    public final AppCompatImageView playlistSongFavorite;

    @NonNull
    public final ImageView playlistSongImageView;

    /**
     * Has an id but no binding expression, so the binding never writes to it.
     */
    @NonNull
    public final AppCompatImageView playlistSongSettings;

    @NonNull
    public final TextView playlistSongTitle;

    /**
     * Like the settings button, it is held for reference only, with no value bound to it.
     */
    @NonNull
    public final LinearLayout playlistSongTitleLayout;

    /**
     * Source of all four bound values: the artists come from its list, and the image URL, name and
     * favourite flag come from its song.
     */
    @Bindable
    protected SongWithArtists mSongWithArtists;

    /**
     * _localFieldCount is the number of observed fields; the subclass passes 0.
     */
    protected ItemPlaylistSongBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView playlistSongArtist,
            AppCompatImageView playlistSongFavorite,
            ImageView playlistSongImageView,
            AppCompatImageView playlistSongSettings,
            TextView playlistSongTitle,
            LinearLayout playlistSongTitleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playlistSongArtist = playlistSongArtist;
        this.playlistSongFavorite = playlistSongFavorite;
        this.playlistSongImageView = playlistSongImageView;
        this.playlistSongSettings = playlistSongSettings;
        this.playlistSongTitle = playlistSongTitle;
        this.playlistSongTitleLayout = playlistSongTitleLayout;
    }

    /**
     * Each call rebinds all four bound views, even if the same object is set again.
     */
    public abstract void setSongWithArtists(@Nullable SongWithArtists songWithArtists);

    @Nullable
    public SongWithArtists getSongWithArtists() {
        return mSongWithArtists;
    }

    /**
     * attachToRoot follows LayoutInflater: true adds the row to root, while false only takes
     * layout parameters from it.
     */
    @NonNull
    public static ItemPlaylistSongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPlaylistSongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because R.layout.item_playlist_song inflates to this binding type.
        return (ItemPlaylistSongBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_playlist_song, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must attach the root view itself.
     */
    @NonNull
    public static ItemPlaylistSongBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPlaylistSongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemPlaylistSongBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_playlist_song, null, false, component);
    }

    /**
     * Wraps an already inflated item_playlist_song view instead of inflating a new one.
     */
    @NonNull
    public static ItemPlaylistSongBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPlaylistSongBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated item_playlist_song layout, or the cast fails.
        return (ItemPlaylistSongBinding)bind(component, view, R.layout.item_playlist_song);
    }
}
