/*
 * Holds the four views of the media controller row and the two bindable values behind them. The
 * subclass supplies the setters, which store a value, mark it dirty and schedule a rebind. Each
 * static factory either inflates item_main_media_controller or binds an existing view of it
 * through ViewDataBinding. The overloads without a component pass DataBindingUtil's default
 * component, and the getters return the last value stored without causing a rebind.
 */
package com.jallero.aghanielcartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallero.aghanielcartoon.R;
import com.jallero.aghanielcartoon.data.model.song.SongWithArtists;

/**
 * Binding for the item_main_media_controller layout: the current song's image, title and artists
 * and the play button, fed by the isPlaying and songWithArtists variables.
 */
public abstract class ItemMainMediaControllerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView controllerImageView;

    @NonNull
    public final ImageButton controllerPlayButton;

    @NonNull
    public final TextView controllerSongArtistTv;

    @NonNull
    public final TextView controllerSongTitleTv;

    /**
     * Both may be null; a null isPlaying is unboxed to false.
     */
    @Bindable
    protected Boolean mIsPlaying;

    @Bindable
    protected SongWithArtists mSongWithArtists;

    /**
     * _localFieldCount is the number of observable fields the binding watches; the subclass passes
     * 0, since neither variable is observed for inner changes.
     */
    protected ItemMainMediaControllerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView controllerImageView, ImageButton controllerPlayButton,
            TextView controllerSongArtistTv, TextView controllerSongTitleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.controllerImageView = controllerImageView;
        this.controllerPlayButton = controllerPlayButton;
        this.controllerSongArtistTv = controllerSongArtistTv;
        this.controllerSongTitleTv = controllerSongTitleTv;
    }

    /**
     * Null is allowed; the subclass unboxes it to false, that is not playing, on the next bind.
     */
    public abstract void setIsPlaying(@Nullable Boolean isPlaying);

    @Nullable
    public Boolean getIsPlaying() {
        return mIsPlaying;
    }

    /**
     * Null is allowed; the next bind then passes a null image URL, artist list and title to the
     * adapters.
     */
    public abstract void setSongWithArtists(@Nullable SongWithArtists songWithArtists);

    @Nullable
    public SongWithArtists getSongWithArtists() {
        return mSongWithArtists;
    }

    /**
     * attachToRoot follows LayoutInflater: true adds the inflated row to root, while false only
     * takes layout parameters from it.
     */
    @NonNull
    public static ItemMainMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMainMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemMainMediaControllerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_main_media_controller, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must add the root view itself.
     */
    @NonNull
    public static ItemMainMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMainMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemMainMediaControllerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_main_media_controller, null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of inflating a new one.
     */
    @NonNull
    public static ItemMainMediaControllerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMainMediaControllerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated item_main_media_controller layout.
        return (ItemMainMediaControllerBinding)bind(component, view, R.layout.item_main_media_controller);
    }
}
