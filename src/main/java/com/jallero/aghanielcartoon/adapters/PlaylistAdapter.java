/*
 * Shows playlists in a RecyclerView through ListAdapter, which diffs each submitted list with
 * DIFF_CALLBACK and rebinds only the rows that changed. Each view holder sets its click listeners
 * once, when it is created, and looks up the playlist by adapter position at tap time, so a
 * recycled row reports the playlist it shows now. Both callbacks receive the playlist and the
 * tapped view.
 */
package com.jallero.aghanielcartoon.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.aghanielcartoon.R;
import com.jallero.aghanielcartoon.data.model.playlist.Playlist;
import com.jallero.aghanielcartoon.databinding.ItemPlaylistBinding;

/**
 * Lists playlists. A row click reports the playlist, and the settings icon, shown only when the
 * adapter is built with showSettings, reports its own action.
 */
public class PlaylistAdapter extends ListAdapter<Playlist, PlaylistAdapter.PlaylistViewHolder> {

  /**
   * Rows are matched by playlist id and their contents compared with Playlist.equals. Playlist
   * keeps Object's equals, so a new instance with the same fields still counts as changed and its
   * row is rebound.
   */
  private static final DiffUtil.ItemCallback<Playlist> DIFF_CALLBACK =
      new DiffUtil.ItemCallback<Playlist>() {
        @Override
        public boolean areItemsTheSame(@NonNull Playlist oldItem, @NonNull Playlist newItem) {
          // Ids are primitive ints, so == compares their values.
          return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull Playlist oldItem, @NonNull Playlist newItem) {
          return oldItem.equals(newItem);
        }
      };

  private final Context context;
  private final PlaylistClickListener playlistClickListener;
  /**
   * Fixed for the adapter's life; each holder reads it once, at creation, to show or hide the
   * settings icon.
   */
  private final boolean showSettings;

  public PlaylistAdapter(
      Context context, PlaylistClickListener playlistClickListener, boolean showSettings) {
    super(DIFF_CALLBACK);
    this.context = context;
    this.playlistClickListener = playlistClickListener;
    this.showSettings = showSettings;
  }

  @Override
  public PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(context);
    ItemPlaylistBinding playlistBinding =
        ItemPlaylistBinding.inflate(layoutInflater, parent, false);
    return new PlaylistViewHolder(playlistBinding);
  }

  @Override
  public void onBindViewHolder(PlaylistViewHolder holder, int position) {
    holder.bind(position);
  }

  class PlaylistViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final ItemPlaylistBinding playlistBinding;

    private PlaylistViewHolder(@NonNull ItemPlaylistBinding playlistBinding) {
      super(playlistBinding.getRoot());
      this.playlistBinding = playlistBinding;
      playlistBinding.getRoot().setOnClickListener(this);
      playlistBinding.playlistSettings.setVisibility(showSettings ? View.VISIBLE : View.GONE);
      // A row being removed has no position, and its late taps are ignored.
      playlistBinding.playlistSettings.setOnClickListener(
          v -> {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            playlistClickListener.onPlaylistSettingsClickListener(getItem(position), v);
          });
    }

    private void bind(int position) {
      // getItem reads the list that was last submitted and diffed, which is the list this position
      // refers to.
      Playlist playlist = getItem(position);
      playlistBinding.setPlaylist(playlist);
      // Id 1 is the favourites playlist, which gets the favourite icon.
      playlistBinding.setPlaylistImage(ContextCompat.getDrawable(context,
          playlist.getId() == 1 ? R.drawable.ic_favorite : R.drawable.ic_playlist));
    }

    @Override
    public void onClick(View v) {
      // The current position, not the one the row was bound at, so a tap after items move still
      // reports the playlist under the finger.
      int position = getAdapterPosition();
      if (position == RecyclerView.NO_POSITION) return;
      playlistClickListener.onPlaylistClickListener(getItem(position), v);
    }
  }

  public interface PlaylistClickListener {
    void onPlaylistClickListener(Playlist playlist, View view);

    void onPlaylistSettingsClickListener(Playlist playlist, View view);
  }
}
