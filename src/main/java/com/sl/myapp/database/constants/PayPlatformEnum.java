/*
 * Payment platform codes with labels, where ALL takes code 0 apart from the specific platforms at
 * 1000 and 2000; valueOfNo maps a code back to its constant.
 */
package com.sl.myapp.database.constants;

/**
 * 支付平台
 */
public enum PayPlatformEnum{
	ALI_APPPAY(1000, "支付宝APP支付"),

	/**
	 * 微信APP支付
	 */
	WEIXIN_APPPAY(2000, "微信app支付"),

	/**
	 * 所有平台
	 */
	ALL(0, "所有平台");

	private int code;
	private String desc;

	private PayPlatformEnum(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	/**
	 * Returns null for any code that is not declared, such as 3000.
	 */
	public static PayPlatformEnum valueOfNo(int tagTypeNo) {
		PayPlatformEnum[] values = values();
		for (PayPlatformEnum tag : values) {
			if (tag.code == tagTypeNo) {
				return tag;
			}
		}
		return null;
	}

	public int getCode() {
		return code;
	}

	public PayPlatformEnum setCode(int code) {
		this.code = code;
		return this;
	}

	public String getDesc() {
		return desc;
	}

	public PayPlatformEnum setDesc(String desc) {
		this.desc = desc;
		return this;
	}

}
