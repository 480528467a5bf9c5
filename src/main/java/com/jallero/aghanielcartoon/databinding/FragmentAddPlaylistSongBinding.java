/*
 * Exposes one RecyclerView from fragment_add_playlist_song as a final field filled by the
 * generated subclass. The four inflate overloads and the two bind overloads all end in
 * ViewDataBinding's inflateInternal or bind with this layout id. The overloads without a component
 * use DataBindingUtil's default component, and those without a parent inflate detached. Unlike
 * some sibling bindings, each path casts the result explicitly instead of using a type argument.
 */
package com.jallero.aghanielcartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.aghanielcartoon.R;

/**
 * Binding for the fragment_add_playlist_song layout: the list of songs that can be added. It has
 * no variables.
 */
public abstract class FragmentAddPlaylistSongBinding extends ViewDataBinding {
    /**
     * Sits under the root; the subclass maps it to slot 1.
     */
    @NonNull
    public final RecyclerView addPlaylistSongRv;

    /**
     * The subclass passes _localFieldCount as 0, because nothing in this layout is observed.
     */
    protected FragmentAddPlaylistSongBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView addPlaylistSongRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addPlaylistSongRv = addPlaylistSongRv;
    }

    @NonNull
    public static FragmentAddPlaylistSongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAddPlaylistSongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because R.layout.fragment_add_playlist_song inflates to this binding type.
        return (FragmentAddPlaylistSongBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_playlist_song, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAddPlaylistSongBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAddPlaylistSongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and attachToRoot false, so the caller must attach the returned root to a
        // container itself.
        return (FragmentAddPlaylistSongBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_playlist_song, null, false, component);
    }

    @NonNull
    public static FragmentAddPlaylistSongBinding bind(@NonNull View view) {
        // Delegates to the deprecated overload with DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAddPlaylistSongBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_add_playlist_song layout, or the cast fails.
        return (FragmentAddPlaylistSongBinding)bind(component, view, R.layout.fragment_add_playlist_song);
    }
}
