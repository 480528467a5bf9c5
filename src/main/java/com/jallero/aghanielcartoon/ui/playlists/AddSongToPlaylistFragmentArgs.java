/*
 * Holds the one argument of the add-song-to-playlist picker and converts it between a Bundle and a
 * typed object: fromBundle reads the bundle into a map, getSongId reads that map, and toBundle
 * writes it back. The constructor is private and fromBundle always stores songId, so every
 * instance holds that key.
 */
package com.jallero.aghanielcartoon.ui.playlists;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the add-song-to-playlist picker: the id of the song to add, -1 when none is given.
 */
public class AddSongToPlaylistFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AddSongToPlaylistFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AddSongToPlaylistFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AddSongToPlaylistFragmentArgs __result = new AddSongToPlaylistFragmentArgs();
    bundle.setClassLoader(AddSongToPlaylistFragmentArgs.class.getClassLoader());
    // A bundle without the key gets the destination's default.
    if (bundle.containsKey("songId")) {
      int songId;
      songId = bundle.getInt("songId");
      __result.arguments.put("songId", songId);
    } else {
      __result.arguments.put("songId", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getSongId() {
    // Unboxes the stored Integer; fromBundle always stores one, so this never meets null.
    return (int) arguments.get("songId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes under the same key that fromBundle reads, so fromBundle(toBundle()) yields an object
    // equal to this one.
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
    AddSongToPlaylistFragmentArgs that = (AddSongToPlaylistFragmentArgs) object;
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
    // With songId 5 this gives 31 × 1 + 5 = 36; the default -1 gives 30.
    result = 31 * result + getSongId();
    return result;
  }

  @Override
  public String toString() {
    return "AddSongToPlaylistFragmentArgs{"
        + "songId=" + getSongId()
        + "}";
  }
}
