package com.sl.myapp.customize.tag;

/**
 * Settings of the tag views.
 */
public class Constants {

    /** Whether LogUtil writes its verbose and debug lines. */
    public static final boolean DEBUG = false;
}
