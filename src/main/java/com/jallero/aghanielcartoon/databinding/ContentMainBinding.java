/*
 * Gives typed, final handles to four views of content_main: an ad container, a bottom navigation
 * bar, a media controller fragment container and a progress bar. The subclass resolves each view
 * by id and passes it in this constructor's argument order, which differs from its slot order. The
 * inflate overloads pass the content_main layout id to inflateInternal; the single-argument forms
 * use a null parent and attachToRoot false. The bind overloads wrap a view that is already
 * inflated.
 */
package com.jallero.aghanielcartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.jallero.aghanielcartoon.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for the content_main layout. It has no variables, only these four views; the nav host
 * fragment is found through the NavController instead.
 */
public abstract class ContentMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FragmentContainerView mainMediaController;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Parameter order is fixed: the subclass passes its slots as 2, 1, 3, 4 to match it, so
   * reordering these parameters means changing those casts too.
   */
  protected ContentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer, BottomNavigationView bottomNavigation,
      FragmentContainerView mainMediaController, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.bottomNavigation = bottomNavigation;
    this.mainMediaController = mainMediaController;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentMainBinding>inflateInternal(inflater, R.layout.content_main, root, attachToRoot, component);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's own layout_ attributes are not turned into layout parameters
    // until the caller adds the view to a container.
    return ViewDataBinding.<ContentMainBinding>inflateInternal(inflater, R.layout.content_main, null, false, component);
  }

  public static ContentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that was inflated from content_main.
    return (ContentMainBinding)bind(component, view, R.layout.content_main);
  }
}
