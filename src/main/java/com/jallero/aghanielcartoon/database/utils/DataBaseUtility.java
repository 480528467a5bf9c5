/*
 * Picks which DAO query backs each song or artist list and builds the search text handed to the
 * searched variants. A non-empty filter goes through getSearchText to a getSearched method,
 * otherwise an unfiltered method is used. Sort index 0 picks the ASC query, 1 the DESC query, and
 * any other value the variant with neither suffix. getSongs, getExploreSongs and getPlaylistSongs
 * first branch on an id, sending the special ids from Constant to the new, by-views or by-likes
 * lists and using any other id as an artist search term. Every method is static and nothing is
 * kept between calls.
 */
package com.jallero.aghanielcartoon.database.utils;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.jallero.aghanielcartoon.data.model.artist.Artist;
import com.jallero.aghanielcartoon.data.model.song.Song;
import com.jallero.aghanielcartoon.database.dao.ArtistDao;
import com.jallero.aghanielcartoon.database.dao.FavoriteDao;
import com.jallero.aghanielcartoon.database.dao.RecentDao;
import com.jallero.aghanielcartoon.database.dao.SongDao;
import com.jallero.aghanielcartoon.utilities.Constant;
import com.jallero.aghanielcartoon.utilities.MyPreferenceManger;
import com.jallero.aghanielcartoon.utilities.enums.SortType;

import java.util.List;

public class DataBaseUtility {


