/*
 * Shared constants: like, unlike and super-like codes with intent keys, preference keys for
 * message and search settings, default search values, and the photo cache directory. CacheUtil
 * builds its per-user search keys from the SP_SEARCH prefixes and uses the age, distance and sex
 * values as their defaults.
 */
package com.sl.myapp.util;

import com.sl.myapp.BasicApp;

/**
 * 配置
 */
public class Constants {

    /**
     * 程序是否是第一次运行
     */
    public static final String SP_IS_FIRST = "sp_is_first";

    public static final int INTENT_LIKE = 1;//喜欢
    public static final int INTENT_UNLIKE = 2;//不喜欢
    public static final int INTENT_SUPER_LIKE = 3;//超级喜欢
    public static final String INTENT_USER = "INTENT_USER";
    public static final String INTENT_SESSIONINFO = "INTENT_SESSIONINFO";

    /**
     * 扫码
     */
    public static final int MY_TAG = 7;

    /**
     * 消息设置
     */
    public static final String SP_MESSAGE_IS_SHOCK = "SP_MESSAGE_IS_SHOCK";
    public static final String SP_MESSAGE_IS_SEND = "SP_MESSAGE_IS_SEND";
    public static final String SP_MESSAGE_IS_SOUND = "SP_MESSAGE_IS_SOUND";
    public static final String SP_MESSAGE_IS_SHOW = "SP_MESSAGE_IS_SHOW";

    public static final String SP_SEARCH_MIN_AGE = "SP_SEARCH_MIN_AGE";
    public static final String SP_SEARCH_MAX_AGE = "SP_SEARCH_MAX_AGE";
    public static final String SP_SEARCH_SEX = "SP_SEARCH_SEX";
    public static final String SP_SEARCH_DISTANCE = "SP_SEARCH_DISTANCE";
    public static final String SP_SEARCH_IS_STUDENT = "SP_SEARCH_IS_STUDENT";


    /**
     * MIN_AGE, MAX_AGE and DISTANCE are the defaults CacheUtil returns before a user saves their
     * own search range and distance.
     */
    public static final int MIN_AGE = 16;
    public static final int MAX_AGE = 50;
    public static final int DISTANCE = 100;
    /**
     * Sex codes stored by the search settings; WOMAN is the default CacheUtil returns.
     */
    public static final int MAN = 0;
    public static final int WOMAN = 1;

    /**
     * Unlike the compile-time constants above, which are inlined where used, this value is
     * computed once when the class is initialized. Reading it therefore needs BasicApp's context
     * to be available at that moment.
     */
    public static final String PhoteCachePath = BasicApp.getContext().getExternalFilesDir(null) + "/mypics/photos/";


}
