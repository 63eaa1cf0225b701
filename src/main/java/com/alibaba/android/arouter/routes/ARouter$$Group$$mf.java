/*
 * Registers each activity route of group "mf" in the router's path table. loadInto maps every path
 * string to a RouteMeta that holds the activity class, the same path, the group name "mf" and a
 * map from extra key to parameter type code. The router hands in its atlas map and later looks
 * paths up there, so each key must equal the path passed to RouteMeta.build. Every path here
 * starts with "/mf/". Routes whose screens declare no arguments pass null instead of a map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sl.myapp.ui.activity.ChatActivity;
import com.sl.myapp.ui.activity.MainActivity;
import com.sl.myapp.ui.activity.login.FirstAvatarActivity;
import com.sl.myapp.ui.activity.mine.AuthenticationActivity;
import com.sl.myapp.ui.activity.mine.BuyVipActivity;
import com.sl.myapp.ui.activity.mine.EditInformationActivity;
import com.sl.myapp.ui.activity.mine.ShieldUserActivity;
import com.sl.myapp.ui.activity.setting.AddLocationActivity;
import com.sl.myapp.ui.activity.setting.ChangePasswordActivity;
import com.sl.myapp.ui.activity.setting.SearchLocationActivity;
import com.sl.myapp.ui.activity.setting.SelectLocationActivity;
import com.sl.myapp.ui.activity.login.FirstLoginActivity;
import com.sl.myapp.ui.activity.login.IdentifyingCodeActivity;
import com.sl.myapp.ui.activity.login.LoginRegisterActivity;
import com.sl.myapp.ui.activity.login.PasswordLoginActivity;
import com.sl.myapp.ui.activity.login.PhoneLoginActivity;
import com.sl.myapp.ui.activity.login.RegisterActivity;
import com.sl.myapp.ui.activity.login.SelectLoginActivity;
import com.sl.myapp.ui.activity.setting.WebActivity;
import com.sl.myapp.ui.activity.user.ReportActivity;
import com.sl.myapp.ui.activity.user.ReportDetailedActivity;
import com.sl.myapp.ui.activity.user.UserInfoActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes of group "mf" (the paths of util.Navigations), in the style of ARouter's generated code
 * (written by hand). Parameter types: 0 = boolean, 3 = int, 4 = long, 8 = String, 11 = an object (JSON).
 */
public class ARouter$$Group$$mf implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any earlier entry with the same key, so a path listed twice would keep only
    // its last activity; all 22 paths here are distinct. The last two arguments, -1 and
    // Integer.MIN_VALUE, are the same on every route.
    atlas.put("/mf/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/mf/main", "mf", null, -1, -2147483648));
    // Each double-brace HashMap is an anonymous subclass filled in its initializer. Here "user" is
    // declared type 11, an object passed as JSON, and both flags are type 0, booleans, so callers
    // must put extras of those kinds under exactly these keys.
    atlas.put("/mf/userinfo", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/mf/userinfo", "mf", new HashMap<String, Integer>(){{put("user", 11); put("isPair", 0); put("isLoveMe", 0); }}, -1, -2147483648));
    // userId is declared type 4, a long, here and on the report_detailed route below.
    atlas.put("/mf/report", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/mf/report", "mf", new HashMap<String, Integer>(){{put("userId", 4); }}, -1, -2147483648));
    atlas.put("/mf/report_detailed", RouteMeta.build(RouteType.ACTIVITY, ReportDetailedActivity.class, "/mf/report_detailed", "mf", new HashMap<String, Integer>(){{put("userId", 4); put("title", 8); }}, -1, -2147483648));
    atlas.put("/mf/mine/edit_information", RouteMeta.build(RouteType.ACTIVITY, EditInformationActivity.class, "/mf/mine/edit_information", "mf", null, -1, -2147483648));
    atlas.put("/mf/mine/authentication", RouteMeta.build(RouteType.ACTIVITY, AuthenticationActivity.class, "/mf/mine/authentication", "mf", null, -1, -2147483648));
    atlas.put("/mf/mine/shield_user", RouteMeta.build(RouteType.ACTIVITY, ShieldUserActivity.class, "/mf/mine/shield_user", "mf", null, -1, -2147483648));
    atlas.put("/mf/setting/changepw", RouteMeta.build(RouteType.ACTIVITY, ChangePasswordActivity.class, "/mf/setting/changepw", "mf", null, -1, -2147483648));
    atlas.put("/mf/setting/select_location", RouteMeta.build(RouteType.ACTIVITY, SelectLocationActivity.class, "/mf/setting/select_location", "mf", null, -1, -2147483648));
    atlas.put("/mf/setting/add_location", RouteMeta.build(RouteType.ACTIVITY, AddLocationActivity.class, "/mf/setting/add_location", "mf", null, -1, -2147483648));
    atlas.put("/mf/setting/search_location", RouteMeta.build(RouteType.ACTIVITY, SearchLocationActivity.class, "/mf/setting/search_location", "mf", null, -1, -2147483648));
    // featureTypeNo is declared type 3, an int.
    atlas.put("/mf/mine/buyvip", RouteMeta.build(RouteType.ACTIVITY, BuyVipActivity.class, "/mf/mine/buyvip", "mf", new HashMap<String, Integer>(){{put("featureTypeNo", 3); }}, -1, -2147483648));
    // driftingBottle is declared type 11, an object handed over in serialized form.
    atlas.put("/mf/chat", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/mf/chat", "mf", new HashMap<String, Integer>(){{put("driftingBottle", 11); }}, -1, -2147483648));
    // The bare /mf/login path opens SelectLoginActivity; LoginRegisterActivity has its own path,
    // /mf/login/register.
    atlas.put("/mf/login", RouteMeta.build(RouteType.ACTIVITY, SelectLoginActivity.class, "/mf/login", "mf", null, -1, -2147483648));
    // Both this route and the password route declare "phone" as a String (8) under the same key,
    // so one extra serves either screen.
    atlas.put("/mf/login/identifying_code", RouteMeta.build(RouteType.ACTIVITY, IdentifyingCodeActivity.class, "/mf/login/identifying_code", "mf", new HashMap<String, Integer>(){{put("phone", 8); }}, -1, -2147483648));
    atlas.put("/mf/login/password", RouteMeta.build(RouteType.ACTIVITY, PasswordLoginActivity.class, "/mf/login/password", "mf", new HashMap<String, Integer>(){{put("phone", 8); }}, -1, -2147483648));
    atlas.put("/mf/login/phone", RouteMeta.build(RouteType.ACTIVITY, PhoneLoginActivity.class, "/mf/login/phone", "mf", null, -1, -2147483648));
    atlas.put("/mf/login/register", RouteMeta.build(RouteType.ACTIVITY, LoginRegisterActivity.class, "/mf/login/register", "mf", null, -1, -2147483648));
    // /mf/register is not under /mf/login/ but still belongs to group "mf", as given by the fourth
    // argument.
    atlas.put("/mf/register", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/mf/register", "mf", null, -1, -2147483648));
    atlas.put("/mf/login/first", RouteMeta.build(RouteType.ACTIVITY, FirstLoginActivity.class, "/mf/login/first", "mf", null, -1, -2147483648));
    atlas.put("/mf/login/avatar", RouteMeta.build(RouteType.ACTIVITY, FirstAvatarActivity.class, "/mf/login/avatar", "mf", null, -1, -2147483648));
    // title and url are both Strings (8), read under exactly these keys.
    atlas.put("/mf/setting/web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/mf/setting/web", "mf", new HashMap<String, Integer>(){{put("title", 8); put("url", 8); }}, -1, -2147483648));
  }
}
