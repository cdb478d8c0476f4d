/*
 * Puts the two fragment routes of group "select" into the router's path-to-route map, keyed by
 * their paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zlw.read.anime.ui.fragment.dl.DlDetailFm;
import com.zlw.read.anime.ui.fragment.dl.DlSelectFm;

import java.util.HashMap;
import java.util.Map;

/**
 * The two pages of ChapterSelectActivity, each given the comic_id int.
 */
public class ARouter$$Group$$select implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both routes declare only comic_id, with the same type code, so a caller passes the same
    // extra whichever page it opens.
    atlas.put("/select/chapter_dl_detail", RouteMeta.build(RouteType.FRAGMENT, DlDetailFm.class, "/select/chapter_dl_detail", "select", new HashMap<String, Integer>() {{put("comic_id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/select/chapter_select", RouteMeta.build(RouteType.FRAGMENT, DlSelectFm.class, "/select/chapter_select", "select", new HashMap<String, Integer>() {{put("comic_id", 3); }}, -1, Integer.MIN_VALUE));
  }
}
