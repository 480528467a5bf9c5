/*
 * Fills the add-to-playlist song row from a SongWithArtists. The setter records the value and sets
 * a dirty bit, requestRebind schedules a pass, and executeBindings reads the artists list, image
 * URL and name and hands them to the project's BindingAdapters. A long of dirty bits, guarded by
 * synchronized(this), is the state shared between the setter and the pass that consumes it. The
 * constructor wires the views and then invalidates everything, so the first pass writes all three
 * bound views even if no song was ever set.
 */
package com.jallero.aghanielcartoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallero.aghanielcartoon.R;

public class ItemAddPlaylistSongBindingImpl extends ItemAddPlaylistSongBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for the two views that have an id but no
     * expression: the title layout and the add button.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 means the song changed and bit 0x2 means everything is invalid. Starting at -1L
     * keeps every bit set until the constructor's invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemAddPlaylistSongBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects six views: the root card at slot 0, the three expression-bound
        // views at slots 1 to 3, and the two id-only views at slots 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemAddPlaylistSongBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clears the tags the layout used to locate the expression-bound views. The two id-only
        // views were found by id, so they are not cleared.
        this.addPlaylistSongArtist.setTag(null);
        this.addPlaylistSongImageView.setTag(null);
        this.addPlaylistSongTitle.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. 0x2 alone is enough because every block in
                // executeBindings tests against 0x3.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Accepts only the id that setSongWithArtists also passes to notifyPropertyChanged. Any
        // other id returns false and the value is ignored, which tells the caller this layout has
        // no such variable.
        if (16 == variableId) {
            setSongWithArtists((com.jallero.aghanielcartoon.data.model.song.SongWithArtists) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSongWithArtists(@Nullable com.jallero.aghanielcartoon.data.model.song.SongWithArtists SongWithArtists) {
        this.mSongWithArtists = SongWithArtists;
        synchronized(this) {
            // Example: with no pass pending, the flags go from 0 to 0x1. Since 0x1 & 0x3 is
            // nonzero, the next pass rebinds all three views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under a single lock. A setter that runs during this pass then
        // leaves a fresh bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.jallero.aghanielcartoon.data.model.artist.Artist> songArtistsArtists = null;
        java.util.List<com.jallero.aghanielcartoon.data.model.artist.Artist> songArtistsArtistsArtists = null;
        java.lang.String songArtistsSongImageUrl = null;
        com.jallero.aghanielcartoon.data.model.song.SongWithArtists songArtists = mSongWithArtists;
        com.jallero.aghanielcartoon.data.model.song.Song songArtistsSong = null;
        java.lang.String songArtistsSongName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If the SongWithArtists is null, or its song is null, the locals stay null and
                // the adapters below receive null, so the pass does not throw.
                if (songArtists != null) {
                    // read songArtists.artists
                    songArtistsArtists = songArtists.artists;
                    // read songArtists.song
                    songArtistsSong = songArtists.song;
                }


                // Aliases the artists list so the adapter call below reads it from one local.
                songArtistsArtistsArtists = songArtistsArtists;

                if (songArtistsSong != null) {
                    // read songArtists.song.imageUrl
                    songArtistsSongImageUrl = songArtistsSong.getImageUrl();
                    // read songArtists.song.name
                    songArtistsSongName = songArtistsSong.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the artist text, image and title are written. The title layout and the add
            // button are never touched by a rebind.
            com.jallero.aghanielcartoon.utilities.BindingAdapters.setArtistsText(this.addPlaylistSongArtist, songArtistsArtistsArtists);
            com.jallero.aghanielcartoon.utilities.BindingAdapters.setImageViewFromUrl(this.addPlaylistSongImageView, songArtistsSongImageUrl);
            com.jallero.aghanielcartoon.utilities.BindingAdapters.setText(this.addPlaylistSongTitle, songArtistsSongName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): songWithArtists
        flag 1 (0x2L): null
    flag mapping end*/
    static {
        sIncludes = null;
        // The slots 4 and 5 here must match the casts for the last two constructor arguments.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_playlist_song_title_layout, 4);
        sViewsWithIds.put(R.id.add_playlist_song_add, 5);
    }
}
