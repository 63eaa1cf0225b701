/*
 * Repeats a string repeatCount times with an optional separator, e.g. ("ab", 3, "-") gives
 * "ab-ab-ab"; zero or negative counts give "".
 */
package com.sl.myapp.util;

public class StringUtils {

	public static String repeat(String str, int repeatCount) {
		return repeat(str, repeatCount, "");
	}
	
	public static String repeat(String str, int repeatCount, String splitor) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < repeatCount; i++) {
			if (i > 0) {
				sb.append(splitor);
			}
			sb.append(str);
		}
		return sb.toString();
	}
}
