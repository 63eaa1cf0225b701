/*
 * Stand-in for the XBanner library (com.stx.xhb.androidx), which no registry here serves:
 * only what the app calls. A banner page without a title.
 */
package com.stx.xhb.androidx.entity;

public abstract class SimpleBannerInfo implements BaseBannerInfo {
    @Override
    public String getXBannerTitle() {
        return null;
    }
}
