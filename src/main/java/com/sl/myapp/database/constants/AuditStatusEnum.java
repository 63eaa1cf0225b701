/*
 * Maps audit states to integer codes and display text; valueOfNo turns a stored code back into a
 * constant by scanning values().
 */
package com.sl.myapp.database.constants;

/**
 * 审核状态
 */
public enum AuditStatusEnum{
	NO_AUTH(0, "未申请认证"),

	/**
	 * 待审核
	 */
	WAIT_FOR_AUDIT(1000, "待审核"),

	/**
	 * 审核通过
	 */
	AUDTI_PASS(2000, "审核通过"),

	/**
	 * 审核不通过
	 */
	AUDIT_FAILED(3000, "审核不通过");

	private int code;
	private String desc;

	private AuditStatusEnum(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	/**
	 * Linear scan over all constants returns the one whose code equals the argument, or null for
	 * an unknown code such as 500.
	 */
	public static AuditStatusEnum valueOfNo(int tagTypeNo) {
		AuditStatusEnum[] values = values();
		for (AuditStatusEnum tag : values) {
			if (tag.code == tagTypeNo) {
				return tag;
			}
		}
		return null;
	}

	public int getCode() {
		return code;
	}

	public AuditStatusEnum setCode(int code) {
		this.code = code;
		return this;
	}

	public String getDesc() {
		return desc;
	}

	public AuditStatusEnum setDesc(String desc) {
		this.desc = desc;
		return this;
	}
}
