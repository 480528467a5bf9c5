/*
 * Declares the binding for the add-to-playlist song row. It holds direct references to the row's
 * five views and to the SongWithArtists the row shows. Its static factories either inflate
 * R.layout.item_add_playlist_song or wrap a view already inflated from it. Each factory path ends
 * in ViewDataBinding.inflateInternal or the base bind, and those return the concrete subclass that
 * fills these fields and implements setSongWithArtists. Callers obtain a binding, set the song,
 * and the subclass pushes the song's data into the views.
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

public abstract class ItemAddPlaylistSongBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView addPlaylistSongAdd;

    @NonNull
    public final TextView addPlaylistSongArtist;

    @NonNull
    public final ImageView addPlaylistSongImageView;

    @NonNull
    public final TextView addPlaylistSongTitle;

    @NonNull
    public final LinearLayout addPlaylistSongTitleLayout;

    /**
     * Holds the value last passed to setSongWithArtists. It is null until a song is set, it is
     * what getSongWithArtists returns, and the subclass reads it during each rebind pass.
     */
    @Bindable
    protected SongWithArtists mSongWithArtists;

    /**
     * Receives views the subclass has already located and cast. The int is the number of observed
     * fields, and the subclass passes zero.
     */
    protected ItemAddPlaylistSongBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView addPlaylistSongAdd, TextView addPlaylistSongArtist,
            ImageView addPlaylistSongImageView, TextView addPlaylistSongTitle,
            LinearLayout addPlaylistSongTitleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addPlaylistSongAdd = addPlaylistSongAdd;
        this.addPlaylistSongArtist = addPlaylistSongArtist;
        this.addPlaylistSongImageView = addPlaylistSongImageView;
        this.addPlaylistSongTitle = addPlaylistSongTitle;
        this.addPlaylistSongTitleLayout = addPlaylistSongTitleLayout;
    }

    /**
     * The subclass implements this by storing the value, setting a dirty bit and scheduling a
     * rebind.
     */
    public abstract void setSongWithArtists(@Nullable SongWithArtists songWithArtists);

    @Nullable
    public SongWithArtists getSongWithArtists() {
        return mSongWithArtists;
    }

    /**
     * With attachToRoot false, the root only supplies layout parameters and the row is not added
     * to it.
     */
    @NonNull
    public static ItemAddPlaylistSongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAddPlaylistSongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal returns the binding class registered for this
        // layout resource.
        return (ItemAddPlaylistSongBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_add_playlist_song, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAddPlaylistSongBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAddPlaylistSongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemAddPlaylistSongBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_add_playlist_song, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from item_add_playlist_song instead of inflating a
     * new one.
     */
    @NonNull
    public static ItemAddPlaylistSongBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAddPlaylistSongBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAddPlaylistSongBinding)bind(component, view, R.layout.item_add_playlist_song);
    }
}
