/*
 * Lists songs with their artists so the user can pick songs to add to a playlist. Rows are diffed
 * with a shared callback from the app's constants. Each holder reads its SongWithArtists from the
 * adapter's current list at bind time and at tap time. A tap on the title area or the cover
 * reports the song as a selection, and the add control reports the song with its position; both go
 * to one listener.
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
import com.jallero.aghanielcartoon.databinding.ItemAddPlaylistSongBinding;
import com.jallero.aghanielcartoon.utilities.AppsConstants;

public class PlaylistAddSongAdapter
    extends ListAdapter<SongWithArtists, PlaylistAddSongAdapter.SongViewHolder> {

  private final Context context;
  private final PlaylistAddSongClickListener playlistSongClickListener;

  public PlaylistAddSongAdapter(
      Context context, PlaylistAddSongClickListener playlistSongClickListener) {
    // PlaylistSongAdapter uses the same diff callback, so both lists compare rows the same way.
    super(AppsConstants.SONGS_WITH_ARTISTS_DIFF_CALLBACK);
    this.context = context;
    this.playlistSongClickListener = playlistSongClickListener;
  }

  @Override
  public SongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(context);
    ItemAddPlaylistSongBinding addPlaylistSongBinding =
        ItemAddPlaylistSongBinding.inflate(layoutInflater, parent, false);
    return new SongViewHolder(addPlaylistSongBinding);
  }

  @Override
  public void onBindViewHolder(SongViewHolder holder, int position) {
    holder.bind(position);
  }

  class SongViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final ItemAddPlaylistSongBinding addPlaylistSongBinding;

    private SongViewHolder(@NonNull ItemAddPlaylistSongBinding addPlaylistSongBinding) {
      super(addPlaylistSongBinding.getRoot());
      this.addPlaylistSongBinding = addPlaylistSongBinding;
      // The title block and the cover share one handler, onClick, so a tap on either means the
      // same thing.
      addPlaylistSongBinding.addPlaylistSongTitleLayout.setOnClickListener(this);
      addPlaylistSongBinding.addPlaylistSongImageView.setOnClickListener(this);
      addPlaylistSongBinding.addPlaylistSongAdd.setOnClickListener(
          v -> {
            int position = getAdapterPosition();
            // A row being removed has no position; a second tap while it goes is ignored.
            if (position == RecyclerView.NO_POSITION) return;
            SongWithArtists songWithArtists = getItem(position);
            // The position passed is the adapter position at tap time, which matches the list as
            // it is now.
            playlistSongClickListener.onAddSongToPlaylist(songWithArtists.song, position);
          });

      // A TextView runs its marquee only while selected, so this lets long titles and artist names
      // scroll when the layout uses marquee ellipsizing.
      addPlaylistSongBinding.addPlaylistSongTitle.setSelected(true);
      addPlaylistSongBinding.addPlaylistSongArtist.setSelected(true);
    }

    private void bind(int position) {
      SongWithArtists songWithArtists = getItem(position);
      // The item is looked up at bind time, so a recycled holder shows the song at its new
      // position.
      addPlaylistSongBinding.setSongWithArtists(songWithArtists);
    }

    @Override
    public void onClick(View v) {
      int position = getAdapterPosition();
      // A row on its way out has no position, so its tap is dropped.
      if (position == RecyclerView.NO_POSITION) return;
      playlistSongClickListener.onSongClickListener(position, getItem(position).song);
    }
  }

  /**
   * Two separate actions, selecting a song and adding it; the position and song arguments come in
   * opposite orders in the two methods.
   */
  public interface PlaylistAddSongClickListener {
    void onSongClickListener(int position, Song song);

    void onAddSongToPlaylist(Song song, int position);
  }
}
