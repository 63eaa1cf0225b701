package com.sl.myapp.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "t_moments_shield")
public class MomentsShield {
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * 动态屏蔽ID
     */
    private long momentsShieldId;
    /**
     * 屏蔽人Id
     */
    private long userId1;
    /**
     * 被屏蔽人Id
     */
    private long userId2;
    /**
     * 创建时间
     */
    private long createTime;

    public int getId() {
        return id;
    }

    public MomentsShield setId(int id) {
        this.id = id;
        return this;
    }

    public long getMomentsShieldId() {
        return momentsShieldId;
    }

    public MomentsShield setMomentsShieldId(long momentsShieldId) {
        this.momentsShieldId = momentsShieldId;
        return this;
    }

    public long getUserId1() {
        return userId1;
    }

    /**
     * Order matters: userId1 blocks and userId2 is blocked, so swapping the two values reverses
     * the meaning.
     */
    public MomentsShield setUserId1(long userId1) {
        this.userId1 = userId1;
        return this;
    }

    public long getUserId2() {
        return userId2;
    }

    public MomentsShield setUserId2(long userId2) {
        this.userId2 = userId2;
        return this;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
