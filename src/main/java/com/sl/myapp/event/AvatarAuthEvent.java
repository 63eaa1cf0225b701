/*
 * Carries a single RealAvatarAuthBean as an event payload. The bean is held by reference, so later
 * changes to it show through the event.
 */
package com.sl.myapp.event;

import com.sl.myapp.entity.RealAvatarAuthBean;

public class AvatarAuthEvent {

    private RealAvatarAuthBean bean;

    public AvatarAuthEvent(RealAvatarAuthBean bean) {
        this.bean = bean;
    }

    public RealAvatarAuthBean getBean() {
        return bean;
    }

    public void setBean(RealAvatarAuthBean bean) {
        this.bean = bean;
    }

}
