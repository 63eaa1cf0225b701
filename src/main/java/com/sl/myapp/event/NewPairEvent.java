/*
 * Carries a User and a flag named isShowAlerter. The no-arg constructor leaves the user null and
 * the flag false; the two-argument constructor sets both.
 */
package com.sl.myapp.event;

import com.sl.myapp.database.entity.User;

public class NewPairEvent {

    private boolean isShowAlerter=false;

    private User user;

    public NewPairEvent() {
    }

    public NewPairEvent(boolean isShowAlerter, User user) {
        this.isShowAlerter = isShowAlerter;
        this.user = user;
    }

    public boolean isShowAlerter() {
        return isShowAlerter;
    }

    public void setShowAlerter(boolean showAlerter) {
        isShowAlerter = showAlerter;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

}
