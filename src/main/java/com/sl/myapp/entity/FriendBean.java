/*
 * Holds a friend's avatar string, an integer add source and a name as a mutable holder with
 * getters and setters. The no-arg constructor leaves both strings null and addSource at 0.
 */
package com.sl.myapp.entity;

public class FriendBean {

    private String avatar;
    private int addSource;
    private String name;
    public FriendBean() {
    }

    public FriendBean(String avatar, int addSource, String name) {
        this.avatar = avatar;
        this.addSource = addSource;
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getAddSource() {
        return addSource;
    }

    public void setAddSource(int addSource) {
        this.addSource = addSource;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
