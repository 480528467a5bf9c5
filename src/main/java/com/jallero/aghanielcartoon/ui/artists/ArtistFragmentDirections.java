/*
 * Builds the navigation action from the artists screen to the songs screen, together with its two
 * string arguments. The setters store values in a map. `getArguments` turns them into a `Bundle`
 * and fills in defaults for any argument that was never set. The navigation controller reads that
 * bundle together with `getActionId`. The overrides of `equals`, `hashCode` and `toString` make
 * two actions with the same arguments compare as equal.
 */
package com.jallero.aghanielcartoon.ui.artists;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jallero.aghanielcartoon.R;

import java.util.HashMap;

public class ArtistFragmentDirections {
  private ArtistFragmentDirections() {
  }

  public static ActionNavArtistsToNavMusic actionNavArtistsToNavMusic() {
    return new ActionNavArtistsToNavMusic();
  }

  @SuppressWarnings("unused")
  public static class ActionNavArtistsToNavMusic implements NavDirections {
    /**
     * Only keys that were explicitly set are present, so defaults can be applied later in
     * `getArguments`.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavArtistsToNavMusic() {
    }

    @NonNull
    public ActionNavArtistsToNavMusic setMainSongsTitle(@NonNull String mainSongsTitle) {
      // A null title is rejected here. `setSongsGenre` has no such check.
      if (mainSongsTitle == null) {
        throw new IllegalArgumentException("Argument \"main_songs_title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("main_songs_title", mainSongsTitle);
      return this;
    }

    @NonNull
    public ActionNavArtistsToNavMusic setSongsGenre(@NonNull String songsGenre) {
      this.arguments.put("songs_genre", songsGenre);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // An unset title becomes a fixed default title, and an unset genre becomes an empty string.
      // So calling `actionNavArtistsToNavMusic()` with no setters yields a bundle holding both
      // keys.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("main_songs_title")) {
        String mainSongsTitle = (String) arguments.get("main_songs_title");
        __outBundle.putString("main_songs_title", mainSongsTitle);
      } else {
        __outBundle.putString("main_songs_title", "أغاني الكرتون");
      }
      if (arguments.containsKey("songs_genre")) {
        String songsGenre = (String) arguments.get("songs_genre");
        __outBundle.putString("songs_genre", songsGenre);
      } else {
        __outBundle.putString("songs_genre", "");
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMainSongsTitle() {
      // Returns null when the title was never set, because the defaults exist only in the bundle
      // built by `getArguments`.
      return (String) arguments.get("main_songs_title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSongsGenre() {
      return (String) arguments.get("songs_genre");
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_nav_artists_to_nav_music;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavArtistsToNavMusic that = (ActionNavArtistsToNavMusic) object;
      // Two actions are equal only if each key is present in both or missing from both, and the
      // values and the action id also match.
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
      // Combines title, genre and action id with the usual 31 multiplier. Key presence is not part
      // of the hash, which equals still keeps consistent, since unequal presence only makes
      // actions unequal.
      result = 31 * result + (getMainSongsTitle() != null ? getMainSongsTitle().hashCode() : 0);
      result = 31 * result + (getSongsGenre() != null ? getSongsGenre().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavArtistsToNavMusic(actionId=" + getActionId() + "){"
          + "mainSongsTitle=" + getMainSongsTitle()
          + ", songsGenre=" + getSongsGenre()
          + "}";
    }
  }
}
