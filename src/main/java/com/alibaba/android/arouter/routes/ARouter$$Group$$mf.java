package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sl.myapp.ui.activity.login.SelectLoginActivity;
import com.sl.myapp.ui.activity.setting.WebActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes of group "mf" (the paths of util.Navigations), in the style of ARouter's generated code
 * (written by hand). Parameter types: 8 = String.
 */
public class ARouter$$Group$$mf implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mf/login", RouteMeta.build(RouteType.ACTIVITY, SelectLoginActivity.class, "/mf/login", "mf", null, -1, -2147483648));
    atlas.put("/mf/setting/web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/mf/setting/web", "mf", new HashMap<String, Integer>(){{put("title", 8); put("url", 8); }}, -1, -2147483648));
  }
}
