/*
 * Room entity for table t_user_text_dic, mapping a text type number to the most characters a user
 * may write for it; UserTextDicDao_Impl reads and writes its three columns.
 */
package com.sl.myapp.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "t_user_text_dic")
public class UserTextDic {
    /**
     * ID
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * 文本类型编号
     */
    private int textTypeNo;
    /**
     * 用户写入的最大字数
     */
    private int maxCount;

    public int getId() {
        return id;
    }

    /**
     * An id of 0 lets the DAO's insert assign a new key, while a nonzero id replaces the row with
     * that id.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getTextTypeNo() {
        return textTypeNo;
    }

    public void setTextTypeNo(int textTypeNo) {
        this.textTypeNo = textTypeNo;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
}
