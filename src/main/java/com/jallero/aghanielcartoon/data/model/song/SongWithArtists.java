package com.jallero.aghanielcartoon.data.model.song;

import com.jallero.aghanielcartoon.data.model.artist.Artist;

import java.util.List;

/**
 * Plain holder pairing one song with its list of artists; fields are public and mutable.
 */
public class SongWithArtists {

    public Song song;

    public List<Artist> artists;
}
