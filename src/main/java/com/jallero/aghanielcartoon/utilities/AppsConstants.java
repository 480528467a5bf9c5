/*
 * Holds app-wide constant values, such as in-app product IDs, store links and the default update
 * period, plus a DiffUtil callback for lists of songs with their artists.
 */
package com.jallero.aghanielcartoon.utilities;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.jallero.aghanielcartoon.data.model.song.SongWithArtists;

public class AppsConstants {

    public static final String ONE_SIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

    //In App Purchase
    public static final String PLAY_REMOVE_ADS_PRODUCT = "aghani_ad_removal";
    public static final String HUAWEI_REMOVE_ADS_PRODUCT = "aghani_ad_removal";

    /**
     * Spelled exactly like the DAY constant of DateType.
     */
    public static final String DEFAULT_DATE_VALUE = "DAY";

    public static final String PLAY_STORE_MARKET_LINK = "market://dev?id=1234567890123456789";
    public static final String PLAY_STORE_APPS_LINK = "https://play.google.com/store/apps/dev?id=1234567890123456789";

    public static final DiffUtil.ItemCallback<SongWithArtists> SONGS_WITH_ARTISTS_DIFF_CALLBACK =
            new DiffUtil.ItemCallback<SongWithArtists>() {
                @Override
                public boolean areItemsTheSame(@NonNull SongWithArtists oldItem,
                                               @NonNull SongWithArtists newItem) {
                    // Two rows are the same item when their song IDs match, whatever their
                    // artists.
                    return oldItem.song.getId() == newItem.song.getId();
                }

                @Override
                public boolean areContentsTheSame(@NonNull SongWithArtists oldItem,
                                                  @NonNull SongWithArtists newItem) {
                    // Only the song is compared, so a change to the artists alone does not rebind
                    // a row. The favourite flag is checked explicitly in addition to equals.
                    return
                            oldItem.song.equals(newItem.song) &&
                            (oldItem.song.isAddedToFavourites() == newItem.song.isAddedToFavourites());
                }
            };
}
