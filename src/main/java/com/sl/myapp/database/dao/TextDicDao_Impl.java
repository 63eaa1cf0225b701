/*
 * Implements the text dictionary DAO over one RoomDatabase. Writes go through adapters or a shared
 * statement built once in the constructor, each inside its own transaction. A transaction commits
 * only once setTransactionSuccessful is reached, so an exception ends it with a rollback. Reads
 * run a pooled query and map every cursor row into a new TextDic.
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

import com.sl.myapp.database.entity.TextDic;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TextDicDao_Impl implements TextDicDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfTextDic;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTextDic;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TextDicDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds id through nullif(?, 0), so an id of 0 is stored as NULL and the database assigns the
    // key, while a nonzero id that clashes with an existing row replaces it. Example: id 0 adds a
    // new row, and id 5 overwrites row 5.
    this.__insertionAdapterOfTextDic = new EntityInsertionAdapter<TextDic>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_text_dic`(`id`,`content`,`textTypeNo`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TextDic value) {
        stmt.bindLong(1, value.getId());
        // A null content is bound as SQL NULL, and the find methods read it back as null.
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        stmt.bindLong(3, value.getTextTypeNo());
      }
    };
    // Matches on id alone, so the other fields of the passed entity are ignored, and an id with no
    // row deletes nothing.
    this.__deletionAdapterOfTextDic = new EntityDeletionOrUpdateAdapter<TextDic>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_text_dic` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TextDic value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // One compiled statement, reused across deleteAll calls through acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "delete from t_text_dic;";
        return _query;
      }
    };
  }

  @Override
  public void addUserTextDic(List<TextDic> informationList) {
    __db.beginTransaction();
    try {
      // The whole list is written within one transaction, so a failure on any element leaves none
      // of them stored.
      __insertionAdapterOfTextDic.insert(informationList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(TextDic information) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfTextDic.handle(information);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement goes back for reuse even when execution throws.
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
  public List<TextDic> findAll() {
    final String _sql = "select * from t_text_dic;";
    // Pooled query with zero bind arguments; it is released in finally once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Throws if a column is missing from the result rather than reading wrong positions; indexes
      // are looked up once, not per row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTextTypeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "textTypeNo");
      // Sized by the row count; an empty table yields an empty list.
      final List<TextDic> _result = new ArrayList<TextDic>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TextDic _item;
        _item = new TextDic();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final int _tmpTextTypeNo;
        _tmpTextTypeNo = _cursor.getInt(_cursorIndexOfTextTypeNo);
        _item.setTextTypeNo(_tmpTextTypeNo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success or failure, so neither the cursor nor the pooled query is left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TextDic> findByTextTypeNo(int textTypeNo) {
    final String _sql = "select * from t_text_dic where textTypeNo = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int type number is widened to long for binding; index 1 is the single ? placeholder.
    _statement.bindLong(_argIndex, textTypeNo);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTextTypeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "textTypeNo");
      final List<TextDic> _result = new ArrayList<TextDic>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TextDic _item;
        _item = new TextDic();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final int _tmpTextTypeNo;
        _tmpTextTypeNo = _cursor.getInt(_cursorIndexOfTextTypeNo);
        _item.setTextTypeNo(_tmpTextTypeNo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
