package com.jallero.aghanielcartoon.ui.song_player;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jallero.aghanielcartoon.R;

import java.util.HashMap;

/**
 * Navigation action from the song settings dialog to the add-song-to-playlist picker, carrying the
 * song id. The action pops the settings dialog, so the picker does not close with it.
 */
public class SongSettingsDialogFragmentDirections {
  private SongSettingsDialogFragmentDirections() {
  }

  @NonNull
  public static ActionSongSettingsDialogFragmentToAddSongToPlaylistFragment actionSongSettingsDialogFragmentToAddSongToPlaylistFragment() {
    return new ActionSongSettingsDialogFragmentToAddSongToPlaylistFragment();
  }

  public static class ActionSongSettingsDialogFragmentToAddSongToPlaylistFragment implements NavDirections {
    /**
     * Only keys that were set are present here; getArguments fills in the default for the rest.
     */
    private final HashMap arguments = new HashMap();

    private ActionSongSettingsDialogFragmentToAddSongToPlaylistFragment() {
    }

    @NonNull
    public ActionSongSettingsDialogFragmentToAddSongToPlaylistFragment setSongId(int songId) {
      this.arguments.put("songId", songId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset song id becomes -1, which the picker reads as "no song".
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
      return R.id.action_songSettingsDialogFragment_to_addSongToPlaylistFragment;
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
      ActionSongSettingsDialogFragmentToAddSongToPlaylistFragment that = (ActionSongSettingsDialogFragmentToAddSongToPlaylistFragment) object;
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
      result = 31 * result + getSongId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSongSettingsDialogFragmentToAddSongToPlaylistFragment(actionId=" + getActionId() + "){"
          + "songId=" + getSongId()
          + "}";
    }
  }
}
