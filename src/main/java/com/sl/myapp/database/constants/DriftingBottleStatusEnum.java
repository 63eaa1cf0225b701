/*
 * Status codes for a drifting bottle, NEW, BEING_USED and REPLYED, in steps of 1000; valueOfNo
 * resolves a stored code back to a constant, or to null when no constant matches.
 */
package com.sl.myapp.database.constants;

public enum DriftingBottleStatusEnum {
    NEW(1000, "新建"),
    BEING_USED(2000, "被打捞待回复或扔回的状态"),
    REPLYED(3000, "已回复");

    DriftingBottleStatusEnum(int code, String desc) {
        this.code=code;
        this.desc=desc;
    }
    /**
     * Returns the first constant whose code equals the argument, so 2000 gives BEING_USED, while
     * any undeclared code such as 1500 gives null.
     */
    public static DriftingBottleStatusEnum valueOfNo(int tagTypeNo) {
        DriftingBottleStatusEnum[] values = values();
        for (DriftingBottleStatusEnum tag : values) {
            if (tag.code == tagTypeNo) {
                return tag;
            }
        }
        return null;
    }
    private int code;
    private String desc;

    public int getCode() {
        return code;
    }

    public DriftingBottleStatusEnum setCode(int code) {
        this.code = code;
        return this;
    }

    public String getDesc() {
        return desc;
    }

    public DriftingBottleStatusEnum setDesc(String desc) {
        this.desc = desc;
        return this;
    }
}
