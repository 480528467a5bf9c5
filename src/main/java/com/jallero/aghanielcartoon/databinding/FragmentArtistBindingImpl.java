/*
 * Binds a layout whose root view is a RecyclerView, passed to the base class as artistsRv. The
 * constructor maps the root into a one-slot array, tags the root with this binding and marks the
 * binding dirty. A later rebind only resets the flag, because the layout has no variables or
 * observed fields.
 */
package com.jallero.aghanielcartoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * There are no variables, so a rebind only clears the dirty flag.
 */
public class FragmentArtistBindingImpl extends FragmentArtistBinding  {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // Dirty Flag
  private  long mDirtyFlags = -1;

  public FragmentArtistBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The list is the root, so it is the only slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private FragmentArtistBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );
    // Drops the marker tag that the inflated view carries now that it has been mapped into slot 0.
    this.artistsRv.setTag(null);
    setRootTag(root);
    // Replaces the -1 starting value with the single dirty bit and schedules a pass of
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // Returns true for every id even though nothing is stored, since this layout declares no
    // variables to match against.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is ever registered, so no change can arrive here to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
