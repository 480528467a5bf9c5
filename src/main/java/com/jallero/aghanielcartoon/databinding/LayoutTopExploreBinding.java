/*
 * Declares the binding for the top-explore layout, with its three cards as final fields and static
 * factories that either inflate the layout or bind a view that is already inflated. Each overload
 * without a component argument fills in the default component from DataBindingUtil. It then
 * forwards to the deprecated overload that takes the component explicitly, which calls the
 * ViewDataBinding helpers with this layout's resource id.
 */
package com.jallero.aghanielcartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallero.aghanielcartoon.R;

public abstract class LayoutTopExploreBinding extends ViewDataBinding {
  @NonNull
  public final CardView mostLikedSongsCard;

  @NonNull
  public final CardView mostViewedSongsCard;

  @NonNull
  public final CardView newSongsCard;

  protected LayoutTopExploreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView mostLikedSongsCard, CardView mostViewedSongsCard, CardView newSongsCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mostLikedSongsCard = mostLikedSongsCard;
    this.mostViewedSongsCard = mostViewedSongsCard;
    this.newSongsCard = newSongsCard;
  }

  @NonNull
  public static LayoutTopExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This passes whatever component DataBindingUtil holds as the default, or null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_top_explore, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTopExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached, so the caller must add
    // the root view to a parent itself.
    return ViewDataBinding.<LayoutTopExploreBinding>inflateInternal(inflater, R.layout.layout_top_explore, null, false, component);
  }

  public static LayoutTopExploreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTopExploreBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind helper looks up the binding for the view by this layout's id; its result is
    // cast to this type.
    return (LayoutTopExploreBinding)bind(component, view, R.layout.layout_top_explore);
  }
}
