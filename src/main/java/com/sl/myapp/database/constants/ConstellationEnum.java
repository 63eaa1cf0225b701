/*
 * Picks a zodiac sign for a date by reducing the date to one number, month and day as MMdd, and
 * finding the constant whose inclusive start and end range holds that number.
 */
package com.sl.myapp.database.constants;

import java.text.SimpleDateFormat;
import java.util.Date;

public enum ConstellationEnum {
	ARIES("白羊座", 321, 420),
	TAURUS("金牛座", 421, 521),
	GEMINI("双子座", 522, 621),
	CANCER("巨蟹座", 622, 722),
	LEO("狮子座", 723, 823),
	VIRGO("处女座", 824, 923),
	LIBRA("天秤座", 924, 1023),
	SCORPIO("天蝎座", 1024, 1122),
	SAGITTARIUS("射手座", 1123, 1221),
	/**
	 * Capricorn spans the year boundary, so it is split into two ranges, 1222 to 1231 and 101 to
	 * 120, each of which fits the single start <= md <= end test.
	 */
	CAPRICORN1("摩羯座", 1222, 1231),
	CAPRICORN2("摩羯座", 101, 120),
	AQUARIUS("水瓶座", 121, 219),
	PISCES("双鱼座", 220, 320);

	ConstellationEnum(String desc, int startDay, int endDay) {
		this.desc = desc;
		this.startDay = startDay;
		this.endDay = endDay;
	}

	public static ConstellationEnum of(Date date) {
		// A new formatter is made per call rather than shared, since a SimpleDateFormat instance
		// holds mutable state.
		SimpleDateFormat sdf = new SimpleDateFormat("MMdd");
		// Example: 10 January formats as "0110", which parses to 110 and matches CAPRICORN2.
		Integer md = Integer.valueOf(sdf.format(date));

		for (ConstellationEnum constellation : ConstellationEnum.values()) {
			if (constellation.getStartDay() <= md && md <= constellation.getEndDay()) {
				return constellation;
			}
		}
		return null;
	}

	private String desc;
	private int startDay;
	private int endDay;

	public String getDesc() {
		return desc;
	}

	public int getStartDay() {
		return startDay;
	}

	public int getEndDay() {
		return endDay;
	}
}
