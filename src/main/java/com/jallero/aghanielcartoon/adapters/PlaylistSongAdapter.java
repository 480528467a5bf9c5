/*
 * Shows a playlist's songs, each with its artists, and reports row actions to one listener. A tap
 * on the title area or the cover selects the song, the favorite button reports the song to add to
 * favorites, and the settings button reports it for deletion. Rows come from a ListAdapter diffed
 * with the shared SongWithArtists callback, and each holder reads its item at bind or tap time.
 * Two helpers give the screen that owns the adapter the current list and its first song.
 */
package com.jallero.aghanielcartoon.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.aghanielcartoon.data.model.song.Song;
import com.jallero.aghanielcartoon.data.model.song.SongWithArtists;
import com.jallero.aghanielcartoon.databinding.ItemPlaylistSongBinding;
import com.jallero.aghanielcartoon.utilities.AppsConstants;

import java.util.List;

public class PlaylistSongAdapter
    extends ListAdapter<SongWithArtists, PlaylistSongAdapter.SongViewHolder> {

  private final Context context;
  private final PlaylistSongClickListener playlistSongClickListener;

  public PlaylistSongAdapter(
      Context context, PlaylistSongClickListener playlistSongClickListener) {
    super(AppsConstants.SONGS_WITH_ARTISTS_DIFF_CALLBACK);
    this.context = context;
    this.playlistSongClickListener = playlistSongClickListener;
  }

  @Override
  public SongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(context);
    ItemPlaylistSongBinding playlistSongBinding =
        ItemPlaylistSongBinding.inflate(layoutInflater, parent, false);

    return new SongViewHolder(playlistSongBinding);
  }

  @Override
  public void onBindViewHolder(SongViewHolder holder, int position) {
    holder.bind(position);
  }

  /**
   * Reads index 0 of the current list, so the list must not be empty when this is called, because
   * getItem throws on an empty list.
   */
  public Song getFirstSong() {
    return getItem(0).song;
  }

  /**
   * ListAdapter's current list is read-only, so rows change only by submitting a new list.
   */
  public List<SongWithArtists> getSongs() {
    return getCurrentList();
  }

  class SongViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ItemPlaylistSongBinding songBinding;

    private SongViewHolder(@NonNull ItemPlaylistSongBinding songBinding) {
      super(songBinding.getRoot());
      this.songBinding = songBinding;
      // The title block and the cover share the onClick handler, so either tap selects the song.
      songBinding.playlistSongTitleLayout.setOnClickListener(this);
      songBinding.playlistSongImageView.setOnClickListener(this);
      // Both buttons look up the item at click time, so they act on the song shown now even after
      // the list changes. A row being removed has no position, and its late taps are ignored.
      songBinding.playlistSongFavorite.setOnClickListener(
          v -> {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            SongWithArtists songWithArtists = getItem(position);
            playlistSongClickListener.onAddSongToFavorite(songWithArtists.song);
          });
      // The settings button reports the song for deletion rather than opening anything itself.
      songBinding.playlistSongSettings.setOnClickListener(
          v -> {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            SongWithArtists songWithArtists = getItem(position);
            playlistSongClickListener.onDeleteSong(songWithArtists.song);
          });

      // Selected TextViews can run a marquee, so long titles and artist names scroll when the
      // layout uses marquee ellipsizing.
      songBinding.playlistSongTitle.setSelected(true);
      songBinding.playlistSongArtist.setSelected(true);
    }

    private void bind(int position) {
      // The item is looked up at bind time, so a recycled holder shows the song at its new
      // position.
      SongWithArtists songWithArtists = getItem(position);
      songBinding.setSongWithArtists(songWithArtists);
    }

    @Override
    public void onClick(View v) {
      int position = getAdapterPosition();
      // A row on its way out has no position, so its tap is dropped.
      if (position == RecyclerView.NO_POSITION) return;
      playlistSongClickListener.onSongClickListener(position, getItem(position).song);
    }
  }

  public interface PlaylistSongClickListener {
    void onSongClickListener(int position, Song song);

    void onAddSongToFavorite(Song song);

    void onDeleteSong(Song song);
  }
}
