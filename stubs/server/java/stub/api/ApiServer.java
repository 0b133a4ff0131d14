/*
 * Stands in for the app's backend (the https://api.*.example/api/... servers called through HttpUtil):
 * a small HTTP server on 127.0.0.1, state in memory, seeded from stubs/server/seed.json.
 * Every call answers HTTP 200 with {"code":1|0|-1,"msg":..,"data":..}.
 * Paging follows the app: page 0 is the first page.
 */
package stub.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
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
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String[] TASK_KEYS = {"task_title", "store_img", "store_type", "agency_id", "how_full", "much_back",
            "feedback_status", "feedback_pic_num", "feedback_text_num", "store_address", "program_appid", "program_origid",
            "program_path", "order_sn_img", "order_img", "comment_img", "task_reminder"};

    private final HttpServer http;
    private final String base;
    private final long t0 = now();
    private final JsonObject db;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();

    // the request being answered (calls are handled one at a time)
    private Map<String, String> p;
    private byte[] file;
    private String fileName;
    private JsonObject me;

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        String seed = Files.readString(Path.of(System.getProperty("api.seed", "stubs/server/seed.json")));
        db = JsonParser.parseString(seed.replace("{base}", base)).getAsJsonObject();
        for (JsonObject u : rows("users")) {
            if (u.has("token")) tokens.put(s(u, "token"), i(u, "id"));
            u.addProperty("ctime", time(t0 - i(u, "ctime_ago") * 3600L));
            u.remove("ctime_ago");
        }
        for (JsonObject o : rows("orders")) {
            long c = t0 - i(o, "ctime_ago") * 3600L;
            o.addProperty("ctime", time(c));
            o.addProperty("utime", c);
            o.addProperty("djs", c + 86400);
            o.remove("ctime_ago");
        }
        for (JsonObject l : rows("points_log")) l.addProperty("ctime", time(t0 - i(l, "ctime_ago") * 3600L));
        for (JsonObject l : rows("points_log")) l.remove("ctime_ago");
        for (JsonObject r : rows("redpackets")) r.addProperty("valid_until", t0 + i(r, "valid_days") * 86400L);
        http.createContext("/", this::handle);
        http.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String base() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    /** The live state (the seed as changed by the calls), for tests to read or change. */
    public synchronized JsonObject data() {
        return db;
    }

    /** The last SMS code sent to phone (it is also printed to System.out). */
    public synchronized String smsCode(String phone) {
        return sms.get(phone);
    }

    public static void main(String[] args) {
        ApiServer server = start(Integer.getInteger("api.port", 8990));
        System.out.println("API stand-in listening on " + server.base());
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        int status = 200;
        byte[] out;
        String type = "application/json;charset=utf-8";
        if (path.startsWith("/img/")) {
            out = png(path.substring(5));
            type = "image/png";
        } else if (path.startsWith("/upload/")) {
            String name = path.substring(8);
            synchronized (this) {
                out = uploads.get(name);
            }
            if (out == null) {
                status = 404;
                out = new byte[0];
            }
            type = name.endsWith(".png") ? "image/png" : name.matches(".*\\.jpe?g") ? "image/jpeg" : "application/octet-stream";
        } else {
            JsonObject answer = new JsonObject();
            synchronized (this) {
                try {
                    params(ex, body);
                    Integer id = tokens.get(ex.getRequestHeaders().getFirst("token"));
                    me = id == null ? null : find("users", "id", "" + id);
                    int api = path.indexOf("/api/");
                    JsonElement data = GSON.toJsonTree(call(api < 0 ? "" : path.substring(api + 5)));
                    answer.addProperty("code", 1);
                    answer.addProperty("msg", "操作成功");
                    answer.add("data", data);
                } catch (Fail f) {
                    answer.addProperty("code", f.code);
                    answer.addProperty("msg", f.getMessage());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    answer.addProperty("code", 0);
                    answer.addProperty("msg", "服务器错误");
                }
            }
            out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private void params(HttpExchange ex, byte[] body) {
        p = new HashMap<>();
        file = null;
        fileName = null;
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        form(ex.getRequestURI().getRawQuery());
        if (ct != null && ct.startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
            if (m.find()) multipart(body, ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1));
        } else {
            form(new String(body, StandardCharsets.UTF_8));
        }
    }

    private void form(String text) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void multipart(byte[] body, byte[] delim) {
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0 && pos + delim.length + 2 <= body.length && body[pos + delim.length] != '-') {
            int start = pos + delim.length + 2, next = indexOf(body, delim, start), headEnd = indexOf(body, crlf2, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (filename != null) {
                file = content;
                fileName = filename;
            } else if (name != null) {
                p.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- routes

    private Object call(String api) {
        switch (api) {
            // login
            case "weixin/send_sms": return sendSms();
            case "login/login": return login();
            case "weixin/weixin": return weixin();
            case "weixin/regedit": return regedit();
            case "my/cancellation": return cancellation();
            // home
            case "region/latlngToCode": return latlngToCode();
            case "index/index": return index();
            case "store/list": return storeList();
            case "store/search": return storeSearch();
            case "ticket/list": return ticketList();
            case "ticket/hits": return ticketHits();
            case "index/version": return obj("web_config", db.get("web_config"));
            // tasks and orders
            case "store/detail": return obj("data", taskView(task(i("id", 0)), Double.NaN, 0));
            case "prize/tripartite_redpacket": return chanceDone("redpacket");
            case "order/create_order_before": return createOrder(false);
            case "order/create_order": return createOrder(true);
            case "order/order_list": return orderList();
            case "order/cancel": return orderCancel();
            case "order/detail": return orderDetail();
            case "index/upload": return upload();
            case "order/submit": return orderSubmit();
            case "order/agree": return orderAgree();
            // my
            case "my/userinfo": return userinfo();
            case "my/poster": return poster();
            case "my/invite": return invite();
            case "my/invite_team": return inviteTeam();
            case "my/cash": return cash();
            case "points/list": return pointsList();
            case "my/getAlipay": return obj("user", obj("alipay_account", s(user(), "alipay_account"), "alipay_real_name", s(me, "alipay_real_name")));
            case "my/setAlipaySave": return setAlipay();
            case "my/merchantSave": return merchantSave();
            case "redpacket/list": return redpacketList();
            // points mall
            case "goods/list": return page(rows("goods"));
            case "goods/detail": return obj("info", goods());
            case "goods/exchange": return goodsExchange();
            // lottery
            case "prize/list": return prizeList();
            case "prize/carry": return prizeCarry();
            case "prize/join_group": return chanceDone("join_group");
            // crash reports
            case "test/androidbug": return androidBug();
            default: throw new Fail(0, "接口不存在");
        }
    }

    // ---- login

    private Object sendSms() {
        String phone = phone("phone", "请填写正确的手机号");
        String code = String.format("%06d", random.nextInt(1_000_000));
        sms.put(phone, code);
        System.out.println("[api] 短信 " + phone + " 验证码 " + code);
        return new JsonObject();
    }

    private void checkCode(String phone) {
        if (p("code").isEmpty() || !p("code").equals(sms.get(phone))) throw new Fail(0, "验证码错误");
        sms.remove(phone);
    }

    private Object login() {
        String phone = phone("phone", "请填写正确的手机号");
        checkCode(phone);
        JsonObject u = find("users", "phone", phone);
        return obj("token", token(u == null ? newUser(phone) : u));
    }

    private Object weixin() {
        String code = p("code");
        if (code.isEmpty()) throw new Fail(0, "微信授权失败");
        String openid = "openid_" + code, tag = Integer.toString(code.hashCode() & 0xffff);
        JsonObject u = find("users", "openid", openid);
        boolean registered = u != null && !s(u, "phone").isEmpty();
        return obj("info", obj("token", registered ? token(u) : "", "openid", openid, "unionid", "unionid_" + code,
                "nickname", u != null ? s(u, "nickname") : "微信用户" + tag,
                "headimgurl", u != null ? s(u, "head_icon") : base + "/img/wx" + tag + ".png",
                "is_regedit", registered ? 1 : 0));
    }

    private Object regedit() {
        String phone = phone("phone", "请填写正确的手机号");
        checkCode(phone);
        if (p("openid").isEmpty()) throw new Fail(0, "请先微信授权");
        JsonObject u = find("users", "phone", phone);
        if (u == null) u = newUser(phone);
        u.addProperty("openid", p("openid"));
        u.addProperty("unionid", p("unionid"));
        if (!p("nickname").isEmpty()) u.addProperty("nickname", p("nickname"));
        if (!p("headimgurl").isEmpty()) u.addProperty("head_icon", p("headimgurl"));
        return obj("token", token(u));
    }

    private Object cancellation() {
        int id = i(user(), "id");
        arr("users").remove(me);
        tokens.values().removeIf(v -> v == id);
        return new JsonObject();
    }

    private JsonObject newUser(String phone) {
        int id = nextId("users");
        JsonObject u = obj("id", id, "phone", phone, "nickname", "用户" + phone.substring(7), "head_icon", base + "/img/head" + id + ".png",
                "points", 0, "balance", 0, "day", 0, "alipay_account", "", "alipay_real_name", "", "openid", "", "unionid", "",
                "draw_num", 0, "sign_days", 0, "last_sign", "", "inviter", 0, "ctime", time(now()));
        arr("users").add(u);
        return u;
    }

    private String token(JsonObject u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, i(u, "id"));
        return t;
    }

    // ---- home

    private Object latlngToCode() {
        double lat = d("lat"), lng = d("lng");
        JsonObject c = rows("cities").stream().min(Comparator.comparingDouble(x -> meters(lat, lng, d(x, "lat"), d(x, "lng")))).orElseThrow();
        return obj("city", cityCode(c), "city_name", s(c, "city_name"), "address", s(c, "address"),
                "agency_id", i(c, "agency_id"), "changeArea", i(c, "changeArea"));
    }

    private Object index() {
        String city = p("city");
        int count = 0;
        double sum = 0;
        for (JsonObject o : rows("orders")) {
            if (i(o, "order_status") != 2 || find("tasks", "id", s(o, "task_id")) == null) continue;
            JsonObject t = task(i(o, "task_id"));
            if (city.equals(s(t, "city"))) {
                count++;
                sum += d(t, "much_back");
            }
        }
        return obj("adve", db.get("adve"), "program_class", db.get("program_class"), "elm", db.get("elm"),
                "group_qrcode", groupQrcode(city), "tywc", count, "wtlhd", money(sum));
    }

    private Object storeList() {
        String city = p("city");
        int type = i("type", 1);
        boolean rob = i("rob", 0) == 1;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : rows("tasks")) {
            JsonObject v = taskView(task(i(t, "id")), d("lat"), d("lng"));
            if (!city.equals(s(v, "city")) || i(v, "type") != type) continue;
            if (!rob || i(v, "status") == 1) list.add(v);
        }
        list.sort(Comparator.comparingDouble(v -> d(v, "meters")));
        return page(list);
    }

    private Object storeSearch() {
        String keyword = p("keyword");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : rows("tasks")) {
            JsonObject v = task(i(t, "id"));
            if (s(v, "task_title").contains(keyword) || s(v, "store_address").contains(keyword)) list.add(taskView(v, d("lat"), d("lng")));
        }
        list.sort(Comparator.comparingDouble(v -> d(v, "meters")));
        return page(list);
    }

    private Object ticketList() {
        JsonArray list = new JsonArray();
        for (JsonObject t : rows("tickets")) if (i(t, "agency_id") == i("agency_id", 0)) list.add(t);
        return obj("list", list);
    }

    private Object ticketHits() {
        JsonObject t = find("tickets", "id", p("id"));
        if (t == null) throw new Fail(0, "优惠券不存在");
        t.addProperty("join_num", i(t, "join_num") + 1);
        return obj("join_num", i(t, "join_num"));
    }

    private String groupQrcode(String city) {
        for (JsonObject c : rows("cities")) if (cityCode(c).equals(city)) return s(c, "group_qrcode");
        return s(rows("cities").get(0), "group_qrcode");
    }

    private static String cityCode(JsonObject c) {
        return s(c, "adcode").substring(0, 4) + "00";
    }

    // ---- tasks

    /** A task with the seed's task_defaults filled in (a copy). */
    private JsonObject task(int id) {
        JsonObject t = find("tasks", "id", "" + id);
        if (t == null) throw new Fail(0, "活动不存在");
        JsonObject v = db.getAsJsonObject("task_defaults").deepCopy();
        t.entrySet().forEach(e -> v.add(e.getKey(), e.getValue()));
        return v;
    }

    /** Adds what the app's ShopEntity / ShopDetailedEntity.DataBean read: times, status, and the distance from (lat, lng). */
    private JsonObject taskView(JsonObject v, double lat, double lng) {
        long start = t0 + (long) (d(v, "start_in") * 3600), end = t0 + (long) (d(v, "end_in") * 3600), now = now();
        int surplus = i(v, "surplus");
        int status = now < start ? 2 : now > end ? 4 : surplus <= 0 ? 3 : 1;
        v.addProperty("start_time2", start);
        v.addProperty("end_time2", end);
        v.addProperty("start_date", date(start));
        v.addProperty("start_time", time(start).substring(11, 16));
        v.addProperty("end_time", time(end).substring(11, 16));
        v.addProperty("signed_num", i(v, "total_quota") - surplus);
        v.addProperty("status", status);
        v.addProperty("status_name", new String[]{"", "立即抢单", "未开始", "已抢完", "已结束"}[status]);
        if (!Double.isNaN(lat)) {
            double m = meters(lat, lng, d(v, "lat"), d(v, "lng"));
            v.addProperty("meters", m);
            v.addProperty("distance", m < 1000 ? Math.round(m) + "m" : new BigDecimal(m / 1000).setScale(1, RoundingMode.HALF_UP) + "km");
        }
        return v;
    }

    private Object createOrder(boolean create) {
        JsonObject u = user(), t = task(i("task_id", 0));
        JsonObject v = taskView(t, Double.NaN, 0);
        switch (i(v, "status")) {
            case 2: throw new Fail(0, "活动还未开始");
            case 3: throw new Fail(0, "名额已抢完");
            case 4: throw new Fail(0, "活动已结束");
        }
        for (JsonObject o : rows("orders")) {
            if (i(o, "user_id") == i(u, "id") && i(o, "task_id") == i(t, "id") && i(o, "order_status") != 3) throw new Fail(0, "您已报名过该活动");
        }
        if (!create) return new JsonObject();
        find("tasks", "id", "" + i(t, "id")).addProperty("surplus", i(v, "surplus") - 1);
        long now = now();
        JsonObject o = obj("id", nextId("orders"), "user_id", i(u, "id"), "task_id", i(t, "id"), "order_status", 1, "order_status2", 0,
                "machine_audit", 0, "is_edit", 1, "ctime", time(now), "utime", now, "djs", now + 86400, "takeaway_order_number", "",
                "order_screenshot", new JsonArray(), "evaluation_screenshot", new JsonArray(), "suggestion", "",
                "alipay_account", "", "alipay_real_name", "", "amount_deduction", 0, "reason_deduction", "", "grounds_rejection", "");
        arr("orders").add(o);
        done(u, "order");
        return obj("id", i(o, "id"));
    }

    // ---- orders

    private JsonObject order() {
        JsonObject o = find("orders", "id", "" + i("id", 0));
        if (o == null || i(o, "user_id") != i(user(), "id")) throw new Fail(0, "订单不存在");
        return o;
    }

    /** Order fields plus those of its task, as DetailedEntity.InfoBean (lists) or OrderEntity (flat) reads them. */
    private JsonObject orderView(JsonObject o, boolean flat) {
        JsonObject v = o.deepCopy(), t = taskView(task(i(o, "task_id")), Double.NaN, 0);
        for (String k : TASK_KEYS) v.add(k, t.get(k));
        for (String k : new String[]{"start_date", "start_time", "end_time"}) v.add(k, t.get(k));
        int status = i(o, "order_status"), audit = i(o, "machine_audit");
        v.addProperty("order_status_name", new String[]{"", "已报名", "已打款", "已取消"}[status]);
        v.addProperty("status", s(v, "order_status_name"));
        v.addProperty("machine_audit_name", status != 1 ? s(v, "order_status_name") : new String[]{"待提交", "审核通过", "审核不通过"}[audit]);
        if (flat) {
            v.addProperty("order_screenshot", o.get("order_screenshot").toString());
            v.addProperty("evaluation_screenshot", o.get("evaluation_screenshot").toString());
            v.addProperty("nickname", s(me, "nickname"));
            v.addProperty("user_icon", s(me, "head_icon"));
            v.addProperty("store_id", i(o, "task_id"));
        } else {
            if (s(v, "alipay_account").isEmpty()) v.addProperty("alipay_account", s(me, "alipay_account"));
            if (s(v, "alipay_real_name").isEmpty()) v.addProperty("alipay_real_name", s(me, "alipay_real_name"));
        }
        return v;
    }

    private Object orderList() {
        int type = i("type", 1), uid = i(user(), "id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : rows("orders")) {
            if (i(o, "user_id") == uid && (type == 0 || i(o, "order_status") == type)) list.add(orderView(o, true));
        }
        list.sort(Comparator.comparingLong(v -> -v.get("utime").getAsLong()));
        return page(list);
    }

    private Object orderCancel() {
        JsonObject o = order();
        if (i(o, "order_status") != 1) throw new Fail(0, "该订单不能取消");
        o.addProperty("order_status", 3);
        JsonObject t = find("tasks", "id", s(o, "task_id"));
        if (t != null) t.addProperty("surplus", i(task(i(t, "id")), "surplus") + 1);
        return new JsonObject();
    }

    private Object orderDetail() {
        return obj("info", orderView(order(), false), "web_config", obj("service_qrcode", s(db.getAsJsonObject("web_config"), "service_qrcode")));
    }

    private Object upload() {
        user();
        if (file == null) throw new Fail(0, "请选择要上传的图片");
        String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')).toLowerCase() : ".png";
        String name = "u" + (uploads.size() + 1) + ext;
        uploads.put(name, file);
        return obj("result_path", base + "/upload/" + name);
    }

    private Object orderSubmit() {
        JsonObject o = order();
        if (i(o, "order_status") != 1) throw new Fail(0, "该订单不能提交");
        if (i(o, "is_edit") == 2) throw new Fail(0, "订单已审核，不能修改");
        JsonArray shots = screenshots("order_screenshot"), evaluation = screenshots("evaluation_screenshot");
        if (shots.size() == 0) throw new Fail(0, "请上传订单截图");
        if (p("alipay_account").isEmpty()) throw new Fail(0, "请填写支付宝账号");
        if (p("alipay_real_name").isEmpty()) throw new Fail(0, "请填写支付宝姓名");
        JsonObject t = task(i(o, "task_id"));
        // machine audit: enough evaluation (or completion) screenshots for the task's feedback rule
        int need = i(t, "feedback_status") == 1 ? Math.max(1, i(t, "feedback_pic_num")) : 1;
        boolean pass = evaluation.size() >= need;
        for (String k : new String[]{"takeaway_order_number", "suggestion", "alipay_account", "alipay_real_name"}) o.addProperty(k, p(k));
        o.add("order_screenshot", shots);
        o.add("evaluation_screenshot", evaluation);
        o.addProperty("machine_audit", pass ? 1 : 2);
        o.addProperty("is_edit", pass ? 2 : 1);
        o.addProperty("utime", now());
        if (s(me, "alipay_account").isEmpty()) {
            me.addProperty("alipay_account", p("alipay_account"));
            me.addProperty("alipay_real_name", p("alipay_real_name"));
        }
        return obj("machine_audit", pass ? 1 : 2);
    }

    private JsonArray screenshots(String key) {
        if (p(key).isEmpty()) return new JsonArray();
        try {
            return JsonParser.parseString(p(key)).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail(0, "截图格式错误");
        }
    }

    private Object orderAgree() {
        JsonObject o = order();
        if (i(o, "order_status2") != 1) throw new Fail(0, "该订单无需确认");
        o.addProperty("order_status2", 2);
        return new JsonObject();
    }

    // ---- my

    private List<JsonObject> team(JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject x : rows("users")) if (i(x, "inviter") == i(u, "id")) list.add(x);
        return list;
    }

    private List<JsonObject> ordersOf(JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : rows("orders")) if (i(o, "user_id") == i(u, "id") && i(o, "order_status") != 3) list.add(o);
        return list;
    }

    private Object userinfo() {
        JsonObject u = user();
        double cash = 0;
        for (JsonObject o : ordersOf(u)) if (i(o, "order_status") == 2) cash += d(task(i(o, "task_id")), "much_back");
        int teamOrders = 0, teamDone = 0;
        for (JsonObject x : team(u)) {
            for (JsonObject o : ordersOf(x)) {
                teamOrders++;
                if (i(o, "order_status") == 2) teamDone++;
            }
        }
        JsonObject user = obj("head_icon", s(u, "head_icon"), "nickname", s(u, "nickname"), "phone", s(u, "phone"), "cash", cash,
                "balance", d(u, "balance"), "league_member", team(u).size(), "league_member_order", teamOrders, "points", i(u, "points"));
        return obj("user", user, "web_config", obj("service_qrcode", s(db.getAsJsonObject("web_config"), "service_qrcode")),
                "tywc", teamDone, "wtlhd", money(cash + d(u, "balance")), "group_qrcode", groupQrcode(p("city")));
    }

    private Object poster() {
        JsonObject u = user();
        return obj("user", obj("head_icon", s(u, "head_icon"), "nickname", s(u, "nickname"), "program_qrcode", base + "/img/qrcode" + i(u, "id") + ".png"));
    }

    private Object invite() {
        JsonObject u = user();
        int orders = 0;
        for (JsonObject x : team(u)) orders += ordersOf(x).size();
        return obj("data", obj("cash", d(u, "balance"), "day", d(u, "day"), "league_member_order", orders,
                "league_member", team(u).size(), "reward", db.get("invite_reward")));
    }

    private Object inviteTeam() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject x : team(user())) {
            list.add(0, obj("head_icon", s(x, "head_icon"), "phone", mask(s(x, "phone")), "ctime", s(x, "ctime"), "order_num", ordersOf(x).size()));
        }
        return page(list);
    }

    private Object cash() {
        int status = i("order_status", 0);
        List<JsonObject> list = new ArrayList<>(), orders = ordersOf(user());
        orders.sort(Comparator.comparingLong(o -> -o.get("utime").getAsLong()));
        for (JsonObject o : orders) {
            if (i(o, "machine_audit") != 1 || (status != 0 && i(o, "order_status") != status)) continue;
            JsonObject t = task(i(o, "task_id"));
            list.add(obj("store_img", s(t, "store_img"), "store_name", s(t, "task_title"), "ctime", s(o, "ctime"),
                    "order_sn", s(o, "takeaway_order_number").isEmpty() ? String.format("BB%08d", i(o, "id")) : s(o, "takeaway_order_number"),
                    "order_status", i(o, "order_status"), "status", i(o, "order_status") == 2 ? "已返现" : "待返现",
                    "much_back", "+" + money(d(t, "much_back"))));
        }
        return page(list);
    }

    private Object pointsList() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : rows("points_log")) if (i(l, "user_id") == i(user(), "id")) list.add(0, l);
        return page(list);
    }

    private void points(JsonObject u, int delta, String info) {
        u.addProperty("points", i(u, "points") + delta);
        arr("points_log").add(obj("user_id", i(u, "id"), "info", info, "points", (delta > 0 ? "+" : "") + delta, "ctime", time(now())));
    }

    private Object setAlipay() {
        JsonObject u = user();
        if (p("alipay_account").isEmpty()) throw new Fail(0, "请填写支付宝账号");
        if (p("alipay_real_name").isEmpty()) throw new Fail(0, "请填写你的真实姓名");
        u.addProperty("alipay_account", p("alipay_account"));
        u.addProperty("alipay_real_name", p("alipay_real_name"));
        return new JsonObject();
    }

    private Object merchantSave() {
        JsonObject u = user();
        if (p("merchant_name").isEmpty()) throw new Fail(0, "请输入门店名称");
        phone("merchant_phone", "请输入正确的手机号码");
        if (p("merchant_contact").isEmpty()) throw new Fail(0, "请填写你的真实姓名");
        arr("merchants").add(obj("user_id", i(u, "id"), "city", p("city"), "merchant_name", p("merchant_name"),
                "merchant_phone", p("merchant_phone"), "merchant_contact", p("merchant_contact"), "ctime", time(now())));
        return new JsonObject();
    }

    private Object redpacketList() {
        int status = i("status", 1), uid = i(user(), "id");
        JsonArray list = new JsonArray();
        for (JsonObject r : rows("redpackets")) {
            if (i(r, "user_id") != uid) continue;
            long until = r.get("valid_until").getAsLong();
            int st = r.get("used").getAsBoolean() ? 2 : until < now() ? 3 : 1;
            if (st == status) list.add(obj("status", st, "restrict", s(r, "restrict"), "title", s(r, "title"), "price", i(r, "price"),
                    "validity_time_text", "有效期至" + date(until)));
        }
        return obj("list", list);
    }

    // ---- points mall

    private JsonObject goods() {
        JsonObject g = find("goods", "id", p("id"));
        if (g == null) throw new Fail(0, "商品不存在");
        return g;
    }

    private Object goodsExchange() {
        JsonObject u = user(), g = goods();
        if (i(g, "stock") <= 0) throw new Fail(0, "商品已兑完");
        if (i(u, "points") < i(g, "price")) throw new Fail(0, "积分不足");
        g.addProperty("stock", i(g, "stock") - 1);
        points(u, -i(g, "price"), "兑换" + s(g, "goods_name"));
        return obj("points", i(u, "points"));
    }

    // ---- lottery

    private Object prizeList() {
        JsonObject u = user();
        String today = LocalDate.now().toString();
        int sign = 0;
        if (!today.equals(s(u, "last_sign"))) {
            boolean row = LocalDate.now().minusDays(1).toString().equals(s(u, "last_sign"));
            u.addProperty("sign_days", row ? i(u, "sign_days") % 7 + 1 : 1);
            u.addProperty("last_sign", today);
            done(u, "sign");
            sign = 1;
        }
        JsonArray days = new JsonArray(), chance = new JsonArray(), winners = new JsonArray();
        for (int k = 1; k <= 7; k++) days.add(obj("id", k, "status", k <= i(u, "sign_days") ? 1 : 0, "title", "第" + k + "天", "desc", "抽奖+1"));
        for (JsonObject c : rows("chance")) {
            boolean did = today.equals(s(u, "done_" + s(c, "key")));
            chance.add(obj("title", s(c, "title"), "num", i(c, "num"), "desc", s(c, "desc"), "status", did ? 1 : 0, "status_name", did ? "已完成" : "去完成"));
        }
        List<JsonObject> draws = rows("draws");
        for (int k = draws.size() - 1; k >= Math.max(0, draws.size() - 10); k--) {
            JsonObject w = find("users", "id", s(draws.get(k), "user_id"));
            winners.add(obj("text", "用户" + (w == null ? "***" : mask(s(w, "phone"))) + "抽中了" + s(draws.get(k), "title")));
        }
        JsonArray prizes = new JsonArray();
        for (JsonObject x : rows("prizes")) prizes.add(obj("img", s(x, "img"), "title", s(x, "title")));
        return obj("prize", prizes, "draw_num", i(u, "draw_num"), "sign", sign, "chance", chance, "draw_sign", days, "user_prize", winners);
    }

    private Object prizeCarry() {
        JsonObject u = user();
        if (i(u, "draw_num") < 1) throw new Fail(0, "您的抽奖次数已用完");
        u.addProperty("draw_num", i(u, "draw_num") - 1);
        List<JsonObject> prizes = rows("prizes");
        int total = 0;
        for (JsonObject x : prizes) total += i(x, "weight");
        int roll = random.nextInt(Math.max(1, total));
        JsonObject won = prizes.get(prizes.size() - 1);
        for (JsonObject x : prizes) {
            if ((roll -= i(x, "weight")) < 0) {
                won = x;
                break;
            }
        }
        if (!s(won, "blank").equals("true")) arr("draws").add(obj("user_id", i(u, "id"), "title", s(won, "title")));
        if (i(won, "points") > 0) points(u, i(won, "points"), "抽奖获得");
        return obj("info", obj("img", s(won, "img"), "title", s(won, "title")));
    }

    /** Marks a lottery chance as done today for the logged-in user (a guest's call is just accepted). */
    private Object chanceDone(String key) {
        if (me != null) done(me, key);
        return new JsonObject();
    }

    private void done(JsonObject u, String key) {
        String today = LocalDate.now().toString();
        JsonObject c = find("chance", "key", key);
        if (c == null || today.equals(s(u, "done_" + key))) return;
        u.addProperty("done_" + key, today);
        u.addProperty("draw_num", i(u, "draw_num") + i(c, "num"));
    }

    private Object androidBug() {
        if (p("json").isEmpty()) throw new Fail(0, "内容不能为空");
        arr("bugs").add(obj("json", p("json"), "ctime", time(now())));
        return obj("list", arr("bugs"));
    }

    // ---------------------------------------------------------------- helpers

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private JsonObject user() {
        if (me == null) throw new Fail(-1, "请先登录");
        return me;
    }

    private String p(String key) {
        String v = p.get(key);
        return v == null ? "" : v.trim();
    }

    private int i(String key, int def) {
        try {
            return p(key).isEmpty() ? def : (int) Double.parseDouble(p(key));
        } catch (NumberFormatException e) {
            throw new Fail(0, "参数错误");
        }
    }

    private double d(String key) {
        try {
            return p(key).isEmpty() ? 0 : Double.parseDouble(p(key));
        } catch (NumberFormatException e) {
            throw new Fail(0, "参数错误");
        }
    }

    private String phone(String key, String msg) {
        if (!p(key).matches("1\\d{10}")) throw new Fail(0, msg);
        return p(key);
    }

    private JsonObject page(List<JsonObject> rows) {
        long page = Math.max(0, i("page", 0)), limit = Math.max(1, i("limit", 10));
        JsonArray list = new JsonArray();
        for (long k = page * limit; k < Math.min(rows.size(), (page + 1) * limit); k++) list.add(rows.get((int) k));
        return obj("list", list);
    }

    private JsonArray arr(String key) {
        if (!db.has(key)) db.add(key, new JsonArray());
        return db.getAsJsonArray(key);
    }

    private List<JsonObject> rows(String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(key)) list.add(e.getAsJsonObject());
        return list;
    }

    private JsonObject find(String key, String field, String value) {
        for (JsonObject o : rows(key)) if (o.has(field) && o.get(field).getAsString().equals(value)) return o;
        return null;
    }

    private int nextId(String key) {
        int max = 0;
        for (JsonObject o : rows(key)) max = Math.max(max, i(o, "id"));
        return max + 1;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], GSON.toJsonTree(kv[k + 1]));
        return o;
    }

    private static String s(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static int i(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    private static double d(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsDouble() : 0;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String time(long sec) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(Instant.ofEpochSecond(sec).atZone(ZoneId.systemDefault()));
    }

    private static String date(long sec) {
        return time(sec).substring(0, 10);
    }

    private static String money(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static String mask(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    private static double meters(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180, a = Math.sin((lat2 - lat1) * r / 2), b = Math.sin((lng2 - lng1) * r / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * r) * Math.cos(lat2 * r) * b * b));
    }

    /** A 32x32 solid-colour PNG whose colour comes from the name. */
    static byte[] png(String name) {
        int h = name.hashCode(), w = 32;
        byte[] raw = new byte[w * (1 + w * 3)];
        for (int y = 0; y < w; y++) {
            for (int x = 0; x < w; x++) {
                int at = y * (1 + w * 3) + 1 + x * 3;
                raw[at] = (byte) (96 + (h >> 16 & 127));
                raw[at + 1] = (byte) (96 + (h >> 8 & 127));
                raw[at + 2] = (byte) (96 + (h & 127));
            }
        }
        java.util.zip.Deflater deflater = new java.util.zip.Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[raw.length + 64];
        byte[] idat = Arrays.copyOf(buf, deflater.deflate(buf));
        java.nio.ByteBuffer ihdr = java.nio.ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ihdr.array());
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(java.io.ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
