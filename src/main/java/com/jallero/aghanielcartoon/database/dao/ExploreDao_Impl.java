/*
 * Implements ExploreDao over Room for two tables, slider and explore. Two insertion adapters and
 * two shared delete statements are built once in the constructor and reused by every call, and
 * each write method wraps its statement in a transaction on the shared RoomDatabase. The two read
 * methods return LiveData that re-runs its query whenever the invalidation tracker reports a
 * change to its table. Each row is converted field by field: DateConverter turns Date values to
 * and from Long columns, and SongToJsonConverter turns the nested Song to and from text.
 */
package com.jallero.aghanielcartoon.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jallero.aghanielcartoon.data.model.Explore;
import com.jallero.aghanielcartoon.data.model.SliderItem;
import com.jallero.aghanielcartoon.data.model.song.Song;
import com.jallero.aghanielcartoon.database.utils.DateConverter;
import com.jallero.aghanielcartoon.database.utils.SongToJsonConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class ExploreDao_Impl extends ExploreDao {
   /**
    * Shared by every method; all transactions and LiveData queries here run against this database.
    */
   private final RoomDatabase __db;

   /**
    * Reused for each list passed to insertSliderItems; bind must fill all nine placeholders in
    * createQuery's column order.
    */
   private final EntityInsertionAdapter<SliderItem> __insertionAdapterOfSliderItem;

   private final EntityInsertionAdapter<Explore> __insertionAdapterOfExplore;

   private final SharedSQLiteStatement __preparedStmtOfDeleteSliderItems;

   private final SharedSQLiteStatement __preparedStmtOfDeleteExploreItems;

   public ExploreDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfSliderItem = new EntityInsertionAdapter<SliderItem>(__db) {
         @Override
         public String createQuery() {
            // OR REPLACE means an incoming item that collides with a stored row on a key or unique
            // column deletes that row and takes its place, so re-sending the same ids refreshes
            // them instead of throwing.
            return "INSERT OR REPLACE INTO `slider` (`id`,`sort_id`,`name`,`genre`,`description`,`song`,`image_url`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, SliderItem value) {
            // Placeholder numbers are 1-based and follow the column list above: id is 1, sort_id
            // is 2, and so on up to updated_at at 9. Reordering one side without the other would
            // store values in the wrong columns.
            stmt.bindLong(1, value.getId());
            // Each nullable value is checked first, so a missing field is stored as SQL NULL.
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
            if (value.getGenre() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, value.getGenre());
            }
            if (value.getDescription() == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, value.getDescription());
            }
            // The Song is stored as text in one column. The null check is on the converter's
            // result, so whatever toJson returns for a missing song decides between NULL and a
            // string.
            final String _tmp = SongToJsonConverter.toJson(value.getSong());
            if (_tmp == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, _tmp);
            }
            if (value.getImageUrl() == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, value.getImageUrl());
            }
            // Dates are stored as the Long from DateConverter; a null result leaves created_at
            // NULL.
            final Long _tmp_1 = DateConverter.toTimeStamp(value.getCreatedAt());
            if (_tmp_1 == null) {
               stmt.bindNull(8);
            } else {
               stmt.bindLong(8, _tmp_1);
            }
            final Long _tmp_2 = DateConverter.toTimeStamp(value.getUpdatedAt());
            if (_tmp_2 == null) {
               stmt.bindNull(9);
            } else {
               stmt.bindLong(9, _tmp_2);
            }
         }
      };
      this.__insertionAdapterOfExplore = new EntityInsertionAdapter<Explore>(__db) {
         @Override
         public String createQuery() {
            // Follows the same replace-on-conflict rule as slider, with six placeholders; explore
            // rows carry no description, song or image.
            return "INSERT OR REPLACE INTO `explore` (`id`,`sort_id`,`name`,`genre`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, Explore value) {
            stmt.bindLong(1, value.getId());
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
            if (value.getGenre() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, value.getGenre());
            }
            final Long _tmp = DateConverter.toTimeStamp(value.getCreatedAt());
            if (_tmp == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindLong(5, _tmp);
            }
            final Long _tmp_1 = DateConverter.toTimeStamp(value.getUpdatedAt());
            if (_tmp_1 == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindLong(6, _tmp_1);
            }
         }
      };
      // Shared statements are handed out by acquire and must come back through release; the delete
      // methods do both.
      this.__preparedStmtOfDeleteSliderItems = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // There is no WHERE clause, so every slider row is removed.
            final String _query = "Delete FROM slider ";
            return _query;
         }
      };
      this.__preparedStmtOfDeleteExploreItems = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            final String _query = "Delete FROM explore ";
            return _query;
         }
      };
   }

   @Override
   public void insertSliderItems(final List<SliderItem> sliderItems) {
      // Room's guard against running this blocking write inside a suspending transaction.
      __db.assertNotSuspendingTransaction();
      // One transaction covers the whole list. If any bind or insert throws, endTransaction runs
      // without setTransactionSuccessful and rolls back every item in the batch.
      __db.beginTransaction();
      try {
         __insertionAdapterOfSliderItem.insert(sliderItems);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public void insertExploreItems(final List<Explore> exploreItems) {
      // Follows the same one-transaction rule as insertSliderItems, applied to explore rows.
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         __insertionAdapterOfExplore.insert(exploreItems);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public void addSliderItems(final List<SliderItem> sliderItems) {
      // The base class body runs inside this transaction, so all the DAO calls it makes commit
      // together; if it throws, none of its changes stay.
      __db.beginTransaction();
      try {
         super.addSliderItems(sliderItems);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public void deleteSliderItems() {
      __db.assertNotSuspendingTransaction();
      // The statement is acquired before the transaction and released in finally after
      // endTransaction, so it returns to the pool even when the delete throws.
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSliderItems.acquire();
      __db.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
         __preparedStmtOfDeleteSliderItems.release(_stmt);
      }
   }

   @Override
   public void deleteExploreItems() {
      __db.assertNotSuspendingTransaction();
      // Uses the same acquire, run and release pattern as deleteSliderItems, against the explore
      // table.
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExploreItems.acquire();
      __db.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
         __preparedStmtOfDeleteExploreItems.release(_stmt);
      }
   }

   @Override
   public LiveData<List<Explore>> getExploreItems() {
      // Rows with a NULL sort_id come first, since SQLite sorts NULL below any number in ascending
      // order; rows with equal sort_id have no set order.
      final String _sql = "SELECT * FROM explore  ORDER BY sort_id ASC ";
      // Takes zero bind arguments; this one statement object is reused by every re-run of the
      // callable below.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // Observes only the explore table: any write committed to it while the LiveData is active
      // makes the tracker re-run call(). The false argument means the query is not wrapped in a
      // transaction.
      return __db.getInvalidationTracker().createLiveData(new String[]{"explore"}, false, new Callable<List<Explore>>() {
         @Override
         public List<Explore> call() throws Exception {
            // Each run opens a fresh cursor; the finally below closes it even if a column lookup
            // throws.
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               // Indices are found by name, so the column order of SELECT * does not matter; a
               // missing column throws IllegalArgumentException.
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_id");
               final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
               final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
               final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
               // Presized to the row count; an empty table gives an empty list, not null.
               final List<Explore> _result = new ArrayList<Explore>(_cursor.getCount());
               while(_cursor.moveToNext()) {
                  final Explore _item;
                  final int _tmpId;
                  _tmpId = _cursor.getInt(_cursorIndexOfId);
                  final Integer _tmpSortId;
                  // isNull is checked first because getInt cannot report NULL; this keeps a
                  // missing sort_id as null rather than a number.
                  if (_cursor.isNull(_cursorIndexOfSortId)) {
                    _tmpSortId = null;
                  } else {
                    _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
                  }
                  final String _tmpName;
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                  final String _tmpGenre;
                  _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
                  final Date _tmpCreatedAt;
                  final Long _tmp;
                  // A NULL timestamp stays null before conversion, so DateConverter.toDate
                  // receives null rather than a zero Long.
                  if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmp = null;
                  } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                  }
                  _tmpCreatedAt = DateConverter.toDate(_tmp);
                  final Date _tmpUpdatedAt;
                  final Long _tmp_1;
                  if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmp_1 = null;
                  } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                  }
                  _tmpUpdatedAt = DateConverter.toDate(_tmp_1);
                  // Arguments follow the Explore constructor's order: id, sortId, name, genre,
                  // createdAt, updatedAt.
                  _item = new Explore(_tmpId,_tmpSortId,_tmpName,_tmpGenre,_tmpCreatedAt,_tmpUpdatedAt);
                  _result.add(_item);
               }
               return _result;
            } finally {
               _cursor.close();
            }
         }

         @Override
         protected void finalize() {
            // Releases the shared query only when the callable is collected, since the LiveData
            // may re-run it at any time until then.
            _statement.release();
         }
      });
   }

  @Override
  public LiveData<List<SliderItem>> getSliderItems() {
    // Uses the same ordering rule as explore: rows with a NULL sort_id come first.
    final String _sql = "SELECT * FROM slider  ORDER BY sort_id ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
   // Tracks only the slider table, so a change to the songs table does not refresh the Song text
   // stored in each item.
   return __db.getInvalidationTracker().createLiveData(new String[]{"slider"}, false, new Callable<List<SliderItem>>() {
      @Override
      public List<SliderItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
          // Nine lookups in all, one for each column that the slider insert writes.
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfSong = CursorUtil.getColumnIndexOrThrow(_cursor, "song");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<SliderItem> _result = new ArrayList<SliderItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SliderItem _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpSortId;
            if (_cursor.isNull(_cursorIndexOfSortId)) {
              _tmpSortId = null;
            } else {
              _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpGenre;
            _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Song _tmpSong;
            final String _tmp;
            // The song text goes to toCartoon with no isNull check, so a NULL column reaches the
            // converter as whatever getString returns.
            _tmp = _cursor.getString(_cursorIndexOfSong);
            _tmpSong = SongToJsonConverter.toCartoon(_tmp);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final Date _tmpCreatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = DateConverter.toDate(_tmp_1);
            final Date _tmpUpdatedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = DateConverter.toDate(_tmp_2);
            // Arguments follow the same nine-field order as the slider insert's column list.
            _item = new SliderItem(_tmpId,_tmpSortId,_tmpName,_tmpGenre,_tmpDescription,_tmpSong,_tmpImageUrl,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

   /**
    * No converter instances are needed, because DateConverter and SongToJsonConverter are only
    * called statically here.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
