/*
 * Holds one post: its id, author userId, text, creation time, images, likes and comments, plus
 * whether the current user liked it. Only ilike, likes and comments can be replaced through
 * setters, so a like or a new comment can be shown by swapping those while the id and author stay
 * read-only.
 */
package com.sl.myapp.database.entity;

import java.util.List;

/**
 * 好友圈动态
 */
public class MomentsMessage {
    private long momentsMessageId;

    private long userId;

    private String content;

    private long createTime;

    private List<MomentsMessageImage> images;

    /**
     * 当前用户是否点过赞
     */
    private boolean ilike;

    private List<MomentsMessageLike> likes;

    private List<MomentsMessageComment> comments;

    public long getMomentsMessageId() {
        return momentsMessageId;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isIlike() {
        return ilike;
    }

    public void setIlike(boolean ilike) {
        this.ilike = ilike;
    }

    public List<MomentsMessageLike> getLikes() {
        return likes;
    }

    public void setLikes(List<MomentsMessageLike> likes) {
        this.likes = likes;
    }

    public List<MomentsMessageComment> getComments() {
        return comments;
    }

    public void setComments(List<MomentsMessageComment> comments) {
        this.comments = comments;
    }
}
