/*
 * One page for the banner view, holding either a local resource id or a remote image address.
 */
package com.sl.myapp.entity;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;

/**
 * 轮播图的一页：本地图片资源，或远程图片地址
 */
public class BannerBean extends SimpleBannerInfo {

    /**
     * 本地图片的资源 id
     */
    private int url;

    private String iamgeUrl;

    public BannerBean() {
    }

    public BannerBean(int url) {
        this.url = url;
    }

    public int getUrl() {
        return url;
    }

    public String getIamgeUrl() {
        return iamgeUrl;
    }

    public void setIamgeUrl(String iamgeUrl) {
        this.iamgeUrl = iamgeUrl;
    }

    @Override
    public Object getXBannerUrl() {
        // A set iamgeUrl wins; otherwise the int id is returned boxed, so new BannerBean(5) yields
        // 5 until setIamgeUrl is called.
        return iamgeUrl != null ? iamgeUrl : url;
    }
}
