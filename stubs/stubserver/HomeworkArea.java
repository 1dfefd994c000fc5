/*
 * Stand-in for the student API server's homework and weekly-note methods.
 *
 * Extension tasks (workNew_*): the tasks of workNew_questionList in data.json, narrowed by the
 * status each tab of the list sends (3 unfinished, 1 answered but not corrected, 2 corrected,
 * 0 all), by class_id and keyword; their detail (workNew_questionInfo) with the user's answer and
 * the teacher's discusses from stubs/stubserver/homework.json. workNew_answer and
 * workNew_answerUpdate keep the answer, so the list and the detail show it afterwards; the media
 * of a stored answer are given on the media host (https://media.example/KEY), the form the answer
 * screens expect of the server.
 *
 * School assignments (work_*): the questions of a class narrowed by type (0 all, 1 to do,
 * 2 submitted, 3 commented), a question's detail, its answers with their discusses, and the
 * user's answers, discusses, deletions and hide/show, kept here.
 *
 * Weekly notes: the notes of a class (weekly_byClass, data.json's list narrowed by class_id), the
 * comments waiting for the user's reply (weekly_noticeList), the comments of one note
 * (weekly_commentList, by weekly_send_id), a comment or reply (weekly_comment, kept under the
 * comment it answers) and a note's detail (weekly_load, from data.json's weekly_byClass).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Iterator;
import java.util.Map;

/**
 * Answers each named method from JSON loaded at construction and returns null for any method it
 * does not handle. Its state lives in the loaded objects and is changed in place, so answers,
 * discusses, deletions, hide/show and weekly replies made in one call show in later calls on the
 * same instance. Only the task list is deep-copied from the server's methods data; most replies
 * hand out deep copies of what is kept. One counter numbers new extension answers, school answers,
 * discusses and weekly replies alike; it is raised before each use, so the first id given is
 * 20001.
 */
class HomeworkArea implements StubServer.Area {

    private static final String MEDIA_HOST = "https://media.example/";

    private final StubServer server;
    private final JsonArray works;
    private final JsonObject details;
    private final JsonArray schoolQuestions;
    private final JsonArray schoolAnswers;
    private final JsonArray weeklyComments;
    private int nextId = 20000;

    HomeworkArea(StubServer server) {
        this.server = server;
        JsonObject data = StubServer.loadData("homework.json");
        works = server.methods.getAsJsonObject("workNew_questionList").getAsJsonArray("list").deepCopy();
        details = data.getAsJsonObject("work_details");
        schoolQuestions = data.getAsJsonArray("school_questions");
        schoolAnswers = data.getAsJsonArray("school_answers");
        weeklyComments = data.getAsJsonArray("weekly_comments");
    }

