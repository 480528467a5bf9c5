/*
 * Binds one song item: a song model is stored, changes are recorded as bits in mDirtyFlags, and
 * the next rebind pass pushes the song's image URL and name into the image and text views. setSong
 * sets bit 0x1 and invalidateAll sets bit 0x2, and each then requests a rebind. executeBindings
 * reads and clears the flags under the instance lock before it reads the song, so a change made
 * during a pass is kept for the next one.
 */
package com.jallero.aghanielcartoon.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSongBindingImpl extends ItemSongBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemSongBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills a three-slot array from the view tree, with no includes and no id map;
        // slots 0 to 2 hold the card, image and text views in the order the superclass constructor
        // takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSongBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // These tags served only to find the views while mapping; they are cleared once the views
        // are held in fields.
        this.mainSongsCardView.setTag(null);
        this.songImageView.setTag(null);
        this.songNameTv.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as all ones, but invalidateAll runs after the field initializers and
        // sets it to 0x2, so the first pass binds both views, to null if no song is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x2 stands for the whole binding and falls
                // inside the 0x3 mask that executeBindings tests.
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
        // 15: song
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String songImageUrl = null;
        com.jallero.aghanielcartoon.data.model.song.Song song = mSong;
        java.lang.String songName = null;

        // The mask 0x3 covers the song bit and the whole-binding bit; a null song leaves the URL
        // and name null, and those nulls still reach the adapters.
        if ((dirtyFlags & 0x3L) != 0) {



                if (song != null) {
                    // read song.imageUrl
                    songImageUrl = song.getImageUrl();
                    // read song.name
                    songName = song.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.jallero.aghanielcartoon.utilities.BindingAdapters.setImageViewFromUrl(this.songImageView, songImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.songNameTv, songName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): song
        flag 1 (0x2L): null
    flag mapping end*/
}
