/*
 * Holds a phone, a name and a creation time; only the name and time have getters.
 */
package com.sl.myapp.database.entity;

/**
 * 匿名表白：发给通讯录中某人的一条匿名告白
 */
public class AnonymousVindication {
    private String phone;

    private String name;

    private long createTime;

    public String getName() {
        return name;
    }

    public long getCreateTime() {
        return createTime;
    }
}
