/*
 * Holds one comment's id, its post's id, author, text and creation time, with no accessors.
 */
package com.sl.myapp.database.entity;

/**
 * 动态评论
 */
public class MomentsMessageComment {
    private long momentsMessageCommentId;

    private long momentsMessageId;

    private long userId;

    private String content;

    private long createTime;
}
