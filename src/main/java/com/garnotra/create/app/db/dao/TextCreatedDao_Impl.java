/*
 * Maps TextCreatedEntity objects to rows of the text_creation table and back. Insert, delete and
 * update each run one adapter, built once in the constructor, inside a write transaction on Room's
 * coroutine executor, then return Unit to the suspended caller. The two reads return Flows that
 * re-run their query whenever text_creation changes and rebuild entities column by column. keyMap
 * is the only column needing conversion: the shared MapTypeConverter turns the map into a string
 * on writes and parses it back on reads.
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

import com.garnotra.create.app.db.bean.TextCreatedEntity;
import com.garnotra.create.app.db.converter.MapTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TextCreatedDao_Impl implements TextCreatedDao {
  // Database used by every adapter and query in this class.
  private final RoomDatabase db;

  // Reused for every insert and binds all seven columns of the INSERT.
  private final EntityInsertionAdapter<TextCreatedEntity> __insertionAdapterOfTextCreatedEntity;

  // Deletes match on sortId only, so the other fields of the passed entity play no part.
  private final EntityDeletionOrUpdateAdapter<TextCreatedEntity> __deletionAdapterOfTextCreatedEntity;

  private final EntityDeletionOrUpdateAdapter<TextCreatedEntity> __updateAdapterOfTextCreatedEntity;

  // One converter instance serves every write and read, so keyMap is written and parsed the same
  // way.
  private final MapTypeConverter __mapTypeConverter = new MapTypeConverter();

  public TextCreatedDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfTextCreatedEntity = new EntityInsertionAdapter<TextCreatedEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets an entity whose key already exists overwrite that row. nullif turns a
        // sortId of 0 into NULL, so an entity still holding 0 is not stored with 0 in that column;
        // any other value, say 5, is written as 5.
        return "INSERT OR REPLACE INTO `text_creation` (`scenarioId`,`keyMap`,`text`,`name`,`time`,`type`,`sortId`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TextCreatedEntity value) {
        // Placeholder numbers follow the column order of the query: 1 scenarioId, 2 keyMap, 3
        // text, 4 name, 5 time, 6 type, 7 sortId. Null strings go through bindNull because
        // bindString does not accept null.
        if (value.getMId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMId());
        }
        final String _tmp;
        // If the converter yields null, the keyMap column is stored as NULL.
        _tmp = __mapTypeConverter.mapToString(value.getMKeyMap());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getMText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMText());
        }
        if (value.getMName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMName());
        }
        if (value.getMTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMTime());
        }
        // type and sortId are ints, so they are always bound as numbers; sortId becomes NULL only
        // through the nullif in the query.
        stmt.bindLong(6, value.getMType());
        stmt.bindLong(7, value.getSortId());
      }
    };
    this.__deletionAdapterOfTextCreatedEntity = new EntityDeletionOrUpdateAdapter<TextCreatedEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `text_creation` WHERE `sortId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TextCreatedEntity value) {
        // An entity with sortId 3 deletes the row whose sortId is 3; if no row has it, nothing
        // changes.
        stmt.bindLong(1, value.getSortId());
      }
    };
    this.__updateAdapterOfTextCreatedEntity = new EntityDeletionOrUpdateAdapter<TextCreatedEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement rather than replace another row.
        // An entity whose sortId matches no row updates nothing.
        return "UPDATE OR ABORT `text_creation` SET `scenarioId` = ?,`keyMap` = ?,`text` = ?,`name` = ?,`time` = ?,`type` = ?,`sortId` = ? WHERE `sortId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TextCreatedEntity value) {
        if (value.getMId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMId());
        }
        final String _tmp;
        _tmp = __mapTypeConverter.mapToString(value.getMKeyMap());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getMText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMText());
        }
        if (value.getMName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMName());
        }
        if (value.getMTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMTime());
        }
        stmt.bindLong(6, value.getMType());
        stmt.bindLong(7, value.getSortId());
        // sortId is bound twice: placeholder 7 writes it back unchanged and placeholder 8 picks
        // the row, so an update never moves a row to a new sortId.
        stmt.bindLong(8, value.getSortId());
      }
    };
  }

  @Override
  public Object insert(final TextCreatedEntity bean,
      final Continuation<? super Unit> continuation) {
    // The true flag runs the block in a transaction context on Room's write executor; the caller
    // suspends through continuation until it finishes.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only when the insert returns, so an exception skips
        // it and endTransaction in finally rolls the change back.
        db.beginTransaction();
        try {
          __insertionAdapterOfTextCreatedEntity.insert(bean);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final TextCreatedEntity bean,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle binds the entity and runs the DELETE once, under the same commit-or-roll-back
          // pattern as insert.
          __deletionAdapterOfTextCreatedEntity.handle(bean);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final TextCreatedEntity bean,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // A failed UPDATE OR ABORT throws before setTransactionSuccessful, so nothing is
          // committed.
          __updateAdapterOfTextCreatedEntity.handle(bean);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<TextCreatedEntity> getById(final int id) {
    // The id is bound once, when the Flow is built; every later re-run reuses this bound
    // statement.
    final String _sql = "SELECT*FROM text_creation WHERE sortId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Watching text_creation makes the Flow emit again after any write to the table, not only to
    // the row with this id; false means the read opens no transaction.
    return CoroutinesRoom.createFlow(db, false, new String[]{"text_creation"}, new Callable<TextCreatedEntity>() {
      @Override
      public TextCreatedEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are looked up by name, so their order in the result does not matter; a missing
          // column throws.
          final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenarioId");
          final int _cursorIndexOfMKeyMap = CursorUtil.getColumnIndexOrThrow(_cursor, "keyMap");
          final int _cursorIndexOfMText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfMName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfMType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sortId");
          final TextCreatedEntity _result;
          // Only the first row is read; if no row has the id, the Flow emits null.
          if(_cursor.moveToFirst()) {
            final String _tmpMId;
            if (_cursor.isNull(_cursorIndexOfMId)) {
              _tmpMId = null;
            } else {
              _tmpMId = _cursor.getString(_cursorIndexOfMId);
            }
            final Map<String, String> _tmpMKeyMap;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMKeyMap)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMKeyMap);
            }
            _tmpMKeyMap = __mapTypeConverter.stringToMap(_tmp);
            final String _tmpMText;
            if (_cursor.isNull(_cursorIndexOfMText)) {
              _tmpMText = null;
            } else {
              _tmpMText = _cursor.getString(_cursorIndexOfMText);
            }
            final String _tmpMName;
            if (_cursor.isNull(_cursorIndexOfMName)) {
              _tmpMName = null;
            } else {
              _tmpMName = _cursor.getString(_cursorIndexOfMName);
            }
            final String _tmpMTime;
            if (_cursor.isNull(_cursorIndexOfMTime)) {
              _tmpMTime = null;
            } else {
              _tmpMTime = _cursor.getString(_cursorIndexOfMTime);
            }
            final int _tmpMType;
            _tmpMType = _cursor.getInt(_cursorIndexOfMType);
            // sortId is not a constructor argument, so it is applied with setSortId right after
            // the entity is built.
            _result = new TextCreatedEntity(_tmpMId,_tmpMKeyMap,_tmpMText,_tmpMName,_tmpMTime,_tmpMType);
            final int _tmpSortId;
            _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
            _result.setSortId(_tmpSortId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or conversion throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is released only when this Callable is collected, since the Flow
        // may re-run it until then.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<TextCreatedEntity>> getAllData() {
    // No ORDER BY, so list order is whatever SQLite returns.
    final String _sql = "SELECT * FROM text_creation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(db, false, new String[]{"text_creation"}, new Callable<List<TextCreatedEntity>>() {
      @Override
      public List<TextCreatedEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenarioId");
          final int _cursorIndexOfMKeyMap = CursorUtil.getColumnIndexOrThrow(_cursor, "keyMap");
          final int _cursorIndexOfMText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfMName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfMType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sortId");
          // Pre-sized from the row count; an empty table gives an empty list, never null.
          final List<TextCreatedEntity> _result = new ArrayList<TextCreatedEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TextCreatedEntity _item;
            final String _tmpMId;
            if (_cursor.isNull(_cursorIndexOfMId)) {
              _tmpMId = null;
            } else {
              _tmpMId = _cursor.getString(_cursorIndexOfMId);
            }
            final Map<String, String> _tmpMKeyMap;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMKeyMap)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMKeyMap);
            }
            _tmpMKeyMap = __mapTypeConverter.stringToMap(_tmp);
            final String _tmpMText;
            if (_cursor.isNull(_cursorIndexOfMText)) {
              _tmpMText = null;
            } else {
              _tmpMText = _cursor.getString(_cursorIndexOfMText);
            }
            final String _tmpMName;
            if (_cursor.isNull(_cursorIndexOfMName)) {
              _tmpMName = null;
            } else {
              _tmpMName = _cursor.getString(_cursorIndexOfMName);
            }
            final String _tmpMTime;
            if (_cursor.isNull(_cursorIndexOfMTime)) {
              _tmpMTime = null;
            } else {
              _tmpMTime = _cursor.getString(_cursorIndexOfMTime);
            }
            final int _tmpMType;
            _tmpMType = _cursor.getInt(_cursorIndexOfMType);
            _item = new TextCreatedEntity(_tmpMId,_tmpMKeyMap,_tmpMText,_tmpMName,_tmpMTime,_tmpMType);
            final int _tmpSortId;
            _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
            // Each row yields a new entity, with sortId set after construction as in getById.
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

  // Empty because MapTypeConverter is created by this class itself rather than handed in by the
  // database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
