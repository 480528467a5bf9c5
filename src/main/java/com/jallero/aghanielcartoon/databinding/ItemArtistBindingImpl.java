/*
 * Fills an artist row from an Artist. setArtist stores the value and sets dirty bit 0x1, and
 * executeBindings later reads the image URL and name and hands them to the project's
 * BindingAdapters. Dirty bits in a long, guarded by synchronized(this), are shared between the
 * setter and the pass. The constructor ends with invalidateAll so the first pass writes both views
 * even when no artist has been set.
 */
package com.jallero.aghanielcartoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemArtistBindingImpl extends ItemArtistBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 means the artist changed and bit 0x2 means everything is invalid. The initial -1L
     * sets every bit until the constructor narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemArtistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects three views: the root layout at slot 0, the image at slot 1 and the name at
        // slot 2. Every view is found by its binding tag because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemArtistBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags used to locate the views so that no leftover binding tags remain.
        this.artistImageView.setTag(null);
        this.artistTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone forces both adapter calls, because executeBindings tests the flags
                // against 0x3.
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
        // Only this id is handled, and it is the same id setArtist notifies with. Any other id
        // returns false and is ignored.
        if (1 == variableId) {
            setArtist((com.jallero.aghanielcartoon.data.model.artist.Artist) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArtist(@Nullable com.jallero.aghanielcartoon.data.model.artist.Artist Artist) {
        this.mArtist = Artist;
        synchronized(this) {
            // Example: flags go from 0 to 0x1, and 0x1 & 0x3 is nonzero, so the next pass rewrites
            // the image and the name.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
        // Snapshots and clears the flags under one lock, so a setArtist that runs mid-pass still
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String artistImageUrl = null;
        com.jallero.aghanielcartoon.data.model.artist.Artist artist = mArtist;
        java.lang.String artistName = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null artist leaves the URL and name null, and both adapters are called with
                // null.
                if (artist != null) {
                    // read artist.imageUrl
                    artistImageUrl = artist.getImageUrl();
                    // read artist.name
                    artistName = artist.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses the artist-specific image adapter rather than setImageViewFromUrl, which the
            // song rows use.
            com.jallero.aghanielcartoon.utilities.BindingAdapters.setArtistImageViewFromUrl(this.artistImageView, artistImageUrl);
            com.jallero.aghanielcartoon.utilities.BindingAdapters.setText(this.artistTv, artistName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): artist
        flag 1 (0x2L): null
    flag mapping end*/
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
