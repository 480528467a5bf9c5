package com.jallero.aghanielcartoon.database.utils;

import androidx.room.TypeConverter;

import java.util.Date;

/**
 * Stores dates as milliseconds since the epoch; null stays null both ways.
 */
public class DateConverter {
    @TypeConverter
    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    @TypeConverter
    public static Long toTimeStamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
