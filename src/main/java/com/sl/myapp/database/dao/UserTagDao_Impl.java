/*
 * Implements UserTagDao on Room: one insertion adapter, built once around the RoomDatabase, writes
 * a whole list of UserTag rows into t_user_tag inside a single transaction and returns their row
 * ids.
 */
package com.sl.myapp.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sl.myapp.database.entity.UserTag;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserTagDao_Impl implements UserTagDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUserTag;

  public UserTagDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserTag = new EntityInsertionAdapter<UserTag>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) lets an id of 0 be generated. OR REPLACE deletes any row that clashes on
        // the primary key or on the unique userTagId index, so adding tag 42 again swaps the old
        // row for the new one.
        return "INSERT OR REPLACE INTO `t_user_tag`(`id`,`userTagId`,`userId`,`content`,`textTypeNo`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserTag value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserTagId());
        stmt.bindLong(3, value.getUserId());
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        stmt.bindLong(5, value.getTextTypeNo());
      }
    };
  }

  @Override
  public List<Long> addUserTags(List<UserTag> userTags) {
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfUserTag.insertAndReturnIdsList(userTags);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
