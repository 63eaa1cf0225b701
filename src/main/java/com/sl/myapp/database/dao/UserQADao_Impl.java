/*
 * Implements UserQADao on Room for the t_user_qa table: single and batch inserts that replace
 * conflicting rows, delete and update matched by id, a wipe of the whole table, and reads that
 * turn cursor rows into UserQA objects. Three entity adapters and one shared statement are built
 * once in the constructor around the same RoomDatabase and reused by every call. Each write runs
 * in its own transaction on that database, so a failure before setTransactionSuccessful rolls it
 * back. Reads acquire a pooled RoomSQLiteQuery, bind arguments, map columns by name, and release
 * the cursor and query in finally blocks.
 */
package com.sl.myapp.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sl.myapp.database.entity.UserQA;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserQADao_Impl implements UserQADao {
  // The database that owns the adapters below and runs every transaction and query of this class.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUserQA;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserQA;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserQA;

  // Compiled once and reused; deleteAll acquires it and releases it on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserQADao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserQA = new EntityInsertionAdapter<UserQA>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh row id. A new UserQA
        // with id 0 gets the next id, while one with id 7 overwrites row 7, because OR REPLACE
        // deletes the conflicting row before inserting.
        return "INSERT OR REPLACE INTO `t_user_qa`(`id`,`userQAId`,`userId`,`content`,`textTypeNo`,`answer`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserQA value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserQAId());
        stmt.bindLong(3, value.getUserId());
        // Null content and answer are bound as SQL NULL, and the readers below get them back as
        // null through getString.
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        stmt.bindLong(5, value.getTextTypeNo());
        if (value.getAnswer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAnswer());
        }
      }
    };
    this.__deletionAdapterOfUserQA = new EntityDeletionOrUpdateAdapter<UserQA>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched, so the other fields of the passed object do not affect which row
        // is removed.
        return "DELETE FROM `t_user_qa` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserQA value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUserQA = new EntityDeletionOrUpdateAdapter<UserQA>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is rewritten, and parameter 7 repeats the same id in WHERE,
        // so the row keeps its key. An object whose id matches no row changes nothing, and OR
        // ABORT makes a constraint violation throw and undo this statement.
        return "UPDATE OR ABORT `t_user_qa` SET `id` = ?,`userQAId` = ?,`userId` = ?,`content` = ?,`textTypeNo` = ?,`answer` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserQA value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserQAId());
        stmt.bindLong(3, value.getUserId());
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        stmt.bindLong(5, value.getTextTypeNo());
        if (value.getAnswer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAnswer());
        }
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from t_user_qa;";
        return _query;
      }
    };
  }

  @Override
  public long addUserQA(UserQA userQA) {
    // Begin, mark successful, then end in finally: if the insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      // Returns the row id; for a UserQA with id 0 this is the id SQLite generated.
      long _result = __insertionAdapterOfUserQA.insertAndReturnId(userQA);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> addUserQAs(List<UserQA> userQAs) {
    __db.beginTransaction();
    try {
      // One id per element, in input order; if any element fails, the whole batch is rolled back.
      // An empty list yields an empty list.
      List<Long> _result = __insertionAdapterOfUserQA.insertAndReturnIdsList(userQAs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUserQA(UserQA userQA) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is discarded, so deleting an absent row
      // raises no error.
      __deletionAdapterOfUserQA.handle(userQA);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserQA(UserQA userQA) {
    __db.beginTransaction();
    try {
      __updateAdapterOfUserQA.handle(userQA);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction and released only after
    // endTransaction, inside finally, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<UserQA> findAll() {
    final String _sql = "select * from t_user_qa;";
    // A pooled query with zero bind arguments; it must be released once the cursor is done, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserQAId = CursorUtil.getColumnIndexOrThrow(_cursor, "userQAId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTextTypeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "textTypeNo");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      // Sized from the row count so adding every row never grows the list; an empty table gives an
      // empty list, not null.
      final List<UserQA> _result = new ArrayList<UserQA>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserQA _item;
        _item = new UserQA();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpUserQAId;
        _tmpUserQAId = _cursor.getLong(_cursorIndexOfUserQAId);
        _item.setUserQAId(_tmpUserQAId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final int _tmpTextTypeNo;
        _tmpTextTypeNo = _cursor.getInt(_cursorIndexOfTextTypeNo);
        _item.setTextTypeNo(_tmpTextTypeNo);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        _item.setAnswer(_tmpAnswer);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, on both the normal path and
      // the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserQA findById(int id) {
    final String _sql = "select * from t_user_qa where id = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound as a long to position 1, the only placeholder.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserQAId = CursorUtil.getColumnIndexOrThrow(_cursor, "userQAId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTextTypeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "textTypeNo");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final UserQA _result;
      // Only the first row is read; when no row has this id, the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new UserQA();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpUserQAId;
        _tmpUserQAId = _cursor.getLong(_cursorIndexOfUserQAId);
        _result.setUserQAId(_tmpUserQAId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
        final int _tmpTextTypeNo;
        _tmpTextTypeNo = _cursor.getInt(_cursorIndexOfTextTypeNo);
        _result.setTextTypeNo(_tmpTextTypeNo);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        _result.setAnswer(_tmpAnswer);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserQA findByAvatarId(int userAvatarId) {
    // Binds userAvatarId to the single placeholder, then maps the first row with the same
    // column-by-name steps as findById, or returns null when the cursor is empty.
    final String _sql = "select * from t_user_qa where userAvatarId = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userAvatarId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserQAId = CursorUtil.getColumnIndexOrThrow(_cursor, "userQAId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTextTypeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "textTypeNo");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final UserQA _result;
      if(_cursor.moveToFirst()) {
        _result = new UserQA();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpUserQAId;
        _tmpUserQAId = _cursor.getLong(_cursorIndexOfUserQAId);
        _result.setUserQAId(_tmpUserQAId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
        final int _tmpTextTypeNo;
        _tmpTextTypeNo = _cursor.getInt(_cursorIndexOfTextTypeNo);
        _result.setTextTypeNo(_tmpTextTypeNo);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        _result.setAnswer(_tmpAnswer);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
