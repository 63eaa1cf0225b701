/*
 * Declares the Room access contract for the t_text_dic table: a batch insert that overwrites
 * clashing rows, single and full delete, and reads of all rows or of the rows with one text type.
 */
package com.sl.myapp.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.sl.myapp.database.entity.TextDic;

import java.util.List;

@Dao
public interface TextDicDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void addUserTextDic(List<TextDic> informationList);

    @Delete
    public void delete(TextDic information);

    @Query("delete from t_text_dic;")
    public void deleteAll();

    @Query("select * from t_text_dic;")
    public List<TextDic> findAll();

    /**
     * Yields an empty list when no row has the given type number.
     */
    @Query("select * from t_text_dic where textTypeNo = :textTypeNo;")
    public List<TextDic> findByTextTypeNo(int textTypeNo);
}
