/*
 * Reads and writes the add-playlist dialog's navigation arguments through a Bundle, holding them
 * in a map keyed by argument name. fromBundle fills all three keys, taking the defaults true,
 * false and -1 for any key the bundle lacks. As a result, the typed getters always find a value to
 * unbox, and toBundle writes the same keys back with the same defaults.
 */
package com.jallero.aghanielcartoon.ui.playlists;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the add-playlist dialog: whether it creates a playlist (else it renames the current
 * one), whether the new playlist receives a song, and that song's id (-1 for none).
 */
public class AddPlaylistFragmentArgs implements NavArgs {
  /**
   * Raw map of boxed values; the private constructor leaves fromBundle as the only way to build
   * one, so every key is present when a getter unboxes it.
   */
  private final HashMap arguments = new HashMap();

  private AddPlaylistFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AddPlaylistFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AddPlaylistFragmentArgs __result = new AddPlaylistFragmentArgs();
    // Sets the loader the bundle uses when it unparcels its values.
    bundle.setClassLoader(AddPlaylistFragmentArgs.class.getClassLoader());
    // Keys missing from the bundle get the destination's defaults.
    if (bundle.containsKey("isAddingPlaylist")) {
      boolean isAddingPlaylist;
      isAddingPlaylist = bundle.getBoolean("isAddingPlaylist");
      __result.arguments.put("isAddingPlaylist", isAddingPlaylist);
    } else {
      // Without this argument the dialog creates a playlist rather than renaming the current one.
      __result.arguments.put("isAddingPlaylist", true);
    }
    if (bundle.containsKey("isAddingSongToPlaylist")) {
      boolean isAddingSongToPlaylist;
      isAddingSongToPlaylist = bundle.getBoolean("isAddingSongToPlaylist");
      __result.arguments.put("isAddingSongToPlaylist", isAddingSongToPlaylist);
    } else {
      __result.arguments.put("isAddingSongToPlaylist", false);
    }
    if (bundle.containsKey("songId")) {
      int songId;
      songId = bundle.getInt("songId");
      __result.arguments.put("songId", songId);
    } else {
      // -1 marks that no song id was passed.
      __result.arguments.put("songId", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsAddingPlaylist() {
    // The cast unboxes the stored Boolean.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Uses the same keys and defaults that fromBundle reads, so fromBundle(toBundle()) yields args
    // equal to these.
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AddPlaylistFragmentArgs that = (AddPlaylistFragmentArgs) object;
    // Key presence is compared before each value, in the same order as the getters.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Hashes the same three values that equals compares. With the defaults (true, false, -1),
    // result goes 1, then 32, then 992, then 31 * 992 - 1 = 30751.
    result = 31 * result + (getIsAddingPlaylist() ? 1 : 0);
    result = 31 * result + (getIsAddingSongToPlaylist() ? 1 : 0);
    result = 31 * result + getSongId();
    return result;
  }

  @Override
  public String toString() {
    // With the defaults this gives AddPlaylistFragmentArgs{isAddingPlaylist=true,
    // isAddingSongToPlaylist=false, songId=-1}.
    return "AddPlaylistFragmentArgs{"
        + "isAddingPlaylist=" + getIsAddingPlaylist()
        + ", isAddingSongToPlaylist=" + getIsAddingSongToPlaylist()
        + ", songId=" + getSongId()
        + "}";
  }
}
