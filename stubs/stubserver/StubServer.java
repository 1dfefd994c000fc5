/*
 * Stand-in for the app's student API server (ServerUrls.STUDENT_API_URL, "student.php", and the
 * statistics base URL). It is not the real server: a small HTTP server on the loopback address
 * that answers each `method` parameter (form body or query string, any path) with the envelope
 * {"code":..,"message":..,"data":..} (code 0 = success), taking the data from its own plain data
 * file stubs/stubserver/data.json. What the app sends (login, sign-in days, answers, orders) is kept
 * in memory, so the next call sees it. Any phone and code log in; the user is not a paying student
 * (student_status 0) and an order it creates stays unpaid: only a test's own call to
 * setUserPaying(true) changes that. A method it does not know gets code 1 with a message naming it.
 *
 * Use: StubServer s = new StubServer(); s.start(0); ServerUrls.STUDENT_API_URL = s.url(); ... s.stop();
 * or run main([port]) and point the app at the printed URL.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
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

public class StubServer {

    /** Every request seen, in order (method and parameters), for tests to inspect. */
    public final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    /** Headers of the last request, for tests to inspect. */
    public volatile Map<String, List<String>> lastHeaders;

    private final JsonObject methods;
    private final JsonObject userTemplate;
    private HttpServer server;

    // in-memory state
    private JsonObject user;                 // the logged-in user, null before a login
    private boolean paying;                  // set only by a test through setUserPaying
    private int tokenCount;
    private final Set<String> signDays = new LinkedHashSet<>();
    private final List<JsonObject> answers = new ArrayList<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();

    public StubServer() {
        JsonObject data = loadData();
        methods = data.getAsJsonObject("methods");
        userTemplate = data.getAsJsonObject("user");
    }

    /** Starts on 127.0.0.1 at the given port (0 = any free port). */
    public StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return this;
    }

    /** The student API address of this server (what ServerUrls.STUDENT_API_URL should hold). */
    public String url() {
        return baseUrl() + "student.php";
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
        StubServer s = new StubServer().start(port);
        System.out.println("Stub student API server at " + s.url());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- request handling

    private void handle(HttpExchange ex) throws IOException {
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
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject answer(String method, Map<String, String> p) {
        switch (method) {
            case "user_login":
            case "user_loginBySms":
                return login(method.equals("user_login") ? p.get("username") : p.get("phone"));
            case "user_info":
                return ok(currentUser());
            case "user_refreshToken": {
                JsonObject d = new JsonObject();
                d.addProperty("accesstoken", newToken());
                if (user != null) user.addProperty("accesstoken", d.get("accesstoken").getAsString());
                return ok(d);
            }
            case "user_logout":
                user = null;
                return ok(new JsonObject());
            case "sign_isSign": {
                JsonObject d = new JsonObject();
                boolean signed = signDays.contains(today());
                d.addProperty("sign", signed);
                d.addProperty("is_sign", signed ? 1 : 0);
                d.addProperty("sign_days", signDays.size());
                return ok(d);
            }
            case "sign_up":
                return signUp();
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
            JsonArray list = new JsonArray();
            for (JsonObject o : orders.values()) list.add(o.deepCopy());
            return ok(list);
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
            return ok(d);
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
            return ok(methods.get(method).deepCopy());
        }
        return fail(1, "stub server: unknown method " + method);
    }

    private JsonObject login(String phone) {
        user = userTemplate.deepCopy();
        if (phone != null && !phone.isEmpty()) {
            user.addProperty("phone", phone);
            user.addProperty("username", phone);
        }
        user.addProperty("accesstoken", newToken());
        return ok(currentUser());
    }

    private JsonObject currentUser() {
        JsonObject u = (user != null ? user : userTemplate).deepCopy();
        u.addProperty("student_status", paying ? "1" : "0");
        return u;
    }

    private JsonObject signUp() {
        String day = today();
        if (signDays.contains(day)) {
            return fail(1, "今天已经签到过了");
        }
        signDays.add(day);
        if (user == null) user = userTemplate.deepCopy();
        int addGold = 5;
        int addExp = 10;
        JsonObject game = user.getAsJsonObject("game");
        user.addProperty("gold", intOf(user.get("gold")) + addGold);
        if (game != null) game.addProperty("exp", intOf(game.get("exp")) + addExp);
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
        o.addProperty("status", paying ? 1 : 0);
        orders.put(sn, o);
        JsonObject d = new JsonObject();
        d.addProperty("order_sn", sn);
        return ok(d);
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

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static int intOf(JsonElement e) {
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 0);
        r.addProperty("message", "");
        r.add("data", data == null ? JsonNull.INSTANCE : data);
        return r;
    }

    private static JsonObject fail(int code, String message) {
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

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    /**
     * Reads the data file: the path in system property garvafen.stubdata, else
     * stubs/stubserver/data.json from the working directory (the project root), else the class-path
     * resource /stubserver/data.json.
     */
    private static JsonObject loadData() {
        try {
            String prop = System.getProperty("garvafen.stubdata");
            File f = new File(prop != null ? prop : "stubs/stubserver/data.json");
            InputStream in = f.isFile() ? new FileInputStream(f) : StubServer.class.getResourceAsStream("/stubserver/data.json");
            if (in == null) {
                throw new IOException("stubs/stubserver/data.json not found (working directory " + new File(".").getAbsolutePath() + ")");
            }
            try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new JsonParser().parse(r).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

}
