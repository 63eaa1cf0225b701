package com.sl.myapp.database.entity;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * 用户头像
 */
@Entity(tableName = "t_user_avatar", indices = {
        @Index(name = "idx_user_avatar_avatarId", value = "userAvatarId", unique = true),
        @Index(name = "idx_user_avatar_userId", value = "userId")})
public class UserAvatar {
    /**
     * ID
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    /**
     * 头像ID
     */
    private long userAvatarId;

    /**
     * 用户ID
     */
    private long userId;

    /**
     * 图片地址
     */
    private String imageUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    // userAvatarId has a unique index, so a second row with the same value violates it; how an
    // insert then reacts depends on the conflict strategy of the DAO that writes it.
    public long getUserAvatarId() {
        return userAvatarId;
    }

    public void setUserAvatarId(long userAvatarId) {
        this.userAvatarId = userAvatarId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
