/*
 * Declares the view handles and bindable values for a song player layout, with static helpers that
 * inflate or bind the layout and return an instance. The constructor receives views already
 * located by a concrete subclass and stores each one in a public final field. The five bindable
 * values live in protected fields: the getters return them and the subclass's setter
 * implementations assign them. The non-deprecated inflate and bind overloads pass
 * DataBindingUtil's default component to the deprecated ones.
 */
package com.jallero.aghanielcartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallero.aghanielcartoon.R;
import com.jallero.aghanielcartoon.data.SongsViewModel;
import com.jallero.aghanielcartoon.data.model.song.SongWithArtists;
import com.jallero.aghanielcartoon.lyrics.LyricsView;

/**
 * FragmentSongPlayerBindingImpl extends this class and implements the setters along with the
 * dirty-bit rebinding pass.
 */
public abstract class FragmentSongPlayerBinding extends ViewDataBinding {
  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView likeText3;

  @NonNull
  public final LyricsView lrcView;

  @NonNull
  public final LinearLayout lyricsControls;

  @NonNull
  public final AppCompatImageView lyricsFullscreenButton;

  @NonNull
  public final CardView lyricsLayout;

  @NonNull
  public final AppCompatImageView lyricsSwapButton;

  @NonNull
  public final AppCompatImageView lyricsYoutubeButton;

  @NonNull
  public final ImageView mediaControllerImageView;

  /**
   * This field holds a nested binding for an included layout, not a plain view. The subclass
   * registers it as a contained binding and forwards invalidation, the lifecycle owner and
   * pending-binding checks to it.
   */
  @NonNull
  public final PlayerControlViewBinding playerControlLayout;

  @NonNull
  public final TextView songArtistTv;

  @NonNull
  public final AppCompatImageView songFavoriteImageView;

  @NonNull
  public final LinearLayout songTitleLayout;

  @NonNull
  public final TextView songTitleTv;

  @NonNull
  public final TextView textSubtitleView;

  @NonNull
  public final RelativeLayout viewsLayout;

  @NonNull
  public final TextView viewsText;

  /**
   * Bindable values may be null. The subclass unboxes a null favourite flag to false before using
   * it.
   */
  @Bindable
  protected Boolean mIsInFavorite;

  @Bindable
  protected Long mViews;

  @Bindable
  protected Long mLikes;

  @Bindable
  protected SongWithArtists mSongWithArtists;

  @Bindable
  protected SongsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * must arrive in the same order as the fields they fill.
   */
  protected FragmentSongPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView likeText, TextView likeText3, LyricsView lrcView, LinearLayout lyricsControls,
      AppCompatImageView lyricsFullscreenButton, CardView lyricsLayout,
      AppCompatImageView lyricsSwapButton, AppCompatImageView lyricsYoutubeButton,
      ImageView mediaControllerImageView, PlayerControlViewBinding playerControlLayout,
      TextView songArtistTv, AppCompatImageView songFavoriteImageView,
      LinearLayout songTitleLayout, TextView songTitleTv, TextView textSubtitleView,
      RelativeLayout viewsLayout, TextView viewsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeText = likeText;
    this.likeText3 = likeText3;
    this.lrcView = lrcView;
    this.lyricsControls = lyricsControls;
    this.lyricsFullscreenButton = lyricsFullscreenButton;
    this.lyricsLayout = lyricsLayout;
    this.lyricsSwapButton = lyricsSwapButton;
    this.lyricsYoutubeButton = lyricsYoutubeButton;
    this.mediaControllerImageView = mediaControllerImageView;
    this.playerControlLayout = playerControlLayout;
    this.songArtistTv = songArtistTv;
    this.songFavoriteImageView = songFavoriteImageView;
    this.songTitleLayout = songTitleLayout;
    this.songTitleTv = songTitleTv;
    this.textSubtitleView = textSubtitleView;
    this.viewsLayout = viewsLayout;
    this.viewsText = viewsText;
  }

  /**
   * Each abstract setter is implemented by the subclass, which stores the value in the matching
   * protected field. The getter returns that stored value, or null before any set.
   */
  public abstract void setIsInFavorite(@Nullable Boolean isInFavorite);

  @Nullable
  public Boolean getIsInFavorite() {
    return mIsInFavorite;
  }

  public abstract void setViews(@Nullable Long views);

  @Nullable
  public Long getViews() {
    return mViews;
  }

  public abstract void setLikes(@Nullable Long likes);

  @Nullable
  public Long getLikes() {
    return mLikes;
  }

  public abstract void setSongWithArtists(@Nullable SongWithArtists songWithArtists);

  @Nullable
  public SongWithArtists getSongWithArtists() {
    return mSongWithArtists;
  }

  public abstract void setViewModel(@Nullable SongsViewModel viewModel);

  @Nullable
  public SongsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSongPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both give the same
    // result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSongPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_song_player into root, attaching only when
    // attachToRoot is true, and returns the binding for it.
    return ViewDataBinding.<FragmentSongPlayerBinding>inflateInternal(inflater, R.layout.fragment_song_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSongPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSongPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the returned view has no parent.
    return ViewDataBinding.<FragmentSongPlayerBinding>inflateInternal(inflater, R.layout.fragment_song_player, null, false, component);
  }

  public static FragmentSongPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSongPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of the fragment_song_player layout. The base bind receives that layout
    // id, and its result is cast to this type.
    return (FragmentSongPlayerBinding)bind(component, view, R.layout.fragment_song_player);
  }
}
