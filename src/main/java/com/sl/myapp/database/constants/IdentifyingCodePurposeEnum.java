/*
 * Purpose codes, login 1000, register 2000 and change password 3000, each with a label; valueOfNo
 * resolves a code through a linear scan over values().
 */
package com.sl.myapp.database.constants;

/**
 * 验证码业务类型
 */
public enum IdentifyingCodePurposeEnum {
    LOGIN(1000, "登录"),
    REGISTER(2000, "注册"),
    CHANGE_PASSWORD(3000, "修改密码");


    IdentifyingCodePurposeEnum(int code, String desc) {
        this.code=code;
        this.desc=desc;
    }
    /**
     * An unknown code returns null, so a purpose read from input must be checked before use.
     */
    public static IdentifyingCodePurposeEnum valueOfNo(int tagTypeNo) {
        IdentifyingCodePurposeEnum[] values = values();
        for (IdentifyingCodePurposeEnum tag : values) {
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

    /**
     * Overwrites the code on the single shared constant, which affects all later getCode and
     * valueOfNo calls; returns this.
     */
    public IdentifyingCodePurposeEnum setCode(int code) {
        this.code = code;
        return this;
    }

    public String getDesc() {
        return desc;
    }

    public IdentifyingCodePurposeEnum setDesc(String desc) {
        this.desc = desc;
        return this;
    }
}
