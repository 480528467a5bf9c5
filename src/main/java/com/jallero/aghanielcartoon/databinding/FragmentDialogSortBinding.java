/*
 * Base binding type for the sort dialog layout, holding the radio group and the SongsViewModel
 * that drives which button is checked. The factories inflate or bind R.layout.fragment_dialog_sort
 * through ViewDataBinding, and the overloads without a component use DataBindingUtil's default.
 * The model is held in a @Bindable field and is written only through the abstract setViewModel.
 * The subclass implements that setter and reads the model on each rebind.
 */
package com.jallero.aghanielcartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallero.aghanielcartoon.R;
import com.jallero.aghanielcartoon.data.SongsViewModel;

/**
 * Binding for the fragment_dialog_sort layout: a radio group whose checked button follows the
 * view model's selected index.
 */
public abstract class FragmentDialogSortBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup sortRadioGroup;

  /**
   * Stays null until setViewModel is called. While it is null, no button is checked by the binding.
   */
  @Bindable
  protected SongsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields, and the subclass passes 1 for the
   * selected-index LiveData.
   */
  protected FragmentDialogSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup sortRadioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortRadioGroup = sortRadioGroup;
  }

  /**
   * The subclass stores the model, sets its dirty bit, reports the property change and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable SongsViewModel viewModel);

  @Nullable
  public SongsViewModel getViewModel() {
    // Returns the last model given to setViewModel.
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument returns the inflated binding without a cast.
    return ViewDataBinding.<FragmentDialogSortBinding>inflateInternal(inflater, R.layout.fragment_dialog_sort, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root comes back detached.
    return ViewDataBinding.<FragmentDialogSortBinding>inflateInternal(inflater, R.layout.fragment_dialog_sort, null, false, component);
  }

  public static FragmentDialogSortBinding bind(@NonNull View view) {
    // Adds the default component and delegates to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogSortBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that was inflated from fragment_dialog_sort.
    return (FragmentDialogSortBinding)bind(component, view, R.layout.fragment_dialog_sort);
  }
}
