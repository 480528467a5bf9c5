/*
 * Binds one row of the font settings list, where a single TextView is both the root and slot 0.
 * setName, or setVariable with id 10, stores the name, sets flag 0x1 and asks for a rebind.
 * executeBindings takes and clears the flags under the lock. It then calls BindingAdapters.setText
 * when either the name flag or the full-refresh flag 0x2 is set.
 */
package com.jallero.aghanielcartoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Pushes the name into the text view whenever it changes or everything is invalidated.
 */
public class ItemFontSettingsBindingImpl extends ItemFontSettingsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    public ItemFontSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 1 slot: the root text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemFontSettingsBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the root's layout tag once mapping has read it; setRootTag then ties the view to
        // this binding.
        this.settingTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag, so the next pass writes the name into the view
                // even if setName was never called.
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
        // 10 is the variable id for name. Any other id returns false.
        if (10 == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that property 10 changed; requestRebind then
        // schedules the pass that writes the name into the view.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a setter that runs during this pass sets
        // a fresh flag and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;

        // 0x3 covers both the name flag and the full-refresh flag. Example: on a new binding the
        // constructor leaves 0x2, and setName before the first pass makes it 0x3, so the text is
        // set once.
        if ((dirtyFlags & 0x3L) != 0) {

            // The name is handed to setText as read, including when it is null.
            com.jallero.aghanielcartoon.utilities.BindingAdapters.setText(this.settingTv, name);
        }
    }
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): null
    flag mapping end*/
    static {
        // No includes and no views found by id; the root text view is the only view.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
