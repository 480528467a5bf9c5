/*
 * Drives the player control strip: Boolean state for playing, repeat, shuffle and next-track
 * availability decides which of two drawables each button is given. setVariable dispatches on
 * variable id to typed setters, and most of these store the value, OR a bit into mDirtyFlags,
 * notify the property and request a rebind. executeBindings takes and clears the flags under the
 * lock. It unboxes only the values whose own bit or the whole-binding bit 0x20 is set and calls
 * the image adapter for the matching button. The position, seek bar and duration views are only
 * mapped, never written here.
 */
package com.jallero.aghanielcartoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallero.aghanielcartoon.R;

public class PlayerControlViewBindingImpl extends PlayerControlViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id fill slots 5 to 8, the four buttons that get their tags cleared below
        // fill slots 1 to 4, and the root takes slot 0, giving the nine slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.player_position, 5);
        sViewsWithIds.put(R.id.player_seekBar, 6);
        sViewsWithIds.put(R.id.player_duration, 7);
        sViewsWithIds.put(R.id.player_previous, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PlayerControlViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PlayerControlViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: for example, the
        // duration view comes from slot 7 and the shuffle button from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.ImageButton) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These four buttons and the root get their tags cleared because they were tagged for
        // mapping rather than found by id.
        this.playerNext.setTag(null);
        this.playerPlay.setTag(null);
        this.playerRepeat.setTag(null);
        this.playerShuffle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the whole-binding bit; every mask in executeBindings includes it, so a
                // new or invalidated binding refreshes all four buttons.
                mDirtyFlags = 0x20L;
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
        // 6: isPlaying, 7: isRepeatEnabled, 3: canPlayPrevious, 2: canPlayNext, 8: isShuffleEnabled
        if (6 == variableId) {
            setIsPlaying((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setIsRepeatEnabled((java.lang.Boolean) variable);
        }
        else if (3 == variableId) {
            setCanPlayPrevious((java.lang.Boolean) variable);
        }
        else if (2 == variableId) {
            setCanPlayNext((java.lang.Boolean) variable);
        }
        else if (8 == variableId) {
            setIsShuffleEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsPlaying(@Nullable java.lang.Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            // Bit 0x1 is tested with mask 0x21, so either this bit or a whole-binding refresh
            // updates the play button.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setIsRepeatEnabled(@Nullable java.lang.Boolean IsRepeatEnabled) {
        this.mIsRepeatEnabled = IsRepeatEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setCanPlayPrevious(@Nullable java.lang.Boolean CanPlayPrevious) {
        this.mCanPlayPrevious = CanPlayPrevious;
    }

    @Override
    public void setCanPlayNext(@Nullable java.lang.Boolean CanPlayNext) {
        this.mCanPlayNext = CanPlayNext;
        synchronized(this) {
            // Bit 0x8 falls only in mask 0x28, which updates the next button alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setIsShuffleEnabled(@Nullable java.lang.Boolean IsShuffleEnabled) {
        this.mIsShuffleEnabled = IsShuffleEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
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
            // Copying and zeroing the flags in one locked block means a setter running during this
            // pass sets its bit again and gets a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isPlaying = mIsPlaying;
        java.lang.Boolean isRepeatEnabled = mIsRepeatEnabled;
        java.lang.Boolean canPlayNext = mCanPlayNext;
        java.lang.Boolean isShuffleEnabled = mIsShuffleEnabled;
        boolean isPlayingBoolean = false;
        boolean isRepeatEnabledBoolean = false;
        boolean canPlayNextBoolean = false;
        boolean isShuffleEnabledBoolean = false;

        if ((dirtyFlags & 0x21L) != 0) {

                    // read safeUnbox(isPlaying)
                    isPlayingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isPlaying);
        }
        if ((dirtyFlags & 0x22L) != 0) {

                    // read safeUnbox(isRepeatEnabled)
                    isRepeatEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isRepeatEnabled);
        }
        if ((dirtyFlags & 0x28L) != 0) {

                    // read safeUnbox(canPlayNext)
                    canPlayNextBoolean = androidx.databinding.ViewDataBinding.safeUnbox(canPlayNext);
        }
        if ((dirtyFlags & 0x30L) != 0) {

                    // read safeUnbox(isShuffleEnabled)
                    isShuffleEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isShuffleEnabled);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The plain skip-next drawable is passed first and the grey one second, along with
            // canPlayNextBoolean.
            com.jallero.aghanielcartoon.utilities.BindingAdapters.setEnabledAndDisabledImage(this.playerNext, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.playerNext.getContext(), R.drawable.ic_skip_next), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.playerNext.getContext(), R.drawable.ic_skip_next_grey), canPlayNextBoolean);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // For example, after invalidateAll with isPlaying never set, the flags are 0x20, and
            // 0x20 & 0x21 is nonzero, so safeUnbox yields false and the adapter gets the pause and
            // play drawables with false.
            com.jallero.aghanielcartoon.utilities.BindingAdapters.setEnabledAndDisabledImage(this.playerPlay, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.playerPlay.getContext(), R.drawable.ic_pause_circle), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.playerPlay.getContext(), R.drawable.ic_play_circle), isPlayingBoolean);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            com.jallero.aghanielcartoon.utilities.BindingAdapters.setEnabledAndDisabledImage(this.playerRepeat, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.playerRepeat.getContext(), R.drawable.ic_repeat_all), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.playerRepeat.getContext(), R.drawable.ic_repeat_none), isRepeatEnabledBoolean);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.jallero.aghanielcartoon.utilities.BindingAdapters.setEnabledAndDisabledImage(this.playerShuffle, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.playerShuffle.getContext(), R.drawable.ic_shuffle_all), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.playerShuffle.getContext(), R.drawable.ic_shuffle_none), isShuffleEnabledBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isPlaying
        flag 1 (0x2L): isRepeatEnabled
        flag 3 (0x8L): canPlayNext
        flag 4 (0x10L): isShuffleEnabled
        flag 5 (0x20L): null
    flag mapping end*/
}
