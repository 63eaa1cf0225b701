/*
 * Holds fixed string constants for the app's display name, device channel, app market and Umeng
 * key.
 */
package com.sl.myapp;

public class AppConfig {
    /**
     * 软件名称
     */
    public static final String SOFT_NAME = "交友";

    /**
     * 设备渠道
     */
    public static final String DEVICE_CHANNEL = "own";

    /**
     * 应用市场
     */
    public static final String APP_MARKET = "xiaomi";

    /**
     * 友盟key
     */
    public static final String UMENG_KEY = "YOUR_UMENG_APP_KEY";
}
