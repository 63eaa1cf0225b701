package com.sl.myapp.database.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.sl.myapp.database.constants.AuditStatusEnum;
import com.sl.myapp.dao.Callback;
import com.sl.myapp.database.constants.FeatureEnum;
import com.sl.myapp.database.constants.TextTypeEnum;
import com.sl.myapp.util.Linq;

import java.util.List;

/**
 * 用户：自己和其他用户的资料，带头像、标签、问答、配对和已开通的功能
 */
@Entity(tableName = "t_user", indices = {@Index(name = "idx_user_userId", value = "userId")})
public class User {
    /**
     * ID
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    /**
     * 用户ID
     */
    private long userId;

    /**
     * 昵称
     */
    private String nickName;

    /**
     * 手机号
     */
    private String phone;

    /**
     * 性别（男/女）
     */
    private String gender;

    /**
     * 生日 yyyy-MM-dd
     */
    private String birthday;

    /**
     * 注册时间
     */
    private long createTime;

    /**
     * 真人头像认证状态，对应 AuditStatusEnum
     */
    private int realAvatarAuth;

    /**
     * 学生认证状态，对应 AuditStatusEnum
     */
    private int studentAuth;

    /**
     * 当前位置ID
     */
    private long currentLocationId;

    /**
     * 省
     */
    private String province;

    /**
     * 市
     */
    private String city;

    /**
     * 区
     */
    private String district;

    /**
     * 经度
     */
    private double longitude;

    /**
     * 纬度
     */
    private double latitude;

    /**
     * 位置名称
     */
    private String locationTitle;

    /**
     * 位置描述
     */
    private String locationDesc;

    /**
     * 是否允许陌生人查看动态
     */
    private boolean allowStrangerViewMoments;

    /**
     * 学校
     */
    private String school;

    /**
     * 最后活跃时间
     */
    private long lastActiveTime;

    /**
     * 头像
     */
    @Ignore
    private List<UserAvatar> avatars;

    /**
     * 标签
     */
    @Ignore
    private List<UserTag> tags;

    /**
     * 问答
     */
    @Ignore
    private List<UserQA> questions;

    /**
     * 配对
     */
    @Ignore
    private List<UserPair> pairs;

    /**
     * 有效的功能（会员、超级曝光等）
     */
    @Ignore
    private List<UserFeature> validFeatures;

    // Local primary key generated by Room; it is separate from userId, which is the field
    // idx_user_userId indexes.
    public int getId() {
        return id;
    }

    // Leave 0 for a new row so Room assigns the key on insert.
    public void setId(int id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    // Raw audit code; isRealAvatarAuth gives the passed-or-not view.
    public int getRealAvatarAuth() {
        return realAvatarAuth;
    }

    public void setRealAvatarAuth(int realAvatarAuth) {
        this.realAvatarAuth = realAvatarAuth;
    }

    public int getStudentAuth() {
        return studentAuth;
    }

    public void setStudentAuth(int studentAuth) {
        this.studentAuth = studentAuth;
    }

    /** Whether the real-avatar audit has passed. */
    public boolean isRealAvatarAuth() {
        // True only for the exact AUDTI_PASS code; any other stored code reads as false.
        return realAvatarAuth == AuditStatusEnum.AUDTI_PASS.getCode();
    }

    /** Whether the student audit has passed. */
    public boolean isStudentAuth() {
        // Same comparison as isRealAvatarAuth, applied to studentAuth.
        return studentAuth == AuditStatusEnum.AUDTI_PASS.getCode();
    }

    public long getCurrentLocationId() {
        return currentLocationId;
    }

    public void setCurrentLocationId(long currentLocationId) {
        this.currentLocationId = currentLocationId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    // Longitude and latitude are plain doubles with no range check, and 0 is also their value when
    // unset.
    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getLocationTitle() {
        return locationTitle;
    }

    public void setLocationTitle(String locationTitle) {
        this.locationTitle = locationTitle;
    }

    public String getLocationDesc() {
        return locationDesc;
    }

    public void setLocationDesc(String locationDesc) {
        this.locationDesc = locationDesc;
    }

    public boolean isAllowStrangerViewMoments() {
        return allowStrangerViewMoments;
    }

    public void setAllowStrangerViewMoments(boolean allowStrangerViewMoments) {
        this.allowStrangerViewMoments = allowStrangerViewMoments;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public long getLastActiveTime() {
        return lastActiveTime;
    }

    public void setLastActiveTime(long lastActiveTime) {
        this.lastActiveTime = lastActiveTime;
    }

    // Like the other @Ignore lists, null until the caller fills it; nothing in this class loads it
    // from t_user_avatar.
    public List<UserAvatar> getAvatars() {
        return avatars;
    }

    public List<UserTag> getTags() {
        return tags;
    }

    // myTags filters whatever list is set here.
    public void setTags(List<UserTag> tags) {
        this.tags = tags;
    }

    public List<UserQA> getQuestions() {
        return questions;
    }

    // Replaces the whole list; myQa reads whatever is set here.
    public void setQuestions(List<UserQA> questions) {
        this.questions = questions;
    }

    public List<UserPair> getPairs() {
        return pairs;
    }

    // May be null; getFeature handles that case.
    public List<UserFeature> getValidFeatures() {
        return validFeatures;
    }

    /**
     * The first valid feature of the given kind, or null when the user has none.
     */
    public UserFeature getFeature(FeatureEnum featureEnum) {
        // A user whose features were never filled gets null, the same as one with no matching
        // feature.
        if (validFeatures == null) {
            return null;
        }
        for (UserFeature feature : validFeatures) {
            // Features are compared by numeric code, and the loop stops at the first match, so
            // with two entries of code 3 only the earlier one is returned.
            if (feature.getFeatureNo() == featureEnum.getCode()) {
                return feature;
            }
        }
        return null;
    }

    /** Hands the user's tags of one type to the callback, in their order. */
    public void myTags(TextTypeEnum type, Callback<List<UserTag>> callback) {
        // Keeps only tags whose textTypeNo equals the type's code, and calls the callback once, on
        // the calling thread, before returning.
        callback.call(Linq.of(tags).where(tag -> tag.getTextTypeNo() == type.getCode()).toList());
    }

    /** Hands the user's questions and answers to the callback. */
    public void myQa(Callback<List<UserQA>> callback) {
        // Calls back at once with a list built from questions, with no filtering.
        callback.call(Linq.of(questions).toList());
    }
}
