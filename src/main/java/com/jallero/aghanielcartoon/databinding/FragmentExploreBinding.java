/*
 * Gives typed access to the RecyclerView and SliderView of fragment_explore once that layout is
 * inflated or bound. Each inflate and bind overload without a component fetches DataBindingUtil's
 * default component and forwards to the overload that takes one. That overload hands
 * R.layout.fragment_explore to ViewDataBinding. The concrete subclass's constructor then passes
 * the two views it found to the protected constructor, which stores them.
 */
package com.jallero.aghanielcartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.aghanielcartoon.R;
import com.smarteist.autoimageslider.SliderView;

/**
 * Binding for the fragment_explore layout: the image slider above the list of explore sections.
 * It has no variables.
 */
public abstract class FragmentExploreBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned for the life of the binding.
   */
  @NonNull
  public final RecyclerView exploreRv;

  @NonNull
  public final SliderView imageSlider;

  /**
   * Views arrive in alphabetical field order, list then slider; the subclass passes slot 2 then
   * slot 1, with a local field count of 0.
   */
  protected FragmentExploreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView exploreRv, SliderView imageSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exploreRv = exploreRv;
    this.imageSlider = imageSlider;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root and attachToRoot false, the returned view is not yet added to any parent.
    return ViewDataBinding.<FragmentExploreBinding>inflateInternal(inflater, R.layout.fragment_explore, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a container until the caller attaches
    // it.
    return ViewDataBinding.<FragmentExploreBinding>inflateInternal(inflater, R.layout.fragment_explore, null, false, component);
  }

  public static FragmentExploreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExploreBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that was inflated from fragment_explore.
    return (FragmentExploreBinding)bind(component, view, R.layout.fragment_explore);
  }
}
