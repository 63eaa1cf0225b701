package com.sl.myapp.event;

/**
 * Posted from a profile for the screen that showed it: 1 like, 2 unlike, 3 super like.
 */
public class UserLikeEvent {

    private final int type;

    public UserLikeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
