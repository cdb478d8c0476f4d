package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zlw.read.anime.ui.fragment.main.UserFm;

import java.util.Map;

/**
 * Fragment route for group "main": the user tab of the main screen.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/user", RouteMeta.build(RouteType.FRAGMENT, UserFm.class, "/main/user", "main", null, -1, Integer.MIN_VALUE));
  }
}
