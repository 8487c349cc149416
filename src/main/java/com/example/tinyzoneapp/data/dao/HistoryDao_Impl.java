/*
 * Room implementation of HistoryDao over the history table, whose columns are id, url and
 * visitTime. Saving, clearing, deleting and the recent-visit lookup go through
 * CoroutinesRoom.execute, so callers suspend while Room runs the work off the calling thread;
 * getHistory instead blocks its caller. The constructor builds one insertion adapter and two
 * shared delete statements against the same RoomDatabase, and every later call reuses them. Each
 * write wraps its statement in a transaction that is marked successful only after the statement
 * returns, so a failure rolls the change back.
 */
package com.example.tinyzoneapp.data.dao;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.example.tinyzoneapp.data.model.History;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDao_Impl implements HistoryDao {
  private final RoomDatabase __db;

  // Compiled once per database and reused; bind fills its three placeholders in column order.
  private final EntityInsertionAdapter<History> __insertionAdapterOfHistory;

  private final SharedSQLiteStatement __preparedStmtOfClearHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteHistory;

  public HistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistory = new EntityInsertionAdapter<History>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a new autoincrement id. For
        // example, History(0, u, t) always adds a row, while History(5, u, t) inserts or
        // overwrites the row with id 5.
        return "INSERT OR REPLACE INTO `history` (`id`,`url`,`visitTime`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final History entity) {
        // Placeholder indexes start at 1 and must follow the column list of createQuery: 1 is id,
        // 2 is url, 3 is visitTime.
        statement.bindLong(1, entity.getId());
        if (entity.getUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUrl());
        }
        statement.bindLong(3, entity.getVisitTime());
      }
    };
    // SharedSQLiteStatement hands out its one compiled statement while that statement is free, and
    // compiles a fresh one when it is already in use.
    this.__preparedStmtOfClearHistory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM history";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteHistory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM history WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  @Nullable
  public Object saveHistory(@NonNull final History history,
      @NonNull final Continuation $completion) {
    // true runs the callable in Room's transaction context; the Continuation resumes with Unit
    // once the insert commits.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // endTransaction in finally commits only if setTransactionSuccessful was reached. An
        // exception from insert skips that call, and the insert is rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfHistory.insert(history);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object clearHistory(@NonNull final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it returns to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearHistory.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes every row; an empty table is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearHistory.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object deleteHistory(final int historyId, @NonNull final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHistory.acquire();
        int _argIndex = 1;
        // An id with no row deletes nothing and still completes with Unit, since the affected-row
        // count is discarded.
        _stmt.bindLong(_argIndex, historyId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteHistory.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  @NonNull
  public List<History> getHistory() {
    // Newest visit first; an empty table yields an empty list, never null.
    final String _sql = "SELECT * FROM history ORDER BY visitTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called from inside a suspending Room transaction, where this blocking read is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    // false means rows are read straight from the cursor without a copy first; null means the
    // query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before the loop, and a missing column throws instead
      // of reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfVisitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "visitTime");
      // Sized from the row count, so the list does not grow while rows are added.
      final List<History> _result = new ArrayList<History>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final History _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final long _tmpVisitTime;
        _tmpVisitTime = _cursor.getLong(_cursorIndexOfVisitTime);
        _item = new History(_tmpId,_tmpUrl,_tmpVisitTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every exit, including a failed row
      // read.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  @Nullable
  public Object getRecentHistory(@NonNull final String url, final long sinceTime,
      @NonNull final Continuation $completion) {
    // The comparison is strict, so sinceTime 1000 matches visitTime 1001 but not 1000. With no
    // ORDER BY, LIMIT 1 returns whichever matching row SQLite reads first.
    final String _sql = "SELECT * FROM history WHERE url = ? AND visitTime > ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Arguments are bound on the calling thread, before the callable is handed to Room.
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, sinceTime);
    // Cancelling the calling coroutine triggers this signal and aborts the query in progress.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a plain read, with no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<History>() {
      @Override
      @Nullable
      public History call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfVisitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "visitTime");
          final History _result;
          // Only the first row is read; no match gives null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final long _tmpVisitTime;
            _tmpVisitTime = _cursor.getLong(_cursorIndexOfVisitTime);
            _result = new History(_tmpId,_tmpUrl,_tmpVisitTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released after its single run, so each call binds and uses its own
          // query once.
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty, so AppDatabase_Impl registers no type converters under HistoryDao.
    return Collections.emptyList();
  }
}
