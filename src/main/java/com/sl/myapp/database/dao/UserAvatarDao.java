/*
 * Declares the Room access contract for t_user_avatar: inserts that overwrite clashing rows and
 * return row ids, key-based delete and update, a full wipe, and lookups of all rows, by id or by
 * userAvatarId.
 */
package com.sl.myapp.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.sl.myapp.database.entity.UserAvatar;

import java.util.List;

@Dao
public interface UserAvatarDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long addUserAvatar(UserAvatar userAvatar);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public List<Long> addUserAvatars(List<UserAvatar> userAvatars);

    @Delete
    public void deleteUserAvatar(UserAvatar userAvatar);

    @Update
    public void updateUserAvatar(UserAvatar userAvatar);

    @Query("delete from t_user_avatar;")
    public void deleteAll();

    @Query("select * from t_user_avatar;")
    public List<UserAvatar> findAll();

    /**
     * Returns null when no row has this id.
     */
    @Query("select * from t_user_avatar where id = :id;")
    public UserAvatar findById(int id);

    /**
     * If several rows share the avatar id, only the first row read is returned.
     */
    @Query("select * from t_user_avatar where userAvatarId = :userAvatarId;")
    public UserAvatar findByAvatarId(int userAvatarId);

}
