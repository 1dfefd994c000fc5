/*
 * Stand-in for Qiniu's upload server (upload.qiniu.com and up.qiniu.com, Zone.zone0 of the served
 * qiniu-android-sdk, which the app's VideoUploadHelper configures) and for the download domains of
 * its bucket. StubServer.start makes the stand-in server the JVM's HTTP proxy, so the SDK's own
 * put reaches it with the upload host's absolute URL and no request leaves this machine.
 *
 * user_getUptoken hands out an upload token in Qiniu's form (access key, HMAC-SHA1 signature and
 * the URL-safe Base64 put policy with scope and deadline); an upload with another or an expired
 * token gets 401. A form upload (multipart: file, key, token) and a resumable one (mkblk, bput,
 * mkfile with the block contexts) keep the file's bytes under its key (the file's hash when it has
 * none) and answer {"key", "hash"} with an X-Reqid header, as the upload server does; the hash is
 * Qiniu's etag, computed by the SDK's own Etag. A GET of http://ANY-HOST/KEY through the proxy then
 * returns those bytes. Other requests to outside hosts get 404.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.qiniu.android.utils.Etag;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class UploadArea implements StubServer.Area {

    private static final String ACCESS_KEY = "stub-access-key";
    private static final byte[] SECRET = "stub-secret-key".getBytes(StandardCharsets.UTF_8);
    private static final Pattern NAME = Pattern.compile("(?:^|[; ])name=\"([^\"]*)\"");

    /** The stored files by key, in upload order, for tests to inspect. */
    public final Map<String, byte[]> files = Collections.synchronizedMap(new LinkedHashMap<String, byte[]>());
    /** Blocks of resumable uploads by context (mkblk starts one, bput appends to it). */
    private final Map<String, ByteArrayOutputStream> blocks = new LinkedHashMap<>();
    private int requestCount;
    private int blockCount;

    @Override
    public JsonObject answer(String method, Map<String, String> p) {
        if (!method.equals("user_getUptoken")) return null;
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", "garvafen");
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encoded = base64(policy.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject d = new JsonObject();
        d.addProperty("upToken", ACCESS_KEY + ":" + sign(encoded) + ":" + encoded);
        return StubServer.ok(d);
    }

    /** Answers a request that came through the proxy setting (its URI names the outside host). */
    synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = StubServer.readAll(ex.getRequestBody());
        if (ex.getRequestMethod().equals("GET")) {
            byte[] file = files.get(path.substring(1));
            if (file == null) {
                reply(ex, 404, "{\"error\":\"no such file or directory\"}");
            } else {
                send(ex, 200, "application/octet-stream", file);
            }
            return;
        }
        String[] parts = path.split("/");
        if (path.equals("/") || path.isEmpty()) {
            Map<String, byte[]> form = multipart(body, ex.getRequestHeaders().getFirst("Content-Type"));
            String error = tokenError(form.containsKey("token") ? new String(form.get("token"), StandardCharsets.UTF_8) : null);
            if (error != null || !form.containsKey("file")) {
                reply(ex, error != null ? 401 : 400, "{\"error\":\"" + (error != null ? error : "file is empty") + "\"}");
                return;
            }
            byte[] key = form.get("key");
            store(ex, key == null ? null : new String(key, StandardCharsets.UTF_8), form.get("file"));
            return;
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String error = tokenError(auth != null && auth.startsWith("UpToken ") ? auth.substring(8) : null);
        if (error != null) {
            reply(ex, 401, "{\"error\":\"" + error + "\"}");
        } else if (parts[1].equals("mkblk") || parts[1].equals("bput")) {
            String ctx = parts[1].equals("mkblk") ? "ctx" + (++blockCount) : parts[2];
            ByteArrayOutputStream block = blocks.get(ctx);
            if (block == null) blocks.put(ctx, block = new ByteArrayOutputStream());
            block.write(body);
            CRC32 crc = new CRC32();
            crc.update(body);
            reply(ex, 200, "{\"ctx\":\"" + ctx + "\",\"checksum\":\"\",\"crc32\":" + crc.getValue()
                    + ",\"offset\":" + block.size() + "}");
        } else if (parts[1].equals("mkfile")) {
            // /mkfile/<size>[/key/<base64 key>][/mimeType/..][/fname/..]; the body lists the block contexts
            String key = null;
            for (int i = 3; i + 1 < parts.length; i += 2) {
                if (parts[i].equals("key")) key = new String(Base64.getUrlDecoder().decode(parts[i + 1]), StandardCharsets.UTF_8);
            }
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            for (String ctx : new String(body, StandardCharsets.UTF_8).split(",")) {
                ByteArrayOutputStream block = blocks.remove(ctx);
                if (block == null) {
                    reply(ex, 701, "{\"error\":\"bad context " + ctx + "\"}");
                    return;
                }
                block.writeTo(file);
            }
            store(ex, key, file.toByteArray());
        } else {
            reply(ex, 404, "{\"error\":\"no such method\"}");
        }
    }

    private void store(HttpExchange ex, String key, byte[] data) throws IOException {
        String hash = Etag.data(data);
        if (key == null) key = hash;
        files.put(key, data);
        JsonObject r = new JsonObject();
        r.addProperty("key", key);
        r.addProperty("hash", hash);
        reply(ex, 200, r.toString());
    }

    /** Why the upload token is refused, or null for one this server issued that has not expired. */
    private static String tokenError(String token) {
        String[] t = token == null ? new String[0] : token.split(":");
        if (t.length != 3 || !t[0].equals(ACCESS_KEY) || !t[1].equals(sign(t[2]))) return "bad token";
        String policy = new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8);
        Matcher deadline = Pattern.compile("\"deadline\":(\\d+)").matcher(policy);
        return deadline.find() && Long.parseLong(deadline.group(1)) >= System.currentTimeMillis() / 1000 ? null : "expired token";
    }

    private static String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA1"));
            return base64(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(byte[] data) {
        return Base64.getUrlEncoder().encodeToString(data);
    }

    /** The fields of a multipart/form-data body by name (the file's bytes under "file"). */
    private static Map<String, byte[]> multipart(byte[] body, String type) {
        Map<String, byte[]> fields = new LinkedHashMap<>();
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) return fields;
        byte[] delimiter = ("\r\n--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        // the body starts with the delimiter less its leading CRLF
        int pos = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0) - 2;
        while (pos >= -2) {
            int head = pos + delimiter.length;
            int content = indexOf(body, blank, head);
            int next = content < 0 ? -1 : indexOf(body, delimiter, content);
            if (next < 0) break;
            Matcher name = NAME.matcher(new String(body, head, content - head, StandardCharsets.UTF_8));
            if (name.find()) fields.put(name.group(1), Arrays.copyOfRange(body, content + 4, next));
            pos = next;
        }
        return fields;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private void reply(HttpExchange ex, int code, String json) throws IOException {
        send(ex, code, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange ex, int code, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("X-Reqid", "stub-upload-" + (++requestCount));
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
