/*
 * Stand-in for the comic backend (content lists, accounts, coins and purchases, check-ins, logs),
 * which can't be had. It answers only what the app calls: the GET endpoints of DataConsole and the
 * POST endpoints of LogicApi, as {code, msg, data}, on 127.0.0.1 at a free port. Its state lives in
 * memory, its comics and chapters come from comics.json on the class path, and every image it
 * names is a solid-colour PNG it draws itself. Run main to start one; it prints its URL.
 */
package com.zlw.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zlw.anime.data.AdvertJson;
import com.zlw.anime.data.ChapterImageJson;
import com.zlw.anime.data.ChapterJson;
import com.zlw.anime.data.ChapterListJson;
import com.zlw.anime.data.ComicFavJson;
import com.zlw.anime.data.ComicJson;
import com.zlw.anime.data.ComicUserJson;
import com.zlw.anime.data.ConfigJson;
import com.zlw.anime.data.HostsJson;
import com.zlw.anime.data.TitleJson;
import com.zlw.anime.data.UserJson;
import com.zlw.anime.data.vs1.ListComic;
import com.zlw.anime.data.vs2.CommentNoData;
import com.zlw.anime.data.vs3.OnceVipJson;
import com.zlw.anime.data.vs_active.ActiveDetailJson;
import com.zlw.anime.data.vs_active.ActiveJson;
import com.zlw.anime.data.vs_pay.ChapterReadJson;
import com.zlw.anime.data.vs_pay.FeedJson;
import com.zlw.anime.data.vs_pay.GoldLogJson;
import com.zlw.anime.data.vs_pay.OrderJson;
import com.zlw.anime.data.vs_pay.PayConfigJson;
import com.zlw.anime.data.vs_pay.PayOrderJson;
import com.zlw.anime.data.vs_vip.AppVerifyJson;
import com.zlw.anime.data.vs_vip.CheckInsJson;
import com.zlw.anime.data.vs_vip.VipConfigJson;
import com.zlw.thttp.data.Data;
import com.zlw.thttp.data.Item;
import com.zlw.thttp.data.Response;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

public class ComicServer {

    public static int PAGE_SIZE = 12;
    /** The index of the VIP plan (VipAty's VIP_INDEX). */
    public static final int VIP_BLOCK = 2;

    public final Gson gson = new Gson();
    public final HttpServer http;
    public final String url;
    public final JsonObject seed;
    public final Map<Integer, JsonObject> comics = new LinkedHashMap<>();
    public final Map<Integer, JsonObject> chapters = new HashMap<>();
    public final Map<String, JsonObject> items = new LinkedHashMap<>();

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, String> guests = new HashMap<>();
    public final Set<String> devices = new LinkedHashSet<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<String, String> resetCodes = new HashMap<>();
    public final Map<String, String> referrers = new HashMap<>();
    public final List<JsonElement> stats = new ArrayList<>();
    /** {comic id, time in s} of every read reported, for the rank. */
    public final List<long[]> reads = new ArrayList<>();

    public static class Account {
        public UserJson user = new UserJson();
        public String password;
        public String login;
        public String setting;
        public int gold;
        public long vipEnd;
        public Set<Integer> favs = new LinkedHashSet<>();
        public Map<Integer, JsonObject> history = new LinkedHashMap<>();
        public Set<Integer> bought = new LinkedHashSet<>();
        public Set<Long> checkIns = new LinkedHashSet<>();
        public List<GoldLogJson> goldLog = new ArrayList<>();
        public List<FeedJson> feeds = new ArrayList<>();
        public byte[] avatar;
    }

