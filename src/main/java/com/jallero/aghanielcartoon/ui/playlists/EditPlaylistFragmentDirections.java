/*
 * Builds the two navigation actions out of the edit-playlist dialog. The delete action is a plain
 * ActionOnlyNavDirections with an id and no arguments. The add-playlist action is an object whose
 * chained setters store arguments in a map, and its getArguments merges that map with the
 * destination's defaults into a fresh Bundle on each call. Its getters, equals, hashCode and
 * toString read the map alone.
 */
package com.jallero.aghanielcartoon.ui.playlists;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jallero.aghanielcartoon.R;

import java.util.HashMap;

/**
 * Navigation actions out of the edit-playlist dialog. Both actions pop the dialog, so the one
 * they open does not close with it.
 */
public class EditPlaylistFragmentDirections {
  private EditPlaylistFragmentDirections() {
  }

  @NonNull
  public static ActionEditPlaylistFragmentToAddPlaylistFragment actionEditPlaylistFragmentToAddPlaylistFragment() {
    // Each call returns a new action with an empty map.
    return new ActionEditPlaylistFragmentToAddPlaylistFragment();
  }

  @NonNull
  public static NavDirections actionEditPlaylistFragmentToDeletePlaylistFragment() {
    // ActionOnlyNavDirections carries only the id and an empty argument Bundle, so this action has
    // no setters.
    return new ActionOnlyNavDirections(R.id.action_editPlaylistFragment_to_deletePlaylistFragment);
  }

  public static class ActionEditPlaylistFragmentToAddPlaylistFragment implements NavDirections {
    /**
     * Only keys that were set are present here; getArguments fills in defaults for the rest.
     */
    private final HashMap arguments = new HashMap();

    private ActionEditPlaylistFragmentToAddPlaylistFragment() {
    }

    @NonNull
    public ActionEditPlaylistFragmentToAddPlaylistFragment setIsAddingPlaylist(boolean isAddingPlaylist) {
      this.arguments.put("isAddingPlaylist", isAddingPlaylist);
      return this;
    }

    @NonNull
    public ActionEditPlaylistFragmentToAddPlaylistFragment setIsAddingSongToPlaylist(boolean isAddingSongToPlaylist) {
      this.arguments.put("isAddingSongToPlaylist", isAddingSongToPlaylist);
      return this;
    }

    @NonNull
    public ActionEditPlaylistFragmentToAddPlaylistFragment setSongId(int songId) {
      this.arguments.put("songId", songId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // For the rename entry, which sets only isAddingPlaylist to false, this yields
      // isAddingPlaylist false, isAddingSongToPlaylist false and songId -1.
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
      // This is one constant for the class, so the final check in equals always passes when both
      // objects are of this class.
      return R.id.action_editPlaylistFragment_to_addPlaylistFragment;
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
      ActionEditPlaylistFragmentToAddPlaylistFragment that = (ActionEditPlaylistFragmentToAddPlaylistFragment) object;
      // Presence and value are both compared, so when the arguments before it are set alike, an
      // argument set explicitly to its default is unequal to one left unset.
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
      // These getters need all three arguments set; with false, false and -1 it gives 31 + 0 = 31,
      // 31 × 31 + 0 = 961, 961 × 31 − 1 = 29790, then that times 31 plus the action id.
      result = 31 * result + (getIsAddingPlaylist() ? 1 : 0);
      result = 31 * result + (getIsAddingSongToPlaylist() ? 1 : 0);
      result = 31 * result + getSongId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // This reads the same getters, so it also needs every argument set.
      return "ActionEditPlaylistFragmentToAddPlaylistFragment(actionId=" + getActionId() + "){"
          + "isAddingPlaylist=" + getIsAddingPlaylist()
          + ", isAddingSongToPlaylist=" + getIsAddingSongToPlaylist()
          + ", songId=" + getSongId()
          + "}";
    }
  }
}
