package com.jallero.aghanielcartoon.data.model.playlist;

import com.jallero.aghanielcartoon.data.model.song.SongWithArtists;

import java.util.List;

/**
 * Plain holder pairing one playlist with its songs, each carrying its artists.
 */
public class PlaylistWithSongs {

    public Playlist playlist;

    public List<SongWithArtists> songs;
}
