/*
 * Maps Android layout resource ids and root-view tags to this app's 31 binding classes, and maps
 * binding-variable ids back to their names. A caller passes a layout id and an inflated root view
 * to getDataBinder. The id is first turned into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is then compared with the one tag string that layout
 * accepts, and only on a match is the binding built. getLayoutId goes the other way, from tag
 * string to layout id, through InnerLayoutIdLookup. All tables are static, filled once in static
 * initializers and afterwards only read; the two layout tables and the switch must list the same
 * layouts for the round trip to work.
 */
package com.jallero.aghanielcartoon;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallero.aghanielcartoon.databinding.ActivityMainBindingImpl;
import com.jallero.aghanielcartoon.databinding.AppBarMainBindingImpl;
import com.jallero.aghanielcartoon.databinding.ContentMainBindingImpl;
import com.jallero.aghanielcartoon.databinding.FragmentAddPlaylistSongBindingImpl;
import com.jallero.aghanielcartoon.databinding.FragmentAddSongToPlaylistBindingImpl;
import com.jallero.aghanielcartoon.databinding.FragmentArtistBindingImpl;
import com.jallero.aghanielcartoon.databinding.FragmentDialogAddPlaylistBindingImpl;
import com.jallero.aghanielcartoon.databinding.FragmentDialogDeletePlaylistBindingImpl;
import com.jallero.aghanielcartoon.databinding.FragmentDialogEditPlaylistBindingImpl;
import com.jallero.aghanielcartoon.databinding.FragmentDialogSongSettingsBindingImpl;
import com.jallero.aghanielcartoon.databinding.FragmentDialogSortBindingImpl;
import com.jallero.aghanielcartoon.databinding.FragmentExploreBindingImpl;
import com.jallero.aghanielcartoon.databinding.FragmentFavoriteSongsBindingImpl;
import com.jallero.aghanielcartoon.databinding.FragmentMainSongsBindingImpl;
import com.jallero.aghanielcartoon.databinding.FragmentPlaylistBindingImpl;
import com.jallero.aghanielcartoon.databinding.FragmentPlaylistDetailsBindingImpl;
import com.jallero.aghanielcartoon.databinding.FragmentRecentSongsBindingImpl;
import com.jallero.aghanielcartoon.databinding.FragmentSongPlayerBindingImpl;
import com.jallero.aghanielcartoon.databinding.FragmnetSplashBindingImpl;
import com.jallero.aghanielcartoon.databinding.ItemAddPlaylistSongBindingImpl;
import com.jallero.aghanielcartoon.databinding.ItemArtistBindingImpl;
import com.jallero.aghanielcartoon.databinding.ItemExploreBindingImpl;
import com.jallero.aghanielcartoon.databinding.ItemExploreSongBindingImpl;
import com.jallero.aghanielcartoon.databinding.ItemFontSettingsBindingImpl;
import com.jallero.aghanielcartoon.databinding.ItemMainMediaControllerBindingImpl;
import com.jallero.aghanielcartoon.databinding.ItemPlaylistBindingImpl;
import com.jallero.aghanielcartoon.databinding.ItemPlaylistSongBindingImpl;
import com.jallero.aghanielcartoon.databinding.ItemSliderImageLayoutBindingImpl;
import com.jallero.aghanielcartoon.databinding.ItemSongBindingImpl;
import com.jallero.aghanielcartoon.databinding.LayoutTopExploreBindingImpl;
import com.jallero.aghanielcartoon.databinding.PlayerControlViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers only for the layouts and variable ids listed in its tables; anything else yields null or
 * 0, and collectDependencies names one further mapper for the caller.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 31 with no gaps, and 0 is never used. SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as "not one of these layouts", so a new
   * layout needs a new positive number here.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_APPBARMAIN = 2;

  private static final int LAYOUT_CONTENTMAIN = 3;

  private static final int LAYOUT_FRAGMENTADDPLAYLISTSONG = 4;

  private static final int LAYOUT_FRAGMENTADDSONGTOPLAYLIST = 5;

  private static final int LAYOUT_FRAGMENTARTIST = 6;

  private static final int LAYOUT_FRAGMENTDIALOGADDPLAYLIST = 7;

  private static final int LAYOUT_FRAGMENTDIALOGDELETEPLAYLIST = 8;

  private static final int LAYOUT_FRAGMENTDIALOGEDITPLAYLIST = 9;

  private static final int LAYOUT_FRAGMENTDIALOGSONGSETTINGS = 10;

  private static final int LAYOUT_FRAGMENTDIALOGSORT = 11;

  private static final int LAYOUT_FRAGMENTEXPLORE = 12;

  private static final int LAYOUT_FRAGMENTFAVORITESONGS = 13;

  private static final int LAYOUT_FRAGMENTMAINSONGS = 14;

  private static final int LAYOUT_FRAGMENTPLAYLIST = 15;

  private static final int LAYOUT_FRAGMENTPLAYLISTDETAILS = 16;

  private static final int LAYOUT_FRAGMENTRECENTSONGS = 17;

  private static final int LAYOUT_FRAGMENTSONGPLAYER = 18;

  private static final int LAYOUT_FRAGMNETSPLASH = 19;

  private static final int LAYOUT_ITEMADDPLAYLISTSONG = 20;

  private static final int LAYOUT_ITEMARTIST = 21;

  private static final int LAYOUT_ITEMEXPLORE = 22;

  private static final int LAYOUT_ITEMEXPLORESONG = 23;

  private static final int LAYOUT_ITEMFONTSETTINGS = 24;

  private static final int LAYOUT_ITEMMAINMEDIACONTROLLER = 25;

  private static final int LAYOUT_ITEMPLAYLIST = 26;

  private static final int LAYOUT_ITEMPLAYLISTSONG = 27;

  private static final int LAYOUT_ITEMSLIDERIMAGELAYOUT = 28;

  private static final int LAYOUT_ITEMSONG = 29;

  private static final int LAYOUT_LAYOUTTOPEXPLORE = 30;

  /**
   * The highest local number, 31, equals the count of layouts and the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP below.
   */
  private static final int LAYOUT_PLAYERCONTROLVIEW = 31;

  /**
   * Keyed by the R.layout resource id, with the local constants above as values; the capacity of
   * 31 equals the number of puts below. A lookup turns a resource id such as R.layout.item_song
   * into 29, a value the switch can match on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Runs once when the class is initialized. The field above is declared first, so it already
    // holds an empty array when these puts run. Each resource id must appear once, since a
    // repeated key would let the later put overwrite the earlier value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallero.aghanielcartoon.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallero.aghanielcartoon.R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallero.aghanielcartoon.R.layout.content_main, LAYOUT_CONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallero.aghanielcartoon.R.layout.fragment_add_playlist_song, LAYOUT_FRAGMENTADDPLAYLISTSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallero.aghanielcartoon.R.layout.fragment_add_song_to_playlist, LAYOUT_FRAGMENTADDSONGTOPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallero.aghanielcartoon.R.layout.fragment_artist, LAYOUT_FRAGMENTARTIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallero.aghanielcartoon.R.layout.fragment_dialog_add_playlist, LAYOUT_FRAGMENTDIALOGADDPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallero.aghanielcartoon.R.layout.fragment_dialog_delete_playlist, LAYOUT_FRAGMENTDIALOGDELETEPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallero.aghanielcartoon.R.layout.fragment_dialog_edit_playlist, LAYOUT_FRAGMENTDIALOGEDITPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallero.aghanielcartoon.R.layout.fragment_dialog_song_settings, LAYOUT_FRAGMENTDIALOGSONGSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallero.aghanielcartoon.R.layout.fragment_dialog_sort, LAYOUT_FRAGMENTDIALOGSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallero.aghanielcartoon.R.layout.fragment_explore, LAYOUT_FRAGMENTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallero.aghanielcartoon.R.layout.fragment_favorite_songs, LAYOUT_FRAGMENTFAVORITESONGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallero.aghanielcartoon.R.layout.fragment_main_songs, LAYOUT_FRAGMENTMAINSONGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallero.aghanielcartoon.R.layout.fragment_playlist, LAYOUT_FRAGMENTPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallero.aghanielcartoon.R.layout.fragment_playlist_details, LAYOUT_FRAGMENTPLAYLISTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallero.aghanielcartoon.R.layout.fragment_recent_songs, LAYOUT_FRAGMENTRECENTSONGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallero.aghanielcartoon.R.layout.fragment_song_player, LAYOUT_FRAGMENTSONGPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallero.aghanielcartoon.R.layout.fragmnet_splash, LAYOUT_FRAGMNETSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallero.aghanielcartoon.R.layout.item_add_playlist_song, LAYOUT_ITEMADDPLAYLISTSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallero.aghanielcartoon.R.layout.item_artist, LAYOUT_ITEMARTIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallero.aghanielcartoon.R.layout.item_explore, LAYOUT_ITEMEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallero.aghanielcartoon.R.layout.item_explore_song, LAYOUT_ITEMEXPLORESONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallero.aghanielcartoon.R.layout.item_font_settings, LAYOUT_ITEMFONTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallero.aghanielcartoon.R.layout.item_main_media_controller, LAYOUT_ITEMMAINMEDIACONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallero.aghanielcartoon.R.layout.item_playlist, LAYOUT_ITEMPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallero.aghanielcartoon.R.layout.item_playlist_song, LAYOUT_ITEMPLAYLISTSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallero.aghanielcartoon.R.layout.item_slider_image_layout, LAYOUT_ITEMSLIDERIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallero.aghanielcartoon.R.layout.item_song, LAYOUT_ITEMSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallero.aghanielcartoon.R.layout.layout_top_explore, LAYOUT_LAYOUTTOPEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallero.aghanielcartoon.R.layout.player_control_view, LAYOUT_PLAYERCONTROLVIEW);
  }

  /**
   * Builds the binding for a single root view. For R.layout.item_song the lookup yields 29, the
   * tag must equal "layout/item_song_0", and a new ItemSongBindingImpl over that view is returned.
   * An unknown layoutId returns null. A known layoutId with no tag throws RuntimeException, and
   * one with any other tag throws IllegalArgumentException, so a view is never handed to another
   * layout's binding class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id gives 0 here rather than an exception, and the check below relies on that.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Positive means the id was found, because every local constant lies between 1 and 31.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views of other layouts may lack a tag without
      // raising an error here.
      final Object tag = view.getTag();
      // Checked before the switch, so every known layout reports a missing tag in the same way, as
      // RuntimeException, rather than as the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with equals against a string literal, so the tag must be a String with
      // exactly that text. An Integer tag, or a string with another suffix such as "_1", fails the
      // match.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The layout name inside the tag matches the case label. A tag such as
          // "layout/content_main_0" arriving with the activity_main id falls through to the
          // exception below.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // The message carries the received tag, so the mismatching view can be identified from
          // the stack trace.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARMAIN: {
          if ("layout/app_bar_main_0".equals(tag)) {
            return new AppBarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMAIN: {
          if ("layout/content_main_0".equals(tag)) {
            return new ContentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDPLAYLISTSONG: {
          if ("layout/fragment_add_playlist_song_0".equals(tag)) {
            return new FragmentAddPlaylistSongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_playlist_song is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDSONGTOPLAYLIST: {
          if ("layout/fragment_add_song_to_playlist_0".equals(tag)) {
            return new FragmentAddSongToPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_song_to_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTIST: {
          if ("layout/fragment_artist_0".equals(tag)) {
            return new FragmentArtistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_artist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGADDPLAYLIST: {
          if ("layout/fragment_dialog_add_playlist_0".equals(tag)) {
            return new FragmentDialogAddPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_add_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGDELETEPLAYLIST: {
          if ("layout/fragment_dialog_delete_playlist_0".equals(tag)) {
            return new FragmentDialogDeletePlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_delete_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGEDITPLAYLIST: {
          if ("layout/fragment_dialog_edit_playlist_0".equals(tag)) {
            return new FragmentDialogEditPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_edit_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGSONGSETTINGS: {
          if ("layout/fragment_dialog_song_settings_0".equals(tag)) {
            return new FragmentDialogSongSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_song_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGSORT: {
          if ("layout/fragment_dialog_sort_0".equals(tag)) {
            return new FragmentDialogSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPLORE: {
          if ("layout/fragment_explore_0".equals(tag)) {
            return new FragmentExploreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITESONGS: {
          if ("layout/fragment_favorite_songs_0".equals(tag)) {
            return new FragmentFavoriteSongsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_songs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINSONGS: {
          if ("layout/fragment_main_songs_0".equals(tag)) {
            return new FragmentMainSongsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_songs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYLIST: {
          if ("layout/fragment_playlist_0".equals(tag)) {
            return new FragmentPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYLISTDETAILS: {
          if ("layout/fragment_playlist_details_0".equals(tag)) {
            return new FragmentPlaylistDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECENTSONGS: {
          if ("layout/fragment_recent_songs_0".equals(tag)) {
            return new FragmentRecentSongsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recent_songs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSONGPLAYER: {
          if ("layout/fragment_song_player_0".equals(tag)) {
            return new FragmentSongPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_song_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMNETSPLASH: {
          if ("layout/fragmnet_splash_0".equals(tag)) {
            return new FragmnetSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragmnet_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDPLAYLISTSONG: {
          if ("layout/item_add_playlist_song_0".equals(tag)) {
            return new ItemAddPlaylistSongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_playlist_song is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTIST: {
          if ("layout/item_artist_0".equals(tag)) {
            return new ItemArtistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_artist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPLORE: {
          if ("layout/item_explore_0".equals(tag)) {
            return new ItemExploreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_explore is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPLORESONG: {
          if ("layout/item_explore_song_0".equals(tag)) {
            return new ItemExploreSongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_explore_song is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFONTSETTINGS: {
          if ("layout/item_font_settings_0".equals(tag)) {
            return new ItemFontSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_font_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINMEDIACONTROLLER: {
          if ("layout/item_main_media_controller_0".equals(tag)) {
            return new ItemMainMediaControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_media_controller is invalid. Received: " + tag);
        }
        // item_playlist and item_playlist_song have distinct tags, and equals needs the whole
        // string, so one layout's tag can never satisfy the other's case.
        case  LAYOUT_ITEMPLAYLIST: {
          if ("layout/item_playlist_0".equals(tag)) {
            return new ItemPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYLISTSONG: {
          if ("layout/item_playlist_song_0".equals(tag)) {
            return new ItemPlaylistSongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_playlist_song is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSLIDERIMAGELAYOUT: {
          if ("layout/item_slider_image_layout_0".equals(tag)) {
            return new ItemSliderImageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_slider_image_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSONG: {
          if ("layout/item_song_0".equals(tag)) {
            return new ItemSongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_song is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOPEXPLORE: {
          if ("layout/layout_top_explore_0".equals(tag)) {
            return new LayoutTopExploreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_top_explore is invalid. Received: " + tag);
        }
        // Last case. A positive local constant with no case here would leave the switch and return
        // null instead of throwing.
        case  LAYOUT_PLAYERCONTROLVIEW: {
          if ("layout/player_control_view_0".equals(tag)) {
            return new PlayerControlViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_control_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, because every case
    // above either returns or throws.
    return null;
  }

  /**
   * Variant that takes an array of root views. It returns null for a null or empty array. For a
   * known layout it checks only that the first view has a tag, and it returns null on every path
   * that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Tested before views[0] is read, so an empty array cannot cause an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method; an unknown id gives 0 and skips the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and no other element of the array is read.
      final Object tag = views[0].getTag();
      // Same exception type and message as in the single-view method, so callers see one failure
      // for a missing tag whichever method they use.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag to its layout resource id. For "layout/item_song_0" it returns
   * R.layout.item_song, while null or any string not listed in InnerLayoutIdLookup returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without touching InnerLayoutIdLookup, so that nested class is not
    // initialized for it.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs its static initializer, so the map is
    // filled on the first non-null call rather than when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key becomes 0 before
    // the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name; for example, 5 gives "isInFavorite" and 17 gives
   * "viewModel". Ids outside 0 to 19 return null, because SparseArray.get yields null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one new instance of the data binding library's
   * base-adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because its simple name, DataBinderMapperImpl, is the same as this
    // class's name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table read only by convertBrIdToString. As a nested class, it runs its
   * initializer on first access rather than when the outer class is initialized.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 20 matches the ids 0 through 19 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // Ids are consecutive from 0, with 0 mapped to "_all". The names from id 1 on are in
      // ascending string order, which is why "viewModel1" comes before "views".
      sKeys.put(0, "_all");
      sKeys.put(1, "artist");
      sKeys.put(2, "canPlayNext");
      sKeys.put(3, "canPlayPrevious");
      sKeys.put(4, "explore");
      sKeys.put(5, "isInFavorite");
      sKeys.put(6, "isPlaying");
      sKeys.put(7, "isRepeatEnabled");
      sKeys.put(8, "isShuffleEnabled");
      sKeys.put(9, "likes");
      sKeys.put(10, "name");
      sKeys.put(11, "playlist");
      sKeys.put(12, "playlistImage");
      sKeys.put(13, "playlistSize");
      sKeys.put(14, "sliderItem");
      sKeys.put(15, "song");
      sKeys.put(16, "songWithArtists");
      sKeys.put(17, "viewModel");
      sKeys.put(18, "viewModel1");
      sKeys.put(19, "views");
    }
  }

  /**
   * Inverse of the tag check in getDataBinder. Each key is the same literal that getDataBinder
   * accepts for that layout, and the value is the matching R.layout id; only getLayoutId reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are full tag strings, including the "layout/" prefix and the "_0" suffix. A lookup
     * succeeds only for the exact text, so "item_song" or "layout/item_song" alone returns 0 from
     * getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each entry pairs a tag with the same layout that INTERNAL_LAYOUT_ID_LOOKUP and the switch
      // use. A layout added to only one of the three places would resolve in one direction but not
      // in the other.
      sKeys.put("layout/activity_main_0", com.jallero.aghanielcartoon.R.layout.activity_main);
      sKeys.put("layout/app_bar_main_0", com.jallero.aghanielcartoon.R.layout.app_bar_main);
      sKeys.put("layout/content_main_0", com.jallero.aghanielcartoon.R.layout.content_main);
      sKeys.put("layout/fragment_add_playlist_song_0", com.jallero.aghanielcartoon.R.layout.fragment_add_playlist_song);
      sKeys.put("layout/fragment_add_song_to_playlist_0", com.jallero.aghanielcartoon.R.layout.fragment_add_song_to_playlist);
      sKeys.put("layout/fragment_artist_0", com.jallero.aghanielcartoon.R.layout.fragment_artist);
      sKeys.put("layout/fragment_dialog_add_playlist_0", com.jallero.aghanielcartoon.R.layout.fragment_dialog_add_playlist);
      sKeys.put("layout/fragment_dialog_delete_playlist_0", com.jallero.aghanielcartoon.R.layout.fragment_dialog_delete_playlist);
      sKeys.put("layout/fragment_dialog_edit_playlist_0", com.jallero.aghanielcartoon.R.layout.fragment_dialog_edit_playlist);
      sKeys.put("layout/fragment_dialog_song_settings_0", com.jallero.aghanielcartoon.R.layout.fragment_dialog_song_settings);
      sKeys.put("layout/fragment_dialog_sort_0", com.jallero.aghanielcartoon.R.layout.fragment_dialog_sort);
      sKeys.put("layout/fragment_explore_0", com.jallero.aghanielcartoon.R.layout.fragment_explore);
      sKeys.put("layout/fragment_favorite_songs_0", com.jallero.aghanielcartoon.R.layout.fragment_favorite_songs);
      sKeys.put("layout/fragment_main_songs_0", com.jallero.aghanielcartoon.R.layout.fragment_main_songs);
      sKeys.put("layout/fragment_playlist_0", com.jallero.aghanielcartoon.R.layout.fragment_playlist);
      sKeys.put("layout/fragment_playlist_details_0", com.jallero.aghanielcartoon.R.layout.fragment_playlist_details);
      sKeys.put("layout/fragment_recent_songs_0", com.jallero.aghanielcartoon.R.layout.fragment_recent_songs);
      sKeys.put("layout/fragment_song_player_0", com.jallero.aghanielcartoon.R.layout.fragment_song_player);
      sKeys.put("layout/fragmnet_splash_0", com.jallero.aghanielcartoon.R.layout.fragmnet_splash);
      sKeys.put("layout/item_add_playlist_song_0", com.jallero.aghanielcartoon.R.layout.item_add_playlist_song);
      sKeys.put("layout/item_artist_0", com.jallero.aghanielcartoon.R.layout.item_artist);
      sKeys.put("layout/item_explore_0", com.jallero.aghanielcartoon.R.layout.item_explore);
      sKeys.put("layout/item_explore_song_0", com.jallero.aghanielcartoon.R.layout.item_explore_song);
      sKeys.put("layout/item_font_settings_0", com.jallero.aghanielcartoon.R.layout.item_font_settings);
      sKeys.put("layout/item_main_media_controller_0", com.jallero.aghanielcartoon.R.layout.item_main_media_controller);
      sKeys.put("layout/item_playlist_0", com.jallero.aghanielcartoon.R.layout.item_playlist);
      sKeys.put("layout/item_playlist_song_0", com.jallero.aghanielcartoon.R.layout.item_playlist_song);
      sKeys.put("layout/item_slider_image_layout_0", com.jallero.aghanielcartoon.R.layout.item_slider_image_layout);
      sKeys.put("layout/item_song_0", com.jallero.aghanielcartoon.R.layout.item_song);
      sKeys.put("layout/layout_top_explore_0", com.jallero.aghanielcartoon.R.layout.layout_top_explore);
      sKeys.put("layout/player_control_view_0", com.jallero.aghanielcartoon.R.layout.player_control_view);
    }
  }
}
