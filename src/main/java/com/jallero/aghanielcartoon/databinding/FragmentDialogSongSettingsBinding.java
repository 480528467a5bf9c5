/*
 * Base binding type for the song-settings dialog layout, holding the add-to-playlist text and two
 * RecyclerViews as final references. Each factory hands R.layout.fragment_dialog_song_settings to
 * ViewDataBinding. The overloads without a component add DataBindingUtil's default one and
 * delegate to the deprecated versions. The inflate paths use an explicit type argument in place of
 * a cast.
 */
package com.jallero.aghanielcartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.aghanielcartoon.R;

/**
 * Binding for the fragment_dialog_song_settings layout. It has no variables, only the add-to-
 * playlist text and the font and size lists.
 */
public abstract class FragmentDialogSongSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView addPlaylistTv;

  @NonNull
  public final RecyclerView fontRv;

  @NonNull
  public final RecyclerView sizeRv;

  /**
   * The subclass supplies the text view and both lists in slot order 1 to 3, and _localFieldCount
   * is 0.
   */
  protected FragmentDialogSongSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addPlaylistTv, RecyclerView fontRv, RecyclerView sizeRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPlaylistTv = addPlaylistTv;
    this.fontRv = fontRv;
    this.sizeRv = sizeRv;
  }

  @NonNull
  public static FragmentDialogSongSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogSongSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument lets inflateInternal's result be returned directly, without a cast.
    return ViewDataBinding.<FragmentDialogSongSettingsBinding>inflateInternal(inflater, R.layout.fragment_dialog_song_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogSongSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogSongSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields an unattached root.
    return ViewDataBinding.<FragmentDialogSongSettingsBinding>inflateInternal(inflater, R.layout.fragment_dialog_song_settings, null, false, component);
  }

  public static FragmentDialogSongSettingsBinding bind(@NonNull View view) {
    // Supplies the default component and relies on the deprecated overload's cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogSongSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view that was inflated from fragment_dialog_song_settings.
    return (FragmentDialogSongSettingsBinding)bind(component, view, R.layout.fragment_dialog_song_settings);
  }
}
