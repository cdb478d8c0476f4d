/*
 * Fills the router's path-to-route map with the five fragment routes of group "page". Each entry's
 * key is the same path it is built with, so a lookup by path finds it; putting a path twice would
 * keep only the later entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zlw.read.anime.ui.fragment.main.DownloadFm;
import com.zlw.read.anime.ui.fragment.main.PageListFm;
import com.zlw.read.anime.ui.fragment.main.TabFm;
import com.zlw.read.anime.ui.fragment.v3.V3IndexFm;
import com.zlw.read.anime.ui.fragment.v3.V3TypeFm;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment routes for group "page": the main screen's home, type and shelf tabs, the shelf's
 * download page, and the list page, whose request is chosen by its extras.
 */
public class ARouter$$Group$$page implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/page/download", RouteMeta.build(RouteType.FRAGMENT, DownloadFm.class, "/page/download", "page", null, -1, Integer.MIN_VALUE));
    // Of the five routes only /page/list and /page/tab declare extras, each key mapped to the
    // router's type code; here ID, name and CATEGORY_TYPE_SUB_DEF share one code and CATEGORY_TYPE
    // has another.
    atlas.put("/page/list", RouteMeta.build(RouteType.FRAGMENT, PageListFm.class, "/page/list", "page", new HashMap<String, Integer>() {{put("ID", 8); put("name", 8); put("CATEGORY_TYPE_SUB_DEF", 8); put("CATEGORY_TYPE", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/page/recommend", RouteMeta.build(RouteType.FRAGMENT, V3IndexFm.class, "/page/recommend", "page", null, -1, Integer.MIN_VALUE));
    atlas.put("/page/tab", RouteMeta.build(RouteType.FRAGMENT, TabFm.class, "/page/tab", "page", new HashMap<String, Integer>() {{put("name", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/page/type", RouteMeta.build(RouteType.FRAGMENT, V3TypeFm.class, "/page/type", "page", null, -1, Integer.MIN_VALUE));
  }
}
