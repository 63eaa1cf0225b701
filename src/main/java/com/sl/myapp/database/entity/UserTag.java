/*
 * Room entity for t_user_tag: each row is one chosen tag text, tied to a user by userId and
 * grouped by textTypeNo, with indexes on both and a unique index on userTagId.
 */
package com.sl.myapp.database.entity;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * 用户标签
 */
@Entity(tableName = "t_user_tag", indices = {
        @Index(name = "idx_user_tag_userTagId", value = "userTagId", unique = true),
        @Index(name = "idx_user_tag_userId", value = "userId"),
        @Index(name = "idx_user_tag_textTypeNo", value = "textTypeNo")})
public class UserTag {
    /**
     * ID
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    /**
     * 标签ID
     */
    private long userTagId;

    /**
     * 用户ID
     */
    private long userId;

    /**
     * 标签内容
     */
    private String content;

    /**
     * 文本类型编号，对应文本字典
     */
    private int textTypeNo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    // Unique across the table, so a REPLACE insert from UserTagDao of a tag whose userTagId
    // already exists deletes the old row first.
    public long getUserTagId() {
        return userTagId;
    }

    public void setUserTagId(long userTagId) {
        this.userTagId = userTagId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    // User.myTags compares this value with a TextTypeEnum code.
    public int getTextTypeNo() {
        return textTypeNo;
    }

    public void setTextTypeNo(int textTypeNo) {
        this.textTypeNo = textTypeNo;
    }
}
