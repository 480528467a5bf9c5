/*
 * Binds the song player's views to four values: a favourite flag, view and like counts, and a song
 * with its artists. It also manages an included player-control layout. The four setters for those
 * values each store the value, raise their own dirty bit, notify with their variable id and
 * request a rebind. executeBindings copies and clears the bits, then updates only the view groups
 * whose mask overlaps them. It reads the visibility booleans from resources only on a full
 * invalidation, and finally runs the included binding's pending work. Invalidation, pending checks
 * and the lifecycle owner are forwarded to the included binding so the two stay in step.
 */
package com.jallero.aghanielcartoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.jallero.aghanielcartoon.R;
import com.jallero.aghanielcartoon.data.SongsViewModel;
import com.jallero.aghanielcartoon.data.model.song.SongWithArtists;

public class FragmentSongPlayerBindingImpl extends FragmentSongPlayerBinding  {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are eighteen slots. The root at index 0 includes player_control_view, whose binding
    // goes into slot 10.
    sIncludes = new IncludedLayouts(18);
    sIncludes.setIncludes(0, 
        new String[] {"player_control_view"},
        new int[] {10},
        new int[] {R.layout.player_control_view});
    // Slots 11 to 17 are views located by id; the other slots are not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lyrics_layout, 11);
    sViewsWithIds.put(R.id.lrc_view, 12);
    sViewsWithIds.put(R.id.text_subtitle_view, 13);
    sViewsWithIds.put(R.id.lyrics_controls, 14);
    sViewsWithIds.put(R.id.lyrics_swap_button, 15);
    sViewsWithIds.put(R.id.lyrics_fullscreen_button, 16);
    sViewsWithIds.put(R.id.views_layout, 17);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  // Dirty Flag
  private  long mDirtyFlags = -1;

