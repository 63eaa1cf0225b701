/*
 * Platform codes with display text; valueOfNo maps a stored code back to its constant by scanning
 * values(), or returns null when nothing matches.
 */
package com.sl.myapp.database.constants;

/**
 * 设备平台
 */
public enum DevicePlatformEnum{
	ANDROID(1000, "安卓"),

	/**
	 * 所有平台
	 */
	ALL(0, "所有平台");

	private int code;
	private String desc;

	private DevicePlatformEnum(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public static DevicePlatformEnum valueOfNo(int tagTypeNo) {
		DevicePlatformEnum[] values = values();
		for (DevicePlatformEnum tag : values) {
			if (tag.code == tagTypeNo) {
				return tag;
			}
		}
		return null;
	}

	public int getCode() {
		return code;
	}

	/**
	 * Changes the code on the shared constant, so every later getCode and valueOfNo call sees the
	 * new value; returns this for chaining.
	 */
	public DevicePlatformEnum setCode(int code) {
		this.code = code;
		return this;
	}

	public String getDesc() {
		return desc;
	}

	public DevicePlatformEnum setDesc(String desc) {
		this.desc = desc;
		return this;
	}
}
