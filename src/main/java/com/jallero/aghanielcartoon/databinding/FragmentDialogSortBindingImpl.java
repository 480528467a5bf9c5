/*
 * Binds the sort dialog's radio group to the selected index that a SongsViewModel holds in a
 * MutableLiveData. Calling setViewModel or changing that LiveData sets a bit in mDirtyFlags and
 * leads to a rebind. executeBindings then takes and clears the flags under the lock, re-registers
 * the LiveData in observed slot 0, reads its value and passes it to
 * BindingAdapters.setRadioGroupSelectedIndex. Construction sets the general bit, so the first pass
 * runs even before any model is set.
 */
package com.jallero.aghanielcartoon.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Any of the three dirty bits causes the same full re-read and update, because executeBindings
 * tests them together with one mask.
 */
public class FragmentDialogSortBindingImpl extends FragmentDialogSortBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDialogSortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Slot 0 is the root layout and slot 1 the radio group.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentDialogSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One observed field: the view model's selected index LiveData.
        super(bindingComponent, root, 1
            , (android.widget.RadioGroup) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the radio group's marker tag now that it is held by the base class.
        this.sortRadioGroup.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with the general bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the general flag, inside the 0x7 mask in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Only id 17 is recognised. For every other id this returns false, so a caller can tell
        // that the variable is not part of this layout.
        boolean variableSet = true;
        // 17: viewModel
        if (17 == variableId) {
            // A value that is not a SongsViewModel throws ClassCastException at this cast.
            setViewModel((com.jallero.aghanielcartoon.data.SongsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallero.aghanielcartoon.data.SongsViewModel ViewModel) {
        // The field is written before the bit is set, so the pass that follows reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports property 17, the same id that setVariable matches, to any property listeners.
        notifyPropertyChanged(17);
        // The rebind is what swaps the LiveData registration over to the new model's LiveData.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, and executeBindings registers it.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedIndexMutableLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedIndexMutableLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedIndexMutableLiveData, int fieldId) {
        // 0: _all, which is what a LiveData change reports.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // A true result makes the base class request a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one locked step means a change during this pass sets a
        // fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedIndexMutableLiveData = null;
        java.lang.Integer viewModelSelectedIndexMutableLiveDataGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedIndexMutableLiveDataGetValue = 0;
        // The model is read once into a local, so the whole pass works on one instance even if
        // setViewModel runs meanwhile.
        com.jallero.aghanielcartoon.data.SongsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model the LiveData stays null, and the registration call below drops
                // any observer left from an earlier model.
                if (viewModel != null) {
                    // read viewModel.selectedIndexMutableLiveData
                    viewModelSelectedIndexMutableLiveData = viewModel.selectedIndexMutableLiveData;
                }
                // Observes the LiveData with the lifecycle owner, so a new index checks its button.
                updateLiveDataRegistration(0, viewModelSelectedIndexMutableLiveData);


                // A LiveData that has no value yet returns null here, which the unboxing step
                // turns into 0.
                if (viewModelSelectedIndexMutableLiveData != null) {
                    // read viewModel.selectedIndexMutableLiveData.getValue()
                    viewModelSelectedIndexMutableLiveDataGetValue = viewModelSelectedIndexMutableLiveData.getValue();
                }


                // A null view model or value unboxes to 0, which checks the first button.
                androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedIndexMutableLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedIndexMutableLiveDataGetValue);
        }
        // Uses the same mask, so the group is updated on every pass that had any bit set. For
        // example, a LiveData holding 2 passes 2 to the adapter.
        if ((dirtyFlags & 0x7L) != 0) {

            com.jallero.aghanielcartoon.utilities.BindingAdapters.setRadioGroupSelectedIndex(this.sortRadioGroup, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedIndexMutableLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedIndexMutableLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
