/*
 * Collects what a login returns: a token, the User entity, two string maps, several strings and
 * three int counts. Objects default to null and counts to 0 until set. Only the setters for token,
 * user, textDic, configs, qqImAppId and likeMeCount return this; the rest return void, so a
 * chained setup must end before them or call them separately. WeixinLoginResponse extends this
 * class.
 */
package com.sl.myapp.net.response;

import com.sl.myapp.database.entity.User;

import java.util.Map;

public class LoginResponse {

    private String token;
    private User user;
    /**
     * The map is stored by reference. Changes the caller makes to the passed map later are seen
     * through getTextDic, and the same holds for configs.
     */
    private Map<String,String> textDic;
    private Map<String,String> configs;
    private String qqImAppId;
    private String chatSig;
    private int likeMeCount;

    private int remainLikeCount;
    private int remainSuperLikeCount;
    private String shareImageUrl;
    private String plqShareImageUrl;
    private String kefu;




    public String getToken() {
        return token;
    }

    public LoginResponse setToken(String token) {
        this.token = token;
        return this;
    }

    public User getUser() {
        return user;
    }

    public LoginResponse setUser(User user) {
        this.user = user;
        return this;
    }

    public Map<String, String> getTextDic() {
        return textDic;
    }

    public LoginResponse setTextDic(Map<String, String> textDic) {
        this.textDic = textDic;
        return this;
    }

    public Map<String, String> getConfigs() {
        return configs;
    }

    public LoginResponse setConfigs(Map<String, String> configs) {
        this.configs = configs;
        return this;
    }

    public String getQqImAppId() {
        return qqImAppId;
    }

    public LoginResponse setQqImAppId(String qqImAppId) {
        this.qqImAppId = qqImAppId;
        return this;
    }

    public String getChatSig() {
        return chatSig;
    }

    /**
     * Returns void, unlike setQqImAppId just above, so it cannot sit in the middle of a setter
     * chain.
     */
    public void setChatSig(String chatSig) {
        this.chatSig = chatSig;
    }

    public int getLikeMeCount() {
        return likeMeCount;
    }

    public LoginResponse setLikeMeCount(int likeMeCount) {
        this.likeMeCount = likeMeCount;
        return this;
    }

    public int getRemainLikeCount() {
        return remainLikeCount;
    }

    /**
     * This setter and every setter after it in the class return void, the same as setChatSig.
     */
    public void setRemainLikeCount(int remainLikeCount) {
        this.remainLikeCount = remainLikeCount;
    }

    public int getRemainSuperLikeCount() {
        return remainSuperLikeCount;
    }

    public void setRemainSuperLikeCount(int remainSuperLikeCount) {
        this.remainSuperLikeCount = remainSuperLikeCount;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public String getPlqShareImageUrl() {
        return plqShareImageUrl;
    }

    public void setPlqShareImageUrl(String plqShareImageUrl) {
        this.plqShareImageUrl = plqShareImageUrl;
    }

    public String getKefu() {
        return kefu;
    }

    public void setKefu(String kefu) {
        this.kefu = kefu;
    }
}
