/*
 * Binds one playlist row, where three variables (the playlist, the image and the size string) feed
 * three views, and a settings icon is only looked up by id. Each setter stores its value, sets its
 * own bit, notifies its property id and requests a rebind. executeBindings takes and clears the
 * bits under the lock and reads the name from the playlist. Then, for each view, it tests a mask
 * made of that view's bit plus the 0x8 full-refresh bit, so only views whose input changed are
 * rewritten.
 */
package com.jallero.aghanielcartoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallero.aghanielcartoon.R;

/**
 * Copies the playlist name, the row image and the size text into their views. Each variable has
 * its own flag, so a setter refreshes only its view.
 */
public class ItemPlaylistBindingImpl extends ItemPlaylistBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The settings icon has an id but no binding expression; it goes to slot 4.
     */
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPlaylistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 5 slots: root 0, image 1, name 2, size 3, settings icon 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemPlaylistBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The parent's order is image, name, settings icon, size, so the slots are read as 1, 2,
        // 4, 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags of the three views that have expressions; the settings icon was
        // found by id, so it is not touched here.
        this.playlistImageView.setTag(null);
        this.playlistNameTv.setTag(null);
        this.playlistSizeTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag ties the root view to this binding for later bind calls.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the "everything" flag, inside each of the three masks in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 11, 12 or 13, so a caller can tell the variable was
        // not taken.
        boolean variableSet = true;
        // 11: playlist, 12: playlistImage, 13: playlistSize
        if (11 == variableId) {
            setPlaylist((com.jallero.aghanielcartoon.data.model.playlist.Playlist) variable);
        }
        else if (12 == variableId) {
            setPlaylistImage((android.graphics.drawable.Drawable) variable);
        }
        else if (13 == variableId) {
            setPlaylistSize((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaylist(@Nullable com.jallero.aghanielcartoon.data.model.playlist.Playlist Playlist) {
        // Bit 0x1 marks the playlist; its name is read from it in executeBindings, not here.
        this.mPlaylist = Playlist;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setPlaylistImage(@Nullable android.graphics.drawable.Drawable PlaylistImage) {
        this.mPlaylistImage = PlaylistImage;
        synchronized(this) {
            // Bit 0x2 drives only the image view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setPlaylistSize(@Nullable java.lang.String PlaylistSize) {
        this.mPlaylistSize = PlaylistSize;
        synchronized(this) {
            // Bit 0x4 drives only the size text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means a setter that runs during this pass
        // sets its bit again and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jallero.aghanielcartoon.data.model.playlist.Playlist playlist = mPlaylist;
        android.graphics.drawable.Drawable playlistImage = mPlaylistImage;
        java.lang.String playlistSize = mPlaylistSize;
        // Stays null unless the playlist bit or full refresh is set and a playlist is present.
        java.lang.String playlistName = null;

        // 0x9 is the playlist bit (0x1) or full refresh (0x8). Example: after setPlaylistSize
        // alone the bits are 0x4, so the 0x9 and 0xa masks miss and only the size text is set.
        if ((dirtyFlags & 0x9L) != 0) {

                // A null playlist leaves the name null, which clears a reused row.
                if (playlist != null) {
                    // read playlist.name
                    playlistName = playlist.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // Reached when the flags meet 0xa, that is the image bit 0x2 or full refresh 0x8; a
            // null drawable is passed on as is.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playlistImageView, playlistImage);
        }
        // Same mask as the name lookup, so the name view changes only with the playlist or a full
        // refresh.
        if ((dirtyFlags & 0x9L) != 0) {

            com.jallero.aghanielcartoon.utilities.BindingAdapters.setText(this.playlistNameTv, playlistName);
        }
        // 0xc is the size bit (0x4) or full refresh (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

            com.jallero.aghanielcartoon.utilities.BindingAdapters.setText(this.playlistSizeTv, playlistSize);
        }
    }
    /* flag mapping
        flag 0 (0x1L): playlist
        flag 1 (0x2L): playlistImage
        flag 2 (0x4L): playlistSize
        flag 3 (0x8L): null
    flag mapping end*/
    static {
        // The row includes no other layout.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 4 matches the bindings[4] value the constructor casts to AppCompatImageView.
        sViewsWithIds.put(R.id.playlist_settings, 4);
    }
}
