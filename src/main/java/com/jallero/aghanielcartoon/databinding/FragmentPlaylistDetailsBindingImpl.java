/*
 * Binds the views of a playlist screen to one playlist variable. The constructor collects twelve
 * view slots from the inflated tree, passes eight of them to the superclass, keeps the root, an
 * image and two text views for itself, and then marks everything dirty. Setting the playlist
 * raises a dirty bit and requests a rebind. executeBindings copies and clears the bits under the
 * object's lock. If either bit was set, it pushes the playlist's songs and name into the three
 * kept views through BindingAdapters.
 */
package com.jallero.aghanielcartoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallero.aghanielcartoon.R;

public class FragmentPlaylistDetailsBindingImpl extends FragmentPlaylistDetailsBinding {

    /**
     * No layouts are included here, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 4 to 11 are views given to
        // the superclass; slots 0 to 3 are the views this class binds itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playlist_details_nested_scroll_view, 4);
        sViewsWithIds.put(R.id.playlist_details_layout, 5);
        sViewsWithIds.put(R.id.playlist_details_rename_button, 6);
        sViewsWithIds.put(R.id.playlist_play_button, 7);
        sViewsWithIds.put(R.id.playlist_shuffle_play_button, 8);
        sViewsWithIds.put(R.id.playlist_song_rv, 9);
        sViewsWithIds.put(R.id.no_playlist_songs_tv, 10);
        sViewsWithIds.put(R.id.fab, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // Dirty Flag
    private  long mDirtyFlags = -1L;

    public FragmentPlaylistDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are twelve slots, one for each index from 0 to 11 that the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPlaylistDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigning 0x2 replaces whatever was pending, including the initial -1 during construction.
     * executeBindings tests the mask 0x3, so this bit rebinds every view on the next pass even if
     * no playlist was ever set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the 0x2 set by the constructor, until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11 is recognised, the same id setPlaylist passes to notifyPropertyChanged. Any
        // other id changes nothing and returns false.
        if (11 == variableId) {
            setPlaylist((com.jallero.aghanielcartoon.data.model.playlist.PlaylistWithSongs) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaylist(@Nullable com.jallero.aghanielcartoon.data.model.playlist.PlaylistWithSongs Playlist) {
        this.mPlaylist = Playlist;
        synchronized(this) {
            // ORing instead of assigning keeps a pending full rebind (0x2) when the playlist is
            // set before the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a setter that runs during this pass leaves
        // its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jallero.aghanielcartoon.data.model.playlist.PlaylistWithSongs playlist = mPlaylist;
        java.lang.String playlistPlaylistName = null;
        java.util.List<com.jallero.aghanielcartoon.data.model.song.SongWithArtists> playlistSongs = null;
        com.jallero.aghanielcartoon.data.model.playlist.Playlist playlistPlaylist = null;

        // Example: after setPlaylist alone the bits are 0x1, and 0x1 & 0x3 is nonzero, so values
        // are read. After invalidateAll the bits are 0x2, which also falls inside the mask.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null playlist, or a null playlist record inside it, leaves songs and name
                // null, and those nulls are still handed to the adapters below.
                if (playlist != null) {
                    // read playlist.songs
                    playlistSongs = playlist.songs;
                    // read playlist.playlist
                    playlistPlaylist = playlist.playlist;
                }
                if (playlistPlaylist != null) {
                    // read playlist.playlist.name
                    playlistPlaylistName = playlistPlaylist.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView1 and mboundView3 are both fed from the same songs list, so they refresh
            // in the same pass.
            com.jallero.aghanielcartoon.utilities.BindingAdapters.setPlaylistSongsWithArtistsImageViewFromUrl(this.mboundView1, playlistSongs);
            com.jallero.aghanielcartoon.utilities.BindingAdapters.setText(this.mboundView2, playlistPlaylistName);
            com.jallero.aghanielcartoon.utilities.BindingAdapters.setPlaylistSongWithArtistsSizeText(this.mboundView3, playlistSongs);
        }
    }
    /* flag mapping
        flag 0 (0x1L): playlist
        flag 1 (0x2L): null
    flag mapping end*/
}
