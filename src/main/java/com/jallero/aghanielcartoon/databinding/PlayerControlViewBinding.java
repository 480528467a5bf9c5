/*
 * Base binding for the player control layout. Each view reference is set once by the subclass
 * constructor, and each flag is stored here but changed only through the subclass's setters. Those
 * setters are abstract here, so the subclass controls how a new value reaches the views. Every
 * static factory resolves to the player_control_view layout; the overloads without a component
 * pass the process-wide default one.
 */
package com.jallero.aghanielcartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallero.aghanielcartoon.R;

/**
 * Base binding for the player control layout: the seek bar with its two time labels and the five
 * buttons, fed by five boxed flags.
 */
public abstract class PlayerControlViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView playerDuration;

  @NonNull
  public final ImageButton playerNext;

  @NonNull
  public final ImageButton playerPlay;

  @NonNull
  public final TextView playerPosition;

  @NonNull
  public final ImageButton playerPrevious;

  @NonNull
  public final ImageButton playerRepeat;

  @NonNull
  public final SeekBar playerSeekBar;

  @NonNull
  public final ImageButton playerShuffle;

  /**
   * Each flag may be null; the subclass unboxes them through safeUnbox, which yields false.
   */
  @Bindable
  protected Boolean mIsPlaying;

  @Bindable
  protected Boolean mIsRepeatEnabled;

  @Bindable
  protected Boolean mCanPlayPrevious;

  @Bindable
  protected Boolean mCanPlayNext;

  @Bindable
  protected Boolean mIsShuffleEnabled;

  /**
   * The subclass passes the views it found in the inflated layout, in this parameter order; they
   * are final and stay fixed for the life of the binding.
   */
  protected PlayerControlViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView playerDuration, ImageButton playerNext, ImageButton playerPlay,
      TextView playerPosition, ImageButton playerPrevious, ImageButton playerRepeat,
      SeekBar playerSeekBar, ImageButton playerShuffle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerDuration = playerDuration;
    this.playerNext = playerNext;
    this.playerPlay = playerPlay;
    this.playerPosition = playerPosition;
    this.playerPrevious = playerPrevious;
    this.playerRepeat = playerRepeat;
    this.playerSeekBar = playerSeekBar;
    this.playerShuffle = playerShuffle;
  }

  /**
   * Setting a flag goes through the subclass, which is expected to store it in the protected field
   * and schedule a rebind.
   */
  public abstract void setIsPlaying(@Nullable Boolean isPlaying);

  /**
   * Getters return the stored Boolean as is, so it may be null; unboxing it directly would throw a
   * NullPointerException.
   */
  @Nullable
  public Boolean getIsPlaying() {
    return mIsPlaying;
  }

  public abstract void setIsRepeatEnabled(@Nullable Boolean isRepeatEnabled);

  @Nullable
  public Boolean getIsRepeatEnabled() {
    return mIsRepeatEnabled;
  }

  public abstract void setCanPlayPrevious(@Nullable Boolean canPlayPrevious);

  @Nullable
  public Boolean getCanPlayPrevious() {
    return mCanPlayPrevious;
  }

  public abstract void setCanPlayNext(@Nullable Boolean canPlayNext);

  @Nullable
  public Boolean getCanPlayNext() {
    return mCanPlayNext;
  }

  public abstract void setIsShuffleEnabled(@Nullable Boolean isShuffleEnabled);

  @Nullable
  public Boolean getIsShuffleEnabled() {
    return mIsShuffleEnabled;
  }

  @NonNull
  public static PlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument takes the place of a cast; it holds only because
    // player_control_view inflates to this binding type.
    return ViewDataBinding.<PlayerControlViewBinding>inflateInternal(inflater, R.layout.player_control_view, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached, so the caller has to
    // attach it.
    return ViewDataBinding.<PlayerControlViewBinding>inflateInternal(inflater, R.layout.player_control_view, null, false, component);
  }

  public static PlayerControlViewBinding bind(@NonNull View view) {
    // Delegates using the default component; the view must be the root of an inflated
    // player_control_view layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerControlViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that was inflated from player_control_view.
    return (PlayerControlViewBinding)bind(component, view, R.layout.player_control_view);
  }
}
