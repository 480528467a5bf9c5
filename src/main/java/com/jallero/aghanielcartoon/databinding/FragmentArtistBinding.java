/*
 * Wraps fragment_artist, whose root is itself a RecyclerView, and exposes it as the single field
 * artistsRv. All inflate overloads reach inflateInternal with this layout id. The bind overloads
 * cast the library's result for a view from that layout, and the component-less forms take
 * DataBindingUtil's default component.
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
 * Binding for the fragment_artist layout. It has no variables, only this list.
 */
public abstract class FragmentArtistBinding extends ViewDataBinding {
  /**
   * artistsRv is the layout root and is slot 0 in the subclass.
   */
  @NonNull
  public final RecyclerView artistsRv;

  /**
   * Called by the subclass after it maps the root into slot 0, so artistsRv is both the field and
   * the view returned by getRoot.
   */
  protected FragmentArtistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView artistsRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artistsRv = artistsRv;
  }

  @NonNull
  public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument lets this call skip an explicit cast, unlike the add-playlist bindings.
    return ViewDataBinding.<FragmentArtistBinding>inflateInternal(inflater, R.layout.fragment_artist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: with no parent and attachToRoot false, the caller adds the returned
    // RecyclerView to a container.
    return ViewDataBinding.<FragmentArtistBinding>inflateInternal(inflater, R.layout.fragment_artist, null, false, component);
  }

  public static FragmentArtistBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArtistBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that was inflated from fragment_artist.
    return (FragmentArtistBinding)bind(component, view, R.layout.fragment_artist);
  }
}
