/*
 * Shows a paged list of artists as data-bound rows and reports taps and list swaps to one
 * listener. The paging base class takes each new paged list, diffs it with the callback below, and
 * serves rows through getItem. Each view holder reads its artist from getItem when it binds and
 * again when tapped. The listener hears of each tap, with the artist at the row's current
 * position, and of each replacement of the current paged list.
 */
package com.jallero.aghanielcartoon.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.aghanielcartoon.data.model.artist.Artist;
import com.jallero.aghanielcartoon.databinding.ItemArtistBinding;

public class ArtistsAdapter extends PagedListAdapter<Artist, ArtistsAdapter.ArtistViewHolder> {

  /**
   * Two artists count as the same row when their ids match, so an edited artist is updated in
   * place rather than removed and re-added; equals then decides whether that row is redrawn.
   */
  private static final DiffUtil.ItemCallback<Artist> DIFF_CALLBACK =
      new DiffUtil.ItemCallback<Artist>() {
        @Override
        public boolean areItemsTheSame(@NonNull Artist oldItem, @NonNull Artist newItem) {
          return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull Artist oldItem, @NonNull Artist newItem) {
          return oldItem.equals(newItem);
        }
      };
  private final Context context;
  private final ArtistClickListener artistClickListener;

  public ArtistsAdapter(Context context, ArtistClickListener artistClickListener) {
    // The paging base class runs these comparisons whenever a new paged list is submitted.
    super(DIFF_CALLBACK);
    this.context = context;
    this.artistClickListener = artistClickListener;
  }

  @Override
  public ArtistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(context);
    ItemArtistBinding artistBinding = ItemArtistBinding.inflate(inflater, parent, false);
    return new ArtistViewHolder(artistBinding);
  }

  @Override
  public void onBindViewHolder(ArtistViewHolder holder, int position) {
    holder.bind(position);
  }

  @Override
  public void onCurrentListChanged(
      @Nullable PagedList<Artist> previousList, @Nullable PagedList<Artist> currentList) {
    // Runs each time the current paged list is replaced, and the listener is notified every time.
    super.onCurrentListChanged(previousList, currentList);
    artistClickListener.onArtistsListChanged();
  }

  class ArtistViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ItemArtistBinding artistBinding;

    private ArtistViewHolder(@NonNull ItemArtistBinding artistBinding) {
      super(artistBinding.getRoot());
      this.artistBinding = artistBinding;
      // The whole row is the tap target, and this holder's onClick handles it.
      artistBinding.getRoot().setOnClickListener(this);
    }

    private void bind(int position) {
      // The artist is looked up at bind time, so a recycled holder shows whatever now sits at its
      // new position.
      Artist artist = getItem(position);
      artistBinding.setArtist(artist);
    }

    @Override
    public void onClick(View v) {
      int position = getAdapterPosition();
      // A row being removed has no position; its late tap is ignored.
      if (position == RecyclerView.NO_POSITION) return;
      artistClickListener.onArtistClickListener(getItem(position));
    }
  }

  /**
   * Implemented by the screen that owns the list: one callback per tapped artist and one per list
   * replacement.
   */
  public interface ArtistClickListener {
    void onArtistClickListener(Artist artist);

    void onArtistsListChanged();
  }
}