    public static class Order {
        public PayOrderJson json = new PayOrderJson();
        public String itemId;
        public String userId;
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new ComicServer().url);
    }

    public ComicServer() throws IOException {
        try (InputStream in = ComicServer.class.getResourceAsStream("/comics.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement e : seed.getAsJsonArray("comics")) {
            JsonObject comic = e.getAsJsonObject();
            comics.put(comic.get("id").getAsInt(), comic);
            for (JsonElement c : comic.getAsJsonArray("chapters")) {
                c.getAsJsonObject().addProperty("comic", comic.get("id").getAsInt());
                chapters.put(c.getAsJsonObject().get("id").getAsInt(), c.getAsJsonObject());
            }
        }
        for (JsonElement e : seed.getAsJsonArray("items")) {
            items.put(e.getAsJsonObject().get("item_id").getAsString(), e.getAsJsonObject());
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** One request at a time; tests read the state from their own thread, so it is locked. */
    public synchronized void handle(HttpExchange ex) throws IOException {
        String[] path = ex.getRequestURI().getRawPath().substring(1).split("/");
        for (int i = 0; i < path.length; i++) {
            path[i] = URLDecoder.decode(path[i], "UTF-8");
        }
        byte[] body = read(ex.getRequestBody());
        String type = "application/json";
        byte[] out;
        int status = 200;
        if (path[0].equals("img")) {
            type = "image/png";
            out = png(String.join("/", path));
        } else if (path[0].equals("avatar") && path.length > 1 && accounts.containsKey(path[1]) && accounts.get(path[1]).avatar != null) {
            type = "image/jpeg";
            out = accounts.get(path[1]).avatar;
        } else {
            Account me = accounts.get(String.valueOf(ex.getRequestHeaders().getFirst("user")));
            if (me != null && !String.valueOf(me.user.apiToken).equals(ex.getRequestHeaders().getFirst("token"))) {
                me = null;
            }
            Response<Object> answer;
            try {
                answer = ex.getRequestMethod().equals("POST")
                        ? post(String.join("/", path), form(ex, body), body, me) : get(path, me);
            } catch (RuntimeException e) {
                answer = fail("bad request: " + e);
            }
            if (answer == null) {
                status = 404;
                answer = fail("not found");
            }
            out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // ---- content (DataConsole, GET)

    public Response<Object> get(String[] path, Account me) {
        switch (path[0]) {
            case "hosts":
                HostsJson hosts = new HostsJson();
                hosts.gateway = hosts.logic = hosts.cache = Collections.singletonList(url);
                return ok(hosts);
            case "config":
                return ok(config());
            case "comic": {
                JsonObject comic = comics.get(Integer.valueOf(path[1]));
                if (comic == null) return fail("no such comic");
                if (path[2].equals("info")) return ok(Collections.singletonList(comic(comic)));
                if (path[2].equals("chapters")) {
                    ChapterListJson list = new ChapterListJson();
                    list.items = new ArrayList<>();
                    for (JsonElement c : comic.getAsJsonArray("chapters")) {
                        ChapterJson chapter = new ChapterJson();
                        chapter.id = c.getAsJsonObject().get("id").getAsInt();
                        chapter.number = list.items.size() + 1;
                        chapter.name = c.getAsJsonObject().get("name").getAsString();
                        chapter.isLock = locked(me, c.getAsJsonObject());
                        list.items.add(chapter);
                    }
                    return ok(list);
                }
                Account user = accounts.get(path[3]);
                ComicUserJson state = new ComicUserJson();
                JsonObject last = user == null ? null : user.history.get(Integer.valueOf(path[1]));
                state.isFav = user != null && user.favs.contains(Integer.valueOf(path[1]));
                if (last != null) {
                    state.latestChapter = new ComicUserJson.LatestChapter();
                    state.latestChapter.chapterId = last.get("chapter_id").getAsInt();
                    state.latestChapter.time = last.get("time").getAsLong();
                }
                return ok(state);
            }
            case "chapter":
                return chapterRead(me, Integer.valueOf(path[1]), Integer.valueOf(path[2]), path[3]);
            case "search": {
                List<Item> rows = new ArrayList<>();
                for (JsonObject comic : comics.values()) {
                    String words = path[1].toLowerCase();
                    if (comic.get("name").getAsString().toLowerCase().contains(words)
                            || comic.get("author").getAsString().toLowerCase().contains(words)) {
                        rows.add(item(30, 12, comic(comic)));
                    }
                }
                return ok(page(rows, path[2]));
            }
            case "list":
                for (JsonElement s : seed.getAsJsonArray("sections")) {
                    if (s.getAsJsonObject().get("id").getAsString().equals(path[1])) {
                        return ok(page(comicRows(5, 4, s.getAsJsonObject().getAsJsonArray("comics")), path[2]));
                    }
                }
                return fail("no such list");
            case "recommend":
                return ok(page(recommend(null), path[1]));
            case "user_recommend":
                return ok(page(recommend(me), path[1]));
            case "category": {
                JsonArray ids = new JsonArray();
                for (JsonObject comic : comics.values()) {
                    if ((path[2].equals("0") || comic.get("category").getAsString().equals(path[2]))
                            && (path[1].equals("0") || comic.get("sub").getAsString().equals(path[1]))) {
                        ids.add(comic.get("id"));
                    }
                }
                return ok(page(comicRows(3, 12, ids), path[3]));
            }
            case "rank": {
                long since = now() - (path[1].equals("1") ? 7 : 1) * 86400L;
                Map<Integer, Integer> count = new HashMap<>();
                for (long[] read : reads) {
                    if (read[1] >= since) count.merge((int) read[0], 1, Integer::sum);
                }
                List<Integer> order = new ArrayList<>(comics.keySet());
                order.sort(Comparator.comparing(id -> -count.getOrDefault(id, 0)));
                return ok(page(comicRows(4, 12, gson.toJsonTree(order).getAsJsonArray()), path[2]));
            }
            case "coin_records":
            case "purchase_records":
            case "purchased_comics":
            case "feed": {
                if (me == null) return fail("token_error");
                List<Item> rows = new ArrayList<>();
                if (path[0].equals("coin_records")) {
                    for (GoldLogJson log : me.goldLog) rows.add(0, item(301, 12, log));
                } else if (path[0].equals("purchase_records")) {
                    for (Order order : orders.values()) {
                        if (order.userId.equals(me.user.id)) rows.add(0, item(300, 12, order.json));
                    }
                } else if (path[0].equals("feed")) {
                    for (FeedJson feed : me.feeds) rows.add(0, item(302, 12, feed));
                } else {
                    JsonArray ids = new JsonArray();
                    for (int chapter : me.bought) {
                        JsonElement comic = chapters.get(chapter).get("comic");
                        if (!ids.contains(comic)) ids.add(comic);
                    }
                    rows = comicRows(3, 12, ids);
                }
                return ok(page(rows, path[1]));
            }
            default:
                return null;
        }
    }

    public ConfigJson config() {
        ConfigJson config = new ConfigJson();
        config.system = new ConfigJson.SystemJson();
        config.system.webSite = url + "/";
        config.system.privacyUrl = url + "/privacy";
        config.system.serviceUrl = url + "/service";
        config.page = new ConfigJson.PageJson();
        config.page.bottomMenu = new ArrayList<>();
        String[][] menu = {{"recommend", "Home"}, {"type", "Types"}, {"fav", "Shelf"}, {"user", "Me"}};
        for (String[] m : menu) {
            ConfigJson.BottomMenuJson tab = new ConfigJson.BottomMenuJson();
            tab.page = m[0];
            tab.name = m[1];
            // MainActivity.showTab counts its tabs from 1
            tab.index = config.page.bottomMenu.size() + 1;
            tab.icon = url + "/img/icon/" + m[0] + ".png";
            tab.iconActive = url + "/img/icon/" + m[0] + "_active.png";
            config.page.bottomMenu.add(tab);
        }
        config.def = new ConfigJson.DefJson();
        config.def.type = Arrays.asList(gson.fromJson(seed.get("categories"), ConfigJson.Category[].class));
        config.def.hotKeywords = new ArrayList<>();
        for (JsonElement id : seed.getAsJsonArray("hot")) {
            ConfigJson.HotJson hot = new ConfigJson.HotJson();
            hot.name = comics.get(id.getAsInt()).get("name").getAsString();
            hot.appUrl = new ConfigJson.AppUrl();
            hot.appUrl.id = id.getAsString();
            config.def.hotKeywords.add(hot);
        }
        return config;
    }

    public ComicJson comic(JsonObject comic) {
        ComicJson json = gson.fromJson(comic, ComicJson.class);
        json.imagePath = url + "/img/cover/" + json.id + ".png";
        json.preview = Arrays.asList(url + "/img/preview/" + json.id + "/1.png", url + "/img/preview/" + json.id + "/2.png");
        json.share = new ComicJson.ShareJson();
        json.share.desc = json.name + ": " + json.des;
        return json;
    }

    public List<Item> comicRows(int style, int weight, JsonArray ids) {
        List<Item> rows = new ArrayList<>();
        for (JsonElement id : ids) {
            rows.add(item(style, weight, comic(comics.get(id.getAsInt()))));
        }
        return rows;
    }

    /** A banner of the first section, then each section's title and comics; a user's shelf first. */
    public List<Item> recommend(Account me) {
        List<Item> rows = new ArrayList<>();
        JsonArray sections = seed.getAsJsonArray("sections");
        List<AdvertJson> banner = new ArrayList<>();
        for (JsonElement id : sections.get(0).getAsJsonObject().getAsJsonArray("comics")) {
            AdvertJson ad = new AdvertJson();
            ad.comicId = id.getAsInt();
            ad.title = comics.get(ad.comicId).get("name").getAsString();
            ad.image = url + "/img/banner/" + ad.comicId + ".png";
            banner.add(ad);
        }
        rows.add(item(50, 12, banner));
        if (me != null && !me.history.isEmpty()) {
            rows.add(item(100, 12, title(null, "Continue reading")));
            for (int comic : me.history.keySet()) rows.add(item(22, 12, shelf(me, comic)));
        }
        for (JsonElement s : sections) {
            rows.add(item(101, 12, title(s.getAsJsonObject().get("id").getAsString(), s.getAsJsonObject().get("title").getAsString())));
            rows.addAll(comicRows(5, 4, s.getAsJsonObject().getAsJsonArray("comics")));
        }
        return rows;
    }

    public TitleJson title(String id, String text) {
        TitleJson title = new TitleJson();
        title.id = id;
        title.title = text;
        return title;
    }

    public ComicFavJson shelf(Account me, int comic) {
        ComicFavJson fav = new ComicFavJson();
        fav.id = comic;
        fav.name = comics.get(comic).get("name").getAsString();
        fav.imagePath = url + "/img/cover/" + comic + ".png";
        JsonObject last = me.history.get(comic);
        if (last != null) {
            fav.chapterId = last.get("chapter_id").getAsInt();
            fav.chapterName = chapters.containsKey(fav.chapterId) ? chapters.get(fav.chapterId).get("name").getAsString() : null;
        }
        return fav;
    }

    public Item item(int style, int weight, Object data) {
        Item item = new Item();
        item.style = style;
        item.weight = weight;
        item.data = gson.toJsonTree(data);
        return item;
    }

    /** Page n of the rows; the last page ends with a "no more" row, later pages are empty. */
    public Data page(List<Item> rows, String n) {
        return page(rows, Integer.parseInt(n), PAGE_SIZE);
    }

    public Data page(List<Item> rows, int n, int size) {
        int from = n * size;
        Data data = new Data();
        data.list = new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
        if (!data.list.isEmpty() && from + size >= rows.size()) {
            CommentNoData end = new CommentNoData();
            end.text = "No more";
            data.list.add(item(65, 12, end));
        }
        return data;
    }

    public int price(JsonObject chapter) {
        return chapter.has("gold") ? chapter.get("gold").getAsInt() : 0;
    }

    public boolean locked(Account me, JsonObject chapter) {
        return price(chapter) > 0 && (me == null || !me.bought.contains(chapter.get("id").getAsInt()) && me.vipEnd <= now());
    }

    public Response<Object> chapterRead(Account me, int comicId, int chapterId, String autoBuy) {
        JsonObject chapter = chapters.get(chapterId);
        if (chapter == null || chapter.get("comic").getAsInt() != comicId) return fail("no such chapter");
        if (locked(me, chapter) && me != null && autoBuy.equals("1") && me.gold >= price(chapter)) {
            buy(me, chapter);
        }
        ChapterReadJson read = new ChapterReadJson();
        read.id = chapterId;
        read.isLock = locked(me, chapter);
        read.images = new ArrayList<>();
        if (read.isLock) {
            int gold = me == null ? 0 : me.gold;
            read.buyData = read.new BuyDataJson();
            read.buyData.userGold = gold;
            read.buyData.chapterGoldText = read.buyData.originGoldText = price(chapter) + " coins";
            read.buyData.buyButtonType = gold >= price(chapter) ? "buy" : "pay";
            read.buyData.buyButtonText = gold >= price(chapter) ? "Unlock" : "Get coins";
            read.buyData.isVipView = true;
            read.buyData.buyVipIndex = VIP_BLOCK;
        } else {
            for (int i = 0; i < chapter.get("pages").getAsInt(); i++) {
                ChapterImageJson image = new ChapterImageJson();
                image.index = i;
                image.width = 360;
                image.height = 540;
                image.url = url + "/img/page/" + chapterId + "/" + i + ".png";
                read.images.add(image);
            }
            if (me == null || me.vipEnd <= now()) {
                read.active = new ActiveJson();
                read.active.url = "comic://app/activity/active?from=read";
                read.active.image = url + "/img/banner/active.png";
            }
        }
        return ok(read);
    }

    // ---- accounts, coins, logs (LogicApi, POST)

    public Response<Object> post(String path, Map<String, String> f, byte[] body, Account me) {
        switch (path) {
            case "auth/reg_active.api": {
                String device = UUID.randomUUID().toString();
                devices.add(device);
                return ok(device);
            }
            case "auth/ref_active.api":
                return devices.contains(f.get("device_id")) ? ok(f.get("device_id")) : fail("unknown device");
            case "auth/reg_guest.api":
                return ok(guest(f.get("device_id")).user);
            case "auth/ref_login.api":
                return me == null ? fail("token_error") : ok(me.user);
            case "auth/reg_email.api": {
                String email = f.get("email");
                if (email == null || !email.contains("@") || f.get("password") == null || f.get("password").isEmpty()) return fail("enter an e-mail and a password");
                if (byLogin("email:" + email) != null) return fail("this e-mail is registered already");
                Account account = create("email:" + email);
                account.user.email = email;
                account.user.nick = email.substring(0, email.indexOf('@'));
                account.password = f.get("password");
                return ok(account.user);
            }
            case "auth/login_email.api": {
                Account account = byLogin("email:" + f.get("email"));
                if (account == null || !account.password.equals(f.get("password"))) return fail("wrong e-mail or password");
                account.user.apiToken = UUID.randomUUID().toString();
                return ok(account.user);
            }
            case "auth/socialite_login.api": {
                JsonElement info = JsonParser.parseString(f.get("info"));
                String id = info.isJsonObject() && info.getAsJsonObject().has("userID") ? info.getAsJsonObject().get("userID").getAsString() : f.get("info");
                Account account = byLogin(f.get("driver") + ":" + id);
                if (account == null) {
                    account = create(f.get("driver") + ":" + id);
                    account.user.nick = info.isJsonObject() && info.getAsJsonObject().has("nickname") ? info.getAsJsonObject().get("nickname").getAsString() : f.get("driver") + " user";
                }
                account.user.apiToken = UUID.randomUUID().toString();
                return ok(account.user);
            }
            case "auth/logout.api":
                if (me != null && me.login != null) me.user.apiToken = UUID.randomUUID().toString();
                return ok(guest(f.get("device_id")).user);
            case "passwd/send_code.api": {
                if (byLogin("email:" + f.get("email")) == null) return fail("no account with this e-mail");
                String code = String.format("%06d", new Random().nextInt(1000000));
                resetCodes.put(f.get("email"), code);
                System.out.println("[comic server] reset code for " + f.get("email") + ": " + code);
                return ok(null);
            }
            case "passwd/check_code.api":
                return code(f) ? ok(null) : fail("wrong code");
            case "passwd/edit.api":
                if (!code(f) || f.get("password") == null || f.get("password").isEmpty()) return fail("wrong code");
                byLogin("email:" + f.get("email")).password = f.get("password");
                resetCodes.remove(f.get("email"));
                return ok(null);
            case "share_download_active.api":
                referrers.put(f.get("idfa"), f.get("dl_referrer"));
                return ok(null);
            case "log/user_comic.api":
                for (JsonElement log : JsonParser.parseString(f.get("logs")).getAsJsonArray()) {
                    stats.add(log);
                    reads.add(new long[]{log.getAsJsonObject().get("type").getAsLong(), log.getAsJsonObject().get("time").getAsLong()});
                }
                return ok(null);
            case "app_is_verify.api":
                return ok(new AppVerifyJson());
            default:
                break;
        }
        if (me == null) return fail("token_error");
        switch (path) {
            case "user/info.api":
                me.user.nick = f.get("nick");
                me.user.sex = Integer.parseInt(f.get("sex"));
                me.user.birthday = f.get("birthday");
                return ok(me.user);
            case "user/avatar.api": {
                String text = new String(body, StandardCharsets.ISO_8859_1);
                int start = text.indexOf("\r\n\r\n", text.indexOf("name=\"avatar")) + 4;
                me.avatar = Arrays.copyOfRange(body, start, text.indexOf("\r\n--", start));
                me.user.avatar = url + "/avatar/" + me.user.id + "?v=" + System.nanoTime();
                return ok(me.user);
            }
            case "user/feedback.api": {
                if (f.get("content") == null || f.get("content").trim().isEmpty()) return fail("write something first");
                FeedJson feed = new FeedJson();
                feed.content = f.get("content");
                feed.time = now();
                me.feeds.add(feed);
                return ok(null);
            }
            case "log/sync_history.api":
                for (JsonElement log : JsonParser.parseString(f.get("logs")).getAsJsonArray()) {
                    int comic = log.getAsJsonObject().get("comic_id").getAsInt();
                    me.history.remove(comic);
                    me.history.put(comic, log.getAsJsonObject());
                    reads.add(new long[]{comic, log.getAsJsonObject().get("time").getAsLong()});
                }
                return ok(null);
            case "log/sync_user_setting.api":
                me.setting = f.get("setting");
                return ok(null);
            case "user_comic/fav.api":
            case "user_comic/un_fav.api": {
                int comic = Integer.parseInt(f.get("comic_id"));
                if (!comics.containsKey(comic)) return fail("no such comic");
                if (path.contains("un_fav")) me.favs.remove(comic);
                else me.favs.add(comic);
                return ok(null);
            }
            case "user_comic/fav_list.api":
            case "user_comic/history_list.api": {
                List<Integer> ids = new ArrayList<>(path.contains("fav") ? me.favs : me.history.keySet());
                Collections.reverse(ids);
                List<Item> rows = new ArrayList<>();
                for (int comic : ids) rows.add(path.contains("fav") ? item(21, 4, shelf(me, comic)) : item(22, 12, shelf(me, comic)));
                // these lists are one page: the app always asks for page 0
                return ok(page(rows, 0, rows.size()));
            }
            case "comic_recommend.api": {
                JsonObject comic = comics.get(Integer.parseInt(f.get("comic_id")));
                List<JsonObject> others = new ArrayList<>(comics.values());
                others.remove(comic);
                others.sort(Comparator.comparing(c -> comic == null || !c.get("category").equals(comic.get("category"))));
                ListComic list = new ListComic();
                list.comics = new ArrayList<>();
                for (JsonObject c : others.subList(0, Math.min(Integer.parseInt(f.get("count")), others.size()))) list.comics.add(comic(c));
                return ok(list);
            }
            case "chapter_buy.api": {
                JsonObject chapter = chapters.get(Integer.parseInt(f.get("chapter_id")));
                if (chapter == null) return fail("no such chapter");
                if (!locked(me, chapter)) return ok(null);
                if (me.gold < price(chapter)) return fail("not enough coins");
                buy(me, chapter);
                return ok(null);
            }
            case "daily_check_in.api": {
                long today = LocalDate.now().toEpochDay();
                if (me.checkIns.contains(today)) return fail("checked in today already");
                int reward = reward(me, today);
                me.checkIns.add(today);
                gold(me, reward, "Daily check-in");
                return ok(null);
            }
            case "user_daily_check_in.api":
                return ok(checkIns(me));
            case "pay_config.api":
                return ok(payConfig(me));
            case "vip_config.api":
                return ok(vipConfig(me));
            case "gold_discount_vip.api": {
                OnceVipJson once = new OnceVipJson();
                once.title = "VIP for a week";
                once.items = vipItems("once_vip");
                return ok(once);
            }
            case "vip_limit_time_activity.api": {
                JsonObject item = items.get("vip_limit_30");
                ActiveDetailJson active = new ActiveDetailJson();
                active.countdown = new ActiveDetailJson.CountdownJson();
                active.countdown.seconds = LocalDate.now().plusDays(1).toEpochDay() * 86400L - now();
                active.countdown.text = "Ends today";
                active.imgUrl = url + "/img/banner/active.png";
                active.discountImgUrl = url + "/img/banner/discount.png";
                active.buyText = new ActiveDetailJson.BuyText();
                active.buyText.desc = "Once per account";
                // once per account
                active.canBuy = !paid(me, "vip_limit_30");
                active.item = new ActiveDetailJson.Goods();
                active.item.itemId = "vip_limit_30";
                active.item.money = item.get("money").getAsString();
                active.item.moneyText = "$" + active.item.money;
                active.item.originalMoneyText = "$" + item.get("original").getAsString();
                active.item.monthText = item.get("days").getAsInt() + " days";
                return ok(active);
            }
            case "per_pay.api": {
                JsonObject item = items.get(f.get("item_id"));
                if (item == null) return fail("no such product");
                if (item.get("kind").getAsString().equals("active") && paid(me, f.get("item_id"))) return fail("the offer is once per account");
                Order order = new Order();
                order.itemId = f.get("item_id");
                order.userId = me.user.id;
                order.json.orderId = "o" + (orders.size() + 1);
                order.json.title = text(item);
                order.json.moneyText = "$" + item.get("money").getAsString();
                order.json.status = "unpaid";
                order.json.time = now();
                orders.put(order.json.orderId, order);
                OrderJson json = new OrderJson();
                json.order_id = order.json.orderId;
                return ok(json);
            }
            case "pay_callback.api": {
                // Stands in for the store's receipt check: the receipt must name the order's product
                // and carry a purchase token.
                Order order = orders.get(f.get("order_id"));
                if (order == null || !order.userId.equals(me.user.id)) return fail("no such order");
                if (order.json.status.equals("paid")) return ok(null);
                JsonObject receipt = JsonParser.parseString(f.get("receipt")).getAsJsonObject();
                if (!receipt.has("purchaseToken") || receipt.get("purchaseToken").getAsString().isEmpty()
                        || !receipt.has("productId") || !receipt.get("productId").getAsString().equals(order.itemId)) {
                    return fail("the purchase could not be verified");
                }
                order.json.status = "paid";
                JsonObject item = items.get(order.itemId);
                if (item.has("gold")) {
                    gold(me, item.get("gold").getAsInt(), text(item));
                } else {
                    me.vipEnd = Math.max(me.vipEnd, now()) + item.get("days").getAsLong() * 86400L;
                    me.user.vipStatus = 1;
                }
                return ok(null);
            }
            default:
                return null;
        }
    }

    public synchronized boolean paid(Account me, String itemId) {
        for (Order order : orders.values()) {
            if (order.userId.equals(me.user.id) && order.itemId.equals(itemId) && order.json.status.equals("paid")) return true;
        }
        return false;
    }

    public Account guest(String device) {
        Account account = accounts.get(guests.get(device));
        if (account == null) {
            account = create(null);
            account.user.nick = "Guest " + account.user.id;
            account.user.regDeviceId = device;
            guests.put(device, account.user.id);
        }
        return account;
    }

    public Account create(String login) {
        Account account = new Account();
        account.login = login;
        account.user.id = String.valueOf(accounts.size() + 1);
        account.user.account = login;
        account.user.block = 0;
        // bit n of block shows the home and types strips' tab n: one per category served
        for (JsonElement category : seed.getAsJsonArray("categories")) {
            account.user.block |= 1 << category.getAsJsonObject().get("id").getAsInt();
        }
        account.user.apiToken = UUID.randomUUID().toString();
        accounts.put(account.user.id, account);
        return account;
    }

    public synchronized Account byLogin(String login) {
        for (Account account : accounts.values()) {
            if (login.equals(account.login)) return account;
        }
        return null;
    }

    public boolean code(Map<String, String> f) {
        return f.get("code") != null && f.get("code").equals(resetCodes.get(f.get("email")));
    }

    public void buy(Account me, JsonObject chapter) {
        me.bought.add(chapter.get("id").getAsInt());
        gold(me, -price(chapter), comics.get(chapter.get("comic").getAsInt()).get("name").getAsString() + " " + chapter.get("name").getAsString());
    }

    public void gold(Account me, int gold, String title) {
        me.gold += gold;
        GoldLogJson log = new GoldLogJson();
        log.title = title;
        log.gold = gold;
        log.time = now();
        me.goldLog.add(log);
    }

    public String text(JsonObject item) {
        return item.has("gold") ? item.get("gold").getAsInt() + " coins" : item.get("days").getAsInt() + " days VIP";
    }

    /** The reward of day n of the run of check-ins that reaches today (the week starts over). */
    public int reward(Account me, long day) {
        JsonArray rewards = seed.getAsJsonArray("check_in");
        int run = 0;
        while (me.checkIns.contains(day - 1 - run)) run++;
        return rewards.get(run % rewards.size()).getAsInt();
    }

    public CheckInsJson checkIns(Account me) {
        long today = LocalDate.now().toEpochDay();
        boolean done = me.checkIns.contains(today);
        int run = 0;
        while (me.checkIns.contains(today - (done ? 0 : 1) - run)) run++;
        JsonArray rewards = seed.getAsJsonArray("check_in");
        int checked = done ? (run - 1) % rewards.size() + 1 : run % rewards.size();
        CheckInsJson json = new CheckInsJson();
        json.today_is_check = done;
        json.continuous_day_text = run + " days in a row";
        json.check_in_desc = "Check in every day for more coins; day 7 gives the most.";
        json.check_in_data = new ArrayList<>();
        for (int i = 0; i < rewards.size(); i++) {
            CheckInsJson.DayCheckInfo day = new CheckInsJson.DayCheckInfo();
            day.day_text = "Day " + (i + 1);
            day.coins_text = "+" + rewards.get(i).getAsInt();
            day.is_check = i < checked;
            json.check_in_data.add(day);
        }
        return json;
    }

    public PayConfigJson payConfig(Account me) {
        PayConfigJson config = new PayConfigJson();
        config.user_gold = me.gold;
        config.items = new ArrayList<>();
        for (Order order : orders.values()) {
            config.user_has_pay |= order.userId.equals(me.user.id) && order.json.status.equals("paid");
        }
        for (GoldLogJson log : me.goldLog) {
            if (log.title.startsWith("Daily")) config.free_gold += log.gold;
            else if (log.gold > 0) config.purchase_gold += log.gold;
        }
        config.payDesc = "Coins unlock paid chapters.";
        config.goldDesc = "Coins never expire.";
        for (JsonObject item : items.values()) {
            if (!item.get("kind").getAsString().equals("coins")) continue;
            PayConfigJson.PayItemJson pay = new PayConfigJson.PayItemJson();
            pay.itemId = item.get("item_id").getAsString();
            pay.gold = item.get("gold").getAsInt();
            pay.money = item.get("money").getAsInt();
            pay.moneyText = "$" + item.get("money").getAsString();
            pay.desc = pay.gold + " coins";
            pay.giftText = item.has("gift") ? item.get("gift").getAsString() : null;
            config.items.add(pay);
        }
        return config;
    }

    public VipConfigJson vipConfig(Account me) {
        VipConfigJson config = new VipConfigJson();
        config.vipEndTime = me.vipEnd;
        // UserFm compares it with the seconds left
        config.discountDiffDays = 3 * 86400L;
        config.payDescription = "VIP opens every paid chapter while it lasts.";
        config.vip = config.new VipJson();
        config.vip.title = "VIP";
        config.vip.icon = url + "/img/icon/vip.png";
        config.vip.vipSurplusDay = (int) Math.max(0, (me.vipEnd - now() + 86399) / 86400);
        config.vip.textVipDesc = config.vip.vipSurplusDay > 0 ? config.vip.vipSurplusDay + " days left" : "Not a VIP yet";
        config.vip.textButton = config.vip.vipSurplusDay > 0 ? "Renew" : "Join";
        config.vip.items = vipItems("vip");
        config.vip.block = VIP_BLOCK;
        config.allVip = config.vip;
        config.textVipDesc = config.vip.textVipDesc;
        return config;
    }

    public List<VipConfigJson.VipItemJson> vipItems(String kind) {
        List<VipConfigJson.VipItemJson> list = new ArrayList<>();
        for (JsonObject item : items.values()) {
            if (!item.get("kind").getAsString().equals(kind)) continue;
            VipConfigJson.VipItemJson vip = new VipConfigJson.VipItemJson();
            vip.itemId = item.get("item_id").getAsString();
            vip.days = item.get("days").getAsInt();
            vip.money = item.get("money").getAsString();
            vip.moneyText = "$" + vip.money;
            vip.monthText = vip.days + " days";
            vip.originalMoneyText = item.has("original") ? "$" + item.get("original").getAsString() : null;
            list.add(vip);
        }
        return list;
    }

    // ---- plumbing

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    public static Response<Object> ok(Object data) {
        Response<Object> response = new Response<>();
        response.code = 1;
        response.msg = "ok";
        response.data = data;
        return response;
    }

    public static Response<Object> fail(String msg) {
        Response<Object> response = new Response<>();
        response.msg = msg;
        return response;
    }

    public static Map<String, String> form(HttpExchange ex, byte[] body) throws IOException {
        Map<String, String> form = new HashMap<>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    public static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** A solid-colour PNG whose colour follows the path; pages, covers and icons have their own size. */
    public static byte[] png(String path) throws IOException {
        int w = 240, h = 320;
        if (path.startsWith("img/page/")) {
            w = 360;
            h = 540;
        } else if (path.startsWith("img/icon/")) {
            w = h = 48;
        } else if (path.startsWith("img/banner/")) {
            h = 100;
            w = 300;
        }
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(new Color(path.hashCode() & 0xffffff));
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
