/*
 * Shows a list of songs in one of two row layouts, chosen once per adapter by the isExploreSongs
 * flag: the compact card used in explore carousels or the regular song row. Both holders bind the
 * Song at their position. Each tap reports the position and song to one listener, which is also
 * told each time the current list is replaced. Rows are diffed with the shared song callback from
 * Constant.
 */
package com.jallero.aghanielcartoon.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.aghanielcartoon.data.model.song.Song;
import com.jallero.aghanielcartoon.databinding.ItemExploreSongBinding;
import com.jallero.aghanielcartoon.databinding.ItemSongBinding;
import com.jallero.aghanielcartoon.utilities.Constant;

import java.util.List;

public class SongAdapter extends ListAdapter<Song, RecyclerView.ViewHolder> {

  private final Context context;
  private final SongClickListener songClickListener;
  /**
   * Set once at construction, so every holder this adapter creates is of the same class.
   */
  private final boolean isExploreSongs;

  public SongAdapter(Context context, SongClickListener songClickListener, boolean isExploreSongs) {
    super(Constant.SONGS_DIFF_CALLBACK);
    this.context = context;
    this.songClickListener = songClickListener;
    this.isExploreSongs = isExploreSongs;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(context);
    // The flag, not viewType, chooses the layout, so the rows of one adapter never mix and
    // onBindViewHolder can cast each holder to the matching class.
    if (isExploreSongs) {
      ItemExploreSongBinding exploreSongBinding =
          ItemExploreSongBinding.inflate(layoutInflater, parent, false);
      return new ExploreSongViewHolder(exploreSongBinding);
    } else {
      ItemSongBinding songBinding = ItemSongBinding.inflate(layoutInflater, parent, false);
      return new SongViewHolder(songBinding);
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because this method and onCreateViewHolder branch on the same final flag; a
    // holder of the other class would throw ClassCastException.
    if (isExploreSongs) {
      ((ExploreSongViewHolder) holder).bind(position);
    } else {
      ((SongViewHolder) holder).bind(position);
    }
  }

  @Override
  public void onCurrentListChanged(
      @Nullable List<Song> previousList, @Nullable List<Song> currentList) {
    // Runs after each new list is committed; ExploreAdapter's holder uses this callback to scroll
    // its carousel back to the first song.
    super.onCurrentListChanged(previousList, currentList);
    songClickListener.onSongsListChanged();
  }

  class ExploreSongViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ItemExploreSongBinding songBinding;

    private ExploreSongViewHolder(@NonNull ItemExploreSongBinding songBinding) {
      super(songBinding.getRoot());
      this.songBinding = songBinding;
      // The whole card is the tap target, and this holder's onClick handles it.
      songBinding.getRoot().setOnClickListener(this);
    }

    private void bind(int position) {
      // The song is looked up at bind time, so a recycled holder shows the song at its new
      // position.
      Song song = getItem(position);
      songBinding.setSong(song);
    }

    @Override
    public void onClick(View v) {
      // The position is read at click time, so the song matches the list after any diff updates.
      // A row being removed has none, and its late tap is ignored.
      int position = getAdapterPosition();
      if (position == RecyclerView.NO_POSITION) return;
      songClickListener.onSongClickListener(position, getItem(position));
    }
  }

  class SongViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ItemSongBinding songBinding;

    private SongViewHolder(@NonNull ItemSongBinding songBinding) {
      super(songBinding.getRoot());
      this.songBinding = songBinding;
      // The whole row is the tap target, and this holder's onClick handles it.
      songBinding.getRoot().setOnClickListener(this);
    }

    private void bind(int position) {
      // The song is looked up at bind time, so a recycled holder shows the song at its new
      // position.
      Song song = getItem(position);
      songBinding.setSong(song);
    }

    @Override
    public void onClick(View v) {
      // The position is read at click time, so the song matches the list after any diff updates.
      // A row being removed has none, and its late tap is ignored.
      int position = getAdapterPosition();
      if (position == RecyclerView.NO_POSITION) return;
      songClickListener.onSongClickListener(position, getItem(position));
    }
  }

  /**
   * Implementers receive both taps and list replacements; onSongsListChanged fires after every
   * submitted list, not only in response to user actions.
   */
  public interface SongClickListener {
    void onSongClickListener(int position, Song song);

    void onSongsListChanged();
  }
}