    /**
     * Builds a bracketed list of quoted terms, each wrapped in asterisks. For example, "tom
     * jerry" splits on runs of whitespace into "('*tom*' '*jerry*' )", with a space after each
     * term, while "tom" gives "('*tom*')" and a null or empty query gives "()".
     */
    public static String getSearchText(String query) {
        StringBuilder stringBuilder = new StringBuilder("(");
        if (!TextUtils.isEmpty(query)) {
            // Only a space character triggers splitting, so a query holding tabs but no space
            // stays one term.
            if (query.contains(" ")) {
                String[] queries = query.split("\\s+");
                for (String q : queries) {
                    // %1s only sets a minimum width of one, so non-empty terms are inserted
                    // unchanged and only an empty term is padded to one space.
                    stringBuilder.append(String.format("'*%1s*'", q));
                    stringBuilder.append(" ");
                }
            } else {
                stringBuilder.append(String.format("'*%1s*'", query));
            }

        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    /**
     * Uses the same term list as the one-argument form and adds artistId as a final term. The
     * separating space is added only when the query produced terms, so ("tom", "12") gives
     * "('*tom*' '*12*')" and ("", "12") gives "('*12*')".
     */
    public static String getSearchText(String query, String artistId) {
        StringBuilder stringBuilder = new StringBuilder("(");
        if (!TextUtils.isEmpty(query)) {
            if (query.contains(" ")) {
                String[] queries = query.split("\\s+");
                for (String q : queries) {
                    stringBuilder.append(String.format("'*%1s*'", q));
                    stringBuilder.append(" ");
                }
            } else {
                stringBuilder.append(String.format("'*%1s*'", query));
            }
            if (!TextUtils.isEmpty(artistId)) {
                stringBuilder.append(" ");
            }

        }
        // The artist term is added even when the query is empty; with both empty the result is
        // "()".
        if (!TextUtils.isEmpty(artistId)) {
            stringBuilder.append(String.format("'*%1s*'", artistId));
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public static LiveData<List<Song>> getRecentlyPlayedSongs(String filter, int selectedSort, RecentDao dao) {
        if (!TextUtils.isEmpty(filter)) {
            String searchText = getSearchText(filter);
            switch (selectedSort) {
                case 0:
                    return dao.getSearchedRecentlyPlayedSongsASC(searchText);
                case 1:
                    return dao.getSearchedRecentlyPlayedSongsDESC(searchText);
                default:
                    return dao.getSearchedRecentlyPlayedSongs(searchText);
            }
        } else {
            switch (selectedSort) {
                case 0:
                    return dao.getRecentlyPlayedSongsASC();
                case 1:
                    return dao.getRecentlyPlayedSongsDESC();
                default:
                    return dao.getRecentlyPlayedSongs();
            }
        }
    }

    /**
     * Favourites use the same filter and sort mapping as the recently played list, on FavoriteDao.
     */
    public static LiveData<List<Song>> getFavoriteSongs(String filter, int selectedSort, FavoriteDao dao) {
        if (!TextUtils.isEmpty(filter)) {
            String searchText = getSearchText(filter);
            switch (selectedSort) {
                case 0:
                    return dao.getSearchedFavouriteSongsASC(searchText);
                case 1:
                    return dao.getSearchedFavouriteSongsDESC(searchText);
                default:
                    return dao.getSearchedFavouriteSongs(searchText);
            }
        } else {
            switch (selectedSort) {
                case 0:
                    return dao.getFavouriteSongsASC();
                case 1:
                    return dao.getFavouriteSongsDESC();
                default:
                    return dao.getFavouriteSongs();
            }
        }
    }

    public static LiveData<List<Song>> getNewSongs(String filter, int selectedSort, SongDao dao) {
        if (!TextUtils.isEmpty(filter)) {
            String searchText = getSearchText(filter);
            switch (selectedSort) {
                case 0:
                    return dao.getSearchedNewSongsASC(searchText);
                case 1:
                    return dao.getSearchedNewSongsDESC(searchText);
                default:
                    return dao.getSearchedNewSongs(searchText);
            }
        } else {
            switch (selectedSort) {
                case 0:
                    return dao.getNewSongsASC();
                case 1:
                    return dao.getNewSongsDESC();
                default:
                    return dao.getNewSongs();
            }
        }
    }

    /**
     * Sends the three special ids to their own lists and passes any other value to
     * getSongsByGenreAndSearch as an artist term. That term is blanked to "" when it is empty or
     * the main playlist id, so the main list is not narrowed by artist.
     */
    public static LiveData<List<Song>> getSongs(String filter, String selectedArtist, int selectedSort, SongDao dao) {
        String id = "";
        if (!TextUtils.isEmpty(selectedArtist) && !selectedArtist.equals(Constant.MAIN_PLAYLIST_ID)) {
            id = selectedArtist;
        }
        // selectedArtist must not be null here: a switch on a null String throws
        // NullPointerException even though the check above accepts null.
        switch (selectedArtist) {
            case Constant.NEW_CARTOONS_GENRE:
                return getNewSongs(filter, selectedSort, dao);
            case Constant.SORTED_CARTOONS_BY_VIEWS:
                // The by-views and by-likes lists take the filter but ignore selectedSort.
                return getSongsByViews(filter, dao);
            case Constant.SORTED_CARTOONS_BY_LIKES:
                return getSongsByLikes(filter, dao);
            default:
                return getSongsByGenreAndSearch(filter, id, selectedSort, dao);
        }
    }

    /**
     * Works like getSongs but with no text filter or sort choice. Special ids return their plain
     * DAO lists, and an empty or main-playlist id returns all main songs. Any other id becomes a
     * single search term, for example "12" gives getSearchedMainSongs("('*12*')"); the same
     * non-null rule for the switch applies.
     */
    public static LiveData<List<Song>> getExploreSongs(String selectedArtist, SongDao dao) {
        String id = "";
        if (!TextUtils.isEmpty(selectedArtist) && !selectedArtist.equals(Constant.MAIN_PLAYLIST_ID)) {
            id = selectedArtist;
        }
        switch (selectedArtist) {
            case Constant.NEW_CARTOONS_GENRE:
                return dao.getNewSongs();
            case Constant.SORTED_CARTOONS_BY_VIEWS:
                return dao.getSongsByViews();
            case Constant.SORTED_CARTOONS_BY_LIKES:
                return dao.getSongsByLikes();
            default:
                return TextUtils.isEmpty(id)
                        ? dao.getMainSongs() : dao.getSearchedMainSongs(getSearchText(id));
        }
    }

    public static LiveData<List<Song>> getSongsByViews(String filter, SongDao dao) {
        if (!TextUtils.isEmpty(filter)) {
            String searchText = getSearchText(filter);
            return dao.getSearchedSongsByViews(searchText);
        }
        return dao.getSongsByViews();
    }

    public static LiveData<List<Song>> getSongsByGenreAndSearch(String filter, String artist, int selectedSort, SongDao dao) {
        // Either a filter or an artist id selects the searched variants, with both merged into one
        // term list. Only when both are empty are the unfiltered main-song queries used.
        if (!TextUtils.isEmpty(filter) || !TextUtils.isEmpty(artist)) {
            String searchText = getSearchText(filter, artist);
            switch (selectedSort) {
                case 0:
                    return dao.getSearchedMainSongsASC(searchText);
                case 1:
                    return dao.getSearchedMainSongsDESC(searchText);
                default:
                    return dao.getSearchedMainSongs(searchText);
            }
        } else {
            switch (selectedSort) {
                case 0:
                    return dao.getMainSongsASC();
                case 1:
                    return dao.getMainSongsDESC();
                default:
                    return dao.getMainSongs();
            }
        }
    }

    /**
     * The DAO supplies a data source factory, the searched one when the filter is non-empty, and
     * LivePagedListBuilder pages it with the caller's config. Each call builds a new LiveData.
     */
    public static LiveData<PagedList<Artist>> getArtists(String filter, ArtistDao dao, PagedList.Config config) {
        if (!TextUtils.isEmpty(filter)) {
            String searchText = getSearchText(filter);
            return new LivePagedListBuilder<>(dao.getSearchedArtists(searchText), config).build();
        }
        return new LivePagedListBuilder<>(dao.getArtists(), config).build();
    }

    public static LiveData<List<Song>> getSongsByLikes(String filter, SongDao dao) {
        if (!TextUtils.isEmpty(filter)) {
            String searchText = getSearchText(filter);
            return dao.getSearchedSongsByLikes(searchText);
        }
        return dao.getSongsByLikes();
    }

    /**
     * Resolves a playlist id to its song list with no text filter; a null or empty id falls back
     * to the main playlist. The favourite, recently played, new-cartoons and main playlists read
     * their saved sort index for the matching SortType.
     */
    public static LiveData<List<Song>> getPlaylistSongs(String playlistID, MyPreferenceManger preferenceManger, SongDao songDao, FavoriteDao favoriteDao, RecentDao recentDao) {
        if (TextUtils.isEmpty(playlistID)) {
            playlistID = Constant.MAIN_PLAYLIST_ID;
        }
        switch (playlistID) {
            case Constant.FAVORITE_PLAYLIST_ID: {
                int sortSelectedIndex = preferenceManger.getSortSelectedIndex(SortType.FAVORITE);
                return getFavoriteSongs("", sortSelectedIndex, favoriteDao);
            }
            case Constant.RECENTLY_PLAYED_PLAYLIST_ID: {
                int sortSelectedIndex = preferenceManger.getSortSelectedIndex(SortType.RECENTLY_PLAYED);
                return getRecentlyPlayedSongs("", sortSelectedIndex, recentDao);
            }
            case Constant.NEW_CARTOONS_PLAYLIST_ID: {
                int sortSelectedIndex = preferenceManger.getSortSelectedIndex(SortType.NEW_SONGS);
                return getNewSongs("", sortSelectedIndex, songDao);
            }
            case Constant.NEW_CARTOONS_GENRE: {
                // A fixed index of 2 selects the getNewSongs variant without ASC or DESC.
                return getNewSongs("", 2, songDao);
            }
            case Constant.MAIN_PLAYLIST_ID: {
                int sortSelectedIndex = preferenceManger.getSortSelectedIndex(SortType.MAIN_SONG);
                return getSongsByGenreAndSearch("", "", sortSelectedIndex, songDao);
            }
            case Constant.SORTED_CARTOONS_BY_LIKES: {
                return getSongsByLikes("", songDao);
            }
            case Constant.SORTED_CARTOONS_BY_VIEWS: {
                return getSongsByViews("", songDao);
            }
            default:
                // playlistID is non-empty here, so it always takes the searched branch as an
                // artist term; for example "7" gives getSearchedMainSongs("('*7*')") with sort 2.
                return getSongsByGenreAndSearch("", playlistID, 2, songDao);
        }
    }
}
