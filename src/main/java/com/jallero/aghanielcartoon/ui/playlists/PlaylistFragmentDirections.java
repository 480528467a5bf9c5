/*
 * Builds the seven navigation actions out of the playlists screen. Five are
 * ActionOnlyNavDirections carrying only an action id. The add-playlist and music actions are
 * objects whose chained setters store values in a map. Navigation reads getActionId and
 * getArguments, and getArguments merges the map with defaults into a new Bundle on each call.
 * Getters, equals, hashCode and toString read the map alone, so they see only what was set.
 */
package com.jallero.aghanielcartoon.ui.playlists;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jallero.aghanielcartoon.R;

import java.util.HashMap;

/**
 * Navigation actions out of the playlists screen. The add-playlist action carries the dialog's
 * three arguments and the music action a title and a genre; the others take no arguments.
 */
public class PlaylistFragmentDirections {
  private PlaylistFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavPlaylistsToPlaylistDetailsFragment() {
    // Each no-argument factory returns a new ActionOnlyNavDirections whose argument Bundle is
    // empty.
    return new ActionOnlyNavDirections(R.id.action_nav_playlists_to_playlistDetailsFragment);
  }

  @NonNull
  public static ActionNavPlaylistsToAddPlaylistFragment actionNavPlaylistsToAddPlaylistFragment() {
    // Returns a new action with an empty map on each call, so two callers never share arguments.
    return new ActionNavPlaylistsToAddPlaylistFragment();
  }

