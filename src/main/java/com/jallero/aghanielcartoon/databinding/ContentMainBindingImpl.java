/*
 * Binds the content_main layout, which has no variables or expressions. The constructor finds the
 * root and four views by id and passes them to the parent binding's fields. After that, a binding
 * pass only clears the dirty flags, so hasPendingBindings turns false after the first pass.
 */
package com.jallero.aghanielcartoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jallero.aghanielcartoon.R;

public class ContentMainBindingImpl extends ContentMainBinding  {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Null because content_main includes no other layout.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The root is slot 0 and the four views found by id take slots 1 to 4, so the array size is
    // 5.
    sViewsWithIds.put(R.id.bottom_navigation, 1);
    sViewsWithIds.put(R.id.ad_view_container, 2);
    sViewsWithIds.put(R.id.main_media_controller, 3);
    sViewsWithIds.put(R.id.progress_bar, 4);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  // Dirty Flag
  private  long mDirtyFlags = -1;

  public ContentMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree once and fills the array that the private constructor then
    // unpacks by slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ContentMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's order, so the slots read 2, 1, 3, 4.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[1]
        , (androidx.fragment.app.FragmentContainerView) bindings[3]
        , (android.widget.ProgressBar) bindings[4]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // The root's layout tag is cleared once mapBindings has read it, and setRootTag then ties the
    // root to this binding so DataBindingUtil.bind can find it again.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag and means a full refresh; because the field starts at -1 with all
        // bits set, the binding reads as pending even before this runs.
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Super was given 0 local fields, so no observable is watched and no change ever marks this
    // binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to bind, so clearing the flags is the whole pass.
      mDirtyFlags = 0;
    }
  }
}
