/*
 * Registers the two routes of the "coins" group, each resolving to a Fragment class rather than an
 * Activity, with no declared extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zlw.read.anime.ui.fragment.coins.ConisPayFm;
import com.zlw.read.anime.ui.fragment.coins.ConisRecordFm;

import java.util.Map;

public class ARouter$$Group$$coins implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // FRAGMENT routes are instantiated by the router rather than started, so navigating here
    // returns a fragment object that the caller must attach itself.
    atlas.put("/coins/pay", RouteMeta.build(RouteType.FRAGMENT, ConisPayFm.class, "/coins/pay", "coins", null, -1, Integer.MIN_VALUE));
    atlas.put("/coins/record", RouteMeta.build(RouteType.FRAGMENT, ConisRecordFm.class, "/coins/record", "coins", null, -1, Integer.MIN_VALUE));
  }
}
