/*
 * Room entity for table t_user_qa, storing one question-and-answer entry for a user: the content,
 * the answer and a textTypeNo. Per its field comment, textTypeNo points into the text dictionary,
 * so UserTextDicDao.findByTextTypeNo gives that entry's maxCount. Every setter returns void.
 */
package com.sl.myapp.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 用户问答
 */
@Entity(tableName = "t_user_qa")
public class UserQA {
    /**
     * ID
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * 用户问答ID
     */
    private long userQAId;
    /**
     * 用户ID
     */
    private long userId;
    /**
     * 问答内容
     */
    private String content;
    /**
     * 文本类型编号，对应文本字典
     */
    private int textTypeNo;
    /**
     * 回答内容
     */
    private String answer;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getUserQAId() {
        return userQAId;
    }

    public void setUserQAId(long userQAId) {
        this.userQAId = userQAId;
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

    public int getTextTypeNo() {
        return textTypeNo;
    }

    /**
     * No check ties this value to an existing dictionary row; findByTextTypeNo returns null when
     * none matches.
     */
    public void setTextTypeNo(int textTypeNo) {
        this.textTypeNo = textTypeNo;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
