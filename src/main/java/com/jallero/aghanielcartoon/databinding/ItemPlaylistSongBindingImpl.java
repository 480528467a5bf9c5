/*
 * Binds one playlist row. setSongWithArtists (or setVariable with id 16) stores the item, sets
 * dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and
 * clears those bits under the object's lock, reads the artists, image URL, name and favourite flag
 * from the item, and hands them to BindingAdapters for four views. The slot numbers used by
 * mapBindings, the constructor casts and the static id table must agree, or a view lands in the
 * wrong field.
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
 * Copies the song image URL, song name, artist list and favourite state into four views whenever
 * the item changes or everything is invalidated.
 */
public class ItemPlaylistSongBindingImpl extends ItemPlaylistSongBinding {
    /**
     * No included layouts, so the mapping step gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression: the title layout goes to slot 5 and
     * the settings button to slot 6.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2, which
     * still makes the first pass write every view.
     */
    private long mDirtyFlags = -1L;

    /**
     * Root card of the row, held here only so its layout tag can be cleared.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemPlaylistSongBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 7 slots: root card 0, image 1, title 2, artist 3, favourite 4,
        // title layout 5, settings button 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemPlaylistSongBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero local fields means no observable object is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Clears the layout tags that mapBindings used to find each bound view.
        this.playlistSongArtist.setTag(null);
        this.playlistSongFavorite.setTag(null);
        this.playlistSongImageView.setTag(null);
        this.playlistSongTitle.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a first pass even if no item is ever set, so the views receive null values rather
        // than keeping layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because 0x2 alone passes the 0x3 mask and rewrites
                // every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16: songWithArtists
        if (16 == variableId) {
            // A value of another type throws ClassCastException here.
            setSongWithArtists((com.jallero.aghanielcartoon.data.model.song.SongWithArtists) variable);
        }
        else {
            // Unknown ids return false and leave the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSongWithArtists(@Nullable com.jallero.aghanielcartoon.data.model.song.SongWithArtists SongWithArtists) {
        this.mSongWithArtists = SongWithArtists;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that property 16 changed.
        notifyPropertyChanged(16);
        // Only schedules executeBindings; the views change on the later pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a set call made during the pass marks the
            // flags again and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.jallero.aghanielcartoon.data.model.artist.Artist> songWithArtistsArtists = null;
        java.lang.String songWithArtistsSongImageUrl = null;
        // The field is read once, so the whole pass uses one item even if it is replaced
        // meanwhile.
        com.jallero.aghanielcartoon.data.model.song.SongWithArtists songWithArtists = mSongWithArtists;
        com.jallero.aghanielcartoon.data.model.song.Song songWithArtistsSong = null;
        java.lang.String songWithArtistsSongName = null;
        boolean songWithArtistsSongAddedToFavourites = false;

        // After only setSongWithArtists, dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so the values are
        // read; after invalidateAll, 0x2 & 0x3 is 2, with the same result.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item or a null song leaves every value null (and the favourite false), so
                // a reused row does not keep old content.
                if (songWithArtists != null) {
                    // read songWithArtists.artists
                    songWithArtistsArtists = songWithArtists.artists;
                    // read songWithArtists.song
                    songWithArtistsSong = songWithArtists.song;
                }

                if (songWithArtistsSong != null) {
                    // read songWithArtists.song.imageUrl
                    songWithArtistsSongImageUrl = songWithArtistsSong.getImageUrl();
                    // read songWithArtists.song.name
                    songWithArtistsSongName = songWithArtistsSong.getName();
                    // read songWithArtists.song.addedToFavourites
                    songWithArtistsSongAddedToFavourites = songWithArtistsSong.isAddedToFavourites();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item the adapters get a null list, false and two null strings.
            com.jallero.aghanielcartoon.utilities.BindingAdapters.setArtistsText(this.playlistSongArtist, songWithArtistsArtists);
            com.jallero.aghanielcartoon.utilities.BindingAdapters.setIconImage(this.playlistSongFavorite, songWithArtistsSongAddedToFavourites);
            com.jallero.aghanielcartoon.utilities.BindingAdapters.setImageViewFromUrl(this.playlistSongImageView, songWithArtistsSongImageUrl);
            com.jallero.aghanielcartoon.utilities.BindingAdapters.setText(this.playlistSongTitle, songWithArtistsSongName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): songWithArtists
        flag 1 (0x2L): null
    flag mapping end*/
    static {
        sIncludes = null;
        // Slots 5 and 6 have no binding expressions, so they are found by id instead of by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.playlist_song_title_layout, 5);
        sViewsWithIds.put(R.id.playlist_song_settings, 6);
    }
}
