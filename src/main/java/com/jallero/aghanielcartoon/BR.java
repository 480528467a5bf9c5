/*
 * Assigns each listed name its own int id, numbered from 0 to 19 in alphabetical order, so other
 * code can refer to a name by a fixed number instead of a string.
 */
package com.jallero.aghanielcartoon;

public class BR {
    /**
     * _all sorts first and takes 0, ahead of every other id.
     */
    public static final int _all = 0;
    public static final int artist = 1;
    public static final int canPlayNext = 2;
    public static final int canPlayPrevious = 3;
    public static final int explore = 4;
    public static final int isInFavorite = 5;
    public static final int isPlaying = 6;
    public static final int isRepeatEnabled = 7;
    public static final int isShuffleEnabled = 8;
    public static final int likes = 9;
    public static final int name = 10;
    public static final int playlist = 11;
    public static final int playlistImage = 12;
    public static final int playlistSize = 13;
    public static final int sliderItem = 14;
    public static final int song = 15;
    public static final int songWithArtists = 16;
    public static final int viewModel = 17;
    /**
     * viewModel1 has its own id, 18, next to viewModel's 17.
     */
    public static final int viewModel1 = 18;
    public static final int views = 19;
}
