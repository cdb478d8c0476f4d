/*
 * Registers every route in the "activity" group. Each path string maps to a RouteMeta naming the
 * Activity class to launch and, for some routes, the extras the target reads. The router calls
 * loadInto with its shared route map once a path from this group is first needed. The keys put
 * here are the exact strings callers must pass when navigating.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zlw.read.anime.ui.aty.AboutAty;
import com.zlw.read.anime.ui.aty.ActiveAty;
import com.zlw.read.anime.ui.aty.AnimeDetailAty;
import com.zlw.read.anime.ui.aty.ChapterSelectActivity;
import com.zlw.read.anime.ui.aty.EditUserActivity;
import com.zlw.read.anime.ui.aty.FeedbackAty;
import com.zlw.read.anime.ui.aty.GoldRecordsAty;
import com.zlw.read.anime.ui.aty.LoginActivity;
import com.zlw.read.anime.ui.aty.MainActivity;
import com.zlw.read.anime.ui.aty.MoreAty;
import com.zlw.read.anime.ui.aty.OnceVipAty;
import com.zlw.read.anime.ui.aty.PageAty;
import com.zlw.read.anime.ui.aty.PayAty;
import com.zlw.read.anime.ui.aty.RankAty;
import com.zlw.read.anime.ui.aty.ReadAty;
import com.zlw.read.anime.ui.aty.SearchAty;
import com.zlw.read.anime.ui.aty.SplashActivity;
import com.zlw.read.anime.ui.aty.VipAty;
import com.zlw.read.anime.ui.aty.VipPayAty;
import com.zlw.read.anime.ui.aty.WebAty;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state: loadInto only writes into the map it is given, so a second call replaces each
 * entry with an equal one rather than adding duplicates.
 */
public class ARouter$$Group$$activity implements IRouteGroup {
  /**
   * Every entry uses RouteType.ACTIVITY and the same two trailing arguments, so routes differ only
   * in path, target class and declared extras.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each path appears twice, as map key and as the route's own path, alongside the group name
    // "activity". If the two copies disagree, the lookup key no longer matches the recorded path.
    // A null parameter map means the target declares no extras.
    atlas.put("/activity/about", RouteMeta.build(RouteType.ACTIVITY, AboutAty.class, "/activity/about", "activity", null, -1, Integer.MIN_VALUE));
    // Parameter maps pair an extra's name with an integer type code that the router library reads.
    // Each double-brace block creates its own anonymous HashMap subclass.
    atlas.put("/activity/active", RouteMeta.build(RouteType.ACTIVITY, ActiveAty.class, "/activity/active", "activity", new HashMap<String, Integer>() {{put("from", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/chapter_select", RouteMeta.build(RouteType.ACTIVITY, ChapterSelectActivity.class, "/activity/chapter_select", "activity", new HashMap<String, Integer>() {{put("comic_id", 3); put("ROUTE_FM", 8); }}, -1, Integer.MIN_VALUE));
    // Extra names are case-sensitive, so "ID" and "comic_id" are separate keys that callers must
    // match exactly.
    atlas.put("/activity/detail", RouteMeta.build(RouteType.ACTIVITY, AnimeDetailAty.class, "/activity/detail", "activity", new HashMap<String, Integer>() {{put("comic_id", 3); put("ID", 8); put("open_chapter_menu", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/edit_user", RouteMeta.build(RouteType.ACTIVITY, EditUserActivity.class, "/activity/edit_user", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackAty.class, "/activity/feedback", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/gold_log", RouteMeta.build(RouteType.ACTIVITY, GoldRecordsAty.class, "/activity/gold_log", "activity", null, -1, Integer.MIN_VALUE));
    // The same three extra names appear on /activity/pay and, with VIP_INDEX added, on
    // /activity/vip. Renaming one means changing every target class and caller that uses it.
    atlas.put("/activity/list_vip", RouteMeta.build(RouteType.ACTIVITY, VipPayAty.class, "/activity/list_vip", "activity", new HashMap<String, Integer>() {{put("comicId", 8); put("chapterId", 8); put("position", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/activity/login", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/activity/main", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/more", RouteMeta.build(RouteType.ACTIVITY, MoreAty.class, "/activity/more", "activity", new HashMap<String, Integer>() {{put("TITLE", 8); put("ID", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/once_vip", RouteMeta.build(RouteType.ACTIVITY, OnceVipAty.class, "/activity/once_vip", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/page", RouteMeta.build(RouteType.ACTIVITY, PageAty.class, "/activity/page", "activity", new HashMap<String, Integer>() {{put("name", 8); put("TITLE", 8); put("ID", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/pay", RouteMeta.build(RouteType.ACTIVITY, PayAty.class, "/activity/pay", "activity", new HashMap<String, Integer>() {{put("comicId", 8); put("chapterId", 8); put("position", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/rank", RouteMeta.build(RouteType.ACTIVITY, RankAty.class, "/activity/rank", "activity", null, -1, Integer.MIN_VALUE));
    // "comic_id" carries the same code here as on the detail and chapter_select routes, while
    // "comicId" on the pay-related routes carries a different code.
    atlas.put("/activity/read", RouteMeta.build(RouteType.ACTIVITY, ReadAty.class, "/activity/read", "activity", new HashMap<String, Integer>() {{put("comic_id", 3); put("chapter_id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/search", RouteMeta.build(RouteType.ACTIVITY, SearchAty.class, "/activity/search", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/activity/splash", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/vip", RouteMeta.build(RouteType.ACTIVITY, VipAty.class, "/activity/vip", "activity", new HashMap<String, Integer>() {{put("comicId", 8); put("chapterId", 8); put("position", 8); put("VIP_INDEX", 3); }}, -1, Integer.MIN_VALUE));
    // The lowercase "title" here is a different key from "TITLE" on the more and page routes.
    atlas.put("/activity/web", RouteMeta.build(RouteType.ACTIVITY, WebAty.class, "/activity/web", "activity", new HashMap<String, Integer>() {{put("title", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
  }
}
