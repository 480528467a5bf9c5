/*
 * Feeds the image slider one page per SliderItem. The list is kept as passed, not copied, and
 * getCount and onBindViewHolder read it directly on each call. Each bind sets the item on the
 * page's binding and replaces the page's click listener with one that carries that item.
 */
package com.jallero.aghanielcartoon.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jallero.aghanielcartoon.data.model.SliderItem;
import com.jallero.aghanielcartoon.databinding.ItemSliderImageLayoutBinding;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

/**
 * The pages of the explore slider, one per slider item. Tapping a page hands its item to the
 * listener.
 */
public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderViewHolder> {

  private final Context context;
  /**
   * Positions index straight into this list, so it must keep at least getCount() items while the
   * slider shows it.
   */
  private final List<SliderItem> sliderItems;
  private final SliderClickListener sliderClickListener;

  public SliderAdapter(Context context, List<SliderItem> sliderItems,
      SliderClickListener sliderClickListener) {
    this.context = context;
    this.sliderItems = sliderItems;
    this.sliderClickListener = sliderClickListener;
  }

  @Override
  public SliderViewHolder onCreateViewHolder(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(context);
    ItemSliderImageLayoutBinding sliderBinding =
        ItemSliderImageLayoutBinding.inflate(inflater, parent, false);
    return new SliderViewHolder(sliderBinding);
  }

  @Override
  public void onBindViewHolder(SliderViewHolder viewHolder, int position) {
    // The item is handed to the holder at bind time rather than looked up when the page is tapped.
    viewHolder.bind(sliderItems.get(position));
  }

  @Override
  public int getCount() {
    return sliderItems.size();
  }

  public class SliderViewHolder extends SliderViewAdapter.ViewHolder {

    private final ItemSliderImageLayoutBinding sliderBinding;

    private SliderViewHolder(ItemSliderImageLayoutBinding sliderBinding) {
      super(sliderBinding.getRoot());
      this.sliderBinding = sliderBinding;
    }

    private void bind(SliderItem sliderItem) {
      sliderBinding.setSliderItem(sliderItem);
      // The listener gets the item of the latest bind, so a reused page reports its new item.
      sliderBinding.getRoot().setOnClickListener(
          v -> sliderClickListener.onGenreClickListener(sliderItem));
    }
  }

  public interface SliderClickListener {
    /**
     * Called for every tapped page whatever the item holds; the receiver decides what to open.
     */
    void onGenreClickListener(SliderItem sliderItem);
  }
}
