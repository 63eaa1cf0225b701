/*
 * Room entity for table t_user_pair, linking two users by userId1 and userId2. It carries flags
 * for super like, super exposure, a confirmed match and a new match, plus match and creation
 * times. avatar and nick are held only in memory and are not columns, so they are null on objects
 * read back by Room until set by hand. Setters chain by returning this, except setPairTime,
 * setCreateTime, setAvatar and setNick.
 */
package com.sl.myapp.database.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * 用户匹配
 */
@Entity(tableName = "t_user_pair")
public class UserPair {
    /**
     * ID
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * 用户匹配ID
     */
    private long userPairId;
    /**
     * 用户1ID
     */
    private long userId1;
    /**
     * 用户2 ID
     */
    private long userId2;
    /**
     * 是否是超级喜欢，true：是超级喜欢，false：非超级喜欢
     */
    private boolean supperLike;
    /**
     * 是否使用超级曝光，true：可以使用，false：不可以使用
     */
    private boolean useSupperExposure;
    /**
     * 匹配时间
     */
    private long pairTime;
    /**
     * 创建时间
     */
    private long createTime;
    /**
     * 是否是匹配成功的好友，true：为匹配成功的好友，false：非匹配成功的好友
     */
    private boolean pair;
    /**
     * 是否是新的好友，true：为新好友，false：非新好友
     */
    private boolean newPair;

    /*
     * 以下字段非表字段
     */
    @Ignore
    private String avatar;
    @Ignore
    private String nick;

    public int getId() {
        return id;
    }

    public UserPair setId(int id) {
        this.id = id;
        return this;
    }

    public long getUserPairId() {
        return userPairId;
    }

    public UserPair setUserPairId(long userPairId) {
        this.userPairId = userPairId;
        return this;
    }

    public long getUserId1() {
        return userId1;
    }

    public UserPair setUserId1(long userId1) {
        this.userId1 = userId1;
        return this;
    }

    public long getUserId2() {
        return userId2;
    }

    public UserPair setUserId2(long userId2) {
        this.userId2 = userId2;
        return this;
    }

    public boolean isSupperLike() {
        return supperLike;
    }

    /**
     * Room stores booleans such as supperLike as integer columns, 1 for true and 0 for false.
     */
    public UserPair setSupperLike(boolean supperLike) {
        this.supperLike = supperLike;
        return this;
    }

    public boolean isUseSupperExposure() {
        return useSupperExposure;
    }

    public UserPair setUseSupperExposure(boolean useSupperExposure) {
        this.useSupperExposure = useSupperExposure;
        return this;
    }

    public long getPairTime() {
        return pairTime;
    }

    public void setPairTime(long pairTime) {
        this.pairTime = pairTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isPair() {
        return pair;
    }

    /**
     * pair and newPair are set independently; this class never derives one from the other.
     */
    public UserPair setPair(boolean pair) {
        this.pair = pair;
        return this;
    }

    public boolean isNewPair() {
        return newPair;
    }

    public UserPair setNewPair(boolean newPair) {
        this.newPair = newPair;
        return this;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
