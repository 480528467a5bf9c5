/*
 * Serves as the app's data layer for songs, artists, explore and slider items, playlists,
 * favourites and recent plays, drawing on DAOs, a network client and stored preferences.
 * Network-backed data is built as NetworkBoundResource subclasses with four hooks: loadFromDb
 * reads local data, shouldFetch compares that data kind's stored last-update date and year with
 * the update setting, createCall asks SongClient, and saveCallResult writes the reply back and
 * restamps the date. Local-only reads return DAO or DataBaseUtility LiveData directly. Each write
 * method in this class hands its DAO call to the disk executor. Sort choices and the current
 * playlist id are read from preferences at call time.
 */
package com.jallero.aghanielcartoon.data;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.jallero.aghanielcartoon.R;
import com.jallero.aghanielcartoon.data.model.Explore;
import com.jallero.aghanielcartoon.data.model.SliderItem;
import com.jallero.aghanielcartoon.data.model.artist.Artist;
import com.jallero.aghanielcartoon.data.model.playlist.Playlist;
import com.jallero.aghanielcartoon.data.model.playlist.PlaylistSongCrossRef;
import com.jallero.aghanielcartoon.data.model.playlist.PlaylistWithSongs;
import com.jallero.aghanielcartoon.data.model.song.Song;
import com.jallero.aghanielcartoon.data.model.song.SongWithArtists;
import com.jallero.aghanielcartoon.database.dao.ArtistDao;
import com.jallero.aghanielcartoon.database.dao.ExploreDao;
import com.jallero.aghanielcartoon.database.dao.FavoriteDao;
import com.jallero.aghanielcartoon.database.dao.PlaylistDao;
import com.jallero.aghanielcartoon.database.dao.RecentDao;
import com.jallero.aghanielcartoon.database.dao.SongDao;
import com.jallero.aghanielcartoon.database.utils.AppExecutors;
import com.jallero.aghanielcartoon.database.utils.DataBaseUtility;
import com.jallero.aghanielcartoon.network.NetworkBoundResource;
import com.jallero.aghanielcartoon.network.SongClient;
import com.jallero.aghanielcartoon.network.model.ApiResult;
import com.jallero.aghanielcartoon.network.model.Resource;
import com.jallero.aghanielcartoon.utilities.AppUtility;
import com.jallero.aghanielcartoon.utilities.MyPreferenceManger;
import com.jallero.aghanielcartoon.utilities.enums.DateType;
import com.jallero.aghanielcartoon.utilities.enums.SortType;

import java.io.File;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Being a singleton, one instance serves every caller in the app.
 */
@Singleton
public class SongsRepository {
    private final AppExecutors appExecutors;
    private final SongDao songDao;
    private final ArtistDao artistDao;
    private final ExploreDao exploreDao;
    private final FavoriteDao favoriteDao;
    private final PlaylistDao playlistDao;
    private final RecentDao recentDao;
    private final SongClient client;
    private final Context context;
    private final MyPreferenceManger myPreferenceManger;
    /**
     * Paging settings shared by every artist query: the first load asks for 40 rows and each later
     * load for 20, so scrolling past row 40 pulls rows 41 to 60. Placeholders let the list be
     * sized before all rows are loaded.
     */
    private final PagedList.Config artistConfig;

    /**
     * Beyond storing its dependencies, the constructor only builds the artist paging config, so
     * construction itself does no database or network work.
     */
    @Inject
    public SongsRepository(Context context, MyPreferenceManger myPreferenceManger, SongClient client,
                           AppExecutors appExecutors, SongDao songDao, ArtistDao artistDao, ExploreDao exploreDao,
                           FavoriteDao favoriteDao, PlaylistDao playlistDao, RecentDao recentDao) {
        this.myPreferenceManger = myPreferenceManger;
        this.context = context;
        this.client = client;
        this.appExecutors = appExecutors;
        this.songDao = songDao;
        this.artistDao = artistDao;
        this.exploreDao = exploreDao;
        this.favoriteDao = favoriteDao;
        this.playlistDao = playlistDao;
        this.recentDao = recentDao;
        artistConfig = new PagedList.Config.Builder().setEnablePlaceholders(true)
                .setInitialLoadSizeHint(40)
                .setPageSize(20).build();
    }

