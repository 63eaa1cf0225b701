package com.sl.myapp.net.response;

/**
 * A chat message the server could not push.
 */
public class PushMessage {
}
