/*
 * Concrete edit-playlist dialog binding that maps the inflated tree into three slots. The root
 * LinearLayout is slot 0, rename slot 1 and delete slot 2. Construction tags the root, sets the
 * dirty flag and requests a rebind, which only clears the flag again.
 */
package com.jallero.aghanielcartoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jallero.aghanielcartoon.R;

/**
 * There are no variables, so a rebind only clears the dirty flag.
 */
public class FragmentDialogEditPlaylistBindingImpl extends FragmentDialogEditPlaylistBinding  {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The root is slot 0; the views below are found by id.
    sViewsWithIds.put(R.id.rename_playlist_tv, 1);
    sViewsWithIds.put(R.id.delete_playlist_tv, 2);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // Dirty Flag
  private  long mDirtyFlags = -1;

  public FragmentDialogEditPlaylistBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A size of 3 holds the root plus the two id entries, so it must stay above the highest index
    // put in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentDialogEditPlaylistBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 (delete) goes first because the base constructor takes deletePlaylistTv before
    // renamePlaylistTv.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Drops the root's marker tag once it is kept in mboundView0.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the one dirty bit and requests a rebind.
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
    // Gives true for any id, though no variable exists.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this never signals a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to bind. Clearing the flags makes hasPendingBindings return false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
