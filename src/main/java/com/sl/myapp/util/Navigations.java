package com.sl.myapp.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sl.myapp.database.constants.FeatureEnum;
import com.sl.myapp.database.entity.User;
import com.sl.myapp.net.response.DriftingBottle;

/**
 * 页面导航
 */
public class Navigations {

    /**
     * Route paths must equal the paths declared on the target activities' routes. The first
     * segment, mf, is the route group.
     */
    public static final String MF_MAIN = "/mf/main";

    /** 登录注册 */
    public static final String MF_LOGIN = "/mf/login";
    public static final String MF_LOGIN_IDENTIFYING_CODE = "/mf/login/identifying_code";

    public static final String MF_LOGIN_PASSWORD = "/mf/login/password";
    public static final String MF_LOGIN_PHONE = "/mf/login/phone";
    public static final String MF_LOGIN_REGISTER = "/mf/login/register";
    public static final String MF_REGISTER = "/mf/register";
    public static final String MF_LOGIN_FIRST = "/mf/login/first";

    /** 头像 */
    public static final String MF_LOGIN_AVATAR = "/mf/login/avatar";

    /** 会员中心 */
    public static final String MF_MINE_BUY_VIP="/mf/mine/buyvip";

    /** 编辑用户信息 */
    public static final String MF_MINE_EDIT_INFORMATION="/mf/mine/edit_information";

    /** 实名认证 */
    public static final String MF_MINE_AUTHENTICATION="/mf/mine/authentication";

    /** 屏蔽用户 */
    public static final String MF_MINE_SHIELD_USER="/mf/mine/shield_user";

    /** 个人主页 */
    public static final String MF_USERINFO="/mf/userinfo";

    /** 举报 */
    public static final String MF_REPOR="/mf/report";

    public static final String MF_REPOR_DETAILED="/mf/report_detailed";

    /** 网页 */
    public static final String MF_SETTING_WEB="/mf/setting/web";

    /** 选择位置 */
    public static final String MF_SETTING_LOCATION="/mf/setting/select_location";

    /** 添加地址 */
    public static final String MF_SETTING_ADD_LOCATION="/mf/setting/add_location";

    /** 搜索位置 */
    public static final String MF_SETTING_SEARCH_LOCATION="/mf/setting/search_location";

    /** 修改密码 */
    public static final String MF_SETTING_CHANGEPW="/mf/setting/changepw";

    /** 发布动态 */
    public static final String MF_ADD_MOMENTS="/mf/friendsfing/add_moments";

    /** 好友圈用户动态 */
    public static final String MF_FRIENDSFING_USER_DYNAMIC="/mf/friendsfing/user_dynamic";

    public static final String MF_CHAT = "/mf/chat";

