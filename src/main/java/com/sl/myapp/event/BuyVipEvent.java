/*
 * Carries one boolean saying whether a VIP is held. It is set at construction and can be changed
 * through setHaveVip.
 */
package com.sl.myapp.event;

public class BuyVipEvent {

    private boolean isHaveVip;

    public BuyVipEvent(boolean isHaveVip) {
        this.isHaveVip = isHaveVip;
    }

    public boolean isHaveVip() {
        return isHaveVip;
    }

    public void setHaveVip(boolean haveVip) {
        isHaveVip = haveVip;
    }

}
