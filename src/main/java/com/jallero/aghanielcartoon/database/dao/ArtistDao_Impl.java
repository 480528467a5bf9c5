/*
 * Implements ArtistDao on a RoomDatabase. An insertion adapter binds Artist fields into an INSERT
 * OR REPLACE, two shared statements run the delete and the FTS rebuild, and the two list queries
 * are wrapped as paging factories whose data sources turn cursor rows into Artist objects. Each
 * write runs in its own transaction, and insertAndUpdateArtists opens an outer one so its three
 * steps commit together. The search factory observes both artists and artists_fts, so paged
 * results are invalidated when either table changes.
 */
package com.jallero.aghanielcartoon.database.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jallero.aghanielcartoon.data.model.artist.Artist;
import com.jallero.aghanielcartoon.database.utils.DateConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ArtistDao_Impl extends ArtistDao {
  /**
   * The database on which every statement and transaction here runs, shared by the adapter and the
   * statements built in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every insertArtists call: the INSERT is compiled once and rebound for each artist
   * in the list.
   */
  private final EntityInsertionAdapter<Artist> __insertionAdapterOfArtist;

  /**
   * SharedSQLiteStatement lets callers reuse one compiled statement. Each acquire must be paired
   * with a release, and the methods below do this in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteArtists;

  private final SharedSQLiteStatement __preparedStmtOfRebuildArtistsFts;

  public ArtistDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArtist = new EntityInsertionAdapter<Artist>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes bind indexes 1 to 6 used below. REPLACE means an artist whose
        // artistId already exists overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `artists` (`artistId`,`sortId`,`name`,`imageUrl`,`tags`,`updatedAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Artist value) {
        stmt.bindLong(1, value.getId());
        // Each nullable field is checked and bound as SQL NULL explicitly, instead of being passed
        // to bindLong or bindString.
        if (value.getSortId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getSortId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        if (value.getTags() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTags());
        }
        final Long _tmp;
        // updatedAt is stored as a Long timestamp, and a null converter result is written as NULL.
        _tmp = DateConverter.toTimeStamp(value.getUpdatedAt());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteArtists = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM artists ";
        return _query;
      }
    };
    this.__preparedStmtOfRebuildArtistsFts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "INSERT INTO artists_fts(artists_fts) VALUES('rebuild')";
        return _query;
      }
    };
  }

  @Override
  public void insertArtists(List<Artist> artists) {
    // Rejects calls made from inside a suspending transaction, which this blocking call cannot
    // join.
    __db.assertNotSuspendingTransaction();
    // The whole list is inserted in one transaction, so if one row throws, none of the artists are
    // committed.
    __db.beginTransaction();
    try {
      __insertionAdapterOfArtist.insert(artists);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAndUpdateArtists(List<Artist> artists) {
    // This outer transaction nests the inner transactions of the delete, insert and rebuild, so
    // none of them is committed unless this one succeeds.
    __db.beginTransaction();
    try {
      // super runs the delete, insert and rebuild sequence defined in ArtistDao, and each of those
      // overrides joins this transaction.
      super.insertAndUpdateArtists(artists);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteArtists() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, and release in finally returns it even when
    // execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteArtists.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteArtists.release(_stmt);
    }
  }

  @Override
  public void rebuildArtistsFts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRebuildArtistsFts.acquire();
    __db.beginTransaction();
    try {
      // The rebuild is an insert of the special 'rebuild' value into the FTS table's own hidden
      // column, which makes SQLite repopulate the index from the artists content table.
      _stmt.executeInsert();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRebuildArtistsFts.release(_stmt);
    }
  }

  @Override
  public DataSource.Factory<Integer, Artist> getArtists() {
    // The query takes no arguments and is acquired once per call, then shared by every data source
    // that this factory creates.
    final String _sql = "SELECT * FROM artists ORDER BY sortId ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, Artist>() {
      @Override
      public LimitOffsetDataSource<Artist> create() {
        // false means the count and page loads are not wrapped in a transaction. The source
        // invalidates itself when the artists table changes, so the pager creates a fresh one.
        return new LimitOffsetDataSource<Artist>(__db, _statement, false, "artists") {
          @Override
          protected List<Artist> convertRows(Cursor cursor) {
            // Column indexes are resolved by name once per page, and a missing column throws
            // instead of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "artistId");
            final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(cursor, "sortId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            // Rows are read in cursor order, which follows ORDER BY sortId. SQLite puts NULL
            // sortIds first in ascending order.
            final List<Artist> _result = new ArrayList<Artist>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Artist _item;
              final int _tmpId;
              _tmpId = cursor.getInt(_cursorIndexOfId);
              final Integer _tmpSortId;
              // sortId and updatedAt are checked with isNull before they are read, because getInt
              // or getLong could turn NULL into 0. name, imageUrl and tags come back from
              // getString as null directly.
              if (cursor.isNull(_cursorIndexOfSortId)) {
                _tmpSortId = null;
              } else {
                _tmpSortId = cursor.getInt(_cursorIndexOfSortId);
              }
              final String _tmpName;
              _tmpName = cursor.getString(_cursorIndexOfName);
              final String _tmpImageUrl;
              _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
              final String _tmpTags;
              _tmpTags = cursor.getString(_cursorIndexOfTags);
              final Date _tmpUpdatedAt;
              final Long _tmp;
              if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp = null;
              } else {
                _tmp = cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = DateConverter.toDate(_tmp);
              _item = new Artist(_tmpId,_tmpSortId,_tmpName,_tmpImageUrl,_tmpTags,_tmpUpdatedAt);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, Artist> getSearchedArtists(String searchQuery) {
    final String _sql = "SELECT * FROM artists JOIN artists_fts ON (artists.artistId = artists_fts.rowid) WHERE artists_fts MATCH ? ORDER BY sortId ASC ";
    // The query holds one bind argument, and a null searchQuery is bound as SQL NULL rather than
    // as a string.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    return new DataSource.Factory<Integer, Artist>() {
      @Override
      public LimitOffsetDataSource<Artist> create() {
        // true runs the count and the page loads in one transaction, so both see the same join
        // state. Watching artists_fts as well means an index rebuild also invalidates open pages.
        return new LimitOffsetDataSource<Artist>(__db, _statement, true, "artists", "artists_fts") {
          @Override
          protected List<Artist> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "artistId");
            final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(cursor, "sortId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            // The join's SELECT * returns name and tags from both tables, but lookups by column
            // name resolve to one matching column. The extra values read below are discarded, so
            // each Artist is built from the same fields as in getArtists.
            final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfTags_1 = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            final List<Artist> _result = new ArrayList<Artist>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Artist _item;
              final int _tmpId;
              _tmpId = cursor.getInt(_cursorIndexOfId);
              final Integer _tmpSortId;
              if (cursor.isNull(_cursorIndexOfSortId)) {
                _tmpSortId = null;
              } else {
                _tmpSortId = cursor.getInt(_cursorIndexOfSortId);
              }
              final String _tmpName;
              _tmpName = cursor.getString(_cursorIndexOfName);
              final String _tmpImageUrl;
              _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
              final String _tmpTags;
              _tmpTags = cursor.getString(_cursorIndexOfTags);
              final Date _tmpUpdatedAt;
              final Long _tmp;
              if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp = null;
              } else {
                _tmp = cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = DateConverter.toDate(_tmp);
              // These two reads are dropped, and only the values captured above go into the
              // Artist.
              cursor.getString(_cursorIndexOfName_1);
              cursor.getString(_cursorIndexOfTags_1);
              _item = new Artist(_tmpId,_tmpSortId,_tmpName,_tmpImageUrl,_tmpTags,_tmpUpdatedAt);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Reports an empty list of type converters, because DateConverter is called here through static
   * methods rather than through an instance.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
