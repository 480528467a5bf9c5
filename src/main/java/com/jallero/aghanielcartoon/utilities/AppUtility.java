/*
 * Converts songs between the app's Song model and the media types used for playback and browsing.
 * It also holds helpers for reading streams, deciding when cached data is due for refresh, and
 * saving lyrics files. Song data travels into MediaMetadataCompat, MediaBrowserCompat items or
 * ExoPlayer MediaItems and back again. The YouTube and lyrics URLs travel under the composer and
 * writer keys, either in the metadata itself or in the description extras, and each
 * back-conversion reads the same keys. The date helpers work as a pair: getCurrentDataDate gives
 * the period number for the configured update type, and shouldFetchData compares a stored number
 * with the current one.
 */
package com.jallero.aghanielcartoon.utilities;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.text.TextUtils;

import com.jallero.aghanielcartoon.data.model.song.Song;
import com.jallero.aghanielcartoon.utilities.enums.DateType;
import com.google.android.exoplayer2.MediaItem;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;

public class AppUtility {

    /**
     * A null or empty YouTube URL is stored as an empty string, while the lyrics URL is stored as
     * it is. A null image URL becomes the text "null" through String.valueOf, and the same image
     * value goes under both the art key and the display-icon key.
     */
    public static MediaMetadataCompat getMediaMetadataFromSong(Song song) {
        String lyricsUrl = song.getLyricsUrl();
        String youtubeUrl;
        if(!TextUtils.isEmpty(song.getYoutubeUrl())) {
            youtubeUrl = song.getYoutubeUrl();
        }else {
            youtubeUrl = "";
        }
        return new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, song.getMediaId())
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, song.getArtist())
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, song.getName())
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, song.getSongUrl())
                .putString(MediaMetadataCompat.METADATA_KEY_ART_URI, String.valueOf(song.getImageUrl()))
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, String.valueOf(song.getImageUrl()))
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, song.getSubtitle())
                .putString(MediaMetadataCompat.METADATA_KEY_COMPOSER, youtubeUrl)
                .putString(MediaMetadataCompat.METADATA_KEY_WRITER, lyricsUrl).build();
    }
    /**
     * Scans the list in order and returns metadata for the first song whose media ID matches.
     * TextUtils.equals treats two nulls as equal, and no match returns null.
     */
    public static MediaMetadataCompat getSongMetadataByMediaId(String mediaId , List<Song> songList) {
        for(Song song : songList){
            if(TextUtils.equals(song.getMediaId() , mediaId)){
                return getMediaMetadataFromSong(song);
            }
        }
        return null;
    }
    /**
     * When the artist or art URI keys are empty, this falls back to the description's text and
     * icon URI; a null fallback becomes the text "null". Null metadata or an empty media ID yields
     * null. The numeric ID comes from parsing the media ID, so "42" gives ID 42, while a
     * non-numeric value throws NumberFormatException.
     */
    public static Song getSongFromMediaMetadata(MediaMetadataCompat metadata) {
        if(metadata != null) {
            String mediaId = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
            String artist = metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST);
            if(TextUtils.isEmpty(artist)) {
                artist = String.valueOf(metadata.getDescription().getDescription());
            }
            String title = metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE);
            String mediaUri = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI);
            String artUri = metadata.getString(MediaMetadataCompat.METADATA_KEY_ART_URI);
            if(TextUtils.isEmpty(artUri)) {
                artUri = String.valueOf(metadata.getDescription().getIconUri());
            }
            String album = metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE);
            String youtubeUrl = metadata.getString(MediaMetadataCompat.METADATA_KEY_COMPOSER);
            String lyricsUrl = metadata.getString(MediaMetadataCompat.METADATA_KEY_WRITER);
            if (TextUtils.isEmpty(mediaId))
                return null;
            return new Song(Integer.parseInt(mediaId), mediaId, title, artist, album,
                    mediaUri, artUri , youtubeUrl , lyricsUrl);
        }
        return null;
    }
    /**
     * Builds a playable browser item. Unlike the metadata form, the artist goes in the description
     * text, the album in the subtitle, and the YouTube and lyrics URLs in the extras bundle.
     */
    public static MediaBrowserCompat.MediaItem getMediaBrowserItemFromSong(Song song) {
        Bundle extras = new Bundle();
        extras.putString(MediaMetadataCompat.METADATA_KEY_COMPOSER , song.getYoutubeUrl());
        extras.putString(MediaMetadataCompat.METADATA_KEY_WRITER , song.getLyricsUrl());
        Uri imageUrl = null;
        // A null or empty URL stays a null URI instead of being parsed.
        if (!TextUtils.isEmpty(song.getImageUrl()))
            imageUrl = Uri.parse(song.getImageUrl());
        Uri songUri = null;
        if (!TextUtils.isEmpty(song.getSongUrl()))
            songUri = Uri.parse(song.getSongUrl());
        MediaDescriptionCompat description = new MediaDescriptionCompat.Builder()
                .setTitle(song.getName())
                .setDescription(song.getArtist())
                .setMediaId(song.getMediaId())
                .setMediaUri(songUri)
                .setIconUri(imageUrl)
                .setSubtitle(song.getSubtitle())
                .setExtras(extras)
                .build();
        return new MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE);
    }
    /**
     * The Song itself is attached as the tag, so code holding the MediaItem can get the whole song
     * back.
     */
    public static MediaItem getMediaItemFromSong(Song song) {
        return new MediaItem.Builder()
                .setMediaId(song.getMediaId())
                .setUri(song.getSongUrl())
                .setTag(song)
                .build();
    }
    /**
     * Reverses getMediaBrowserItemFromSong: description text, title and subtitle map back to
     * artist, title and album, and the URLs come from the extras. String.valueOf turns any null
     * field into the text "null", and a non-numeric media ID throws NumberFormatException.
     */
    public static Song getSongFromMediaItem(MediaBrowserCompat.MediaItem mediaItem) {
        if(mediaItem != null) {
            MediaDescriptionCompat description = mediaItem.getDescription();
            String mediaId = description.getMediaId();
            String artist = String.valueOf(description.getDescription());
            String title = String.valueOf(description.getTitle());
            String mediaUri = String.valueOf(description.getMediaUri());
            String artUri = String.valueOf(description.getIconUri());
            String album = String.valueOf(description.getSubtitle());
            Bundle extras = description.getExtras();
            String youtubeUrl = extras.getString(MediaMetadataCompat.METADATA_KEY_COMPOSER);
            String lyricsUrl = extras.getString(MediaMetadataCompat.METADATA_KEY_WRITER);
            return new Song(Integer.parseInt(mediaId), mediaId, title, artist, album,
                    mediaUri, artUri , youtubeUrl , lyricsUrl);
        }
        return null;
    }
    /**
     * Works like getSongFromMediaItem, except the artist is read from the extras under the artist
     * key rather than from the description. Objects.requireNonNull throws NullPointerException
     * when the item has no extras.
     */
    public static Song getCartoonFromMediaItem(MediaBrowserCompat.MediaItem mediaItem) {
        if(mediaItem != null) {
            String mediaId = mediaItem.getDescription().getMediaId();
            String artist = Objects.requireNonNull(mediaItem.getDescription().getExtras()).getString(MediaMetadataCompat.METADATA_KEY_ARTIST);
            String title = String.valueOf(mediaItem.getDescription().getTitle());
            String mediaUri = String.valueOf(mediaItem.getDescription().getMediaUri());
            String artUri = String.valueOf(mediaItem.getDescription().getIconUri());
            String album = String.valueOf(mediaItem.getDescription().getSubtitle());
            String youtubeUrl = mediaItem.getDescription().getExtras().getString(MediaMetadataCompat.METADATA_KEY_COMPOSER);
            String lyricsUrl = mediaItem.getDescription().getExtras().getString(MediaMetadataCompat.METADATA_KEY_WRITER);
            return new Song(Integer.parseInt(mediaId), mediaId, title, artist, album,
                    mediaUri, artUri , youtubeUrl , lyricsUrl);
        }
        return null;
    }

    /**
     * Keeps the input order. Each item goes through getSongFromMediaItem, so a null item adds a
     * null entry.
     */
    public static List<Song> getSongsFromMediaItems(List<MediaBrowserCompat.MediaItem> mediaItemList) {
        List<Song> songsList = new ArrayList<>();
        for(MediaBrowserCompat.MediaItem item : mediaItemList){
            songsList.add(getSongFromMediaItem(item));
        }
        return songsList;
    }
    /**
     * Every line, the last one included, gets a trailing '\n', so line endings come out as '\n'
     * whatever the source used.
     */
    public static String getString(InputStream inputStream)
    {
        StringBuilder sb = new StringBuilder();
        String line;
        // The reader, and the stream under it, are closed on a read error too.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {

            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }

        } catch (IOException e) {
            // On a read error, the text read so far is still returned.
            e.printStackTrace();
        }

        return String.valueOf(sb);
    }

    /**
     * Returns true when nothing is stored yet (either value is -1), when the calendar year has
     * changed, or when the stored period number differs from the current one for the given unit.
     * Example with MONTH: a stored month of 3 and a current month of 4 in the same year gives
     * true, while a stored 4 gives false. A type not listed here falls to default and gives false,
     * and a null type throws NullPointerException at the switch.
     */
    public static boolean shouldFetchData(DateType type , int lastUpdateDate , int lastUpdateYear){
        int currentYear = DateTime.now().getYear();
        switch (type){
            case MONTH:
                if(lastUpdateDate != -1 && lastUpdateYear != -1){
                    int currentDate = DateTime.now().getMonthOfYear();
                    if (currentYear != lastUpdateYear) {
                        return true;
                    }else {
                        return currentDate != lastUpdateDate;
                    }
                }else {
                    return true;
                }
            case WEEK:
                if(lastUpdateDate != -1 && lastUpdateYear != -1){
                    int currentDate = DateTime.now().getWeekOfWeekyear();
                    if (currentYear != lastUpdateYear) {
                        return true;
                    }else {
                        return currentDate != lastUpdateDate;
                    }
                }else {
                    return true;
                }
            case DAY:
                if(lastUpdateDate != -1 && lastUpdateYear != -1){
                    int currentDate = DateTime.now().getDayOfYear();
                    if (currentYear != lastUpdateYear) {
                        return true;
                    }else {
                        return currentDate != lastUpdateDate;
                    }
                }else {
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Prefers the app-specific external files directory and falls back to internal storage when
     * that returns null. The lyrics subfolder is created on first use. Only the path is built, not
     * the file: the directory, LYRICS_CONTENT_DIRECTORY, then the file name plus
     * LYRICS_TYPE_EXTENSION. Any exception yields null.
     */
    public static File getLyricsFile(Context context , String fileName) {
        try {
            File myDirectory;
            File externalFilesDir = context.getExternalFilesDir(null);
            if(externalFilesDir == null) {
                myDirectory = context.getFilesDir();
            }else {
                myDirectory = externalFilesDir;
            }
            File lyricsDirectory = new File(myDirectory, Constant.LYRICS_CONTENT_DIRECTORY);
            if(!lyricsDirectory.exists()) {
                lyricsDirectory.mkdir();
            }
            return new File(lyricsDirectory + File.separator + fileName + Constant.LYRICS_TYPE_EXTENSION);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static File writeSubtitleToDisk(ResponseBody responseBody,Context context , String fileName){
        // Any I/O failure, including while closing the streams, yields null
        try {
            File lyricsFile = getLyricsFile(context , fileName);
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                // Copies in 4096-byte chunks so the whole body is never held in memory at once.
                // read returns -1 at the end of the stream.
                byte[] buffer = new byte[4096];
                inputStream = responseBody.byteStream();
                outputStream = new FileOutputStream(lyricsFile);
                while (true) {
                    int read = inputStream.read(buffer);

                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
                // The finally block still closes both streams before this file reaches the caller.
                return lyricsFile;
            } catch (IOException e) {
                return null;
            }finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return null;
        }
    }
    /**
     * Gives the number that shouldFetchData compares against: the day of the year for DAY, the
     * week of the week-based year for WEEK, and the month for MONTH. Any other type lands on the
     * default label, which shares the DAY branch, so it also yields the day of the year.
     */
    public static int getCurrentDataDate(MyPreferenceManger myPreferenceManger) {
        DateType updateDateType = myPreferenceManger.getUpdateDate();
        switch (updateDateType){
            default:
            case DAY:
                return DateTime.now().getDayOfYear();
            case WEEK:
                return DateTime.now().getWeekOfWeekyear();
            case MONTH:
                return DateTime.now().getMonthOfYear();
        }
    }
}
