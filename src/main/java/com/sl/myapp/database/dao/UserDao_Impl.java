/*
 * Stores and reads User rows in the t_user table through a RoomDatabase. The constructor builds
 * four reusable statement holders: an insert, a delete by id, an update by id and a delete of
 * every row. Each write method runs one of these inside its own transaction, which commits only if
 * setTransactionSuccessful is reached. The three read methods run a select through a pooled
 * RoomSQLiteQuery, copy each column by name onto a new User, and close the cursor and release the
 * query in a finally block. In each holder, the bind order must match the column list of its SQL.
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

import com.sl.myapp.database.entity.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries out every UserDao operation with fixed SQL on t_user and keeps its statement holders for
 * the life of the object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // The database that every statement and transaction runs against; each statement holder is built
  // on it.
  private final RoomDatabase __db;

  // Insert-or-replace of all twenty columns, shared by addUser and addUsers.
  private final EntityInsertionAdapter __insertionAdapterOfUser;

  // Delete matched by id, used by deleteUser.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUser;

  // Full-row update matched by id, used by updateUser.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUser;

  // Reusable statement with no arguments that empties the table, used by deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the four holders against the same database; no SQL runs here.
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE removes any existing row that conflicts on a key or unique column and
        // then inserts this one. nullif(?, 0) stores an id of 0 as NULL, which lets SQLite assign
        // the id when that column is an integer primary key.
        return "INSERT OR REPLACE INTO `t_user`(`id`,`userId`,`nickName`,`phone`,`gender`,`birthday`,`createTime`,`realAvatarAuth`,`studentAuth`,`currentLocationId`,`province`,`city`,`district`,`longitude`,`latitude`,`locationTitle`,`locationDesc`,`allowStrangerViewMoments`,`school`,`lastActiveTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder indexes 1 to 20 follow the column order in createQuery. Reordering one side
      // without the other would write values into the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        // A nullable String binds SQL NULL when it is null, because bindString does not accept
        // null.
        if (value.getNickName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhone());
        }
        if (value.getGender() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGender());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBirthday());
        }
        // Primitive fields are bound directly, so these columns are never NULL in a row written
        // here.
        stmt.bindLong(7, value.getCreateTime());
        stmt.bindLong(8, value.getRealAvatarAuth());
        stmt.bindLong(9, value.getStudentAuth());
        stmt.bindLong(10, value.getCurrentLocationId());
        if (value.getProvince() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProvince());
        }
        if (value.getCity() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCity());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDistrict());
        }
        stmt.bindDouble(14, value.getLongitude());
        stmt.bindDouble(15, value.getLatitude());
        if (value.getLocationTitle() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLocationTitle());
        }
        if (value.getLocationDesc() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLocationDesc());
        }
        // The boolean is stored as 1 or 0. The readers below turn any nonzero value back into
        // true.
        final int _tmpAllowStrangerViewMoments;
        _tmpAllowStrangerViewMoments = value.isAllowStrangerViewMoments() ? 1 : 0;
        stmt.bindLong(18, _tmpAllowStrangerViewMoments);
        if (value.getSchool() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSchool());
        }
        // Last of the 20 placeholders; this count must match the 20 columns named in the SQL.
        stmt.bindLong(20, value.getLastActiveTime());
      }
    };
    // The delete matches only on id, so the other fields of the passed User play no part. An id
    // with no row deletes nothing.
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_user` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // UPDATE OR ABORT makes a constraint conflict fail the statement with an exception. In
    // updateUser that skips setTransactionSuccessful, so the transaction rolls back.
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Twenty SET placeholders are followed by a 21st for the WHERE clause, so id is also
        // written, with its own value.
        return "UPDATE OR ABORT `t_user` SET `id` = ?,`userId` = ?,`nickName` = ?,`phone` = ?,`gender` = ?,`birthday` = ?,`createTime` = ?,`realAvatarAuth` = ?,`studentAuth` = ?,`currentLocationId` = ?,`province` = ?,`city` = ?,`district` = ?,`longitude` = ?,`latitude` = ?,`locationTitle` = ?,`locationDesc` = ?,`allowStrangerViewMoments` = ?,`school` = ?,`lastActiveTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        if (value.getNickName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhone());
        }
        if (value.getGender() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGender());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBirthday());
        }
        stmt.bindLong(7, value.getCreateTime());
        stmt.bindLong(8, value.getRealAvatarAuth());
        stmt.bindLong(9, value.getStudentAuth());
        stmt.bindLong(10, value.getCurrentLocationId());
        if (value.getProvince() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProvince());
        }
        if (value.getCity() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCity());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDistrict());
        }
        stmt.bindDouble(14, value.getLongitude());
        stmt.bindDouble(15, value.getLatitude());
        if (value.getLocationTitle() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLocationTitle());
        }
        if (value.getLocationDesc() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLocationDesc());
        }
        final int _tmpAllowStrangerViewMoments;
        _tmpAllowStrangerViewMoments = value.isAllowStrangerViewMoments() ? 1 : 0;
        stmt.bindLong(18, _tmpAllowStrangerViewMoments);
        if (value.getSchool() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSchool());
        }
        stmt.bindLong(20, value.getLastActiveTime());
        // Index 21 feeds the WHERE clause with the same value as index 1, so the matched row keeps
        // its id.
        stmt.bindLong(21, value.getId());
      }
    };
    // Unlike the adapters, this statement binds no arguments. Every acquire must be paired with a
    // release so the compiled statement can be reused.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from t_user;";
        return _query;
      }
    };
  }

  // Returns the row id that SQLite reports for this insert.
  @Override
  public long addUser(User user) {
    // The commit happens only if setTransactionSuccessful runs. If the insert throws, that call is
    // skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUser.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All users are inserted in one transaction, so a single failure rolls back every insert in the
  // call. The returned ids follow the order of the list.
  @Override
  public List<Long> addUsers(List<User> userList) {
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfUser.insertAndReturnIdsList(userList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUser(User user) {
    __db.beginTransaction();
    try {
      // handle runs the delete with this user's id. An id that matches no row changes nothing and
      // raises no error.
      __deletionAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites every column of the row whose id equals user.getId(). If no row matches, the table is
  // left unchanged and no error is raised.
  @Override
  public void updateUser(User user) {
    __db.beginTransaction();
    try {
      __updateAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the affected-row count it returns is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<User> findAll() {
    // Columns are looked up below by name, not by position, so their order in the table does not
    // matter.
    final String _sql = "select * from t_user;";
    // A pooled query object with zero bound arguments. It must be released after use, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Every index is resolved once, by name, before any row is read. A missing column throws
      // IllegalArgumentException at this point.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfRealAvatarAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "realAvatarAuth");
      final int _cursorIndexOfStudentAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "studentAuth");
      final int _cursorIndexOfCurrentLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLocationId");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLocationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "locationTitle");
      final int _cursorIndexOfLocationDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "locationDesc");
      final int _cursorIndexOfAllowStrangerViewMoments = CursorUtil.getColumnIndexOrThrow(_cursor, "allowStrangerViewMoments");
      final int _cursorIndexOfSchool = CursorUtil.getColumnIndexOrThrow(_cursor, "school");
      final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActiveTime");
      // Sized from the row count so the list does not need to grow while rows are added.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      // Each row becomes a new User with all twenty columns copied. An empty table gives an empty
      // list, not null.
      while(_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final int _tmpId;
        // id is read as an int although it was bound with bindLong, so a stored value outside int
        // range would not come back unchanged.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpNickName;
        // getString returns null for a NULL column, which mirrors the null checks on insert. The
        // numeric getters return 0 for NULL instead.
        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        _item.setNickName(_tmpNickName);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item.setPhone(_tmpPhone);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _item.setGender(_tmpGender);
        final String _tmpBirthday;
        _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        _item.setBirthday(_tmpBirthday);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final int _tmpRealAvatarAuth;
        _tmpRealAvatarAuth = _cursor.getInt(_cursorIndexOfRealAvatarAuth);
        _item.setRealAvatarAuth(_tmpRealAvatarAuth);
        final int _tmpStudentAuth;
        _tmpStudentAuth = _cursor.getInt(_cursorIndexOfStudentAuth);
        _item.setStudentAuth(_tmpStudentAuth);
        final long _tmpCurrentLocationId;
        _tmpCurrentLocationId = _cursor.getLong(_cursorIndexOfCurrentLocationId);
        _item.setCurrentLocationId(_tmpCurrentLocationId);
        final String _tmpProvince;
        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        _item.setProvince(_tmpProvince);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final String _tmpDistrict;
        _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        _item.setDistrict(_tmpDistrict);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLocationTitle;
        _tmpLocationTitle = _cursor.getString(_cursorIndexOfLocationTitle);
        _item.setLocationTitle(_tmpLocationTitle);
        final String _tmpLocationDesc;
        _tmpLocationDesc = _cursor.getString(_cursorIndexOfLocationDesc);
        _item.setLocationDesc(_tmpLocationDesc);
        final boolean _tmpAllowStrangerViewMoments;
        final int _tmp_allowStrangerViewMoments;
        _tmp_allowStrangerViewMoments = _cursor.getInt(_cursorIndexOfAllowStrangerViewMoments);
        _tmpAllowStrangerViewMoments = _tmp_allowStrangerViewMoments != 0;
        _item.setAllowStrangerViewMoments(_tmpAllowStrangerViewMoments);
        final String _tmpSchool;
        _tmpSchool = _cursor.getString(_cursorIndexOfSchool);
        _item.setSchool(_tmpSchool);
        final long _tmpLastActiveTime;
        _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
        _item.setLastActiveTime(_tmpLastActiveTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query both run even when mapping throws, which
      // returns the query object to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public User findById(int id) {
    // Uses the same column mapping as findAll, but reads at most one row.
    final String _sql = "select * from t_user where id = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholder indexes start at 1; the int id is widened to long for binding.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfRealAvatarAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "realAvatarAuth");
      final int _cursorIndexOfStudentAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "studentAuth");
      final int _cursorIndexOfCurrentLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLocationId");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLocationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "locationTitle");
      final int _cursorIndexOfLocationDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "locationDesc");
      final int _cursorIndexOfAllowStrangerViewMoments = CursorUtil.getColumnIndexOrThrow(_cursor, "allowStrangerViewMoments");
      final int _cursorIndexOfSchool = CursorUtil.getColumnIndexOrThrow(_cursor, "school");
      final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActiveTime");
      final User _result;
      // Only the first row is read. When no row has this id, the method returns null, so callers
      // must check for it.
      if(_cursor.moveToFirst()) {
        _result = new User();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpNickName;
        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        _result.setNickName(_tmpNickName);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _result.setPhone(_tmpPhone);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _result.setGender(_tmpGender);
        final String _tmpBirthday;
        _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        _result.setBirthday(_tmpBirthday);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final int _tmpRealAvatarAuth;
        _tmpRealAvatarAuth = _cursor.getInt(_cursorIndexOfRealAvatarAuth);
        _result.setRealAvatarAuth(_tmpRealAvatarAuth);
        final int _tmpStudentAuth;
        _tmpStudentAuth = _cursor.getInt(_cursorIndexOfStudentAuth);
        _result.setStudentAuth(_tmpStudentAuth);
        final long _tmpCurrentLocationId;
        _tmpCurrentLocationId = _cursor.getLong(_cursorIndexOfCurrentLocationId);
        _result.setCurrentLocationId(_tmpCurrentLocationId);
        final String _tmpProvince;
        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        _result.setProvince(_tmpProvince);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _result.setCity(_tmpCity);
        final String _tmpDistrict;
        _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        _result.setDistrict(_tmpDistrict);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final String _tmpLocationTitle;
        _tmpLocationTitle = _cursor.getString(_cursorIndexOfLocationTitle);
        _result.setLocationTitle(_tmpLocationTitle);
        final String _tmpLocationDesc;
        _tmpLocationDesc = _cursor.getString(_cursorIndexOfLocationDesc);
        _result.setLocationDesc(_tmpLocationDesc);
        final boolean _tmpAllowStrangerViewMoments;
        final int _tmp_allowStrangerViewMoments;
        _tmp_allowStrangerViewMoments = _cursor.getInt(_cursorIndexOfAllowStrangerViewMoments);
        _tmpAllowStrangerViewMoments = _tmp_allowStrangerViewMoments != 0;
        _result.setAllowStrangerViewMoments(_tmpAllowStrangerViewMoments);
        final String _tmpSchool;
        _tmpSchool = _cursor.getString(_cursorIndexOfSchool);
        _result.setSchool(_tmpSchool);
        final long _tmpLastActiveTime;
        _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
        _result.setLastActiveTime(_tmpLastActiveTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every path, including when an exception is
      // thrown while reading.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public User findByUserId(long userId) {
    // Nothing here limits the match to one row; if several rows share this userId, only the first
    // row the cursor returns is used.
    final String _sql = "select * from t_user where userId = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the userId argument at index 1, the only placeholder in the query.
    _statement.bindLong(_argIndex, userId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfRealAvatarAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "realAvatarAuth");
      final int _cursorIndexOfStudentAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "studentAuth");
      final int _cursorIndexOfCurrentLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLocationId");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLocationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "locationTitle");
      final int _cursorIndexOfLocationDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "locationDesc");
      final int _cursorIndexOfAllowStrangerViewMoments = CursorUtil.getColumnIndexOrThrow(_cursor, "allowStrangerViewMoments");
      final int _cursorIndexOfSchool = CursorUtil.getColumnIndexOrThrow(_cursor, "school");
      final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActiveTime");
      final User _result;
      // No matching row leaves the result null, and the caller receives that null.
      if(_cursor.moveToFirst()) {
        _result = new User();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpNickName;
        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        _result.setNickName(_tmpNickName);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _result.setPhone(_tmpPhone);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _result.setGender(_tmpGender);
        final String _tmpBirthday;
        _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        _result.setBirthday(_tmpBirthday);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final int _tmpRealAvatarAuth;
        _tmpRealAvatarAuth = _cursor.getInt(_cursorIndexOfRealAvatarAuth);
        _result.setRealAvatarAuth(_tmpRealAvatarAuth);
        final int _tmpStudentAuth;
        _tmpStudentAuth = _cursor.getInt(_cursorIndexOfStudentAuth);
        _result.setStudentAuth(_tmpStudentAuth);
        final long _tmpCurrentLocationId;
        _tmpCurrentLocationId = _cursor.getLong(_cursorIndexOfCurrentLocationId);
        _result.setCurrentLocationId(_tmpCurrentLocationId);
        final String _tmpProvince;
        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        _result.setProvince(_tmpProvince);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _result.setCity(_tmpCity);
        final String _tmpDistrict;
        _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        _result.setDistrict(_tmpDistrict);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final String _tmpLocationTitle;
        _tmpLocationTitle = _cursor.getString(_cursorIndexOfLocationTitle);
        _result.setLocationTitle(_tmpLocationTitle);
        final String _tmpLocationDesc;
        _tmpLocationDesc = _cursor.getString(_cursorIndexOfLocationDesc);
        _result.setLocationDesc(_tmpLocationDesc);
        final boolean _tmpAllowStrangerViewMoments;
        final int _tmp_allowStrangerViewMoments;
        _tmp_allowStrangerViewMoments = _cursor.getInt(_cursorIndexOfAllowStrangerViewMoments);
        _tmpAllowStrangerViewMoments = _tmp_allowStrangerViewMoments != 0;
        _result.setAllowStrangerViewMoments(_tmpAllowStrangerViewMoments);
        final String _tmpSchool;
        _tmpSchool = _cursor.getString(_cursorIndexOfSchool);
        _result.setSchool(_tmpSchool);
        final long _tmpLastActiveTime;
        _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
        _result.setLastActiveTime(_tmpLastActiveTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs on every path, so the query object returns to its pool even when a getter
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
