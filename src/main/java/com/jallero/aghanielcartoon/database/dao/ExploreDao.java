/*
 * Stores slider and explore rows and reads each table as observable LiveData sorted by sort_id.
 * The slider contents are replaced wholesale in one transaction.
 */
package com.jallero.aghanielcartoon.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.jallero.aghanielcartoon.data.model.Explore;
import com.jallero.aghanielcartoon.data.model.SliderItem;

import java.util.List;

@Dao
public abstract class ExploreDao {

    /**
     * The LiveData re-emits the full sorted list whenever the slider table changes, so observers
     * see the replacement done by addSliderItems.
     */
    @Query("SELECT * FROM slider  ORDER BY sort_id ASC ")
    public abstract LiveData<List<SliderItem>> getSliderItems();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertSliderItems(List<SliderItem> sliderItems);

    @Query("Delete FROM slider ")
    public abstract void deleteSliderItems();

    /**
     * Works the same way as the slider query but over the explore table.
     */
    @Query("SELECT * FROM explore  ORDER BY sort_id ASC ")
    public abstract LiveData<List<Explore>> getExploreItems();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertExploreItems(List<Explore> exploreItems);

    @Query("Delete FROM explore ")
    public abstract void deleteExploreItems();

    /**
     * Before the rows are replaced, each item's nested song gets its mediaId set to the string
     * form of its id: for example, id 42 gives "42". Items without a song are left unchanged. The
     * delete and the insert commit together, so observers never see an empty slider.
     */
    @Transaction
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
