package com.jallero.aghanielcartoon.database.dao;

import androidx.lifecycle.LiveData;

import com.jallero.aghanielcartoon.data.model.Explore;
import com.jallero.aghanielcartoon.data.model.SliderItem;

import java.util.List;

public abstract class ExploreDao {

    public abstract LiveData<List<SliderItem>> getSliderItems();

    public abstract void insertSliderItems(List<SliderItem> sliderItems);

    public abstract void deleteSliderItems();

    public abstract LiveData<List<Explore>> getExploreItems();

    public abstract void insertExploreItems(List<Explore> explore);

    public abstract void deleteExploreItems();

    /**
     * Sets each song's mediaId to its id as text, then replaces all slider items. Items without a
     * song are stored unchanged. An empty list clears the slider, and a null list throws before
     * anything is deleted.
     */
    public void addSliderItems(List<SliderItem> sliderItems) {
        for (SliderItem item : sliderItems) {
            if (item.getSong() != null) {
                item.getSong().setMediaId(String.valueOf(item.getSong().getId()));
            }
        }
        deleteSliderItems();
        insertSliderItems(sliderItems);
    }
}
