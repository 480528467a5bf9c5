/*
 * Declares the Retrofit endpoints for songs, slider items, explore items and artists, plus liking,
 * unliking and fetching a single song, and a raw file download. The list endpoints pass fixed
 * `_limit` and `_sort` query parameters so the server returns rows in ascending order of an id or
 * sort field. Every endpoint except the download returns `LiveData` of `ApiResult`, so the
 * Retrofit instance needs a matching call adapter registered.
 */
package com.jallero.aghanielcartoon.network;

import androidx.lifecycle.LiveData;

import com.jallero.aghanielcartoon.data.model.Explore;
import com.jallero.aghanielcartoon.data.model.SliderItem;
import com.jallero.aghanielcartoon.data.model.artist.Artist;
import com.jallero.aghanielcartoon.data.model.song.Song;
import com.jallero.aghanielcartoon.network.model.ApiResult;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface SongClient {

    @GET("songs?_limit=-1&_sort=id:ASC")
    LiveData<ApiResult<List<Song>>> getSongs();

    @GET("aghani-slides?_limit=-1&_sort=sort_id:ASC")
    LiveData<ApiResult<List<SliderItem>>> getSliderItems();

    @GET("aghani-explores?_limit=-1&_sort=sort_id:ASC")
    LiveData<ApiResult<List<Explore>>> getExploreItems();

    @GET("artists?_limit=-1&_sort=sortId:ASC")
    LiveData<ApiResult<List<Artist>>> getArtists();

    /**
     * Like and unlike are GET requests that carry the song id in the path and return the updated
     * song.
     */
    @GET("songs/like/{id}")
    LiveData<ApiResult<Song>> likeSong(@Path("id") int id);

    @GET("songs/unlike/{id}")
    LiveData<ApiResult<Song>> unLikeSong(@Path("id") int id);

    @GET("songs/views/{id}")
    LiveData<ApiResult<Song>> getSong(@Path("id") int id);

    /* Download file from network using @Streaming URL */
    @Streaming
    @GET
    Call<ResponseBody> downloadSubtitle(@Url String fileUrl);

}