  @NonNull
  public static NavDirections actionNavPlaylistsToEditPlaylistFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_playlists_to_editPlaylistFragment);
  }

  @NonNull
  public static NavDirections actionNavPlaylistsToNavFavorite() {
    return new ActionOnlyNavDirections(R.id.action_nav_playlists_to_nav_favorite);
  }

  @NonNull
  public static ActionNavPlaylistsToNavMusic actionNavPlaylistsToNavMusic() {
    // Returns a new music action with no title or genre set, so getArguments supplies both
    // defaults until the setters are called.
    return new ActionNavPlaylistsToNavMusic();
  }

  @NonNull
  public static NavDirections actionNavPlaylistsToNavNewCartoons() {
    return new ActionOnlyNavDirections(R.id.action_nav_playlists_to_nav_new_cartoons);
  }

  @NonNull
  public static NavDirections actionNavPlaylistsToNavRecentMusic() {
    return new ActionOnlyNavDirections(R.id.action_nav_playlists_to_nav_recent_music);
  }

  public static class ActionNavPlaylistsToAddPlaylistFragment implements NavDirections {
    /**
     * Only keys that were set are present here; getArguments fills in defaults for the rest.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavPlaylistsToAddPlaylistFragment() {
    }

    @NonNull
    public ActionNavPlaylistsToAddPlaylistFragment setIsAddingPlaylist(boolean isAddingPlaylist) {
      this.arguments.put("isAddingPlaylist", isAddingPlaylist);
      return this;
    }

    @NonNull
    public ActionNavPlaylistsToAddPlaylistFragment setIsAddingSongToPlaylist(boolean isAddingSongToPlaylist) {
      this.arguments.put("isAddingSongToPlaylist", isAddingSongToPlaylist);
      return this;
    }

    @NonNull
    public ActionNavPlaylistsToAddPlaylistFragment setSongId(int songId) {
      this.arguments.put("songId", songId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // For example, setIsAddingPlaylist(false) alone gives isAddingPlaylist false,
      // isAddingSongToPlaylist false and songId -1.
      Bundle __result = new Bundle();
      // The defaults are those of the addPlaylistFragment destination: adding, no song, id -1.
      if (arguments.containsKey("isAddingPlaylist")) {
        boolean isAddingPlaylist = (boolean) arguments.get("isAddingPlaylist");
        __result.putBoolean("isAddingPlaylist", isAddingPlaylist);
      } else {
        __result.putBoolean("isAddingPlaylist", true);
      }
      if (arguments.containsKey("isAddingSongToPlaylist")) {
        boolean isAddingSongToPlaylist = (boolean) arguments.get("isAddingSongToPlaylist");
        __result.putBoolean("isAddingSongToPlaylist", isAddingSongToPlaylist);
      } else {
        __result.putBoolean("isAddingSongToPlaylist", false);
      }
      if (arguments.containsKey("songId")) {
        int songId = (int) arguments.get("songId");
        __result.putInt("songId", songId);
      } else {
        __result.putInt("songId", -1);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This is one fixed id for the class, so the action-id check in equals passes for any two
      // instances.
      return R.id.action_nav_playlists_to_addPlaylistFragment;
    }

    /**
     * The getters read only the map, so an argument that was never set throws on unboxing.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsAddingPlaylist() {
      return (boolean) arguments.get("isAddingPlaylist");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsAddingSongToPlaylist() {
      return (boolean) arguments.get("isAddingSongToPlaylist");
    }

    @SuppressWarnings("unchecked")
    public int getSongId() {
      return (int) arguments.get("songId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavPlaylistsToAddPlaylistFragment that = (ActionNavPlaylistsToAddPlaylistFragment) object;
      // Key presence is compared before each value; when both objects lack a key, the getter
      // throws on unboxing, so equality is defined only when the arguments it reaches are set.
      if (arguments.containsKey("isAddingPlaylist") != that.arguments.containsKey("isAddingPlaylist")) {
        return false;
      }
      if (getIsAddingPlaylist() != that.getIsAddingPlaylist()) {
        return false;
      }
      if (arguments.containsKey("isAddingSongToPlaylist") != that.arguments.containsKey("isAddingSongToPlaylist")) {
        return false;
      }
      if (getIsAddingSongToPlaylist() != that.getIsAddingSongToPlaylist()) {
        return false;
      }
      if (arguments.containsKey("songId") != that.arguments.containsKey("songId")) {
        return false;
      }
      if (getSongId() != that.getSongId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // This needs all three arguments set; with false, true and 3 it gives 31 + 0 = 31, 31 × 31 +
      // 1 = 962, 962 × 31 + 3 = 29825, then that times 31 plus the action id.
      result = 31 * result + (getIsAddingPlaylist() ? 1 : 0);
      result = 31 * result + (getIsAddingSongToPlaylist() ? 1 : 0);
      result = 31 * result + getSongId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavPlaylistsToAddPlaylistFragment(actionId=" + getActionId() + "){"
          + "isAddingPlaylist=" + getIsAddingPlaylist()
          + ", isAddingSongToPlaylist=" + getIsAddingSongToPlaylist()
          + ", songId=" + getSongId()
          + "}";
    }
  }

  public static class ActionNavPlaylistsToNavMusic implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavPlaylistsToNavMusic() {
    }

    @NonNull
    public ActionNavPlaylistsToNavMusic setMainSongsTitle(@NonNull String mainSongsTitle) {
      // The null check happens at runtime, because @NonNull alone does not stop a null being
      // passed.
      if (mainSongsTitle == null) {
        throw new IllegalArgumentException("Argument \"main_songs_title\" is marked as non-null but was passed a null value.");
      }
      // The title is stored only after the check passes, so a rejected null leaves any earlier
      // title in place.
      this.arguments.put("main_songs_title", mainSongsTitle);
      return this;
    }

    @NonNull
    public ActionNavPlaylistsToNavMusic setSongsGenre(@Nullable String songsGenre) {
      // Unlike the title, null is accepted and stored; the key is then present, so getArguments
      // puts null rather than the empty-string default.
      this.arguments.put("songs_genre", songsGenre);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // The title defaults to a fixed string and the genre to an empty string only when their keys
      // were never set; a genre set to null passes null into the Bundle.
      Bundle __result = new Bundle();
      if (arguments.containsKey("main_songs_title")) {
        String mainSongsTitle = (String) arguments.get("main_songs_title");
        __result.putString("main_songs_title", mainSongsTitle);
      } else {
        __result.putString("main_songs_title", "أغاني الكرتون");
      }
      if (arguments.containsKey("songs_genre")) {
        String songsGenre = (String) arguments.get("songs_genre");
        __result.putString("songs_genre", songsGenre);
      } else {
        __result.putString("songs_genre", "");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This is a fixed id, so the action-id check in equals always passes between two music
      // actions.
      return R.id.action_nav_playlists_to_nav_music;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMainSongsTitle() {
      // No default is applied here, so before setMainSongsTitle is called this returns null, even
      // though getArguments would supply a title.
      return (String) arguments.get("main_songs_title");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSongsGenre() {
      // Returns null both when the genre was set to null and when it was never set; only
      // containsKey on the map tells these apart.
      return (String) arguments.get("songs_genre");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavPlaylistsToNavMusic that = (ActionNavPlaylistsToNavMusic) object;
      // Null-safe comparisons mean this never throws for unset values, but presence still counts:
      // with titles alike, an action given setSongsGenre(null) and one with no genre set are
      // unequal, although both getters return null.
      if (arguments.containsKey("main_songs_title") != that.arguments.containsKey("main_songs_title")) {
        return false;
      }
      if (getMainSongsTitle() != null ? !getMainSongsTitle().equals(that.getMainSongsTitle()) : that.getMainSongsTitle() != null) {
        return false;
      }
      if (arguments.containsKey("songs_genre") != that.arguments.containsKey("songs_genre")) {
        return false;
      }
      if (getSongsGenre() != null ? !getSongsGenre().equals(that.getSongsGenre()) : that.getSongsGenre() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Null contributes 0; with title and genre both unset this gives 31 × 1 + 0 = 31, 31 × 31 +
      // 0 = 961, then 961 × 31 plus the action id.
      result = 31 * result + (getMainSongsTitle() != null ? getMainSongsTitle().hashCode() : 0);
      result = 31 * result + (getSongsGenre() != null ? getSongsGenre().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Unset values print as null, since the getters apply no defaults.
      return "ActionNavPlaylistsToNavMusic(actionId=" + getActionId() + "){"
          + "mainSongsTitle=" + getMainSongsTitle()
          + ", songsGenre=" + getSongsGenre()
          + "}";
    }
  }
}
