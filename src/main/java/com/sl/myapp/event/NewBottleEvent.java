package com.sl.myapp.event;

/**
 * Posted after a bottle is thrown (isReceived false) or a fished bottle is replied to (true).
 */
public class NewBottleEvent {

    private final boolean isReceived;

    public NewBottleEvent(boolean isReceived) {
        this.isReceived = isReceived;
    }

    public boolean isReceived() {
        return isReceived;
    }
}
