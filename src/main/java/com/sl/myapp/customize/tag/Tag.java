package com.sl.myapp.customize.tag;

/**
 * One tag of a TagView: its text and colours.
 */
public class Tag {

    public String text;

    public int layoutColor;

    public int tagTextColor;

    public Tag(String text) {
        this.text = text;
    }
}
