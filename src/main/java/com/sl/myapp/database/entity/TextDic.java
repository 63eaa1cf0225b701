package com.sl.myapp.database.entity;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * 文本字典：标签、问题、举报原因等可选内容
 */
@Entity(tableName = "t_text_dic", indices = {@Index(name = "idx_text_dic_textTypeNo", value = "textTypeNo")})
public class TextDic {
    /**
     * ID
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    /**
     * 内容
     */
    private String content;

    /**
     * 文本类型编号，对应 TextTypeEnum
     */
    private int textTypeNo;

    public int getId() {
        return id;
    }

    // An id of 0 counts as unset, so Room generates one on insert.
    public void setId(int id) {
        this.id = id;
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

    public void setTextTypeNo(int textTypeNo) {
        this.textTypeNo = textTypeNo;
    }
}
