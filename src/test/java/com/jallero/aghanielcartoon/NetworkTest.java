/*
 * Checks the repository and explore view model against the test API server under Robolectric.
 * Loaded lists are stored locally and fetched again only after the saved last-update dates go
 * stale. When the server is gone, loads fall back to the stored rows with an ERROR status. The
 * helpers end and read reduce a LiveData stream to the last value Launch.await collected, and
 * fetched uses the order of statuses to tell a network fetch from a load served only from the
 * database. stale zeroes the four saved dates, and get calls a server path directly so server
 * counts change without the app's knowledge.
 */
package com.jallero.aghanielcartoon;

import static com.jallero.aghanielcartoon.network.model.Resource.Status.ERROR;
import static com.jallero.aghanielcartoon.network.model.Resource.Status.LOADING;
import static com.jallero.aghanielcartoon.network.model.Resource.Status.SUCCESS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.jallero.aghanielcartoon.data.SongsRepository;
import com.jallero.aghanielcartoon.data.model.song.Song;
import com.jallero.aghanielcartoon.data.model.song.SongWithArtists;
import com.jallero.aghanielcartoon.network.model.Resource;
import com.jallero.aghanielcartoon.ui.explore.ExploreViewModel;
import com.jallero.aghanielcartoon.utilities.MyPreferenceManger;
import com.jallero.aghanielcartoon.utilities.enums.SortType;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    /** The singleton repository the app's ExploreViewModel holds. */
    private static SongsRepository repository(MainActivity activity) throws Exception {
        // Reads the private repository field by reflection, so tests can call repository methods
        // the view model does not expose. The provider is scoped to the activity, so it returns
        // the same view model instance the screens hold.
        Field field = ExploreViewModel.class.getDeclaredField("repository");
        field.setAccessible(true);
        return (SongsRepository) field.get(new ViewModelProvider(activity).get(ExploreViewModel.class));
    }

    /** Only a load that asks the server shows LOADING with the cached data before its SUCCESS. */
    private static <T> boolean fetched(LiveData<Resource<T>> data) {
        // Waits until a status other than LOADING arrives and keeps every status emitted on the
        // way.
        List<Resource.Status> seen = Launch.await(data, r -> r.status != LOADING).stream().map(r -> r.status)
                .collect(Collectors.toList());
        // For [LOADING, LOADING, SUCCESS], end is 2 and the last LOADING is at 1, so the check
        // passes and the result is true. For [LOADING, SUCCESS], end is 1 and the result is false.
        // A stream with no SUCCESS fails the check, because end is -1 while the right side is at
        // least 0.
        int end = seen.indexOf(SUCCESS);
        assertEquals(end, seen.lastIndexOf(LOADING) + 1);
        return end > 1;
    }

    private static <T> Resource<T> end(LiveData<Resource<T>> data) {
        // The last entry is the value that ended the wait, so it is the settled result.
        List<Resource<T>> seen = Launch.await(data, r -> r.status != LOADING);
        return seen.get(seen.size() - 1);
    }

    private static <T> T read(LiveData<T> data) {
        // Waits for the first non-null value; an observed query that stays null never ends the
        // wait.
        List<T> seen = Launch.await(data, v -> v != null);
        return seen.get(seen.size() - 1);
    }

    private static List<Integer> ids(List<Song> songs) {
        // Sorted, so comparisons do not depend on the order the query returns.
        return songs.stream().map(Song::getId).sorted().collect(Collectors.toList());
    }

    private static void stale(MyPreferenceManger preferences) {
        // Zeroing all four dates makes every stored date count as old, so each following load goes
        // to the server.
        preferences.saveLastUpdatedSongsDate(0);
        preferences.saveLastUpdatedArtistsDate(0);
        preferences.saveLastUpdatedExploreDate(0);
        preferences.saveLastUpdatedSliderDate(0);
    }

    private static void get(String path) throws Exception {
        // Opening and closing the stream is enough to make the server handle the GET; the body is
        // ignored.
        new URL(Launch.SERVER.baseUrl() + path).openStream().close();
    }

    @Test
    public void firstLoadStoresServerDataThenFetchesOncePerDay() throws Exception {
        // The server returns 3 explore sections, 3 artists and 7 songs, and these counts are
        // checked below.
        MainActivity activity = Launch.home();
        ExploreViewModel vm = new ViewModelProvider(activity).get(ExploreViewModel.class);
        Resource<?> explore = end(vm.getExploreItems());
        assertEquals(SUCCESS, explore.status);
        assertEquals(3, ((List<?>) explore.data).size());
        assertEquals("عدنان ولينا", end(vm.getSliderItems()).data.get(0).getSong().getName());
        assertEquals(3, end(vm.getArtists()).data.size());
        // Records song 6's stored likes before the server count is changed behind the app.
        long likes = end(vm.getSongs()).data.stream().filter(s -> s.getId() == 6).findFirst().get().getLikes();
        get("songs/like/6");
        SongsRepository repository = repository(activity);
        // Within the update period, each load is served from the database, so song 6 keeps its old
        // like count even though the server has one more.
        assertFalse(fetched(repository.getExploreItems()));
        assertFalse(fetched(repository.getSliderItems()));
        assertFalse(fetched(vm.getArtists()));
        Resource<List<Song>> songs = end(vm.getSongs());
        assertEquals(7, songs.data.size());
        assertEquals(likes, (long) songs.data.stream().filter(s -> s.getId() == 6).findFirst().get().getLikes());

        // Once the dates are stale, every load fetches, and song 6 picks up the server's
        // incremented count. The unlike that follows puts the server back for other tests.
        stale(activity.myPreferenceManger);
        assertTrue(fetched(repository.getExploreItems()));
        assertTrue(fetched(repository.getSliderItems()));
        assertTrue(fetched(vm.getArtists()));
        assertTrue(fetched(vm.getSongs()));
        songs = end(vm.getSongs());
        assertEquals(likes + 1, (long) songs.data.stream().filter(s -> s.getId() == 6).findFirst().get().getLikes());
        get("songs/unlike/6");
    }

    @Test
    public void serverDownGivesErrorWithCachedData() throws Exception {
        // A private server on port 0, meaning any free port, so this test can stop it without
        // touching the shared Launch.SERVER.
        ApiServer server = ApiServer.start(0);
        // The property points the app at this server only while the activity is built. It is then
        // reset to the shared server's address.
        System.setProperty("aghani.api.url", server.baseUrl());
        Launch.bindMusicService();
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        System.setProperty("aghani.api.url", Launch.SERVER.baseUrl());
        ExploreViewModel vm = new ViewModelProvider(activity).get(ExploreViewModel.class);
        assertEquals(SUCCESS, end(vm.getExploreItems()).status);
        assertEquals(SUCCESS, end(vm.getSliderItems()).status);
        assertEquals(SUCCESS, end(vm.getArtists()).status);
        assertEquals(SUCCESS, end(vm.getSongs()).status);
        // With the server stopped, every later fetch fails.
        server.stop();

        // The stale dates force each load to try the network. Each load then ends in ERROR but
        // still carries the rows stored earlier: 3 explore sections, 2 slider items, 3 artists and
        // 7 songs.
        stale(activity.myPreferenceManger);
        SongsRepository repository = repository(activity);
        Resource<?>[] ends = {end(repository.getExploreItems()), end(repository.getSliderItems()), end(vm.getArtists()),
                end(vm.getSongs())};
        int[] sizes = {3, 2, 3, 7};
        for (int i = 0; i < ends.length; i++) {
            assertEquals(ERROR, ends[i].status);
            assertEquals(sizes[i], ((List<?>) ends[i].data).size());
        }
    }

    @Test
    public void viewsAndLikesStoreServerCounts() throws Exception {
        SongsRepository repository = repository(Launch.home());
        Song before = read(repository.getSongFromDbById(3)).song;
        // Fetching a song from the API counts one view, and the returned song carries the server's
        // new count.
        Resource<Song> viewed = end(repository.getSongFromApi(3));
        assertEquals(SUCCESS, viewed.status);
        assertEquals(before.getViews() + 1, (long) viewed.data.getViews());
        // Like and unlike each change the count by one, so after both the likes equal the starting
        // value.
        assertEquals(before.getLikes() + 1, (long) end(repository.likeSongFromApi(3)).data.getLikes());
        assertEquals(before.getLikes(), end(repository.unlikeSongFromApi(3)).data.getLikes());
        // The counted view is also written to the database.
        assertEquals(before.getViews() + 1, (long) read(repository.getSongFromDbById(3)).song.getViews());
        // Each caller of a song's details gets that song, whatever another caller asks for.
        LiveData<SongWithArtists> third = repository.getSongWithArtists(3);
        assertEquals(5, read(repository.getSongWithArtists(5)).song.getId());
        assertEquals(3, read(third).song.getId());
    }

    @Test
    public void lyricsDownloadWritesFileOrGivesError() throws Exception {
        MainActivity activity = Launch.home();
        SongsRepository repository = repository(activity);
        // The lyrics URL comes from stored song 1, so it points at the server that fed the
        // database.
        String url = read(repository.getSongFromDbById(1)).song.getLyricsUrl();
        Resource<File> lyrics = end(repository.downloadSubtitle("song_1", url));
        assertEquals(SUCCESS, lyrics.status);
        // The file goes into a directory named Lyrics and takes the given name with an .lrc
        // extension.
        assertEquals("Lyrics" + File.separator + "song_1.lrc",
                lyrics.data.getParentFile().getName() + File.separator + lyrics.data.getName());
        // The saved file must match what the server serves at the same URL, byte for byte as UTF-8
        // text.
        try (java.io.InputStream served = new URL(url).openStream()) {
            assertEquals(new String(served.readAllBytes(), StandardCharsets.UTF_8),
                    new String(Files.readAllBytes(lyrics.data.toPath()), StandardCharsets.UTF_8));
        }
        // A path the server has no file for gives ERROR with the app's lyrics download error
        // string as the message.
        Resource<File> missing = end(repository.downloadSubtitle("none", Launch.SERVER.baseUrl() + "lyrics/99.lrc"));
        assertEquals(ERROR, missing.status);
        assertEquals(activity.getString(R.string.lyrics_download_error), missing.message);
    }

    @Test
    public void genreListsAndSearchReturnTheirSongs() throws Exception {
        MainActivity activity = Launch.home();
        SongsRepository repository = repository(activity);
        ExploreViewModel vm = new ViewModelProvider(activity).get(ExploreViewModel.class);
        assertEquals(Arrays.asList(1, 5, 7), ids(read(vm.getExploreSongs("adventure"))));
        // An empty query returns the whole genre, and a query narrows the genre to matching names.
        assertEquals(Arrays.asList(2, 3, 7), ids(end(repository.getSongsLiveData("", "sports")).data));
        assertEquals(Arrays.asList(6), ids(end(repository.getSongsLiveData("النمر", "comedy")).data));
        // With MAIN_PLAYLIST_ID as the genre, the query still matches exactly one song.
        assertEquals(Arrays.asList(2), ids(end(repository.getSongsLiveData("كابتن", "MAIN_PLAYLIST_ID")).data));
        Song song = read(repository.getSongFromDbById(4)).song;
        // After comedy is saved as the last played genre, getSongsFromDB returns that genre's
        // songs, 4 and 6.
        activity.myPreferenceManger.saveLastPlayedSong(false, "comedy", song, 2, SortType.MAIN_SONG);
        assertEquals(Arrays.asList(4, 6), ids(read(repository.getSongsFromDB())));
    }
}
