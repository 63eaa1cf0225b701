package com.sl.myapp.customize.RangeSeekBar;

/**
 * The state of one thumb of a RangeSeekBar.
 */
public class SeekBarState {

    public float value;
}
