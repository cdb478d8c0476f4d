/*
 * Fills the top-level index that maps each group name to the class holding that group's routes.
 * The router finds a path's group here, then instantiates that class and calls its loadInto, so
 * each group's routes load only on first use.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key must equal the group name used inside the mapped class, or paths in that group
    // cannot be resolved.
    routes.put("activity", ARouter$$Group$$activity.class);
    routes.put("coins", ARouter$$Group$$coins.class);
    routes.put("detail", ARouter$$Group$$detail.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("page", ARouter$$Group$$page.class);
    routes.put("select", ARouter$$Group$$select.class);
  }
}
