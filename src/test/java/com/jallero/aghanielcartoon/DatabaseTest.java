/*
 * Exercises the Room database from RoomModule directly, without the UI. It covers opening and
 * validation, migrating a hand-built version-1 file, refreshing the catalogue twice, favourites
 * and recently-played order and search, playlist edits and paged artist search. Catalogue rows
 * come from the ApiServer data file, parsed with the app's date format. Writes run through write()
 * on another thread and block until done; reads go through read(), which observes LiveData with
 * Launch.await while the main looper is pumped. Each test opens its own database through open(),
 * and close() releases it afterwards.
 */
package com.jallero.aghanielcartoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.jallero.aghanielcartoon.data.model.artist.Artist;
import com.jallero.aghanielcartoon.data.model.playlist.Playlist;
import com.jallero.aghanielcartoon.data.model.playlist.PlaylistSongCrossRef;
import com.jallero.aghanielcartoon.data.model.playlist.PlaylistWithSongs;
import com.jallero.aghanielcartoon.data.model.song.Song;
import com.jallero.aghanielcartoon.database.SongDataBase;
import com.jallero.aghanielcartoon.database.dao.ArtistDao;
import com.jallero.aghanielcartoon.database.dao.FavoriteDao;
import com.jallero.aghanielcartoon.database.dao.PlaylistDao;
import com.jallero.aghanielcartoon.database.dao.RecentDao;
import com.jallero.aghanielcartoon.database.dao.SongDao;
import com.jallero.aghanielcartoon.database.utils.DataBaseUtility;
import com.jallero.aghanielcartoon.di.RoomModule;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    /**
     * The Robolectric application context, under which the database file is created.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private SongDataBase db;

    @After
    public void close() {
        // db stays null when a test fails before calling open().
        if (db != null) db.close();
    }

    private SongDataBase open() {
        db = RoomModule.provideSongsDataBase(context);
        // Forcing the writable database makes creation, migration and validation happen here, not
        // at the first query.
        db.getOpenHelper().getWritableDatabase();
        return db;
    }

    /** The stand-in server's songs and artists, as the app's Gson reads them. */
    private static <T> List<T> catalogue(String name, Class<T[]> type) throws Exception {
        // The date pattern matches the JSON's ISO timestamps with milliseconds and a literal Z, as
        // the app's Gson reads them.
        String json = new String(Files.readAllBytes(ApiServer.DATA_FILE), StandardCharsets.UTF_8);
        return Arrays.asList(new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").create()
                .fromJson(JsonParser.parseString(json).getAsJsonObject().get(name), type));
    }

    private SongDataBase stocked() throws Exception {
        List<Artist> artists = catalogue("artists", Artist[].class);
        List<Song> songs = catalogue("songs", Song[].class);
        // Artists are inserted before songs, in one background step.
        write(() -> {
            open().artistDao().insertAndUpdateArtists(artists);
            db.songDao().insertAndUpdateSongs(songs);
        });
        return db;
    }

    private static void write(Runnable step) throws Exception {
        // runAsync runs on the common pool; get() blocks and rethrows any failure wrapped in
        // ExecutionException, so a failed write fails the test.
        CompletableFuture.runAsync(step).get();
    }

    private static <T> T read(LiveData<T> data) {
        // With an always-true predicate, await returns after the first emission, and read gives
        // back the latest value seen.
        List<T> seen = Launch.await(data, v -> true);
        return seen.get(seen.size() - 1);
    }

    private static List<Integer> ids(List<Song> songs) {
        return songs.stream().map(Song::getId).collect(Collectors.toList());
    }

    @Test
    public void opensFromAssetAndValidates() {
        // Opening must give schema version 5 with a seeded first playlist whose id is 1.
        assertEquals(5, open().getOpenHelper().getReadableDatabase().getVersion());
        Playlist seed = read(db.playlistDao().getPlaylists()).get(0);
        assertEquals(1, seed.getId());
        assertEquals("المفضلة", seed.getName());
    }

    @Test
    public void migrationFromVersionOneKeepsSongs() {
        // A version-1 file with a cartoons table and one favourited row, id 9, is written at the
        // app's database path. open() must then migrate it and keep the row, its favourite flag
        // and its artist.
        SQLiteDatabase v1 = context.openOrCreateDatabase(RoomModule.DATABASE_NAME, 0, null);
        v1.execSQL("CREATE TABLE cartoons (id INTEGER PRIMARY KEY, mediaId TEXT, name TEXT, imageUrl TEXT, songUrl TEXT,"
                + " artist TEXT, subtitle TEXT, is_added_to_favourites INTEGER NOT NULL, favourite_updated_at INTEGER,"
                + " updated_at INTEGER, tags TEXT)");
        v1.execSQL("INSERT INTO cartoons VALUES (9, '9', 'حكايات عالمية', '', 'a.wav', 'رشا رزق', '', 1, 5, 6, 'classic')");
        v1.setVersion(1);
        v1.close();
        SongDao dao = open().songDao();
        Song song = read(dao.getSongById(9));
        assertEquals("رشا رزق", song.getArtist());
        assertTrue(song.isAddedToFavourites());
        // A search term taken from the middle of the migrated song's name must still find song 9.
        assertEquals(Arrays.asList(9), ids(read(DataBaseUtility.getSongs("عالمية", "MAIN_PLAYLIST_ID", 2, dao))));
        assertEquals("المفضلة", read(db.playlistDao().getPlaylists()).get(0).getName());
    }

    @Test
    public void refreshTwiceKeepsFavouritesAndLinksArtists() throws Exception {
        SongDao dao = stocked().songDao();
        // Song 2 is favourited between the two refreshes. The second refresh changes catalogue
        // fields and must keep that flag while applying the new views and name.
        write(() -> db.favoriteDao().updateIsInFavourites("2", true, new Date()));
        List<Song> again = catalogue("songs", Song[].class);
        again.get(1).setViews(999L);
        again.get(0).setName("عدنان ولينا الجديدة");
        write(() -> dao.insertAndUpdateSongs(again));
        // Still 7 main songs after a second insert of the same catalogue, so the refresh updates
        // rows and does not duplicate them.
        assertEquals(7, read(dao.getMainSongs()).size());
        Song two = read(dao.getSongById(2));
        assertTrue(two.isAddedToFavourites());
        assertEquals(999L, (long) two.getViews());
        // Song 7 is linked to two artists through the artist relation.
        assertEquals(2, read(dao.getSongWithArtists(7)).artists.size());
        // The renamed song is found by a word that appears only in its new name.
        assertEquals(Arrays.asList(1), ids(read(DataBaseUtility.getSongs("الجديدة", "MAIN_PLAYLIST_ID", 2, dao))));
        assertEquals(Arrays.asList(5), ids(read(DataBaseUtility.getSongs("فتى", "MAIN_PLAYLIST_ID", 2, dao))));
        // An empty search with a genre string returns the songs tagged with it. The ids are sorted
        // here because their order is not part of the check.
        assertEquals(Arrays.asList(2, 3, 7), ids(read(DataBaseUtility.getSongs("", "sports", 0, dao))).stream()
                .sorted().collect(Collectors.toList()));
    }

    @Test
    public void favouritesAndRecentlyPlayedSortAndSearch() throws Exception {
        FavoriteDao fav = stocked().favoriteDao();
        RecentDao recent = db.recentDao();
        // Songs 4, 2, 1 and 6 are favourited at times 1000 to 4000. Song 6 is then removed at
        // 5000, so only three favourites remain.
        write(() -> {
            fav.updateIsInFavourites("4", true, new Date(1000));
            fav.updateIsInFavourites("2", true, new Date(2000));
            fav.updateIsInFavourites("1", true, new Date(3000));
            fav.updateIsInFavourites("6", true, new Date(4000));
            fav.updateIsInFavourites("6", false, new Date(5000));
            recent.updateIsRecentlyPlayed("5", new Date(1000));
            recent.updateIsRecentlyPlayed("7", new Date(2000));
            recent.updateIsRecentlyPlayed("3", new Date(3000));
        });
        // Sort 2 gives the newest favourite first (1 at 3000, 2 at 2000, 4 at 1000). Sorts 0 and 1
        // give two orders that are the reverse of each other.
        assertEquals(Arrays.asList(4, 1, 2), ids(read(DataBaseUtility.getFavoriteSongs("", 0, fav))));
        assertEquals(Arrays.asList(2, 1, 4), ids(read(DataBaseUtility.getFavoriteSongs("", 1, fav))));
        assertEquals(Arrays.asList(1, 2, 4), ids(read(DataBaseUtility.getFavoriteSongs("", 2, fav))));
        assertEquals(Arrays.asList(4), ids(read(DataBaseUtility.getFavoriteSongs("توم", 2, fav))));
        // A term that no favourite matches yields an empty list, not null.
        assertTrue(read(DataBaseUtility.getFavoriteSongs("النمر", 0, fav)).isEmpty());
        // Same sort pattern for recently played (5 at 1000, 7 at 2000, 3 at 3000): sort 2 gives 3,
        // 7, 5, newest first.
        assertEquals(Arrays.asList(7, 3, 5), ids(read(DataBaseUtility.getRecentlyPlayedSongs("", 0, recent))));
        assertEquals(Arrays.asList(5, 3, 7), ids(read(DataBaseUtility.getRecentlyPlayedSongs("", 1, recent))));
        assertEquals(Arrays.asList(3, 7, 5), ids(read(DataBaseUtility.getRecentlyPlayedSongs("", 2, recent))));
        assertEquals(Arrays.asList(3), ids(read(DataBaseUtility.getRecentlyPlayedSongs("دانك", 1, recent))));
    }

    @Test
    public void playlistsCreateAddRenameRemoveDelete() throws Exception {
        PlaylistDao dao = stocked().playlistDao();
        int[] id = new int[1];
        write(() -> {
            // The insert returns the new row id as a long; it is cast to int for the cross-ref and
            // for later queries.
            id[0] = (int) dao.insertPlaylistByName("رحلة", new Date());
            dao.insertSongToPlaylist(new PlaylistSongCrossRef(id[0], 7));
            dao.insertSongToPlaylist(new PlaylistSongCrossRef(id[0], 3));
        });
        PlaylistWithSongs list = read(dao.getPlaylistWithSongs(id[0]));
        assertEquals("رحلة", list.playlist.getName());
        assertEquals(2, list.songs.size());
        // Two playlists exist now: the seeded one and the new one.
        assertEquals(2, read(dao.getPlaylistsWithSongs()).size());
        // Adding songs to a playlist leaves the main song count at 7.
        assertEquals(7, read(dao.getMainSongs()).size());
        write(() -> {
            dao.updatePlaylistNameById(id[0], "سفر");
            // The rename and the removal of song 7 run in one write, so the next read must show
            // both changes.
            dao.deleteSongFromPlaylist(id[0], 7);
        });
        list = read(dao.getPlaylistWithSongs(id[0]));
        assertEquals("سفر", list.playlist.getName());
        assertEquals(3, list.songs.get(0).song.getId());
        assertEquals(1, list.songs.size());
        // Deleting the new playlist leaves only the seeded one.
        write(() -> dao.deletePlaylistById(id[0]));
        assertEquals(1, read(dao.getPlaylists()).size());
        write(() -> id[0] = (int) dao.insertPlaylistByName("جديدة", new Date()));
        // A playlist with no songs reads back with an empty song list.
        assertTrue(read(dao.getPlaylistWithSongs(id[0])).songs.isEmpty());
    }

    @Test
    public void artistsPagedAndSearched() throws Exception {
        ArtistDao dao = stocked().artistDao();
        // A page size of 20 exceeds the three artists, so the first loaded page already holds them
        // all for snapshot().
        PagedList.Config config = new PagedList.Config.Builder().setPageSize(20).build();
        List<Artist> all = read(DataBaseUtility.getArtists("", dao, config)).snapshot();
        assertEquals(Arrays.asList(1, 2, 3), all.stream().map(Artist::getId).collect(Collectors.toList()));
        // A name search puts artist 2 first.
        assertEquals(2, read(DataBaseUtility.getArtists("رشا", dao, config)).get(0).getId());
        assertEquals(1, read(DataBaseUtility.getArtists("composer", dao, config)).size());
        // An unmatched term gives an empty paged list.
        assertTrue(read(DataBaseUtility.getArtists("xyz", dao, config)).isEmpty());
    }
}
