/*
 * Keeps the app's saved settings and state as typed getters and setters over the default
 * SharedPreferences, one fixed key per value. Every write goes through its own editor and apply,
 * so the new value can be read at once while the disk write happens later. The values cover the
 * last played song and playlist, a sort index per list type, the last update day and year per
 * catalogue part, and the ads flag. The lyrics font and size are saved as strings taken from
 * resource arrays and read back as positions in those arrays.
 */
package com.jallero.aghanielcartoon.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.jallero.aghanielcartoon.R;
import com.jallero.aghanielcartoon.data.model.song.Song;
import com.jallero.aghanielcartoon.utilities.enums.DateType;
import com.jallero.aghanielcartoon.utilities.enums.SortType;

import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's saved settings and state, in the default shared preferences (the settings screen
 * writes the same file).
 */
@Singleton
public class MyPreferenceManger {

    // update_date is also the key of the settings screen (xml/preferences)
    private static final String UPDATE_DATE = "update_date";
    /**
     * These keys hold the chosen value string itself; getPosition turns it back into an index.
     */
    private static final String LYRICS_TYPE_FACE = "lyrics_type_face";
    private static final String LYRICS_TEXT_SIZE = "lyrics_text_size";

    // sort index 2 is the list's default order
    private static final int DEFAULT_SORT_INDEX = 2;

    /**
     * Used only to read the resource arrays in getPosition.
     */
    private final Context context;
    private final SharedPreferences preferences;

