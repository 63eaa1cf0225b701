package com.sl.myapp.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.sl.myapp.database.entity.UserTextDic;

import java.util.List;

/**
 * How many entries of each text type a user may choose.
 */
@Dao
public interface UserTextDicDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void addUserTextDic(List<UserTextDic> user);

    @Delete
    public void deleteUser(UserTextDic user);

    @Query("delete from t_user_text_dic;")
    public void deleteAll();

    @Query("select * from t_user_text_dic;")
    public List<UserTextDic> findAll();

    /**
     * Returns null when the type has no row.
     */
    @Query("select * from t_user_text_dic where textTypeNo = :textTypeNo;")
    public UserTextDic findByTextTypeNo(int textTypeNo);
}
