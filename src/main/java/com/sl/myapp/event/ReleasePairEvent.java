package com.sl.myapp.event;

/**
 * Posted when the pair with a user is released.
 */
public class ReleasePairEvent {

    private final long userId;

    public ReleasePairEvent(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }
}
