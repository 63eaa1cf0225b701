/*
 * Holds a WeChat openid, unionid and nickname, with no accessors.
 */
package com.sl.myapp.database.entity;

/**
 * 用户绑定的微信账号
 */
public class UserWeixin {
    private String openid;

    private String unionid;

    private String nickname;
}
