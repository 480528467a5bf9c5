/*
 * Holds two views of fragment_add_song_to_playlist, a CardView and a RecyclerView, as final fields
 * set once by the generated subclass. Every inflate and bind overload goes to the data binding
 * library with this layout id and casts the result. Overloads without a component use
 * DataBindingUtil's default, and those without a parent inflate detached. The returned object is
 * the subclass, whose constructor has already mapped both views by id.
 */
package com.jallero.aghanielcartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.aghanielcartoon.R;

/**
 * Binding for the fragment_add_song_to_playlist layout: the new-playlist card above the list of
 * playlists. It has no variables.
 */
public abstract class FragmentAddSongToPlaylistBinding extends ViewDataBinding {
    /**
     * Mapped to slot 1 in the subclass.
     */
    @NonNull
    public final CardView addSongCard;

    /**
     * Mapped to slot 2 in the subclass.
     */
    @NonNull
    public final RecyclerView addSongToPlaylistRv;

    /**
     * Parameter order matches the slot order 1, 2 used by the subclass's casts.
     */
    protected FragmentAddSongToPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView addSongCard,
            RecyclerView addSongToPlaylistRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addSongCard = addSongCard;
        this.addSongToPlaylistRv = addSongToPlaylistRv;
    }

    @NonNull
    public static FragmentAddSongToPlaylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated root is added to root, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAddSongToPlaylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because R.layout.fragment_add_song_to_playlist inflates to this binding type.
        return (FragmentAddSongToPlaylistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_song_to_playlist, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAddSongToPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAddSongToPlaylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Detached inflation: with a null parent and attachToRoot false, the caller adds the
        // returned root to a container.
        return (FragmentAddSongToPlaylistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_song_to_playlist, null, false, component);
    }

    @NonNull
    public static FragmentAddSongToPlaylistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAddSongToPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_add_song_to_playlist layout, or the cast fails.
        return (FragmentAddSongToPlaylistBinding)bind(component, view, R.layout.fragment_add_song_to_playlist);
    }
}
