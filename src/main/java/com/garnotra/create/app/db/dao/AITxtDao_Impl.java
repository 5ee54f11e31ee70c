/*
 * Stores and reads AITxtEntity rows in the SQLite table ai_txt through Room's RoomDatabase. The
 * constructor builds three statement adapters once: one for INSERT OR REPLACE, one for DELETE by
 * sortId and one for UPDATE by sortId. insert, delete and update each run their adapter inside a
 * transaction on a coroutine through CoroutinesRoom.execute. getByTime and getAllData return Flows
 * that re-run their SELECT whenever ai_txt changes, mapping cursor rows back to entities. Each
 * Flow keeps one query statement for its lifetime and frees it only in finalize.
 */
package com.garnotra.create.app.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garnotra.create.app.db.bean.AITxtEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AITxtDao_Impl implements AITxtDao {
  // Database shared by every adapter and query; it also owns the transactions opened in the write
  // methods.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<AITxtEntity> __insertionAdapterOfAITxtEntity;

  private final EntityDeletionOrUpdateAdapter<AITxtEntity> __deletionAdapterOfAITxtEntity;

  private final EntityDeletionOrUpdateAdapter<AITxtEntity> __updateAdapterOfAITxtEntity;

  public AITxtDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfAITxtEntity = new EntityInsertionAdapter<AITxtEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, AITxtEntity value) {
        // Parameter positions 1 to 5 follow the column order in createQuery; each nullable string
        // goes through bindNull instead of bindString.
        if (value.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getName());
        }
        if (value.getTimesTamp() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTimesTamp());
        }
        if (value.getTxtFilePath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTxtFilePath());
        }
        if (value.getContent() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getContent());
        }
        // The SQL wraps this value in nullif(?, 0), so a sortId of 0 is stored as NULL and the row
        // gets no caller-chosen sortId. Any other value, e.g. 7, is stored as 7 and, with OR
        // REPLACE, overwrites a row that conflicts on it.
        statement.bindLong(5, value.getSortId());
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ai_txt` (`name`,`time`,`txtFilePath`,`content`,`sortId`) VALUES (?,?,?,?,nullif(?, 0))";
      }
    };
    this.__deletionAdapterOfAITxtEntity = new EntityDeletionOrUpdateAdapter<AITxtEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, AITxtEntity value) {
        // Only sortId is bound, so the other fields of the passed entity play no part in choosing
        // the row.
        statement.bindLong(1, value.getSortId());
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `ai_txt` WHERE `sortId` = ?";
      }
    };
    this.__updateAdapterOfAITxtEntity = new EntityDeletionOrUpdateAdapter<AITxtEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, AITxtEntity value) {
        if (value.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getName());
        }
        if (value.getTimesTamp() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTimesTamp());
        }
        if (value.getTxtFilePath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTxtFilePath());
        }
        if (value.getContent() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getContent());
        }
        // sortId is bound twice, once for SET and once for WHERE, so an update rewrites the other
        // columns of the matching row but never moves it to a new key.
        statement.bindLong(5, value.getSortId());
        statement.bindLong(6, value.getSortId());
      }

      @Override
      public String createQuery() {
        // If nothing has this sortId, no row changes. OR ABORT makes a constraint failure abort
        // the statement, and the exception then rolls back the enclosing transaction.
        return "UPDATE OR ABORT `ai_txt` SET `name` = ?,`time` = ?,`txtFilePath` = ?,`content` = ?,`sortId` = ? WHERE `sortId` = ?";
      }
    };
  }

  @Override
  public Object insert(final AITxtEntity collectEntity,
      final Continuation<? super Unit> continuation) {
    // The true flag asks CoroutinesRoom to run this callable as a transactional write, off the
    // caller's thread, resuming the continuation when done.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfAITxtEntity.insert(collectEntity);
          // This is reached only if the insert did not throw. endTransaction in finally then
          // commits, or rolls back after an exception.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final AITxtEntity collectEntity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The affected-row count from handle is discarded, so deleting a sortId that does not
          // exist completes without error.
          __deletionAdapterOfAITxtEntity.handle(collectEntity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final AITxtEntity bean, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __updateAdapterOfAITxtEntity.handle(bean);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<AITxtEntity> getByTime(final String time) {
    final String _sql = "SELECT * FROM ai_txt WHERE time == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null time binds NULL, and the SQL comparison time == NULL is never true, so the Flow then
    // emits null.
    if (time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, time);
    }
    // Listing ai_txt makes the Flow re-run call() after every write to that table, including those
    // from insert, delete and update.
    return CoroutinesRoom.createFlow(db, false, new String[] {"ai_txt"}, new Callable<AITxtEntity>() {
      @Override
      public AITxtEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are found by name, and getColumnIndexOrThrow throws if the table lacks one.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTimesTamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfTxtFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "txtFilePath");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sortId");
          final AITxtEntity _result;
          // Only the first row is read, so if several rows share the same time, the others are
          // ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpTimesTamp;
            if (_cursor.isNull(_cursorIndexOfTimesTamp)) {
              _tmpTimesTamp = null;
            } else {
              _tmpTimesTamp = _cursor.getString(_cursorIndexOfTimesTamp);
            }
            final String _tmpTxtFilePath;
            if (_cursor.isNull(_cursorIndexOfTxtFilePath)) {
              _tmpTxtFilePath = null;
            } else {
              _tmpTxtFilePath = _cursor.getString(_cursorIndexOfTxtFilePath);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _result = new AITxtEntity(_tmpName,_tmpTimesTamp,_tmpTxtFilePath,_tmpContent);
            // sortId is set after construction because the constructor takes only the four string
            // fields.
            _result.setSortId(_cursor.getInt(_cursorIndexOfSortId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is reused by every re-run of call(), so it can only go back to Room's pool
        // when this callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<AITxtEntity>> getAllData() {
    // time is bound and read as a string, so descending order is text order: "9" comes before
    // "10".
    final String _sql = "SELECT * FROM ai_txt ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(db, false, new String[] {"ai_txt"}, new Callable<List<AITxtEntity>>() {
      @Override
      public List<AITxtEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTimesTamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfTxtFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "txtFilePath");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sortId");
          // The list is presized to the row count; an empty table yields an empty list, not null.
          final List<AITxtEntity> _result = new ArrayList<AITxtEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AITxtEntity _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpTimesTamp;
            if (_cursor.isNull(_cursorIndexOfTimesTamp)) {
              _tmpTimesTamp = null;
            } else {
              _tmpTimesTamp = _cursor.getString(_cursorIndexOfTimesTamp);
            }
            final String _tmpTxtFilePath;
            if (_cursor.isNull(_cursorIndexOfTxtFilePath)) {
              _tmpTxtFilePath = null;
            } else {
              _tmpTxtFilePath = _cursor.getString(_cursorIndexOfTxtFilePath);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item = new AITxtEntity(_tmpName,_tmpTimesTamp,_tmpTxtFilePath,_tmpContent);
            final int _tmpSortId;
            _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
            _item.setSortId(_tmpSortId);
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

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps to a String or int.
    return Collections.emptyList();
  }
}
