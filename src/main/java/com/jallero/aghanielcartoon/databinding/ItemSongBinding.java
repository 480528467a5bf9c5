/*
 * Declares the binding for the song card layout. Its three views are final fields, set once from
 * the constructor arguments, and the Song variable is held in mSong for a concrete subclass to
 * bind. The static inflate and bind methods without a component pass DataBindingUtil's default
 * component to their deprecated overloads, which go through ViewDataBinding and cast the result to
 * this type.
 */
package com.jallero.aghanielcartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallero.aghanielcartoon.R;
import com.jallero.aghanielcartoon.data.model.song.Song;

/**
 * Binding for the item_song layout: a card, an image and a name, fed by one Song variable.
 */
public abstract class ItemSongBinding extends ViewDataBinding {
    @NonNull
    public final CardView mainSongsCardView;

    @NonNull
    public final ImageView songImageView;

    @NonNull
    public final TextView songNameTv;

    /**
     * Null until a song is set; getSong returns it exactly as stored.
     */
    @Bindable
    protected Song mSong;

    /**
     * The local field count is passed straight to the base class; the view arguments are kept as
     * given.
     */
    protected ItemSongBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView mainSongsCardView, ImageView songImageView, TextView songNameTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainSongsCardView = mainSongsCardView;
        this.songImageView = songImageView;
        this.songNameTv = songNameTv;
    }

    public abstract void setSong(@Nullable Song song);

    @Nullable
    public Song getSong() {
        return mSong;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the caller must add the
     * returned view itself.
     */
    @NonNull
    public static ItemSongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because R.layout.item_song inflates to this binding type.
        return (ItemSongBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_song, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSongBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root gets no layout parameters from one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and false attach: the view is returned unattached.
        return (ItemSongBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_song, null, false, component);
    }

    @NonNull
    public static ItemSongBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate methods above do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSongBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated item_song layout, or the cast fails.
        return (ItemSongBinding)bind(component, view, R.layout.item_song);
    }
}