    /** 跳转到登录页面 */
    public static void goLogin() {
        // No context is passed, so the activity starts from a non-activity context. Android only
        // allows that with FLAG_ACTIVITY_NEW_TASK.
        ARouter.getInstance().build(MF_LOGIN)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }
    /** 跳转到首页页面 */
    public static void goMain() {
        ARouter.getInstance().build(MF_MAIN)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /** 跳转到登录注册页面 */
    public static void goLoginRegistered() {
        ARouter.getInstance().build(MF_LOGIN_REGISTER)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /** 跳转到注册页面 */
    public static void goRegistered() {
        ARouter.getInstance().build(MF_REGISTER)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /** 第一次登录的身份设置 */
    public static void goFirstLogin() {
        ARouter.getInstance().build(MF_LOGIN_FIRST)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /** 第一次登录的头像设置 */
    public static void goFirstAvatar() {
        ARouter.getInstance().build(MF_LOGIN_AVATAR)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /**
     * After a login: the profile form while the user has no nickname, then the avatar step while
     * there is no avatar, else the main screen. A user lacking both sees the profile form first.
     */
    public static void goAfterLogin(User user) {
        if (TextUtils.isEmpty(user.getNickName())) {
            goFirstLogin();
        } else if (user.getAvatars() == null || user.getAvatars().isEmpty()) {
            goFirstAvatar();
        } else {
            goMain();
        }
    }

    /**
     * 跳转到购买会员页面
     * @param feature 功能类型
     */
    public static void goBuyVip(FeatureEnum feature) {
        // The target reads the feature code from featureTypeNo, and feature must not be null
        // because getCode is called on it.
        ARouter.getInstance().build(MF_MINE_BUY_VIP)
                .withInt("featureTypeNo", feature.getCode())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /** 跳转到编辑用户信息页面 */
    public static void goEditInformation() {
        ARouter.getInstance().build(MF_MINE_EDIT_INFORMATION)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /** 跳转到实名认证页面 */
    public static void goAuthentication() {
        ARouter.getInstance().build(MF_MINE_AUTHENTICATION)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /** 跳转到屏蔽用户页面 */
    public static void goShieldUser() {
        ARouter.getInstance().build(MF_MINE_SHIELD_USER)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /** 跳转到Web */
    public static void goActWeb(String title, String url) {
        // This uses SINGLE_TOP instead of NEW_TASK, so opening the page again while it is on top
        // reuses that instance.
        ARouter.getInstance().build(MF_SETTING_WEB)
                .withString("title", title)
                .withString("url", url)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }

    /** 跳转到地址列表页面 */
    public static void goSettingLocation() {
        ARouter.getInstance().build(MF_SETTING_LOCATION)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /** 跳转到添加地址页面 */
    public static void goAddLocation(Activity mContext,int requestCode) {
        // The result comes back to mContext's onActivityResult under requestCode; no NEW_TASK,
        // since Android cancels a result asked from a new task at once.
        ARouter.getInstance().build(MF_SETTING_ADD_LOCATION)
                .navigation(mContext,requestCode);
    }

    /** 跳转到搜索地址页面 */
    public static void goSearchLocation(Activity mContext,int requestCode) {
        // As with adding an address, the result returns to mContext under requestCode.
        ARouter.getInstance().build(MF_SETTING_SEARCH_LOCATION)
                .navigation(mContext,requestCode);
    }

    /** 跳转到修改密码页面 */
    public static void goChangePW() {
        ARouter.getInstance().build(MF_SETTING_CHANGEPW)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /** 跳转到用户圈子页面 */
    public static void goFriendRingUserDynamic(long userId) {
        // The user id travels under queryUserId, and the target must read it by that key.
        ARouter.getInstance().build(MF_FRIENDSFING_USER_DYNAMIC)
                .withLong("queryUserId",userId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /** 跳转到个人主页 */
    public static void goUserInfo(Bundle bundle,Activity mContext,int requestCode,User user) {
        // with(bundle) replaces the extras rather than merging them, so it has to run before
        // withObject or the user would be dropped. A null bundle keeps the current extras.
        // withObject needs a SerializationService registered with ARouter.
        // No NEW_TASK here: Android cancels a result asked from a new task at once.
        ARouter.getInstance().build(MF_USERINFO)
                .with(bundle)
                .withObject("user",user)
                .navigation(mContext,requestCode);
    }

    /** 跳转到举报页面 */
    public static void goReport(long userId) {
        // The reported user's id is passed under userId.
        ARouter.getInstance().build(MF_REPOR)
                .withLong("userId",userId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /** 跳转到举报详细页面 */
    public static void goReportDetailed(long userId,String title,Activity mContext,int requestCode) {
        // The user id and title go to the report detail page, and the result returns to mContext
        // under requestCode.
        // No NEW_TASK here: Android cancels a result asked from a new task at once.
        ARouter.getInstance().build(MF_REPOR_DETAILED)
                .withLong("userId",userId)
                .withString("title",title)
                .navigation(mContext,requestCode);
    }

    /**
     * Opens password login with the phone number passed under phone.
     */
    public static void goPasswordLogin(String phone) {
        ARouter.getInstance().build(MF_LOGIN_PASSWORD)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withString("phone",phone)
                .navigation();
    }

    /**
     * Opens chat for one bottle. The object is serialized, so a SerializationService must be
     * registered with ARouter.
     */
    public static void goChat(DriftingBottle driftingBottle) {
        ARouter.getInstance().build(MF_CHAT)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withObject("driftingBottle",driftingBottle)
                .navigation();
    }

}
