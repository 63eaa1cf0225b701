/*
 * Features keyed by integer codes 1000 to 6000 in steps of 1000, each with a display name;
 * valueOfNo maps a stored code back to its constant.
 */
package com.sl.myapp.database.constants;

public enum FeatureEnum {
    VIP(1000, "VIP会员"),
    SUPPER_EXPOSURE(2000, "超级曝光"),
    VIEW_WHO_LIKE_ME(3000, "千里眼"),
    PROFESS_MY_LOVE(4000, "匿名暗恋表白"),
    THROW_BOTTLE(5000, "发布漂流瓶"),
    FISHING_BOTTLE(6000, "打捞漂流瓶");

    FeatureEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Scans values() in declaration order and returns null rather than throwing for an unknown
     * code, so callers must check the result.
     */
    public static FeatureEnum valueOfNo(int tagTypeNo) {
        FeatureEnum[] values = values();
        for (FeatureEnum tag : values) {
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

    public FeatureEnum setCode(int code) {
        this.code = code;
        return this;
    }

    public String getDesc() {
        return desc;
    }

    public FeatureEnum setDesc(String desc) {
        this.desc = desc;
        return this;
    }
}
