/*
 * Holds the song list that the media player works from. setSongs or setSongsWithArtists replaces
 * the list as a whole and rebuilds a media-id map alongside it for lookups. The getters convert
 * the list, in order, into metadata, browser items or player items, building fresh lists on every
 * call. The current song is set separately and is not reset when the list changes.
 */
package com.jallero.aghanielcartoon.mediaplayer;

import android.content.Context;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;

import com.jallero.aghanielcartoon.data.model.song.Song;
import com.jallero.aghanielcartoon.data.model.song.SongWithArtists;
import com.jallero.aghanielcartoon.utilities.AppUtility;
import com.google.android.exoplayer2.MediaItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MusicDataSource {
    private Context context;
    private List<Song> songs;
    /**
     * The media-id index is refilled together with songs. When two songs share an id, the list
     * keeps both but the map keeps only the later one.
     */
    private HashMap<String, Song> songsHashMap;
    private Song currentSong;

    @Inject
    public MusicDataSource(Context context) {
        songs = new ArrayList<>();
        songsHashMap = new HashMap<>();
        this.context = context;
    }


    /**
     * Both collections are cleared before copying, so old and new songs never mix. A null argument
     * throws only after both have already been cleared.
     */
    public void setSongs(List<Song> songs) {
        this.songs.clear();
        this.songsHashMap.clear();

        this.songs.addAll(songs);
        for (Song song : songs) {
            songsHashMap.put(song.getMediaId(), song);
        }
    }

    public void setSongsWithArtists(List<SongWithArtists> songsWithArtists) {
        this.songs.clear();
        this.songsHashMap.clear();

        for (SongWithArtists songWithArtists : songsWithArtists) {
            this.songs.add(songWithArtists.song);
            songsHashMap.put(songWithArtists.song.getMediaId(), songWithArtists.song);
        }

    }

    /**
     * Returns the internal list itself, not a copy, so changes made through it do not update the
     * media-id map.
     */
    public List<Song> getSongs() {
        return songs;
    }

    public List<MediaMetadataCompat> getSongsAsMediaMetadata() {
        List<MediaMetadataCompat> mediaMetadataCompat = new ArrayList<>();
        for (Song song : songs) {
            mediaMetadataCompat.add(AppUtility.getMediaMetadataFromSong(song));
        }

        return mediaMetadataCompat;

    }

    /**
     * Songs that share a media id collapse to one entry, the last one in list order.
     */
    public HashMap<String, MediaMetadataCompat> getSongsAsMediaMetadataHashMap() {
        HashMap<String, MediaMetadataCompat> mediaMetadataCompatHashMap = new HashMap<>();
        for (Song song : songs) {
            mediaMetadataCompatHashMap.put(song.getMediaId(), AppUtility.getMediaMetadataFromSong(song));
        }

        return mediaMetadataCompatHashMap;
    }

    public List<MediaBrowserCompat.MediaItem> getSongsAsMediaBrowserMediaItems() {
        List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();
        for (Song song : songs) {
            mediaItems.add(AppUtility.getMediaBrowserItemFromSong(song));
        }

        return mediaItems;
    }

    public List<MediaItem> getSongsAsMediaItems() {
        List<MediaItem> mediaItems = new ArrayList<>();
        for (Song song : songs) {
            mediaItems.add(AppUtility.getMediaItemFromSong(song));
        }

        return mediaItems;
    }

    /**
     * Converts only the given items and leaves the stored songs untouched.
     */
    public List<Song> getSongsFromMediaItems(List<MediaBrowserCompat.MediaItem> mediaItemList) {
        return AppUtility.getSongsFromMediaItems(mediaItemList);
    }

    /**
     * An id not in the current list yields null rather than an exception. Metadata is converted
     * again on every call.
     */
    public MediaMetadataCompat getSongMetadataByMediaId(String mediaId) {
        Song song = songsHashMap.get(mediaId);
        if (song != null)
            return AppUtility.getMediaMetadataFromSong(song);
        else
            return null;
    }

    public Song getSongByMediaId(String mediaId) {
        return songsHashMap.get(mediaId);
    }

    public void setCurrentSong(Song currentSong) {
        this.currentSong = currentSong;
    }

    public Song getCurrentSong() {
        return currentSong;
    }
}
