/*
 * Declares the Room access contract for t_user_qa: replacing inserts that return row ids,
 * key-based delete and update, a full wipe, and lookups of all rows, by id or by userAvatarId.
 */
package com.sl.myapp.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.sl.myapp.database.entity.UserQA;

import java.util.List;

@Dao
public interface UserQADao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long addUserQA(UserQA userQA);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public List<Long> addUserQAs(List<UserQA> userQAs);

    @Delete
    public void deleteUserQA(UserQA userQA);

    @Update
    public void updateUserQA(UserQA userQA);

    @Query("delete from t_user_qa;")
    public void deleteAll();

    @Query("select * from t_user_qa;")
    public List<UserQA> findAll();

    @Query("select * from t_user_qa where id = :id;")
    public UserQA findById(int id);

    /**
     * Returns one UserQA: when several rows have the avatar id only the first is given, and no
     * match yields null.
     */
    @Query("select * from t_user_qa where userAvatarId = :userAvatarId;")
    public UserQA findByAvatarId(int userAvatarId);

}
