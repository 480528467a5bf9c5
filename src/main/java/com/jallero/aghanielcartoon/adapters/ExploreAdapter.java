/*
 * Builds a vertical feed of genre sections, each with its own horizontal, snapping carousel of
 * songs and a button to see more. Binding a section asks the explore view model for that genre's
 * songs as LiveData and observes it under the given lifecycle owner. Each emission goes to a fresh
 * SongAdapter in explore mode. Song taps in the carousel come back to the section's holder, which
 * adds the genre and the carousel's current list before passing them to the outer listener, while
 * the more button passes the whole section.
 */
package com.jallero.aghanielcartoon.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.jallero.aghanielcartoon.data.model.Explore;
import com.jallero.aghanielcartoon.data.model.song.Song;
import com.jallero.aghanielcartoon.databinding.ItemExploreBinding;
import com.jallero.aghanielcartoon.ui.explore.ExploreViewModel;

import java.util.List;

public class ExploreAdapter extends ListAdapter<Explore, ExploreAdapter.ExploreViewHolder> {

  private static final DiffUtil.ItemCallback<Explore> DIFF_CALLBACK =
      new DiffUtil.ItemCallback<Explore>() {
        @Override
        public boolean areItemsTheSame(@NonNull Explore oldItem, @NonNull Explore newItem) {
          return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull Explore oldItem, @NonNull Explore newItem) {
          return oldItem.equals(newItem);
        }
      };

  private final Context context;
  private final ExploreClickListener exploreClickListener;
  /**
   * Supplies each section's song LiveData; the lifecycle owner below bounds how long those
   * observers stay active.
   */
  private final ExploreViewModel viewModel;
  private final LifecycleOwner lifecycleOwner;

  public ExploreAdapter(
      Context context,
      ExploreClickListener exploreClickListener,
      ExploreViewModel viewModel,
      LifecycleOwner lifecycleOwner) {
    super(DIFF_CALLBACK);
    this.context = context;
    this.exploreClickListener = exploreClickListener;
    this.viewModel = viewModel;
    this.lifecycleOwner = lifecycleOwner;
  }

  @Override
  public ExploreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(context);
    ItemExploreBinding exploreBinding = ItemExploreBinding.inflate(inflater, parent, false);
    return new ExploreViewHolder(exploreBinding);
  }

  @Override
  public void onBindViewHolder(ExploreViewHolder holder, int position) {
    holder.bind(position);
  }

  public class ExploreViewHolder extends RecyclerView.ViewHolder
      implements SongAdapter.SongClickListener {

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private Button moreButton;
    private ItemExploreBinding exploreBinding;
    private Explore exploreItem;
    private SongAdapter songAdapter;
    private LiveData<List<Song>> songsLiveData;

    public ExploreViewHolder(ItemExploreBinding exploreBinding) {
      super(exploreBinding.getRoot());
      this.exploreBinding = exploreBinding;
      recyclerView = exploreBinding.exploreRv;
      moreButton = exploreBinding.moreButton;
      progressBar = exploreBinding.exploreProgressbar;
      recyclerView.setLayoutManager(
          new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
      // Tells the carousel that its size does not depend on the adapter's contents, so item
      // changes don't force a relayout of the whole view.
      recyclerView.setHasFixedSize(true);
      // Snapping is attached once per holder, not per bind: a SnapHelper installs itself as the
      // view's fling listener and throws if one is already set, so repeating this on rebind would
      // fail.
      SnapHelper snapHelper = new LinearSnapHelper();
      snapHelper.attachToRecyclerView(recyclerView);
    }

    private void bind(int position) {
      exploreItem = getItem(position);
      exploreBinding.setExplore(exploreItem);
      // A new SongAdapter starts with an empty list, so the previous section's songs are not shown
      // under the new genre before its list arrives. The holder itself handles the carousel's
      // clicks.
      songAdapter = new SongAdapter(context, this, true);
      recyclerView.setAdapter(songAdapter);
      // The genre this row held before stops feeding it, so its songs never reach the new genre's
      // row, and observers do not pile up as rows are bound again.
      if (songsLiveData != null) songsLiveData.removeObservers(lifecycleOwner);
      // The LiveData is kept in a field so the next bind can remove this observer.
      songsLiveData = viewModel.getExploreSongs(exploreItem.getGenre());
      songsLiveData
          .observe(
              lifecycleOwner,
              songs -> {
                // LiveData hands its latest value to a new observer once the owner is active, so a
                // genre that has already loaded fills at once. The progress bar is hidden when
                // songs arrive.
                songAdapter.submitList(songs);
                progressBar.setVisibility(View.GONE);
              });
      // exploreItem is read when the button is tapped, and bind has already set it to the section
      // shown now.
      moreButton.setOnClickListener(
          v -> exploreClickListener.onMoreButtonClickListener(exploreItem));
    }

    @Override
    public void onSongClickListener(int position, Song song) {
      // Forwards the tap with the section's genre and the carousel's full current list, so the
      // receiver gets the song's place in that whole list.
      exploreClickListener.onSongClickListener(
          position, song, exploreItem.getGenre(), songAdapter.getCurrentList());
    }

    @Override
    public void onSongsListChanged() {
      // SongAdapter calls this after each new song list is committed, so a refreshed or recycled
      // carousel starts at its first song.
      recyclerView.scrollToPosition(0);
    }
  }

  public interface ExploreClickListener {
    void onSongClickListener(int position, Song song, String genreName, List<Song> songs);

    void onMoreButtonClickListener(Explore exploreItem);
  }
}
