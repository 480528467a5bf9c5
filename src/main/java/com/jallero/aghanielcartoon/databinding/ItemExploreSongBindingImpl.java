/*
 * Fills a song card from a Song. setSong stores the value and sets dirty bit 0x1, and
 * executeBindings reads the image URL and name and passes them to the project's image adapter and
 * the library's text adapter. The dirty bits are a long guarded by synchronized(this). The
 * constructor ends with invalidateAll so the first pass writes both views even before a song is
 * set.
 */
package com.jallero.aghanielcartoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemExploreSongBindingImpl extends ItemExploreSongBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 means the song changed and bit 0x2 means everything is invalid. The initial -1L sets
     * every bit until the constructor narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemExploreSongBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects three views by binding tag, because sViewsWithIds is null: the card at slot 0,
        // the image at slot 1 and the name at slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemExploreSongBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 0 is passed up as mainSongsCardView, so this class keeps no separate root field.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears all three tags, including the root's, because every view was located by tag.
        this.mainSongsCardView.setTag(null);
        this.songImageView.setTag(null);
        this.songNameTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone forces both views to be written, because executeBindings tests the
                // flags against 0x3.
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
        // Only this id is handled, and it is the same id setSong notifies with. Any other id
        // returns false and the value is ignored.
        if (15 == variableId) {
            setSong((com.jallero.aghanielcartoon.data.model.song.Song) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSong(@Nullable com.jallero.aghanielcartoon.data.model.song.Song Song) {
        this.mSong = Song;
        synchronized(this) {
            // Example: flags go from 0 to 0x1, and 0x1 & 0x3 is nonzero, so the next pass rewrites
            // the image and the name.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under one lock, so a setSong that runs mid-pass still
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String songImageUrl = null;
        com.jallero.aghanielcartoon.data.model.song.Song song = mSong;
        java.lang.String songName = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null song leaves the URL and name null, and both adapters are called with
                // null.
                if (song != null) {
                    // read song.imageUrl
                    songImageUrl = song.getImageUrl();
                    // read song.name
                    songName = song.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses the same image adapter as the add-to-playlist row, but sets the text through
            // the library adapter rather than BindingAdapters.setText.
            com.jallero.aghanielcartoon.utilities.BindingAdapters.setImageViewFromUrl(this.songImageView, songImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.songNameTv, songName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): song
        flag 1 (0x2L): null
    flag mapping end*/
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
