/*
 * Registers the "detail" group: two Fragment routes under the /detail/ prefix, neither of which
 * declares extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zlw.read.anime.ui.fragment.main.detail.DetailFm;
import com.zlw.read.anime.ui.fragment.main.detail.OldChaptersFm;

import java.util.Map;

public class ARouter$$Group$$detail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument must match the path's first segment and the name this class is indexed
    // under in the root. Otherwise the route is filed under a group that lookups never load.
    atlas.put("/detail/detail", RouteMeta.build(RouteType.FRAGMENT, DetailFm.class, "/detail/detail", "detail", null, -1, Integer.MIN_VALUE));
    atlas.put("/detail/old_chapters", RouteMeta.build(RouteType.FRAGMENT, OldChaptersFm.class, "/detail/old_chapters", "detail", null, -1, Integer.MIN_VALUE));
  }
}