  public FragmentSongPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private FragmentSongPlayerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves field 0 for the included playerControlLayout binding,
    // which onFieldChange watches.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (com.jallero.aghanielcartoon.lyrics.LyricsView) bindings[12]
        , (android.widget.LinearLayout) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
        , (androidx.cardview.widget.CardView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (com.jallero.aghanielcartoon.databinding.PlayerControlViewBinding) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[13]
        , (android.widget.RelativeLayout) bindings[17]
        , (android.widget.TextView) bindings[6]
        );
    // Each view that executeBindings writes to has its tag reset to null once it has been located.
    this.likeText.setTag(null);
    this.likeText3.setTag(null);
    this.lyricsYoutubeButton.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mediaControllerImageView.setTag(null);
    setContainedBinding(this.playerControlLayout);
    this.songArtistTv.setTag(null);
    this.songFavoriteImageView.setTag(null);
    this.songTitleLayout.setTag(null);
    this.songTitleTv.setTag(null);
    this.viewsText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Bit map: 0x1 means the included layout changed, 0x2 the favourite flag, 0x4 views, 0x8 likes,
   * 0x10 the song and 0x40 a full rebind. Assigning 0x40 replaces the initial -1 at construction.
   * The included binding is invalidated too, so both are rebound on the next pass.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x40L;
    }
    playerControlLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending here, even when this binding's own
    // bits are all clear.
    if (playerControlLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Ids map to setters: 5 is the favourite flag, 19 views, 9 likes, 16 the song with artists
      // and 17 the view model. Any other id returns false and changes nothing. A value of the
      // wrong type throws ClassCastException at the cast.
      if (5 == variableId) {
        setIsInFavorite((Boolean) variable);
      }
      else if (19 == variableId) {
        setViews((Long) variable);
      }
      else if (9 == variableId) {
        setLikes((Long) variable);
      }
      else if (16 == variableId) {
        setSongWithArtists((SongWithArtists) variable);
      }
      else if (17 == variableId) {
        setViewModel((SongsViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setIsInFavorite(@Nullable Boolean IsInFavorite) {
    this.mIsInFavorite = IsInFavorite;
    synchronized(this) {
      // ORing keeps bits that are already pending, so several setters called before one pass are
      // all applied together.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setViews(@Nullable Long Views) {
    this.mViews = Views;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void setLikes(@Nullable Long Likes) {
    this.mLikes = Likes;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setSongWithArtists(@Nullable SongWithArtists SongWithArtists) {
    this.mSongWithArtists = SongWithArtists;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable SongsViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Keeps the included binding on the same lifecycle owner as this one.
    super.setLifecycleOwner(lifecycleOwner);
    this.playerControlLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the included player-control binding, is tracked; any other id reports no
    // change.
    switch (localFieldId) {
      case 0 :
        return onChangePlayerControlLayout((com.jallero.aghanielcartoon.databinding.PlayerControlViewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangePlayerControlLayout(PlayerControlViewBinding PlayerControlLayout,
      int fieldId) {
    switch (fieldId) {
      // Field id 0 raises bit 0x1 and returns true. Any other field id from the included binding
      // is ignored.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing under the lock lets a setter that runs during this pass leave its
      // bit for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isInFavorite = mIsInFavorite;
    java.lang.Long views = mViews;
    java.lang.Long likes = mLikes;
    boolean junsafeUnboxIsInFavorite = false;
    com.jallero.aghanielcartoon.data.model.song.SongWithArtists songWithArtists = mSongWithArtists;
    java.util.List<com.jallero.aghanielcartoon.data.model.artist.Artist> songWithArtistsArtists = null;
    com.jallero.aghanielcartoon.data.model.song.Song songWithArtistsSong = null;
    java.lang.String songWithArtistsSongYoutubeUrl = null;
    java.lang.String songWithArtistsSongImageUrl = null;
    java.lang.String songWithArtistsSongName = null;
    int viewSongControlLayoutViewVISIBILITYVISIBLEViewGONE = 0;
    int viewSongInfoLayoutViewVISIBILITYVISIBLEViewGONE = 0;
    boolean viewSongControlLayoutBoolIsSongControlsVisible = false;
    boolean viewSongInfoLayoutBoolIsSongInfoVisible = false;

    // Mask 0x42 means the favourite flag changed or a full rebind is due. safeUnbox turns a null
    // Boolean into false.
    if ((dirtyFlags & 0x42L) != 0) {
      // read safeUnbox(isInFavorite)
      junsafeUnboxIsInFavorite = androidx.databinding.ViewDataBinding.safeUnbox(isInFavorite);
    }
    // The two resource booleans are read only under 0x40, so ordinary setter changes never re-read
    // them; only invalidateAll does.
    if ((dirtyFlags & 0x40L) != 0) {

        // read the is_song_controls_visible resource
        viewSongControlLayoutBoolIsSongControlsVisible = getRoot().getResources().getBoolean(R.bool.is_song_controls_visible);
        // read the is_song_info_visible resource
        viewSongInfoLayoutBoolIsSongInfoVisible = songTitleLayout.getResources().getBoolean(R.bool.is_song_info_visible);
    }
    if ((dirtyFlags & 0x40L) != 0) {

        // is_song_controls_visible ? VISIBLE : GONE
        viewSongControlLayoutViewVISIBILITYVISIBLEViewGONE = (viewSongControlLayoutBoolIsSongControlsVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
        // is_song_info_visible ? VISIBLE : GONE
        viewSongInfoLayoutViewVISIBILITYVISIBLEViewGONE = (viewSongInfoLayoutBoolIsSongInfoVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    // Example: setSongWithArtists alone gives bits 0x10. 0x10 & 0x50 is nonzero, so the song's
    // fields are read here. 0x10 & 0x48 and 0x10 & 0x44 are zero, so both count texts are left as
    // they are.
    if ((dirtyFlags & 0x50L) != 0) {


        // A null songWithArtists, or a null song inside it, leaves the URLs and the name null, and
        // those nulls are still passed on below.
        if (songWithArtists != null) {
            // read songWithArtists.artists
            songWithArtistsArtists = songWithArtists.artists;
            // read songWithArtists.song
            songWithArtistsSong = songWithArtists.song;
        }


        if (songWithArtistsSong != null) {
            // read songWithArtists.song.youtubeUrl
            songWithArtistsSongYoutubeUrl = songWithArtistsSong.getYoutubeUrl();
            // read songWithArtists.song.imageUrl
            songWithArtistsSongImageUrl = songWithArtistsSong.getImageUrl();
            // read songWithArtists.song.name
            songWithArtistsSongName = songWithArtistsSong.getName();
        }
    }
    if ((dirtyFlags & 0x48L) != 0) {

        com.jallero.aghanielcartoon.utilities.BindingAdapters.setCountText(this.likeText, likes);
    }
    // The same views count is written to both likeText3 and viewsText.
    if ((dirtyFlags & 0x44L) != 0) {

        com.jallero.aghanielcartoon.utilities.BindingAdapters.setCountText(this.likeText3, views);
        com.jallero.aghanielcartoon.utilities.BindingAdapters.setCountText(this.viewsText, views);
    }
    if ((dirtyFlags & 0x50L) != 0) {

        com.jallero.aghanielcartoon.utilities.BindingAdapters.setTextViewVisibility(this.lyricsYoutubeButton, songWithArtistsSongYoutubeUrl);
        com.jallero.aghanielcartoon.utilities.BindingAdapters.setImageViewFromUrl(this.mediaControllerImageView, songWithArtistsSongImageUrl);
        com.jallero.aghanielcartoon.utilities.BindingAdapters.setArtistsText(this.songArtistTv, songWithArtistsArtists);
        com.jallero.aghanielcartoon.utilities.BindingAdapters.setText(this.songTitleTv, songWithArtistsSongName);
    }
    if ((dirtyFlags & 0x40L) != 0) {

        this.playerControlLayout.getRoot().setVisibility(viewSongControlLayoutViewVISIBILITYVISIBLEViewGONE);
        this.songTitleLayout.setVisibility(viewSongInfoLayoutViewVISIBILITYVISIBLEViewGONE);
    }
    // Both drawables are fetched from the image view's context on each such pass. They are handed
    // to the adapter with the unboxed flag, which is false when the flag is null.
    if ((dirtyFlags & 0x42L) != 0) {

        com.jallero.aghanielcartoon.utilities.BindingAdapters.setEnabledAndDisabledImage(this.songFavoriteImageView,
            androidx.appcompat.content.res.AppCompatResources.getDrawable(songFavoriteImageView.getContext(), R.drawable.ic_favorite),
            androidx.appcompat.content.res.AppCompatResources.getDrawable(songFavoriteImageView.getContext(), R.drawable.ic_song_favorite_border),
            junsafeUnboxIsInFavorite);
    }
    // This runs last, so the included layout's pending bindings execute after this binding's own
    // views are updated. Its root visibility was already set above.
    executeBindingsOn(playerControlLayout);
  }
}