    @Override
    public JsonObject answer(String method, Map<String, String> p) {
        switch (method) {
            case "workNew_questionList":
                return StubServer.ok(page(workList(p), p));
            case "workNew_questionInfo": {
                JsonObject d = details.getAsJsonObject(String.valueOf(p.get("question_id")));
                if (d == null) return StubServer.fail(1, "任务不存在");
                JsonObject info = d.deepCopy();
                info.add("answer", withMediaHost(info.getAsJsonObject("answer")));
                return StubServer.ok(info);
            }
            case "workNew_answer": {
                JsonObject d = details.getAsJsonObject(String.valueOf(p.get("question_id")));
                if (d == null) return StubServer.fail(1, "任务不存在");
                JsonObject answer = d.getAsJsonObject("answer");
                if (answer.get("answer_id").getAsInt() > 0) return StubServer.fail(1, "已经作答过了");
                answer.addProperty("answer_id", ++nextId);
                return saveAnswer(answer, p.get("content"));
            }
            case "workNew_answerUpdate": {
                JsonObject answer = null;
                for (Map.Entry<String, JsonElement> e : details.entrySet()) {
                    JsonObject a = e.getValue().getAsJsonObject().getAsJsonObject("answer");
                    if (a.get("answer_id").getAsString().equals(p.get("answer_id")) && a.get("answer_id").getAsInt() > 0) answer = a;
                }
                if (answer == null) return StubServer.fail(1, "答案不存在");
                if (answer.getAsJsonArray("discusses").size() > 0 && StubServer.intOf(answer.get("is_amend")) != 2) {
                    return StubServer.fail(10027, "老师已批改，不能修改");
                }
                answer.addProperty("is_amend", 0);
                answer.add("discusses", new JsonArray());
                return saveAnswer(answer, p.get("content"));
            }
            case "work_questionList":
                return StubServer.ok(page(schoolList(p), p));
            case "work_questionInfo": {
                JsonObject q = schoolQuestion(p.get("question_id"));
                return q == null ? StubServer.fail(1, "拓展任务不存在") : StubServer.ok(q.deepCopy());
            }
            case "work_answerList": {
                JsonArray list = new JsonArray();
                for (JsonElement e : schoolAnswers) {
                    JsonObject a = e.getAsJsonObject();
                    if (a.get("question_id").getAsString().equals(p.get("question_id")) && (!a.get("is_secret").getAsBoolean() || own(a))) {
                        list.add(a.deepCopy());
                    }
                }
                JsonObject d = new JsonObject();
                d.addProperty("count", list.size());
                d.add("list", list);
                return StubServer.ok(d);
            }
            case "work_answer":
                return schoolAnswer(p);
            case "work_discuss":
                return schoolDiscuss(p);
            case "work_deleteAnswer":
            case "work_deleteDiscuss":
                return delete(method.equals("work_deleteAnswer"), method.equals("work_deleteAnswer") ? p.get("answer_id") : p.get("discuss_id"));
            case "work_openAnswer":
            case "work_hideAnswer": {
                JsonObject a = schoolAnswerById(p.get("answer_id"));
                if (a == null || !own(a)) return StubServer.fail(1, "答案不存在");
                a.addProperty("is_secret", method.equals("work_hideAnswer"));
                return StubServer.ok(new JsonObject());
            }
            case "work_noticeRead":
            case "work_noticeReadAll":
            case "logs_appWorkError":
                return StubServer.ok(new JsonObject());
            case "weekly_noticeList": {
                JsonArray list = new JsonArray();
                for (JsonElement e : weeklyComments) list.add(e.deepCopy());
                return StubServer.ok(page(list, p));
            }
            case "weekly_commentList": {
                // narrowed by the note's weekly_send_id, then paged
                JsonObject d = new JsonObject();
                d.addProperty("count", 0);
                d.add("list", weeklyComments.deepCopy());
                StubServer.narrowList(d, p);
                return StubServer.ok(d);
            }
            case "weekly_byClass": {
                JsonArray list = new JsonArray();
                for (JsonElement e : server.methods.getAsJsonObject("weekly_byClass").getAsJsonArray("list")) {
                    if (e.getAsJsonObject().getAsJsonObject("class").get("class_id").getAsString().equals(p.get("class_id"))) list.add(e.deepCopy());
                }
                JsonObject d = new JsonObject();
                d.add("list", StubServer.page(list, p));
                return StubServer.ok(d);
            }
            case "weekly_comment":
                return weeklyComment(p);
            case "weekly_load":
                for (JsonElement e : server.methods.getAsJsonObject("weekly_byClass").getAsJsonArray("list")) {
                    if (e.getAsJsonObject().get("weekly_send_id").getAsString().equals(p.get("weekly_send_id"))) {
                        return StubServer.ok(e.deepCopy());
                    }
                }
                return StubServer.fail(1, "周清单不存在");
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- extension tasks

    /** The tasks with the answer state of their detail, narrowed by status, class_id and keyword. */
    private JsonArray workList(Map<String, String> p) {
        String status = p.get("status") == null ? "0" : p.get("status");
        JsonArray list = new JsonArray();
        for (JsonElement e : works) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            JsonObject answer = details.getAsJsonObject(item.get("question_id").getAsString()).getAsJsonObject("answer");
            JsonArray discusses = answer.getAsJsonArray("discusses");
            boolean answered = answer.get("answer_id").getAsInt() > 0;
            JsonObject last = discusses.size() > 0 ? discusses.get(discusses.size() - 1).getAsJsonObject() : null;
            JsonObject state = new JsonObject();
            state.addProperty("is_answered", answered);
            state.addProperty("is_amend", StubServer.intOf(answer.get("is_amend")));
            state.addProperty("marked_at", last == null ? 0 : last.get("created_at").getAsInt());
            state.addProperty("score", last == null ? "" : last.get("score").getAsString());
            state.addProperty("excellent", StubServer.intOf(answer.get("excellent")));
            item.add("answer", state);
            item.addProperty("work_status", !answered ? 0 : last == null ? 1 : 2);
            boolean keep = status.equals("0") || (status.equals("3") && !answered)
                    || (status.equals("1") && answered && last == null) || (status.equals("2") && last != null);
            String classId = p.get("class_id");
            if (classId != null && !classId.isEmpty() && !item.getAsJsonObject("class").get("class_id").getAsString().equals(classId)) keep = false;
            String keyword = p.get("keyword");
            if (keyword != null && !item.get("title").getAsString().toLowerCase().contains(keyword.toLowerCase())) keep = false;
            if (keep) list.add(item);
        }
        return list;
    }

    private JsonObject saveAnswer(JsonObject answer, String content) {
        JsonObject c = parse(content);
        if (c == null) return StubServer.fail(1, "作答内容格式不正确");
        for (String key : new String[]{"images", "video", "audio"}) {
            if (!c.has(key)) c.add(key, new JsonArray());
        }
        if (!c.has("text")) c.addProperty("text", "");
        answer.add("content", c);
        answer.addProperty("answered_at", System.currentTimeMillis() / 1000);
        JsonObject d = new JsonObject();
        d.addProperty("answer_id", answer.get("answer_id").getAsInt());
        d.add("game", game());
        return StubServer.ok(d);
    }

    /** The answer with each media URL on the media host: https://media.example/ and the file's key. */
    private static JsonObject withMediaHost(JsonObject answer) {
        for (String key : new String[]{"images", "video", "audio"}) {
            JsonArray media = answer.getAsJsonObject("content").getAsJsonArray(key);
            for (JsonElement m : media == null ? new JsonArray() : media) {
                for (String field : new String[]{"url", "image"}) {
                    JsonElement v = m.getAsJsonObject().get(field);
                    if (v == null || !v.isJsonPrimitive() || v.getAsString().isEmpty()) continue;
                    String url = v.getAsString();
                    // the key is the path after the host of the URL the app sent
                    String path = url.replaceFirst("^[a-z]+://[^/]*/", "");
                    m.getAsJsonObject().addProperty(field, MEDIA_HOST + path);
                }
            }
        }
        return answer;
    }

    // ---------------------------------------------------------------- school assignments

    /** The class's questions, narrowed by type: 1 not answered by the user, 2 answered, 3 commented. */
    private JsonArray schoolList(Map<String, String> p) {
        String type = p.get("type") == null ? "0" : p.get("type");
        JsonArray list = new JsonArray();
        for (JsonElement e : schoolQuestions) {
            JsonObject q = e.getAsJsonObject();
            String classId = p.get("class_id");
            if (classId != null && !classId.isEmpty() && !q.getAsJsonObject("class").get("class_id").getAsString().equals(classId)) continue;
            boolean answered = false;
            boolean commented = false;
            int count = 0;
            for (JsonElement a : schoolAnswers) {
                JsonObject answer = a.getAsJsonObject();
                if (!answer.get("question_id").getAsString().equals(q.get("question_id").getAsString())) continue;
                count++;
                if (own(answer)) {
                    answered = true;
                    for (JsonElement d : answer.getAsJsonArray("discusses")) {
                        if (StubServer.intOf(d.getAsJsonObject().getAsJsonObject("user").get("user_type")) == 1) commented = true;
                    }
                }
            }
            if ((type.equals("1") && answered) || (type.equals("2") && !answered) || (type.equals("3") && !commented)) continue;
            JsonObject item = q.deepCopy();
            item.addProperty("comments_count", count);
            list.add(item);
        }
        return list;
    }

    private JsonObject schoolAnswer(Map<String, String> p) {
        JsonObject q = schoolQuestion(p.get("question_id"));
        if (q == null) return StubServer.fail(1, "拓展任务不存在");
        JsonObject content = workContent(p.get("content"));
        if (content == null) return StubServer.fail(1, "回答内容不能为空");
        JsonObject a = new JsonObject();
        a.addProperty("answer_id", ++nextId);
        a.addProperty("question_id", q.get("question_id").getAsInt());
        a.addProperty("is_secret", "1".equals(p.get("is_secret")));
        a.addProperty("created_at", System.currentTimeMillis() / 1000);
        JsonObject user = me();
        user.addProperty("answer_type", 1);
        a.add("user", user);
        JsonObject teacher = q.getAsJsonObject("teacher");
        JsonObject to = new JsonObject();
        to.addProperty("user_id", teacher.get("user_id").getAsInt());
        to.addProperty("user_name", teacher.get("user_name").getAsString());
        to.addProperty("avatar", teacher.get("avatar").getAsString());
        a.add("to_user", to);
        a.add("content", content);
        a.add("discusses", new JsonArray());
        schoolAnswers.add(a);
        JsonObject d = new JsonObject();
        d.add("game", game());
        d.add("answer", a.deepCopy());
        return StubServer.ok(d);
    }

    private JsonObject schoolDiscuss(Map<String, String> p) {
        JsonObject answer = schoolAnswerById(p.get("answer_id"));
        if (answer == null) return StubServer.fail(1, "回答不存在");
        JsonObject content = workContent(p.get("content"));
        if (content == null) return StubServer.fail(1, "回复内容不能为空");
        JsonObject d = new JsonObject();
        d.addProperty("discuss_id", ++nextId);
        d.addProperty("answer_id", answer.get("answer_id").getAsInt());
        d.addProperty("created_at", System.currentTimeMillis() / 1000);
        JsonObject user = me();
        user.addProperty("user_type", 2);
        d.add("user", user);
        JsonObject to = answer.getAsJsonObject("user").deepCopy();
        to.addProperty("receiver", to.get("user_name").getAsString());
        d.add("to_user", to);
        d.add("content", content);
        answer.getAsJsonArray("discusses").add(d);
        JsonObject reply = d.deepCopy();
        reply.add("game", game());
        return StubServer.ok(reply);
    }

    /** Removes the user's own answer or discuss; another's is refused. */
    private JsonObject delete(boolean isAnswer, String id) {
        for (Iterator<JsonElement> it = schoolAnswers.iterator(); it.hasNext(); ) {
            JsonObject a = it.next().getAsJsonObject();
            if (isAnswer && a.get("answer_id").getAsString().equals(id)) {
                if (!own(a)) return StubServer.fail(1, "只能删除自己的回答");
                it.remove();
                return StubServer.ok(new JsonObject());
            }
            for (Iterator<JsonElement> d = a.getAsJsonArray("discusses").iterator(); !isAnswer && d.hasNext(); ) {
                JsonObject discuss = d.next().getAsJsonObject();
                if (discuss.get("discuss_id").getAsString().equals(id)) {
                    if (!own(discuss)) return StubServer.fail(1, "只能删除自己的回复");
                    d.remove();
                    return StubServer.ok(new JsonObject());
                }
            }
        }
        return StubServer.fail(1, isAnswer ? "回答不存在" : "回复不存在");
    }

    /** The content of an answer or discuss: {open_type, content, ...}, plain text as open_type 9; null when empty. */
    private static JsonObject workContent(String sent) {
        JsonObject content = parse(sent);
        if (content == null && sent != null) {
            content = new JsonObject();
            content.addProperty("open_type", 9);
            content.addProperty("content", sent);
        }
        return content == null || !content.has("content") || content.get("content").getAsString().trim().isEmpty() ? null : content;
    }

    private JsonObject schoolQuestion(String id) {
        for (JsonElement e : schoolQuestions) {
            if (e.getAsJsonObject().get("question_id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject schoolAnswerById(String id) {
        for (JsonElement e : schoolAnswers) {
            if (e.getAsJsonObject().get("answer_id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    // ---------------------------------------------------------------- weekly notes

    /** A reply to the comment named by parent_comment_id (a comment or one of its replies). */
    private JsonObject weeklyComment(Map<String, String> p) {
        String content = p.get("content");
        if (content == null || content.trim().isEmpty()) return StubServer.fail(1, "评论内容不能为空");
        JsonObject parent = null;
        for (JsonElement e : weeklyComments) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("weekly_send_id").getAsString().equals(p.get("weekly_send_id"))) continue;
            if (c.get("comment_id").getAsString().equals(p.get("parent_comment_id"))) parent = c;
            for (JsonElement child : c.getAsJsonArray("child")) {
                if (child.getAsJsonObject().get("comment_id").getAsString().equals(p.get("parent_comment_id"))) parent = c;
            }
        }
        if (parent == null) return StubServer.fail(1, "评论不存在");
        JsonObject u = server.currentUser();
        JsonObject child = new JsonObject();
        child.addProperty("is_owner", 1);
        child.addProperty("pid", parent.get("comment_id").getAsInt());
        child.addProperty("comment_id", ++nextId);
        child.addProperty("comment_user_id", u.get("student_id").getAsString());
        child.addProperty("comment_user_name", u.get("student_name").getAsString());
        child.addProperty("comment_user_avatar", u.get("avatar").getAsString());
        child.addProperty("comment_user_type", 2);
        String to = p.get("touser_id");
        if (to != null) {
            child.addProperty("comment_touser_id", to);
            if (to.equals(parent.get("comment_user_id").getAsString())) {
                child.addProperty("comment_touser_name", parent.get("comment_user_name").getAsString());
            }
        }
        child.addProperty("comment_content_type", StubServer.parseInt(p.get("content_type"), 9));
        child.addProperty("comment_content", content);
        parent.getAsJsonArray("child").add(child);
        parent.addProperty("is_read", 1);
        JsonObject d = new JsonObject();
        d.addProperty("comment_id", child.get("comment_id").getAsInt());
        return StubServer.ok(d);
    }

    // ---------------------------------------------------------------- helpers

    /** The list as {count, list}, cut to the page offset/num. */
    private static JsonObject page(JsonArray list, Map<String, String> p) {
        JsonObject d = new JsonObject();
        d.addProperty("count", list.size());
        d.add("list", StubServer.page(list, p));
        return d;
    }

    private boolean own(JsonObject answerOrDiscuss) {
        return answerOrDiscuss.getAsJsonObject("user").get("user_id").getAsString()
                .equals(server.currentUser().get("student_id").getAsString());
    }

    /** The logged-in student as the author of an answer or discuss. */
    private JsonObject me() {
        JsonObject u = server.currentUser();
        JsonObject user = new JsonObject();
        user.addProperty("user_id", u.get("student_id").getAsInt());
        user.addProperty("user_name", u.get("student_name").getAsString());
        user.addProperty("avatar", u.get("avatar").getAsString());
        user.addProperty("sex", StubServer.intOf(u.get("sex")));
        return user;
    }

    /** No coins or experience for homework: the reward part of the reply the screens read. */
    private static JsonObject game() {
        JsonObject g = new JsonObject();
        g.addProperty("add_gold", 0);
        g.addProperty("add_exp", 0);
        g.addProperty("notice", "");
        return g;
    }

    private static JsonObject parse(String json) {
        try {
            JsonElement e = new JsonParser().parse(json == null ? "" : json);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
