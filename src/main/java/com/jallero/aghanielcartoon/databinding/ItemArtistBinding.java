/*
 * Declares the binding for an artist row: an image view, a name text view and the Artist they
 * show. Its static factories inflate R.layout.item_artist or wrap an existing view, and both
 * routes return the subclass that implements setArtist and writes the artist's image URL and name
 * into the two views.
 */
package com.jallero.aghanielcartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallero.aghanielcartoon.R;
import com.jallero.aghanielcartoon.data.model.artist.Artist;

public abstract class ItemArtistBinding extends ViewDataBinding {
    @NonNull
    public final ImageView artistImageView;

    @NonNull
    public final TextView artistTv;

    /**
     * Holds the value last passed to setArtist. It is null until set, and the subclass reads it on
     * each rebind pass.
     */
    @Bindable
    protected Artist mArtist;

    /**
     * The int is the number of observed fields, and the subclass passes zero.
     */
    protected ItemArtistBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView artistImageView, TextView artistTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.artistImageView = artistImageView;
        this.artistTv = artistTv;
    }

    /**
     * The subclass implements this by storing the artist, setting a dirty bit and scheduling a
     * rebind.
     */
    public abstract void setArtist(@Nullable Artist artist);

    @Nullable
    public Artist getArtist() {
        return mArtist;
    }

    /**
     * With attachToRoot false, the root only supplies layout parameters.
     */
    @NonNull
    public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemArtistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_artist, root, attachToRoot, component);
    }

    @NonNull
    public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemArtistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_artist, null, false, component);
    }

    /**
     * Wraps a view already inflated from item_artist instead of inflating a new one.
     */
    @NonNull
    public static ItemArtistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemArtistBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemArtistBinding)bind(component, view, R.layout.item_artist);
    }
}
