/*
 * Carries four values, an error message, a signature string and two int times, in public fields.
 * Each setter returns this, so calls can be chained.
 */
package com.sl.myapp.net.response;

public class ChatSignResponse  {

    /**
     * Starts as an empty string, not null, so reads before any setter runs get "" rather than
     * null; urlSig below does the same.
     */
    public  String errMessage="";
    public  String urlSig ="";
    public  int expireTime;
    public  int initTime;

    public String getErrMessage() {
        return errMessage;
    }

    public ChatSignResponse setErrMessage(String errMessage) {
        this.errMessage = errMessage;
        return this;
    }

    public String getUrlSig() {
        return urlSig;
    }

    public ChatSignResponse setUrlSig(String urlSig) {
        this.urlSig = urlSig;
        return this;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public ChatSignResponse setExpireTime(int expireTime) {
        this.expireTime = expireTime;
        return this;
    }

    public int getInitTime() {
        return initTime;
    }

    public ChatSignResponse setInitTime(int initTime) {
        this.initTime = initTime;
        return this;
    }


}
