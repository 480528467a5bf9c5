/*
 * Builds the navigation actions the explore screen uses: an argument-free action to the song
 * player and a builder action to the music screen that carries a title and a genre. Callers chain
 * setters on ActionNavHomeToNavMusic, and getArguments turns the stored values into a Bundle,
 * filling defaults for any key never set. equals and hashCode compare the stored arguments and the
 * action id, so two actions built with the same values match.
 */
package com.jallero.aghanielcartoon.ui.explore;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jallero.aghanielcartoon.R;

import java.util.HashMap;

public class ExploreFragmentDirections {
  private ExploreFragmentDirections() {
  }

  /**
   * Carries no arguments, only the action id.
   */
  public static NavDirections actionNavHomeToSongPlayerFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_home_to_song_player_fragment);
  }

  public static ActionNavHomeToNavMusic actionNavHomeToNavMusic() {
    return new ActionNavHomeToNavMusic();
  }

  /**
   * Keeps arguments in an untyped map keyed by the same strings used in the Bundle; whether a key
   * is present, not only its value, counts for equality.
   */
  public static class ActionNavHomeToNavMusic implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavHomeToNavMusic() {
    }

    @NonNull
    public ActionNavHomeToNavMusic setMainSongsTitle(@NonNull String mainSongsTitle) {
      // Rejects null at runtime, because the annotation alone does not stop a null being passed.
      if (mainSongsTitle == null) {
        throw new IllegalArgumentException("Argument \"main_songs_title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("main_songs_title", mainSongsTitle);
      return this;
    }

    @NonNull
    public ActionNavHomeToNavMusic setSongsGenre(@Nullable String songsGenre) {
      // A null genre is stored as a real entry, so getArguments passes null on rather than the
      // default.
      this.arguments.put("songs_genre", songsGenre);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Keys never set get defaults: the title falls back to a fixed Arabic string and the genre
      // to an empty string; e.g. setting only the genre yields that default title with the given
      // genre.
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
      return R.id.action_nav_home_to_nav_music;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMainSongsTitle() {
      // Returns null when the title was never set, even though getArguments would supply the
      // default.
      return (String) arguments.get("main_songs_title");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSongsGenre() {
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
      ActionNavHomeToNavMusic that = (ActionNavHomeToNavMusic) object;
      // Key presence is compared first, so a genre explicitly set to null differs from a genre
      // never set, although both read as null.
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
      // Key presence is ignored here, so those two cases hash alike, which equals permits.
      result = 31 * result + (getMainSongsTitle() != null ? getMainSongsTitle().hashCode() : 0);
      result = 31 * result + (getSongsGenre() != null ? getSongsGenre().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavHomeToNavMusic(actionId=" + getActionId() + "){"
          + "mainSongsTitle=" + getMainSongsTitle()
          + ", songsGenre=" + getSongsGenre()
          + "}";
    }
  }
}
