/*
 * Wraps Android's Log and adds a fixed prefix to every message. Verbose and debug output is
 * dropped unless Constants.DEBUG is true, while info, warning and error always log.
 */
package com.sl.myapp.customize.tag;

import android.util.Log;

class LogUtil {
	public static final String PREFIX = "[kaede]";

	public static void v(String TAG ,String msg) {
		if(!Constants.DEBUG){
			return;
		}
		Log.v(TAG, PREFIX + msg);
	}

	public static void d(String TAG ,String msg) {
		if(!Constants.DEBUG){
			return;
		}
		Log.d(TAG, PREFIX + msg);
	}

	public static void i(String TAG , String msg) {
		Log.i(TAG, PREFIX + msg);
	}

	public static void w(String TAG,  String msg) {
		Log.w(TAG, PREFIX + msg);
	}

	public static void e(String TAG, String msg) {
		Log.e(TAG, PREFIX + msg);
	}

}
