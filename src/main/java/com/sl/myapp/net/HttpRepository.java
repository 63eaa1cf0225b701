/*
 * Wraps each server API call as one method that returns a typed ApiResponse. Each method builds a
 * String-to-String parameter map. Most maps start with the session token, which is read from
 * CacheUtil on every call. The map goes to post together with an endpoint suffix and a Gson
 * TypeToken. post adds the host and the API version path, then hands the request to Http.post.
 * List and map arguments are first turned into JSON text that travels as a single form value, and
 * the instance itself keeps no state beyond the singleton reference.
 */
package com.sl.myapp.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sl.myapp.database.constants.DevicePlatformEnum;
import com.sl.myapp.database.constants.FeatureEnum;
import com.sl.myapp.database.constants.GenderEnum;
import com.sl.myapp.database.constants.IdentifyingCodePurposeEnum;
import com.sl.myapp.database.constants.PayPlatformEnum;
import com.sl.myapp.database.entity.AliOssToken;
import com.sl.myapp.database.entity.AliOssTokenInfo;
import com.sl.myapp.database.entity.AnonymousVindication;
import com.sl.myapp.database.entity.MomentsMessage;
import com.sl.myapp.database.entity.MomentsMessageComment;
import com.sl.myapp.database.entity.MomentsMessageLike;
import com.sl.myapp.database.entity.MomentsShield;
import com.sl.myapp.database.entity.TextDic;
import com.sl.myapp.database.entity.User;
import com.sl.myapp.database.entity.UserAvatar;
import com.sl.myapp.database.entity.UserLocation;
import com.sl.myapp.net.response.ApiResponse;
import com.sl.myapp.net.response.ChatSignResponse;
import com.sl.myapp.net.response.DriftingBottle;
import com.sl.myapp.net.response.DriftingBottleReply;
import com.sl.myapp.net.response.LoginResponse;
import com.sl.myapp.net.response.OrderStatusResponse;
import com.sl.myapp.net.response.Page;
import com.sl.myapp.net.response.PayResponse;
import com.sl.myapp.net.response.Product;
import com.sl.myapp.net.response.PushMessage;
import com.sl.myapp.net.response.UserLikeResponse;
import com.sl.myapp.net.response.VerifyCodeResponse;
import com.sl.myapp.net.response.WeixinLoginResponse;
import com.sl.myapp.util.CacheUtil;
import com.sl.myapp.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpRepository implements HttpRequestProperty {
    /**
     * volatile is needed for the double-checked locking in getInstance: a thread that reads a
     * non-null reference is then sure to see a fully constructed object. Without it, a half-built
     * instance could be published to another thread.
     */
    private static volatile HttpRepository INSTANCE = null;

    /**
     * The first call creates the repository and every later call returns the same object. All of
     * the class's other fields are static constants, so the single instance carries no per-user
     * state; the token is looked up afresh in each request method.
     */
    public static HttpRepository getInstance() {
        // 实现单例模式
        if (INSTANCE == null) {// 检测INSTANCE是否已经被创建
            // Two threads can both pass the outer null check before either has assigned INSTANCE.
            // Locking on the class object lets only one of them in at a time, and the inner check
            // stops the second one from building another instance.
            synchronized (HttpRepository.class) {
                // 进入同步代码块
                if (INSTANCE == null) {// 再次检测INSTANCE是否已经被创建
                    // 对INSTANCE赋值
                    INSTANCE = new HttpRepository();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The server's address; the system property myapp.host points it elsewhere, e.g. at a server
     * on this machine.
     */
    private static final String HOST = System.getProperty("myapp.host", "https://api.service.example");
    /**
     * getUrl places this segment between HOST and each suffix. It already ends with a slash, so
     * none of the suffix constants below start with one; adding a leading slash to a suffix would
     * produce a double slash in the URL.
     */
    private static final String API_V_1 = "/api/jiaoyou/v1/";
    private static final String PASSPORT = "passport/";
    private static final String AUTH = "auth/";
    private static final String TEXT_DIC = "system/text_dic";
    private static final String ALI_TOKEN = "system/ali_token";

    private static final String ALI_TOKEN_INFO = "system/ali_token_info";
    private static final String IDENTIFY_CODE = "passport/identify_code";
    private static final String LOGIN = "passport/login";
    private static final String REGISTER = "passport/register";
    private static final String REFRESH_TOKEN = "passport/refresh_token";
    private static final String SUBMIT_REAL_AVATAR_AUTH = "auth/submit_real_avatar_auth";
    private static final String SUBMIT_STUDENT_AUTH = "auth/submit_student_auth";
    private static final String FIND = "find/";
    private static final String GET_USERS = "find/get_users";
    private static final String CHANGE_LOCATION = "location/change_location";
    private static final String ADD_REMOTE_LOCATION = "location/add_remote_location";
    private static final String SET_LOCAL_LOCATION = "location/set_local_location";
    private static final String MOMENTS = "moments/";
    private static final String MOMENTS_ADD = "moments/add";
    private static final String MOMENTS_INFO = "moments/info";
    private static final String MOMENTS_COMMENT = "moments/comment";
    private static final String MOMENTS_LIKE = "moments/like";
    private static final String MOMENTS_LIST = "moments/list";
    private static final String MOMENTS_ACTIVE = "moments/active";
    private static final String MOMENTS_MUTE = "moments/mute";
    private static final String MOMENTS_MUTE_LIST = "moments/mute_list";
    private static final String MOMENTS_UNLIKE = "moments/unlike";
    private static final String MOMENTS_UNMUTE = "moments/unmute";
    private static final String MOMENTS_LATEST_IMAGE = "moments/latest_image";
    private static final String CHAT = "chat/";
    private static final String CHAT_SIGN = "chat/sign";
    private static final String WEIXIN_REFRESH_TOKEN = "passport/weixin_refresh_token";
    private static final String WEIXIN_LOGIN = "passport/weixin_login";
    private static final String ORDER_STATUS = "pay/order_status";
    private static final String PAY_ORDER = "pay/pay_order";
    private static final String PRODUCT_LIST = "pay/product_list";
    private static final String PAY = "pay";
    private static final String USER = "user/";
    private static final String LOCATION = "location/";
    private static final String USER_LOCATIONS = "location/user_locations";
    private static final String DELETE_LOCATION = "location/delete_location";
    private static final String ADD_USER_AVATAR = "user/add_user_avatar";
    private static final String CHANGE_USER_AVATAR = "user/change_user_avatar";
    private static final String DELETE_USER_AVATAR = "user/delete_user_avatar";
    private static final String USER_LIKE = "user/like";
    private static final String USER_LIKE_ME = "user/like_me";
    private static final String USER_UNLIKE = "user/unlike";
    private static final String MARK_PAIR_NOT_NEW = "user/mark_pair_not_new";
    private static final String UPDATE_BASIC_INFO = "user/update_basic_info";
    private static final String USER_INFO = "user/user_info";
    private static final String UPDATE_USER_INFO = "user/update_user_info";
    private static final String USER_PAIRS = "user/user_pairs";
    private static final String VINDICATION = "vidication/";
    private static final String SEND_VINDICATION = "vidication/send_vindication";
    private static final String VINDICATION_LIST = "vidication/vindication_list";
    private static final String SUBMIT_TIPOFF = "tipoff/submit_tipoff";
    private static final String TIPOFF = "tipoff/";
    private static final String ALLOW_STRANGER_VIEW_MOMENTS = "user/allow_stranger_view_moments";
    private static final String CHANGE_PASSWORD = "user/change_password";
    private static final String CHANGE_PASSWORD_BY_CODE = "user/change_password_by_code";
    private static final String OTHER_USER_INFO = "user/other_user_info";
    private static final String USE_SUPER_EXPOSE = "user/use_super_expose";
    private static final String PUSH_FAILED_MESSAGES = "message/push_failed_messages";
    private static final String MESSAGE = "message/";
    private static final String NEW_BOTTLE = "drifting_bottle/new_bottle";
    private static final String FISHING_BOTTLE = "drifting_bottle/fishing_bottle";
    private static final String PUT_BACK_BOTTLE = "drifting_bottle/put_back_bottle";
    private static final String REPLY_BOTTLE = "drifting_bottle/reply_bottle";
    private static final String RECEIVED_BOTTLE = "drifting_bottle/received_bottle";
    private static final String PUBLISHED_BOTTLE = "drifting_bottle/published_bottle";
    private static final String BOTTLE_REPLY_LIST = "drifting_bottle/bottle_reply_list";
    private static final String DRIFTING_BOTTLE = "drifting_bottle/";
    private static final String SYSTEM = "system/";
    private static final String USER_INFO_LIST = "user/user_info_list";

    /**
     * Plain string concatenation with no encoding and no slash handling. For the suffix
     * moments/list the request goes to HOST followed by /api/jiaoyou/v1/moments/list.
     */
    private String getUrl(String urlSuffix) {
        return HOST + API_V_1 + urlSuffix;
    }

    /**
     * Every public method ends up here. Type erasure means a Class object cannot describe a type
     * such as ApiResponse<List<User>>. Each caller therefore passes an anonymous TypeToken
     * subclass (the trailing braces), and getType recovers the full generic type from it for
     * deserialisation. The value of Http.post is returned unchanged, so any error handling lives
     * in Http or in the caller.
     */
    private <T> ApiResponse<T> post(String url, Map<String, String> arguments, TypeToken<ApiResponse<T>> token) {
        return Http.post(getUrl(url), arguments, token.getType());
    }

    /**
     * The map holds only the cached token. The response body is read as a ChatSignResponse.
     */
    public ApiResponse<ChatSignResponse> chatSign() {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        return post(CHAT_SIGN, params, new TypeToken<ApiResponse<ChatSignResponse>>() {
        });
    }

    /**
     * Sends no token, only the phone number and the purpose enum's getCode() joined with an empty
     * string. The code 3, for example, becomes "3". A null enum throws NullPointerException before
     * any request is made.
     */
    public ApiResponse<VerifyCodeResponse> verifyCode(String phone, IdentifyingCodePurposeEnum codePurposeEnum) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("purposeNo", codePurposeEnum.getCode() + "");
        return post(IDENTIFY_CODE, params, new TypeToken<ApiResponse<VerifyCodeResponse>>() {
        });
    }

    /**
     * Shares the LOGIN endpoint with loginByPhonePassword. The two methods differ only in sending
     * code rather than password next to phone, and neither sends the cached token.
     */
    public ApiResponse<LoginResponse> loginByPhoneCode(String phone, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        return post(LOGIN, params, new TypeToken<ApiResponse<LoginResponse>>() {
        });
    }

    /**
     * Sends exactly the same keys as loginByPhonePassword, phone and password; only the endpoint
     * suffix differs. The result is typed as a LoginResponse, the same as a login.
     */
    public ApiResponse<LoginResponse> registerByPhonePassword(String phone, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        return post(REGISTER, params, new TypeToken<ApiResponse<LoginResponse>>() {
        });
    }

    /**
     * Sends the token currently held in CacheUtil and reads the reply as a LoginResponse. Nothing
     * here writes the returned data back into the cache; that is up to the caller.
     */
    public ApiResponse<LoginResponse> refreshToken() {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        return post(REFRESH_TOKEN, params, new TypeToken<ApiResponse<LoginResponse>>() {
        });
    }

    /**
     * Uses the same endpoint as loginByPhoneCode, with password in place of code.
     */
    public ApiResponse<LoginResponse> loginByPhonePassword(String phone, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        return post(LOGIN, params, new TypeToken<ApiResponse<LoginResponse>>() {
        });
    }

    /**
     * Sends only the image URL string together with the token. No image data is uploaded by this
     * method.
     */
    public ApiResponse<Object> submitRealAvatarAuth(String imageUrl) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("imageUrl", imageUrl);
        return post(SUBMIT_REAL_AVATAR_AUTH, params, new TypeToken<ApiResponse<Object>>() {
        });
    }

    /**
     * All four values are passed through unchanged. entranceTime is a String, so its format is
     * whatever the caller supplies.
     */
    public ApiResponse<Object> submitStudentAuth(String school, String entranceTime, String frontPhotoUrl, String backPhotoUrl) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("school", school);
        params.put("entranceTime", entranceTime);
        params.put("frontPhotoUrl", frontPhotoUrl);
        params.put("backPhotoUrl", backPhotoUrl);
        return post(SUBMIT_STUDENT_AUTH, params, new TypeToken<ApiResponse<Object>>() {
        });
    }

    /**
     * The int values are turned into text by concatenation, so a distance of 5 is sent as "5".
     * Gender is sent as the enum constant's name(). hasAuth goes out under the key preferStudents
     * as "true" or "false". A null genderEnum throws NullPointerException.
     */
    public ApiResponse<List<User>> getUsers(int distance, int startAge, int endAge, GenderEnum genderEnum, boolean hasAuth) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("distance", distance + "");
        params.put("startAge", startAge + "");
        params.put("endAge", endAge + "");
        params.put("gender", genderEnum.name());
        params.put("preferStudents", String.valueOf(hasAuth));
        return post(GET_USERS, params, new TypeToken<ApiResponse<List<User>>>() {
        });
    }

    /**
     * Every field goes through String.valueOf. A getter that returns a null object is therefore
     * sent as the text "null" instead of being left out. The remoteLocation flag is copied from
     * the object as it stands; this method does not force it to true.
     */
    public ApiResponse<UserLocation> addRemoteLocation(UserLocation userLocation) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("longitude", String.valueOf(userLocation.getLongitude()));
        params.put("latitude", String.valueOf(userLocation.getLatitude()));
        params.put("province", String.valueOf(userLocation.getProvince()));
        params.put("city", String.valueOf(userLocation.getCity()));
        params.put("district", String.valueOf(userLocation.getDistrict()));
        params.put("locationTitle", String.valueOf(userLocation.getLocationTitle()));
        params.put("locationDesc", String.valueOf(userLocation.getLocationDesc()));
        params.put("remoteLocation", String.valueOf(userLocation.isRemoteLocation()));
        return post(ADD_REMOTE_LOCATION, params, new TypeToken<ApiResponse<UserLocation>>() {
        });
    }

    /**
     * Builds the same map as addRemoteLocation, key for key; only the endpoint differs. A field
     * added to or removed from one of these two methods has to be changed in the other as well.
     */
    public ApiResponse<UserLocation> setLocalLocation(UserLocation userLocation) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("longitude", String.valueOf(userLocation.getLongitude()));
        params.put("latitude", String.valueOf(userLocation.getLatitude()));
        params.put("province", String.valueOf(userLocation.getProvince()));
        params.put("city", String.valueOf(userLocation.getCity()));
        params.put("district", String.valueOf(userLocation.getDistrict()));
        params.put("locationTitle", String.valueOf(userLocation.getLocationTitle()));
        params.put("locationDesc", String.valueOf(userLocation.getLocationDesc()));
        params.put("remoteLocation", String.valueOf(userLocation.isRemoteLocation()));
        return post(SET_LOCAL_LOCATION, params, new TypeToken<ApiResponse<UserLocation>>() {
        });
    }

    /**
     * Sends only the location id next to the token. Picking a location and deleting one send
     * identical parameters and differ only in the endpoint.
     */
    public ApiResponse<Object> changeLocation(long userLocationId) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("userLocationId", String.valueOf(userLocationId));
        return post(CHANGE_LOCATION, params, new TypeToken<ApiResponse<Object>>() {
        });
    }

    /**
     * Uses the same two keys as changeLocation, token and userLocationId.
     */
    public ApiResponse<Object> deleteLocation(long userLocationId) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("userLocationId", String.valueOf(userLocationId));
        return post(DELETE_LOCATION, params, new TypeToken<ApiResponse<Object>>() {
        });
    }

    /**
     * A token-only request whose reply is read as a list of UserLocation.
     */
    public ApiResponse<List<UserLocation>> userLocations() {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        return post(USER_LOCATIONS, params, new TypeToken<ApiResponse<List<UserLocation>>>() {
        });
    }

    /**
     * Passes an empty list, so imageUrls is still sent, as the JSON text [], rather than being
     * missing from the request.
     */
    public ApiResponse<MomentsMessage> momentsAdd(String content) {
        return momentsAdd(content, new ArrayList<>());
    }

    /**
     * A new Gson instance serialises the URL list into one form value. The list a.jpg, b.jpg
     * becomes ["a.jpg","b.jpg"], and Gson turns a null list into the text null.
     */
    public ApiResponse<MomentsMessage> momentsAdd(String content, List<String> imageUrls) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("content", content);
        params.put("imageUrls", new Gson().toJson(imageUrls));
        return post(MOMENTS_ADD, params, new TypeToken<ApiResponse<MomentsMessage>>() {
        });
    }

    /**
     * Fetches a single moment by its id. The same momentsMessageId key is used by the comment,
     * like and unlike calls.
     */
    public ApiResponse<MomentsMessage> momentsInfo(long momentsMessageId) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("momentsMessageId", String.valueOf(momentsMessageId));
        return post(MOMENTS_INFO, params, new TypeToken<ApiResponse<MomentsMessage>>() {
        });
    }

    /**
     * The comment text goes under the key content, the same key momentsAdd uses for the post body.
     */
    public ApiResponse<MomentsMessageComment> momentsComment(long momentsMessageId, String content) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("momentsMessageId", String.valueOf(momentsMessageId));
        params.put("content", content);
        return post(MOMENTS_COMMENT, params, new TypeToken<ApiResponse<MomentsMessageComment>>() {
        });
    }

    /**
     * The reply is read as the MomentsMessageLike record; momentsUnlike sends the same key to undo
     * it.
     */
    public ApiResponse<MomentsMessageLike> momentsLike(long momentsMessageId) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("momentsMessageId", String.valueOf(momentsMessageId));
        return post(MOMENTS_LIKE, params, new TypeToken<ApiResponse<MomentsMessageLike>>() {
        });
    }

    /**
     * pageIndex and pageSize are sent exactly as given. No range check is made here, so zero or
     * negative values reach the server unchanged.
     */
    public ApiResponse<Page<MomentsMessage>> momentsList(int pageIndex, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        return post(MOMENTS_LIST, params, new TypeToken<ApiResponse<Page<MomentsMessage>>>() {
        });
    }

    /**
     * Pages in the same way as momentsList, with queryUserId added to choose whose moments are
     * listed.
     */
    public ApiResponse<Page<MomentsMessage>> momentsActive(long queryUserId, int pageIndex, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("queryUserId", String.valueOf(queryUserId));
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        return post(MOMENTS_ACTIVE, params, new TypeToken<ApiResponse<Page<MomentsMessage>>>() {
        });
    }

    /**
     * The reply is read as a MomentsShield. momentsUnmute uses the same otherUserId key to reverse
     * it.
     */
    public ApiResponse<MomentsShield> momentsMute(long otherUserId) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("otherUserId", String.valueOf(otherUserId));
        return post(MOMENTS_MUTE, params, new TypeToken<ApiResponse<MomentsShield>>() {
        });
    }

    /**
     * A token-only request whose reply is read as the list of User entries that have been muted.
     */
    public ApiResponse<List<User>> momentsMuteList() {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        return post(MOMENTS_MUTE_LIST, params, new TypeToken<ApiResponse<List<User>>>() {
        });
    }

    /**
     * The parameter named momentMessageId is sent under the key momentsMessageId, matching the
     * like, info and comment calls.
     */
    public ApiResponse<Object> momentsUnlike(long momentMessageId) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("momentsMessageId", String.valueOf(momentMessageId));
        return post(MOMENTS_UNLIKE, params, new TypeToken<ApiResponse<Object>>() {
        });
    }

    /**
     * The userId argument goes out under the key otherUserId, the same key momentsMute uses.
     */
    public ApiResponse<Object> momentsUnmute(long userId) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("otherUserId", String.valueOf(userId));
        return post(MOMENTS_UNMUTE, params, new TypeToken<ApiResponse<Object>>() {
        });
    }

    /**
     * The userId argument is sent as otherUserId, and the reply is a plain list of strings rather
     * than moment objects.
     */
    public ApiResponse<List<String>> momentsLatestImage(long userId) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("otherUserId", String.valueOf(userId));
        return post(MOMENTS_LATEST_IMAGE, params, new TypeToken<ApiResponse<List<String>>>() {
        });
    }

    /**
     * Sends the app's cached token, not any WeChat code, and reads the reply as a
     * WeixinLoginResponse.
     */
    public ApiResponse<WeixinLoginResponse> weixinRefreshToken() {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        return post(WEIXIN_REFRESH_TOKEN, params, new TypeToken<ApiResponse<WeixinLoginResponse>>() {
        });
    }

    /**
     * Sends only the code and no token, as do verifyCode, registerByPhonePassword and the two
     * phone login calls.
     */
    public ApiResponse<WeixinLoginResponse> weixinLogin(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        return post(WEIXIN_LOGIN, params, new TypeToken<ApiResponse<WeixinLoginResponse>>() {
        });
    }

    /**
     * The order is identified by the payOrder string, sent unchanged along with the token.
     */
    public ApiResponse<OrderStatusResponse> orderStatus(String payOrder) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("payOrder", payOrder);
        return post(ORDER_STATUS, params, new TypeToken<ApiResponse<OrderStatusResponse>>() {
        });
    }

    /**
     * devicePlatformNo is always the ANDROID code and promotor is always an empty string, so
     * callers cannot set either. payPlatformNo comes from the enum's getCode(). A null
     * payPlatformEnum throws NullPointerException before any request.
     */
    public ApiResponse<PayResponse> payOrder(String productSku, String contactPhone, String payDesc, PayPlatformEnum payPlatformEnum) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("devicePlatformNo", DevicePlatformEnum.ANDROID.getCode() + "");
        params.put("payPlatformNo", String.valueOf(payPlatformEnum.getCode()));
        params.put("promotor", "");
        params.put("payDesc", payDesc);
        params.put("contactPhone", contactPhone);
        params.put("productSku", productSku);
        return post(PAY_ORDER, params, new TypeToken<ApiResponse<PayResponse>>() {
        });
    }

    /**
     * Like payOrder, this fixes the device platform to ANDROID; featureNo comes from the feature
     * enum's code.
     */
    public ApiResponse<List<Product>> productList(FeatureEnum featureEnum) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("featureNo", String.valueOf(featureEnum.getCode()));
        params.put("devicePlatformNo", DevicePlatformEnum.ANDROID.getCode() + "");
        return post(PRODUCT_LIST, params, new TypeToken<ApiResponse<List<Product>>>() {
        });
    }

    /**
     * A token-only request; the reply is read as a list of TextDic entries.
     */
    public ApiResponse<List<TextDic>> textDic() {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        return post(TEXT_DIC, params, new TypeToken<ApiResponse<List<TextDic>>>() {
        });
    }

    /**
     * Makes the same token-only request as aliOssTokenInfo; only the endpoint and the response
     * type differ.
     */
    public ApiResponse<AliOssToken> aliOssToken() {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        return post(ALI_TOKEN, params, new TypeToken<ApiResponse<AliOssToken>>() {
        });
    }

    /**
     * Same request shape as aliOssToken, with the reply read as an AliOssTokenInfo.
     */
    public ApiResponse<AliOssTokenInfo> aliOssTokenInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        return post(ALI_TOKEN_INFO, params, new TypeToken<ApiResponse<AliOssTokenInfo>>() {
        });
    }

    /**
     * Returns the new UserAvatar. The change and delete calls below identify an avatar by a long
     * userAvatarId.
     */
    public ApiResponse<UserAvatar> addUserAvatar(String avatarUrl) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("avatarUrl", avatarUrl);
        return post(ADD_USER_AVATAR, params, new TypeToken<ApiResponse<UserAvatar>>() {
        });
    }

    /**
     * The id is turned into text by concatenation, so 42 becomes "42". The new URL replaces the
     * one stored for that avatar id.
     */
    public ApiResponse<Object> changeUserAvatar(long userAvatarId, String avatarUrl) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("avatarUrl", avatarUrl);
        params.put("userAvatarId", userAvatarId + "");
        return post(CHANGE_USER_AVATAR, params, new TypeToken<ApiResponse<Object>>() {
        });
    }

    /**
     * Sends only the avatar id with the token.
     */
    public ApiResponse<Object> deleteUserAvatar(long userAvatarId) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("userAvatarId", userAvatarId + "");
        return post(DELETE_USER_AVATAR, params, new TypeToken<ApiResponse<Object>>() {
        });
    }

    /**
     * One method covers both kinds of like. The boolean is written out as the literal text "true"
     * or "false" under the key supperLike.
     */
    public ApiResponse<UserLikeResponse> userLike(long otherUserId, boolean supperLike) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("otherUserId", otherUserId + "");
        params.put("supperLike", supperLike ? "true" : "false");
        return post(USER_LIKE, params, new TypeToken<ApiResponse<UserLikeResponse>>() {
        });
    }

    /**
     * pageIndex is stringified by concatenation and pageSize by String.valueOf; for ints the two
     * give the same text.
     */
    public ApiResponse<Page<User>> whoLikesMe(int pageIndex, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", String.valueOf(pageSize));
        return post(USER_LIKE_ME, params, new TypeToken<ApiResponse<Page<User>>>() {
        });
    }

    /**
     * Posts to the unlike endpoint with the same otherUserId key that userLike uses.
     */
    public ApiResponse<Object> userRemoveLike(long otherUserId) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("otherUserId", otherUserId + "");
        return post(USER_UNLIKE, params, new TypeToken<ApiResponse<Object>>() {
        });
    }

    /**
     * Sends only the other user's id with the token.
     */
    public ApiResponse<Object> markPairNotNew(long otherUserId) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("otherUserId", otherUserId + "");
        return post(MARK_PAIR_NOT_NEW, params, new TypeToken<ApiResponse<Object>>() {
        });
    }

    /**
     * TextUtils.isEmpty is true for both null and "". A null or empty argument therefore leaves
     * its key out, so passing null for one field updates only the other. With both empty, only the
     * token is sent. The Java parameter birthDay is sent under the key birthday.
     */
    public ApiResponse<User> updateBasicInfo(String nickName, String birthDay) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        if (!TextUtils.isEmpty(nickName)) {
            params.put("nickName", nickName);
        }
        if (!TextUtils.isEmpty(birthDay)) {
            params.put("birthday", birthDay);
        }
        return post(UPDATE_BASIC_INFO, params, new TypeToken<ApiResponse<User>>() {
        });
    }

    /**
     * Unlike the two-argument overload, all four keys are always put. A null String is stored in
     * the HashMap as a null value. Gender is sent as the enum's getDesc(), and a null gender
     * throws NullPointerException before any request.
     */
    public ApiResponse<User> updateBasicInfo(String nickName, String birthDay, GenderEnum gender,String passWord) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("nickName", nickName);
        params.put("birthday", birthDay);
        params.put("gender", gender.getDesc());
        params.put("password",passWord);
        return post(UPDATE_BASIC_INFO, params, new TypeToken<ApiResponse<User>>() {
        });
    }

    /**
     * Returns the current user's User record, the same type that otherUserInfo returns for someone
     * else.
     */
    public ApiResponse<User> myInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        return post(USER_INFO, params, new TypeToken<ApiResponse<User>>() {
        });
    }

    /**
     * Shares the UPDATE_USER_INFO endpoint with updateMyQA, and textTypeNo tells the server which
     * set is being written. The tags become a JSON array, so the tags a and b are sent as
     * ["a","b"]. The return type is the raw ApiResponse.
     */
    public ApiResponse updateMyTag(int textTypeNo, List<String> tags) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("textTypeNo", textTypeNo + "");
        params.put("contents", new Gson().toJson(tags));
        return post(UPDATE_USER_INFO, params, new TypeToken<ApiResponse<Object>>() {
        });
    }

    /**
     * The map is serialised as a JSON object, for example {"q1":"a1"}. Gson follows the passed
     * map's iteration order, which is unspecified for a HashMap.
     */
    public ApiResponse updateMyQA(int textTypeNo, Map<String, String> qa) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("textTypeNo", textTypeNo + "");
        params.put("contents", new Gson().toJson(qa));
        return post(UPDATE_USER_INFO, params, new TypeToken<ApiResponse<Object>>() {
        });
    }

    /**
     * Both paging values are turned into text by concatenation.
     */
    public ApiResponse<Page<User>> myPairs(int pageIndex, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        return post(USER_PAIRS, params, new TypeToken<ApiResponse<Page<User>>>() {
        });
    }

    /**
     * The phone number and name are sent as given together with the token. The reply is typed as
     * Object.
     */
    public ApiResponse<Object> sendVindication(String phone, String name) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("phone", phone);
        params.put("Name", name);
        return post(SEND_VINDICATION, params, new TypeToken<ApiResponse<Object>>() {
        });
    }

    /**
     * Sends only pageIndex, with no pageSize, unlike the other paged calls. The page length is
     * therefore decided by the server.
     */
    public ApiResponse<Page<AnonymousVindication>> vindicationList(int pageIndex) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("pageIndex", pageIndex + "");
        return post(VINDICATION_LIST, params, new TypeToken<ApiResponse<Page<AnonymousVindication>>>() {
        });
    }

    /**
     * tipOffType is a free-form string. The image list is serialised to a JSON array in the same
     * way as momentsAdd's URL list.
     */
    public ApiResponse<Object> submitTipOff(long otherUserId, String tipOffType, String content, List<String> images) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("otherUserId", String.valueOf(otherUserId));
        params.put("tipOffType", tipOffType);
        params.put("content", content);
        params.put("images", new Gson().toJson(images));
        return post(SUBMIT_TIPOFF, params, new TypeToken<ApiResponse<Object>>() {
        });
    }

    /**
     * The boolean is sent as "true" or "false" under the key allowed.
     */
    public ApiResponse<Object> allStrangerViewMoments(boolean allowed) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("allowed", String.valueOf(allowed));
        return post(ALLOW_STRANGER_VIEW_MOMENTS, params, new TypeToken<ApiResponse<Object>>() {
        });
    }

    /**
     * Both passwords are sent together with the token. No check is made here that they differ or
     * that either one is non-empty.
     */
    public ApiResponse<Object> changePassword(String oldPassword, String newPassword) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);
        return post(CHANGE_PASSWORD, params, new TypeToken<ApiResponse<Object>>() {
        });
    }

    /**
     * A code takes the place of the old password; otherwise this is the same request as
     * changePassword.
     */
    public ApiResponse<Object> changePasswordByCode(String code, String newPassword) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("code", code);
        params.put("newPassword", newPassword);
        return post(CHANGE_PASSWORD_BY_CODE, params, new TypeToken<ApiResponse<Object>>() {
        });
    }

    /**
     * Fetches another user's record by id. The reply is the same User type that myInfo returns.
     */
    public ApiResponse<User> otherUserInfo(long otherUserId) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("otherUserId", String.valueOf(otherUserId));
        return post(OTHER_USER_INFO, params, new TypeToken<ApiResponse<User>>() {
        });
    }

    /**
     * A token-only request with no other parameters.
     */
    public ApiResponse<Object> useSuperExpose() {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        return post(USE_SUPER_EXPOSE, params, new TypeToken<ApiResponse<Object>>() {
        });
    }

    /**
     * A token-only request; the reply is read as a list of PushMessage.
     */
    public ApiResponse<List<PushMessage>> getPushFailedMessages() {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        return post(PUSH_FAILED_MESSAGES, params, new TypeToken<ApiResponse<List<PushMessage>>>() {
        });
    }

    /**
     * Sends the bottle text under the key content. The reply is typed as Object, so no created
     * bottle is handed back in typed form.
     */
    public ApiResponse<Object> newDriftingBottle(String content) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("content", content);
        return post(NEW_BOTTLE, params, new TypeToken<ApiResponse<Object>>() {
        });
    }

    /**
     * Needs no input beyond the token and returns a single DriftingBottle.
     */
    public ApiResponse<DriftingBottle> fishingBottle() {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        return post(FISHING_BOTTLE, params, new TypeToken<ApiResponse<DriftingBottle>>() {
        });
    }

    /**
     * Uses the same driftingBottleId key as replyBottle and bottleReplyList.
     */
    public ApiResponse<Object> putbackBottle(long driftingBottleId) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("driftingBottleId", String.valueOf(driftingBottleId));
        return post(PUT_BACK_BOTTLE, params, new TypeToken<ApiResponse<Object>>() {
        });
    }

    /**
     * The reply text goes under the key replyContent, not content.
     */
    public ApiResponse<Object> replyBottle(long driftingBottleId, String replyContent) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("driftingBottleId", String.valueOf(driftingBottleId));
        params.put("replyContent", replyContent);
        return post(REPLY_BOTTLE, params, new TypeToken<ApiResponse<Object>>() {
        });
    }

    /**
     * Same paging parameters as publishedBottle; only the endpoint differs.
     */
    public ApiResponse<Page<DriftingBottle>> receivedBottle(int pageIndex, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        return post(RECEIVED_BOTTLE, params, new TypeToken<ApiResponse<Page<DriftingBottle>>>() {
        });
    }

    /**
     * Pages exactly as receivedBottle does.
     */
    public ApiResponse<Page<DriftingBottle>> publishedBottle(int pageIndex, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        return post(PUBLISHED_BOTTLE, params, new TypeToken<ApiResponse<Page<DriftingBottle>>>() {
        });
    }

    /**
     * Combines a bottle id with the usual paging values. The reply is read as a page of
     * DriftingBottleReply.
     */
    public ApiResponse<Page<DriftingBottleReply>> bottleReplyList(long driftingBottleId, int pageIndex, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("driftingBottleId", String.valueOf(driftingBottleId));
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        return post(BOTTLE_REPLY_LIST, params, new TypeToken<ApiResponse<Page<DriftingBottleReply>>>() {
        });
    }

    /**
     * The id list is serialised with GsonUtil.GsonString rather than the new Gson() used
     * elsewhere. It is sent as a single value under the key userIdList.
     */
    public ApiResponse<List<User>> userInfoList(List<Long> userIds) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CacheUtil.getToken());
        params.put("userIdList", GsonUtil.GsonString(userIds));
        return post(USER_INFO_LIST, params, new TypeToken<ApiResponse<List<User>>>() {
        });
    }
}
