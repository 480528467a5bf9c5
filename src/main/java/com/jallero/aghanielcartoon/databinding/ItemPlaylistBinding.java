/*
 * Holds the four views of a playlist row and three bindable values: the playlist, a ready drawable
 * for its image and a ready size string. The subclass writes the playlist's name, the drawable and
 * the size text into their views, each under its own dirty bit. Static factories inflate
 * item_playlist or bind an existing view of it, with DataBindingUtil's default component when none
 * is given.
 */
package com.jallero.aghanielcartoon.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallero.aghanielcartoon.R;
import com.jallero.aghanielcartoon.data.model.playlist.Playlist;

/**
 * Binding for the item_playlist layout: one playlist row with its image, name, size text and
 * settings icon. The subclass supplies the setters and performs the view updates.
 */
public abstract class ItemPlaylistBinding extends ViewDataBinding {
    @NonNull
    public final ImageView playlistImageView;

    @NonNull
    public final TextView playlistNameTv;

    /**
     * Has an id but no binding expression, so the binding never writes to it.
     */
    @NonNull
    public final AppCompatImageView playlistSettings;

    @NonNull
    public final TextView playlistSizeTv;

    /**
     * Only its name is read from it when binding.
     */
    @Bindable
    protected Playlist mPlaylist;

    /**
     * Set on the image view as it is; the row never derives an image from the playlist.
     */
    @Bindable
    protected Drawable mPlaylistImage;

    /**
     * Already formatted text; the binding applies no formatting to it.
     */
    @Bindable
    protected String mPlaylistSize;

    /**
     * _localFieldCount is the number of observed fields; the subclass passes 0.
     */
    protected ItemPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView playlistImageView,
            TextView playlistNameTv,
            AppCompatImageView playlistSettings,
            TextView playlistSizeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playlistImageView = playlistImageView;
        this.playlistNameTv = playlistNameTv;
        this.playlistSettings = playlistSettings;
        this.playlistSizeTv = playlistSizeTv;
    }

    /**
     * Setting one of the three values refreshes only the view that depends on it.
     */
    public abstract void setPlaylist(@Nullable Playlist playlist);

    @Nullable
    public Playlist getPlaylist() {
        return mPlaylist;
    }

    public abstract void setPlaylistImage(@Nullable Drawable playlistImage);

    @Nullable
    public Drawable getPlaylistImage() {
        return mPlaylistImage;
    }

    public abstract void setPlaylistSize(@Nullable String playlistSize);

    @Nullable
    public String getPlaylistSize() {
        return mPlaylistSize;
    }

    /**
     * attachToRoot follows LayoutInflater: true adds the row to root, while false only takes
     * layout parameters from it.
     */
    @NonNull
    public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because R.layout.item_playlist inflates to this binding type.
        return (ItemPlaylistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_playlist, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must attach the root view itself.
     */
    @NonNull
    public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemPlaylistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_playlist, null, false, component);
    }

    /**
     * Wraps an already inflated item_playlist view instead of inflating a new one.
     */
    @NonNull
    public static ItemPlaylistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated item_playlist layout, or the cast fails.
        return (ItemPlaylistBinding)bind(component, view, R.layout.item_playlist);
    }
}
