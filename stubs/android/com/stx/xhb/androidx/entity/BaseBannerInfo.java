/*
 * Stand-in for the XBanner library (com.stx.xhb.androidx), which no registry here serves:
 * only what the app calls. One page of a banner.
 */
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
