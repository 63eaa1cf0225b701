package com.sl.myapp.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.sl.myapp.database.entity.UserTag;

import java.util.List;

@Dao
public interface UserTagDao {
    /**
     * Returns one row id per element, in input order. A tag with the same userTagId is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public List<Long> addUserTags(List<UserTag> userTags);
}
