/*
 * Concrete Room database over six tables. createOpenHelper wraps a RoomOpenHelper delegate that
 * creates, drops and checks the schema, and hands that callback to the configured SQLite helper
 * factory. createInvalidationTracker registers the same six table names so observers learn of
 * writes to them. clearAllTables empties every table in one transaction, then checkpoints the log
 * and vacuums. Each DAO accessor builds its implementation once per database instance under
 * double-checked locking, passing this database to it.
 */
package com.sl.myapp.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.sl.myapp.database.dao.TextDicDao;
import com.sl.myapp.database.dao.TextDicDao_Impl;
import com.sl.myapp.database.dao.UserAvatarDao;
import com.sl.myapp.database.dao.UserAvatarDao_Impl;
import com.sl.myapp.database.dao.UserDao;
import com.sl.myapp.database.dao.UserDao_Impl;
import com.sl.myapp.database.dao.UserQADao;
import com.sl.myapp.database.dao.UserQADao_Impl;
import com.sl.myapp.database.dao.UserTagDao;
import com.sl.myapp.database.dao.UserTagDao_Impl;
import com.sl.myapp.database.dao.UserTextDicDao;
import com.sl.myapp.database.dao.UserTextDicDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO is created on first request and cached in a field like this one. The field is
  // volatile so that a thread reading a non-null value outside the lock sees a fully constructed
  // object.
  private volatile UserDao _userDao;

  private volatile UserTextDicDao _userTextDicDao;

  private volatile UserAvatarDao _userAvatarDao;

  private volatile UserTagDao _userTagDao;

  private volatile UserQADao _userQADao;

  private volatile TextDicDao _textDicDao;

  // Builds the helper Room uses to open the file. The delegate below supplies the create, open,
  // migration and validation hooks. The two hash strings let RoomOpenHelper compare the schema
  // identity stored in the file with this code's before allowing the open.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares the version passed to the delegate with the file's stored version.
    // The result decides between a fresh create, a migration, or a destructive fallback.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only for a database with no schema yet. Every table uses an autoincrementing
        // surrogate id, while identifiers such as userId, userTagId and userQAId are separate NOT
        // NULL columns with their own indices.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `nickName` TEXT, `phone` TEXT, `gender` TEXT, `birthday` TEXT, `createTime` INTEGER NOT NULL, `realAvatarAuth` INTEGER NOT NULL, `studentAuth` INTEGER NOT NULL, `currentLocationId` INTEGER NOT NULL, `province` TEXT, `city` TEXT, `district` TEXT, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `locationTitle` TEXT, `locationDesc` TEXT, `allowStrangerViewMoments` INTEGER NOT NULL, `school` TEXT, `lastActiveTime` INTEGER NOT NULL)");
        // The index statements lack IF NOT EXISTS, so this step expects the tables to have just
        // been created with no indices. An index that already exists would make the statement
        // throw.
        _db.execSQL("CREATE  INDEX `idx_user_userId` ON `t_user` (`userId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_user_text_dic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `textTypeNo` INTEGER NOT NULL, `maxCount` INTEGER NOT NULL)");
        _db.execSQL("CREATE  INDEX `idx_user_text_dic_textTypeNo` ON `t_user_text_dic` (`textTypeNo`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_text_dic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT, `textTypeNo` INTEGER NOT NULL)");
        _db.execSQL("CREATE  INDEX `idx_text_dic_textTypeNo` ON `t_text_dic` (`textTypeNo`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_user_tag` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userTagId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `content` TEXT, `textTypeNo` INTEGER NOT NULL)");
        // Because userTagId is unique, inserting a second row with an existing userTagId violates
        // the constraint. The same holds for userQAId and userAvatarId below; lookups by userId or
        // textTypeNo only get non-unique indices.
        _db.execSQL("CREATE UNIQUE INDEX `idx_user_tag_userTagId` ON `t_user_tag` (`userTagId`)");
        _db.execSQL("CREATE  INDEX `idx_user_tag_userId` ON `t_user_tag` (`userId`)");
        _db.execSQL("CREATE  INDEX `idx_user_tag_textTypeNo` ON `t_user_tag` (`textTypeNo`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_user_qa` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userQAId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `content` TEXT, `textTypeNo` INTEGER NOT NULL, `answer` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX `idx_user_qa_userQAId` ON `t_user_qa` (`userQAId`)");
        _db.execSQL("CREATE  INDEX `idx_user_qa_userId` ON `t_user_qa` (`userId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_user_avatar` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userAvatarId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `imageUrl` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX `idx_user_avatar_avatarId` ON `t_user_avatar` (`userAvatarId`)");
        _db.execSQL("CREATE  INDEX `idx_user_avatar_userId` ON `t_user_avatar` (`userId`)");
        // room_master_table records the schema identity so later opens can detect a changed
        // schema. Writing a fixed row key with INSERT OR REPLACE keeps exactly one row there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d85e2155b4ca93a4829a3b424ddca1fc\")");
      }

      // Removes only the six entity tables, and their indices go with them. room_master_table
      // survives and is overwritten when createAllTables runs again.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `t_user`");
        _db.execSQL("DROP TABLE IF EXISTS `t_user_text_dic`");
        _db.execSQL("DROP TABLE IF EXISTS `t_text_dic`");
        _db.execSQL("DROP TABLE IF EXISTS `t_user_tag`");
        _db.execSQL("DROP TABLE IF EXISTS `t_user_qa`");
        _db.execSQL("DROP TABLE IF EXISTS `t_user_avatar`");
      }

      // Runs after createAllTables on a new database and forwards to each registered callback in
      // list order. The list may be null when no callbacks were added, hence the check.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker and user callbacks run, so both work against
        // this open database.
        mDatabase = _db;
        // Sets up the invalidation tracker's per-connection state for the tracked tables. It runs
        // on every open, not just on create, because that state belongs to the connection.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears full-text-search sync triggers before migrations touch the tables.
        // createAllTables declares no FTS tables, so normally there is nothing to drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs after a migration. For each table it builds the expected columns, foreign keys and
      // indices, reads what the file actually has with TableInfo.read, and compares the two. The
      // first mismatch throws IllegalStateException showing both descriptions, and the database
      // does not open.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTUser = new HashMap<String, TableInfo.Column>(20);
        // In each Column the boolean means NOT NULL and the final number is the column's position
        // in the primary key. That is 1 for id and 0 for every other column; changing nullability
        // or type in createAllTables without changing it here makes migrated databases fail.
        _columnsTUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTUser.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
        _columnsTUser.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0));
        _columnsTUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsTUser.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
        _columnsTUser.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0));
        _columnsTUser.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
        _columnsTUser.put("realAvatarAuth", new TableInfo.Column("realAvatarAuth", "INTEGER", true, 0));
        _columnsTUser.put("studentAuth", new TableInfo.Column("studentAuth", "INTEGER", true, 0));
        _columnsTUser.put("currentLocationId", new TableInfo.Column("currentLocationId", "INTEGER", true, 0));
        _columnsTUser.put("province", new TableInfo.Column("province", "TEXT", false, 0));
        _columnsTUser.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsTUser.put("district", new TableInfo.Column("district", "TEXT", false, 0));
        _columnsTUser.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
        _columnsTUser.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
        _columnsTUser.put("locationTitle", new TableInfo.Column("locationTitle", "TEXT", false, 0));
        _columnsTUser.put("locationDesc", new TableInfo.Column("locationDesc", "TEXT", false, 0));
        _columnsTUser.put("allowStrangerViewMoments", new TableInfo.Column("allowStrangerViewMoments", "INTEGER", true, 0));
        _columnsTUser.put("school", new TableInfo.Column("school", "TEXT", false, 0));
        _columnsTUser.put("lastActiveTime", new TableInfo.Column("lastActiveTime", "INTEGER", true, 0));
        // No table declares foreign keys, so the expected set is empty. A file whose table has any
        // foreign key therefore fails the check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTUser = new HashSet<TableInfo.Index>(1);
        // Index name, uniqueness and column list must all match. Renaming idx_user_userId in the
        // create statement but not here, or the reverse, fails validation.
        _indicesTUser.add(new TableInfo.Index("idx_user_userId", false, Arrays.asList("userId")));
        final TableInfo _infoTUser = new TableInfo("t_user", _columnsTUser, _foreignKeysTUser, _indicesTUser);
        final TableInfo _existingTUser = TableInfo.read(_db, "t_user");
        if (!_infoTUser.equals(_existingTUser)) {
          throw new IllegalStateException("Migration didn't properly handle t_user(com.sl.myapp.database.entity.User).\n"
                  + " Expected:\n" + _infoTUser + "\n"
                  + " Found:\n" + _existingTUser);
        }
        final HashMap<String, TableInfo.Column> _columnsTUserTextDic = new HashMap<String, TableInfo.Column>(3);
        _columnsTUserTextDic.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTUserTextDic.put("textTypeNo", new TableInfo.Column("textTypeNo", "INTEGER", true, 0));
        _columnsTUserTextDic.put("maxCount", new TableInfo.Column("maxCount", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTUserTextDic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTUserTextDic = new HashSet<TableInfo.Index>(1);
        _indicesTUserTextDic.add(new TableInfo.Index("idx_user_text_dic_textTypeNo", false, Arrays.asList("textTypeNo")));
        final TableInfo _infoTUserTextDic = new TableInfo("t_user_text_dic", _columnsTUserTextDic, _foreignKeysTUserTextDic, _indicesTUserTextDic);
        final TableInfo _existingTUserTextDic = TableInfo.read(_db, "t_user_text_dic");
        if (!_infoTUserTextDic.equals(_existingTUserTextDic)) {
          throw new IllegalStateException("Migration didn't properly handle t_user_text_dic(com.sl.myapp.database.entity.UserTextDic).\n"
                  + " Expected:\n" + _infoTUserTextDic + "\n"
                  + " Found:\n" + _existingTUserTextDic);
        }
        final HashMap<String, TableInfo.Column> _columnsTTextDic = new HashMap<String, TableInfo.Column>(3);
        _columnsTTextDic.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTTextDic.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsTTextDic.put("textTypeNo", new TableInfo.Column("textTypeNo", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTTextDic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTTextDic = new HashSet<TableInfo.Index>(1);
        _indicesTTextDic.add(new TableInfo.Index("idx_text_dic_textTypeNo", false, Arrays.asList("textTypeNo")));
        final TableInfo _infoTTextDic = new TableInfo("t_text_dic", _columnsTTextDic, _foreignKeysTTextDic, _indicesTTextDic);
        final TableInfo _existingTTextDic = TableInfo.read(_db, "t_text_dic");
        if (!_infoTTextDic.equals(_existingTTextDic)) {
          throw new IllegalStateException("Migration didn't properly handle t_text_dic(com.sl.myapp.database.entity.TextDic).\n"
                  + " Expected:\n" + _infoTTextDic + "\n"
                  + " Found:\n" + _existingTTextDic);
        }
        final HashMap<String, TableInfo.Column> _columnsTUserTag = new HashMap<String, TableInfo.Column>(5);
        _columnsTUserTag.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTUserTag.put("userTagId", new TableInfo.Column("userTagId", "INTEGER", true, 0));
        _columnsTUserTag.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
        _columnsTUserTag.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsTUserTag.put("textTypeNo", new TableInfo.Column("textTypeNo", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTUserTag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTUserTag = new HashSet<TableInfo.Index>(3);
        // The true flag matches the CREATE UNIQUE INDEX above. A migration that recreates this
        // index as non-unique is rejected here.
        _indicesTUserTag.add(new TableInfo.Index("idx_user_tag_userTagId", true, Arrays.asList("userTagId")));
        _indicesTUserTag.add(new TableInfo.Index("idx_user_tag_userId", false, Arrays.asList("userId")));
        _indicesTUserTag.add(new TableInfo.Index("idx_user_tag_textTypeNo", false, Arrays.asList("textTypeNo")));
        final TableInfo _infoTUserTag = new TableInfo("t_user_tag", _columnsTUserTag, _foreignKeysTUserTag, _indicesTUserTag);
        final TableInfo _existingTUserTag = TableInfo.read(_db, "t_user_tag");
        if (!_infoTUserTag.equals(_existingTUserTag)) {
          throw new IllegalStateException("Migration didn't properly handle t_user_tag(com.sl.myapp.database.entity.UserTag).\n"
                  + " Expected:\n" + _infoTUserTag + "\n"
                  + " Found:\n" + _existingTUserTag);
        }
        final HashMap<String, TableInfo.Column> _columnsTUserQa = new HashMap<String, TableInfo.Column>(6);
        _columnsTUserQa.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTUserQa.put("userQAId", new TableInfo.Column("userQAId", "INTEGER", true, 0));
        _columnsTUserQa.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
        _columnsTUserQa.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsTUserQa.put("textTypeNo", new TableInfo.Column("textTypeNo", "INTEGER", true, 0));
        _columnsTUserQa.put("answer", new TableInfo.Column("answer", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTUserQa = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTUserQa = new HashSet<TableInfo.Index>(2);
        _indicesTUserQa.add(new TableInfo.Index("idx_user_qa_userQAId", true, Arrays.asList("userQAId")));
        _indicesTUserQa.add(new TableInfo.Index("idx_user_qa_userId", false, Arrays.asList("userId")));
        final TableInfo _infoTUserQa = new TableInfo("t_user_qa", _columnsTUserQa, _foreignKeysTUserQa, _indicesTUserQa);
        final TableInfo _existingTUserQa = TableInfo.read(_db, "t_user_qa");
        if (!_infoTUserQa.equals(_existingTUserQa)) {
          throw new IllegalStateException("Migration didn't properly handle t_user_qa(com.sl.myapp.database.entity.UserQA).\n"
                  + " Expected:\n" + _infoTUserQa + "\n"
                  + " Found:\n" + _existingTUserQa);
        }
        final HashMap<String, TableInfo.Column> _columnsTUserAvatar = new HashMap<String, TableInfo.Column>(4);
        _columnsTUserAvatar.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTUserAvatar.put("userAvatarId", new TableInfo.Column("userAvatarId", "INTEGER", true, 0));
        _columnsTUserAvatar.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
        _columnsTUserAvatar.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTUserAvatar = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTUserAvatar = new HashSet<TableInfo.Index>(2);
        // The name idx_user_avatar_avatarId does not follow the column name userAvatarId. A
        // migration must create the index under exactly this name to pass.
        _indicesTUserAvatar.add(new TableInfo.Index("idx_user_avatar_avatarId", true, Arrays.asList("userAvatarId")));
        _indicesTUserAvatar.add(new TableInfo.Index("idx_user_avatar_userId", false, Arrays.asList("userId")));
        final TableInfo _infoTUserAvatar = new TableInfo("t_user_avatar", _columnsTUserAvatar, _foreignKeysTUserAvatar, _indicesTUserAvatar);
        final TableInfo _existingTUserAvatar = TableInfo.read(_db, "t_user_avatar");
        if (!_infoTUserAvatar.equals(_existingTUserAvatar)) {
          throw new IllegalStateException("Migration didn't properly handle t_user_avatar(com.sl.myapp.database.entity.UserAvatar).\n"
                  + " Expected:\n" + _infoTUserAvatar + "\n"
                  + " Found:\n" + _existingTUserAvatar);
        }
      }
    }, "d85e2155b4ca93a4829a3b424ddca1fc", "b02c94881d5438705866d81f839b8c56");
    // The context and file name come from the Room configuration. The open callback attaches the
    // create, migrate and validate logic above to whatever helper the factory produces.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the six tables that observers may watch. The empty maps mean no FTS shadow tables or
  // views are tracked. A table added to createAllTables must also be named here, or writes to it
  // notify no one.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_user","t_user_text_dic","t_text_dic","t_user_tag","t_user_qa","t_user_avatar");
  }

  @Override
  public void clearAllTables() {
    // Refuses the main thread, because six deletes plus a VACUUM can block for a while.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The deletes commit together. If any throws, setTransactionSuccessful is skipped and
      // endTransaction rolls back all six.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_user`");
      _db.execSQL("DELETE FROM `t_user_text_dic`");
      _db.execSQL("DELETE FROM `t_text_dic`");
      _db.execSQL("DELETE FROM `t_user_tag`");
      _db.execSQL("DELETE FROM `t_user_qa`");
      _db.execSQL("DELETE FROM `t_user_avatar`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs whether or not the transaction committed. A full WAL checkpoint copies logged pages
      // into the main file, and the cursor is closed at once since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If the caller opened an outer transaction that
      // is still active, the space reclaim is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // The fast path returns the cached volatile value without locking. On a miss, the check repeats
  // under this database's monitor, so two racing threads still create only one UserDao_Impl. The
  // five accessors below follow the same pattern.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public UserTextDicDao userTextDicDao() {
    if (_userTextDicDao != null) {
      return _userTextDicDao;
    } else {
      synchronized(this) {
        if(_userTextDicDao == null) {
          _userTextDicDao = new UserTextDicDao_Impl(this);
        }
        return _userTextDicDao;
      }
    }
  }

  @Override
  public UserAvatarDao userAvatarDao() {
    if (_userAvatarDao != null) {
      return _userAvatarDao;
    } else {
      synchronized(this) {
        if(_userAvatarDao == null) {
          _userAvatarDao = new UserAvatarDao_Impl(this);
        }
        return _userAvatarDao;
      }
    }
  }

  @Override
  public UserTagDao userTagDao() {
    if (_userTagDao != null) {
      return _userTagDao;
    } else {
      synchronized(this) {
        if(_userTagDao == null) {
          _userTagDao = new UserTagDao_Impl(this);
        }
        return _userTagDao;
      }
    }
  }

  @Override
  public UserQADao userQADao() {
    if (_userQADao != null) {
      return _userQADao;
    } else {
      synchronized(this) {
        if(_userQADao == null) {
          _userQADao = new UserQADao_Impl(this);
        }
        return _userQADao;
      }
    }
  }

  @Override
  public TextDicDao textDicDao() {
    if (_textDicDao != null) {
      return _textDicDao;
    } else {
      synchronized(this) {
        if(_textDicDao == null) {
          // As with the other DAOs, this instance is bound to this database object and lives as
          // long as it does.
          _textDicDao = new TextDicDao_Impl(this);
        }
        return _textDicDao;
      }
    }
  }
}
