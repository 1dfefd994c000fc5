/*
 * Stand-in for the student API's study methods (Study tab, classes and their weeks, lesson lists,
 * my courses, the lesson calendar, video lessons and quality-class levels), answered from
 * stubs/stubserver/study.json. It is not the real server: each reply is narrowed from that data by
 * the request's own parameters (class_id, week_id, moudle_type ...), and what the app reports
 * (study performance, video-lesson answers) is kept in memory for the next call to see; a practice
 * row of a lesson list is done once the practice area has its paper handed in.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

class StudyArea implements StubServer.Area {

    private final StubServer server;
    private final JsonObject methods;
    /** Where each video lesson was left (studyVideoCourseLesson_outStudy), in seconds. */
    private final Map<String, Integer> playTime = new HashMap<>();
    /** Study reports of new-study materials by material_statistics_id, as last reported. */
    private final Map<String, Map<String, String>> reports = new LinkedHashMap<>();
    /** Index into server.answers from which a lesson's answers count (after _again). */
    private final Map<String, Integer> answeredFrom = new HashMap<>();

    StudyArea(StubServer server) {
        this.server = server;
        this.methods = StubServer.loadData("study.json").getAsJsonObject("methods");
    }

    @Override
    public JsonObject answer(String method, Map<String, String> p) {
        switch (method) {
            case "studyMaterial_weeks": {
                // the weeks of the class asked for (the old week cards and the study-source page)
                JsonObject weeks = methods.getAsJsonObject("studyMaterial_weeks").getAsJsonObject(String.valueOf(p.get("class_id")));
                if (weeks == null) return StubServer.fail(1, "班级不存在");
                return StubServer.ok(weeks.deepCopy());
            }
            case "qualityClass_attribute": {
                // the levels that can be bought of the quality class (goods) asked for
                JsonElement levels = methods.getAsJsonObject("qualityClass_attribute").get(String.valueOf(p.get("goods_id")));
                if (levels == null) return StubServer.fail(1, "课程不存在");
                return StubServer.ok(levels.deepCopy());
            }
            case "studyMaterial_intro": {
                JsonElement intro = methods.getAsJsonObject("studyMaterial_intro").get(String.valueOf(p.get("week_id")));
                if (intro == null) return StubServer.fail(1, "单元不存在");
                return StubServer.ok(intro.deepCopy());
            }
            case "studyVideoCourseLesson_info":
            case "videoCourseLesson_info":
                return lesson(lessonId(p));
            case "studyVideoCourseLesson_outStudy":
            case "videoCourseLesson_outStudy":
                playTime.put(lessonId(p), StubServer.parseInt(p.get("play_time"), 0));
                return StubServer.ok(new JsonObject());
            case "studyVideoCourseLesson_again":
            case "videoCourseLesson_again":
                playTime.remove(lessonId(p));
                answeredFrom.put(lessonId(p), server.answers.size());
                return StubServer.ok(new JsonObject());
            case "studyVideoCourseLesson_studyResult":
            case "videoCourseLesson_studyResult":
                return studyResult(lessonId(p));
            case "studyMaterial_performReport": {
                // a start report (no end_time) opens a study record, an end report closes the one it names
                String id = p.get("material_statistics_id");
                if (id == null || id.isEmpty()) {
                    id = String.valueOf(reports.size() + 1);
                }
                reports.put(id, new LinkedHashMap<>(p));
                JsonObject d = new JsonObject();
                d.addProperty("material_statistics_id", StubServer.parseInt(id, 0));
                return StubServer.ok(d);
            }
            case "studyMaterial_materials": {
                JsonObject d = methods.getAsJsonObject(method).deepCopy();
                StubServer.narrowList(d, p);
                // a practice row is done once its paper is handed in, as the practice area keeps it
                for (JsonElement e : d.getAsJsonArray("list")) {
                    JsonObject row = e.getAsJsonObject();
                    if (row.get("material_type").getAsInt() != 6) continue;
                    Map<String, String> paper = new HashMap<>();
                    paper.put("new_material_id", row.get("new_material_id").getAsString());
                    boolean done = server.answer("evaluation_answerResult", paper).get("code").getAsInt() == 0;
                    row.getAsJsonObject("material").addProperty("is_do", done ? 1 : 0);
                }
                return StubServer.ok(d);
            }
            case "classSchedule_allCourse":
                return StubServer.ok(schedule(StubServer.parseInt(p.get("start"), 0), StubServer.parseInt(p.get("end"), 0)));
            default:
                break;
        }
        if (methods.has(method)) {
            JsonElement d = methods.get(method).deepCopy();
            if (d.isJsonObject() && d.getAsJsonObject().has("list") && d.getAsJsonObject().get("list").isJsonArray()) {
                StubServer.narrowList(d.getAsJsonObject(), p);
            }
            return StubServer.ok(d);
        }
        return null;
    }

    /**
     * The lessons of the days from start to end (seconds): each weekly lesson of the data falls on
     * every day of its weekday, with course_start/course_end on that day; days without one are left
     * out. The calendar reads data as [{date, list: [{type, data}]}].
     */
    private JsonArray schedule(long start, long end) {
        ZoneId zone = ZoneId.systemDefault();
        JsonArray days = new JsonArray();
        JsonArray weekly = methods.getAsJsonObject("classSchedule_allCourse").getAsJsonArray("weekly");
        LocalDate last = Instant.ofEpochSecond(end).atZone(zone).toLocalDate();
        for (LocalDate day = Instant.ofEpochSecond(start).atZone(zone).toLocalDate(); !day.isAfter(last) && end > start; day = day.plusDays(1)) {
            JsonArray list = new JsonArray();
            for (JsonElement e : weekly) {
                JsonObject lesson = e.getAsJsonObject();
                if (lesson.get("weekday").getAsInt() != day.getDayOfWeek().getValue()) continue;
                JsonObject data = lesson.getAsJsonObject("data").deepCopy();
                data.addProperty("course_start", day.atTime(LocalTime.parse(lesson.get("start").getAsString())).atZone(zone).toEpochSecond());
                data.addProperty("course_end", day.atTime(LocalTime.parse(lesson.get("end").getAsString())).atZone(zone).toEpochSecond());
                JsonObject item = new JsonObject();
                item.addProperty("type", lesson.get("type").getAsString());
                item.add("data", data);
                list.add(item);
            }
            if (list.size() == 0) continue;
            JsonObject d = new JsonObject();
            d.addProperty("date", day.toString());
            d.add("list", list);
            days.add(d);
        }
        return days;
    }

    /** The new-study screens name a video lesson by new_material_id, the old ones by video_course_lesson_id. */
    private static String lessonId(Map<String, String> p) {
        return String.valueOf(p.containsKey("new_material_id") ? p.get("new_material_id") : p.get("video_course_lesson_id"));
    }

    private JsonObject lesson(String id) {
        JsonObject lesson = methods.getAsJsonObject("video_lessons").getAsJsonObject(id);
        if (lesson == null) return StubServer.fail(1, "课程不存在");
        JsonObject d = lesson.deepCopy();
        d.addProperty("video_play_time", playTime.getOrDefault(id, 0));
        return StubServer.ok(d);
    }

    /**
     * The result of a video lesson, counted from the answers that reached the server for it (one
     * by one or in a batch): the last answer to each question decides whether it was right.
     */
    private JsonObject studyResult(String id) {
        JsonObject lesson = methods.getAsJsonObject("video_lessons").getAsJsonObject(id);
        if (lesson == null) return StubServer.fail(1, "课程不存在");
        Map<String, JsonElement> given = new LinkedHashMap<>();
        for (int i = answeredFrom.getOrDefault(id, 0); i < server.answers.size(); i++) {
            JsonObject a = server.answers.get(i);
            if (!id.equals(lessonId(toMap(a)))) continue;
            if (a.has("user_question_answers")) {
                for (JsonElement e : JsonParser.parseString(a.get("user_question_answers").getAsString()).getAsJsonArray()) {
                    given.putAll(answerOf(e.getAsJsonObject().get("user_answer").getAsString()));
                }
            } else if (a.has("user_answer")) {
                given.putAll(answerOf(a.get("user_answer").getAsString()));
            }
        }
        int right = 0;
        for (JsonElement e : lesson.getAsJsonArray("list")) {
            JsonObject question = e.getAsJsonObject();
            JsonElement answer = given.get(question.get("question_id").getAsString());
            if (answer != null && answer.equals(question.get("right_answer"))) right++;
        }
        int total = lesson.getAsJsonArray("list").size();
        JsonObject d = new JsonObject();
        d.addProperty("title", lesson.get("video_title").getAsString());
        d.addProperty("subtitle", lesson.get("lesson_name").getAsString());
        d.addProperty("answer_num", given.size());
        d.addProperty("single_question_num", total);
        d.addProperty("voice_question_num", 0);
        d.addProperty("accuracy", (total == 0 ? 0 : right * 100 / total) + "%");
        d.addProperty("stars", right == total ? 3 : right * 2 >= total ? 2 : 1);
        d.addProperty("video_lesson_study_id", "vls-" + id);
        return StubServer.ok(d);
    }

    /** A user_answer is {"question id": ["A"]}. */
    private static Map<String, JsonElement> answerOf(String userAnswer) {
        Map<String, JsonElement> m = new HashMap<>();
        try {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(userAnswer).getAsJsonObject().entrySet()) {
                m.put(e.getKey(), e.getValue());
            }
        } catch (RuntimeException ignored) {
            // not an answer of a choice question
        }
        return m;
    }

    private static Map<String, String> toMap(JsonObject o) {
        Map<String, String> m = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonPrimitive()) m.put(e.getKey(), e.getValue().getAsString());
        }
        return m;
    }
}
