/*
 * Enum constants naming four song lists: main, new, favourites and recently played.
 */
package com.jallero.aghanielcartoon.utilities.enums;

public enum SortType {
    MAIN_SONG, NEW_SONGS, FAVORITE, RECENTLY_PLAYED
}
