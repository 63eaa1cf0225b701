package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route groups of the app, in the style of ARouter's generated code (written by hand: no
 * annotation processor runs in this build).
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("mf", ARouter$$Group$$mf.class);
    routes.put("service", ARouter$$Group$$service.class);
  }
}