    public LiveData<List<Song>> getSongsFromDB() {
        // The playlist id stored in preferences decides which list DataBaseUtility returns, so
        // changing that preference changes what the next call returns.
        String playListId = myPreferenceManger.getPlayListId();
        return DataBaseUtility.getPlaylistSongs(playListId, myPreferenceManger, songDao, favoriteDao, recentDao);
    }

    public LiveData<List<SongWithArtists>> getPlaylistMainSongsFromDB() {
        return playlistDao.getMainSongs();
    }

    /**
     * Gives the song list filtered by searchText and genre, refreshed from the network when the
     * stored song update stamp is judged stale.
     */
    public LiveData<Resource<List<Song>>> getSongsLiveData(String searchText, String genre) {
        return new NetworkBoundResource<List<Song>, List<Song>>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull List<Song> item) {
                // The date comes from AppUtility and the year from the device clock. Both are
                // saved only for a non-empty reply, so an empty reply keeps the old stamp and the
                // next shouldFetch check decides as before. The songs are passed to the DAO either
                // way.
                int date = AppUtility.getCurrentDataDate(myPreferenceManger);
                int year = DateTime.now().getYear();
                if (item.size() > 0) {
                    myPreferenceManger.saveLastUpdatedSongsDate(date);
                    myPreferenceManger.saveLastUpdatedSongsYear(year);
                }
                songDao.insertAndUpdateSongs(item);
            }

            @Override
            protected boolean shouldFetch(@Nullable List<Song> data) {
                // Songs share one date and year stamp pair with the parameterless
                // getSongsLiveData, so a refresh through either one resets the check for both.
                int lastUpdateDate = myPreferenceManger.getLastUpdatedSongsDate();
                int lastUpdateYear = myPreferenceManger.getLastUpdatedSongsYear();
                DateType updateDate = myPreferenceManger.getUpdateDate();
                return AppUtility.shouldFetchData(updateDate, lastUpdateDate, lastUpdateYear);
            }

            @NonNull
            @Override
            protected LiveData<List<Song>> loadFromDb() {
                // The sort index is read when the database source is built, so a new sort choice
                // applies from the next call.
                int sortType = myPreferenceManger.getSortSelectedIndex(SortType.MAIN_SONG);
                return DataBaseUtility.getSongs(searchText, genre, sortType, songDao);
            }

