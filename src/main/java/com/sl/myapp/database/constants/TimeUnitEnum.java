/*
 * Time units with codes and labels; toCalendarField converts a unit to the matching
 * java.util.Calendar field constant, and valueOfNo resolves a stored code.
 */
package com.sl.myapp.database.constants;

import java.util.Calendar;

public enum TimeUnitEnum{

	/**
	 * 分钟
	 */
	MINUTE(1000, "分钟"),

	/**
	 * 小时
	 */
	HOUR(2000, "小时"),

	/**
	 * 天
	 */
	DAY(3000, "天"),

	/**
	 * 周
	 */
	WEEK(4000, "周"),

	/**
	 * 月
	 */
	MONTH(5000, "个月"),

	/**
	 * 年
	 */
	YEAR(6000, "年");

	private int code;
	private String desc;

	private TimeUnitEnum(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public int getCode() {
		return code;
	}

	public TimeUnitEnum setCode(int code) {
		this.code = code;
		return this;
	}

	public String getDesc() {
		return desc;
	}

	public TimeUnitEnum setDesc(String desc) {
		this.desc = desc;
		return this;
	}

	/**
	 * 根据TimeUnit转为Calendar中的字段种类
	 */
	public int toCalendarField() {

		// DAY has no case of its own and falls to default, which yields Calendar.DATE; HOUR maps
		// to HOUR_OF_DAY, the 24-hour field, and WEEK maps to WEEK_OF_MONTH, which Calendar.add
		// treats as a step of seven days.
		switch (this) {
			case MINUTE:
				return Calendar.MINUTE;
			case HOUR:
				return Calendar.HOUR_OF_DAY;
			case WEEK:
				return Calendar.WEEK_OF_MONTH;
			case MONTH:
				return Calendar.MONTH;
			case YEAR:
				return Calendar.YEAR;
			default:
				return Calendar.DATE;
		}
	}

	/**
	 * Returns null for a code that no unit carries.
	 */
	public static TimeUnitEnum valueOfNo(int tagTypeNo) {
		TimeUnitEnum[] values = values();
		for (TimeUnitEnum tag : values) {
			if (tag.code == tagTypeNo) {
				return tag;
			}
		}
		return null;
	}
}
