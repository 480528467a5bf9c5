package com.jallero.aghanielcartoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.jallero.aghanielcartoon.R;
import com.jallero.aghanielcartoon.data.SongsViewModel;

/**
 * Dirty bits: 0x1 app bar binding, 0x2 full refresh. The layout has no expressions of its own, so
 * a rebind only passes on to the included app bar.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0, the root, includes app_bar_main, and that layout's binding goes to slot 1.
    sIncludes = new IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"app_bar_main"},
        new int[] {1},
        new int[] {R.layout.app_bar_main});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nav_view, 2);
  }

  // Dirty Flag
  private  long mDirtyFlags = -1;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field: the included app bar binding is watched as field 0 (see onFieldChange).
    super(bindingComponent, root, 1
        , (com.jallero.aghanielcartoon.databinding.AppBarMainBinding) bindings[1]
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (com.google.android.material.navigation.NavigationView) bindings[2]
        );
    // Links the included binding to this one as its parent.
    setContainedBinding(this.appBarMain);
    this.drawerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The included binding keeps its own flags, so it has to be invalidated separately.
    appBarMain.invalidateAll();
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
    if (appBarMain.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 17 is the variable id for viewModel; an unknown id returns false.
      if (17 == variableId) {
        setViewModel((SongsViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SongsViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same lifecycle owner, so both follow one lifecycle.
    this.appBarMain.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAppBarMain((com.jallero.aghanielcartoon.databinding.AppBarMainBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAppBarMain(AppBarMainBinding AppBarMain, int fieldId) {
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
    executeBindingsOn(appBarMain);
  }
  /* flag mapping
      flag 0 (0x1L): appBarMain
      flag 1 (0x2L): null
  flag mapping end*/
}