    @Inject
    public MyPreferenceManger(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The id of the playlist the last played song came from; null when nothing was played yet.
     */
    public String getPlayListId() {
        return preferences.getString(Constant.PLAYLIST_ID, null);
    }

    /**
     * Keeps the playlist, the song and the sort the song was played with.
     */
    public void saveLastPlayedSong(boolean isUserPlaylist, String playlistId, Song song, int sortIndex, SortType sortType) {
        // One editor and one apply write the four values together. The sort index goes under a key
        // chosen by sortType, so each list type keeps its own last played sort.
        preferences.edit()
                .putBoolean(Constant.IS_USER_PLAYLIST, isUserPlaylist)
                .putString(Constant.PLAYLIST_ID, playlistId)
                .putString(Constant.NOW_PLAYING, song.getMediaId())
                .putInt(getLastPlayedSortKey(sortType), sortIndex)
                .apply();
    }

    public String getLastPlayedMedia() {
        // Same key as saveLastPlayedSong and saveLastPlayedMedia write; null when neither has run.
        return preferences.getString(Constant.NOW_PLAYING, null);
    }

    public void saveLastPlayedMedia(String mediaId) {
        preferences.edit().putString(Constant.NOW_PLAYING, mediaId).apply();
    }

    public int getLastPlayedMainSort(SortType sortType) {
        // Reads the LAST_PLAYED key that saveLastPlayedSong writes for this SortType, falling back
        // to 2.
        return preferences.getInt(getLastPlayedSortKey(sortType), DEFAULT_SORT_INDEX);
    }

    /**
     * 0 name ascending, 1 name descending, anything else the list's default order.
     */
    public int getSortSelectedIndex(SortType sortType) {
        // Written by saveSortSelectedIndex under the same key; 2 when nothing is saved.
        return preferences.getInt(getSortKey(sortType), DEFAULT_SORT_INDEX);
    }

    public void saveSortSelectedIndex(SortType sortType, int index) {
        preferences.edit().putInt(getSortKey(sortType), index).apply();
    }

    public DateType getUpdateDate() {
        // The saved string must be the name of a DateType constant, or valueOf throws
        // IllegalArgumentException; with nothing saved, AppsConstants.DEFAULT_DATE_VALUE is used.
        return DateType.valueOf(preferences.getString(UPDATE_DATE, AppsConstants.DEFAULT_DATE_VALUE));
    }

    public int getLastUpdatedSongsDate() {
        // -1 means never saved. Day and year sit under separate keys and are written by separate
        // calls.
        return preferences.getInt(Constant.LAST_UPDATED_CARTOONS_DAY, -1);
    }

    public void saveLastUpdatedSongsDate(int date) {
        preferences.edit().putInt(Constant.LAST_UPDATED_CARTOONS_DAY, date).apply();
    }

    public int getLastUpdatedSongsYear() {
        return preferences.getInt(Constant.LAST_UPDATED_CARTOONS_YEAR, -1);
    }

    public void saveLastUpdatedSongsYear(int year) {
        preferences.edit().putInt(Constant.LAST_UPDATED_CARTOONS_YEAR, year).apply();
    }

    public int getLastUpdatedArtistsDate() {
        return preferences.getInt(Constant.LAST_UPDATED_ARTISTS_DAY, -1);
    }

    public void saveLastUpdatedArtistsDate(int date) {
        preferences.edit().putInt(Constant.LAST_UPDATED_ARTISTS_DAY, date).apply();
    }

    public int getLastUpdatedArtistsYear() {
        return preferences.getInt(Constant.LAST_UPDATED_ARTISTS_YEAR, -1);
    }

    public void saveLastUpdatedArtistsYear(int year) {
        preferences.edit().putInt(Constant.LAST_UPDATED_ARTISTS_YEAR, year).apply();
    }

    public int getLastUpdatedSliderDate() {
        return preferences.getInt(Constant.LAST_UPDATED_SLIDER_DAY, -1);
    }

    public void saveLastUpdatedSliderDate(int date) {
        preferences.edit().putInt(Constant.LAST_UPDATED_SLIDER_DAY, date).apply();
    }

    public int getLastUpdatedSliderYear() {
        return preferences.getInt(Constant.LAST_UPDATED_SLIDER_YEAR, -1);
    }

    public void saveLastUpdatedSliderYear(int year) {
        preferences.edit().putInt(Constant.LAST_UPDATED_SLIDER_YEAR, year).apply();
    }

    public int getLastUpdatedExploreDate() {
        return preferences.getInt(Constant.LAST_UPDATED_EXPLORE_DAY, -1);
    }

    public void saveLastUpdatedExploreDate(int date) {
        preferences.edit().putInt(Constant.LAST_UPDATED_EXPLORE_DAY, date).apply();
    }

    public int getLastUpdatedExploreYear() {
        return preferences.getInt(Constant.LAST_UPDATED_EXPLORE_YEAR, -1);
    }

    public void saveLastUpdatedExploreYear(int year) {
        preferences.edit().putInt(Constant.LAST_UPDATED_EXPLORE_YEAR, year).apply();
    }

    public boolean isAdsRemoved() {
        // False until saveAdsRemoved stores true.
        return preferences.getBoolean(Constant.IS_ADS_REMOVED, false);
    }

    public void saveAdsRemoved(boolean isAdsRemoved) {
        preferences.edit().putBoolean(Constant.IS_ADS_REMOVED, isAdsRemoved).apply();
    }

    public void saveLyricsTypeFace(String typeFace) {
        // Expected to be one of font_list_values; any other string reads back as position 0.
        preferences.edit().putString(LYRICS_TYPE_FACE, typeFace).apply();
    }

    public void saveLyricsTextSize(String textSize) {
        preferences.edit().putString(LYRICS_TEXT_SIZE, textSize).apply();
    }

    /**
     * The index of the saved font in R.array.font_list_values; 0 until the user picks one.
     */
    public int getLyricsFontPosition() {
        return getPosition(R.array.font_list_values, LYRICS_TYPE_FACE);
    }

    /**
     * The index of the saved size in R.array.lyrics_text_size_values; 0 until the user picks one.
     */
    public int getLyricsTextSizePosition() {
        return getPosition(R.array.lyrics_text_size_values, LYRICS_TEXT_SIZE);
    }

    private int getPosition(int valuesArrayId, String key) {
        String[] values = context.getResources().getStringArray(valuesArrayId);
        // Example with values {"14", "18", "22"}: saved "18" gives 1; with nothing saved, the
        // default values[0] gives 0; saved "30" gives indexOf -1, which is raised to 0. The array
        // must not be empty, since values[0] is read as the default.
        return Math.max(0, Arrays.asList(values).indexOf(preferences.getString(key, values[0])));
    }

    private static String getSortKey(SortType sortType) {
        // NEW_SONGS, FAVORITE and RECENTLY_PLAYED each have their own key; every other SortType
        // shares the main list's key.
        switch (sortType) {
            case NEW_SONGS:
                return Constant.NEW_CARTOONS_SORT_DIALOG_INDEX;
            case FAVORITE:
                return Constant.FAVORITE_SORT_DIALOG_INDEX;
            case RECENTLY_PLAYED:
                return Constant.RECENTLY_PLAYED_SORT_DIALOG_INDEX;
            default:
                return Constant.MAIN_SORT_DIALOG_INDEX;
        }
    }

    private static String getLastPlayedSortKey(SortType sortType) {
        // Same grouping as getSortKey, but with the LAST_PLAYED keys used by saveLastPlayedSong
        // and getLastPlayedMainSort.
        switch (sortType) {
            case NEW_SONGS:
                return Constant.LAST_PLAYED_NEW_SORT;
            case FAVORITE:
                return Constant.LAST_PLAYED_FAVORITE_SORT;
            case RECENTLY_PLAYED:
                return Constant.LAST_PLAYED_RECENTLY_PLAYED;
            default:
                return Constant.LAST_PLAYED_MAIN_SORT;
        }
    }
}
