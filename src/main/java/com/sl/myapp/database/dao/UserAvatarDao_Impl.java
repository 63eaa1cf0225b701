/*
 * Implements the avatar DAO over one RoomDatabase. The constructor builds four reusable writers:
 * insert, delete and update adapters bound from UserAvatar getters, plus a shared delete-all
 * statement. Each write runs in its own transaction and commits only after
 * setTransactionSuccessful; an exception rolls it back. Reads acquire a pooled query, map cursor
 * rows into new UserAvatar objects through setters, and in finally close the cursor and release
 * the query.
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

import com.sl.myapp.database.entity.UserAvatar;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserAvatarDao_Impl implements UserAvatarDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUserAvatar;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserAvatar;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserAvatar;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserAvatarDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Both insert methods share this key rule: nullif(?, 0) turns an id of 0 into NULL so the
    // database assigns one, and REPLACE drops any existing row that clashes before writing.
    // Example: id 0 gets a fresh key, while id 3 overwrites row 3.
    this.__insertionAdapterOfUserAvatar = new EntityInsertionAdapter<UserAvatar>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_user_avatar`(`id`,`userAvatarId`,`userId`,`imageUrl`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserAvatar value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserAvatarId());
        stmt.bindLong(3, value.getUserId());
        // imageUrl is the only column here bound as text, and a null becomes SQL NULL.
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
      }
    };
    // Deletes by id alone; a passed entity whose id matches no row changes nothing.
    this.__deletionAdapterOfUserAvatar = new EntityDeletionOrUpdateAdapter<UserAvatar>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_user_avatar` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserAvatar value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Finds the row by its current id, bound last at position 5, and rewrites every column. OR
    // REPLACE deletes any other row whose unique key the new values clash with; if no row has the
    // id, nothing is written, unlike insert.
    this.__updateAdapterOfUserAvatar = new EntityDeletionOrUpdateAdapter<UserAvatar>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_user_avatar` SET `id` = ?,`userAvatarId` = ?,`userId` = ?,`imageUrl` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserAvatar value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserAvatarId());
        stmt.bindLong(3, value.getUserId());
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        stmt.bindLong(5, value.getId());
      }
    };
    // Compiled once and shared; deleteAll acquires and releases it around each use.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "delete from t_user_avatar;";
        return _query;
      }
    };
  }

  @Override
  public long addUserAvatar(UserAvatar userAvatar) {
    __db.beginTransaction();
    try {
      // Yields the row id the database reports for the written row, which for an id of 0 is the
      // newly assigned key.
      long _result = __insertionAdapterOfUserAvatar.insertAndReturnId(userAvatar);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> addUserAvatars(List<UserAvatar> userAvatars) {
    __db.beginTransaction();
    try {
      // Ids come back in the order of the input list, and one failing element rolls back the whole
      // batch.
      List<Long> _result = __insertionAdapterOfUserAvatar.insertAndReturnIdsList(userAvatars);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUserAvatar(UserAvatar userAvatar) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserAvatar.handle(userAvatar);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserAvatar(UserAvatar userAvatar) {
    __db.beginTransaction();
    try {
      // Runs inside the transaction, so the update and any rows that OR REPLACE removes commit or
      // roll back together.
      __updateAdapterOfUserAvatar.handle(userAvatar);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Taken before the transaction begins and handed back in finally after it ends, so the shared
    // statement is released even if the delete throws.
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
  public List<UserAvatar> findAll() {
    final String _sql = "select * from t_user_avatar;";
    // Zero bind arguments; the pooled query is released once reading ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are resolved by name once, before the loop; a missing column throws
      // instead of being misread.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "userAvatarId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      // Pre-sized to the row count; an empty table returns an empty list rather than null.
      final List<UserAvatar> _result = new ArrayList<UserAvatar>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserAvatar _item;
        _item = new UserAvatar();
        final int _tmpId;
        // id is read with getInt, and the two other numeric columns are read with getLong.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpUserAvatarId;
        _tmpUserAvatarId = _cursor.getLong(_cursorIndexOfUserAvatarId);
        _item.setUserAvatarId(_tmpUserAvatarId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImageUrl(_tmpImageUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserAvatar findById(int id) {
    final String _sql = "select * from t_user_avatar where id = ?;";
    // One bind argument, the ? for id at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "userAvatarId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final UserAvatar _result;
      // Only the first row is mapped; with no match the method returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        _result = new UserAvatar();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpUserAvatarId;
        _tmpUserAvatarId = _cursor.getLong(_cursorIndexOfUserAvatarId);
        _result.setUserAvatarId(_tmpUserAvatarId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _result.setImageUrl(_tmpImageUrl);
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
  public UserAvatar findByAvatarId(int userAvatarId) {
    final String _sql = "select * from t_user_avatar where userAvatarId = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int parameter is widened to long for binding, and the stored column is read back as
    // long.
    _statement.bindLong(_argIndex, userAvatarId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "userAvatarId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final UserAvatar _result;
      // If several rows share this avatar id, only the one the cursor yields first is returned,
      // and no match gives null.
      if(_cursor.moveToFirst()) {
        _result = new UserAvatar();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpUserAvatarId;
        _tmpUserAvatarId = _cursor.getLong(_cursorIndexOfUserAvatarId);
        _result.setUserAvatarId(_tmpUserAvatarId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _result.setImageUrl(_tmpImageUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, so the cursor is closed and the query is returned to the pool even
      // when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