            @NonNull
            @Override
            protected LiveData<ApiResult<List<Song>>> createCall() {
                return client.getSongs();
            }
        }.getAsLiveData();
    }

    public LiveData<List<Song>> getExploreSongsLiveData(String exploreType) {
        return DataBaseUtility.getExploreSongs(exploreType, songDao);
    }

    public LiveData<List<Song>> getNewSongsLiveData(String exploreType) {
        // Each list keeps its own sort index keyed by SortType, so changing the favourites order
        // leaves the new-songs order unchanged.
        int sortType = myPreferenceManger.getSortSelectedIndex(SortType.NEW_SONGS);
        return DataBaseUtility.getNewSongs(exploreType, sortType, songDao);
    }

    public LiveData<List<Song>> getFavoriteSongsLiveData(String exploreType) {
        int sortType = myPreferenceManger.getSortSelectedIndex(SortType.FAVORITE);
        return DataBaseUtility.getFavoriteSongs(exploreType, sortType, favoriteDao);
    }

    public LiveData<List<Song>> getRecentlyPlayedSongsLiveData(String exploreType) {
        int sortType = myPreferenceManger.getSortSelectedIndex(SortType.RECENTLY_PLAYED);
        return DataBaseUtility.getRecentlyPlayedSongs(exploreType, sortType, recentDao);
    }

    /**
     * Unfiltered variant with the same fetch rule, stamps and save step as the search overload,
     * but its local side is the DAO's main song list.
     */
    public LiveData<Resource<List<Song>>> getSongsLiveData() {
        return new NetworkBoundResource<List<Song>, List<Song>>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull List<Song> item) {
                int date = AppUtility.getCurrentDataDate(myPreferenceManger);
                int year = DateTime.now().getYear();
                if (item.size() > 0) {
                    myPreferenceManger.saveLastUpdatedSongsDate(date);
                    myPreferenceManger.saveLastUpdatedSongsYear(year);
                }
                songDao.insertAndUpdateSongs(item);
            }

            @Override
            protected boolean shouldFetch(@Nullable List<Song> data) {
                int lastUpdateDate = myPreferenceManger.getLastUpdatedSongsDate();
                int lastUpdateYear = myPreferenceManger.getLastUpdatedSongsYear();
                DateType updateDate = myPreferenceManger.getUpdateDate();
                return AppUtility.shouldFetchData(updateDate, lastUpdateDate, lastUpdateYear);
            }

            @NonNull
            @Override
            protected LiveData<List<Song>> loadFromDb() {
                return songDao.getMainSongs();
            }

            @NonNull
            @Override
            protected LiveData<ApiResult<List<Song>>> createCall() {
                return client.getSongs();
            }
        }.getAsLiveData();
    }

    public LiveData<Resource<List<Explore>>> getExploreItems() {
        return new NetworkBoundResource<List<Explore>, List<Explore>>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull List<Explore> item) {
                int date = AppUtility.getCurrentDataDate(myPreferenceManger);
                int year = DateTime.now().getYear();
                // The stamp, delete and insert all sit inside the size check: a non-empty reply
                // replaces every stored explore item, while an empty one keeps the old items and
                // the old stamp.
                if (item.size() > 0) {
                    myPreferenceManger.saveLastUpdatedExploreDate(date);
                    myPreferenceManger.saveLastUpdatedExploreYear(year);
                    // Deleting before inserting means items left out of the new reply do not stay
                    // in the table.
                    exploreDao.deleteExploreItems();
                    exploreDao.insertExploreItems(item);
                }
            }

            @Override
            protected boolean shouldFetch(@Nullable List<Explore> data) {
                int lastUpdateDate = myPreferenceManger.getLastUpdatedExploreDate();
                int lastUpdateYear = myPreferenceManger.getLastUpdatedExploreYear();
                DateType updateDate = myPreferenceManger.getUpdateDate();
                return AppUtility.shouldFetchData(updateDate, lastUpdateDate, lastUpdateYear);
            }

            @NonNull
            @Override
            protected LiveData<List<Explore>> loadFromDb() {
                return exploreDao.getExploreItems();
            }

            @NonNull
            @Override
            protected LiveData<ApiResult<List<Explore>>> createCall() {
                return client.getExploreItems();
            }
        }.getAsLiveData();
    }

    /**
     * Artists arrive from the API as a plain list but are read locally as a PagedList, so this
     * resource's local and network types differ.
     */
    public LiveData<Resource<PagedList<Artist>>> getArtists(String searchText) {
        return new NetworkBoundResource<PagedList<Artist>, List<Artist>>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull List<Artist> item) {
                int date = AppUtility.getCurrentDataDate(myPreferenceManger);
                int year = DateTime.now().getYear();
                // Unlike songs, artists reach the DAO only when the reply is non-empty.
                if (item.size() > 0) {
                    myPreferenceManger.saveLastUpdatedArtistsDate(date);
                    myPreferenceManger.saveLastUpdatedArtistsYear(year);
                    artistDao.insertAndUpdateArtists(item);
                }
            }

            @Override
            protected boolean shouldFetch(@Nullable PagedList<Artist> data) {
                int lastUpdateDate = myPreferenceManger.getLastUpdatedArtistsDate();
                int lastUpdateYear = myPreferenceManger.getLastUpdatedArtistsYear();
                DateType updateDate = myPreferenceManger.getUpdateDate();
                return AppUtility.shouldFetchData(updateDate, lastUpdateDate, lastUpdateYear);
            }

            @NonNull
            @Override
            protected LiveData<PagedList<Artist>> loadFromDb() {
                // searchText and artistConfig are both handed to DataBaseUtility, which builds the
                // paged source.
                return DataBaseUtility.getArtists(searchText, artistDao, artistConfig);
            }

            @NonNull
            @Override
            protected LiveData<ApiResult<List<Artist>>> createCall() {
                return client.getArtists();
            }
        }.getAsLiveData();
    }

    public LiveData<List<Playlist>> getPlaylists() {
        return playlistDao.getPlaylists();
    }

    public LiveData<PlaylistWithSongs> getPlaylistWithSongs(int id) {
        return playlistDao.getPlaylistWithSongs(id);
    }

    public LiveData<SongWithArtists> getSongFromDbById(int id) {
        return songDao.getSongFromDbById(id);
    }

    /**
     * The insert and the optional link run in one disk task, so the new playlist id is known
     * before the cross reference is built. For example, addSong true with songId 7 creates the
     * playlist and links song 7; songId -1 or addSong false only creates the empty playlist.
     */
    public void insertPlaylistByName(String name, boolean addSong, int songId) {
        appExecutors.getDiskIo().execute(() -> {
            long playlistId = playlistDao.insertPlaylistByName(name, new Date());
            if (addSong && songId != -1) {
                // The long id from the insert is narrowed to int for the cross reference, which
                // keeps its value for ids up to Integer.MAX_VALUE.
                playlistDao.insertSongToPlaylist(new PlaylistSongCrossRef((int) playlistId, songId));
            }
        });
    }

    public void updatePlaylistNameById(int id, String name) {
        appExecutors.getDiskIo().execute(() -> playlistDao.updatePlaylistNameById(id, name));
    }

    public void deletePlaylist(int playlistId) {
        appExecutors.getDiskIo().execute(() -> playlistDao.deletePlaylistById(playlistId));
    }

    public void insertSongToPlaylist(Song song, Playlist playlist) {
        // The cross reference always takes the playlist id first and the song id second.
        appExecutors.getDiskIo().execute(() -> playlistDao.insertSongToPlaylist(new PlaylistSongCrossRef(playlist.getId(), song.getId())));
    }

    /**
     * This overload takes the song id as its first parameter, the reverse of the cross reference's
     * order.
     */
    public void insertSongToPlaylist(int songId, int playlistId) {
        appExecutors.getDiskIo().execute(() -> playlistDao.insertSongToPlaylist(new PlaylistSongCrossRef(playlistId, songId)));
    }

    public void deleteSongFromPlaylist(Song song, Playlist playlist) {
        // Only the ids are read, so the Song and Playlist objects need to carry correct ids and
        // nothing else.
        appExecutors.getDiskIo().execute(() -> playlistDao.deleteSongFromPlaylist(playlist.getId(), song.getId()));
    }

    public LiveData<List<PlaylistWithSongs>> getPlaylistWithSongs() {
        return playlistDao.getPlaylistsWithSongs();
    }

    public LiveData<Resource<List<SliderItem>>> getSliderItems() {
        return new NetworkBoundResource<List<SliderItem>, List<SliderItem>>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull List<SliderItem> item) {
                int date = AppUtility.getCurrentDataDate(myPreferenceManger);
                int year = DateTime.now().getYear();
                // The stamp moves only for a non-empty reply, but addSliderItems is called for
                // every reply, an empty list included.
                if (item.size() > 0) {
                    myPreferenceManger.saveLastUpdatedSliderDate(date);
                    myPreferenceManger.saveLastUpdatedSliderYear(year);
                }
                exploreDao.addSliderItems(item);
            }

            @Override
            protected boolean shouldFetch(@Nullable List<SliderItem> data) {
                int lastUpdateDate = myPreferenceManger.getLastUpdatedSliderDate();
                int lastUpdateYear = myPreferenceManger.getLastUpdatedSliderYear();
                DateType updateDate = myPreferenceManger.getUpdateDate();
                return AppUtility.shouldFetchData(updateDate, lastUpdateDate, lastUpdateYear);
            }

            @NonNull
            @Override
            protected LiveData<List<SliderItem>> loadFromDb() {
                return exploreDao.getSliderItems();
            }

            @NonNull
            @Override
            protected LiveData<ApiResult<List<SliderItem>>> createCall() {
                return client.getSliderItems();
            }
        }.getAsLiveData();
    }

    /*
     * Fetch the song from the API and store its view count
     *
     * */
    public LiveData<Resource<Song>> getSongFromApi(int songId) {
        return new NetworkBoundResource<Song, Song>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull Song item) {
                // A null view count leaves the stored value alone; only the view count is written,
                // not the rest of the fetched song.
                if (item.getViews() != null) {
                    songDao.updateViews(songId, item.getViews());
                }
            }

            @NonNull
            @Override
            protected LiveData<Song> loadFromDb() {
                return songDao.getSongById(songId);
            }

            @NonNull
            @Override
            protected LiveData<ApiResult<Song>> createCall() {
                return client.getSong(songId);
            }

            @Override
            protected boolean shouldFetch(@Nullable Song data) {
                // Returning true sends every call to the network whatever the database already
                // holds.
                return true;
            }
        }.getAsLiveData();
    }

    /**
     * Like and unlike differ only in the client call; both store the like count the server
     * returns, so the local count follows the server instead of being changed by one locally.
     */
    public LiveData<Resource<Song>> likeSongFromApi(int songId) {
        return new NetworkBoundResource<Song, Song>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull Song item) {
                if (item.getLikes() != null) {
                    songDao.updateLikes(songId, item.getLikes());
                }
            }

            @NonNull
            @Override
            protected LiveData<Song> loadFromDb() {
                return songDao.getSongById(songId);
            }

            @NonNull
            @Override
            protected LiveData<ApiResult<Song>> createCall() {
                return client.likeSong(songId);
            }

            @Override
            protected boolean shouldFetch(@Nullable Song data) {
                return true;
            }
        }.getAsLiveData();
    }

    public LiveData<Resource<Song>> unlikeSongFromApi(int songId) {
        return new NetworkBoundResource<Song, Song>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull Song item) {
                if (item.getLikes() != null) {
                    songDao.updateLikes(songId, item.getLikes());
                }
            }

            @NonNull
            @Override
            protected LiveData<Song> loadFromDb() {
                return songDao.getSongById(songId);
            }

            @NonNull
            @Override
            protected LiveData<ApiResult<Song>> createCall() {
                return client.unLikeSong(songId);
            }

            @Override
            protected boolean shouldFetch(@Nullable Song data) {
                return true;
            }
        }.getAsLiveData();
    }

    /**
     * This gives a one-time snapshot. The source is detached after its first emission, so later
     * database changes to the song are not forwarded. Each call gets its own mediator, so callers
     * asking for different songs each see their own.
     */
    public LiveData<SongWithArtists> getSongWithArtists(int songId) {
        MediatorLiveData<SongWithArtists> songWithArtistsMediatorLiveData = new MediatorLiveData<>();
        LiveData<SongWithArtists> dbSource = this.getSongFromDbById(songId);
        songWithArtistsMediatorLiveData.addSource(dbSource, songWithArtists -> {
            // Removing the source before setting the value stops any further emission from this
            // query from reaching the mediator.
            songWithArtistsMediatorLiveData.removeSource(dbSource);
            songWithArtistsMediatorLiveData.setValue(songWithArtists);
        });
        return songWithArtistsMediatorLiveData;
    }

    public LiveData<Boolean> checkIfInFavorite(String exploreType) {
        return favoriteDao.isInFavourite(exploreType);
    }

    public void updateIsInFavourites(String exploreType, boolean isInFavourites) {
        // The current time is stored along with the flag.
        appExecutors.getDiskIo().execute(() -> favoriteDao.updateIsInFavourites(exploreType, isInFavourites, new Date()));
    }

    public void updateIsRecentlyPlayed(String exploreType, Date lastPlayed) {
        // Unlike the favourite update, the timestamp here comes from the caller.
        appExecutors.getDiskIo().execute(() -> recentDao.updateIsRecentlyPlayed(exploreType, lastPlayed));
    }

    /**
     * Must be called on the main thread, because the loading state is set with setValue before the
     * request starts. Retrofit on Android delivers enqueue callbacks on the main thread, so the
     * error paths can use setValue too; only the disk-thread branch needs postValue. Observers see
     * loading, then success or error.
     */
    public MutableLiveData<Resource<File>> downloadSubtitle(String lyricsFileName, String downloadLink) {
        MutableLiveData<Resource<File>> lyricsLiveData = new MutableLiveData<>();
        lyricsLiveData.setValue(Resource.loading(null));
        Call<ResponseBody> call = client.downloadSubtitle(downloadLink);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        // The streamed body is read and written to disk on the disk thread, off
                        // the main thread.
                        appExecutors.getDiskIo().execute(() -> {
                            File lyricsFile = AppUtility.writeSubtitleToDisk(body, context, lyricsFileName);
                            lyricsLiveData.postValue(Resource.success(lyricsFile));
                        });
                    } else
                        lyricsLiveData.setValue(Resource.error(context.getString(R.string.lyrics_download_error), null));
                } else
                    lyricsLiveData.setValue(Resource.error(context.getString(R.string.lyrics_download_error), null));
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // Network failures, unsuccessful responses and empty bodies all end in the same
                // localized error message with no data.
                lyricsLiveData.setValue(Resource.error(context.getString(R.string.lyrics_download_error), null));
            }
        });
        return lyricsLiveData;
    }

}
