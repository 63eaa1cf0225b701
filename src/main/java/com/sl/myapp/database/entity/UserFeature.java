/*
 * Room entity for table t_user_feature, holding one privilege for one user: its feature number, an
 * optional use-count limit and an optional expiry. isValid combines the two limits, and each
 * applies only when its flag is set, so amount is ignored while limitAmount is false and
 * expireTime is ignored while limitExpireTime is false. totalAmount is stored and printed by
 * toString but plays no part in isValid. Setters return this for chaining, except setExpireTime.
 */
package com.sl.myapp.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 用户特权，只有编号和状态值（真/假）
 */
@Entity(tableName = "t_user_feature")
public class UserFeature {
    /**
     * ID
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * 用户特权ID
     */
    private long userFeatureId;
    /**
     * 用户ID
     */
    private long userId;
    /**
     * 特权编号
     */
    private int featureNo;
    /**
     * 是否限制特权的使用次数，false：不限制，true：限制，如果不设置，默认是false
     */
    private boolean limitAmount;
    /**
     * 拥有特权使用的次数，如果limitAmount=true，才可以设置。
     */
    private int totalAmount;
    /**
     * 可以使用特权使用的次数，必须大于0，才能使用，如果amount=0，则不能使用。
     * 比如：（totalAmount=3，amount=3）：拥有3次，没有使用，总共3次，
     * （totalAmount=3，amount=0）：拥有3次，全部使用了，总共3次，
     * （totalAmount=3，amount=1）：拥有3次，使用了2次，总共3次;
     */
    private int amount;
    /**
     * 是否限制特权过期时间，false：不限制，true：限制，如果不设置，默认为false
     */
    private boolean limitExpireTime;
    /**
     * 特权使用的过期时间，只能选择限制了特权使用时间才能设置过期时间
     */
    private long expireTime;

    public int getId() {
        return id;
    }

    public UserFeature setId(int id) {
        this.id = id;
        return this;
    }

    public long getUserFeatureId() {
        return userFeatureId;
    }

    public UserFeature setUserFeatureId(long userFeatureId) {
        this.userFeatureId = userFeatureId;
        return this;
    }

    public long getUserId() {
        return userId;
    }

    public UserFeature setUserId(long userId) {
        this.userId = userId;
        return this;
    }

    public int getFeatureNo() {
        return featureNo;
    }

    public UserFeature setFeatureNo(int featureNo) {
        this.featureNo = featureNo;
        return this;
    }

    public boolean isLimitAmount() {
        return limitAmount;
    }

    public UserFeature setLimitAmount(boolean limitAmount) {
        this.limitAmount = limitAmount;
        return this;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public UserFeature setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
        return this;
    }

    public int getAmount() {
        return amount;
    }

    /**
     * amount is the remaining count that isValid checks; this setter does not compare it with
     * totalAmount or check its sign.
     */
    public UserFeature setAmount(int amount) {
        this.amount = amount;
        return this;
    }

    public boolean isLimitExpireTime() {
        return limitExpireTime;
    }

    public UserFeature setLimitExpireTime(boolean limitExpireTime) {
        this.limitExpireTime = limitExpireTime;
        return this;
    }

    public long getExpireTime() {
        return expireTime;
    }

    /**
     * Unlike the other setters this returns void, so it must come last in a chain.
     */
    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    /**
     * 特权是否有效.<br>
     * 有效：没有限制使用次数或者过期时间.<br>
     * 有效：已经限制的使用次数还有，并且没有到达过期时间.<br>
     * @return true为有效
     */
    public boolean isValid() {
        // With no use limit this step passes; with a limit it needs at least one use left, so
        // limitAmount=true and amount=0 makes the feature invalid whatever the expiry.
        boolean valid = !limitAmount || amount > 0;
        // expireTime is compared with System.currentTimeMillis(), so it is read as epoch
        // milliseconds; the test is strictly greater, so an expiry equal to the current
        // millisecond already counts as expired.
        valid = valid && (!limitExpireTime || expireTime > System.currentTimeMillis());
        return valid;
    }

    @Override
    public String toString() {
        return "UserFeature{" +
                "id=" + id +
                ", userFeatureId=" + userFeatureId +
                ", userId=" + userId +
                ", featureNo=" + featureNo +
                ", limitAmount=" + limitAmount +
                ", totalAmount=" + totalAmount +
                ", amount=" + amount +
                ", limitExpireTime=" + limitExpireTime +
                ", expireTime=" + expireTime +
                '}';
    }
}
