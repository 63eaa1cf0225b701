/*
 * Adds one UserWeixin field to what LoginResponse carries. The inherited chaining setters return
 * LoginResponse, so setWeixin needs a WeixinLoginResponse reference.
 */
package com.sl.myapp.net.response;

import com.sl.myapp.database.entity.UserWeixin;

public class WeixinLoginResponse extends LoginResponse{

    private UserWeixin  weixin;


    public UserWeixin getWeixin() {
        return weixin;
    }

    public void setWeixin(UserWeixin weixin) {
        this.weixin = weixin;
    }
}
