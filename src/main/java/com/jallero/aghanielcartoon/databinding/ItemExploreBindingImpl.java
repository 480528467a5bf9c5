/*
 * Fills an explore section from an Explore, but only its name reaches a view. setExplore stores
 * the value and sets dirty bit 0x1, and executeBindings reads the name and sets it through the
 * library's TextViewBindingAdapter. The dirty bits are a long guarded by synchronized(this). The
 * constructor ends with invalidateAll so the first pass sets the name even when no Explore has
 * been given.
 */
package com.jallero.aghanielcartoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallero.aghanielcartoon.R;

public class ItemExploreBindingImpl extends ItemExploreBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 means the Explore changed and bit 0x2 means everything is invalid. The initial -1L
     * sets every bit until the constructor narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemExploreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects five views: the root at slot 0, the name at slot 1, and the button, list and
        // progress bar at slots 2 to 4 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemExploreBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The argument order follows the abstract constructor, not the slot order: slot 4 is the
        // progress bar and slot 3 is the list.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        // Only the name view was located by a binding tag, so it is the only child whose tag is
        // cleared.
        this.exploreName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone forces the name to be written, because executeBindings tests the flags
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
        // Only this id is handled, and it is the same id setExplore notifies with. Any other id
        // returns false and the value is ignored.
        if (4 == variableId) {
            setExplore((com.jallero.aghanielcartoon.data.model.Explore) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExplore(@Nullable com.jallero.aghanielcartoon.data.model.Explore Explore) {
        this.mExplore = Explore;
        synchronized(this) {
            // Example: flags go from 0 to 0x1, and 0x1 & 0x3 is nonzero, so the next pass rewrites
            // the name.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
        // Snapshots and clears the flags under one lock, so a setExplore that runs mid-pass still
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This local is a String and shadows the TextView field of the same name; this.exploreName
        // below still refers to the view.
        java.lang.String exploreName = null;
        com.jallero.aghanielcartoon.data.model.Explore explore = mExplore;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null Explore leaves the name null, and the text is set from null.
                if (explore != null) {
                    // read explore.name
                    exploreName = explore.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exploreName, exploreName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): explore
        flag 1 (0x2L): null
    flag mapping end*/
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2, 3 and 4 must stay in step with the casts in the private constructor.
        sViewsWithIds.put(R.id.more_button, 2);
        sViewsWithIds.put(R.id.explore_rv, 3);
        sViewsWithIds.put(R.id.explore_progressbar, 4);
    }
}
