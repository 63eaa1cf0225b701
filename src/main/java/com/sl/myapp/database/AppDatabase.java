/*
 * Room database holding the text dictionary and the user-related tables, kept as one process-wide
 * instance. getInstance builds it lazily on first use with double-checked locking on the class.
 * resetName closes the current instance and replaces it with one backed by a differently named
 * file, so later getInstance calls return the new one. Both builders allow destructive migration,
 * so a schema version change drops existing data instead of failing.
 */
package com.sl.myapp.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.sl.myapp.BasicApp;
import com.sl.myapp.database.dao.TextDicDao;
import com.sl.myapp.database.dao.UserAvatarDao;
import com.sl.myapp.database.dao.UserDao;
import com.sl.myapp.database.dao.UserQADao;
import com.sl.myapp.database.dao.UserTagDao;
import com.sl.myapp.database.dao.UserTextDicDao;
import com.sl.myapp.database.entity.TextDic;
import com.sl.myapp.database.entity.User;
import com.sl.myapp.database.entity.UserAvatar;
import com.sl.myapp.database.entity.UserQA;
import com.sl.myapp.database.entity.UserTag;
import com.sl.myapp.database.entity.UserTextDic;

/**
 * 数据库实体
 */
@Database(entities = {
        TextDic.class,

        User.class,

        UserTextDic.class,
        UserAvatar.class,
        UserQA.class,
        UserTag.class

}, version = 1,exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // Volatile so that a thread reading a non-null value outside the lock also sees the database
    // fully built under it.
    private static volatile AppDatabase INSTANCE;//单例
    public static AppDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                // Checked again inside the lock because another thread may have built the instance
                // while this one waited.
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class, "app.db")
                            .fallbackToDestructiveMigration()//允许破坏性更新
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 名字
     */
    public void resetName(BasicApp app, String name){
        // Takes the same lock as getInstance, so no second instance is built while the swap runs.
        synchronized (AppDatabase.class){
            if (INSTANCE != null){
                INSTANCE.close();
                INSTANCE = null;
            }
            // For example, a name of user42 opens user42.db, while the default instance uses
            // app.db.
            INSTANCE = Room.databaseBuilder(app.getApplicationContext(),
                    AppDatabase.class, name + ".db")
                    .fallbackToDestructiveMigration()
                    .build();
        }
    }

    //-------------- 全局Dao

    public abstract TextDicDao textDicDao();

    //-------------- 用户Dao

    public abstract UserDao userDao();
    public abstract UserTextDicDao userTextDicDao();
    public abstract UserAvatarDao userAvatarDao();
    public abstract UserTagDao userTagDao();
    public abstract UserQADao userQADao();
}
