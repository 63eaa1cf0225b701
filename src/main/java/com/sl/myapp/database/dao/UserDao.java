/*
 * Declares the Room access contract for t_user: inserts that overwrite clashing rows and return
 * row ids, key-based delete and update, a full wipe, and lookups of all users, by row id or by
 * userId.
 */
package com.sl.myapp.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.sl.myapp.database.entity.User;

import java.util.List;

@Dao
public interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long addUser(User user);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public List<Long> addUsers(List<User> userList);

    @Delete
    public void deleteUser(User user);

    @Update
    public void updateUser(User user);

    @Query("delete from t_user;")
    public void deleteAll();

    @Query("select * from t_user;")
    public List<User> findAll();

    @Query("select * from t_user where id = :id;")
    public User findById(int id);

    /**
     * Takes a long userId, unlike the int row id, and yields null when nothing matches.
     */
    @Query("select * from t_user where userId = :userId;")
    public User findByUserId(long userId);
}
