/*
 * Room entity for table t_moments_message_image, where each row ties one image URL to a moment
 * message through momentMessageId and carries its own momentsMessageImageId. The int id is a
 * separate local key; every field has a plain getter and setter.
 */
package com.sl.myapp.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "t_moments_message_image")
public class MomentsMessageImage {
    /**
     * With autoGenerate, an id of 0 on insert is treated as unset and the database assigns the
     * key.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * 动态消息图片id
     */
    private long momentsMessageImageId;
    /**
     * 动态消息Id
     */
    private long momentMessageId;
    /**
     * 图片的URL
     */
    private String imageUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getMomentsMessageImageId() {
        return momentsMessageImageId;
    }

    public void setMomentsMessageImageId(long momentsMessageImageId) {
        this.momentsMessageImageId = momentsMessageImageId;
    }

    public long getMomentMessageId() {
        return momentMessageId;
    }

    public void setMomentMessageId(long momentMessageId) {
        this.momentMessageId = momentMessageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
