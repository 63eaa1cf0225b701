/*
 * Wraps a local path string and an optional UserAvatar. isPhoto reports whether either one
 * supplies a non-empty image location, and toString prints the path together with that check.
 */
package com.sl.myapp.entity;

import android.text.TextUtils;

import com.sl.myapp.database.entity.UserAvatar;

public class MePhotoBean {
    private String path;
    private UserAvatar avatar;

    public MePhotoBean() {
    }

    public MePhotoBean(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return "MePhotoBean{" +
                "path='" + path + '\'' +
                ", isPhoto=" +isPhoto() +
                '}';
    }

    /**
     * Returns false only when path is null or empty and the avatar is also null or has a null or
     * empty image URL. For example, path "" with an avatar URL of "a.jpg" gives true.
     */
    public boolean isPhoto() {
        if (TextUtils.isEmpty(path) && (avatar == null || TextUtils.isEmpty(avatar.getImageUrl())))
            return false;
        return true;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public UserAvatar getAvatar() {
        return avatar;
    }

    public void setAvatar(UserAvatar avatar) {
        this.avatar = avatar;
    }
}
