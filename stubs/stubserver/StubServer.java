/*
 * Stand-in for the app's student API server (ServerUrls.STUDENT_API_URL, "student.php", and the
 * statistics base URL). It is not the real server: a small HTTP server on the loopback address
 * that answers each `method` parameter (form body or query string, any path) with the envelope
 * {"code":..,"message":..,"data":..} (code 0 = success), taking the data from its own plain data
 * file stubs/stubserver/data.json. What the app sends (login, sign-in days, answers, orders) is kept
 * in memory, so the next call sees it. A "list" in the data is narrowed by any request parameter its
 * items also carry (system_id, class_type ...) and paged by offset/num. "$BASE/" in the data stands for
 * this server's own address: it also serves small generated pictures at /img/NAME.png (the uploaded file
 * when NAME is the key of one, see UploadArea) and plain pages
 * under /h5/ (and the areas' files, e.g. sounds and book archives, under /files/), so the app's image and page links never leave the loopback address. Any phone and
 * code log in; the user is not a paying student (student_status "2", the app's non-paying state) and an order it creates stays
 * unpaid: only a test's own call to setUserPaying(true) changes that. A method it does not know
 * gets code 1 with a message naming it.
 *
 * Use: StubServer s = StubServer.start(0); ServerUrls.STUDENT_API_URL = s.url(); ... s.stop();
 * or run main([port]) and point the app at the printed URL. start also points the Retrofit statistics
 * requests (system property garvafen.statistics, read by StatisticsRequest) at this server, and makes
 * it the JVM's HTTP proxy: what the app sends to outside hosts (Qiniu uploads) goes to UploadArea.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class StubServer {

    /** Every request seen, in order (method and parameters), for tests to inspect. */
    public final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    /** Headers of the last request, for tests to inspect. */
    public volatile Map<String, List<String>> lastHeaders;

    final JsonObject methods;
    final JsonObject userTemplate;
    private HttpServer server;

    // in-memory state, shared with the areas
    JsonObject user;                         // the logged-in user, null before a login and after a logout
    private JsonObject account;              // the user as it logged out, which the next login answers
    boolean paying;                          // set only by a test through setUserPaying
    private int tokenCount;
    final Set<String> signDays = new LinkedHashSet<>();
    final List<JsonObject> answers = new ArrayList<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** The user's collections (PicbookArea), which the material lists answer "collection" from. */
    final List<JsonObject> collections = new ArrayList<>();
    /** The coins' part, whose coin records the announced coin awards and each sign-in add to. */
    private final ShopArea shop = new ShopArea(this);
    /** The methods of each part of the app, asked in turn before the server's own (see Area). */
    private final List<Area> areas = new ArrayList<>();
    /** The Qiniu upload server stand-in: files uploaded by the app, by key. */
    public final UploadArea uploads = new UploadArea();

    public StubServer() {
        JsonObject data = loadData("data.json");
        methods = data.getAsJsonObject("methods");
        userTemplate = data.getAsJsonObject("user");
        // orders the user already has: the "list" of order_lists in the data (unpaid, status 1)
        if (methods.has("order_lists")) {
            for (JsonElement e : methods.getAsJsonObject("order_lists").getAsJsonArray("list")) {
                orders.put(e.getAsJsonObject().get("order_sn").getAsString(), e.getAsJsonObject());
            }
        }
        // the coin awards index_message announces (AccountArea), given at their add_time and counted in the user's gold, are coin records
        for (JsonElement e : methods.getAsJsonObject("index_message").getAsJsonArray("gold")) {
            JsonObject g = e.getAsJsonObject();
            shop.log(intOf(g.get("gold")), g.get("intro").getAsString(), "get", g.get("add_time").getAsLong());
        }
        // the parts of the app whose methods have a class of their own in this folder
        areas.add(new AccountArea(this));
        areas.add(uploads);
        areas.add(new MessageArea(this));
        areas.add(shop);
        areas.add(new StudyArea(this));
        areas.add(new PracticeArea(this));
        areas.add(new HomeworkArea(this));
        areas.add(new MediaArea(this));
        areas.add(new WordsArea(this));
        areas.add(new PicbookArea(this));
        areas.add(new HomeArea(this));
    }

    /**
     * The methods of one part of the app (its own class and, if it needs one, its own data file
     * beside data.json, read with loadData): answer returns the whole reply (ok/fail) for a method
     * it knows, null for any other.
     */
    interface Area {
        JsonObject answer(String method, Map<String, String> p);

        /** The bytes of a file the area serves at /files/NAME (sounds, book archives), null for others. */
        default byte[] file(String name) {
            return null;
        }
    }

    /**
     * Starts a server on 127.0.0.1 at the given port (0 = any free port) and makes it the base of
     * the statistics requests and the JVM's HTTP proxy (UploadArea answers what comes through it),
     * so none of the app's calls leave the loopback address.
     */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.listen(port);
        System.setProperty("garvafen.statistics", s.baseUrl());
        // the JVM's proxy for plain HTTP to outside hosts (Qiniu's upload hosts among them) is this server
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(s.port()));
        return s;
    }

    private void listen(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** The student API address of this server (what ServerUrls.STUDENT_API_URL should hold). */
    public String url() {
        return baseUrl() + "student.php";
    }

    /** The port this server listens on. */
    public int port() {
        return server.getAddress().getPort();
    }

    /** The server root with a trailing slash (for the Retrofit base URLs). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Test-only switch: makes the user a paying student (student_status "1") and orders paid. */
    public synchronized void setUserPaying(boolean paying) {
        this.paying = paying;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer s = StubServer.start(port);
        System.out.println("Stub student API server at " + s.url());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- request handling

    private void handle(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().isAbsolute()) {
            // sent here by the proxy setting: a request for an outside host
            uploads.handle(ex);
            return;
        }
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/img/")) {
            // the key of a file the app uploaded (an avatar, a poster) answers that file, any other name a drawn picture
            byte[] upload = uploads.files.get(path.substring(5));
            send(ex, upload != null ? "application/octet-stream" : "image/png", upload != null ? upload : picture(path, ex.getRequestURI().getRawQuery()));
            return;
        }
        if (path.startsWith("/h5/") && path.endsWith(".pdf")) {
            send(ex, "application/pdf", HomeArea.pdf(path.substring(4)));
            return;
        }
        if (path.startsWith("/h5/")) {
            String title = path.substring(4).replaceAll("[^A-Za-z0-9_/-]", "");
            send(ex, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h1>" + title + "</h1><p>Page of the local stand-in server.</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.startsWith("/files/")) {
            for (Area area : areas) {
                byte[] file = area.file(path.substring(7));
                if (file != null) {
                    send(ex, "application/octet-stream", file);
                    return;
                }
            }
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0 && (type == null || type.startsWith("application/x-www-form-urlencoded"))) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        lastHeaders = new LinkedHashMap<>(ex.getRequestHeaders());
        requests.add(params);
        String method = params.get("method");
        JsonObject reply;
        synchronized (this) {
            reply = answer(method == null ? "" : method.trim(), params);
        }
        String text = reply.toString().replace("$BASE/", baseUrl());
        send(ex, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    JsonObject answer(String method, Map<String, String> p) {
        for (Area area : areas) {
            JsonObject reply = area.answer(method, p);
            if (reply != null) return reply;
        }
        switch (method) {
            case "user_login":
            case "user_loginBySms":
                return login(method.equals("user_login") ? p.get("username") : p.get("phone"));
            case "user_info":
                return ok(currentUser());
            case "user_refreshToken": {
                // LaunchActivity.refreshToken stores the data string itself as the new token
                String token = newToken();
                if (user != null) user.addProperty("accesstoken", token);
                return ok(new JsonPrimitive(token));
            }
            case "user_logout":
                account = user;
                user = null;
                return ok(new JsonObject());
            case "sign_isSign": {
                JsonObject d = new JsonObject();
                boolean signed = signDays.contains(today());
                d.addProperty("sign", signed);
                d.addProperty("isSign", signed);
                d.addProperty("is_sign", signed ? 1 : 0);
                d.addProperty("sign_days", signDays.size());
                return ok(d);
            }
            case "sign_up":
                return signUp();
            case "game_goldBooks": {
                // the ways to earn coins; the sign row is done (time = total_time) on a day already signed
                JsonArray books = methods.getAsJsonArray(method).deepCopy();
                for (JsonElement e : books) {
                    JsonObject b = e.getAsJsonObject();
                    if ("sign".equals(b.get("code").getAsString())) {
                        b.addProperty("time", signDays.contains(today()) ? intOf(b.get("total_time")) : 0);
                    }
                }
                return ok(books);
            }
            case "sign_days": {
                JsonObject d = new JsonObject();
                d.addProperty("days", signDays.size());
                d.addProperty("sign_days", signDays.size());
                d.addProperty("is_sign", signDays.contains(today()) ? 1 : 0);
                JsonArray list = new JsonArray();
                for (String day : signDays) list.add(day);
                d.add("list", list);
                return ok(d);
            }
            default:
                break;
        }
        if (method.endsWith("createOrder") || method.endsWith("createHappyTalkOrder")) {
            return createOrder(method, p);
        }
        if (method.endsWith("_paymentResults") || method.endsWith("_payInfo") || method.endsWith("_orderInfo")
                || method.endsWith("_payOrderInfo") || method.equals("order_info")) {
            JsonObject order = orders.get(p.get("order_sn"));
            if (order == null) return fail(1, "订单不存在");
            JsonObject d = order.deepCopy();
            if (method.endsWith("_payInfo") && methods.has("orderNew_payInfo")) {
                JsonObject info = methods.getAsJsonObject("orderNew_payInfo").deepCopy();
                for (Map.Entry<String, JsonElement> e : d.entrySet()) info.add(e.getKey(), e.getValue());
                d = info;
            }
            return ok(d);
        }
        if (method.equals("order_lists")) {
            // the app reads data.list and data.count, and asks by status (1 unpaid, 2 lost, 3 paid)
            JsonArray list = new JsonArray();
            for (JsonObject o : orders.values()) list.add(o.deepCopy());
            JsonObject d = new JsonObject();
            d.addProperty("count", list.size());
            d.add("list", list);
            narrowList(d, p);
            return ok(d);
        }
        if (method.equals("orderNew_pay") || method.equals("orderErp_pay") || method.equals("order_pay")
                || method.equals("shopOrder_pay")) {
            // no payment service behind the stand-in: the order stays unpaid
            return fail(1, "支付服务不可用（本地替身服务器）");
        }
        if (isAnswer(method)) {
            JsonObject a = new JsonObject();
            a.addProperty("answer_id", answers.size() + 1);
            a.addProperty("method", method);
            for (Map.Entry<String, String> e : p.entrySet()) a.addProperty(e.getKey(), e.getValue());
            answers.add(a);
            JsonObject d = new JsonObject();
            d.addProperty("answer_id", answers.size());
            d.addProperty("add_gold", 0);
            // a method whose reply the app reads in another shape (e.g. data: true) has it in data.json
            return ok(methods.has(method) ? methods.get(method).deepCopy() : d);
        }
        if (method.equals("work_answerList")) {
            JsonArray list = new JsonArray();
            for (JsonObject a : answers) list.add(a.deepCopy());
            JsonObject d = new JsonObject();
            d.addProperty("count", answers.size());
            d.add("list", list);
            return ok(d);
        }
        if (methods.has(method)) {
            JsonElement d = methods.get(method).deepCopy();
            if (d.isJsonObject() && d.getAsJsonObject().has("list") && d.getAsJsonObject().get("list").isJsonArray()) {
                narrowList(d.getAsJsonObject(), p);
            }
            return ok(d);
        }
        return fail(1, "stub server: unknown method " + method);
    }

    private JsonObject login(String phone) {
        user = (account != null ? account : userTemplate).deepCopy();
        if (phone != null && !phone.isEmpty()) {
            user.addProperty("phone", phone);
            user.addProperty("username", phone);
        }
        user.addProperty("accesstoken", newToken());
        return ok(currentUser());
    }

    JsonObject currentUser() {
        JsonObject u = (user != null ? user : userTemplate).deepCopy();
        u.addProperty("student_status", paying ? "1" : "2");
        return u;
    }

    private JsonObject signUp() {
        String day = today();
        if (signDays.contains(day)) {
            // 10028: already signed today (BLHomeFragment.doSign hides the button on it)
            return fail(10028, "今天已经签到过了");
        }
        signDays.add(day);
        if (user == null) user = userTemplate.deepCopy();
        int addGold = 5;
        int addExp = 10;
        JsonObject game = user.getAsJsonObject("game");
        user.addProperty("gold", intOf(user.get("gold")) + addGold);
        if (game != null) game.addProperty("exp", intOf(game.get("exp")) + addExp);
        shop.log(addGold, "每日签到", "get");
        JsonObject g = new JsonObject();
        g.addProperty("add_gold", addGold);
        g.addProperty("add_exp", addExp);
        g.addProperty("sign_days", signDays.size());
        g.addProperty("notice", "签到成功");
        JsonObject u = currentUser();
        if (game != null) {
            u.addProperty("game_level", intOf(game.get("level")));
            u.addProperty("game_level_name", game.has("name") ? game.get("name").getAsString() : "");
            u.addProperty("exp", intOf(game.get("exp")));
            u.addProperty("full_exp", intOf(game.get("full_exp")));
        }
        JsonObject d = new JsonObject();
        d.add("game", g);
        d.add("user", u);
        return ok(d);
    }

    private JsonObject createOrder(String method, Map<String, String> p) {
        String sn = "STUB" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (orders.size() + 1);
        JsonObject o = new JsonObject();
        o.addProperty("order_sn", sn);
        o.addProperty("method", method);
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (!e.getKey().equals("method")) o.addProperty(e.getKey(), e.getValue());
        }
        o.addProperty("pay_status", paying ? 1 : 0);
        o.addProperty("status", paying ? 3 : 1);
        orders.put(sn, o);
        JsonObject d = new JsonObject();
        d.addProperty("order_sn", sn);
        return ok(d);
    }

    /**
     * Keeps the list items whose value matches every request parameter they also carry (e.g.
     * system_id, class_type), sets "count" to the number kept, then cuts the page offset/num.
     */
    static void narrowList(JsonObject d, Map<String, String> p) {
        JsonArray kept = new JsonArray();
        for (JsonElement item : d.getAsJsonArray("list")) {
            boolean match = true;
            if (item.isJsonObject()) {
                for (Map.Entry<String, String> e : p.entrySet()) {
                    String k = e.getKey();
                    if (k.equals("method") || k.equals("offset") || k.equals("num")) continue;
                    JsonElement v = item.getAsJsonObject().get(k);
                    if (v != null && v.isJsonPrimitive() && !v.getAsString().equals(e.getValue())) match = false;
                }
            }
            if (match) kept.add(item);
        }
        if (d.has("count")) d.addProperty("count", kept.size());
        int offset = Math.max(0, parseInt(p.get("offset"), 0));
        int num = parseInt(p.get("num"), -1);
        JsonArray page = new JsonArray();
        for (int i = offset; i < kept.size() && (num <= 0 || i < offset + num); i++) page.add(kept.get(i)); // num 0 = no limit (MyWordListActivity sends offset 0, num 0 for the whole list)
        d.add("list", page);
    }

    /** The page offset/num of a list (all of it without them). */
    static JsonArray page(JsonArray list, Map<String, String> p) {
        JsonObject d = new JsonObject();
        d.add("list", list);
        Map<String, String> q = new LinkedHashMap<>();
        if (p.containsKey("offset")) q.put("offset", p.get("offset"));
        if (p.containsKey("num")) q.put("num", p.get("num"));
        narrowList(d, q);
        return d.getAsJsonArray("list");
    }

    static int parseInt(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * A small PNG (default 240x160, or ?w=&h= up to 1024): a background colour taken from the
     * name, with a lighter round shape in the middle, so each picture looks different.
     */
    static byte[] picture(String path, String query) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        parseForm(query, q);
        int w = Math.min(1024, Math.max(1, parseInt(q.get("w"), 240)));
        int h = Math.min(1024, Math.max(1, parseInt(q.get("h"), 160)));
        int[] palette = {0xFF8A65, 0x4FC3F7, 0x81C784, 0xFFD54F, 0xBA68C8, 0x4DB6AC, 0xF06292, 0x7986CB};
        int bg = palette[(path.hashCode() >>> 1) % palette.length];
        int fg = 0xFFFFFF;
        byte[] raw = new byte[h * (1 + w * 3)];
        int r2 = (Math.min(w, h) / 3) * (Math.min(w, h) / 3);
        int i = 0;
        for (int y = 0; y < h; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < w; x++) {
                int dx = x - w / 2, dy = y - h / 2;
                int c = dx * dx + dy * dy <= r2 ? fg : bg;
                raw[i++] = (byte) (c >> 16);
                raw[i++] = (byte) (c >> 8);
                raw[i++] = (byte) c;
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream hd = new DataOutputStream(ihdr);
        hd.writeInt(w);
        hd.writeInt(h);
        hd.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit RGB
        chunk(png, "IHDR", ihdr.toByteArray());
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream dz = new DeflaterOutputStream(idat)) {
            dz.write(raw);
        }
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    private static boolean isAnswer(String method) {
        String m = method.toLowerCase();
        return (m.endsWith("_answer") || m.endsWith("_batchanswer") || m.endsWith("_answersubmit")
                || m.endsWith("_answerupdate") || m.equals("work_discuss"));
    }

    // ---------------------------------------------------------------- helpers

    private String newToken() {
        return "stub-token-" + (++tokenCount);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static int intOf(JsonElement e) {
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static JsonObject ok(JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 0);
        r.addProperty("message", "");
        r.add("data", data == null ? JsonNull.INSTANCE : data);
        return r;
    }

    static JsonObject fail(int code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        r.add("data", new JsonObject());
        return r;
    }

    private static void parseForm(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    /**
     * Reads a data file of this folder: stubs/stubserver/NAME from the working directory (the
     * project root), else the class-path resource /stubserver/NAME. data.json may be replaced by
     * the path in system property garvafen.stubdata.
     */
    static JsonObject loadData(String name) {
        try {
            String prop = name.equals("data.json") ? System.getProperty("garvafen.stubdata") : null;
            File f = new File(prop != null ? prop : "stubs/stubserver/" + name);
            InputStream in = f.isFile() ? new FileInputStream(f) : StubServer.class.getResourceAsStream("/stubserver/" + name);
            if (in == null) {
                throw new IOException("stubs/stubserver/" + name + " not found (working directory " + new File(".").getAbsolutePath() + ")");
            }
            try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new JsonParser().parse(r).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

}
