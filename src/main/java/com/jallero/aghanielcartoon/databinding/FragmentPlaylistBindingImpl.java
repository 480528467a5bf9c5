/*
 * Concrete binding for fragment_playlist. A static table maps seven view ids to slots 1 through 7,
 * and the constructor asks mapBindings for an array of eight. It casts each slot and hands the
 * views to the parent constructor, keeping the root RelativeLayout from slot 0 here. A single
 * dirty bit under the instance lock links invalidateAll, hasPendingBindings and executeBindings.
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
public class FragmentPlaylistBindingImpl extends FragmentPlaylistBinding  {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts, so mapBindings has nothing to expand.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The root is slot 0; the views below are found by id.
    sViewsWithIds.put(R.id.nested_scroll_view, 1);
    sViewsWithIds.put(R.id.playlist_recent_songs_card_view, 2);
    sViewsWithIds.put(R.id.playlist_new_songs_card_view, 3);
    sViewsWithIds.put(R.id.playlist_most_viewed_songs_card_view, 4);
    sViewsWithIds.put(R.id.playlist_most_liked_songs_card_view, 5);
    sViewsWithIds.put(R.id.playlist_rv, 6);
    // The highest slot is 7, so the array passed to mapBindings needs 8 entries; a new id would
    // need the next slot and a larger size.
    sViewsWithIds.put(R.id.fab, 7);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  // Dirty Flag
  private  long mDirtyFlags = -1;

  public FragmentPlaylistBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentPlaylistBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts must match the table: slot 7 is the fab, slot 1 the scroll view, and slots 5 to 2 the
    // cards in the parent's parameter order.
    super(bindingComponent, root, 0
        , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[7]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[4]
        , (androidx.cardview.widget.CardView) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The flag goes from -1 to 1 and a rebind is requested, so work is pending until
    // executeBindings runs.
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
        // Any nonzero value counts, including the initial -1.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
