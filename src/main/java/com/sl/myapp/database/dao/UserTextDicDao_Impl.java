/*
 * Implements UserTextDicDao for the t_user_text_dic table, whose rows hold id, textTypeNo and
 * maxCount. The constructor builds three reusable statements on the shared RoomDatabase: an
 * insert-or-replace adapter, a delete-by-id adapter and a delete-all statement. The write methods
 * run each statement inside a transaction that is committed only when no exception is thrown. The
 * two read methods build a one-off query, look up column indexes by name and copy each row into a
 * new UserTextDic, closing the cursor and releasing the query in finally.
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

import com.sl.myapp.database.entity.UserTextDic;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserTextDicDao_Impl implements UserTextDicDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUserTextDic;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserTextDic;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserTextDicDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserTextDic = new EntityInsertionAdapter<UserTextDic>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new key; a new UserTextDic
        // with id 0 gets the next id, while id 5 overwrites row 5 because of OR REPLACE.
        return "INSERT OR REPLACE INTO `t_user_text_dic`(`id`,`textTypeNo`,`maxCount`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserTextDic value) {
        // Bind indexes are 1-based and must follow the column order in the INSERT text: id,
        // textTypeNo, maxCount.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTextTypeNo());
        stmt.bindLong(3, value.getMaxCount());
      }
    };
    this.__deletionAdapterOfUserTextDic = new EntityDeletionOrUpdateAdapter<UserTextDic>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone, so an entity whose id is still 0 deletes nothing unless a
        // row has id 0.
        return "DELETE FROM `t_user_text_dic` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserTextDic value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // One compiled statement is shared across calls, so each acquire must be paired with a
    // release, as deleteAll does in its finally block.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from t_user_text_dic;";
        return _query;
      }
    };
  }

  @Override
  public void addUserTextDic(List<UserTextDic> user) {
    // The whole list goes in one transaction, so if any row throws, the rows already inserted by
    // this call are rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserTextDic.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUser(UserTextDic user) {
    __db.beginTransaction();
    try {
      // handle binds the entity's id and runs the DELETE; the affected-row count it returns is not
      // passed back to the caller.
      __deletionAdapterOfUserTextDic.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released after endTransaction, so it
    // returns to the shared slot whether the delete succeeds or throws.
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
  public List<UserTextDic> findAll() {
    final String _sql = "select * from t_user_text_dic;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // getColumnIndexOrThrow throws if a column named id, textTypeNo or maxCount is absent from
      // the select * result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTextTypeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "textTypeNo");
      final int _cursorIndexOfMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCount");
      // The list is presized to the row count; an empty table gives an empty list, never null.
      final List<UserTextDic> _result = new ArrayList<UserTextDic>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserTextDic _item;
        _item = new UserTextDic();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpTextTypeNo;
        _tmpTextTypeNo = _cursor.getInt(_cursorIndexOfTextTypeNo);
        _item.setTextTypeNo(_tmpTextTypeNo);
        final int _tmpMaxCount;
        _tmpMaxCount = _cursor.getInt(_cursorIndexOfMaxCount);
        _item.setMaxCount(_tmpMaxCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing in finally also runs when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserTextDic findByTextTypeNo(int textTypeNo) {
    final String _sql = "select * from t_user_text_dic where textTypeNo = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, textTypeNo);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTextTypeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "textTypeNo");
      final int _cursorIndexOfMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCount");
      final UserTextDic _result;
      // Only the first matching row is read; if several rows share a textTypeNo the rest are
      // skipped, and no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new UserTextDic();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpTextTypeNo;
        _tmpTextTypeNo = _cursor.getInt(_cursorIndexOfTextTypeNo);
        _result.setTextTypeNo(_tmpTextTypeNo);
        final int _tmpMaxCount;
        _tmpMaxCount = _cursor.getInt(_cursorIndexOfMaxCount);
        _result.setMaxCount(_tmpMaxCount);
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
