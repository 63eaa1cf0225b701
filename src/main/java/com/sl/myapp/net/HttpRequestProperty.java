/*
 * Names the form and field keys used by the network layer. They are String constants in an
 * interface, so each one is implicitly public static final. requestMap adds seven of them to every
 * POST: app package, app name, version code, version name, device manufacturer, device channel and
 * app market. The values are the exact names sent on the wire and are case-sensitive. A few, such
 * as StatusCode, Expiration and Name, start with a capital letter, unlike most of the others.
 */
package com.sl.myapp.net;

/**
 * 网络请求常量
 */
public interface HttpRequestProperty {


    /**
     * Changing a value renames that field in every request that uses the constant.
     */
    String APP_PACKAGE = "appPackage";
    String APP_NAME = "appName";
    String APP_VERSION_CODE = "appVersionCode";
    String APP_VERSION_NAME = "appVersionName";
    String APP_MARKET = "appMarket";
    String DEVICE_MANUFACTURER = "deviceManufacturer";
    /**
     * requestMap fills DEVICE_CHANNEL from the UMENG_CHANNEL metadata key and APP_MARKET from the
     * AGENCY_CHANNEL key.
     */
    String DEVICE_CHANNEL = "deviceChannel";
    /**
     * requestMap adds neither DEVICE_NAME nor DEVICE_PLATFORM_NO.
     */
    String DEVICE_NAME = "deviceName";
    String DEVICE_PLATFORM_NO = "devicePlatformNo";
    String TIP_OFF_ID = "tipOffId";
    String TIP_OFF_TYPE = "tipOffType";
    /**
     * TIP_OFF_IMAGES maps to the plain key images, which has no tipOff prefix.
     */
    String TIP_OFF_IMAGES = "images";
    String HANDLE_COMMENT = "handleComment";
    String CREATE_TIME = "createTime";
    String IS_NEW_USER = "isNewUser";


    String USER_ID = "userId";
    String USER_ID_LIST = "userIdList";
    String PASSWORD = "password";
    /**
     * STATUS_CODE's value starts with a capital letter, StatusCode, unlike the camel-case keys
     * around it.
     */
    String STATUS_CODE = "StatusCode";
    String TOKEN = "token";
    String PAGE_SIZE = "pageSize";
    String PAGE_INDEX = "pageIndex";
    String CONTACT_PHONE = "contactPhone";
    String CITY = "city";//城市
    String PROVINCE = "province";//省份
    String DISTRICT = "district";//区县
    String LONGITUDE = "longitude";//地址信息关联的经度信息
    String LATITUDE = "latitude";//地址信息关联的纬度信息
    String LOCATION_TITLE = "locationTitle";
    String LOCATION_DESC = "locationDesc";
    String OLD_PASSWORD = "oldPassword";
    String NEW_PASSWORD = "newPassword";
    String PRODUCT_SKU = "productSku";
    /**
     * PAY_ORDER_NO's value is payOrder, without the No suffix that the constant's name has.
     */
    String PAY_ORDER_NO = "payOrder";
    String PAY_PLATFORM_NO = "payPlatformNo";
    String PAY_DESC = "payDesc";

    String NEW_USER = "newUser";
    String ENTRANCE_TIME = "entranceTime";
    String PROMOTOR = "promotor";

    //实名头像认证
    String REAL_AVATAR_AUTH_ID = "realAvatarAuthId";
    String AUDIT_STATUS_NO = "auditStatusNo";


    //学生认证
    String STUDENT_AUTH_ID = "studentAuthId";
    String SCHOOL = "school";
    String BACK_PHOTO_URL = "backPhotoUrl";
    String FRONT_PHOTO_URL = "frontPhotoUrl";

    //用户信息 其他用户id
    String QUERY_USER_ID = "queryUserId";
    String OTHER_USER_ID = "otherUserId";

    String ALLOWED = "allowed";

    String AVATAR_URL = "avatarUrl";
    String BUCKET_NAME = "bucketName";
    /**
     * These four values are capitalized differently from the camel-case keys nearby, so they must
     * be sent exactly as written.
     */
    String EXPIRATION = "Expiration";
    String ACCESS_KEY_ID = "AccessKeyId";
    String SECURITY_TOKEN = "SecurityToken";
    String ACCESS_KEY_SECRET = "AccessKeySecret";
    String ENDPOINT = "endpoint";
    String GET_TOKEN_URL = "getTokenUrl";


    String USED = "used";

    String REMOTE_LOCATION = "remoteLocation";
    /**
     * NAME's value is Name with a capital N, which is separate from nickName and user.
     */
    String NAME = "Name";
    String FILE_DIR = "fileDir";
    String USER_LOCATION_ID = "userLocationId";

    String NICK_NAME = "nickName";
    String AGE = "age";
    String GENDER = "gender";
    String BIRTHDAY = "birthday";
    String USER = "user";

    String PREFER_STUDENTS = "preferStudents";
    String START_AGE = "startAge";
    String END_AGE = "endAge";

    String EXPIRE_TIME = "expireTime";
    String PURPOSE_NO = "purposeNo";
    String FEATURE_NO = "featureNo";

    String MOMENTS_MESSAGE_ID = "momentsMessageId";

    String DISTANCE = "distance";
    String IMAGE_URLS = "imageUrls";
    /**
     * The value keeps the spelling supperLike, and that spelling is part of the key sent on the
     * wire.
     */
    String SUPPER_LIKE = "supperLike";
    String PAIR = "pair";

    String USER_AVATAR_ID = "userAvatarId";
    String PHONE = "phone";

    String MOMENTS_SHIELD_ID = "momentsShieldId";

    String TEXT_TYPE_NO = "textTypeNo";
    String CODE = "code";
    String TEXT_DIC = "textDic";

    String CONTENTS = "contents";

    String DRIFTING_BOTTLE_ID = "driftingBottleId";
    String REPLY_CONTENT = "replyContent";

    String CONTENT = "content";
    String IMAGE_URL = "imageUrl";


    String QQ_IM_APP_ID = "qqImAppId";


}
