/*
 * Stand-in for the start, account and Me part of the student API server (not the real server):
 * SMS codes, forgotten password, trial-lesson registration, profile save, the area tree, the upload
 * token's reply shape (the token is UploadArea's), the main screen's pending messages and feedback. It keeps what these calls change in
 * memory: the phones a code was sent to, the profile fields saved on the user, the messages already
 * delivered and coin awards read, and the feedback received. Plain replies come from account.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class AccountArea implements StubServer.Area {

    private final StubServer server;
    private final JsonObject methods;
    /** Phone number -> SMS type of the last code sent to it (3 login, 4 trial lesson, 10 password). */
    private final Map<String, String> smsSent = new LinkedHashMap<>();
    /** The user (login) whose notice and medals index_message has already delivered. */
    private JsonObject messagesDeliveredTo;
    /** Ids of the coin awards the app has marked read (user_readgold). */
    private final Set<String> goldRead = new LinkedHashSet<>();
    /** Feedback received, in order. */
    final List<JsonObject> feedback = new ArrayList<>();
    private int counter;

    AccountArea(StubServer server) {
        this.server = server;
        this.methods = StubServer.loadData("account.json").getAsJsonObject("methods");
    }

    @Override
    public JsonObject answer(String method, Map<String, String> p) {
        switch (method) {
            case "sms_send": {
                String tel = p.get("tel");
                if (tel == null || !tel.matches("1\\d{10}")) return StubServer.fail(1, "手机号码格式不正确");
                smsSent.put(tel, p.get("type"));
                return StubServer.ok(new JsonPrimitive(true));
            }
            case "user_retrievePassword": {
                JsonObject wrong = checkCode(p.get("phone"), p.get("code"));
                if (wrong != null) return wrong;
                if (isEmpty(p.get("new_password"))) return StubServer.fail(1, "请输入新密码");
                smsSent.remove(p.get("phone"));
                // ChangePWDActivity reads the reply as CallBack, whose data is a boolean
                return StubServer.ok(new JsonPrimitive(true));
            }
            case "user_applyAuditions":
                return applyAuditions(p);
            case "user_updateInfo":
            case "user_avatar": // the legacy Me tab's avatar, sent alone
                return updateInfo(p);
            case "user_getUptoken":
                return upToken(p);
            case "index_message":
                return message();
            case "user_readgold":
                goldRead.add(String.valueOf(p.get("id")));
                return StubServer.ok(new JsonObject());
            case "feedback_index": {
                if (isEmpty(p.get("content"))) return StubServer.fail(1, "请输入您的反馈意见");
                JsonObject f = new JsonObject();
                f.addProperty("feedback_id", feedback.size() + 1);
                f.addProperty("student_id", p.get("id"));
                f.addProperty("content", p.get("content"));
                feedback.add(f);
                JsonObject d = new JsonObject();
                d.addProperty("feedback_id", feedback.size());
                return StubServer.ok(d);
            }
            default:
                return methods.has(method) ? StubServer.ok(methods.get(method).deepCopy()) : null;
        }
    }

    /** The reply for a code that was never sent to this phone, or null when one was. */
    private JsonObject checkCode(String phone, String code) {
        if (isEmpty(code)) return StubServer.fail(1, "请输入验证码");
        if (phone == null || !smsSent.containsKey(phone)) return StubServer.fail(1, "验证码错误，请重新获取");
        return null;
    }

    /** Registers the phone (or claims the lesson for it) and logs its user in, as the screen expects. */
    private JsonObject applyAuditions(Map<String, String> p) {
        String tel = p.get("tel");
        JsonObject wrong = checkCode(tel, p.get("code"));
        if (wrong != null) return wrong;
        if (isEmpty(p.get("name"))) return StubServer.fail(1, "请输入孩子姓名");
        smsSent.remove(tel);
        JsonObject u = server.userTemplate.deepCopy();
        u.addProperty("phone", tel);
        u.addProperty("username", tel);
        u.addProperty("student_name", p.get("name"));
        u.addProperty("update_student_name", p.get("name"));
        if (!isEmpty(p.get("birthday"))) u.addProperty("birthday", p.get("birthday"));
        u.addProperty("accesstoken", "stub-token-auditions-" + (++counter));
        u.addProperty("auditions", true);
        if (!isEmpty(p.get("inviter"))) u.addProperty("inviter", p.get("inviter"));
        server.user = u;
        return StubServer.ok(server.currentUser());
    }

    /** Saves the profile fields sent (avatar upload key, name, sex, address, birthday) on the user. */
    private JsonObject updateInfo(Map<String, String> p) {
        if (server.user == null) return StubServer.fail(1, "请先登录");
        JsonObject u = server.user;
        // the avatar is the key of the file uploaded to the storage service; /img/ serves that file
        if (!isEmpty(p.get("avatar"))) u.addProperty("avatar", "$BASE/img/" + p.get("avatar"));
        if (!isEmpty(p.get("student_name"))) u.addProperty("update_student_name", p.get("student_name"));
        if (!isEmpty(p.get("sex"))) u.addProperty("sex", StubServer.parseInt(p.get("sex"), 2));
        if (!isEmpty(p.get("address"))) u.addProperty("address", p.get("address"));
        if (!isEmpty(p.get("birthday"))) u.addProperty("birthday", p.get("birthday"));
        return StubServer.ok(server.currentUser());
    }

    /**
     * The upload stand-in's token (UploadArea) in both shapes its readers read: most take
     * data.upToken; the legacy Me tab's avatar upload (UserGetAvatorQiNiuTokenBean) reads "token"
     * at the top of the reply.
     */
    private JsonObject upToken(Map<String, String> p) {
        JsonObject reply = server.uploads.answer("user_getUptoken", p);
        reply.addProperty("token", reply.getAsJsonObject("data").get("upToken").getAsString());
        return reply;
    }

    /**
     * The logged-in user's pending messages (data.json's index_message): the notice and the medals
     * once per login, the coin awards until the app marks them read (user_readgold).
     */
    private JsonObject message() {
        JsonObject d = server.methods.getAsJsonObject("index_message").deepCopy();
        boolean delivered = server.user == null || server.user == messagesDeliveredTo;
        if (delivered) {
            d.add("my_on", new JsonObject());
            JsonObject medal = new JsonObject();
            medal.addProperty("count", 0);
            medal.add("list", new JsonArray());
            d.add("medal", medal);
        }
        messagesDeliveredTo = server.user;
        JsonArray gold = new JsonArray();
        if (server.user != null) {
            for (JsonElement g : d.getAsJsonArray("gold")) {
                if (!goldRead.contains(g.getAsJsonObject().get("id").getAsString())) gold.add(g);
            }
        }
        d.add("gold", gold);
        return StubServer.ok(d);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
