/*
 * Carries one like flag; the no-arg constructor leaves it false.
 */
package com.sl.myapp.event;

public class LoveMeEvent {

    private boolean isLike;

    public LoveMeEvent(boolean isLike) {
        this.isLike = isLike;
    }

    public LoveMeEvent() {
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

}
