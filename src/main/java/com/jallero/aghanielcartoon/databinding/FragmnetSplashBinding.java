/*
 * Holds the three views of a splash layout: an image, a MotionLayout and a progress bar. It also
 * supplies static inflate and bind helpers for R.layout.fragmnet_splash. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated ones, which call
 * inflateInternal; bind casts the base bind result to this type. No bindable variables are
 * declared, so an instance only exposes the located views.
 */
package com.jallero.aghanielcartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallero.aghanielcartoon.R;

public abstract class FragmnetSplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ProgressBar splashProgressBar;

  /**
   * The concrete subclass passes the views it has already found in the inflated tree; there,
   * motionLayout is the root view.
   */
  protected FragmnetSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, MotionLayout motionLayout, ProgressBar splashProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.motionLayout = motionLayout;
    this.splashProgressBar = splashProgressBar;
  }

  @NonNull
  public static FragmnetSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmnetSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmnetSplashBinding>inflateInternal(inflater, R.layout.fragmnet_splash, root, attachToRoot, component);
  }

  @NonNull
  public static FragmnetSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmnetSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the returned view has no parent.
    return ViewDataBinding.<FragmnetSplashBinding>inflateInternal(inflater, R.layout.fragmnet_splash, null, false, component);
  }

  public static FragmnetSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmnetSplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmnetSplashBinding)bind(component, view, R.layout.fragmnet_splash);
  }
}
