/*
 * Holds the Room schema migrations from version 1 through 5, one Migration per version pair, each
 * running raw SQL statements in order inside migrate. Versions 1 to 4 only add columns to cartoons
 * and create the explore and slider tables. Version 4 to 5 replaces cartoons with songs and
 * rebuilds slider and explore without their isPublished columns. It also adds playlists, artists,
 * their cross-reference tables, indexes and FTS4 search tables.
 */
package com.jallero.aghanielcartoon.database.utils;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class MigrationUtility {
    /**
     * Statement order matters: songs must exist and be filled before cartoons is dropped. The FTS
     * tables come last so their rebuild indexes the copied rows.
     */
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            /** Create new table songs */
            db.execSQL("CREATE TABLE songs (songId INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                    "mediaId TEXT," +
                    "sort_id INTEGER," +
                    "name TEXT," +
                    "imageUrl TEXT," +
                    "songUrl TEXT," +
                    "artist TEXT," +
                    "subtitle TEXT," +
                    "is_added_to_favourites INTEGER NOT NULL," +
                    "favourite_updated_at INTEGER," +
                    "song_updated_at INTEGER," +
                    "updated_at INTEGER," +
                    "published_at INTEGER," +
                    "tags TEXT," +
                    "youtube_url TEXT," +
                    "lyrics_url TEXT," +
                    "views INTEGER," +
                    "likes INTEGER," +
                    "is_new_song INTEGER DEFAULT 0)");

            // Index names follow Room's index_<table>_<column> form. The copy that follows is
            // positional: cartoons.id fills songId, created_at fills published_at and a literal 0
            // fills is_new_song, so the SELECT list must stay in the order of the songs columns.
            // image_path and isPublished are not copied and are gone once cartoons is dropped.
            db.execSQL("create index  index_songs_songId on songs (songId)");

            /** Migrate data from table cartoons to Songs */
            db.execSQL("INSERT INTO songs " +
                    "SELECT id, mediaId, sort_id, name, imageUrl, songUrl," +
                    " artist," +
                    "subtitle, " +
                    "is_added_to_favourites, favourite_updated_at, " +
                    "song_updated_at, updated_at," +
                    "created_at, tags, youtube_url, lyrics_url, views, likes," +
                    "0 " + /*is_new_song */
                    "FROM cartoons");
            /** Remove old table */
            db.execSQL("DROP TABLE cartoons");


            // slider and explore are each rebuilt by creating a backup table, copying, dropping
            // and renaming, which leaves out the isPublished column added by MIGRATION_3_4.
            db.execSQL("CREATE TABLE slider_backup (" +
                    "id INTEGER PRIMARY KEY NOT NULL," +
                    "sort_id INTEGER," +
                    "name TEXT," +
                    "genre TEXT," +
                    "description TEXT," +
                    "image_url TEXT," +
                    "song TEXT," +
                    "created_at INTEGER," +
                    "updated_at INTEGER" +
                    ")");

            // The source columns are named explicitly because slider has one more column than
            // slider_backup; a SELECT * would not line up.
            db.execSQL("INSERT INTO slider_backup " +
                    "SELECT id, sort_id, name, genre, description, image_url," +
                    "song, created_at, updated_at " +
                    "FROM slider");
            db.execSQL("DROP TABLE slider");
            // The rename comes last so the rebuilt table ends up under the original name Room
            // queries.
            db.execSQL("ALTER TABLE slider_backup RENAME TO slider");

            db.execSQL("CREATE TABLE explore_backup (" +
                    "id INTEGER PRIMARY KEY NOT NULL," +
                    "sort_id INTEGER," +
                    "name TEXT," +
                    "genre TEXT," +
                    "created_at INTEGER," +
                    "updated_at INTEGER" +
                    ")");
            db.execSQL("INSERT INTO explore_backup" +
                    " SELECT id, sort_id, name, genre,created_at, updated_at" +
                    " FROM explore");
            db.execSQL("DROP TABLE explore");
            db.execSQL("ALTER TABLE explore_backup RENAME TO explore");

            /** Create new Playlist entity */
            db.execSQL("CREATE TABLE playlists (" +
                    "playlistId INTEGER PRIMARY KEY NOT NULL," +
                    "sortId INTEGER," +
                    "name TEXT," +
                    "updatedAt INTEGER" +
                    ")");

            db.execSQL("create index index_playlists_playlistId on playlists (playlistId)");
            /**  Create new Artist entity */
            db.execSQL("CREATE TABLE artists (" +
                    "artistId INTEGER PRIMARY KEY NOT NULL," +
                    "sortId INTEGER," +
                    "name TEXT," +
                    "imageUrl TEXT," +
                    "tags TEXT," +
                    "updatedAt INTEGER )");

            db.execSQL("create index index_artists_artistId on artists (artistId)");
            /** Add PlaylistSongCrossRef table for matching between Playlist & Song */
            db.execSQL("CREATE TABLE PlaylistSongCrossRef" +
                    " (playlistId INTEGER  NOT NULL," +
                    "songId INTEGER  NOT NULL, " +
                    " PRIMARY KEY(playlistId, songId))");
            /** Add ArtistSongCrossReference table for matching between Artist & Song */
            db.execSQL("CREATE TABLE ArtistSongCrossRef" +
                    " (artistId INTEGER  NOT NULL," +
                    "songId INTEGER  NOT NULL, " +
                    " PRIMARY KEY(artistId, songId))");
            /**  create new indexes */
            db.execSQL("create index index_ArtistSongCrossRef_artistId on ArtistSongCrossRef (artistId)");
            db.execSQL("create index index_ArtistSongCrossRef_songId on ArtistSongCrossRef (songId)");
            db.execSQL("create index index_PlaylistSongCrossRef_playlistId on PlaylistSongCrossRef (playlistId)");
            db.execSQL("create index index_PlaylistSongCrossRef_songId on PlaylistSongCrossRef (songId)");

            /** Add FTS4 fts songs_fts table */
            db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS 'songs_fts' USING FTS4(name, tags, artist," +
                    " subtitle, content=`songs`)");
            // With content=`songs` the FTS4 table keeps no text of its own, so the rebuild command
            // is needed to index the rows already copied into songs.
            db.execSQL("INSERT INTO songs_fts(songs_fts) VALUES ('rebuild')");
            /** Add FTS4 fts artists_fts table */
            db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS 'artists_fts' USING FTS4(name, tags, content=`artists`)");
            // artists was just created and is empty, so this rebuild indexes nothing yet.
            db.execSQL("INSERT INTO artists_fts(artists_fts) VALUES ('rebuild')");

            // Seeds playlist id 1 with sort id 100, a fixed name and no update time.
            db.execSQL("INSERT INTO playlists(playlistId, sortId, name, updatedAt) VALUES (1, 100, 'المفضلة', null)");

        }
    };
    /**
     * Adds views, likes, lyrics_url, created_at and isPublished to cartoons and creates explore
     * and slider. created_at is later copied into songs.published_at, and isPublished is later
     * dropped from explore and slider.
     */
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE cartoons ADD COLUMN views INTEGER");
            db.execSQL("ALTER TABLE cartoons ADD COLUMN likes INTEGER");
            db.execSQL("ALTER TABLE cartoons ADD COLUMN lyrics_url TEXT");
            db.execSQL("ALTER TABLE cartoons ADD COLUMN created_at INTEGER");
            db.execSQL("ALTER TABLE cartoons ADD COLUMN isPublished INTEGER");
            db.execSQL("CREATE TABLE explore (" +
                    "id INTEGER PRIMARY KEY NOT NULL," +
                    "sort_id INTEGER," +
                    "name TEXT," +
                    "genre TEXT," +
                    "created_at INTEGER," +
                    "updated_at INTEGER," +
                    "isPublished INTEGER " +
                    ")");
            db.execSQL("CREATE TABLE slider (" +
                    "id INTEGER PRIMARY KEY NOT NULL," +
                    "sort_id INTEGER," +
                    "name TEXT," +
                    "genre TEXT," +
                    "description TEXT," +
                    "image_url TEXT," +
                    "song TEXT," +
                    "created_at INTEGER," +
                    "updated_at INTEGER," +
                    "isPublished INTEGER " +
                    ")");

        }
    };
    /**
     * song_updated_at added here is carried into songs by MIGRATION_4_5.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE cartoons ADD COLUMN song_updated_at INTEGER");
        }
    };
    /**
     * Of these three columns, youtube_url and sort_id are later copied into songs, but image_path
     * is not.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE cartoons ADD COLUMN image_path TEXT");
            db.execSQL("ALTER TABLE cartoons ADD COLUMN youtube_url TEXT");
            db.execSQL("ALTER TABLE cartoons ADD COLUMN sort_id INTEGER");
        }
    };
}
