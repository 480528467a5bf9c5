package com.jallero.aghanielcartoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the slider item's image and name.
 */
public class ItemSliderImageLayoutBindingImpl extends ItemSliderImageLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts as -1 so that every flag is dirty and the first executeBindings call does a full
     * pass.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemSliderImageLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 3 slots: root FrameLayout 0, image 1, name 2. Every view is
        // bound, so sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemSliderImageLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sliderImageView.setTag(null);
        this.sliderNameTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "everything" flag, matched by the 0x3 mask in executeBindings.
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
        // 14 is the variable id for sliderItem, the same one passed to notifyPropertyChanged. Any
        // other id returns false.
        if (14 == variableId) {
            setSliderItem((com.jallero.aghanielcartoon.data.model.SliderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSliderItem(@Nullable com.jallero.aghanielcartoon.data.model.SliderItem SliderItem) {
        this.mSliderItem = SliderItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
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
            // Reads and clears the flags under the lock, so a setSliderItem call during the pass
            // schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sliderItemImageUrl = null;
        com.jallero.aghanielcartoon.data.model.SliderItem sliderItem = mSliderItem;
        java.lang.String sliderItemName = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null item leaves the URL and name null. Both are still passed on, which
                // clears a reused page.
                if (sliderItem != null) {
                    // read sliderItem.imageUrl
                    sliderItemImageUrl = sliderItem.getImageUrl();
                    // read sliderItem.name
                    sliderItemName = sliderItem.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.jallero.aghanielcartoon.utilities.BindingAdapters.setImageViewFromUrl(this.sliderImageView, sliderItemImageUrl);
            com.jallero.aghanielcartoon.utilities.BindingAdapters.setText(this.sliderNameTv, sliderItemName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): sliderItem
        flag 1 (0x2L): null
    flag mapping end*/
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
