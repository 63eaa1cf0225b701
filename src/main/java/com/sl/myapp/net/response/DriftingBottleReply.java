/*
 * Holds one reply with plain getters, setters and a readable toString. The two ids and the time
 * are primitives that default to 0, while the replying user id and the content default to null.
 */
package com.sl.myapp.net.response;

public class DriftingBottleReply {

    private long driftingBottleReplyId;

    private long driftingBottleId;

    /**
     * Boxed Long, unlike the other ids, so it can be null. getReplyUserId passes that null
     * through, and unboxing it into a long would throw NullPointerException.
     */
    private Long replyUserId;

    private long replyTime;

    private String replyContent;

    public long getDriftingBottleReplyId() {
        return driftingBottleReplyId;
    }

    public void setDriftingBottleReplyId(long driftingBottleReplyId) {
        this.driftingBottleReplyId = driftingBottleReplyId;
    }

    public long getDriftingBottleId() {
        return driftingBottleId;
    }

    public void setDriftingBottleId(long driftingBottleId) {
        this.driftingBottleId = driftingBottleId;
    }

    public Long getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(Long replyUserId) {
        this.replyUserId = replyUserId;
    }

    public long getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(long replyTime) {
        this.replyTime = replyTime;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    @Override
    public String toString() {
        // Prints all five fields. replyContent is wrapped in single quotes and shows as 'null'
        // when unset, while a null replyUserId prints as null with no quotes.
        return "DriftingBottleReply{" +
                "driftingBottleReplyId=" + driftingBottleReplyId +
                ", driftingBottleId=" + driftingBottleId +
                ", replyUserId=" + replyUserId +
                ", replyTime=" + replyTime +
                ", replyContent='" + replyContent + '\'' +
                '}';
    }
}
