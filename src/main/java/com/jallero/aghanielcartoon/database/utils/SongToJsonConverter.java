/*
 * Room type converter that stores a Song as Gson JSON text, turning a null Song into "" and empty
 * or null text back into null.
 */
package com.jallero.aghanielcartoon.database.utils;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.jallero.aghanielcartoon.data.model.song.Song;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class SongToJsonConverter {
    @TypeConverter
    public static Song toCartoon(String value) {
        if (!TextUtils.isEmpty(value)) {
            try {
                Gson gson = new GsonBuilder().setDateFormat("MMM d, yyyy h:m:s a").create();
                return gson.fromJson(value, Song.class);
            } catch (Exception e) {
                // Any failure with the 12-hour AM/PM date pattern is retried with a 24-hour
                // pattern; a second failure propagates to the caller.
                Gson gson = new GsonBuilder().setDateFormat("MMM d, yyyy H:m:s").create();
                return gson.fromJson(value, Song.class);
            }
        } else {
            return null;
        }
    }

    @TypeConverter
    public static String toJson(Song cartoon) {
        // Dates are always written with the 12-hour pattern, which toCartoon tries first.
        Gson gson = new GsonBuilder().setDateFormat("MMM d, yyyy h:m:s a").create();
        return cartoon == null ? "" : gson.toJson(cartoon);
    }
}
