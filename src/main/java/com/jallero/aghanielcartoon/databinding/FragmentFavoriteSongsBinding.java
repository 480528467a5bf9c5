/*
 * Wraps fragment_favorite_songs, whose root view is the RecyclerView, so callers reach the list as
 * a typed field. Each inflate or bind overload without a component looks up DataBindingUtil's
 * default component and delegates to the matching overload that takes one. Those overloads pass
 * R.layout.fragment_favorite_songs to ViewDataBinding, and the resulting binding stores the list
 * through the protected constructor.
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

/**
 * Binding for the fragment_favorite_songs layout. It has no variables, only this list.
 */
public abstract class FragmentFavoriteSongsBinding extends ViewDataBinding {
  /**
   * favoriteSongsRv is the layout root and is slot 0 in the subclass.
   */
  @NonNull
  public final RecyclerView favoriteSongsRv;

  /**
   * The concrete subclass passes the root as the list, so favoriteSongsRv and getRoot() are the
   * same view.
   */
  protected FragmentFavoriteSongsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView favoriteSongsRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteSongsRv = favoriteSongsRv;
  }

  @NonNull
  public static FragmentFavoriteSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<FragmentFavoriteSongsBinding>inflateInternal(inflater, R.layout.fragment_favorite_songs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavoriteSongsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves attaching the list to the caller.
    return ViewDataBinding.<FragmentFavoriteSongsBinding>inflateInternal(inflater, R.layout.fragment_favorite_songs, null, false, component);
  }

  public static FragmentFavoriteSongsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavoriteSongsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that was inflated from fragment_favorite_songs.
    return (FragmentFavoriteSongsBinding)bind(component, view, R.layout.fragment_favorite_songs);
  }
}
