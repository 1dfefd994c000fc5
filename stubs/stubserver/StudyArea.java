/*
 * Stand-in for the student API's study methods (Study tab, classes and their weeks, lesson lists,
 * my courses, the lesson calendar, video lessons and quality-class levels), answered from
 * stubs/stubserver/study.json. It is not the real server: each reply is narrowed from that data by
 * the request's own parameters (class_id, week_id, moudle_type ...), and what the app reports
 * (study performance, video-lesson answers) is kept in memory for the next call to see.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Map;

class StudyArea implements StubServer.Area {

    private final StubServer server;
    private final JsonObject methods;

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
            case "studyMaterial_intro": {
                JsonElement intro = methods.getAsJsonObject("studyMaterial_intro").get(String.valueOf(p.get("week_id")));
                if (intro == null) return StubServer.fail(1, "单元不存在");
                return StubServer.ok(intro.deepCopy());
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
}
