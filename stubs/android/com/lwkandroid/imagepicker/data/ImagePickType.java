/*
 * Stand-in for the ImagePicker library (com.lwkandroid.imagepicker), which no registry here
 * serves: only what the app calls.
 */
package com.lwkandroid.imagepicker.data;

public enum ImagePickType {
    SINGLE, MULTI
}
