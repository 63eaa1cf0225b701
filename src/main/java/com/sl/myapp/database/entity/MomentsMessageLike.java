/*
 * Room entity for table t_moments_message_like, recording which user liked which moment message
 * and when. Four setters return this for chaining; setCreateTime and setUser return void and end a
 * chain.
 */
package com.sl.myapp.database.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "t_moments_message_like")
public class MomentsMessageLike {
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * 点赞ID
     */
    private long momentsMessageLikeId;
    /**
     * 点赞的动态消息Id
     */
    private long momentMessageId;
    /**
     * 点赞的用户Id
     */
    private long userId;
    /**
     * 点赞的时间
     */
    private long createTime;

    @Ignore
    private User user;

    public int getId() {
        return id;
    }

    public MomentsMessageLike setId(int id) {
        this.id = id;
        return this;
    }

    public long getMomentsMessageLikeId() {
        return momentsMessageLikeId;
    }

    public MomentsMessageLike setMomentsMessageLikeId(long momentsMessageLikeId) {
        this.momentsMessageLikeId = momentsMessageLikeId;
        return this;
    }

    public long getMomentMessageId() {
        return momentMessageId;
    }

    public MomentsMessageLike setMomentMessageId(long momentMessageId) {
        this.momentMessageId = momentMessageId;
        return this;
    }

    public long getUserId() {
        return userId;
    }

    public MomentsMessageLike setUserId(long userId) {
        this.userId = userId;
        return this;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
