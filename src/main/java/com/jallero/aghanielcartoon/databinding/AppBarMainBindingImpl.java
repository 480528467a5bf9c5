package com.jallero.aghanielcartoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.jallero.aghanielcartoon.R;

/**
 * Dirty bits: 0x1 content binding, 0x2 full refresh. There are no variables, so a rebind only
 * passes on to the included content.
 */
public class AppBarMainBindingImpl extends AppBarMainBinding  {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0, the root, includes content_main, and that layout's binding goes to slot 1.
    sIncludes = new IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"content_main"},
        new int[] {1},
        new int[] {R.layout.content_main});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  // Dirty Flag
  private  long mDirtyFlags = -1;

  public AppBarMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AppBarMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field: the included content binding is watched as field 0 (see onFieldChange).
    super(bindingComponent, root, 1
        , (com.jallero.aghanielcartoon.databinding.ContentMainBinding) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
    // Links the included binding to this one as its parent.
    setContainedBinding(this.contentMain);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The included binding keeps its own flags, so it has to be invalidated separately.
    contentMain.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included layout also counts as pending here.
    if (contentMain.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same lifecycle owner, so both follow one lifecycle.
    this.contentMain.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeContentMain((com.jallero.aghanielcartoon.databinding.ContentMainBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeContentMain(ContentMainBinding ContentMain, int fieldId) {
    // Only field id 0 of the child sets bit 0x1; other changes in the child return false.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Nothing of its own to bind; the included binding runs on every pass.
    executeBindingsOn(contentMain);
  }
  /* flag mapping
      flag 0 (0x1L): contentMain
      flag 1 (0x2L): null
  flag mapping end*/
}
