package com.sl.myapp.net.response;

import com.sl.myapp.database.entity.User;

/**
 * A drifting bottle: its author, the user who replied (if any), the text, times and status. Sorted
 * newest first by createTime.
 */
public class DriftingBottle implements Comparable<DriftingBottle> {

    private long driftingBottleId;

    private long userId;

    private User user;

    private User replyUser;

    private String content;

    private long createTime;

    /**
     * 0 while nobody has replied.
     */
    private long replyTime;

    /**
     * Name of a DriftingBottleStatusEnum constant.
     */
    private String status;

    public long getDriftingBottleId() {
        return driftingBottleId;
    }

    public long getUserId() {
        return userId;
    }

    public User getUser() {
        return user;
    }

    public User getReplyUser() {
        return replyUser;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getReplyTime() {
        return replyTime;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public int compareTo(DriftingBottle o) {
        return Long.compare(o.createTime, createTime);
    }
}
