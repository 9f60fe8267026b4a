// Stand-in for the app's backend, which can't be had: a small replacement API server answering the paths of
// com.dalmenex.http.ApiService from in-memory state seeded by stubs/server/seed.json.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;

/**
 * Stands in for the app's backend, which can't be had: a small working API server on the JDK's
 * com.sun.net.httpserver. It answers every path of com.dalmenex.http.ApiService (GET or POST alike,
 * matched on the request path, so absolute proxy URIs work too), the version files the version
 * check fetches (any *.json) and small HTML pages under awt.web.host. State lives in memory, seeded
 * from seed.json; answers use the envelope {code, detail, id, data}. Payments stay unpaid.
 */
@SuppressWarnings("unchecked")
public final class ApiServer {

    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).disableHtmlEscaping().create();
    static final Type MAP = new TypeToken<Map<String, Object>>() {}.getType();
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    static final String[] STATUS = {"", "未开始", "进行中", "已结束", "已取消", "延期"};
    static final String[] BALANCE = {"virtual_balance", "bounty_balance", "capital_balance"};
    static final Set<String> URL_KEYS = Set.of("icon", "image_url", "link_url", "avatar", "cover", "thumb", "video_url", "source",
            "bank_logo", "goods_cover", "images", "download_url");

    private final HttpServer http;
    private final ExecutorService pool;
    private final M seed;
    private final long t0 = now();
    private final Random rnd = new Random();
    private long seq = 10000;
    private final Map<String, M> users = new LinkedHashMap<>(); // by mobile
    private final Map<String, M> tokens = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final List<M> bets = new ArrayList<>();

    private ApiServer(int port, M seed) throws IOException {
        this.seed = seed;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
    }

    /** Starts the server on the loopback address; port 0 takes a free port; a null seed reads stubs/server/seed.json or /seed.json from the class path. */
    public static ApiServer start(int port, Path seedOrNull) throws IOException {
        Path local = Path.of("stubs", "server", "seed.json");
        String json;
        if (seedOrNull != null || Files.exists(local)) json = Files.readString(seedOrNull != null ? seedOrNull : local);
        else {
            InputStream in = ApiServer.class.getResourceAsStream("/seed.json");
            if (in == null) in = ApiServer.class.getResourceAsStream("/stubs/server/seed.json");
            if (in == null) throw new IOException("seed.json not found");
            try (InputStream i = in) {
                json = new String(i.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        ApiServer s = new ApiServer(port, (M) M.of(GSON.fromJson(json, MAP)));
        System.out.println("[ApiServer] listening on " + s.baseUrl());
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code issued for a mobile number, or null. */
    public synchronized String lastSmsCode(String mobile) {
        return sms.get(mobile);
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? Path.of(args[1]) : null);
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), lower = path.toLowerCase(), type = "application/json; charset=utf-8";
            P p = new P();
            p.form(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) ((Map<String, Object>) GSON.fromJson(body, MAP)).forEach((k, v) ->
                    p.putIfAbsent(k, v instanceof Map || v instanceof List ? GSON.toJson(v) : M.str(v)));
            else p.form(body);
            byte[] out = new byte[0];
            if (lower.endsWith(".json") || lower.contains("/release/")) out = GSON.toJson(fix(S("versions"), false)).getBytes(StandardCharsets.UTF_8);
            else if (lower.matches(".*\\.(png|jpg|jpeg|gif|webp)")) {
                out = PNG;
                type = "image/png";
            } else if (lower.matches(".*\\.(mp4|apk)")) type = "application/octet-stream";
            else {
                String[] seg = path.replaceAll("^/+|/+$", "").split("/");
                M env = seg.length < 3 ? null : api(String.join("/", List.of(seg).subList(seg.length - 3, seg.length)), p);
                if (env != null) out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
                else {
                    out = html(path, p).getBytes(StandardCharsets.UTF_8);
                    type = "text/html; charset=utf-8";
                }
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
            if (out.length > 0) try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    /** Request parameters: query first, then the fields of a JSON (or form) body. */
    static final class P extends HashMap<String, String> {
        void form(String q) {
            if (q != null && !q.isEmpty()) for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) putIfAbsent(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        boolean has(String k) {
            String v = get(k);
            return v != null && !v.isBlank() && !v.equals("null");
        }

        String s(String k) {
            return has(k) ? get(k).trim() : null;
        }

        long n(String k, long def) {
            return has(k) ? M.num(get(k)) : def;
        }

        String first(String... ks) {
            for (String k : ks) if (has(k)) return s(k);
            return null;
        }

        boolean is(String k) {
            return "1".equals(s(k));
        }
    }

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String detail) {
            super(detail, null, false, false);
            this.code = code;
        }
    }

    static M m(Object... kv) {
        M m = new M();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static M ok(Object data, String id) {
        return m("code", 200, "detail", "success", "id", id, "data", data);
    }

    // ------------------------------------------------------------------ API

    private synchronized M api(String r, P p) {
        try {
            Object data = route(r, p);
            return data == NO_ROUTE ? null : (M) fix(data instanceof M && ((M) data).containsKey("detail") ? data : ok(data, null), false);
        } catch (Fail f) {
            return m("code", f.code, "detail", f.getMessage());
        }
    }

    private static final Object NO_ROUTE = new Object();

    private Object route(String r, P p) {
        M params = seed.m("params");
        switch (r) {
            // ---- system
            case "system/apps/GetInfo": return S("versions").get(0);
            case "system/apps/GetAdvertList": return seed.m("adverts").getOrDefault(String.valueOf(p.s("position")), List.of());
            case "system/apps/GetParam": case "system/apps/GetGlobalParam": case "system/commons/GetGlobalParam": {
                M m = new M();
                m.putAll(params);
                return m.a("awt.web.host", host());
            }
            case "system/apps/GetNavigation": {
                String a = String.valueOf(p.s("assort"));
                M nav = seed.m("navigation");
                if (!nav.containsKey(a) && a.startsWith("awt.")) return List.of();
                return List.of(m("key", a, "rows", nav.getOrDefault(a, nav.get("default"))));
            }
            case "system/commons/GetMemberLevels": return S("member_levels");
            case "utils/setting/CheckVersion": case "xxe/analyze/GetPlayer": {
                M e = event(p.s("event_id"));
                return List.of(teamBean(team(e.s("home")), null, 0), teamBean(team(e.s("away")), null, 0));
            }
            // ---- user
            case "base/security/SMSSend": {
                String mobile = mobile(p), code = String.format("%06d", rnd.nextInt(1000000));
                boolean reg = users.containsKey(mobile);
                if ("3".equals(p.s("type")) && !reg) throw new Fail(1005, "该手机号码未注册");
                sms.put(mobile, code);
                System.out.println("[ApiServer] SMS code for " + mobile + ": " + code);
                return m("is_register", reg ? 1 : 0);
            }
            case "base/user/Login": {
                M u = registered(mobile(p));
                if (u.s("password") == null || !u.s("password").equals(p.s("password"))) throw new Fail(1006, "账号或密码错误");
                return login(u);
            }
            case "base/user/SmsLogin": return login(registered(code(mobile(p), p.s("code"))));
            case "base/user/QuickLogin": {
                String mobile = code(mobile(p), p.s("code"));
                return login(users.containsKey(mobile) ? users.get(mobile) : register(mobile, p));
            }
            case "base/user/Profile": return userBean(me(p));
            case "base/user/Update": {
                M u = me(p);
                boolean review = "true".equals(params.s("awt.user.nickname.review"));
                if (p.has("nickname")) u.a(review ? "audit_nickname" : "nickname", p.s("nickname")).a("is_nickname_audit", review ? 1 : 0);
                for (String k : new String[]{"birthday", "email"}) if (p.has(k)) u.put(k, p.s(k));
                if (p.has("sex")) u.a("sex", p.n("sex", 0));
                return userBean(u);
            }
            case "base/user/UpdateAvatar": {
                M u = me(p);
                if (p.first("avatar", "images") == null) throw new Fail(1010, "请上传头像");
                return userBean(u.a("avatar", p.first("avatar", "images")));
            }
            case "base/user/UpdatePassword": {
                M u = me(p);
                if (u.s("password") != null && !u.s("password").equals(p.s("old_password"))) throw new Fail(1011, "原密码错误");
                u.a("password", password(p.s("new_password")));
                return null;
            }
            case "base/user/ResetPassword":
                registered(code(mobile(p), p.s("code"))).a("password", password(p.first("password", "new_password")));
                return null;
            case "base/user/IdCardVerify": {
                M u = me(p);
                code(u.s("mobile"), p.s("code"));
                String id = String.valueOf(p.s("id_card"));
                if (!p.has("name") || !id.matches("\\d{17}[\\dXx]")) throw new Fail(1012, "请输入正确的姓名和身份证号");
                return userBean(u.a("realname", p.s("name")).a("id_card", id).a("is_verified", 1));
            }
            // ---- media
            case "media/article/GetCategoryList": return S("article_categories");
            case "media/article/GetList": return page(list(sorted(S("articles"), a -> -a.d("hours")), a -> miss(p, "category_id", a.s("category_id"))
                    || "0".equals(p.s("has_video")) && a.s("video_url") != null ? null : article(a)), p);
            case "media/article/GetInfo": return article(views(one("articles", p.s("id"))));
            case "media/video/GetCategoryList": return S("video_categories");
            case "media/video/GetList": return page(list(sorted(S("videos"), v -> -v.d("hours")), v -> miss(p, "category_id", v.s("category_id"))
                    || p.is("is_recommend") && v.n("recommend") != 1 ? null : video(v)), p);
            case "media/video/UpdateCount": return video(views(one("videos", p.s("id"))));
            case "market/event/GetVideoList": return list(S("videos"), v -> v.s("event_id").equals(p.s("event_id")) ? video(v) : null);
            // ---- games and events
            case "market/game/GetList": {
                List<M> sel = games(opt(p), p.s("assort"));
                return m("select", list(sel, g -> gameBean(g, null)),
                        "unselect", list(S("games"), g -> miss(p, "assort", g.s("assort")) || sel.contains(g) ? null : gameBean(g, null)));
            }
            case "market/game/UpdateGames": {
                M u = me(p);
                List<String> ids = new ArrayList<>();
                for (String id : String.valueOf(p.s("game_ids")).split(",")) if (!id.isBlank()) {
                    if (miss(p, "assort", one("games", id.trim()).s("assort"))) throw new Fail(2010, "游戏分类不匹配");
                    ids.add(id.trim());
                }
                u.m("games").put(String.valueOf(p.s("assort")), ids);
                return null;
            }
            case "market/event/GetGameList": return list(games(opt(p), p.s("assort")), g -> gameBean(g, p.s("is_finish")));
            case "scheme/scheme/GetCategoryList": return list(S("games"), g -> gameBean(g, null));
            case "market/event/GetList": {
                M u = opt(p);
                boolean fin = p.is("is_finish");
                long from = p.n("begin_time", 0), to = p.has("end_time") ? p.n("end_time", 0) : from > 0 ? from + 86400 : Long.MAX_VALUE;
                return page(list(sorted(S("events"), e -> (fin ? -1 : 1) * e.d("begin")), e -> {
                    int st = status(e);
                    long b = begin(e);
                    M l = league(e.s("league"));
                    boolean skip = miss(p, "assort", assortOf(e)) || p.has("is_finish") && (st >= 3) != fin || from > 0 && b < from && st != 2
                            || b > to || miss(p, "league_id", l.s("_id")) || miss(p, "game_id", l.s("game")) || miss(p, "event_id", e.s("_id"))
                            || p.is("is_follow") && (u == null || !u.L("follow_events").contains(e.s("_id")))
                            || p.is("is_hot") && e.n("hot") != 1 || p.is("is_guess") && open(e) != 1;
                    return skip ? null : eventBean(e, u);
                }), p);
            }
            case "market/event/GetLeagueList": return list(S("leagues"), l -> miss(p, "assort", one("games", l.s("game")).s("assort"))
                    || miss(p, "game_id", l.s("game")) ? null : leagueBean(l));
            case "market/event/GetEventCalendar": {
                TreeSet<Long> days = new TreeSet<>();
                for (M e : S("events"))
                    if (status(e) <= 2 && !miss(p, "assort", assortOf(e)) && (!p.is("is_guess") || open(e) == 1)) days.add(dayStart(begin(e)));
                return list(days, d -> m("time", fmt(d, "MM-dd"), "match_time", d, "check", false));
            }
            case "market/event/GetLatestList": {
                List<M> rows = list(sorted(S("events"), e -> e.d("begin")), e -> status(e) > 2 ? null : eventBean(e, opt(p)));
                long today = rows.stream().filter(e -> dayStart(e.n("begin_time")) == dayStart(now())).count();
                return m("rows", page(rows, p), "tips", "今日共" + today + "场赛事");
            }
            case "market/event/GetInfo": return eventBean(event(p.s("id")), opt(p));
            case "market/event/GetIntro": {
                M e = event(p.s("id"));
                return m("desc", league(e.s("league")).s("name") + " " + team(e.s("home")).s("name") + " 对阵 " + team(e.s("away")).s("name")
                        + "，BO" + e.n("bo") + "，" + fmt(begin(e), "MM月dd日 HH:mm") + "开赛。");
            }
            case "market/event/Follow": case "market/event/Unfollow": return follow(me(p).L("follow_events"), event(p.first("event_id", "id", "_id")), r);
            case "market/event/GetRankList": return rank(p, u -> bets.stream().filter(b -> b.s("uid").equals(u.s("_id"))).mapToLong(b -> b.n("amount")).sum());
            case "wallet/fund/GetFortuneList": return rank(p, u -> u.n("virtual_balance"));
            // ---- betting
            case "market/betting/Pre": {
                M u = me(p), e = event(p.first("event_id", "id")), sp = null, op = null;
                for (M s : spBeans(e)) for (M o : s.<M>L("op")) if (o.s("_id").equals(p.s("odds_id"))) {
                    sp = s;
                    op = o;
                }
                long amount = p.n("amount", 0);
                if (op == null) throw new Fail(3002, "竞猜选项不存在");
                if (open(e) != 1) throw new Fail(3003, "该赛事已封盘");
                if (amount <= 0) throw new Fail(3004, "请输入竞猜金额");
                String no = no("G"), oid = op.s("_id");
                // bet_mode 1 stakes coins first, then integral for the rest (converted through both rates)
                long coins = "1".equals(p.s("bet_mode")) ? Math.min(amount, u.n(BALANCE[0])) : amount;
                long integral = (amount - coins + rate("awt.coin.rate") - 1) / rate("awt.coin.rate") * rate("awt.integral.rate");
                if (integral > u.n(BALANCE[1])) throw new Fail(1101, seed.m("params").s("awt.coin.name") + "余额不足");
                fund(u, 0, -coins, 2, "竞猜投注", eventName(e) + " " + op.s("name"));
                if (integral > 0) fund(u, 1, -integral, 2, "竞猜投注", eventName(e) + " " + op.s("name"));
                bets.add(m("_id", no, "order_number", no, "uid", u.s("_id"), "event_id", e.s("_id"), "odds_id", oid,
                        "spi", M.num(oid.split("-")[1]), "opi", M.num(oid.split("-")[2]), "odds", op.get("odds"), "odds_name", op.s("name"),
                        "sp_name", sp.s("name"), "amount", amount, "status", 1, "bet_mode", p.s("bet_mode"), "create_time", now()));
                u.a("points", u.n("points") + amount / rate("awt.coin.rate"));
                message(u, "竞猜成功", "您的竞猜订单" + no + "已提交，竞猜" + op.s("name") + " @" + M.str(op.get("odds")) + "。");
                return ok(no, no);
            }
            case "market/betting/GetOrderList": {
                M u = me(p);
                List<M> mine = list(bets, b -> b.s("uid").equals(u.s("_id")) && (!p.has("status") || "-1".equals(p.s("status"))
                        || p.s("status").equals(b.s("status"))) ? betBean(b, u) : null);
                java.util.Collections.reverse(mine);
                return page(mine, p);
            }
            case "market/betting/GetOrderInfo": case "market/betting/GetOrderStatus": {
                M u = me(p), b = find(bets, p.s("id"));
                if (!b.s("uid").equals(u.s("_id"))) throw new Fail(3006, "订单不存在");
                return betBean(b, u);
            }
            // ---- bank cards
            case "wallet/bankcard/GetBankList":
                me(p);
                return list(S("banks"), b -> m("_id", b.s("_id"), "bank_name", b.s("bank_name"), "bank_logo", b.s("bank_logo"), "icon", b.s("bank_logo")));
            case "wallet/bankcard/GetList": return me(p).L("cards");
            case "wallet/bankcard/GetInfo": return find(me(p).L("cards"), p.first("id", "_id"));
            case "wallet/bankcard/Add": {
                M u = me(p);
                String num = String.valueOf(p.s("card_number")).replace(" ", "");
                if (!num.matches("\\d{12,19}")) throw new Fail(3012, "请输入正确的银行卡号");
                bound(u, num);
                for (M b : S("banks")) for (Map.Entry<String, Object> bin : b.m("bins").entrySet()) if (num.startsWith(bin.getKey())) {
                    M c = m("_id", no("C"), "bank_id", b.s("_id"), "bank_name", b.s("bank_name"), "bank_logo", b.s("bank_logo"),
                            "icon", b.s("bank_logo"), "card_number", num, "card_type", M.num(bin.getValue()), "isDefault", 0);
                    u.L("pending").add(c);
                    return c;
                }
                throw new Fail(3014, "暂不支持该银行的银行卡");
            }
            case "wallet/bankcard/Bind": {
                M u = me(p), c = find(u.L("pending"), p.first("_id", "id", "card_id"));
                u.L("pending").remove(c);
                bound(u, c.s("card_number"));
                u.L("cards").add(c.a("isDefault", u.<M>L("cards").stream().anyMatch(o -> o.n("card_type") == c.n("card_type")) ? 0 : 1));
                u.a("is_bind_card", 1);
                return c;
            }
            case "wallet/bankcard/Unbind": {
                M u = me(p);
                u.L("cards").remove(find(u.L("cards"), p.first("_id", "id", "card_id")));
                u.a("is_bind_card", u.L("cards").isEmpty() ? 0 : 1);
                return null;
            }
            case "wallet/bankcard/SetDefault": case "wallet/bankcard/UnSetDefault": {
                M u = me(p), c = find(u.L("cards"), p.first("_id", "id", "card_id"));
                boolean set = r.endsWith("/SetDefault");
                for (M o : u.<M>L("cards")) if (set && o.n("card_type") == c.n("card_type")) o.a("isDefault", 0);
                c.a("isDefault", set ? 1 : 0);
                return null;
            }
            // ---- wallet
            case "wallet/fund/GetFundInfo": {
                M u = me(p), f = new M();
                for (String k : BALANCE) f.put(k, u.n(k));
                return f;
            }
            case "wallet/fund/GetCapitalList": return page(list(me(p).<M>L("fund"), a -> miss(p, "fund_type", a.s("type")) ? null : a), p);
            case "wallet/fund/GetRechargeList":
                me(p);
                return list(S("recharge"), g -> miss(p, "funds_type", g.s("funds_type")) ? null : g);
            case "wallet/fund/GetPayChannelList":
                me(p);
                return S("pay_channels");
            case "wallet/fund/CreditToFund": {
                M u = me(p);
                long amount = p.n("amount", 0);
                if (amount <= 0) throw new Fail(2003, "请输入兑换数量");
                fund(u, 1, -amount, 4, "兑换" + params.s("awt.coin.name"), "");
                fund(u, 0, amount * rate("awt.coin.rate") / rate("awt.integral.rate"), 4, "兑换" + params.s("awt.coin.name"), "");
                return null;
            }
            case "wallet/fund/UnifiedOrder": {
                M u = me(p), ch = null, g = one("recharge", p.s("goods_id"));
                for (M c : S("pay_channels")) if (c.s("_id").equals(p.s("channel_id")) || c.s("pay_channel").equals(p.s("channel_id"))) ch = c;
                if (ch == null) throw new Fail(2005, "支付方式不存在");
                long count = Math.max(1, p.n("amount", 1));
                M pay = m("order_number", no("P"), "status", 0, "channel", ch.n("pay_channel"), "goods_id", g.s("_id"),
                        "number", count, "amount", g.n("price") * count, "return_url", p.s("return_url"), "create_time", now());
                u.L("pays").add(pay);
                return ok(payBean(pay), pay.s("order_number"));
            }
            case "wallet/fund/GetUnifiedStatus": return payBean(find(me(p).L("pays"), p.first("id", "order_number")));
            // ---- gold and repayment records
            case "wallet/cocogc/GetGoldPrice":
                me(p);
                return gold(seed.m("gold").n("price"));
            case "wallet/cocogc/GetTaxRate":
                me(p);
                return gold(p.n("amount", 0));
            case "wallet/cocogc/ExchangeGold": case "wallet/cocogc/Repayment": {
                M u = me(p), g = seed.m("gold"), c = find(u.L("cards"), p.first("card_id", "_id"));
                code(u.s("mobile"), p.s("code"));
                boolean gold = r.endsWith("ExchangeGold");
                // the app prices one gold unit as gold.unit grams (GoldExchangeActivity.pageSize9)
                long number = gold ? p.n("number", 0) : 1, price = gold ? g.n("unit") * g.n("price") : p.n("amount", 0), cost = number * price;
                if (cost <= 0) throw new Fail(4002, gold ? "请输入兑换数量" : "请输入还款金额");
                // takes off awt.gold.discount.ratio (or awt.repayment.discount.ratio) percent of the principal, as the app shows it
                long tax = Math.round(cost * g.d("tax_rate")), fee = g.n("service_fee"),
                        discount = Math.round(cost * seed.m("params").d(gold ? "awt.gold.discount.ratio" : "awt.repayment.discount.ratio") / 100),
                        total = cost + tax + fee - discount;
                String title = gold ? "兑换黄金" : "信用卡还款", no = no(gold ? "J" : "H"), cn = c.s("card_number");
                fund(u, 1, -total, gold ? 5 : 6, title, c.s("bank_name") + " 尾号" + cn.substring(cn.length() - 4));
                u.L("records").add(0, m("order_number", no, "assort", gold ? 11 : 10, "price", price, "number", number, "amount", total,
                        "tax", tax, "service_fee", fee, "status", 0, "card_number", cn, "bank_name", c.s("bank_name"),
                        "pay_channel", p.s("pay_channel"), "create_time", now()));
                shopOrder(u, gold ? "11" : "10", gold ? "足金" + g.n("unit") + "克" : title, null, number, price, fee, tax, c, 0).a("amount", total);
                message(u, title + "申请已提交", "您的" + title + "申请" + no + "已提交，请等待审核。");
                return ok(null, no);
            }
            case "wallet/cocogc/GetOrderList": return page(list(me(p).<M>L("records"), x -> miss(p, "assort", x.s("assort")) ? null : x), p);
            // ---- shop
            case "mall/goods/GetCategoryList": return list(S("shop_categories"), c -> miss(p, "assort", c.s("assort")) ? null : c);
            case "mall/goods/GetList": return page(list(S("goods"), g -> miss(p, "category_id", g.s("category_id")) ? null : goods(g)), p);
            case "mall/goods/GetInfo": return goods(one("goods", p.s("id")));
            case "mall/goods/Buy": {
                M u = me(p), g = one("goods", p.first("goods_id", "id"));
                long n = Math.max(1, p.n("number", p.n("goods_amount", 1)));
                if (g.n("stock") < n) throw new Fail(6002, "商品库存不足");
                fund(u, 0, -g.n("price") * n, 8, "商城购买", g.s("name"));
                g.a("stock", g.n("stock") - n);
                M o = shopOrder(u, g.s("category_id"), g.s("name"), g.s("cover"), n, g.n("price"), 0, 0, null, g.n("is_card"));
                return ok(o, o.s("id"));
            }
            case "mall/goods/GetOrderList": return page(list(me(p).L("orders"), o -> miss(p, "category_id", ((M) o).s("category_id"))
                    || p.has("status") && !"-1".equals(p.s("status")) && miss(p, "status", ((M) o).s("status")) ? null : (M) o), p);
            case "mall/goods/GetOrderInfo": case "mall/goods/GetCardPass": return find(me(p).L("orders"), p.first("order_id", "id"));
            // ---- messages and feedback
            case "base/message/GetLatestUnread":
                for (M m : me(p).<M>L("msgs")) if (m.n("is_read") == 0) return m;
                throw new Fail(2004, "暂无未读消息");
            case "base/message/GetLatestList": case "base/message/GetList": {
                List<M> rows = list(me(p).L("msgs"), m -> p.has("assort") && !"-1".equals(p.s("assort")) && miss(p, "assort", ((M) m).s("assort")) ? null : (M) m);
                long unread = rows.stream().filter(m -> m.n("is_read") == 0).count();
                return r.endsWith("GetList") ? page(rows, p) : m("unread", unread, "rows", page(rows, p));
            }
            case "base/message/GetInfo": return find(me(p).L("msgs"), p.s("id")).a("is_read", 1);
            case "base/message/Delete": {
                List<M> msgs = me(p).L("msgs");
                msgs.remove(find(msgs, p.s("id")));
                return null;
            }
            case "base/feedback/Submit": {
                M u = me(p), f = m("_id", no("F"), "uid", u.s("_id"), "contact", p.s("contact"), "content", p.s("content"),
                        "images", p.s("images"), "create_time", now());
                if (!p.has("content")) throw new Fail(5001, "请输入反馈内容");
                u.L("feedback").add(f);
                message(u, "意见反馈已收到", "感谢您的反馈，我们会尽快处理。");
                return ok(null, f.s("_id"));
            }
            // ---- experts and schemes
            case "scheme/expert/GetInfo": return expertBean(one("experts", p.s("id")), opt(p));
            case "scheme/expert/GetList": return page(list(sorted(S("experts"), x -> -hitRate(x)), x -> expertBean(x, opt(p))), p);
            case "scheme/expert/GetFollowList": {
                M u = me(p);
                return page(list(u.<String>L("follow_experts"), id -> {
                    M last = null;
                    for (M s : S("schemes")) if (s.s("expert").equals(id) && (last == null || s.d("hours") > last.d("hours"))) last = s;
                    return last != null ? schemeBean(last, u) : m("_id", id, "expert", expertBean(one("experts", id), u));
                }), p);
            }
            case "scheme/expert/GetRankingList": return ranking((int) p.n("assort", 0), opt(p));
            case "scheme/expert/GetSchemeList": return page(list(sorted(S("schemes"), s -> -s.d("hours")),
                    s -> s.s("expert").equals(p.s("id")) && onSale(s, p.s("sale_status")) ? schemeBean(s, null) : null), p);
            case "scheme/expert/Follow": case "scheme/expert/Unfollow": return follow(me(p).L("follow_experts"), one("experts", p.first("expert_id", "id", "_id")), r);
            case "scheme/scheme/Buy": {
                M u = me(p), s = one("schemes", p.first("scheme_id", "id", "_id"));
                if (u.L("schemes").contains(s.s("_id"))) throw new Fail(8008, "您已购买该方案");
                if (s.n("price") > 0) fund(u, 0, -s.n("price"), 3, "购买方案", s.s("title"));
                u.L("schemes").add(0, s.s("_id"));
                u.a("points", u.n("points") + s.n("price") / rate("awt.coin.rate"));
                return ok(null, s.s("_id"));
            }
            case "scheme/scheme/GetPurchasedList": {
                M u = me(p);
                return page(list(u.<String>L("schemes"), id -> schemeBean(one("schemes", id), u)), p);
            }
            case "scheme/scheme/GetList": {
                String f = p.has("sort_field") ? p.s("sort_field") : "create_time";
                int dir = "ascend".equals(p.s("sort_type")) ? 1 : -1;
                List<M> out = list(S("schemes"), s -> {
                    M e = event(s.s("event"));
                    boolean skip = p.is("is_top") && s.n("top") != 1 || p.is("is_free") && s.n("price") != 0 || miss(p, "game_id", league(e.s("league")).s("game"))
                            || miss(p, "event_id", e.s("_id")) || miss(p, "event_assort", assortOf(e)) || !onSale(s, p.s("sale_status"));
                    return skip ? null : schemeBean(s, opt(p));
                });
                out.sort(Comparator.comparingDouble(b -> dir * ("is_free".equals(f) ? b.n("price") == 0 ? 1 : 0
                        : b.containsKey(f) ? b.d(f) : b.m("expert").d(f))));
                return page(out, p);
            }
            case "scheme/scheme/GetInfo": return schemeBean(views(one("schemes", p.s("id"))), opt(p));
            // ---- red envelopes
            case "marketing/redEnvelop/GetSingle": case "marketing/redEnvelop/Receive": {
                M u = me(p), x = one("red_envelops", p.first("id", "_id"));
                boolean receive = r.endsWith("Receive");
                if (u.L("redpacks").contains(x.s("_id"))) throw new Fail(8005, "红包已领取");
                if (x.n("received") >= x.n("issued")) throw new Fail(8005, "红包已领完");
                if (receive) {
                    fund(u, 0, x.n("amount"), 7, "领取红包", x.s("title"));
                    u.L("redpacks").add(x.s("_id"));
                    x.a("received", x.n("received") + 1);
                    message(u, "红包到账", "您领取的" + x.s("title") + "已存入账户。");
                }
                return m("_id", x.s("_id"), "title", x.s("title"), "desc", x.s("desc"), "amount", x.n("amount"), "issued", x.n("issued"),
                        "remainder", x.n("issued") - x.n("received"), "status", receive ? 1 : 0, "assort", x.n("assort"),
                        "pay_channel", x.n("pay_channel"), "create_time", t0, "update_time", now(), "expire_time", t0 + x.n("days") * 86400);
            }
            // ---- league data
            case "xxe/analyze/GetLeague": {
                Set<String> ids = p.has("game_ids") ? Set.copyOf(List.of(p.s("game_ids").split(","))) : null;
                return list(S("games"), g -> {
                    List<M> ls = list(S("leagues"), l -> l.s("game").equals(g.s("_id")) ? leagueBean(l) : null);
                    return ls.isEmpty() || ids != null && !ids.contains(g.s("_id")) ? null : m("_id", g.s("_id"), "name", g.s("name"), "league", ls);
                });
            }
            case "xxe/analyze/GetGroup": return list(special(p.s("special_id")).L("groups"), gr -> groupBean((M) gr));
            case "xxe/analyze/GetEvent": return list(sorted(S("events"), e -> e.d("begin")), e -> !e.s("special").equals(p.s("special_id"))
                    || miss(p, "id", e.s("group")) || !p.has("id") && miss(p, "name", group(e).s("stage")) ? null
                    : m("_id", e.s("_id"), "begin_time", begin(e), "bo", e.n("bo"), "event_status", status(e), "event_status_str", STATUS[status(e)],
                    "teams", List.of(teamBean(team(e.s("home")), score(e), 0), teamBean(team(e.s("away")), score(e), 1))));
            case "xxe/analyze/GetFraction": {
                Map<String, M> phases = new LinkedHashMap<>();
                for (M gr : special(p.s("special_id")).<M>L("groups"))
                    phases.computeIfAbsent(gr.s("stage"), k -> m("phase_name", k)).L("group").add(groupBean(gr));
                return new ArrayList<>(phases.values());
            }
            case "xxe/analyze/GetTeamRank": return groupBean(group(event(p.s("event_id")))).get("teams");
            case "xxe/analyze/GetInfo": return List.of(eventBean(event(p.s("event_id")), null));
            case "xxe/analyze/GetFuture": case "xxe/analyze/GetRecent": case "xxe/analyze/GetHistory": {
                M e = event(p.s("event_id"));
                List<M> out = list(sorted(S("events"), x -> x.d("begin")), o -> {
                    int same = (e.s("home").equals(o.s("home")) || e.s("home").equals(o.s("away")) ? 1 : 0)
                            + (e.s("away").equals(o.s("home")) || e.s("away").equals(o.s("away")) ? 1 : 0);
                    boolean done = status(o) >= 3;
                    return o != e && (r.endsWith("GetFuture") ? same > 0 && !done : r.endsWith("GetRecent") ? same > 0 && done : same == 2 && done)
                            ? eventBean(o, null) : null;
                });
                return r.endsWith("GetHistory") ? m("rows", out) : out;
            }
            default: return NO_ROUTE;
        }
    }

    // ------------------------------------------------------------------ users

    private String mobile(P p) {
        String m = p.s("mobile");
        if (m == null || !m.matches("1\\d{10}")) throw new Fail(1001, "请输入正确的手机号码");
        return m;
    }

    private M registered(String mobile) {
        if (!users.containsKey(mobile)) throw new Fail(1005, "该手机号码未注册");
        return users.get(mobile);
    }

    /** Checks the SMS code last issued for the mobile number; answers the number. */
    private String code(String mobile, String code) {
        if (code == null || !code.equals(sms.get(mobile))) throw new Fail(1007, "验证码错误");
        return mobile;
    }

    private static String password(String pw) {
        if (pw == null || pw.length() < 6) throw new Fail(1013, "密码长度不能少于6位");
        return pw;
    }

    private M register(String mobile, P p) {
        M params = seed.m("params"), nu = seed.m("new_user");
        if ("false".equals(params.s("awt.user.reg"))) throw new Fail(1009, "暂未开放注册");
        if ("true".equals(params.s("awt.user.reg.invite")) && !p.has("invite_code")) throw new Fail(1008, "请输入邀请码");
        M u = m("_id", no("U"), "mobile", mobile, "nickname", "用户" + mobile.substring(7), "avatar", nu.s("avatar"), "sex", 0, "birthday", "", "email", "", "realname", "",
                "create_time", now(), "is_verified", 0, "is_bind_card", 0, "is_avatar_audit", 0, "points", 0L, "invite_code", p.s("invite_code"));
        for (String k : BALANCE) u.put(k, 0L);
        users.put(mobile, u);
        for (int i = 0; i < BALANCE.length; i++) if (nu.n(BALANCE[i]) > 0) fund(u, i, nu.n(BALANCE[i]), 1, "注册赠送", "新用户注册赠送");
        message(u, seed.m("welcome").s("title"), seed.m("welcome").s("content"));
        return u;
    }

    private M login(M u) {
        String token;
        do token = Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong()); while (tokens.containsKey(token));
        tokens.put(token, u);
        return m("token", token, "expires", 7 * 86400, "is_register", 1);
    }

    private M opt(P p) {
        return p.has("token") ? tokens.get(p.s("token")) : null;
    }

    private M me(P p) {
        M u = opt(p);
        if (u == null) throw new Fail(401, "登录已失效，请重新登录");
        return u;
    }

    private M userBean(M u) {
        List<M> levels = S("member_levels");
        M lv = list(levels, l -> u.n("points") >= l.n("min_points") ? l : null).stream().reduce((a, b) -> b).orElse(new M());
        M b = m("level_info", m("points", u.n("points"), "name", lv.s("name"), "level", levels.indexOf(lv) + 1),
                "in_funds_status", 1, "out_funds_status", 1);
        for (String k : new String[]{"_id", "mobile", "nickname", "avatar", "birthday", "email", "sex", "realname", "create_time", "is_verified",
                "is_bind_card", "audit_avatar", "audit_nickname", "is_avatar_audit", "is_nickname_audit", BALANCE[0], BALANCE[1], BALANCE[2]}) b.put(k, u.get(k));
        return b;
    }

    /** Moves a balance (0 coin, 1 integral, 2 capital) and writes a capital record; refuses to go below zero. */
    private void fund(M u, int type, long delta, int trade, String title, String desc) {
        long bal = u.n(BALANCE[type]) + delta;
        if (bal < 0) throw new Fail(1101, (type == 1 ? seed.m("params").s("awt.integral.name") : type == 0 ? seed.m("params").s("awt.coin.name") : "资金") + "余额不足");
        u.a(BALANCE[type], bal).L("fund").add(0, m("order_number", no("A"), "amount", Math.abs(delta), "balance", bal, "create_time", now(),
                "desc", desc, "trade_type", trade, "trade_type_title", title, "in_out_type", delta >= 0 ? 1 : 2, "type", type));
    }

    private void message(M u, String title, String content) {
        u.L("msgs").add(0, m("_id", no("M"), "title", title, "content", content, "assort", 1, "create_time", now(), "is_read", 0));
    }

    private static Object follow(List<Object> ids, M target, String r) {
        ids.remove(target.s("_id"));
        if (r.endsWith("/Follow")) ids.add(target.s("_id"));
        return null;
    }

    private static void bound(M u, String number) {
        for (M o : u.<M>L("cards")) if (o.s("card_number").equals(number)) throw new Fail(3013, "该银行卡已绑定");
    }

    private M shopOrder(M u, String cat, String name, String cover, long number, long price, long fee, long tax, M card, long isCard) {
        String no = no("S");
        List<M> det = new ArrayList<>();
        if (card != null) det.add(m("key", "bank_name", "title", "收款银行", "value", card.s("bank_name"), "is_show", 1));
        if (card != null) det.add(m("key", "card_number", "title", "银行卡号", "value", card.s("card_number"), "is_show", 1));
        long gram = seed.m("gold").n("price");
        if ("11".equals(cat)) det.add(m("key", "gold_price", "title", "黄金单价", "value", String.valueOf(gram), "is_show", 1));
        M o = m("id", no, "_id", no, "order_number", no, "category_id", cat, "assort", 1, "details", GSON.toJson(m("data", det)),
                "status", isCard == 1 ? 1 : 0, "sub_status", 0, "sub_status_str", isCard == 1 ? "已发货" : "待处理", "goods_name", name,
                "goods_cover", cover, "number", number, "price", price, "service_fee", fee, "tax", tax, "amount", number * price,
                "create_time", now(), "delivery", "", "discount_amount", 0, "freight", 0, "is_card", isCard, "gold_price", "11".equals(cat) ? gram : 0);
        if (isCard == 1) o.a("card_pass", String.format("%04d-%04d-%04d", rnd.nextInt(10000), rnd.nextInt(10000), rnd.nextInt(10000)));
        u.L("orders").add(0, o);
        return o;
    }

    private M payBean(M pay) {
        String no = pay.s("order_number");
        // The object field follows the shape of a WeChat Pay app request, but appid, partnerid and
        // sign are empty and prepayid is the local order number, whereas WeChat needs a prepayid
        // it issued plus a real app ID, merchant ID and signature, so this request cannot be paid.
        return m("order_number", no, "status", pay.n("status"), "amount", pay.n("amount"),
                "data", pay.n("channel") == 3 ? "out_trade_no=" + no + "&total_amount=" + pay.n("amount") : host() + "/pay?order_number=" + no,
                "object", m("appid", "", "partnerid", "", "prepayid", no, "package", "Sign=WXPay", "packageX", "Sign=WXPay",
                        "noncestr", Long.toHexString(rnd.nextLong()), "sign", "", "timestamp", String.valueOf(pay.n("create_time"))));
    }

    private M gold(long amount) {
        M g = seed.m("gold");
        return m("gold_price", g.n("price"), "service_fee", g.n("service_fee"), "tax_fee", Math.round(amount * g.d("tax_rate")));
    }

    private List<M> rank(P p, ToDoubleFunction<M> key) {
        int[] i = {0};
        return page(list(sorted(new ArrayList<>(users.values()), u -> -key.applyAsDouble(u)), u -> m("_id", u.s("_id"), "rank", ++i[0],
                "nickname", u.s("nickname"), "avatar", u.s("avatar"), "mobile", u.s("mobile").replaceAll("(\\d{3})\\d{4}", "$1****"),
                "amount", (long) key.applyAsDouble(u))), p);
    }

    // ------------------------------------------------------------------ events

    private M event(String id) {
        return one("events", id);
    }

    private M league(String id) {
        return one("leagues", id);
    }

    private M team(String id) {
        return one("teams", id);
    }

    private M special(String id) {
        for (M l : S("leagues")) for (M s : l.<M>L("specials")) if (s.s("_id").equals(id)) return s;
        throw new Fail(404, "赛季不存在");
    }

    private M group(M e) {
        return find(special(e.s("special")).L("groups"), e.s("group"));
    }

    private long begin(M e) {
        return t0 + Math.round(e.d("begin") * 3600);
    }

    private int status(M e) {
        return e.containsKey("status") ? (int) e.n("status") : begin(e) > now() ? 1 : 2;
    }

    private int open(M e) {
        return status(e) == 1 && !e.L("sp").isEmpty() ? 1 : 0;
    }

    private int assortOf(M e) {
        return (int) one("games", league(e.s("league")).s("game")).n("assort");
    }

    private static List<Object> score(M e) {
        return (List<Object>) e.get("score");
    }

    private String eventName(M e) {
        return team(e.s("home")).s("name") + " vs " + team(e.s("away")).s("name");
    }

    /** Index of the winning side of a finished event (0 home, 1 away), -1 for a draw or no score, -2 while unsettled. */
    private int winner(M e) {
        List<Object> sc = score(e);
        if (status(e) != 3) return -2;
        int c = sc == null ? 0 : Long.compare(M.num(sc.get(0)), M.num(sc.get(1)));
        return c > 0 ? 0 : c < 0 ? 1 : -1;
    }

    /** The event's markets: seed rows [name, home odds, away odds(, option names)] become SpBeans with OpBeans "event-market-option". */
    private List<M> spBeans(M e) {
        List<M> out = new ArrayList<>();
        List<List<Object>> sp = e.L("sp");
        int w = winner(e);
        for (int i = 0; i < sp.size(); i++) {
            List<Object> s = sp.get(i);
            List<M> ops = new ArrayList<>();
            for (int j = 0; j < 2; j++)
                ops.add(m("_id", e.s("_id") + "-" + i + "-" + j, "name", s.size() > 3 ? M.str(s.get(3 + j)) : team(e.s(j == 0 ? "home" : "away")).s("name"),
                        "odds", s.get(1 + j), "bet_status", open(e), "result", i == 0 && w >= 0 ? (w == j ? 1 : 2) : 0));
            out.add(m("_id", e.s("_id") + "-" + i, "name", s.get(0), "group_name", "", "desc", s.get(0), "op", ops));
        }
        return out;
    }

    private M eventBean(M e, M u) {
        M l = league(e.s("league")), g = one("games", l.s("game"));
        List<Object> sc = score(e);
        long b = begin(e);
        int st = status(e), open = open(e);
        M out = m("_id", e.s("_id"), "event_id", e.s("_id"), "event_name", eventName(e), "begin_time", b, "start_time", b,
                "begin_time_str", fmt(b, "MM-dd HH:mm"), "create_time", t0 - 7 * 86400, "bet_status", open, "bet_status_str", open == 1 ? "竞猜中" : "封盘",
                "bo", e.n("bo"), "event_status", st, "event_status_str", STATUS[st], "event_mode", 1, "event_assort", g.n("assort"),
                "assort", g.n("assort"), "game", gameBean(g, null), "league", m("_id", l.s("_id"), "name", l.s("name")),
                "league_name", l.s("name"), "home_team", teamBean(team(e.s("home")), sc, 0), "away_team", teamBean(team(e.s("away")), sc, 1),
                "is_follow", u != null && u.L("follow_events").contains(e.s("_id")) ? 1 : 0, "is_live", e.n("live"), "is_hot", e.n("hot"),
                "refresh_time", 30, "bet_total", bets.stream().filter(x -> x.s("event_id").equals(e.s("_id"))).count(), "sp", spBeans(e));
        return sc == null ? out : out.a("result", M.str(sc.get(0)) + ":" + M.str(sc.get(1)));
    }

    private M teamBean(M t, List<Object> sc, int i) {
        boolean has = sc != null && !sc.isEmpty();
        return m("_id", t.s("_id"), "name", t.s("name"), "icon", t.s("icon"), "result", has ? M.str(sc.get(i)) : "", "score", has ? M.num(sc.get(i)) : 0);
    }

    private M betBean(M b, M u) {
        M e = event(b.s("event_id")), out = eventBean(e, u);
        int w = winner(e), st = status(e), sp = (int) b.n("spi"), op = (int) b.n("opi");
        int result = st == 4 || st == 3 && (w == -1 || sp != 0) ? 3 : w >= 0 && sp == 0 ? (op == w ? 1 : 2) : 0;
        out.putAll(b);
        out.keySet().removeAll(List.of("uid", "spi", "opi"));
        return out.a("lottery_result", result).a("return_amount", result == 1 ? Math.round(b.n("amount") * b.d("odds")) : result == 3 ? b.n("amount") : 0)
                .a("prize_odds_name", w >= 0 && sp == 0 ? spBeans(e).get(0).<M>L("op").get(w).s("name") : "");
    }

    /** The games of an assort, in the user's chosen order when the user saved one (UpdateGames). */
    private List<M> games(M u, String assort) {
        List<String> ids = u == null ? null : (List<String>) u.m("games").get(String.valueOf(assort));
        return ids != null ? list(ids, id -> one("games", id)) : list(sorted(S("games"), g -> g.d("order")), g -> assort == null || assort.equals(g.s("assort")) ? g : null);
    }

    private M gameBean(M g, String isFinish) {
        long n = S("events").stream().filter(e -> league(e.s("league")).s("game").equals(g.s("_id")) && (isFinish == null || (status(e) >= 3) == "1".equals(isFinish))).count();
        return m("_id", g.s("_id"), "name", g.s("name"), "icon", g.s("icon"), "order", g.n("order"), "event_num", n);
    }

    private M leagueBean(M l) {
        return m("_id", l.s("_id"), "name", l.s("name"), "game_id", l.s("game"), "check", false,
                "special", list(l.L("specials"), s -> m("_id", ((M) s).s("_id"), "name", ((M) s).s("name"), "check", false)));
    }

    /** A group with its teams ranked by points from its finished events (win 3, draw 1). */
    private M groupBean(M gr) {
        Map<String, long[]> pts = new LinkedHashMap<>();
        for (Object t : gr.L("teams")) pts.put((String) t, new long[2]);
        for (M e : S("events")) {
            int w = winner(e);
            for (int i = 0; i < 2 && gr.s("_id").equals(e.s("group")) && w > -2; i++) {
                long[] v = pts.get(e.s(i == 0 ? "home" : "away"));
                v[0] += w == i ? 3 : w == -1 ? 1 : 0;
                v[1] += w == i ? 1 : 0;
            }
        }
        List<M> teams = list(pts.keySet(), t -> teamBean(team(t), null, 0).a("team_fraction", pts.get(t)[0]).a("score", pts.get(t)[1]));
        teams.sort(Comparator.comparingLong(t -> -t.n("team_fraction")));
        return m("_id", gr.s("_id"), "name", gr.s("name"), "stage", gr.s("stage"), "teams", teams);
    }

    // ------------------------------------------------------------------ media, experts, schemes

    private static M views(M m) {
        return m.a("views", m.n("views") + 1);
    }

    private M article(M a) {
        long t = t0 + Math.round(a.d("hours") * 3600);
        return m("_id", a.s("_id"), "assort", a.n("assort"), "category_id", a.s("category_id"), "title", a.s("title"), "content", a.s("content"),
                "images", a.get("images"), "video_url", a.s("video_url"), "views", a.n("views"), "create_time", t, "update_time", t,
                "author", m("name", a.s("author"), "avatar", "/img/avatar/author.png"));
    }

    private M video(M v) {
        return m("_id", v.s("_id"), "title", v.s("title"), "cover", v.s("cover"), "thumb", v.s("cover"), "source", v.s("video_url"),
                "video_url", v.s("video_url"), "type", 1, "views", v.n("views"), "category_id", v.s("category_id"), "event_id", v.s("event_id"),
                "create_time", t0 + Math.round(v.d("hours") * 3600));
    }

    private M goods(M g) {
        return m("_id", g.s("_id"), "name", g.s("name"), "title", g.s("name"), "cover", g.s("cover"), "category_id", g.s("category_id"),
                "price", g.n("price"), "is_card", g.n("is_card"), "stock", g.n("stock"));
    }

    private static double hitRate(M x) {
        return x.n("lately_count") == 0 ? 0 : (double) x.n("lately_hit_count") / x.n("lately_count");
    }

    private M expertBean(M x, M u) {
        String id = x.s("_id");
        M b = m("_id", id, "expert_id", id, "rank", sorted(S("experts"), o -> -hitRate(o)).indexOf(x) + 1,
                "fan_count", x.n("fans") + users.values().stream().filter(o -> o.L("follow_experts").contains(id)).count(),
                "scheme_count", S("schemes").stream().filter(s -> s.s("expert").equals(id)).count(), "is_recommend", x.n("recommend"),
                "total_income", x.n("income"), "lately_trend", list(x.L("trend"), h -> m("hit_status", M.num(h))), "status", 1,
                "is_follow", u != null && u.L("follow_experts").contains(id) ? 1 : 0, "value", Math.round(hitRate(x) * 100) + "%");
        for (String k : new String[]{"name", "avatar", "desc", "profession", "category_id", "category_name", "lately_count", "lately_hit_count", "lately_red",
                "highest_red"}) b.put(k, x.get(k));
        return b;
    }

    /** Expert rankings: 0 all, 1 hit rate, 2 lowest loss rate, 3 recommended, 4 fans, 5 longest red run, 6 with events within 15 days, 7 newest, 8-10 categories. */
    private List<M> ranking(int assort, M u) {
        List<M> out = list(S("experts"), x -> {
            M b = expertBean(x, u);
            boolean skip = assort == 3 && x.n("recommend") != 1 || assort == 9 && !"1".equals(x.s("category_id")) || assort == 10 && !"2".equals(x.s("category_id"))
                    || assort == 6 && S("schemes").stream().noneMatch(s -> s.s("expert").equals(x.s("_id")) && Math.abs(begin(event(s.s("event"))) - now()) < 15 * 86400);
            // the hit-rate lists put their own percent sign after the number
            return skip ? null : assort == 1 ? b.a("value", String.valueOf(Math.round(hitRate(x) * 100)))
                    : assort == 2 ? b.a("value", Math.round((1 - hitRate(x)) * 100) + "%") : assort == 4 ? b.a("value", b.n("fan_count") + "粉丝")
                    : assort == 5 ? b.a("value", x.n("highest_red") + "连红") : b;
        });
        out.sort(Comparator.comparingDouble(assort == 4 ? b -> -b.n("fan_count") : assort == 5 ? b -> -b.n("highest_red")
                : assort == 7 ? b -> b.n("scheme_count") : b -> -(double) b.n("lately_hit_count") / Math.max(1, b.n("lately_count"))));
        return out;
    }

    /** sale_status 1: the event is still to come; 2: it has begun or ended; anything else: all. */
    private boolean onSale(M s, String saleStatus) {
        int st = status(event(s.s("event")));
        return "1".equals(saleStatus) ? st == 1 : !"2".equals(saleStatus) || st >= 2;
    }

    private M schemeBean(M s, M u) {
        M e = event(s.s("event")), sp = spBeans(e).get((int) s.n("sp")), op = sp.<M>L("op").get((int) s.n("op"));
        int w = winner(e), st = status(e), hit = st == 4 || st == 3 && w == -1 ? 3 : w >= 0 && s.n("sp") == 0 ? (w == s.n("op") ? 1 : 2) : 0;
        boolean bought = s.n("price") == 0 || u != null && u.L("schemes").contains(s.s("_id"));
        long t = t0 + Math.round(s.d("hours") * 3600);
        return m("_id", s.s("_id"), "scheme_id", s.s("_id"), "event_id", e.s("_id"), "odds_id", op.s("_id"), "title", s.s("title"),
                "scheme_title", s.s("title"), "sp_name", bought || hit > 0 ? sp.s("name") + " " + op.s("name") + " @" + M.str(op.get("odds")) : "", "is_top", s.n("top"),
                "reason", bought || hit > 0 ? s.s("reason") : "", "hit_status", hit, "is_hit", hit == 1 ? 1 : 0, "price", s.n("price"),
                "expert", expertBean(one("experts", s.s("expert")), u), "scheme_views", s.n("views"), "is_purchased", bought ? 1 : 0,
                "event", eventBean(e, u), "create_time", t, "create_time_str", fmt(t, "MM-dd HH:mm"), "update_time", t);
    }

    // ------------------------------------------------------------------ helpers

    private String host() {
        return baseUrl().substring(0, baseUrl().length() - 1);
    }

    private long rate(String key) {
        return Math.max(1, seed.m("params").n(key));
    }

    private String no(String prefix) {
        return prefix + fmt(now(), "yyyyMMdd") + (++seq);
    }

    private List<M> S(String k) {
        return seed.L(k);
    }

    private M one(String list, String id) {
        return find(S(list), id);
    }

    static M find(List<M> list, String id) {
        for (M m : list) if (id != null && (id.equals(m.s("_id")) || id.equals(m.s("id")) || id.equals(m.s("order_number")))) return m;
        throw new Fail(404, "请求的内容不存在");
    }

    /** True when the request filters on k and the value differs. */
    static boolean miss(P p, String k, Object v) {
        return p.has(k) && !p.s(k).equals(String.valueOf(v));
    }

    /** Maps each element, leaving out those the function answers null for. */
    static <T> List<M> list(Iterable<T> src, Function<T, M> f) {
        List<M> out = new ArrayList<>();
        for (T t : src) {
            M m = f.apply(t);
            if (m != null) out.add(m);
        }
        return out;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String fmt(long sec, String pattern) {
        return DateTimeFormatter.ofPattern(pattern).withZone(ZoneId.systemDefault()).format(Instant.ofEpochSecond(sec));
    }

    static long dayStart(long sec) {
        return LocalDate.ofInstant(Instant.ofEpochSecond(sec), ZoneId.systemDefault()).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    static List<M> sorted(List<M> list, ToDoubleFunction<M> key) {
        List<M> l = new ArrayList<>(list);
        l.sort(Comparator.comparingDouble(key));
        return l;
    }

    /** Paging by limit (default 10) and either latest_id (the last item seen) or page (from 1). */
    static List<M> page(List<M> all, P p) {
        int limit = (int) Math.max(1, p.n("limit", 10)), from = (int) Math.max(0, (p.n("page", 1) - 1) * limit);
        for (int i = 0; i < all.size() && p.has("latest_id"); i++)
            if (java.util.Arrays.asList(all.get(i).s("_id"), all.get(i).s("id"), all.get(i).s("order_number")).contains(p.s("latest_id"))) from = i + 1;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + limit, all.size())));
    }

    /** A copy of an answer with site-relative URLs ("/img/..") made absolute on this server's web host. */
    private Object fix(Object o, boolean url) {
        if (o instanceof String && url && ((String) o).startsWith("/")) return host() + o;
        if (o instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object v : (List<Object>) o) l.add(fix(v, url));
            return l;
        }
        if (!(o instanceof Map)) return o;
        M m = new M();
        ((Map<String, Object>) o).forEach((k, v) -> m.put(k, fix(v, k.startsWith("awt.") || URL_KEYS.contains(k))));
        return m;
    }

    // ------------------------------------------------------------------ web pages

    private synchronized String html(String path, P p) {
        String title, body = "";
        try {
            M page = seed.m("pages").containsKey(path) ? seed.m("pages").m(path) : null;
            if (path.startsWith("/event_detail") || path.startsWith("/share/event/detail")) {
                M e = eventBean(event(p.s("id")), opt(p));
                title = e.s("event_name");
                body = "<p>" + e.s("league_name") + " · BO" + e.n("bo") + " · " + e.s("begin_time_str") + " · " + e.s("event_status_str")
                        + (e.containsKey("result") ? " · " + e.s("result") : "") + "</p><ul>";
                for (M sp : e.<M>L("sp")) body += "<li>" + sp.s("name") + "：" + String.join(" ", list(sp.L("op"), o -> (M) o).stream()
                        .map(o -> o.s("name") + " @" + M.str(o.get("odds"))).toArray(String[]::new)) + "</li>";
                body += "</ul>";
            } else if (path.startsWith("/share/news/detail")) {
                M a = one("articles", p.s("id"));
                title = a.s("title");
                body = "<p>" + a.s("author") + "</p>" + a.s("content");
            } else if (path.startsWith("/level")) {
                title = "会员等级";
                for (M v : S("member_levels")) body += "<p>" + v.s("name") + "：" + v.n("min_points") + "–" + v.n("max_points") + "积分，免费查看"
                        + v.n("scheme_limit") / rate("awt.coin.rate") + "金币以内的方案</p>";
            } else if (path.startsWith("/pay")) {
                M pay = null;
                for (M u : users.values()) for (M x : u.<M>L("pays")) if (x.s("order_number").equals(p.s("order_number"))) pay = x;
                if (pay == null) throw new Fail(404, "订单不存在");
                title = "订单支付";
                body = "<p>订单 " + pay.s("order_number") + "，金额 " + pay.n("amount") + "，状态：未支付</p>";
            } else {
                title = page != null ? page.s("title") : path;
                body = page != null ? page.s("content") : "";
            }
        } catch (Fail f) {
            title = f.getMessage();
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }
}
