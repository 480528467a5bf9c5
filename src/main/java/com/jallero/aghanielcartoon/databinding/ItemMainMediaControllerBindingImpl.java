/*
 * Turns the isPlaying and songWithArtists values into the media controller views. Each setter
 * stores its value, sets its dirty bit and asks for a rebind. executeBindings later takes and
 * clears all bits at once and updates only the view groups whose mask matches. Several setter
 * calls before that pass merge into one pass, and invalidateAll forces both groups to refresh.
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
 * Dirty bits: 0x1 isPlaying, 0x2 songWithArtists, 0x4 full refresh. The play button uses the 0x5
 * mask and the song views the 0x6 mask.
 */
public class ItemMainMediaControllerBindingImpl extends ItemMainMediaControllerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts as -1 so that every flag is dirty and the first executeBindings call does a full
     * pass.
     */
    private long mDirtyFlags = -1L;

    /**
     * Root LinearLayout from slot 0; it is kept so that its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMainMediaControllerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 5 slots: root LinearLayout 0, image 1, title 2, artists 3, play
        // button 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemMainMediaControllerBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, so the indices are not
        // sequential: image 1, play button 4, artists 3, title 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find each view.
        this.controllerImageView.setTag(null);
        this.controllerPlayButton.setTag(null);
        this.controllerSongArtistTv.setTag(null);
        this.controllerSongTitleTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view so that it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x4 bit lies in both masks: 0x4 & 0x5 and 0x4 & 0x6 are both nonzero, so a
                // full refresh updates the play button and the song views.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it at once.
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
        // Returns false for an id this layout does not declare, so the caller can tell that the
        // value was not applied.
        boolean variableSet = true;
        // 6: isPlaying, 16: songWithArtists
        if (6 == variableId) {
            setIsPlaying((java.lang.Boolean) variable);
        }
        else if (16 == variableId) {
            setSongWithArtists((com.jallero.aghanielcartoon.data.model.song.SongWithArtists) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsPlaying(@Nullable java.lang.Boolean IsPlaying) {
        // The value is stored before the bit is set, so the pass that sees the bit also sees the
        // value. Example: setIsPlaying followed by setSongWithArtists before a pass leaves the
        // bits at 0x3, and one pass updates both groups.
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs property listeners of id 6; the view update itself waits for the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setSongWithArtists(@Nullable com.jallero.aghanielcartoon.data.model.song.SongWithArtists SongWithArtists) {
        this.mSongWithArtists = SongWithArtists;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only a setter call can start a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means that a setter running during the pass
        // sets fresh bits and gets its own pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isPlaying = mIsPlaying;
        // Stays false unless the 0x5 mask matches, and it is only used under that same mask.
        boolean isPlayingBoolean = false;
        com.jallero.aghanielcartoon.data.model.song.SongWithArtists songWithArtists = mSongWithArtists;
        java.util.List<com.jallero.aghanielcartoon.data.model.artist.Artist> songWithArtistsArtists = null;
        com.jallero.aghanielcartoon.data.model.song.Song songWithArtistsSong = null;
        java.lang.String songWithArtistsSongImageUrl = null;
        java.lang.String songWithArtistsSongName = null;

        // Example: the bits 0x2 from setSongWithArtists alone give 0x2 & 0x5 = 0, so the play
        // button is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {

                // read safeUnbox(isPlaying)
                isPlayingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isPlaying);
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // A null songWithArtists, or a null song inside it, leaves the views' values null.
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
                }
        }
        // The three song views are updated together, even when only one of their values changed.
        if ((dirtyFlags & 0x6L) != 0) {

            com.jallero.aghanielcartoon.utilities.BindingAdapters.setImageViewFromUrl(this.controllerImageView, songWithArtistsSongImageUrl);
            com.jallero.aghanielcartoon.utilities.BindingAdapters.setArtistsText(this.controllerSongArtistTv, songWithArtistsArtists);
            com.jallero.aghanielcartoon.utilities.BindingAdapters.setText(this.controllerSongTitleTv, songWithArtistsSongName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both drawables are fetched from the button's context on every pass of this group.
            // The adapter receives pause first, play second and the unboxed flag.
            com.jallero.aghanielcartoon.utilities.BindingAdapters.setEnabledAndDisabledImage(this.controllerPlayButton, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.controllerPlayButton.getContext(), R.drawable.ic_pause_circle), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.controllerPlayButton.getContext(), R.drawable.ic_play_circle), isPlayingBoolean);
        }
    }
    /* flag mapping
        flag 0 (0x1L): isPlaying
        flag 1 (0x2L): songWithArtists
        flag 2 (0x4L): null
    flag mapping end*/
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
