/*
 * Gender codes with display text; unlike the other enums here, code and desc are final and have no
 * setters, so the mapping cannot change at runtime.
 */
package com.sl.myapp.database.constants;

public enum GenderEnum {
    MAN(1000, "男"),
    WOMAN(2000, "女"),
    UNKNOWN(9000, "未知");

    GenderEnum(int payStateNo, String payStateDesc) {

        this.code = payStateNo;
        this.desc = payStateDesc;
    }

    /**
     * Returns null for any code other than 1000, 2000 or 9000.
     */
    public static GenderEnum valueOfNo(int code) {
        GenderEnum[] values = GenderEnum.values();
        for (GenderEnum tag : values) {
            if (tag.code == code) {
                return tag;
            }
        }
        return null;
    }

    private final int code;
    private final String desc;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
